package bbin.mobile.data.api.login.gesture

/** The answer to turning the pattern log in off. */
class PatternDisableResponse

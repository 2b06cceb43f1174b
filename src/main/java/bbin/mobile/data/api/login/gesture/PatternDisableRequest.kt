package bbin.mobile.data.api.login.gesture

/** Turns the pattern log in off. */
class PatternDisableRequest

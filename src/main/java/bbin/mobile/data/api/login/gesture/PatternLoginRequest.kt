package bbin.mobile.data.api.login.gesture

/** A log in by pattern. */
class PatternLoginRequest

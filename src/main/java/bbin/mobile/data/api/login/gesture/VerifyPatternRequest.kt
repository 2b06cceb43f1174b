package bbin.mobile.data.api.login.gesture

/** Checks a pattern against the device token. */
class VerifyPatternRequest

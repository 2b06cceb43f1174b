package bbin.mobile.data.api.login.gesture

/** The answer to a pattern check. */
class VerifyPatternResponse

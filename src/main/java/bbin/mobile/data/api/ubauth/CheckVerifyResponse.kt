package bbin.mobile.data.api.ubauth

/** The answer to an authenticator token check. */
class CheckVerifyResponse(val verify: Boolean = false)

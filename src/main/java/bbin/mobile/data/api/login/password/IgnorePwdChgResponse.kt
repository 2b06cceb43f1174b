package bbin.mobile.data.api.login.password

/** The answer to putting off the password change. */
class IgnorePwdChgResponse

package bbin.mobile.extension.exception

/** Logging in failed; the message is the notice shown to the member. */
class LoginException(message: String) : Exception(message)

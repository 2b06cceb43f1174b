package bbin.mobile.extension.exception

/** An error the app raises itself, such as an unexpected value in an answer. */
class AIOException(message: String) : Exception(message)

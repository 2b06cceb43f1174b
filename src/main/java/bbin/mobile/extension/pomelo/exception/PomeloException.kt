package bbin.mobile.extension.pomelo.exception

/** A Pomelo message that cannot be sent or read. */
class PomeloException(message: String) : Exception(message)

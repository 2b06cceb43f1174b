package protocol

/** The same close reasons under the name the table screen uses. */
typealias DisconnectReason = CloseReason

package bbin.mobile.extension.exception

/** A service is under emergency maintenance; the message is the server's notice. */
class GMEmergencyMaintainException private constructor(message: String) : Exception(message) {
    companion object {
        fun create(message: String) = GMEmergencyMaintainException(message)
    }
}

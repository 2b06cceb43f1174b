package bbin.mobile.data.api.register

/** Starts a registration for this device (encryptString is the device id). */
data class RegisterInitRequest(
    val encryptString: String,
)

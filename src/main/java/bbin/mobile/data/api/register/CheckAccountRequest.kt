package bbin.mobile.data.api.register

/** Asks whether an account name is free; key is the form token, encryptString the device id. */
data class CheckAccountRequest(
    val userName: String,
    val key: String,
    val encryptString: String,
)

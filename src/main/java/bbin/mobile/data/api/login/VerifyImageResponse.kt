package bbin.mobile.data.api.login

/** A verification image (base64) and the PHP session it belongs to. */
data class VerifyImageResponse(
    val base64: String,
    val PHPSESSID: String,
)

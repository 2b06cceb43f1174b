package bbin.mobile.data.api.register

/** A captcha image (base64) and the PHP session it belongs to. */
data class SecurimageResponse(
    val base64: String,
    val PHPSESSID: String,
)

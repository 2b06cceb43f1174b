package bbin.mobile.data.api.ubauth

/**
 * Whether the member has the authenticator app bound. Unbound members get the download link
 * (qrcode_str_combo) and the bind link (qrcode_str_encrypt); bound ones their device id and token.
 */
data class CheckUBAuthResponse(
    val is_registered: Boolean = false,
    val qrcode_str_combo: String? = null,
    val qrcode_str_encrypt: String? = null,
    val device_id: String? = null,
    val token: String? = null,
)

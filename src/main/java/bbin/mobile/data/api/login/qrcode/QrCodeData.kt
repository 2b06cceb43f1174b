package bbin.mobile.data.api.login.qrcode

/** What a login QR code carries: the member's name and a one-time login token. */
data class QrCodeData(
    val username: String,
    val loginToken: String,
)

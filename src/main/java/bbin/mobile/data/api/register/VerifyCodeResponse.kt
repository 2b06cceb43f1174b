package bbin.mobile.data.api.register

/** A verify code image with its request, sign and time tokens. */
data class VerifyCodeResponse(
    val base64: String? = null,
    val SR: String = "",
    val SS: String = "",
    val TS: String = "",
)

package bbin.mobile.data.api.register

/** Checks a CGPay wallet mail and its auth code for the chosen currency. */
data class CheckCGPayRequest(
    val mailAddress: String,
    val mailAuthCode: String,
    val key: String,
    val currency: String,
)

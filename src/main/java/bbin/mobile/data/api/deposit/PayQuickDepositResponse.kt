package bbin.mobile.data.api.deposit

/** The order a quick-pay deposit made: its id, the discount amount and how to pay it (url, page or QR code). */
data class PayQuickDepositResponse(
    val orderId: String? = null,
    val orderUrl: String? = null,
    val orderHtml: String? = null,
    val orderQrcode: String? = null,
    val orderAbandon: String = "0",
)

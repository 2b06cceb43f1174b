package bbin.mobile.data.api.deposit

/** The answer to a fast-pay deposit: the order number (empty when no order was made), the bank to pay, the message and payee shown. */
data class DepositPayFastResponse(
    val order_number: String = "",
    val bank_info_id: String? = null,
    val message: String? = null,
    val recipient: String? = null,
)

package bbin.mobile.data.api.deposit

/**
 * A quick-pay channel: its method id, name and logo, the amounts it takes and the texts shown
 * with it. amount lists the suggested amounts, shown as buttons when recommendAmountOn is "Y";
 * limitAmountOn "Y" lets the member type an amount.
 */
data class PaymentChannel(
    val id: String = "",
    val paymentMethodId: String = "",
    val name: String = "",
    val imgUrl: String = "",
    val depositMin: String = "0",
    val depositMax: String = "0",
    val amount: List<String> = emptyList(),
    val description: String = "",
    val depositErrMsg: String? = null,
    val isDigitalExchange: Boolean = false,
    val payWay: String? = null,
    val recommendAmountOn: String? = null,
    val limitAmountOn: String? = null,
)

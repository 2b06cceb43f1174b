package bbin.mobile.data.api.deposit

/**
 * A quick-pay channel: its method id, name and logo, the amounts it takes and the texts shown
 * with it.
 */
data class PaymentChannel(
    val id: String = "",
    val paymentMethodId: String = "",
    val name: String = "",
    val imgUrl: String = "",
    val depositMin: String = "0",
    val depositMax: String = "0",
    val amount: String? = null,
    val description: String? = null,
    val depositErrMsg: String? = null,
    val isDigitalExchange: Boolean = false,
    val payWay: String? = null,
)

package bbin.mobile.data.api.deposit

/** The check before a CGPay withdrawal: whether it passes and the fees and bonus taken back. */
data class CheckCGPayRealNameResponse(
    val status: String? = null,
    val pass: String? = null,
    val gov_money: String? = null,
    val give_back: String? = null,
    val currency_fee: String? = null,
)

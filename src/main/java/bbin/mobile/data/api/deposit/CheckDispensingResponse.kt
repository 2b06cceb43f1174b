package bbin.mobile.data.api.deposit

/** The check before a withdrawal: whether it passes and the fees and bonus taken back. */
data class CheckDispensingResponse(
    val status: String? = null,
    val pass: String? = null,
    val gov_money: String = "",
    val give_back: String = "",
    val currency_fee: String = "",
)

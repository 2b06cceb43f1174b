package bbin.mobile.data.api.deposit

/** The answer to a quick deposit: the order's number and amount, the wallet address of a crypto order, the pay link of another. */
data class DepositQuickResponse(
    val hint: Hint? = null,
    val orderNumber: String? = null,
    val amount: String? = null,
    val address: String? = null,
    val url: String? = null,
) {
    /** Error codes a quick deposit answers with when the channel's amount limits changed meanwhile. */
    enum class Hint(val strCode: String) {
        DEPOSIT_AMOUNT_MAX_LIMIT_CHANGED("111030241"),
        DEPOSIT_AMOUNT_MIN_LIMIT_CHANGED("111030242"),
    }
}

package bbin.mobile.data.api.deposit

/** What the fast-pay deposit page shows: the banks, the currency, and whether the code (check_rmcode "Y") is required. */
data class PayFastDepositResponse(
    val bank_list: List<Bank> = emptyList(),
    val currency: String = "",
    val check_rmcode: String = "",
) {
    /** A bank, shown by its id, code and name. */
    data class Bank(
        val bankId: String,
        val code: String,
        val name: String,
        val img_url: String = "",
    )
}

package bbin.mobile.data.api.deposit

/** What the fast-pay deposit page shows: the banks, the currency, and whether the code (check_rmcode "Y") is required. */
data class PayFastDepositResponse(
    val bank_list: List<Bank> = emptyList(),
    val currency: String = "",
    val check_rmcode: String = "",
    val pay_method: Map<String, String> = emptyMap(),
    val discount_give_up: String = "",
    val discount_amount: String = "0",
) {
    /** A bank, shown by its id, code and name, with the page that opens it. */
    data class Bank(
        val id: String,
        val code: String,
        val name: String,
        val img_url: String = "",
        val url: String = "",
    )
}

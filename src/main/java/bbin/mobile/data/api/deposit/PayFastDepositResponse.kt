package bbin.mobile.data.api.deposit

/**
 * What the fast-pay deposit page shows: the banks, the currency, whether the code (check_rmcode "Y") is required, the
 * amount range, the discount (percent, most per deposit, per day) and its audit.
 */
data class PayFastDepositResponse(
    val bank_list: List<Bank> = emptyList(),
    val currency: String = "",
    val check_rmcode: String = "",
    val pay_method: Map<String, String> = emptyMap(),
    val discount_give_up: String = "",
    val discount_amount: String = "0",
    val deposit_min: Double? = null,
    val deposit_max: Double? = null,
    val discount_percent: String? = null,
    val discount_limit: String? = null,
    val daily_sp_discount_limit: String? = null,
    val daily_discount_limit: String? = null,
    val audit_name: String? = null,
    val audit_credits: String? = null,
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

package bbin.mobile.data.api.deposit

/** The answer to a CGPay withdrawal. */
data class ApplyCGPayDispensingResponse(
    val cash_mem: String = "",
    val total_charge: String = "",
    val give_back: String = "",
    val cash: String = "",
    val cg_offer: String? = null,
    val offer: String? = null,
    val digital_amount: String? = null,
    val digital_name: String? = null,
)

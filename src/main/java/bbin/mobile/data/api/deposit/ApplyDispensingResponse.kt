package bbin.mobile.data.api.deposit

/** The answer to a bank withdrawal. */
data class ApplyDispensingResponse(
    val cash_mem: String = "",
    val total_charge: String = "",
    val give_back: String = "",
    val cash: String = "",
    val strTip: String? = null,
)

package bbin.mobile.data.api.deposit

/** The answer to a company-account deposit. */
data class PayCompanyDepositResponse(
    val depositTime: String? = null,
    val entryId: String = "",
)

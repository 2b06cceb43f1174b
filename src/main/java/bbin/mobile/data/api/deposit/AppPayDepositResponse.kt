package bbin.mobile.data.api.deposit

/** The answer to a deposit through a pay app. */
data class AppPayDepositResponse(val autoPayUrl: String? = null)

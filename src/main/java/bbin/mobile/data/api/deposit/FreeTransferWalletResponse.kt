package bbin.mobile.data.api.deposit

/** The free-transfer wallet: whether it is on, the last game played and the amount. */
data class FreeTransferWalletResponse(
    val enable: String? = null,
    val lastGameCode: String? = null,
    val amount: String? = null,
)

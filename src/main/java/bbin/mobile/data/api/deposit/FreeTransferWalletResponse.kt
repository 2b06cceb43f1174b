package bbin.mobile.data.api.deposit

/** The free-transfer wallet: whether it is on, the last game played, the amount and whose it is. */
data class FreeTransferWalletResponse(
    val enable: Boolean = false,
    val lastGameCode: String? = null,
    val amount: String? = null,
    val account: String? = null,
)

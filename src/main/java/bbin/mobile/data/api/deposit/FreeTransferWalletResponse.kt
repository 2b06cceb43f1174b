package bbin.mobile.data.api.deposit

/**
 * The free-transfer wallet: whether it is on, the last game played, the amount and whose it is; walletType says which
 * modes the site offers (1 free-transfer only, 2 both).
 */
data class FreeTransferWalletResponse(
    val enable: Boolean = false,
    val lastGameCode: String? = null,
    val amount: String? = null,
    val account: String? = null,
    val walletType: Int? = null,
)

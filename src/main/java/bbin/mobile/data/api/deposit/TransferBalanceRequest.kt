package bbin.mobile.data.api.deposit

/** Moves money between two wallets (1 is the main wallet). */
data class TransferBalanceRequest(
    val amount: Int,
    val fromWallet: Int,
    val toWallet: Int,
)

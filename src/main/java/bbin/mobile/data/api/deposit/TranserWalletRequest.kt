package bbin.mobile.data.api.deposit

/** Moves the balance into the wallet of a game category. */
data class TranserWalletRequest(
    val category: Int,
)

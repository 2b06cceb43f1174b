package bbin.mobile.data.api.deposit

/**
 * The wallets a member can transfer between.
 */
data class TransferListResponse(
    val data: List<Wallet> = emptyList(),
) {
    data class Wallet(
        val id: String = "",
        val name: String = "",
        val balance: String = "0",
    )
}

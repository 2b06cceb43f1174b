package bbin.mobile.data.api.balance

/** The member's wallets: one entry per game kind, "Total" for the sum. */
data class BalanceResponse(
    val data: List<Wallet> = emptyList(),
) {
    data class Wallet(
        val gameKind: String = "",
        val balance: String = "",
        val gameTypeName: String = "",
        val gameTypeNameCN: String = "",
        val gameTypeNameEN: String = "",
        val gameTypeNameTW: String = "",
        val maintain: Boolean = false,
    )
}

package bbin.mobile.data.api.home

/** How far the member is from the next VIP level, per level category. */
data class VipCountdownResponse(
    val list: List<VipDetails> = emptyList(),
    /** Seconds left until the VIP level expires. */
    val expireTime: String = "0",
) {
    data class VipDetails(
        val name: String = "",
        val categoryName: String = "",
        val nextName: String = "",
        val nowBet: String = "0",
        val nextBet: String = "0",
        val nowDeposit: String = "0",
        val nextDeposit: String = "0",
        val nowDepositCount: String = "0",
        val nextDepositCount: String = "0",
    )
}

package bbin.mobile.data.api.member.record

/**
 * Valid bet amounts: the period, the total and one entry per game hall.
 */
data class BetAmountResponse(
    val startDate: String,
    val endDate: String,
    val total: String,
    val data: List<amountData> = emptyList(),
) {
    data class amountData(
        val amount: String,
        val kind: Int,
        val name: String,
    )
}

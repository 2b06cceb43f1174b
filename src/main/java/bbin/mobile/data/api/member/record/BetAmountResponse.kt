package bbin.mobile.data.api.member.record

/**
 * Valid bet amounts of two periods (EFORDER and EFORDER2): each period's total and date range and
 * its split by game hall.
 */
data class BetAmountResponse(
    val startDate: String,
    val endDate: String,
    val EFORDERAMOUNT: String,
    val EFORDERDATERANGE: String,
    val EFORDER2AMOUNT: String,
    val EFORDER2DATERANGE: String,
    val EFORDERSPLIT: List<amountData> = emptyList(),
    val EFORDER2SPLIT: List<amountData> = emptyList(),
    val data: List<amountData> = emptyList(),
    val title: String = "",
    val maintain: String = "",
    val message: String = "",
    val status: String = "",
) {
    data class amountData(
        val amount: String,
        val kind: Int,
        val name: String,
    )
}

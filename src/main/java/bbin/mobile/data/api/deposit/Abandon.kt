package bbin.mobile.data.api.deposit

/**
 * A deposit discount rule: the percentage given, the most per deposit (max), per day (dailyMax)
 * and the least deposit it applies to (limit). giveUpOption "Y" lets the member decline it.
 */
data class Abandon(
    val percent: String? = null,
    val max: String? = null,
    val dailyMax: String? = null,
    val limit: String? = null,
    val chkFirstPay: String? = null,
    val giveUpOption: String? = null,
)

package bbin.mobile.data.api.deposit

/** The withdrawal audit: the audits still open, the bonus given back and the amounts each game type still needs. */
data class AuditDepositResponse(
    val audit_data: List<AuditData> = emptyList(),
    val give_back: String = "0",
    val gov_money: String = "0",
    val audit_charge: String = "0",
    val auditNeedNormality: String = "0",
    val auditNeedLive: String = "0",
    val auditNeedSport: String = "0",
    val auditNeedTotal: String = "0",
    val pass_normality: String? = null,
    val total_minus: String = "",
    val now: String = "",
    val game_maintain: Map<String, GameMaintain>? = null,
) {
    /** One deposit still under audit. */
    class AuditData

    /** A bet counted for an audit. */
    class Bet(val game_name: String? = null, val bet_amount: String? = null)

    /** A game under maintenance during the audit. */
    class GameMaintain(val msg: String? = null)
}

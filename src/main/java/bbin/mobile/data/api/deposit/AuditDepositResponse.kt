package bbin.mobile.data.api.deposit

/** The withdrawal audit: the audits still open, the bonus given back and the amounts each game type still needs. */
data class AuditDepositResponse(
    val audit_data: List<AuditData>? = null,
    val give_back: String = "0",
    val gov_money: String? = null,
    val audit_charge: String? = null,
    val auditNeedNormality: String? = null,
    val auditNeedLive: String? = null,
    val auditNeedSport: String? = null,
    val auditNeedTotal: String? = null,
    val pass_normality: String? = null,
    val total_minus: String? = null,
    val now: String? = null,
    val game_maintain: Map<String, GameMaintain>? = null,
) {
    /** One deposit still under audit. */
    class AuditData

    /** A bet counted for an audit. */
    class Bet(val game_name: String? = null, val bet_amount: String? = null)

    /** A game under maintenance during the audit. */
    class GameMaintain(val msg: String? = null)
}

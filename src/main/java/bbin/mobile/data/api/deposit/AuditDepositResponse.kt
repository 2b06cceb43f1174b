package bbin.mobile.data.api.deposit

import java.io.Serializable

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
    val total_minus: String = "0",
    val total_bet: String = "0",
    val now: String = "",
    val game_maintain: Map<String, GameMaintain>? = null,
) : Serializable {
    /** One deposit still under audit. */
    class AuditData(
        val order: String? = null,
        val start_date: String? = null,
        val end_date: String? = null,
        val deposit_amount: String? = null,
        val sp_amount: String? = null,
        val charge_rate: String? = null,
        val normal: Normal = Normal(),
        val preferential: Preferential = Preferential(),
        val bet: List<Bet> = emptyList(),
    ) : Serializable

    /** The normal audit of one deposit: passed ("Y"/"N"), the amounts and the admin fee to deduct. */
    class Normal(
        val pass: String? = null,
        val audit: String? = null,
        val tolerance: String? = null,
        val gov_money: String = "0",
    ) : Serializable

    /** The bonus audit of one deposit, by game type ("Y"/"N" each), and whether it passed as a whole. */
    class Preferential(
        val pass: String? = null,
        val sport_audit: String? = null,
        val sport_pass: String? = null,
        val live_audit: String? = null,
        val live_pass: String? = null,
        val complex_audit: String? = null,
        val complex_pass: String? = null,
    ) : Serializable

    /** A bet counted for an audit. */
    class Bet(val game_name: String? = null, val bet_amount: String? = null) : Serializable

    /** A game under maintenance during the audit. */
    class GameMaintain(val msg: String? = null) : Serializable
}

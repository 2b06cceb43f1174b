package bbin.mobile.data.api.deposit

import java.io.Serializable

/**
 * The withdrawal audit: the audits still open, the bonus given back and the amounts each game type still needs.
 * Serializable: the audit screen hands it to the details screen in a bundle.
 */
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
    val total_bet: String = "",
    val game_maintain: Map<String, GameMaintain>? = null,
) : Serializable {
    /**
     * One deposit still under audit: its bets, the normal audit (its charge_rate percent taken when
     * it fails) and the bonus audit by game type.
     */
    class AuditData(
        val order: String = "",
        val start_date: String = "",
        val end_date: String = "",
        val deposit_amount: String = "",
        val sp_amount: String = "",
        val charge_rate: String = "",
        val normal: Normal = Normal(),
        val preferential: Preferential = Preferential(),
        val bet: List<Bet> = emptyList(),
    ) : Serializable

    /** The normal audit: pass "Y"/"N", the bets needed, the tolerance and the fee it costs. */
    class Normal(val pass: String? = null, val audit: String = "", val tolerance: String = "", val gov_money: String = "0") : Serializable

    /** The bonus audit: the bets needed and met for sports, live and all games. */
    class Preferential(
        val pass: String? = null,
        val sport_audit: String = "",
        val sport_pass: String? = null,
        val live_audit: String = "",
        val live_pass: String? = null,
        val complex_audit: String = "",
        val complex_pass: String? = null,
    ) : Serializable

    /** A bet counted for an audit. */
    class Bet(val game_name: String? = null, val bet_amount: String? = null) : Serializable

    /** A game under maintenance during the audit. */
    class GameMaintain(val msg: String? = null) : Serializable
}

package app.tabledata

import app.disconnect.BetEntry
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject

/** A table's bets: chip counts per bet name, bets to restore, and the auto-bet request. */
interface BetSource {
    var chipAmountSubject: PublishSubject<Float>
    var betSubject: PublishSubject<JSONObject>
    val betRestore: BehaviorSubject<JSONObject>
    var chipCounts: MutableMap<String, Int>

    fun clearChipCounts()
    fun setReBetData()
    fun setVccAutoBet(bSite: Int, vccAutoBetData: List<BetEntry>)
    fun setRestoreChip(setRestoreChip: JSONObject)
    fun addChipCounts(jSONObject: JSONObject)
}

/*
 * Implements BetSource by holding chip counts and restore amounts, and it forwards auto bets to
 * GameManager together with the session's player id.
 */
package app.table

import app.disconnect.BetEntry
import app.protocol.GameManager
import app.table.SessionRepository
import app.tabledata.BetSource
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject

class BetChipStore: BetSource {
    override var chipAmountSubject = PublishSubject.create<Float>()

    override var betSubject: PublishSubject<JSONObject> = PublishSubject.create()

    override val betRestore: BehaviorSubject<JSONObject> = BehaviorSubject.create()

    override var chipCounts = mutableMapOf<String, Int>()

    /**
     * Replaces the map rather than clearing it, so anyone holding the old map keeps the old
     * counts.
     */
    override fun clearChipCounts() {
        chipCounts = mutableMapOf()
    }

    /**
     * Emitting an empty object resets the base that setRestoreChip accumulates onto.
     */
    override fun setReBetData() {
        betRestore.onNext(JSONObject())
    }

    override fun setVccAutoBet(bSite: Int, vccAutoBetData: List<BetEntry>) {
        GameManager.getInstance().sendStartAutoBet(SessionRepository.getInstance().getPrizeInfo().playerID,bSite,vccAutoBetData)
    }

    /**
     * Adds each incoming amount to the latest emitted object, mutating it in place and re-emitting
     * it. Missing keys count as 0, so {"b1":100} plus {"b1":50,"b2":20} gives {"b1":150,"b2":20}.
     */
    override fun setRestoreChip(setRestoreChip: JSONObject) {
        val originJO = this.betRestore.value ?: JSONObject()
        setRestoreChip.keys().forEach {
            originJO.put(it, originJO.optLong(it) + setRestoreChip.optLong(it))
        }
        this.betRestore.onNext(originJO)
    }

    override fun addChipCounts(jSONObject: JSONObject) {
        jSONObject.keys().forEach { key ->
            val coin = jSONObject.getInt(key)
            if (chipCounts.get(key) != null) {
                var currentValue = chipCounts.get(key)!!
                currentValue += coin
                chipCounts.put(key, currentValue)
            } else {
                chipCounts.put(key, coin)
            }
        }
    }
}

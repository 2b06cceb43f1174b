/*
 * Keeps per-table bet amounts in two separate maps, main bets and detail bets, each keyed by table
 * id and then by bet key. Every method that changes a map then pushes true on that map's subject,
 * so observers re-read the data through the getters. The subjects start at false, and the value
 * they carry holds no other data. Merging adds amounts per key, while restoring and applying
 * records overwrite per key and leave keys absent from the input untouched.
 */
package app.roulette.bets

import app.game.GameType
import io.reactivex.subjects.BehaviorSubject
import core.bet.record.RecordedBets
import org.json.JSONObject

object BetCache {
    private var mainBetsSubject = BehaviorSubject.createDefault(false)
    private var detailBetsSubject = BehaviorSubject.createDefault(false)

    private var mainBets = mutableMapOf<Int, MutableMap<String, Long>>()
    val detailBets = mutableMapOf<Int, MutableMap<String, Long>>()


    fun getMainBetsSubject() = mainBetsSubject

    fun getDetailBetsSubject() = detailBetsSubject

    fun hasMainBets(bTableId: Int) = mainBets[bTableId] != null

    fun hasDetailBets(bTableId: Int) = detailBets[bTableId] != null

    /** A table the cache holds no bets for: auto bets have nothing to replay on it. */
    fun isInvalid(bTableId: Int) = !hasMainBets(bTableId)

    fun clearMainBets(bTableId: Int) {
        mainBets.remove(bTableId)
        mainBetsSubject.onNext(true)
    }

    fun clearDetailBets(bTableId: Int) {
        detailBets.remove(bTableId)
        detailBetsSubject.onNext(true)
    }

    /**
     * Totals the table's main bets. For Roulette, the number after a key's first "b" is parsed,
     * and entries above 156 are left out: with {"b12":500, "b157":300} the sum is 500.0. Other
     * game types sum every entry.
     */
    fun sumBets(bTableId: Int, tableType: GameType): Double {
        val map = getMainBets(bTableId)
        var sum = 0.0
        map.forEach {
            if (tableType == GameType.Roulette && it.key.split("b")[1].toInt() > 156) {
                // roulette 要過濾掉這些下註
            } else {
                sum += it.value
            }
        }
        return sum
    }

    /**
     * Adds each incoming amount to the stored one, so merging {"b1":100} twice leaves 200. Keys
     * new to the table start at the incoming value.
     */
    fun mergeDetailBets(bTableId: Int, betDetail: JSONObject) {
        val list = detailBets.getOrPut(bTableId) { mutableMapOf() }
        for (item in betDetail.keys()) {
            if (list[item] == null) {
                list[item] = betDetail.getLong(item)
            } else {
                list[item] = list[item]!!.plus(betDetail.getLong(item))
            }
        }
        detailBetsSubject.onNext(true)
    }

    fun restoreDetailBets(bTableId: Int, betRestore: JSONObject) {
        val list = detailBets.getOrPut(bTableId) { mutableMapOf() }
        for (item in betRestore.keys()) {
            list.remove(item)
            list[item] = betRestore.getLong(item)
        }
        detailBetsSubject.onNext(true)
    }

    fun restoreMainBets(bTableId: Int, betRestore: JSONObject) {
        val list = mainBets.getOrPut(bTableId) { mutableMapOf() }
        for (item in betRestore.keys()) {
            list.remove(item)
            list[item] = betRestore.getLong(item)
        }
        mainBetsSubject.onNext(true)
    }

    fun clearAllDetailBets() {
        detailBets.clear()
        detailBetsSubject.onNext(true)
    }

    /**
     * Returns the table's live map when present. Otherwise it returns a fresh empty map that is
     * never stored, so writes to it are lost.
     */
    fun getDetailBets(bTableId: Int): MutableMap<String, Long> {
        return detailBets[bTableId] ?: mutableMapOf()
    }

    /** A table's recorded stakes become its main bets (overwriting per key). */
    fun applyRecords(records: RecordedBets) {
        mainBets.getOrPut(records.tableId) { mutableMapOf() }.putAll(records.bets)
        mainBetsSubject.onNext(true)
    }

    /** A table's recorded stakes stand in its detail bets (overwriting per key). */
    fun mergeRecords(records: RecordedBets) {
        detailBets.getOrPut(records.tableId) { mutableMapOf() }.putAll(records.bets)
        detailBetsSubject.onNext(true)
    }

    fun getMainBets(bTableId: Int): MutableMap<String, Long> {
        return mainBets[bTableId] ?: mutableMapOf()
    }
}

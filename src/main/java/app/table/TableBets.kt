package app.table

import app.game.BetEntry
import app.game.BetLimit
import app.game.PoolInfo
import app.protocol.GameManager
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject

/**
 * A table's betting messages: the code of a refused bet (gameMsg.betFail), each bet area's pool,
 * the gameplay (odds and limit of each group of bets), the stakes the server confirmed
 * (bet.betDetail) or gives back after a reconnect (bet.betRestore), and the round's winning bets.
 */
class TableBets {
    class GameMsg {
        val betFail: PublishSubject<Int> = PublishSubject.create()
    }

    class BetMessages {
        val betDetail: PublishSubject<JSONObject> = PublishSubject.create()
        val betRestore: PublishSubject<JSONObject> = PublishSubject.create()
        /** The stakes the server accepted, as the bet messages announce them. */
        val betSum get() = betDetail

        /** Sends the player's bets on the table to the game server. */
        fun placeBets(tableId: Int, bets: List<app.disconnect.BetEntry>) =
            GameManager.instance.sendBet(SessionRepository.instance.account.token, tableId, bets)
    }

    val gameMsg = GameMsg()
    val bet = BetMessages()
    val poolInfo: BehaviorSubject<MutableMap<String, PoolInfo>> = BehaviorSubject.create()
    val gameplay: BehaviorSubject<Array<BetEntry>> = BehaviorSubject.create()
    val winBets: BehaviorSubject<List<String>> = BehaviorSubject.create()

    /**
     * Reads the betting keys of a table message: "betFail" (code), "pool" (bet key to amount and
     * count), "gameplay" (names, odds, limit min and max, betCode), "betDetail" and "betRestore" (bet key to
     * stake) and "winBets" (bet keys).
     */
    fun apply(json: JSONObject) {
        if (json.has("betFail")) gameMsg.betFail.onNext(json.getInt("betFail"))
        json.optJSONObject("pool")?.let { pool ->
            val pools = mutableMapOf<String, PoolInfo>()
            pool.keys().forEach { key ->
                val item = pool.getJSONObject(key)
                pools[key] = PoolInfo(item.optDouble("amount", 0.0), item.optInt("count"))
            }
            poolInfo.onNext(pools)
        }
        json.optJSONArray("gameplay")?.let { list ->
            gameplay.onNext(Array(list.length()) { i ->
                val item = list.getJSONObject(i)
                val names = item.getJSONArray("names")
                val limit = item.optJSONObject("limit")
                BetEntry(
                    Array(names.length()) { names.getString(it) },
                    item.optDouble("odds", 0.0).toFloat(),
                    limit?.let { BetLimit(it.optLong("min"), it.optLong("max")) },
                    item.optString("betCode")
                )
            })
        }
        json.optJSONObject("betDetail")?.let { bet.betDetail.onNext(it) }
        json.optJSONObject("betRestore")?.let { bet.betRestore.onNext(it) }
        json.optJSONArray("winBets")?.let { list -> winBets.onNext(List(list.length()) { list.getString(it) }) }
    }
}

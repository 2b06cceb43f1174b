package platformUsecase

import app.game.BetLimit
import app.game.GameType
import app.game.TableHistory
import app.protocol.GameTag
import app.table.BetChipStore
import app.table.TableState2
import app.tabledata.TableConfig
import app.tabledata.TableData
import io.reactivex.subjects.BehaviorSubject
import org.json.JSONObject

/**
 * A hall table: the live state of one table (TableState2) as the hall lists it (TableData), kept
 * by TableManager and bound to the hall rows.
 */
class TableUseCase(tableId: Int = 0, gameType: GameType = GameType.Unknown) : TableState2(tableId, gameType), TableData {
    override val code get() = tableCode
    override val title get() = tableName.value ?: ""
    /** The table's name as the hall rows show it. */
    override val label get() = tableName
    override val isLoaded get() = isLoaded()
    override val isReady get() = isLoaded() && isMaintain.value != true
    override val useCase get() = if (isLoaded()) UseCaseState.Ready else UseCaseState.Idle

    /** Under maintenance (activeStream), open for play (favoriteStream) and vip-only (vipStream). */
    override val activeStream get() = isMaintain
    override val favoriteStream: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)
    override val vipStream: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    override val description: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    override val eventListener get() = stats
    override val history: BehaviorSubject<TableHistory> = BehaviorSubject.create()
    override val levelStream get() = status
    override val odds: BehaviorSubject<Pair<Boolean, Float>> = BehaviorSubject.create()
    override val players: BehaviorSubject<ArrayList<String>> = BehaviorSubject.createDefault(ArrayList())
    override val roomStream: BehaviorSubject<BetLimit> = BehaviorSubject.createDefault(BetLimit())
    override val seatStream: BehaviorSubject<GameTag> = BehaviorSubject.createDefault(GameTag.Non)
    override val config = TableConfig()
    override val extra = BetChipStore()
    override val favorites = ArrayList<Int>()
    override var order = 0
    override var rank = 0
    override val seatInfo = RoadCategory.BIG_ROAD
    override val userList = ArrayList<Int>()

    /** Besides the table state: "order" (place in the hall), "history" and "limit" (min, max). */
    override fun applyJson(json: JSONObject) {
        super.applyJson(json)
        if (json.has("order")) order = json.getInt("order")
        json.optJSONArray("history")?.let { history.onNext(TableHistory(it, it.length())) }
        json.optJSONObject("limit")?.let { roomStream.onNext(BetLimit(it.optLong("min"), it.optLong("max"))) }
    }

    override fun loadJson(json: JSONObject) = applyJson(json)
    override fun applyJsonData(json: JSONObject) = applyJson(json)
    override fun setName(name: String) = tableName.onNext(name)
    /** TableManager.putTable passes the id the table is filed under. */
    override fun setStatus(status: Int) {
        tableId = status
    }
}

/*
 * Describes one table: its identity, ordering and type fields, its configuration and data source,
 * and `BehaviorSubject` streams for status, favorites, history, odds, players, limits and seats.
 * `GameAdapter` binds items from it, and the hall filters compare its real type with the current
 * table's.
 */
package app.tabledata

import io.reactivex.subjects.BehaviorSubject
import app.game.BetLimit
import app.game.GameType
import app.game.TableHistory
import app.protocol.BetState
import app.protocol.GameTag
import org.json.JSONException
import org.json.JSONObject
import platformUsecase.RoadCategory
import platformUsecase.UseCaseState
import java.util.ArrayList

public interface TableData {
    fun loadJson(json: JSONObject) : Unit

    @Throws(JSONException::class)
    fun applyJsonData(json: JSONObject) : Unit

    fun setName(name: String) : Unit

    fun setStatus(status: Int) : Unit

    val activeStream: BehaviorSubject<Boolean>

    val description: BehaviorSubject<String>

    val eventListener: TableEventListener

    val dataSource: GameDataSource

    val favoriteStream: BehaviorSubject<Boolean>

    val history: BehaviorSubject<TableHistory>

    val label: BehaviorSubject<String>

    val levelStream: BehaviorSubject<BetState>

    val odds: BehaviorSubject<Pair<Boolean, Float>>

    val players: BehaviorSubject<ArrayList<String>>

    val roomStream: BehaviorSubject<BetLimit>

    val seatStream: BehaviorSubject<GameTag>

    val vipStream: BehaviorSubject<Boolean>

    val config: TableConfig

    val code: String

    val currentType: GameType

    /**
     * By default this returns `currentType`. The three hall filters compare this value, not
     * `tableType`, with the current table, so an override changes which drawables reach the item.
     */
    fun getRealTableType() : GameType = currentType

    val extra: BetSource

    val favorites: ArrayList<Int>

    val order: Int

    /**
     * `isLoaded` and `isReady` are read when an item is bound.
     */
    val isLoaded: Boolean

    val isReady: Boolean

    val rank: Int

    val tableId: Int

    val tableType: GameType

    val title: String

    val useCase: UseCaseState

    val seatInfo: RoadCategory

    val userList: ArrayList<Int>
}

package app.roadmap.core

import app.game.GameType
import app.table.TableState2
import io.reactivex.subjects.BehaviorSubject

/**
 * The live game's tables by id and the case (table) the player is at. The other subject names
 * are the same current case under the names its readers use.
 */
class GameState {
    companion object {
        private var holder: GameState? = null

        @get:JvmName("instance")
        val instance: GameState
            get() = getInstance()

        fun getInstance(): GameState {
            if (holder == null) holder = GameState()
            return holder!!
        }

        fun clearInstance() {
            holder = null
        }
    }

    val tables: MutableMap<Int, TableState2> = mutableMapOf()

    val currentCase: BehaviorSubject<TableState2> = BehaviorSubject.create()
    val currentTableUseCase get() = currentCase
    val currentTable get() = currentCase
    val tableState get() = currentCase
    val subject get() = currentCase
    val tableSubject get() = currentCase

    fun currentState() = currentCase
    val currentState get() = currentCase

    /** Makes each table on first use; the hall's TableManager sets it so that it lists these tables. */
    var tableFactory: (Int, GameType) -> TableState2 = ::TableState2

    /** The table with this id, made (as the given game) on first use. */
    fun tableOf(tableId: Int, gameType: GameType): TableState2 =
        tables.getOrPut(tableId) { tableFactory(tableId, gameType) }

    /** Makes the table the current case. */
    fun enter(tableId: Int) {
        tables[tableId]?.let { currentCase.onNext(it) }
    }
}

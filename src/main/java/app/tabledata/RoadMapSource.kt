package app.tabledata

import app.game.GameType
import io.reactivex.subjects.BehaviorSubject
import org.json.JSONArray

/** A table's roads, rebuilt from its history. */
interface RoadMapSource {
    val bigRoad: BehaviorSubject<ArrayList<ArrayList<String>>>

    fun updateFromHistory(history: JSONArray, tableType: GameType)
}

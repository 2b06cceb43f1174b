package app.tabledata

import app.game.GameType
import app.protocol.GameManager
import org.json.JSONArray
import org.json.JSONObject

/**
 * Receives a table's messages: the start of dealing and of betting (which ask the server for the
 * table's history and shoe), and the table, history and head-card data for each game.
 */
interface TableEventListener {
    fun onDealingStart(vccTableID: String, isPC: Boolean)

    fun onBettingStart(vccTableID: String, tableType: GameType, isPC: Boolean, seatChip: Int?)

    fun onTableData(tableType: GameType, isPC: Boolean, json: Any)

    fun onArrayData(tableType: GameType, isPC: Boolean, jsonArray: JSONArray)

    fun onJsonData(tableType: GameType, isPC: Boolean, json: Any)

    fun onJsonArrayData(tableType: GameType, isPC: Boolean, jsonArray: JSONArray)

    fun onHeadCards(tableType: GameType, isPC: Boolean, headCardInfo: JSONObject, pokers: GameDataSource)

    /** Betting has started on the table: asks for its shoe (seatChip cards for card games). */
    fun update(vccTableID: String, tableType: GameType, isPC: Boolean, seatChip: Int?) =
        onBettingStart(vccTableID, tableType, isPC, seatChip)

    companion object {
        /** Betting has started on the table: the listener asks for its shoe. */
        fun prepare(listener: TableEventListener, vccTableID: String, tableType: GameType, isPC: Boolean) =
            listener.onBettingStart(vccTableID, tableType, isPC, null)

        /** A roulette table's history and its shoe (the spins its round strip reads) are wanted: the listener asks for each once. */
        fun register(listener: TableEventListener, vccTableID: String, tableId: Int, isPC: Boolean) {
            listener.onDealingStart(vccTableID, isPC)
            listener.onBettingStart(vccTableID, GameType.Roulette, isPC, null)
        }

        fun refresh(listener: TableEventListener, vccTableID: String, tableType: GameType, isPC: Boolean) =
            prepare(listener, vccTableID, tableType, isPC)

        /** The statistics view opens on a table: asks for its last 500 results, whatever was asked before. */
        fun report(gameCode: Int, vccTableID: String) = GameManager.getInstance().sendGetHistory(vccTableID, 500)
    }
}

/** Betting has started on the table with this id: the listener asks for its shoe. */
fun TableEventListener.statsEventListener(tableId: Int, tableType: GameType, isPC: Boolean) =
    onBettingStart(tableId.toString(), tableType, isPC, null)

package app.tabledata

import app.game.GameType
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
}

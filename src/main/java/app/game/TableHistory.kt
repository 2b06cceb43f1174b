package app.game

import org.json.JSONArray

/** A table's past rounds as the server sends them, with how many there are. */
data class TableHistory(var rounds: JSONArray = JSONArray(), var count: Int = 0)

/*
 * Holds three JSON arrays, tier1, tier2 and table, each empty by default.
 */
package app.di.live.model

import org.json.JSONArray

data class SpecialCase(
    var tier1: JSONArray = JSONArray(),
    var tier2: JSONArray = JSONArray(),
    var table: JSONArray = JSONArray()

)

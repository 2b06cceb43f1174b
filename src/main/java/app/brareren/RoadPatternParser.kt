/*
 * Converts a comma-separated pattern into road-map grid data. "1" becomes a player win and "0" a
 * banker win, and any other entry, including an empty one, is skipped. For example, "0,0,1" yields
 * banker, banker, player. RoadmapBuilder compresses the results into a grid and then flattens it,
 * and the outer list of the result is what RoadPatternBinder counts as columns.
 */
package app.brareren

import app.game.RoadMapElementInfo
import app.table.RoadmapBuilder

object RoadPatternParser {
    fun parsePattern(pattern: String) : ArrayList<ArrayList<String>>{
        val snapshot: ArrayList<RoadMapElementInfo> = ArrayList()
        val pattern = pattern.split(",")
        for (i in (0 until pattern.size)) {
            val additionalInfo = RoadMapElementInfo.AdditionalInfo()
            val roadMapElementInfo = RoadMapElementInfo("", "", additionalInfo)
            if (pattern[i] == "1") {
                roadMapElementInfo.winner = "player"
                snapshot.add(roadMapElementInfo)
            } else if (pattern[i] == "0") {
                roadMapElementInfo.winner = "banker"
                snapshot.add(roadMapElementInfo)
            }
        }
        val compressedGrid: ArrayList<ArrayList<String>> = RoadmapBuilder.instance.buildCompressedGrid(
            snapshot, false
        )
        return RoadmapBuilder.instance.flattenToGrid(compressedGrid)
    }
}

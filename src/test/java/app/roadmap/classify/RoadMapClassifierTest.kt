/*
 * Checks RoadMapClassifier.classify. It takes a map of road names to (enabled, comma-separated
 * pattern) plus the big road's columns, and returns the matched RoadType with a number, or Normal
 * with 0. Read column by column, the fixture road ends 1,0,0,0,1 once the tie suffix and the ask
 * cell are set aside.
 */
package app.roadmap.classify

import app.roadmap.classify.RoadMapClassifier.RoadType
import org.junit.Assert.assertEquals
import org.junit.Test

class RoadMapClassifierTest {
    // columns of the big road: "0" banker, "1" player, "_2" ties, ask cells
    private val road = arrayListOf(arrayListOf("1"), arrayListOf("0", "0", "0_2"), arrayListOf("1", "ask0"))

    @Test
    fun enabledSettingsAreMatchedAgainstTheEndOfTheBigRoad() {
        val settings = mutableMapOf(
            "ROAD_1" to Pair(true, "0,0,0,1"),
            "ROAD_2" to Pair(true, "1,1"),
            "CUSTOM_1" to Pair(false, "0,1")
        )
        // Only ROAD_1 is both enabled and a suffix of 1,0,0,0,1; "1,1" is not a suffix, and
        // CUSTOM_1 is switched off.
        assertEquals(Pair(RoadType.Road1, 1), RoadMapClassifier.classify(settings, road))

        settings["ROAD_1"] = Pair(false, "0,0,0,1")
        assertEquals(Pair(RoadType.Normal, 0), RoadMapClassifier.classify(settings, road))
    }

    @Test
    fun customRoadsBeatPresetRoadsAndTheLongerCustomPatternWins() {
        val settings = mapOf(
            "ROAD_1" to Pair(true, "0,0,0,1"),
            "CUSTOM_1" to Pair(true, "1,0,0,0,1"),
            "CUSTOM_2" to Pair(true, "0,0,0,1"),
            "CUSTOM_3" to Pair(true, "0,1")
        )
        // All four patterns end the road. Custom1 wins over Road1 by being custom, and over
        // Custom2 and Custom3 by being the longest.
        assertEquals(RoadType.Custom1, RoadMapClassifier.classify(settings, road).first)
    }

    @Test
    fun patternMustFollowTheOppositeResult() {
        // "0,0,1" ends the road, but so does "0,0,0,1": the run of bankers is longer than asked
        val settings = mapOf("ROAD_4" to Pair(true, "0,0,1"))
        assertEquals(RoadType.Normal, RoadMapClassifier.classify(settings, road).first)
        // Here the pattern's first banker is preceded by the player in column 0.
        assertEquals(RoadType.Road4, RoadMapClassifier.classify(mapOf("ROAD_4" to Pair(true, "0,0,0,1")), road).first)
    }
}

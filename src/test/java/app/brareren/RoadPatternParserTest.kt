package app.brareren

import app.roadmap.classify.RoadMapClassifier
import org.junit.Assert.assertEquals
import org.junit.Test

class RoadPatternParserTest {
    @Test
    fun patternsBecomeBigRoadColumnsThatTheGoodRoadSettingsMatch() {
        // "0" banker, "1" player; anything else is skipped
        val big = RoadPatternParser.parsePattern("0,0,x,1,1,0,0,1")
        assertEquals(listOf(listOf("0", "0"), listOf("1", "1"), listOf("0", "0"), listOf("1")), big)

        val settings = mapOf("CUSTOM_1" to Pair(true, "0,0,1"), "ROAD_1" to Pair(true, "1,1,1"))
        assertEquals(RoadMapClassifier.RoadType.Custom1, RoadMapClassifier.classify(settings, big).first)

        // a streak longer than six turns right along the bottom row
        assertEquals(listOf(List(6) { "0" }, listOf("1", "", "", "", "", "0")), RoadPatternParser.parsePattern("0,0,0,0,0,0,0,1"))
        // an empty pattern leaves only the cell where the next banker or player would go
        assertEquals(listOf(listOf("ask0_ask1")), RoadPatternParser.parsePattern(""))
    }
}

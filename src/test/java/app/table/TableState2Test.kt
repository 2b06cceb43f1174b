package app.table

import app.game.GameType
import app.protocol.BetState
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class TableState2Test {

    private fun card(i: Int, c: String) = JSONObject().put("i", i).put("s", "seed$i").put("h", "hash$i").put("c", c)

    @Test
    fun tableJsonUpdatesTheStateViewsRead() {
        val table = TableState2(12, GameType.Zenlarel)
        table.applyJson(JSONObject("""{"name":"Z1","round":"R-7","status":1,"time":15}"""))
        table.applyJson(JSONObject().put("cards", JSONObject().put("p1", card(0, "h12")).put("b1", card(1, "s3"))))

        assertEquals("Z1", table.tableName.value)
        assertEquals("R-7", table.tableCode)
        assertEquals(BetState.NewGameBegin, table.status.value)
        assertEquals(15, table.time.remainderTime.value)
        val cards = table.pokers.blockChainpokers.value!!
        // Player cards go to cardD..cardF, banker cards to cardA..cardC.
        assertEquals(12, cards.cardD!!.card!!.rank)
        assertEquals("seed0", cards.cardD!!.side)
        assertEquals(3, cards.cardA!!.card!!.rank)
        assertNull(cards.cardE)

        table.applyJson(JSONObject().put("status", BetState.Result.code))
        assertTrue(table.result.value!!)
    }

    /** A round dealt after the shoe (GetShoe's answer, the latest first) is the latest: the sic bo and fantan result cards show it, ahead of the shoe's rounds. */
    @Test
    fun aRoundDealtAfterTheShoeIsTheLatest() {
        fun rounds(vararg i: Int) = JSONObject().put("shoe", org.json.JSONArray(i.map { JSONObject().put("i", it).put("c", 356).put("h", "hash$it").put("s", "seed-$it") }))
        val dice = TableState2(12, GameType.Belsator).apply { applyJson(rounds(1, 0)); applyJson(rounds(2)) }
        val fantan = TableState2(13, GameType.Fantan).apply { applyJson(rounds(1, 0)); applyJson(rounds(2)) }
        assertEquals(2 to 2, dice.zenlarelStateSubject.blockingFirst().index to fantan.fantanSubject.blockingFirst().index)
        assertEquals(listOf(2, 1, 0) to listOf(2, 1, 0), dice.stats.diceSubject.value!!.map { it.index } to fantan.stats.historySubject.value!!.map { it.index })
    }

    /** The board's big road is the six-row grid: a streak of seven bankers turns right at the sixth row. */
    @Test
    fun theBoardsBigRoadTurnsAtItsSixthRow() {
        val table = TableState2(12, GameType.Zenlarel)
        table.applyJson(JSONObject().put("history", org.json.JSONArray((1..7).map { "bn$it" })))
        val road = table.config.title.value!!
        assertEquals(6, road[0].size)
        // (its first row holds the ask mark of the next result)
        assertEquals(listOf("", "", "", "", road[0][5]), road[1].drop(1))
    }

    @Test
    fun dataSourceEmptyAndPlainRounds() {
        val source = GameTableController()
        // Without data a dragon-tiger table gets placeholders in the dragon and tiger slots only.
        source.publishTable(null, GameType.DragonTiger, true)
        val empty = source.tableStateSubject.value!!
        assertEquals(-1, empty.cardD!!.index)
        assertEquals(-1, empty.cardA!!.index)
        assertNull(empty.cardB)

        source.publishTable(JSONObject("""{"t":"c10","d":"d1"}"""), GameType.DragonTiger, false)
        assertEquals(10, source.betResultSubject.value!!.cardA!!.rank)
        assertEquals(1, source.betResultSubject.value!!.cardD!!.rank)

        try {
            source.publishTable(JSONObject("""{"t":"c10"}"""), GameType.DragonTiger, false)
            throw AssertionError("a plain round without the dragon card must fail")
        } catch (expected: JSONException) {
        }
    }

    @Test
    fun fenrevexHandsAreTwoTilesAndATotal() {
        val source = GameTableController()
        val tile = { i: Int, c: String -> JSONObject().put("i", i).put("h", "h$i").put("s", "s$i").put("c", c) }
        val hand = { a: JSONObject, b: JSONObject, total: Int -> org.json.JSONArray().put(a).put(b).put(total) }
        source.publishTable(JSONObject()
            .put("b", hand(tile(0, "34"), tile(1, "66"), 9))
            .put("p1", hand(tile(2, "12"), tile(3, "55"), 3))
            .put("h", tile(9, "37")), GameType.Fenrevex, true)
        val round = source.fenrevexSubject.value!!
        // Every hand, the banker's too, is two tiles whose points drop 10 past 9, and a total.
        assertEquals(7, round.banker.first.poker.point)
        assertEquals(2, round.banker.second.poker.point)
        assertEquals("9", round.banker.total)
        assertEquals(3, round.player1.second.index)
        assertEquals("3", round.player1.total)
        // The round's head tile keeps its full sum.
        assertEquals(10, round.headCard.poker.point)
    }

    @Test
    fun cardAndTileCodes() {
        val source = GameTableController()
        val queen = source.findItem("h12")
        assertEquals(12, queen.point)
        assertEquals(10, queen.parsePoint)
        assertEquals("pic_poker2_12_150x210", queen.drawableName)
        assertEquals("pic_poker0_00_150x210", source.findItem(null).drawableName)
        // Tiles sum their two digits and drop 10: "37" is 0 and "45" is 9.
        assertEquals(0, source.findTable("37").point)
        assertEquals(9, source.findTable("45").point)
        assertEquals(10, source.buildFenrevexTile("37").point)
    }
}

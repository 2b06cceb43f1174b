package app.roulette.bets

import app.game.GameType
import app.roadmap.core.GameState
import app.roadmap.core.TableStateHolder
import app.table.SessionRepository
import app.table.TableState2
import bbin.mobile.viewmodel.ViewModelRule
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class RouletteBetStateTest {

    @get:Rule
    val rule = ViewModelRule()

    @After
    fun tearDown() {
        RouletteBetState.clearInstance()
        GameState.clearInstance()
        TableStateHolder.clearInstance()
        SessionRepository.reset()
    }

    /**
     * A chip put on an area adds the chip's value, the area's minimum (mode -1) or what is left up to
     * its maximum (mode -2); a chip that would pass the maximum, or the credit with the table's other
     * chips, is not placed.
     */
    @Test
    fun aChipIsHeldToTheAreasLimitsAndTheCredit() {
        GameState.clearInstance()
        RouletteBetState.clearInstance()
        val table = TableState2(12, GameType.Roulette)
        table.applyJson(JSONObject().put("gameplay", JSONArray().put(JSONObject().put("names", JSONArray().put("b17").put("b5"))
            .put("odds", 35).put("limit", JSONObject().put("min", 10).put("max", 250)))))
        GameState.instance.currentCase.onNext(table)
        SessionRepository.instance.credit.onNext(1000.0)
        val bets = RouletteBetState.instance
        val overMax = TableStateHolder.instance.shuffleRequested.test()
        val overCredit = TableStateHolder.instance.clearRequested.test()

        bets.setBetMode(100)
        repeat(3) { bets.placeSingleBet(12, "b17") }
        assertEquals(200L, bets.getTableBets("12")["b17"])
        bets.setBetMode(-2)
        bets.placeSingleBet(12, "b17")
        assertEquals(250L, bets.getTableBets("12")["b17"])
        bets.placeSingleBet(12, "b17")
        overMax.assertValueCount(2)
        bets.setBetMode(-1)
        bets.placeSingleBet(12, "b5")
        assertEquals(10L, bets.getTableBets("12")["b5"])
        // 260 on the table and another 100 pass a credit of 300.
        SessionRepository.instance.credit.onNext(300.0)
        bets.setBetMode(100)
        bets.placeSingleBet(12, "b5")
        overCredit.assertValueCount(1)
        assertEquals(10L, bets.getTableBets("12")["b5"])
    }
}

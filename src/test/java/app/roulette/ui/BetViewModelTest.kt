/*
 * Checks BetViewModel's stake checks and its binding to a table's gameplay and winning bets. Each
 * rejected stake shows up as an emission on one TableStateHolder subject: dealRequested for a
 * stake under the minimum, shuffleRequested for one over the maximum and clearRequested for one
 * over the credit. The test subscribes to all three before placing bets and then counts what each
 * received.
 */
package app.roulette.ui

import app.game.Bet
import app.game.GameType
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

class BetViewModelTest {

    @get:Rule
    val rule = ViewModelRule()

    @After
    fun tearDown() = TableStateHolder.clearInstance()

    /**
     * Every test bet has limits of 10 to 100; placed sets the stake already confirmed on the area.
     */
    private fun bet(name: String, amount: Long, placed: Long = 0) =
        Bet(betKey = name).apply { this.amount = amount; confirmed = placed; minStake = 10; maxStake = 100 }

    @Test
    fun stakesAreCheckedAgainstTheLimitsAndTheCredit() {
        val viewModel = BetViewModel()
        val holder = TableStateHolder.instance
        val underMin = holder.dealRequested.test()
        val overMax = holder.shuffleRequested.test()
        val overCredit = holder.clearRequested.test()
        SessionRepository.instance.credit.onNext(150.0)

        // 5 is under the minimum of 10, which gives the single dealRequested.
        viewModel.placeBets(mapOf("b1" to bet("b1", 5)))
        // The stake already confirmed counts towards the area's maximum.
        viewModel.placeBets(mapOf("b1" to bet("b1", 60, placed = 50)))
        // Each 90 is within 10 to 100, but together they make 180, over the credit of 150, which
        // gives the single clearRequested.
        viewModel.placeBets(mapOf("b1" to bet("b1", 90), "b2" to bet("b2", 90)))

        underMin.assertValueCount(1)
        // The one over-maximum case is 60 new plus 50 confirmed, 110 against a maximum of 100.
        overMax.assertValueCount(1)
        overCredit.assertValueCount(1)
    }

    @Test
    fun gameplayAndWinningBetsOfTheRoundReachTheView() {
        val table = TableState2(13, GameType.Roulette)
        table.applyJson(JSONObject().put("status", 0))
        val viewModel = BetViewModel()
        viewModel.bindGame(table)

        // One update carries both gameplay and winBets; each reaches its own subject on the view
        // model.
        table.applyJson(JSONObject()
            .put("gameplay", JSONArray().put(JSONObject().put("names", JSONArray().put("b3")).put("odds", 35)))
            .put("winBets", JSONArray().put("b3")))

        assertEquals(listOf("b3"), viewModel.getBetsSubject().value!!.single().names!!.toList())
        assertEquals(listOf("b3"), viewModel.getWinBetsSubject().value)
    }
}

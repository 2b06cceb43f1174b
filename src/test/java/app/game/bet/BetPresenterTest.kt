/*
 * Checks the bet presenter's balance, table name, bet range and round total as the shared session,
 * game state and bet cache change. The presenter reads the currency flag from SessionRepository's
 * map under the current prize currency, so each test first sets it to "$". GameState's current
 * case selects the table the presenter follows. tearDown clears that state and table 7's cached
 * bets so no test sees another test's state.
 */
package app.game.bet

import app.game.CurrencyInfo
import app.game.BetLimit
import app.game.GameType
import app.roadmap.core.GameState
import app.roulette.bets.BetCache
import app.table.SessionRepository
import app.table.TableState2
import bbin.mobile.viewmodel.ViewModelRule
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class BetPresenterTest {

    @get:Rule
    val rule = ViewModelRule()

    @After
    fun tearDown() {
        GameState.clearInstance()
        BetCache.clearMainBets(7)
    }

    private fun play(min: Long, max: Long) =
        JSONObject().put("names", JSONArray().put("b1")).put("odds", 1.0).put("limit", JSONObject().put("min", min).put("max", max))

    @Test
    fun tableInfoShowsCreditLimitAndTheRoundsStakes() {
        SessionRepository.instance.map[SessionRepository.instance.prizeInfo.currency] = CurrencyInfo(flag = "$")
        val presenter = BetPresenter()
        SessionRepository.instance.credit.onNext(1234.5)
        // Credit 1234.5 with flag "$" is shown with a space, a thousands separator and two
        // decimals.
        assertEquals("$ 1,234.50", presenter.balanceTextSubject.value)

        val table = TableState2(7, GameType.Roulette)
        GameState.instance.currentCase.onNext(table)
        table.applyJson(JSONObject().put("name", "R1").put("limit", JSONObject().put("min", 10).put("max", 500))
            .put("gameplay", JSONArray().put(play(20, 100))))
        assertEquals("R1", presenter.tableNameSubject.value)
        // For Roulette the range is the table's own limit, 10 to 500, not the gameplay's 20 to
        // 100.
        assertEquals(BetLimit(10, 500), presenter.rangeSubject.value)

        // Roulette's stakes above b156 are not counted in the round's total.
        BetCache.restoreMainBets(7, JSONObject().put("b3", 100).put("b200", 50))
        // Of the 150 cached, only the 100 on b3 reaches the total.
        assertEquals("$ 100.00", presenter.betTotalTextSubject.value)
    }

    @Test
    fun thaiFishPrawnCrabLimitSpansItsGameplays() {
        SessionRepository.instance.map[SessionRepository.instance.prizeInfo.currency] = CurrencyInfo(flag = "$")
        val presenter = BetPresenter()
        val table = TableState2(7, GameType.ThaiFishPrawnCrab)
        GameState.instance.currentCase.onNext(table)
        table.applyJson(JSONObject().put("gameplay", JSONArray().put(play(10, 500)).put(play(5, 200))))
        // This game's range spans all of its gameplays: the lowest min, 5, and the highest max,
        // 500.
        assertEquals(BetLimit(5, 500), presenter.rangeSubject.value)
    }
}

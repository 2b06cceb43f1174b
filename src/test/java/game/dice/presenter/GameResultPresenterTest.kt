/*
 * Checks that the result presenter holds the table's latest round back until a status update
 * reaches the table, then publishes it once with a resolved flag.
 */
package game.dice.presenter

import app.game.Die
import app.game.GameType
import app.table.TableState2
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

class GameResultPresenterTest {

    @Before
    fun sameThread() {
        // Io work runs inline on the test thread, so emissions can be asserted at once.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        RxJavaPlugins.reset()
    }

    @Test
    fun lastRolledRoundIsPublishedOnceTheResultIsIn() {
        val table = TableState2(7, GameType.FishPrawnCrab)
        val presenter = GameResultPresenter()
        val shown = presenter.resultSubject.test()
        presenter.onResult(table)

        // The later entry is the one expected: i 2 gives count 2, and c 145 gives dice 1, 4 and 5.
        table.stats.handler.setRouletteResults(JSONArray()
            .put(JSONObject().put("c", 216).put("i", 1).put("h", "h1").put("s", "s1"))
            .put(JSONObject().put("c", 145).put("i", 2).put("h", "h2").put("s", "s2")))
        // Betting still open: nothing to show yet.
        shown.assertNoValues()

        table.applyJson(JSONObject().put("status", 6))
        // single() fails on zero or several values, so the round must be published exactly once.
        val (round, resolved) = shown.values().single()
        assertEquals(Triple(Die(1), Die(4), Die(5)), round.dice)
        assertEquals(2, round.count)
        assertEquals(true, resolved)
    }
}

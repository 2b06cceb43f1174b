/*
 * Feeds round messages into a table's stats handler and checks the round presenter's next count
 * and shuffle flag. Io work runs inline, and after each test the Rx hooks and the GameManager
 * instance are reset.
 */
package game.dice.presenter

import app.game.GameType
import app.protocol.GameManager
import app.table.TableState2
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class RoundPresenterTest {

    @Before
    fun sameThread() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        RxJavaPlugins.reset()
        GameManager.clearInstance()
    }

    /**
     * A round message: an object d holding index i, dice string c, and h and s values made from i.
     */
    private fun round(i: Int, dice: String) =
        JSONObject().put("d", JSONObject().put("i", i).put("c", dice).put("h", "h$i").put("s", "s$i"))

    @Test
    fun roundsOfTheTableBecomeDiceAndNextCount() {
        val table = TableState2(7, GameType.FishPrawnCrab)
        val presenter = RoundPresenter()
        // Binding opens the table's round updates (and asks the server for its shoe).
        presenter.onResult(table)

        val handler = table.stats.handler
        handler.onJsonData(GameType.FishPrawnCrab, true, round(0, "null"))
        handler.onJsonData(GameType.FishPrawnCrab, true, round(1, "356"))
        assertEquals(2, table.stats.countStream.value!!.size)
        // first() is the round sent last, since of the two dice strings only 356 has a third digit
        // of 6.
        assertEquals(6, table.stats.countStream.value!!.first().dice!!.third.value)

        // After a result, the newest round has i 1, so the next count is 1 + 1.
        table.result.onNext(true)
        // The next round's count is the latest round's count plus one.
        assertEquals(2, presenter.countSubject.value)

        // A shuffle key in the table JSON is expected to reach shuffleSubject.
        table.applyJson(JSONObject().put("shuffle", true))
        assertTrue(presenter.shuffleSubject.value!!)
    }

    @Test
    fun aLatestRoundWithoutCountYetLeavesTheCountToTheNextRound() {
        val table = TableState2(7, GameType.FishPrawnCrab)
        val presenter = RoundPresenter()
        presenter.onResult(table)
        val handler = table.stats.handler
        handler.onJsonData(GameType.FishPrawnCrab, true, round(0, "null"))
        table.result.onNext(true)

        // This round's i is JSON null, so it has no count; the count is then taken from the round
        // after it, i 2, giving 2 + 1 = 3.
        handler.onJsonData(GameType.FishPrawnCrab, true, JSONObject().put("d", JSONObject().put("i", JSONObject.NULL).put("c", "356")))
        handler.onJsonData(GameType.FishPrawnCrab, true, round(2, "123"))
        assertEquals(3, presenter.countSubject.value)
    }
}

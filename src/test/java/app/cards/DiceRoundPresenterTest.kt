/*
 * Exercises two dice presenters bound to a fish-prawn-crab table. DiceHistoryPresenter shows each
 * round's dice at once, while DiceRoundPresenter holds back a newly rolled round on the
 * computation scheduler. IO work runs inline and computation work runs on a TestScheduler, so the
 * tests move time by hand.
 */
package app.cards

import app.game.GameType
import app.table.TableState2
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import java.util.concurrent.TimeUnit

class DiceRoundPresenterTest {

    /**
     * Virtual clock: nothing scheduled on it runs until triggerActions or advanceTimeBy is called.
     */
    private val clock = TestScheduler()

    @Before
    fun sameThread() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { clock }
    }

    @After
    fun reset() = RxJavaPlugins.reset()

    /**
     * A null roll is sent as JSON null for a pending round; a roll of 356 is read as the dice 3, 5
     * and 6.
     */
    private fun round(dice: Int?, index: Int) =
        JSONObject().put("c", dice ?: JSONObject.NULL).put("i", index).put("h", "h$index").put("s", "s$index")

    @Test
    fun fishPrawnCrabShoeShowsEachRoundsDice() {
        val table = TableState2(7, GameType.FishPrawnCrab)
        val presenter = DiceHistoryPresenter()
        presenter.bind(table)

        table.stats.onJsonArrayData(GameType.FishPrawnCrab, true, JSONArray(listOf(round(356, 1), round(null, 2))))

        val shown = presenter.historySubject.value!!
        assertEquals(listOf(3, 5, 6), shown[0].dice!!.toList().map { it.value })
        assertEquals(1, shown[0].index)
        assertNull(shown[1].dice)
    }

    @Test
    fun rolledRoundWaitsForTheAnimationButAPendingOneShowsAtOnce() {
        val table = TableState2(7, GameType.FishPrawnCrab)
        val presenter = DiceRoundPresenter()
        presenter.bind(table)

        table.stats.onJsonArrayData(GameType.FishPrawnCrab, true, JSONArray(listOf(round(111, 1), round(null, 2))))
        // Runs the work due now; both rows of the first page appear without waiting.
        clock.triggerActions()
        assertEquals(2, presenter.historySubject.value!!.size)

        // The next page of the shoe ends with a rolled round.
        table.stats.onJsonArrayData(GameType.FishPrawnCrab, true, JSONArray(listOf(round(246, 3))))
        // After 3400 ms the newly rolled round is still held back.
        clock.advanceTimeBy(3400, TimeUnit.MILLISECONDS)
        assertEquals(2, presenter.historySubject.value!!.size)
        // It appears by 3500 ms, so the hold lasts more than 3400 ms and no more than 3500 ms.
        clock.advanceTimeBy(100, TimeUnit.MILLISECONDS)
        assertEquals(listOf(2, 4, 6), presenter.historySubject.value!!.last().dice!!.toList().map { it.value })
    }
}

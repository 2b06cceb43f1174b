package app.bet.manager

import app.game.BetSlot
import app.game.GameType
import app.roadmap.core.TableStateHolder
import app.roadmap.core.UIStateHall
import app.roulette.bets.BetCache
import app.table.SessionRepository
import app.table.TableState2
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class DiceBetPresenterTest {

    private val table = TableState2(7, GameType.FishPrawnCrab)
    private val presenter = DiceBetPresenter()
    // the nine bets a roll of 1 covers
    private val names = listOf("b18", "b19", "b20", "b21", "b22", "b33", "b39", "b45", "b46")
    private val gameplay = """{"gameplay":[{"names":["${names.joinToString("\",\"")}"],"odds":2.0,"limit":{"min":10,"max":500}}]}"""

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        names.forEach { presenter.betsByName[it] = BetSlot(it) }
        presenter.bindGame(table)
        table.applyJson(JSONObject(gameplay))
        SessionRepository.instance.setRate(1000.0)
    }

    @After
    fun reset() {
        presenter.bag.clear()
        UIStateHall.instance.timestamp.onNext(-1L)
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun aDiceRowIsPlacedSentConfirmedAndKeptWhenTheGameplayComesAgain() {
        UIStateHall.instance.timestamp.onNext(100L)
        presenter.placeDiceBets(1)
        assertTrue(names.all { presenter.betsByName[it]!!.amount == 100L })
        assertTrue(presenter.submitBets())

        table.applyJson(JSONObject().put("betDetail", JSONObject(names.associateWith { 100 })))
        val b18 = presenter.betsByName["b18"]!!
        assertEquals(100L, b18.pending)
        assertEquals(0L, b18.amount)
        // the odds of a later gameplay message go to the odds, not over the confirmed stake
        table.applyJson(JSONObject(gameplay))
        assertEquals(2.0f, b18.rate)
        assertEquals(100L, b18.pending)

        // the max chip fills b18 up to its limit, counting the confirmed stake
        UIStateHall.instance.timestamp.onNext(-2L)
        presenter.placeBet("b18")
        assertEquals(400L, b18.amount)

        // a chip over the limit is refused
        val overLimit = TableStateHolder.instance.shuffleRequested.test()
        presenter.placeBet("b18")
        overLimit.assertValue(true)
    }

    /**
     * Bound as the table screen binds it: betting opens once a new round has time left, stays open
     * while the time counts down, closes when none is left and opens again with the next round.
     */
    @Test
    fun bettingOpensOncePerRoundAndClosesWhenTheTimeRunsOut() {
        presenter.bindTable(table)
        val open = presenter.timeOverSubject.test()
        listOf(JSONObject().put("status", 1).put("time", 20), JSONObject().put("time", 19), JSONObject().put("time", 0),
            JSONObject().put("status", 1).put("time", 20)).forEach { table.applyJson(it) }
        open.assertValues(false, true, false, true)
    }

    @Test
    fun anEmptyRestoreCancelsTheCachedBets() {
        table.applyJson(JSONObject("""{"betRestore":{"b45":50}}"""))
        assertEquals(mapOf("b45" to 50L), BetCache.getMainBets(7))
        table.applyJson(JSONObject("""{"betRestore":{}}"""))
        assertTrue(BetCache.getMainBets(7).isEmpty())
        assertEquals(emptyMap<String, Long>(), presenter.betRestoreSubject.value)
    }
}

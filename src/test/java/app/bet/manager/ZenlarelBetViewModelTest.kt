/*
 * Covers ZenlarelBetViewModel from chip to confirmation: a chip is staged in tmpMoney, submitBets
 * sends it, and a betDetail message moves it to betMoney with TableManager's isBetting left false.
 * The second test checks three refusals, each reported once on its own TableStateHolder subject.
 * Each test sets the Rx plugins itself, and reset puts back the shared betting flag and chip so
 * other tests don't start mid-bet.
 */
package app.bet.manager

import app.game.BetClassZenlarel
import app.game.GameType
import app.roadmap.core.TableStateHolder
import app.roadmap.core.UIStateHall
import app.table.SessionRepository
import app.table.TableManager
import app.table.TableState2
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ZenlarelBetViewModelTest {

    @After
    fun reset() {
        TableManager.instance.isBetting = false
        UIStateHall.instance.timestamp.onNext(-1L)
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun aBankerBetIsSentOnceAndConfirmedWithinItsLimit() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val table = TableState2(11, GameType.Zenlarel)
        val viewModel = ZenlarelBetViewModel()
        val banker = BetClassZenlarel("b1")
        viewModel.bets["b1"] = banker
        viewModel.bindTable(table)
        // Gameplay comes after bindTable so the bet picks up the 0.95 odds and the 10 to 500
        // limit.
        table.applyJson(JSONObject("""{"gameplay":[{"names":["b1"],"odds":0.95,"limit":{"min":10,"max":500}}]}"""))
        SessionRepository.instance.setRate(1000.0)

        UIStateHall.instance.timestamp.onNext(100L)
        viewModel.placeBet("b1")
        assertEquals(0.95f, banker.odds)
        // One 100 chip is over the 10 minimum and within the 1000 credit, so it goes out.
        assertTrue(viewModel.submitBets())
        // nothing more goes out until the server answers the first bet
        assertFalse(viewModel.submitBets())

        // The server confirms 100: the staged money becomes placed.
        table.applyJson(JSONObject("""{"betDetail":{"b1":100}}"""))
        assertEquals(100L, banker.betMoney)
        assertEquals(0L, banker.tmpMoney)
        assertFalse(TableManager.instance.isBetting)

        // the max chip fills the banker bet up to its limit, counting what is placed
        UIStateHall.instance.timestamp.onNext(-2L)
        // The 500 limit less the 100 placed gives 400 staged.
        viewModel.placeBet("b1")
        assertEquals(400L, banker.tmpMoney)
    }

    @Test
    fun aStakeBeyondTheCreditOrLimitsIsRefusedWithItsReasonAndNothingIsSent() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val table = TableState2(11, GameType.Zenlarel)
        val viewModel = ZenlarelBetViewModel()
        val player = BetClassZenlarel("b1")
        viewModel.bets["b1"] = player
        viewModel.bindTable(table)
        table.applyJson(JSONObject("""{"gameplay":[{"names":["b1"],"odds":1.0,"limit":{"min":10,"max":500}}]}"""))
        // A credit of 300 is below the 400 chip placed first.
        SessionRepository.instance.setRate(300.0)
        // Observers are taken before any chip so each refusal is counted.
        val overCredit = TableStateHolder.instance.clearRequested.test()
        val overMax = TableStateHolder.instance.shuffleRequested.test()
        val underMin = TableStateHolder.instance.dealRequested.test()

        // a 400 chip is more than the 300 credit; with 1000, a 600 chip is over the 500 maximum
        UIStateHall.instance.timestamp.onNext(400L)
        viewModel.placeBet("b1")
        SessionRepository.instance.setRate(1000.0)
        UIStateHall.instance.timestamp.onNext(600L)
        // 600 exceeds the 500 maximum even with 1000 credit.
        viewModel.placeBet("b1")
        // Neither refused chip was staged.
        assertEquals(0L, player.tmpMoney)
        // a staged 5 is under the minimum: the whole submission is refused
        player.tmpMoney = 5L
        assertFalse(viewModel.submitBets())
        // A refused submission leaves the betting flag false.
        assertFalse(TableManager.instance.isBetting)
        // Each refusal was emitted exactly once.
        assertEquals(listOf(1, 1, 1), listOf(overCredit, overMax, underMin).map { it.valueCount() })
    }
}

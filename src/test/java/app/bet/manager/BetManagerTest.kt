/*
 * Tests app.bet.manager.BetManager on a Sedie table. Chips come from the shared UIStateHall
 * timestamp, limits and odds from a gameplay message, and credit from SessionRepository; refusals
 * show up on TableStateHolder subjects. setUp binds the slot and the table before sending the
 * gameplay message so the slot picks up its odds and limit. reset clears the subscriptions and the
 * shared chip, because those instances outlive the test.
 */
package app.bet.manager

import app.game.BetSlot
import app.game.GameType
import app.roadmap.core.TableStateHolder
import app.roadmap.core.UIStateHall
import app.table.SessionRepository
import app.table.TableState2
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class BetManagerTest {

    private val table = TableState2(4, GameType.Sedie)
    private val manager = BetManager()
    private val slot = BetSlot("b1")

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        manager.bets["b1"] = slot
        manager.bindCase(table)
        // b1 pays 1.5 with stakes from 10 to 500; the player has 1000.
        table.applyJson(JSONObject("""{"gameplay":[{"names":["b1"],"odds":1.5,"limit":{"min":10,"max":500}}]}"""))
        SessionRepository.instance.setRate(1000.0)
    }

    @After
    fun reset() {
        manager.bag.clear()
        UIStateHall.instance.timestamp.onNext(-1L)
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * A chip is chosen by pushing its value onto the shared timestamp subject.
     */
    private fun chip(amount: Long) = UIStateHall.instance.timestamp.onNext(amount)

    @Test
    fun chipsArePlacedSentAndConfirmedWithinTheGameplayLimits() {
        assertEquals(1.5f, slot.rate)
        chip(100)
        manager.placeBet("b1")
        manager.placeBet("b1")
        // Two 100 chips stack to 200 pending.
        assertEquals(200L, slot.amount)

        assertTrue(manager.submitBets())
        // The server confirms the stake: it moves from pending to placed.
        table.applyJson(JSONObject("""{"betDetail":{"b1":200}}"""))
        assertEquals(200L, slot.placed)
        assertEquals(0L, slot.amount)

        // The max chip fills b1 up to its limit, counting what is placed.
        chip(-2)
        manager.placeBet("b1")
        // The 500 limit less the 200 placed leaves 300.
        assertEquals(300L, slot.amount)
    }

    @Test
    fun overTheLimitOverTheCreditAndUnderTheMinimumAreRefused() {
        // Observers are taken before any chip so each refusal is caught; assertValue(true) then
        // requires exactly that one emission.
        val overLimit = TableStateHolder.instance.shuffleRequested.test()
        val noCredit = TableStateHolder.instance.clearRequested.test()
        val underMin = TableStateHolder.instance.dealRequested.test()

        chip(600)
        // 600 is over the 500 maximum.
        manager.placeBet("b1")
        overLimit.assertValue(true)
        SessionRepository.instance.setRate(50.0)
        chip(100)
        // 100 is more than the 50 credit, so nothing is staged.
        manager.placeBet("b1")
        noCredit.assertValue(true)
        assertEquals(0L, slot.amount)

        SessionRepository.instance.setRate(1000.0)
        chip(5)
        manager.placeBet("b1")
        // 5 is staged but under the minimum of 10, so the submit is refused and dealRequested
        // fires.
        assertFalse(manager.submitBets())
        underMin.assertValue(true)
    }
}

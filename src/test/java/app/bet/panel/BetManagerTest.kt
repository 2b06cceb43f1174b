/*
 * Tests app.bet.panel.BetManager on a dragon-tiger table. Chips from the shared UIStateHall
 * timestamp are staged in a BetSlot's bet, submitBets sends them, and a betDetail message moves
 * the confirmed amount into total. Limits and odds come from the gameplay message sent in setUp
 * after bindTable, and credit comes from SessionRepository. Refusals appear on TableStateHolder
 * subjects, and reset clears the subscriptions and the shared chip.
 */
package app.bet.panel

import app.roadmap.core.UIStateHall
import app.game.BetSlot
import app.game.GameType
import app.roadmap.core.TableStateHolder
import app.table.SessionRepository
import app.table.TableState2
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class BetManagerTest {

    private val table = TableState2(9, GameType.DragonTiger)
    private val manager = BetManager()
    private val slot = BetSlot("b1")

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        manager.betSlots["b1"] = slot
        manager.bindTable(table)
        // Dragon pays 1:1 with stakes from 10 to 500; the player has 1000.
        table.applyJson(JSONObject().put("gameplay", JSONArray().put(JSONObject()
            .put("names", JSONArray().put("b1")).put("odds", 1.0)
            .put("limit", JSONObject().put("min", 10).put("max", 500)))))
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
     * Pushes the chip value onto the shared timestamp subject as a Long.
     */
    private fun chip(amount: Int) = UIStateHall.instance.timestamp.onNext(amount.toLong())

    @Test
    fun chipsArePlacedSentAndConfirmed() {
        // Each placed chip is expected to emit the slot's name.
        val placed = manager.placedBets.test()
        chip(100)
        manager.placeBet("b1")
        manager.placeBet("b1")
        assertEquals(200L, slot.bet)
        placed.assertValues("b1", "b1")

        assertTrue(manager.submitBets())
        // The server confirms the stake: it moves from pending to the slot's total.
        table.applyJson(JSONObject().put("betDetail", JSONObject().put("b1", 200)))
        // After confirmation nothing is pending and the 200 sits in total.
        assertEquals(0L, slot.bet)
        assertEquals(200L, slot.total)
    }

    @Test
    fun stakesOutsideTheLimitsOrCreditAreRefused() {
        val overLimit = TableStateHolder.instance.shuffleRequested.test()
        val overCredit = TableStateHolder.instance.clearRequested.test()
        val underMinimum = TableStateHolder.instance.dealRequested.test()

        chip(-2) // the rest up to the limit
        manager.placeBet("b1")
        // Nothing is placed yet, so the max chip stages the whole 500 limit.
        assertEquals(500L, slot.bet)
        // A second max chip has no room left: it is refused and the slot stays at 500.
        manager.placeBet("b1")
        overLimit.assertValue(true)
        assertEquals(500L, slot.bet)

        SessionRepository.instance.setRate(300.0)
        chip(5)
        // The staged 500 is cleared by hand so the next checks start from zero against the new 300
        // credit.
        slot.bet = 0
        manager.placeBet("b1")
        assertEquals(5L, slot.bet)
        // A 400 chip is more than the 300 credit, so it is refused.
        chip(400)
        manager.placeBet("b1")
        overCredit.assertValue(true)

        // 5 is under the minimum of 10: nothing is sent.
        assertFalse(manager.submitBets())
        underMinimum.assertValue(true)
    }
}

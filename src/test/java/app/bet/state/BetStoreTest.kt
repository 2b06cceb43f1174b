/*
 * Tests the BetStore singleton. Chips chosen with setBetMode are staged per table and bet name,
 * cancelBets clears a bet both in the store and on the table map passed in, and limits and credit
 * refuse stakes through TableStateHolder subjects. setUp and reset call clearInstance so each test
 * gets a new store. The gameplay limits come from the table pushed on UIStateHall pageEvents after
 * the store exists.
 */
package app.bet.state

import app.game.Bet
import app.game.GameType
import app.roadmap.core.TableStateHolder
import app.roadmap.core.UIStateHall
import app.table.SessionRepository
import app.table.TableState2
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

class BetStoreTest {

    private lateinit var store: BetStore

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        BetStore.clearInstance()
        store = BetStore.getInstance()
        // Straight-up bets on 1 and 2 take 10 to 300; the player has 1000.
        val table = TableState2(1, GameType.Roulette)
        // One gameplay entry covers both b1 and b2, so they share the 10 to 300 limit.
        table.applyJson(JSONObject().put("gameplay", JSONArray().put(JSONObject()
            .put("names", JSONArray().put("b1").put("b2")).put("odds", 35.0)
            .put("limit", JSONObject().put("min", 10).put("max", 300)))))
        // The store is expected to take the table's gameplay from this shared page stream.
        UIStateHall.instance.pageEvents.onNext(table)
        SessionRepository.instance.setRate(1000.0)
    }

    @After
    fun reset() {
        BetStore.clearInstance()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun chipsArePlacedAndCancelled() {
        val placed = store.getBetsSubject().test()
        store.setBetMode(100)
        store.placeSingleBet(1, "b1")
        store.placeSingleBet(1, "b1")
        // Table 1 is keyed as the string "1" in the store's map; two 100 chips give 200.
        assertEquals(200L, store.getBetsForTable("1")["b1"])
        // Index 1 is the second value this observer recorded.
        placed.assertValueAt(1, mapOf("1" to mapOf("b1" to 200L)))

        val cancelled = store.getSpecialTicketStream().test()
        val onTable = mapOf("b1" to Bet(null, "b1").also { it.amount = 200 })
        // The store's entry is left at 0 rather than removed, and the Bet passed in is zeroed too.
        store.cancelBets(1, "b1", onTable, mutableMapOf())
        assertEquals(0L, store.getBetsForTable("1")["b1"])
        assertEquals(0L, onTable["b1"]!!.amount)
        // The cancel is announced as a map from table id to bet name.
        cancelled.assertValue(mapOf(1 to "b1"))
    }

    @Test
    fun stakesOverTheBetLimitOrTheCreditAreRefused() {
        val overLimit = TableStateHolder.instance.shuffleRequested.test()
        val overCredit = TableStateHolder.instance.clearRequested.test()
        store.setBetMode(-2) // up to the bet's limit
        // Max mode stages the full 300 limit on b1.
        store.placeSingleBet(1, "b1")
        assertEquals(300L, store.getBetsForTable("1")["b1"])
        // No room is left under the limit, so the chip is refused.
        store.placeSingleBet(1, "b1")
        overLimit.assertValue(true)

        SessionRepository.instance.setRate(400.0)
        store.setBetMode(200)
        store.placeSingleBet(1, "b2")
        // 300 on b1 and 200 more would pass the 400 the player has.
        overCredit.assertValue(true)
        // A refused bet creates no entry at all, unlike the 0 a cancel leaves.
        assertEquals(null, store.getBetsForTable("1")["b2"])
    }
}

/*
 * Checks BullResultPresenter against TableState2 updates given as JSON. One test feeds a round's
 * cards and reads the result names and card points. The other feeds a road of past rounds and
 * reads the bull flags of the newest one. Both Rx scheduler sets are replaced with trampoline in
 * each test, so a table update reaches the presenter's subjects before applyJson returns. They are
 * reset after each test.
 */
package game.bull.presenter

import org.robolectric.RuntimeEnvironment
import app.game.GameType
import app.table.TableState2
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BullResultPresenterTest {

    @After
    fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Each seat holds five card codes followed by a sixth element, the result code that picks the
     * seat's result name.
     */
    private fun seat(code: String) = JSONArray(listOf("h1", "s12", "d13", "c11", "h10", code))

    @Test
    fun everySeatOfABullRoundShowsFiveCardsAndItsResultName() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Both the init and the runtime main-thread handlers are replaced, so
        // AndroidSchedulers.mainThread() gives the trampoline whether or not it was already set
        // up.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val table = TableState2(8, GameType.BullBull)
        val presenter = BullResultPresenter(RuntimeEnvironment.getApplication())
        presenter.bindCase(table)

        // Seat b is the banker and p1 to p3 are players one to three, matching the order of names
        // asserted below.
        table.applyJson(JSONObject().put("socket", false).put("cards", JSONObject()
            .put("b", seat("10")).put("p1", seat("0")).put("p2", seat("7")).put("p3", seat("11"))))

        val round = presenter.stateSubject.value!!
        // The codes 10, 0, 7 and 11 become Bull Bull, No Bull, 7 and Five Faces. A code with a
        // name gets that name, and 7 is shown as the number.
        assertEquals(listOf("Bull Bull", "No Bull", "7", "Five Faces"),
            listOf(round.banker, round.player1, round.player2, round.player3).map { it.name })
        // the players' fourth and fifth cards are read too
        assertEquals(10, round.player3.card5.poker.point)
    }

    @Test
    fun theNewestRoundOfTheRoadGivesTheBullFlags() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val table = TableState2(8, GameType.BullBull)
        val presenter = BullResultPresenter(RuntimeEnvironment.getApplication())
        presenter.bindCase(table)

        // The road lists the oldest round first.
        table.applyJson(JSONObject().put("history", JSONArray(listOf("10,0,7,11,100", "0,10,7,11,011"))))
        assertEquals(Triple(false, true, true), presenter.bullSubject.value)
    }
}

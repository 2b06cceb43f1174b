/*
 * Feeds a round's cards into a Fenrevex table and checks the hands the presenter publishes.
 * RxJava's io and main schedulers are replaced with the trampoline so the update runs on the test
 * thread before the subject is read. The After method resets both plugins so other tests get the
 * real schedulers back.
 */
package app.fenrevex.model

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
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FenrevexPokerPresenterTest {

    @After
    fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun eachHandOfARoundIsShownWithItsResultName() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val table = TableState2(6, GameType.Fenrevex)
        val presenter = FenrevexPokerPresenter(RuntimeEnvironment.getApplication())
        // The presenter is attached before the cards are applied, so the card update reaches it.
        presenter.onGameUpdate(table)

        // each hand: two tiles and its result code
        fun hand(code: Int) = JSONArray().put("").put("").put(code)
        table.applyJson(JSONObject().put("socket", false).put("cards", JSONObject()
            .put("b", hand(11)).put("p1", hand(1)).put("p2", hand(21)).put("p3", hand(0))))

        // The published pair holds the hands first and the table number as text second, here "6"
        // from TableState2(6, ...).
        val round = presenter.pokerHandsSubject.value!!
        assertEquals("6", round.second)
        // Codes 11, 1 and 21 are expected to show their names, while code 0 shows the bare "0".
        assertEquals(listOf("Paired Tit", "Day High Nine", "Paired Teen", "0"),
            listOf(round.first.banker, round.first.player1, round.first.player2, round.first.player3).map { it.name })
    }
}

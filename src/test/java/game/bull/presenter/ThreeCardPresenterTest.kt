/*
 * Checks that ThreeCardPresenter names both hands of a three-card round from the rank string that
 * ends each hand's array. It also checks that the table id is passed along as a string. Rx IO and
 * main-thread scheduling run on the trampoline, and are reset after each test.
 */
package game.bull.presenter

import app.game.GameType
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
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ThreeCardPresenterTest {

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * A hand is its card objects, each with its index and code, followed by the rank string as the
     * array's last element.
     */
    private fun hand(rank: String, vararg codes: String) = JSONArray().apply {
        codes.forEachIndexed { i, c -> put(JSONObject().put("i", i).put("h", "h$i").put("s", "s$i").put("c", c)) }
        put(rank)
    }

    @Test
    fun bothHandsOfTheRoundAreNamedWithTheirRankAndCards() {
        val table = TableState2(11, GameType.ThreeCard)
        val presenter = ThreeCardPresenter(RuntimeEnvironment.getApplication())
        presenter.bind(table)

        // The part before the dash names the hand: 2 gives Pair, and 7 has no name. The dotted
        // part lists the cards, with 1, 12 and 13 shown as A, Q and K. The dealer's 5.9.3 stays
        // numeric.
        table.applyJson(JSONObject().put("cards", JSONObject()
            .put("p", hand("2-1.12.13", "h1", "s12", "c13"))
            .put("d", hand("7-5.9.3", "d5", "h9", "c3"))))

        val (round, tableId) = presenter.handResultSubject.value!!
        // The table id given to TableState2 comes back as the string "11".
        assertEquals("11", tableId)
        assertEquals("Pair", round.player.label)
        assertEquals("A.Q.K", round.player.cardNames)
        // A code with no name is shown as it is.
        assertEquals("7", round.dealer.label)
        assertEquals("5.9.3", round.dealer.cardNames)
    }
}

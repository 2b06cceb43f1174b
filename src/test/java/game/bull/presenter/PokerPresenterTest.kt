/*
 * Checks that PokerPresenter turns a round's card codes from a TableState2 update into card
 * picture names and points. It also checks the remaining time and the result flag. Rx IO and
 * main-thread scheduling run on the trampoline, so the subjects hold their values as soon as
 * applyJson returns. The plugins are reset after each test.
 */
package game.bull.presenter

import app.game.GameType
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

class PokerPresenterTest {

    @Before
    fun sameThread() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun plainRoundCardsBecomeCardPictures() {
        val table = TableState2(5, GameType.Zenlarel)
        val presenter = PokerPresenter()
        presenter.bind(table)

        // b3 and p3 are empty codes, so those slots have no dealt card.
        val cards = JSONObject().put("b1", "s12").put("b2", "d1").put("b3", "")
            .put("p1", "h7").put("p2", "c10").put("p3", "")
        // The time of 4 comes back through remainderSubject. With status 6, resultSubject is true.
        table.applyJson(JSONObject().put("status", 6).put("time", 4).put("socket", false).put("cards", cards))

        val pokers = presenter.pokersSubject.value!!
        // Banker slots come from b1..b3, player slots from p1..p3; faces count as ten.
        assertEquals("pic_poker_simple_1_12_84x110", pokers.b1!!.drawableName)
        assertEquals(10, pokers.b1!!.parsePoint)
        assertEquals("pic_poker_simple_4_01_84x110", pokers.b2!!.drawableName)
        assertEquals("pic_poker_simple_2_07_84x110", pokers.p1!!.drawableName)
        assertEquals(7, pokers.p1!!.parsePoint)
        assertEquals("pic_poker_simple_3_10_84x110", pokers.p2!!.drawableName)
        assertEquals(4, presenter.remainderSubject.value)
        assertTrue(presenter.resultSubject.value!!)
    }
}

/*
 * Checks that TableStatsPresenter counts the results in a bound table's history as a Triple of
 * strings. Roulette counts black, zero and red. Other games count player, tie and banker. Binding
 * again must stop the old table from feeding the presenter. All Rx schedulers are trampolines, so
 * applyJson updates resultSubject at once. history() wraps its arguments as {"history":[...]}.
 */
package app.zenlarel.bet.enummap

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

class TableStatsPresenterTest {

    @Before
    fun sameThread() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Both the init handler and the main handler are set, so the main scheduler is a
        // trampoline whether or not AndroidSchedulers has already been initialised.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun history(vararg items: Any) = JSONObject().put("history", JSONArray(items.toList()))

    @Test
    fun rouletteHistoryGivesBlackZeroRed() {
        val table = TableState2(3, GameType.Roulette)
        val presenter = TableStatsPresenter()
        presenter.bind(table)

        // Two zeros, three reds (1, 3, 5) and one black (2).
        table.applyJson(history(0, 0, 1, 3, 5, 2))
        // One black, two zeros and three reds give "1", "2", "3" in that order.
        assertEquals(Triple("1", "2", "3"), presenter.resultSubject.value)
    }

    @Test
    fun otherGamesCountPlayerTieBankerAndRebindDropsTheOldTable() {
        val roulette = TableState2(3, GameType.Roulette)
        val zenlarel = TableState2(4, GameType.Zenlarel)
        val presenter = TableStatsPresenter()
        presenter.bind(roulette)
        // The second bind replaces the first, and only the Zenlarel table's updates should count.
        presenter.bind(zenlarel)

        zenlarel.applyJson(history("bp7", "pn5", "tn6", "bb9"))
        // By first letter, "pn5" is one player, "tn6" one tie, and "bp7" and "bb9" two bankers,
        // giving 1, 1, 2.
        assertEquals(Triple("1", "1", "2"), presenter.resultSubject.value)

        // The first table no longer feeds the presenter.
        roulette.applyJson(history(1, 2))
        assertEquals(Triple("1", "1", "2"), presenter.resultSubject.value)
    }
}

/*
 * Drives a table view model through the table manager's shared subjects. Odds events from other
 * tables reach its win stream, published table lists decide whether it has tables, and a
 * maintenance close finishes the activity. The current table is published on the game state before
 * the view model is built. Both singletons are cleared after each test so this state does not
 * carry into the next.
 */
package app.game.switchmap

import activity.XBBActivity
import app.game.GameType
import app.roadmap.core.GameState
import app.table.TableManager
import bbin.mobile.viewmodel.ViewModelRule
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import platformUsecase.TableUseCase
import protocol.CloseReason

@RunWith(RobolectricTestRunner::class)
class TableViewModelTest {

    /**
     * The rule gathers errors raised while the test runs, and the last assertion expects none.
     */
    @get:Rule
    val rule = ViewModelRule()

    @After
    fun tearDown() {
        GameState.clearInstance()
        TableManager.clear()
    }

    @Test
    fun winsElsewhereAreAnnouncedAndAServerCloseLeavesTheTable() {
        // The activity is only built, not taken through its lifecycle, and isFinishing still
        // reports a call to finish.
        val activity = Robolectric.buildActivity(XBBActivity::class.java).get()
        val table = TableUseCase(5, GameType.Roulette)
        // The current table is set before the view model exists, so the view model already knows
        // which table's events to leave out.
        GameState.instance.currentCase.onNext(table)
        val viewModel = TableViewModel(activity)
        // test() subscribes a TestObserver that records every value for assertValues.
        val wins = viewModel.gameMoneySubject.test()

        val other = TableUseCase(6, GameType.Zenlarel)
        TableManager.instance.tableOddsEvents.onNext(other to 50f)
        TableManager.instance.tableOddsEvents.onNext(table to 80f)
        // Only the other table's pair arrives. The event for the table being played, with 80, is
        // left out.
        wins.assertValues(other to 50f)

        // The hall's game list holds roulette, the current table's game.
        TableManager.instance.historyTables.onNext(JSONArray().put("3313"))
        TableManager.instance.tableList.onNext(JSONArray().put("3310"))
        TableManager.instance.recentTables.onNext(JSONArray())
        assertEquals(true, viewModel.hasTablesSubject.value)

        TableManager.instance.disconnectReason.onNext("1006" to CloseReason.DueToMaintain)
        // A close with the maintenance reason makes the view model finish the activity it was
        // given.
        assertTrue(activity.isFinishing)
        assertEquals(emptyList<Throwable>(), rule.errors)
    }
}

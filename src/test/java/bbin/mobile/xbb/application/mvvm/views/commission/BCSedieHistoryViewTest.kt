/*
 * Inflates the sedie sheet of the complete history and binds its BCSedieHistoryView to table 5 as
 * the dialog does. It then pushes three disc rounds and checks both parts of the sheet. The
 * separate item for the current round shows the round being dealt, and the nested list holds only
 * the earlier rounds. Rx schedulers are made synchronous so both parts update before the
 * assertions.
 */
package bbin.mobile.xbb.application.mvvm.views.commission

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.game.GameType
import app.table.TableState2
import com.rd7.xbb_game.R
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
class BCSedieHistoryViewTest {

    @Before
    fun sameThread() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Unlike the list-only test, the computation scheduler is trampolined too, so any work the
        // sheet schedules there also runs inline.
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun disc(count: Int?, index: Int) =
        JSONObject().put("c", count ?: JSONObject.NULL).put("i", index).put("h", "h$index").put("s", "s$index")

    @Test
    fun theCompleteHistorySheetShowsTheRoundBeingDealtAboveTheShoesEarlierRounds() {
        // The sedie sheet of the complete history, bound as the dialog binds it.
        val sheet = View.inflate(RuntimeEnvironment.getApplication(), R.layout.activity_xbb_sedie_complete_history, FrameLayout(RuntimeEnvironment.getApplication()))
        val history = sheet.findViewById<BCSedieHistoryView>(R.id.bc_sedieHistoryView)
        val table = TableState2(5, GameType.Sedie)
        history.viewModel.loadHistory(table)

        table.stats.onJsonArrayData(GameType.Sedie, true, JSONArray(listOf(disc(3, 0), disc(1, 1), disc(null, 2))))

        // The single item for the current round is separate from the RecyclerView rows.
        val item = history.findViewById<View>(R.id.bc_sedie_discs_item)
        // The round still being dealt has index 2, shown as index plus one padded to three digits:
        // "003".
        assertEquals("003", item.findViewById<TextView>(R.id.index).text.toString())
        // Only the two finished rounds, indexes 0 and 1, reach the list.
        assertEquals(2, history.findViewById<BCSedieHistoryRvView>(R.id.sedieHistoryRv).adapter!!.itemCount)
    }
}

/*
 * Checks that the bull bull statistic view counts each seat's wins over a bound table's history
 * rows. The view is given bare TextViews by id, its model binds the table, applyJson feeds three
 * history rows, and the main looper is idled before the labels are read. IO-scheduled work runs at
 * once on the test thread, so the counts are ready when the looper runs.
 */
package bbin.mobile.xbb.application.mvvm.views.statistic

import android.os.Looper
import android.widget.TextView
import app.game.GameType
import app.table.TableState2
import com.rd7.xbb_game.R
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BullStatisticViewTest {

    @Before
    fun sameThread() {
        // Trampoline runs io work in place on the calling thread, and reset in the after-hook
        // restores the default.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() = RxJavaPlugins.reset()

    @Test
    fun bullTableShowsEachSeatsWinsOverTheRecentRounds() {
        val context = RuntimeEnvironment.getApplication()
        val view = BullStatisticView(context)
        val ids = listOf(R.id.player1, R.id.player2, R.id.player3, R.id.banker1, R.id.last100Round)
        ids.forEach { id -> view.addView(TextView(context).also { it.id = id }) }
        val table = TableState2(4, GameType.BullBull)
        view.viewModel.bind(table)

        // Banker, players 1 to 3, then which players beat the banker.
        table.applyJson(JSONObject().put("history", JSONArray(listOf("5,7,3,10,110", "9,2,1,4,000", "1,8,0,6,101"))))
        shadowOf(Looper.getMainLooper()).idle()

        fun text(id: Int) = view.findViewById<TextView>(id).text.toString()
        // The last field flags players 1 to 3 in order: "110", "000" and "101" give P1 two wins
        // and P2 and P3 one each. The "000" round, where no player beat the banker, gives B its
        // one.
        assertEquals("P1  2", text(R.id.player1))
        assertEquals("P2  1", text(R.id.player2))
        assertEquals("P3  1", text(R.id.player3))
        assertEquals("B  1", text(R.id.banker1))
    }
}

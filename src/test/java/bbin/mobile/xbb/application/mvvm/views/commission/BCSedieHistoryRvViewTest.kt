/*
 * Feeds a sedie disc history of three rounds into BCSedieHistoryRvView's view model and checks the
 * list it builds. The view is given a parent, finished as inflation would finish it, and bound to
 * table 5 before the stats arrive, so the subscription already exists when the data is pushed. The
 * test expects two rows, with the newest finished round first.
 */
package bbin.mobile.xbb.application.mvvm.views.commission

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
class BCSedieHistoryRvViewTest {

    /**
     * Runs io and main-thread Rx work inline on the test thread, so the adapter is already filled
     * when the assertions run.
     */
    @Before
    fun sameThread() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    /**
     * Restores the default schedulers so the trampoline handlers do not leak into later tests in
     * the same process.
     */
    @After
    fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * One history entry; a null count becomes JSONObject.NULL, which is how this test marks the
     * round still being dealt.
     */
    private fun disc(count: Int?, index: Int) =
        JSONObject().put("c", count ?: JSONObject.NULL).put("i", index).put("h", "h").put("s", "s")

    @Test
    fun discRoundsOfTheShoeAreListedNewestFirstWithoutTheCurrentOne() {
        val view = BCSedieHistoryRvView(RuntimeEnvironment.getApplication())
        // A parent layout lets the RecyclerView measure and lay out as it does in a screen.
        FrameLayout(view.context).addView(view)
        // As when the layout that holds it is inflated.
        android.view.View::class.java.getDeclaredMethod("onFinishInflate").apply { isAccessible = true }.invoke(view)
        val table = TableState2(5, GameType.Sedie)
        view.viewModel.loadHistory(table)

        // Rounds 1 and 2 have three and one red discs; round 3 is still being dealt.
        table.stats.onJsonArrayData(GameType.Sedie, true, JSONArray(listOf(disc(3, 0), disc(1, 1), disc(null, 2))))

        // The !! fails the test if finishing inflation or loading the history did not set an
        // adapter.
        val adapter = view.adapter!!
        assertEquals(2, adapter.itemCount)
        // The round being dealt is left out: of indexes 0, 1 and 2, only 0 and 1 become rows, and
        // the newest of these (index 1) sits at position 0.
        val holder = adapter.createViewHolder(view, 0)
        adapter.bindViewHolder(holder, 0)
        // The label is the zero-based index plus one, padded to three digits: index 1 gives "002".
        assertEquals("002", holder.itemView.findViewById<TextView>(R.id.index).text.toString())
    }
}

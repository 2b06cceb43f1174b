/*
 * Checks that a table carousel opens on the table it was entered with, that swiping moves the
 * shared current table and the game view to the next page, and that swiping is blocked while the
 * lobby is open. Rx schedulers are made synchronous and the `GameState` singleton is cleared
 * around each test, so the subjects read here start fresh. A `RecyclerView` with a
 * `TableSiteAdapter` binds row 0, whose `SiteViewHolder` exposes the pager under test.
 */
package app.hall

import app.room.liveCurrency
import activity.XBBActivity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.game.GameType
import app.roadmap.core.GameState
import app.roadmap.core.TableManager
import app.tabledata.TableData
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import platformUsecase.TableUseCase

@RunWith(RobolectricTestRunner::class)
class TableSiteAdapterTest {

    @Before
    fun setUp() {
        // Trampoline schedulers run I/O and main-thread Rx work inline on the test thread, so
        // emissions land before the next assertion.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // `GameState` is a singleton; clearing it here and again in `tearDown` keeps one test's
        // current table from leaking into another.
        GameState.clearInstance()
        liveCurrency()
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        GameState.clearInstance()
    }

    @Test
    fun aSiteOpensAtTheEnteredTableWithItsGameViewAndStopsSwipingWhileTheLobbyIsOpen() {
        val activity = Robolectric.buildActivity(XBBActivity::class.java).setup().get()
        // Three tables numbered 1 to 3. The adapter below is given 2, which matches the second
        // table, and the pager is expected to open at index 1.
        val tables = arrayListOf<TableData>(TableUseCase(1, GameType.DragonTiger), TableUseCase(2, GameType.DragonTiger), TableUseCase(3, GameType.DragonTiger))
        TableManager.instance.level.onNext(0)
        val sites = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = TableSiteAdapter(activity, activity, arrayListOf(tables), 2, GameType.DragonTiger)
        }
        // A fixed 1080 by 600 size gives the list room to lay out and bind row 0.
        activity.setContentView(sites, ViewGroup.LayoutParams(1080, 600))
        // Idling the main looper runs the pending layout and binding posted by `setContentView`.
        shadowOf(Looper.getMainLooper()).idle()

        val holder = sites.findViewHolderForAdapterPosition(0) as SiteViewHolder
        val pager = holder.controller!!.getPager()
        assertEquals(1, pager.currentItem)
        // A fake drag of -400 px moves the pager forward one page, from index 1 to index 2. The
        // third table should become current, and the game view should move under the view tagged
        // "V2".
        pager.beginFakeDrag()
        pager.fakeDragBy(-400f)
        pager.endFakeDrag()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(tables[2], GameState.instance.currentCase.value)
        assertEquals("V2", (XBBActivity.gameModel.gameView!!.parent as View).tag)

        // Opening the lobby must turn off user swiping. The flag is set back to false afterwards
        // so the shared subject is not left open.
        TableManager.instance.lobbyOpen.onNext(true)
        assertFalse(pager.isUserInputEnabled)
        TableManager.instance.lobbyOpen.onNext(false)
    }
}

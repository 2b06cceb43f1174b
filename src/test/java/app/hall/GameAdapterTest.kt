/*
 * Covers the hall's game page adapter and the tier tab adapter under Robolectric. The page test
 * enters a zenlarel table on the game state and pushes background, mask and icon drawables through
 * XBBActivity's shared subjects. It expects only the page whose table is that game to show them.
 * The tab tests rebind a recycled tab to another tier and swap in a list of the same size,
 * expecting the selected line and the new name. RxJava and RxAndroid run on trampolines, and the
 * game state is cleared around each test.
 */
package app.hall

import activity.XBBActivity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.live.model.TierInfo
import app.di.live.model.TierName
import app.game.GameType
import app.hall.filter.TabAdapter
import app.roadmap.core.GameState
import app.tabledata.TableData
import com.rd7.xbb_game.R
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class GameAdapterTest {

    /**
     * Builds a TableData from a dynamic proxy. Both type getters answer the given game, isReady
     * and isLoaded answer true, and any other call answers null, so no real table data is needed.
     */
    private fun table(type: GameType): TableData =
        Proxy.newProxyInstance(TableData::class.java.classLoader, arrayOf(TableData::class.java)) { _, method, _ ->
            when (method.name) {
                "getCurrentType", "getRealTableType" -> type
                "isReady", "isLoaded" -> true
                else -> null
            }
        } as TableData

    /**
     * Trampolines run io and main-thread work synchronously, so subject values reach bound views
     * before the assertions. Clearing the game state keeps a table from another test from being
     * current.
     */
    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        GameState.clearInstance()
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        GameState.clearInstance()
    }

    @Test
    fun pagesShowTheBackgroundMaskAndIconOnlyOfTheCurrentTablesGame() {
        // Table 7 is registered as zenlarel and entered, making it the current table.
        GameState.getInstance().tableOf(7, GameType.Zenlarel)
        GameState.getInstance().enter(7)
        val background = ColorDrawable(Color.RED)
        val mask = ColorDrawable(Color.BLACK)
        val icon = ColorDrawable(Color.BLUE)
        // These subjects are reached through the XBBActivity class, so values pushed here are seen
        // by any adapter bound afterwards in the same process.
        XBBActivity.gameBackground.onNext(background)
        XBBActivity.gameBackgroundMask.onNext(mask)
        XBBActivity.gameBackgroundIcon.onNext(icon)

        val context = RuntimeEnvironment.getApplication()
        val pages = arrayListOf(FragmentComponent(table(GameType.Zenlarel)), FragmentComponent(table(GameType.DragonTiger)))
        val adapter = GameAdapter(pages, context, GameType.Zenlarel)
        val parent = FrameLayout(context)
        // Position 0 holds the zenlarel page and position 1 the dragon tiger page. Each holder is
        // created and bound as a RecyclerView would do it.
        val same = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 0) }
        val other = adapter.onCreateViewHolder(parent, 1).also { adapter.onBindViewHolder(it, 1) }

        // assertSame checks identity, so the page must hold the very drawables pushed through the
        // subjects.
        assertSame(background, same.gameView.background)
        assertSame(mask, same.itemView.findViewById<ImageView>(R.id.mask).drawable)
        assertSame(icon, same.itemView.findViewById<ImageView>(R.id.icon).drawable)
        // The dragon tiger page gets neither the background nor the icon.
        assertNull(other.gameView.background)
        assertNull(other.itemView.findViewById<ImageView>(R.id.icon).drawable)
    }

    @Test
    fun aRecycledTierTabBoundToAnotherTierStillShowsWhenItIsSelected() {
        val tiers = arrayListOf(TierInfo(1), TierInfo(2))
        val adapter = TabAdapter(tiers)
        // A tab holder is created and bound to the first tier, as the list would do on first show.
        val tab = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0).also { adapter.onBindViewHolder(it, 0) }
        // the list recycles the tab and reuses it for the second tier, which is then selected
        adapter.onViewRecycled(tab)
        // Binding position 1 onto the recycled holder is what a scrolling list does when the tab
        // returns for another tier.
        adapter.onBindViewHolder(tab, 1)
        // The second argument, 2, matches the id of the second tier, and the tab now bound to that
        // tier must show as selected.
        adapter.updateItems(tiers, 2)
        assertEquals(View.VISIBLE, tab.itemView.findViewById<View>(R.id.tab1SelectedLine).visibility)
    }

    @Test
    fun aNewTierListOfTheSameSizeShowsInTheTabs() {
        val context = RuntimeEnvironment.getApplication()
        // All five TierName fields get the same text, so the tab shows the name whichever field it
        // reads.
        fun tier(id: Int, name: String) = TierInfo(id, tierName = TierName(name, name, name, name, name))
        val adapter = TabAdapter(arrayListOf(tier(1, "Live")))
        // A real RecyclerView with a linear layout manager creates the tabs itself instead of the
        // test building holders by hand.
        val strip = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        // A RecyclerView makes its child views only when measured and laid out. The strip is given
        // an exact size of 500 by 100 and laid out before and after the update.
        fun layOut() = strip.run { measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY)); layout(0, 0, 500, 100) }
        layOut()
        // The new list also has one tier, so the change cannot be seen from the item count alone.
        adapter.updateItems(arrayListOf(tier(2, "Sports")), 2)
        layOut()
        // The first child must show the new tier's name even though the list size stayed one.
        assertEquals("Sports", strip.getChildAt(0).findViewById<TextView>(R.id.tabContent).text.toString())
    }
}

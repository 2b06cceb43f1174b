/*
 * Tests the home list adapters against real storage and view models built from an `AppGraph`. The
 * first test stores a site config and default games, then checks that `CategoryAdapter` lists only
 * the configured casino games in config order, grouped into card-size rows. The other tests bind a
 * title row, and use `rowsShown` to put each adapter on screen, feed it successive lists and count
 * the laid-out rows.
 */
package app.home.activitypanel

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.game.layout.HomePanelType
import app.game.layout.LayoutHomePanel
import app.home.category.GameListAdapter
import app.ui.home.card.CardSize
import bbin.mobile.AppGraph
import bbin.mobile.data.api.home.config.ConfigData
import bbin.mobile.data.source.local.config.ConfigEntity
import bbin.mobile.data.source.local.defaultData.DefaultDataEntity
import bbin.mobile.data.source.local.lobby.ProductListEntity
import bbin.mobile.lobbyViewModels
import bbin.mobile.viewModels
import bbin.mobile.viewmodel.activity.MainViewModel
import bbin.mobile.viewmodel.ViewModelRule
import bbin.mobile.viewmodel.home.HomeCategoryViewModel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CategoryAdapterTest {
    @get:Rule val rule = ViewModelRule()

    @Test
    fun aCategoryPageListsTheSitesGamesInItsOrderAsCards() {
        val graph = AppGraph(RuntimeEnvironment.getApplication())
        // The config orders the CASINO category as 5, 3, 9, 7, 8, which differs from the numeric
        // order used when the defaults are stored.
        val config = Gson().fromJson("""{"order":{"CASINO":{"order":["5","3","9","7","8"]}},"orderList":["CASINO"]}""",
            ConfigData::class.java)
        // `blockingGet` waits for the insert, so the view model reads the config once it is
        // stored.
        graph.database.configDao().insertConfig(ConfigEntity("aio6", config)).blockingGet()
        // Game "66" is stored but absent from the config order, and the first assertion expects it
        // to be left out.
        graph.database.defaultDataDao().insertAll(listOf("3", "5", "7", "8", "9", "66").map { DefaultDataEntity(it) }).blockingGet()
        val page = graph.lobbyViewModels(null).getValue(HomeCategoryViewModel::class.java.name).get() as HomeCategoryViewModel
        val main = graph.viewModels(null).getValue(MainViewModel::class.java.name).get() as MainViewModel

        val adapter = CategoryAdapter(page, main)
        // `observeForever` needs no lifecycle owner. Each non-null emission replaces the adapter's
        // list, which is already filled by the next assertion.
        page.casinoDataList.observeForever { it?.let { games -> adapter.defaultDataList = games } }

        // the casino games in the site's order; five make one middle row and two pairs
        assertEquals(listOf("5", "3", "9", "7", "8"), adapter.defaultDataList.map { it.gameKind })
        // Five games fill three rows: one middle card, then two rows of two small cards (1 + 2 + 2
        // = 5).
        assertEquals(3, adapter.itemCount)
        assertEquals(listOf(CardSize.MIDDLE, CardSize.SMALL_TWO, CardSize.SMALL_TWO).map { it.ordinal },
            (0 until 3).map { adapter.getItemViewType(it) })
        // three or fewer are big cards, one a row
        adapter.defaultDataList = adapter.defaultDataList.take(2)
        assertEquals(listOf(CardSize.BIG.ordinal, CardSize.BIG.ordinal), (0 until adapter.itemCount).map { adapter.getItemViewType(it) })
    }

    /**
     * Each call builds a new `AppGraph` and asks it for a `MainViewModel`.
     */
    private fun main() = AppGraph(RuntimeEnvironment.getApplication()).viewModels(null)
        .getValue(MainViewModel::class.java.name).get() as MainViewModel

    /** A list on the screen showing [adapter]'s rows, and its row count after each of [sets] gives the adapter its list. */
    private fun <A : RecyclerView.Adapter<*>> rowsShown(adapter: A, vararg sets: A.() -> Unit): List<Int> {
        // `rowsShown` applies each setter in turn and idles the main looper so the update is laid
        // out. It then records `childCount`, which counts only the rows laid out on screen, not
        // the adapter's item count.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        return sets.map { set -> adapter.set(); shadowOf(Looper.getMainLooper()).idle(); list.childCount }
    }

    @Test
    fun aTitleRowShowsItsTabNameAsTitleOverItsSubtitle() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = ActivityPanelAdapter(main()).apply { panels = listOf(LayoutHomePanel(HomePanelType.TITLE.ordinal, "SPORT", listOf())) }
        // The holder is created for the TITLE view type and bound to position 0, the single panel
        // set above.
        val holder = adapter.onCreateViewHolder(FrameLayout(context), HomePanelType.TITLE.ordinal).also { adapter.onBindViewHolder(it, 0) }
        (holder as ActivityPanelAdapter.TitleItemViewHolder).binding.executePendingBindings()
        // the layout's first text is the title, the second the subtitle under it
        val texts = (holder.itemView as ViewGroup).getChildAt(0) as ViewGroup
        // The key "SPORT" is expected to show the label "Sports" and its subtitle, not the raw
        // key.
        assertEquals(listOf("Sports", "Bet on matches worldwide"), (0 until texts.childCount).map { (texts.getChildAt(it) as TextView).text.toString() })
    }

    @Test
    fun homeListsGivenAListOfAnotherLengthShowThatManyRows() {
        // a title row fills the list's height, so one shows at a time
        fun title(category: String) = LayoutHomePanel(HomePanelType.TITLE.ordinal, category, listOf())
        // Each title row fills the screen, so the count stays at 1 for three titles, then one,
        // then three again.
        assertEquals(listOf(1, 1, 1), rowsShown(ActivityPanelAdapter(main()), { panels = listOf(title("SPORT"), title("CASINO"), title("VIDEO")) },
            { panels = listOf(title("CHESS")) }, { panels = listOf(title("SPORT"), title("CASINO"), title("VIDEO")) }))
        fun fishing(kind: String) = ProductListEntity("t", "d", "g$kind", kind, null, null, "hall", null, null, "fishing")
        // Fishing lists of 1, 3, 2 and 0 games are expected to show exactly that many rows,
        // including an empty list.
        assertEquals(listOf(1, 3, 2, 0), rowsShown(GameListAdapter(main()), { setGames(listOf(fishing("38"))) },
            { setGames(listOf("38", "39", "40").map { fishing(it) }) }, { setGames(listOf("38", "39").map { fishing(it) }) }, { setGames(listOf()) }))
        val page = AppGraph(RuntimeEnvironment.getApplication()).lobbyViewModels(null).getValue(HomeCategoryViewModel::class.java.name).get() as HomeCategoryViewModel
        // Three and then two category games give three and then two big-card rows.
        assertEquals(listOf(3, 2), rowsShown(CategoryAdapter(page, main()), { defaultDataList = listOf("5", "3", "9").map { DefaultDataEntity(it) } },
            { defaultDataList = listOf("5", "3").map { DefaultDataEntity(it) } }))
    }
}

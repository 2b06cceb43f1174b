package app.home.activitypanel

import app.ui.home.card.CardSize
import bbin.mobile.AppGraph
import bbin.mobile.data.api.home.config.ConfigData
import bbin.mobile.data.source.local.config.ConfigEntity
import bbin.mobile.data.source.local.defaultData.DefaultDataEntity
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CategoryAdapterTest {
    @get:Rule val rule = ViewModelRule()

    @Test
    fun aCategoryPageListsTheSitesGamesInItsOrderAsCards() {
        val graph = AppGraph(RuntimeEnvironment.getApplication())
        val config = Gson().fromJson("""{"order":{"CASINO":{"order":["5","3","9","7","8"]}},"orderList":["CASINO"]}""",
            ConfigData::class.java)
        graph.database.configDao().insertConfig(ConfigEntity("aio6", config)).blockingGet()
        graph.database.defaultDataDao().insertAll(listOf("3", "5", "7", "8", "9", "66").map { DefaultDataEntity(it) }).blockingGet()
        val page = graph.lobbyViewModels(null).getValue(HomeCategoryViewModel::class.java.name).get() as HomeCategoryViewModel
        val main = graph.viewModels(null).getValue(MainViewModel::class.java.name).get() as MainViewModel

        val adapter = CategoryAdapter(page, main)
        page.casinoDataList.observeForever { it?.let { games -> adapter.defaultDataList = games } }

        // the casino games in the site's order; five make one middle row and two pairs
        assertEquals(listOf("5", "3", "9", "7", "8"), adapter.defaultDataList.map { it.gameKind })
        assertEquals(3, adapter.itemCount)
        assertEquals(listOf(CardSize.MIDDLE, CardSize.SMALL_TWO, CardSize.SMALL_TWO).map { it.ordinal },
            (0 until 3).map { adapter.getItemViewType(it) })
        // three or fewer are big cards, one a row
        adapter.defaultDataList = adapter.defaultDataList.take(2)
        assertEquals(listOf(CardSize.BIG.ordinal, CardSize.BIG.ordinal), (0 until adapter.itemCount).map { adapter.getItemViewType(it) })
    }
}

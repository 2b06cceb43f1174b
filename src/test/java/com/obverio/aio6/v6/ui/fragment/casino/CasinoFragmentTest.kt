/*
 * Checks the casino lobby in two ways, both reading the app's dependency graph from the
 * Robolectric application. The first test serves the menu and activity endpoints from a LocalApi
 * and seeds the database with the site's config and the kind's category order. It then opens the
 * casino destination for game kind 3 and polls until the tab bar holds both categories, before
 * checking tab order, sub-tabs, search box and side list. The second test uses a CasinoPresenter
 * as the adapter of a RecyclerView on a plain activity. It checks that the row count follows each
 * new games list.
 */
package com.obverio.aio6.v6.ui.fragment.casino

import bbin.mobile.openDestination
import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.casino.game.CasinoPresenter
import androidx.core.os.bundleOf
import app.LocalApi
import app.common.AppExtraKey
import app.di.AppConfig
import bbin.mobile.AppComponent
import bbin.mobile.MyHiltApplication
import bbin.mobile.data.source.local.casinosort.CasinoOrderEntity
import bbin.mobile.data.api.home.config.ConfigData
import bbin.mobile.data.source.local.config.ConfigEntity
import bbin.mobile.data.source.local.recommend.RecommendEntity
import bbin.mobile.viewModels
import bbin.mobile.viewmodel.activity.MainViewModel
import com.google.gson.Gson
import com.game6.`in`.r1.R
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CasinoFragmentTest {

    @Test
    fun theCasinoDestinationShowsTheKindsCategoriesAsTabsAndTheAllTabHasTheSearchBox() {
        // Each path maps to a canned status 000 answer; All lists two games and Hot one, matching
        // the rows stored below.
        LocalApi(mapOf(
            "/elibomApi/WebService/AIO6/GameManage/GetCasinoMenu" to """{"status":"000","data":{"order":[
                {"uid":"1","id":"84","categoryName":"All","sort":"2","games":"3001,3002","num":2},
                {"uid":"2","id":"2","categoryName":"Hot","sort":"1","games":"3001","num":1}]}}""",
            "/elibomApi/WebService/AIO6/GameManage/GetAllActivity" to """{"status":"000","data":{"group":[]}}""",
        )).use { api ->
            AppConfig.baseUrl = "${api.url}/"
            // The rows inserted below go into this graph's database, the one the opened page
            // reads.
            val graph = ((RuntimeEnvironment.getApplication() as MyHiltApplication).generatedComponent() as AppComponent).graph()
            // the site's order and the kind's categories as the app keeps them from earlier visits
            graph.database.configDao().insertConfig(ConfigEntity(AppConfig.getSeparator(), Gson().fromJson(
                """{"order":{"CASINO":{"order":["3","5"]},"CHESS":["66"]},"orderList":["CASINO","CHESS"]}""", ConfigData::class.java))).blockingGet()
            // Same uid, id, name, sort and games as the served menu, stored for kind 3 under the
            // same separator value as the config row.
            graph.database.casinoOrderDao().insertCasinoOrderList(listOf(
                CasinoOrderEntity("1", AppConfig.getSeparator(), "3", "84", "All", "2", "3001,3002", 2),
                CasinoOrderEntity("2", AppConfig.getSeparator(), "3", "2", "Hot", "1", "3001", 1))).blockingGet()
            // The URL manager's global domain goes to the local server too, alongside baseUrl set
            // above.
            RetrofitUrlManager.getInstance().setGlobalDomain(api.url)
            // the graph's casino destination for game kind 3, as a home category opens it
            val host = openDestination(R.id.casinoFragment, bundleOf(AppExtraKey.GameKind.name to "3"))
            shadowOf(Looper.getMainLooper()).idle()
            // The casino page is the nav host's first child fragment.
            val page = host.childFragmentManager.fragments.first() as CasinoFragment
            val tabs = page.viewDataBinding.lobbyFilterTab
            // Polls up to 100 times, each round a 30 ms real sleep and 50 ms of looper time, until
            // two tabs exist. return@repeat only ends the current round, so once done the later
            // rounds just recheck; a timeout shows up in the assertions below.
            repeat(100) {
                if (tabs.tabCount == 2) return@repeat
                Thread.sleep(30)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }

            assertEquals(listOf("All", "Hot"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
            // the hot tab comes first by the lobby's tab order; it has no sub-tabs
            assertEquals("2", page.currentTab)
            assertEquals(View.GONE, page.viewDataBinding.lobbyAllFilterTab.visibility)
            // the "all" tab shows its sub-tabs (two categories) and the search box
            tabs.getTabAt(0)!!.select()
            assertEquals("84", page.currentTab)
            assertEquals(View.VISIBLE, page.viewDataBinding.lobbyAllFilterTab.visibility)
            assertEquals(View.VISIBLE, page.viewDataBinding.layoutSearch.visibility)
            // the side list holds the site's casino kinds
            assertEquals(2, page.viewDataBinding.rvLobbyCategory.adapter!!.itemCount)
        }
    }

    @Test
    fun theCarouselShowsAsManyGamesAsItsNewListHolds() {
        val graph = ((RuntimeEnvironment.getApplication() as MyHiltApplication).generatedComponent() as AppComponent).graph()
        // The presenter gets the MainViewModel looked up from the graph's view model map by class
        // name.
        val carousel = CasinoPresenter(graph.viewModels(null).getValue(MainViewModel::class.java.name).get() as MainViewModel)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); adapter = carousel }
        activity.setContentView(list)
        // Only the type and appName vary, so each game differs by its type string alone.
        fun game(type: String) = RecommendEntity("s", "t", null, null, "5", null, null, type, null, appName = type)
        // three recommended games, then two
        assertEquals(listOf(3, 2), listOf(listOf("1", "2", "3"), listOf("1", "2")).map { types ->
            carousel.games = types.map { game(it) }
            // Idling lets the RecyclerView lay out the new list before its child views are
            // counted; 3 then 2 shows a shorter list also removes rows.
            shadowOf(Looper.getMainLooper()).idle()
            list.childCount
        })
    }
}

/*
 * Attaches the home fragment to a Robolectric host activity over the app's own database, which is
 * written through its DAOs before the fragment starts. The main looper is then idled so views and
 * data are in place. The first test checks that the tabs follow the config's order list, that a
 * checked tab moves the pager, and that tab and page stay matched after the config is stored
 * again. The second taps a banner and reads the tab the main view model selects.
 */
package ui.fragment.home

import bbin.mobile.HostActivity
import android.os.Looper
import android.widget.RadioButton
import androidx.core.view.children
import app.common.NavigationPage
import app.home.activitypanel.CategoryFragment
import app.home.activitypanel.HomePanelFragment
import bbin.mobile.AppComponent
import bbin.mobile.MyHiltApplication
import bbin.mobile.fingerTap
import bbin.mobile.data.api.home.config.ConfigData
import bbin.mobile.data.source.local.banner.BannerEntity
import bbin.mobile.data.source.local.config.ConfigEntity
import bbin.mobile.data.source.local.defaultData.DefaultDataEntity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeFragmentHolderTest {

    /**
     * Runs pending main-looper tasks so posted view and data work lands before each assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theHomeTabsFollowTheSiteOrderAndEachTabHasItsPage() {
        val graph = ((RuntimeEnvironment.getApplication() as MyHiltApplication).generatedComponent() as AppComponent).graph()
        // orderList puts CASINO before CHESS, shown after Hot as Casino then Cards; CASINO itself
        // orders kinds 5 then 3.
        val config = Gson().fromJson("""{"order":{"CASINO":{"order":["5","3"]},"CHESS":["66"]},"orderList":["CASINO","CHESS"]}""",
            ConfigData::class.java)
        graph.database.configDao().insertConfig(ConfigEntity("aio6", config)).blockingGet()
        // Default data is inserted as 3, 5, 66, so the 5, 3 order asserted for the casino page
        // must come from the config, not from insertion.
        graph.database.defaultDataDao().insertAll(listOf("3", "5", "66").map { DefaultDataEntity(it) }).blockingGet()

        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val holder = HomeFragmentHolder.newInstance()
        // commitNow attaches the fragment synchronously, before idle() flushes what it posts.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, holder).commitNow()
        idle()

        // the promotions tab first, then the site's categories, each with its page
        val tabs = holder.binding.tabGroup.children.map { (it as RadioButton).text.toString() }.toList()
        assertEquals(listOf("Hot", "Casino", "Cards"), tabs)
        (holder.binding.tabGroup.getChildAt(1) as RadioButton).isChecked = true
        idle()
        assertEquals(1, holder.binding.pageViewPager.currentItem)
        val pages = holder.childFragmentManager.fragments
        // Page 0 is the promotions panel behind the Hot tab.
        assertEquals(HomePanelFragment::class.java, pages[0].javaClass)
        // the casino page lists the casino games in the site's order
        val casino = pages.filterIsInstance<CategoryFragment>().first()
        assertEquals(listOf("5", "3"), casino.adapter.defaultDataList.map { it.gameKind })

        // the config stored again builds the tabs anew: the chosen tab and the page shown stay together
        val pager = holder.binding.pageViewPager.adapter
        // Storing the same config again is expected to give the pager a new adapter.
        graph.database.configDao().insertConfig(ConfigEntity("aio6", config)).blockingGet()
        // Waits up to 100 rounds of 20 ms, about two seconds, for the adapter to change, idling
        // the looper each round so posted work can run.
        repeat(100) { if (holder.binding.pageViewPager.adapter === pager) { Thread.sleep(20); idle() } }
        assertEquals(1 to true, holder.binding.pageViewPager.currentItem to (holder.binding.tabGroup.getChildAt(1) as RadioButton).isChecked)
    }

    @Test
    fun aTappedBannerRoutesTheBannerItShows() {
        val graph = ((RuntimeEnvironment.getApplication() as MyHiltApplication).generatedComponent() as AppComponent).graph()
        graph.database.configDao().insertConfig(ConfigEntity("aio6", ConfigData(ConfigData.Order()))).blockingGet()
        // Banner 0 has no image URL; banner 1 has one, plus the mcenter target.
        graph.database.bannerDao().insertBanner(listOf(
            BannerEntity("0", "No picture", "aio6", null, null, null, null, null, "home", null, null),
            BannerEntity("1", "Member", "aio6", null, null, "http://127.0.0.1/1.png", null, null, "mcenter", null, null),
        )).blockingGet()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val holder = HomeFragmentHolder.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, holder).commitNow()
        idle()

        // the only banner shown is the member one: a finger on it opens the member centre
        holder.binding.bannerView.fingerTap()
        // The selected tab is compared by ordinal with the member centre page.
        assertEquals(NavigationPage.Mcenter.ordinal, holder.mainViewModel.selectedTab.value?.peekContent())
    }
}

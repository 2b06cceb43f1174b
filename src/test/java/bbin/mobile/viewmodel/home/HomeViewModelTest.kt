/*
 * Drives HomeViewModel over a real HomeRepositoryImpl backed by an in-memory Room database, a
 * "home" preferences file and a local HTTP server. The session answers that the user is logged in,
 * has no stored login info and is loading. The first test stores the server's config and custom
 * menu, then refreshes and reads the tab order, marquee speed, middle menu and login request. The
 * second test sets a VIP countdown and shows that its event stays unset while the alerting notice
 * is shown, then fires once notices are disabled.
 */
package bbin.mobile.viewmodel.home

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import app.LocalApi
import app.balance.BalanceUseCase
import app.common.CurrencyHelper
import app.home.menu.MenuProvider
import app.home.repository.HomeRepositoryImpl
import app.login2.LoginFlagSource
import app.sessionOf
import bbin.mobile.data.api.home.VipCountdownResponse
import bbin.mobile.data.source.local.AppDatabase
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.session.GetConfigUseCase
import bbin.mobile.viewmodel.ViewModelRule
import bbin.mobile.viewmodel.fake
import core.app.domain.config.RefreshNewsUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    @get:Rule val rule = ViewModelRule()

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Main-thread queries are allowed because the repository's DAO calls run on the test thread;
     * close() shuts the database after each test.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val prefs = SharedPreferenceDataSource(context.getSharedPreferences("home", 0))
    private val login = sessionOf("u1", "s1", "6", "getUserLoginInfoByIDDirectly" to null, "isLoggedIn" to true,
        "getLoadingState" to MutableLiveData(true))

    @After
    fun close() = db.close()

    /**
     * Attaches an empty observer so the LiveData becomes active, idles the main looper so that
     * posted values land, then reads the value.
     */
    private fun <T> LiveData<T>.now(): T? {
        observeForever { }
        shadowOf(Looper.getMainLooper()).idle()
        return value
    }

    /**
     * The repository gets every DAO from the same in-memory database, so what one sync stores, the
     * view model reads back.
     */
    private fun home(server: LocalApi) = HomeRepositoryImpl(context, server.api(), login, db.bannerDao(), db.configDao(),
        db.newsDao(), db.linkDao(), db.lobbyTypeDao(), db.activityLabelDao(), db.defaultDataImgDao(), prefs)

    private fun homeViewModel(home: HomeRepositoryImpl) = HomeViewModel(GetConfigUseCase(home), RefreshNewsUseCase(login, home), home,
        MenuProvider(context, home, login, prefs), LoginFlagSource(login),
        BalanceUseCase(login, fake("observeBalancesLive" to MutableLiveData<Any>())), CurrencyHelper(context, prefs), prefs)

    @Test
    fun theHomeTabsAndMiddleMenuComeFromTheServer() = LocalApi(mapOf(
        "/elibomApi/WebService/AIO6/AIOApp/GetConfig" to """{"order":{"CASINO":{"order":["5"]},"CHESS":["66"],"LOTTERY":[],"SPORT":[],
            "VIDEO":{"order":[]}},"orderList":["CASINO","CHESS"],"marqueeSpeed":300}""",
        "/elibomApi/WebService/AIO6/UserManage/CustomMenu" to """{"footerMenu":[],"sideMenu":[],
            "middleMenu":[{"isCustom":"N","item":"deposit","link":"/m/deposit","title":"Deposit"}]}""",
    )).use { server ->
        val home = home(server)
        val vm = homeViewModel(home)
        // blockingFirst waits until the config and the menu are stored, so postRefresh reads the
        // server's data rather than an empty database.
        home.syncConfig("s1").blockingFirst()
        home.fetchCustomMenu().blockingFirst()
        vm.postRefresh()

        // the promotions tab comes first, then the site's categories in its order
        assertEquals(listOf("PROMOTE", "CASINO", "CHESS"), vm.menuOrder.now())
        // The speed 300 comes straight from marqueeSpeed in the GetConfig answer.
        assertEquals(300, vm.marqueeSpeedLive.now()!!.peekContent())
        assertEquals(listOf("deposit"), vm.middleMenus.value!!.map { it.item })
        assertEquals(true, vm.loginRequest.now()!!.peekContent())
    }

    @Test
    fun anAlertingNoticeWaitsWhileAnotherPageIsOverTheHomeScreen() = LocalApi(mapOf(
        "/elibomApi/WebService/AIO6/UserManage/PopNotice" to """{"isAlert":"Y","text":"","title":"News","content":[{"title":"a","content":"b"}]}""",
    )).use { server ->
        val vm = homeViewModel(home(server))
        // A countdown value is present, so the countdown event has something to report once the
        // notice no longer holds it back.
        vm.vipCountdown.value = VipCountdownResponse()
        val countdown = vm.vipCountdownEvent.apply { observeForever { } }

        vm.loadNotice()
        assertEquals("News", vm.noticeEvent.value!!.peekContent().title)
        assertEquals(false, vm.noticeDismissedLive.value!!.peekContent())
        assertNull(countdown.value)

        // With notices disabled, loading again still sends a second PopNotice request, but this
        // time the countdown event fires with Unit instead of waiting.
        vm.noticeEnabled.value = false
        vm.loadNotice()
        assertEquals(2, server.requests.count { it.path.contains("PopNotice") })
        assertEquals(Unit, countdown.value!!.peekContent())
    }
}

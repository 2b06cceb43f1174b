/*
 * Builds CasinoViewModel over a real LobbyRepositoryImpl that talks to a LocalApi and stores into
 * an in-memory Room database. Login and home are fakes, so no default data ever arrives and all
 * menus are empty. The test fetches and then loads the casino orders for game kind 5. It checks
 * that the category list keeps the server's order and groups its games. It also checks that the
 * sub-tabs are ordered by sort number and shown.
 */
package bbin.mobile.viewmodel.casino

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import app.LocalApi
import app.balance.BalanceUseCase
import app.common.CurrencyHelper
import app.core.domain.activity.ActivityListByGameKindUseCase
import app.core.domain.activity.AllActivityListUseCase
import app.core.domain.lobby.order.GetCasinoOrderUseCase
import app.di2.ObjectFactory
import app.home.repository.HomeInteractor
import app.lobby.LobbyRepositoryImpl
import app.lobby2.BBActivityUseCase
import app.lobby2.GameKindsUseCase
import app.lobby2.UserIdUseCase
import app.lobby3.CarouselRecommendSource
import app.lobby3.LobbyIdBySession
import app.sessionOf
import bbin.mobile.data.source.local.AppDatabase
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.lobby.LobbyProductLoader
import bbin.mobile.lobby.order.CasinoOrderLoader
import bbin.mobile.session.GetConfigUseCase
import bbin.mobile.viewmodel.ViewModelRule
import bbin.mobile.viewmodel.fake
import io.reactivex.Observable
import lobby.live.ProductListLoader
import lobby.live.ProductListStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CasinoViewModelTest {
    @get:Rule val rule = ViewModelRule()

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Main-thread queries are allowed because the rule runs all repository work on the test
     * thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val prefs = SharedPreferenceDataSource(context.getSharedPreferences("casino", 0))

    @After
    fun close() = db.close()

    /**
     * getDefaultData never emits, and isLoggedIn is false.
     */
    private fun casino(server: LocalApi): CasinoViewModel {
        val login = sessionOf("u1", "s1", "6", "getDefaultData" to Observable.never<Any>(), "getUserLoginInfoByIDDirectly" to null,
            "isLoggedIn" to false, "getLoadingState" to MutableLiveData(true))
        // Every config and image LiveData starts empty, and every menu list is empty.
        val home: HomeInteractor = fake("getConfig" to MutableLiveData<Any>(), "getDefaultDataImgList" to MutableLiveData<Any>(),
            "getMiddleMenus" to emptyList<Any>(), "getFooterMenus" to emptyList<Any>(), "getSideMenus" to emptyList<Any>())
        val lobby = LobbyRepositoryImpl(server.api(), db.productListDao(), db.casinoCategoryDao(), db.independentDao(),
            db.recommendDao(), db.casinoOrderDao(), db.recentlyPlayedDao(), db.activityDao(), db.bbActivityDao(), prefs,
            db.preActivityDao())
        return CasinoViewModel(context, ProductListLoader(login, lobby), LobbyIdBySession(login, lobby), CarouselRecommendSource(lobby),
            CasinoOrderLoader(login, lobby), GetCasinoOrderUseCase(lobby), LobbyProductLoader(lobby, home, login),
            GetConfigUseCase(home), GameKindsUseCase(login, lobby, home), ActivityListByGameKindUseCase(lobby),
            UserIdUseCase(login, lobby), BBActivityUseCase(lobby, home), AllActivityListUseCase(server.api(), login, home), ProductListStore(lobby),
            ObjectFactory.createGetDefaultDataUseCase(login), ObjectFactory.createGetDefaultDataImgListUseCase(home),
            ObjectFactory.createUserSessionStore(login), BalanceUseCase(login, fake("observeBalancesLive" to MutableLiveData<Any>())),
            CurrencyHelper(context, prefs), ObjectFactory.createMenuProvider(context, home, login, prefs), prefs)
    }

    @Test
    fun theLobbysCategoryTabsComeFromTheServersMenu() = LocalApi(mapOf(
        "/elibomApi/WebService/AIO6/GameManage/GetCasinoMenu" to """{"order":[
            {"uid":"1","id":"84","categoryName":"All","sort":"2","games":"5001,5002@5003","num":3},
            {"uid":"2","id":"2","categoryName":"Hot","sort":"1","games":"5001","num":1}]}""",
    )).use { server ->
        val vm = casino(server)
        // The fetch requests the menu for kind 5, as the last assertion checks, and the load then
        // fills the order LiveData that the assertions read.
        vm.fetchCasinoOrdersByKind("5")
        vm.loadCasinoOrders("5")
        // The category list keeps the order the server sent, with All before Hot.
        assertEquals(listOf("84" to "All", "2" to "Hot"), vm.getCasinoOrderListView().value!!.map { it.id to it.categoryName })
        // The games string "5001,5002@5003" is split on @ into groups and then on commas, giving
        // [[5001, 5002], [5003]].
        assertEquals(listOf(listOf("5001", "5002"), listOf("5003")), vm.getCasinoOrderListView().value!![0].games)
        // the sub-tabs follow the categories' sort numbers, shown as there are two
        assertEquals(listOf("2", "84"), vm.getCasinoOrders().value!!.map { it.id })
        assertEquals(View.VISIBLE, vm.getSubTabVisibility().value!!.peekContent())
        assert(server.requests.any { it.path.startsWith("/elibomApi/WebService/AIO6/GameManage/GetCasinoMenu?gameKind=5") })
    }
}

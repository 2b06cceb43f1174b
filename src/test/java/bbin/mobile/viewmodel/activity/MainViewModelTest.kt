/*
 * Exercises MainViewModel with real home, login-session and Room classes over an in-memory
 * database and a LocalApi. Each fake answers only the methods these paths call, and unused() fills
 * the other dependencies. The first test runs loadData and checks the order of server requests,
 * the persisted config, the default-data shortcuts and names, and how lobbies are routed. The
 * second feeds wrapped errors into the global Rx error handler and checks which LiveData each
 * error reaches.
 */
package bbin.mobile.viewmodel.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.LocalApi
import app.common.ShortcutRoute
import app.deposit.FreeTransferWalletUseCase
import app.game.launcher.GameLauncher
import app.home.menu.MenuProvider
import app.home.menu.RefreshLinkUseCase
import app.home.repository.HomeRepositoryImpl
import app.login.LoginRepository
import app.login2.*
import app.member.usecase.CommonInfoLiveDataUseCase
import app.member.usecase.GameConfigUseCase
import app.member.usecase.GameUrlLoader
import app.member.usecase.MemberUrlUseCase
import app.member.usecase.MemberUseCase
import app.member.usecase.SessionStateUseCase
import app.navigation.NavigationTarget
import app.push.usecase.PushInnerUseCase
import app.register.check.DomainReachabilityChecker
import app.resource.StringResolver
import app.sessionOf
import app.unused
import bbin.mobile.data.api.login.UserData
import bbin.mobile.data.source.local.AppDatabase
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.data.source.local.defaultData.DefaultDataEntity
import bbin.mobile.lobby.warmup.CategoryRepository
import bbin.mobile.onlineservice.OnlineServiceLoader
import bbin.mobile.session.GetConfigUseCase
import bbin.mobile.session.GetNaviWithConfigUseCase
import bbin.mobile.session.SessionConfigSyncer
import bbin.mobile.viewmodel.ViewModelRule
import bbin.mobile.viewmodel.fake
import com.game6.`in`.r1.R
import core.app.domain.config.RefreshNewsUseCase
import io.reactivex.Observable
import io.reactivex.exceptions.CompositeException
import io.reactivex.plugins.RxJavaPlugins
import bbin.mobile.data.api.retrofit.WrapperResponse
import bbin.mobile.extension.exception.APIException
import bbin.mobile.extension.exception.MaintainException
import io.reactivex.Single
import lobby.live.ProductListStore
import lobby.recent.GameImageLoader
import lobby.recent.RecentlyPlayedRecorder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import app.balance.BalanceUseCase as GetBalanceUseCase
import app.balance.BalanceIdUseCase as RefreshBalanceUseCase

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    @get:Rule val rule = ViewModelRule()

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Main-thread queries are allowed because the rule runs all database work on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val prefs = SharedPreferenceDataSource(context.getSharedPreferences("main", 0))

    @After
    fun close() = db.close()

    /**
     * The config lists lobbies 5 and 76 under CASINO and lobby 66 under CHESS. Lobby 99 appears
     * nowhere, which the lobby-status check later relies on.
     */
    private val config = """{"order":{"CASINO":{"order":["5","76"]},"CHESS":["66"],"LOTTERY":[],"SPORT":[],"VIDEO":{"order":[]}},
        "server":"s","orderList":[],"marqueeSpeed":1}"""
    /**
     * This is the default data that loadData takes in. Lobby 5 carries the shortcut list
     * "m_casino,casino" and the name Casino.
     */
    private val games = listOf(
        DefaultDataEntity("5", nameEn = "Casino", nameCn = "Casino", open_method = "1", img = emptyList(), shortcut = "m_casino,casino"),
        DefaultDataEntity("66", nameEn = "Chess", nameCn = "Chess", open_method = "3", img = emptyList()))

    /**
     * Builds a HomeRepositoryImpl whose news and link stores are fakes that accept any insert,
     * then passes it, the given login and the shared prefs and database into every use case the
     * view model needs.
     */
    private fun main(server: LocalApi, login: LoginRepository): MainViewModel {
        val home = HomeRepositoryImpl(context, server.api(), login, unused(), db.configDao(),
            fake("deleteNews" to { _: Any? -> Unit }, "insertNews" to { _: Any? -> Single.just(listOf(1L)) }),
            fake("insertLink" to { _: Any? -> Single.just(1L) }), unused(), unused(),
            fake("getDefaultDataImgListDirectly" to emptyList<Any>()), prefs)
        val member = fake<app.member.MemberInteractor>("fetchMemberUrls" to Observable.empty<Any>(),
            "getMemberUrlInfoCount" to Observable.just(1L))
        return MainViewModel(context, SessionConfigSyncer(home, login), LoginUserIdLoader(login), RefreshNewsUseCase(login, home),
            MemberUrlUseCase(member), GameConfigUseCase(login, member), GameLauncher(context, login, unused(), unused()),
            GetNaviWithConfigUseCase(login, home), LoginFlagSource(login), LogoutUseCase(login),
            RecentlyPlayedRecorder(unused(), login), GetBalanceUseCase(login, unused()), RefreshBalanceUseCase(login, unused()),
            GameUrlLoader(login, member), RefreshLinkUseCase(home), SessionStateUseCase(login), OnlineServiceLoader(login, unused()),
            FreeTransferWalletUseCase(login, unused()), prefs, UserLoginEntityLoader(login), GetConfigUseCase(home),
            UserSessionStore(login), GetDefaultDataUseCase(login), GetDefaultDataImgListUseCase(home), ProductListStore(unused()),
            PushInnerUseCase(login, unused()), MemberUseCase(login, member), CategoryRepository(unused()), DomainValidator(unused()),
            MenuProvider(context, home, login, prefs), CommonInfoLiveDataUseCase(login, member), StringResolver(context),
            DomainReachabilityChecker(unused(), login, prefs), GameImageLoader(login, unused()), SavedStateHandle())
    }

    @Test
    fun theStartLoadsConfigNewsAndGamesAndOpensAConfiguredLobby() = LocalApi(mapOf(
        "/elibomApi/WebService/AIO6/AIOApp/GetConfig" to config,
        "/elibomApi/WebService/AIO6/GameManage/GetMarquee" to """{"messageData":[{"contents":"Welcome"}]}""",
    )).use { server ->
        val login = sessionOf("u1", "s1", "6",
            "getLoadingState" to MutableLiveData(true),
            "insertDefaultDataList" to Single.just(listOf(1L, 2L)),
            "getDefaultData" to Observable.just(games),
            "getDefaultDataDirectly" to games,
            "getUserDataLive" to MutableLiveData(UserData("player1", "", true).apply { state = "N" }),
            "getUserLoginInfoByIDDirectly" to null)
        val vm = main(server, login)
        // Under the rule, loadData finishes its requests before it returns, so they can be
        // asserted directly.
        vm.loadData()

        // the session's config is fetched and kept; then news and the easy link follow with the session
        assertEquals(listOf("/elibomApi/WebService/AIO6/AIOApp/GetConfig", "/elibomApi/WebService/AIO6/GameManage/GetMarquee",
            "/elibomApi/WebService/AIO6/AIOApp/EntraceEasyLink"), server.requests.map { it.path.substringBefore('?') })
        // The config request carries the session id in its query string.
        assertTrue(server.requests[0].path.contains("sid=s1"))
        assertEquals("u1" to "s1", server.requests[1].let { it.userId to it.sid })
        // A fresh GetConfigUseCase over the same config DAO reads the config back, which proves it
        // was stored. It yields the CASINO order followed by CHESS: 5, 76, 66.
        assertEquals(listOf("5", "76", "66"), GetConfigUseCase(HomeRepositoryImpl(context, unused(), login, unused(),
            db.configDao(), unused(), unused(), unused(), unused(), unused(), prefs)).getConfig()!!.configData.order.let {
            it.CASINO.order + it.CHESS })
        // the default data's shortcuts and names are taken in
        assertEquals("5", ShortcutRoute.lookupCache("casino"))
        // Lobby names come from the default data, not from the config.
        assertEquals("Casino", vm.getGameKindName("5"))

        // a lobby the config lists opens its screen; one it does not list warns
        vm.checkLobbyStatus("5")
        // peekContent reads the navigation event without consuming it.
        val target = vm.navigation.value!!.peekContent() as NavigationTarget.NavigateFragment
        assertEquals(R.id.casinoFragment, target.naviAction.resId)
        assertEquals("5", target.naviAction.bundle!!.getString("lobbyId"))
        // Lobby 99 is not listed in the config, so it produces the warning instead of navigation.
        vm.checkLobbyStatus("99")
        assertEquals(context.getString(R.string.check_lobby_status), vm.warningLiveData.value!!["content"])
    }

    /**
     * Each status, error code and code triple is wrapped in a CompositeException, as an Rx stream
     * error would be.
     */
    @Test
    fun errorsFromAnyStreamBecomeALogoutADialogOrAnAlert() = LocalApi(emptyMap()).use { server ->
        val login = sessionOf("u1", "s1", "6", "getLoadingState" to MutableLiveData(true),
            "getUserLoginInfoByIDDirectly" to null, "clearSession" to Unit, "clearUserData" to Unit)
        val vm = main(server, login)
        fun api(status: String, errorCode: String, code: String) =
            APIException(WrapperResponse(status, errorCode, code, "msg", Any(), "1"))
        // This is read after the view model is built, so it is whatever handler is installed at
        // that point. The assertions show that errors fed to it reach the view model.
        val handler = RxJavaPlugins.getErrorHandler()!!

        // The status 504 with error code 02 and code 168210 leads to a forced logout.
        handler.accept(CompositeException(api("504", "02", "168210")))
        assertTrue(vm.forceLogout.value != null)
        handler.accept(CompositeException(api("502", "01", "")))  // a code the screens leave to a dialog
        // The dialog's code joins the status and the error code: "502" + "01" = "50201".
        assertEquals("50201", vm.dialogError.value!!.aioErrorCode)
        handler.accept(CompositeException(api("500", "99", "7")))
        // The same joining gives "500" + "99" = "50099" for the alert's error code.
        assertEquals("50099", vm.errorInfo.value!!.errorCode)
        handler.accept(CompositeException(MaintainException.create("5", "Closed\\nsoon", "From 10:00", "EST from 22:00")))
        // The escaped \n sequences in the message become real line breaks, and each of the
        // message's parts starts on its own line.
        assertEquals("\nClosed\nsoon\nFrom 10:00\nEST from 22:00", vm.warningLiveData.value!!["content"])
    }
}


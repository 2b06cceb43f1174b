/*
 * Backs the main screens with one shared state holder. It exposes LiveData streams for navigation
 * targets, tab and drawer changes, dialogs, balances, the side menu and the VIP countdown, and
 * fills them from RxJava use cases that run on an io thread and report on the main thread. Routing
 * goes from handleRoute or handleLinkMessage through shortcut lookup, lobby checks and openGame
 * into launchGame, which ends in a NavigationTarget on navigation. Balances go from refreshBalance
 * to getTransferWalletInfo, then getBalance(wallet) and updateSumBalance, which share totalBalance
 * and interestBalanceState. updateShortcuts must have run on default data before ShortcutRoute
 * lookups and getGameKindName return anything but empty results, and a process-wide RxJava error
 * handler set in init turns unhandled failures into errorInfo, dialogError, warningData or a
 * forced logout.
 */
package bbin.mobile.viewmodel.activity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import bbin.mobile.data.api.deposit.FreeTransferWalletResponse
import bbin.mobile.data.api.home.AwardAdvResponse
import bbin.mobile.data.api.home.VipCountdownResponse
import bbin.mobile.data.api.home.banner.BannerRotate
import bbin.mobile.data.api.login.appInfoV2.AppInfoV2Response
import bbin.mobile.data.api.push.PushStopRequest
import bbin.mobile.data.model.GameConfig
import bbin.mobile.data.model.SessionInfo
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.data.source.local.balance.BalanceEntity
import bbin.mobile.data.source.local.casinocategory.CasinoCategoryEntity
import bbin.mobile.data.source.local.config.SideMenuEntity
import bbin.mobile.data.source.local.defaultData.DefaultDataEntity
import bbin.mobile.data.source.local.defaultData.DefaultDataImgEntity
import bbin.mobile.data.source.local.lobby.ProductListEntity
import bbin.mobile.data.source.local.recentlyplay.RecentlyPlayedEntity
import bbin.mobile.data.source.local.recommend.RecommendEntity
import bbin.mobile.extension.exception.AIOException
import bbin.mobile.extension.exception.APIException
import bbin.mobile.extension.exception.GMEmergencyMaintainException
import bbin.mobile.extension.exception.LoginException
import bbin.mobile.extension.exception.MaintainException
import bbin.mobile.extension.utils.AppCtrlUtils
import com.blankj.utilcode.util.Utils
import com.game6.`in`.r1.R
import com.google.gson.JsonSyntaxException
import app.viewmodel.BaseViewModel
import app.navigation.NavigationTarget
import app.navigation.error.ErrorInfo
import app.navigation.error.ErrorMapper
import core.app.common.launchOnMain
import app.common.AmountState
import app.common.ImageUtils
import app.common.AppExtraKey
import app.common.Event
import app.common.formatCurrency
import app.common.NaviAction
import app.common.GameKindChecker
import app.common.GameNaviAction
import app.common.NavigationPage as MainTab
import app.common.NavTarget as MemberPageKey
import app.common.LaunchAppInfo
import app.common.ShortcutRoute
import bbin.mobile.data.api.login.UserData as UserInfo
import app.common.toApiBoolean
import core.app.common.withIo
import app.di.AppConfig
import app.resource.StringResolver
import app.balance.BalanceUseCase as GetBalanceUseCase
import app.balance.BalanceIdUseCase as RefreshBalanceUseCase
import app.home.menu.MenuProvider
import app.home.menu.RefreshLinkUseCase
import core.app.domain.config.RefreshNewsUseCase
import bbin.mobile.session.GetConfigUseCase
import bbin.mobile.session.GetNaviWithConfigUseCase
import bbin.mobile.session.SessionConfigSyncer
import app.deposit.FreeTransferWalletUseCase
import app.register.check.DomainReachabilityChecker
import bbin.mobile.lobby.warmup.CategoryRepository
import app.game.launcher.GameLauncher as GetGameLinkUseCase
import lobby.live.ProductListStore
import lobby.recent.GameImageLoader
import lobby.recent.GameOrderMapper
import lobby.recent.RecentlyPlayedRecorder as UpdateRecentlyPlayedUseCase
import app.login2.DomainValidator
import app.login2.LoginUserIdLoader as FetchDefaultDataUseCase
import app.login2.GetDefaultDataImgListUseCase
import app.login2.GetDefaultDataUseCase
import app.login2.LoginFlagSource as GetLoginResultUseCase
import app.login2.LogoutUseCase
import app.login2.UserLoginEntityLoader
import app.login2.UserSessionStore
import app.member.usecase.CommonInfoLiveDataUseCase
import app.member.usecase.GameConfigUseCase
import app.member.usecase.SessionStateUseCase as GetMemberStateUseCase
import app.member.usecase.GameUrlLoader as GetUrlUseCase
import app.member.usecase.MemberUrlUseCase
import app.member.usecase.MemberUseCase
import app.push.usecase.PushInnerData
import app.push.usecase.PushInnerUseCase
import bbin.mobile.onlineservice.OnlineServiceLoader
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.CompositeException
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import retrofit2.HttpException
import timber.log.Timber

/**
 * Nearly every Rx call below subscribes on Schedulers.io(), observes on the main thread and hands
 * its Disposable to addDisposable; the VIP countdown keeps its own. LiveData written with .value
 * must be written on the main thread, which LiveData enforces. The error handler, postError and
 * checkEsbPlusUrls use postValue, so those paths also work from background threads. context is
 * kept for the whole life of this object: it supplies string resources and, in downloadImages, the
 * target for saved lobby pictures.
 */
class MainViewModel(
    val context: Context,
    private val fetchConfigUseCase: SessionConfigSyncer,
    private val fetchDefaultDataUseCase: FetchDefaultDataUseCase,
    private val refreshNewsUseCase: RefreshNewsUseCase,
    private val fetchMemberUrlUseCase: MemberUrlUseCase,
    private val getMemberUrlUseCase: GameConfigUseCase,
    private val getGameLinkUseCase: GetGameLinkUseCase,
    private val getNaviWithConfigUseCase: GetNaviWithConfigUseCase,
    getLoginResultUseCase: GetLoginResultUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val updateRecentlyPlayedUseCase: UpdateRecentlyPlayedUseCase,
    private val getBalanceUseCase: GetBalanceUseCase,
    private val refreshBalanceUseCase: RefreshBalanceUseCase,
    private val getUrlUseCase: GetUrlUseCase,
    private val refreshLinkUseCase: RefreshLinkUseCase,
    private val getMemberStateUseCase: GetMemberStateUseCase,
    private val fetchOnlineServiceUseCase: OnlineServiceLoader,
    private val getTransferWalletInfoUseCase: FreeTransferWalletUseCase,
    private val sharedSource: SharedPreferenceDataSource,
    private val getUserLoginInfoByUserUseCase: UserLoginEntityLoader,
    private val getConfigUseCase: GetConfigUseCase,
    private val getUserDataUseCase: UserSessionStore,
    private val getDefaultDataUseCase: GetDefaultDataUseCase,
    private val getDefaultDataImgListUseCase: GetDefaultDataImgListUseCase,
    private val getProductListUseCase: ProductListStore,
    private val pushInnerUseCase: PushInnerUseCase,
    private val getMemberInfoUseCase: MemberUseCase,
    private val getIndependentUseCase: CategoryRepository,
    private val insertDomainUseCase: DomainValidator,
    private val getCustomMenuUseCase: MenuProvider,
    private val getCommonInfoUseCase: CommonInfoLiveDataUseCase,
    private val getStringByNameUseCase: StringResolver,
    private val esbPlusUseCase: DomainReachabilityChecker,
    private val fetchGameImagesUseCase: GameImageLoader,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    // Callers read and write this flag; resetVipCountdown is the only method in this class that
    // changes it, setting it back to false.
    var isVipCountdownShowing = false

    // true once the user closed the floating golden egg: it is not shown again meanwhile
    private var countdownActive = false

    // countdownActive is read and written only through this getter and setCountdownActive; no
    // other method in this class looks at it.
    fun isCountdownActive() = countdownActive

    fun setCountdownActive(active: Boolean) {
        countdownActive = active
    }

    // VIP 倒數剩餘秒數
    var vipRemainTime = 0L

    private var vipCountdownDisposable: Disposable? = null

    // Starts at 0.0, so getBalance() formats 0.0 before any load. setBalance writes it on the main
    // thread, while getBalance(wallet) writes it inside its map step on an io thread, before the
    // main-thread consumer reads it. Its value can be -1.0 when no usable total exists.
    private var totalBalance: Double = 0.0

    // This MutableLiveData comes from the injected use case, so other holders of it see the same
    // login flag. getTransferWalletInfo, getBalance(wallet), checkLogin and handleShortcut read it
    // with !!, so it must already hold a value before any of them runs.
    val loginResult: MutableLiveData<Boolean> = getLoginResultUseCase.getLoginFlag()

    // 全域錯誤訊號（Ex/API/未知錯誤）
    private var _errorInfo = MutableLiveData<ErrorInfo>()
    // Fed by the Rx error handler, checkEsbPlusUrls and postError, always through postValue.
    // Several posts made before the main thread runs are delivered as the last one only. So when
    // one CompositeException holds several errors, observers may see just the final mapped
    // ErrorInfo.
    val errorInfo: LiveData<ErrorInfo> = _errorInfo

    // Closes the live game a page holds
    val readyLive = MutableLiveData<Event<Boolean>>()

    // Carries every screen change this class asks for: EMPTY (back or home), NavigateFragment,
    // NavigateWebView and NavigateSDKFragment. All writes use .value, so every caller of navigate,
    // launchGame and the SDK path must be on the main thread.
    private val _navigation = MutableLiveData<Event<NavigationTarget>>()
    val navigation: LiveData<Event<NavigationTarget>> = _navigation

    private val _reloadEvent = MutableLiveData<Event<Boolean>>()
    // For this field and several below, the public property is the same MutableLiveData as the
    // private one, so code outside this class can also set it. Nothing in this class writes
    // reloadEvent.
    val reloadEvent: MutableLiveData<Event<Boolean>> = _reloadEvent

    private val _drawerOpen = MutableLiveData<Event<Boolean>>()
    // setDrawerOpen is the only writer here; onDalraRixClicked uses it to close the drawer before
    // navigating.
    val drawerOpen: MutableLiveData<Event<Boolean>> = _drawerOpen

    private val _selectedTab = MutableLiveData<Event<Int>>()
    // The Int is an ordinal of MainTab. selectTab, emitNavigateHome and handleRoute (Profile and
    // Home keys) write it.
    val selectedTab: MutableLiveData<Event<Int>> = _selectedTab

    private val _dialogError = MutableLiveData<ErrorInfo>()
    // Written only by handleDialogError, and only for errors whose aioErrorCode is in
    // ErrorMapper.silentCodes; it keeps the last ErrorInfo for new observers.
    val dialogError: LiveData<ErrorInfo> = _dialogError

    private val _loginPage = MutableLiveData<Event<Bundle>>()
    // onJoinClicked posts a Bundle with "selectTab" set to "register"; onLogoutClicked posts an
    // empty Bundle.
    val loginPage: MutableLiveData<Event<Bundle>> = _loginPage

    // 錢包資訊/餘額
    private val _balanceWallet = MutableLiveData<Pair<List<BalanceEntity>, FreeTransferWalletResponse>>()
    // The list holds the per-game balance rows without the "Total" and "Interest" rows; the wallet
    // is the response that started that balance load. resetGuestWallet replaces both with an empty
    // list and a guest wallet.
    val balanceWallet: LiveData<Pair<List<BalanceEntity>, FreeTransferWalletResponse>> = _balanceWallet

    private val _isCashPayWay = MutableLiveData<Event<Boolean>>()
    // True only when the stored user data's payWay is exactly "cash"; checkPayWay is the only
    // writer.
    val isCashPayWay: LiveData<Event<Boolean>> = _isCashPayWay

    private val _totalBalanceEvent = MutableLiveData<Event<Double>>()
    // Carries totalBalance as loaded, so it can be -1.0 when getBalance found no usable total.
    // setBalance passes its total through unchanged.
    val totalBalanceEvent: MutableLiveData<Event<Double>> = _totalBalanceEvent

    private val _interestBalance = MutableLiveData<Event<AmountState>>()
    // Normal, Empty or Unlimited, as chosen in getBalance(wallet) or given to setBalance.
    val interestBalance: MutableLiveData<Event<AmountState>> = _interestBalance

    private val _sumBalance = MutableLiveData<Event<Double>>()
    // updateSumBalance is the only writer; it posts again after every balance load or setBalance
    // call.
    val sumBalance: MutableLiveData<Event<Double>> = _sumBalance

    private val _category = MutableLiveData<Event<String?>>()
    // handleRoute posts the link here when it equals one of the five ShortcutRoute category keys,
    // and then stops routing.
    val category: MutableLiveData<Event<String?>> = _category

    private val _specialLobby = MutableLiveData<Event<String>>()
    // checkSpecialLobby posts the gameKind here instead of navigating: always for "23" and "48",
    // and for "4" only when default data holds gameKind "106".
    val specialLobby: MutableLiveData<Event<String>> = _specialLobby

    private val _pushInnerData = MutableLiveData<Event<PushInnerData>>()
    // getPushInnerData posts only when a polled message exists; a null poll leaves this unchanged.
    val pushInnerData: LiveData<Event<PushInnerData>> = _pushInnerData

    // 側選單項目
    private val _sideMenu = MutableLiveData<List<SideMenuEntity>>()
    // map { it } passes values through unchanged, but a mapped LiveData only takes values while it
    // has an active observer. getUrlByKey reads sideMenu.value, so it returns null until something
    // observes sideMenu, even after setSideMenu or loadSideMenu.
    val sideMenu: LiveData<List<SideMenuEntity>> = _sideMenu.map { it }

    private val _navigationVisible = MutableLiveData<Boolean>()
    val navigationVisible: LiveData<Boolean> = _navigationVisible

    private val _balanceText = MutableLiveData<String>()
    // The only write in this class is clearBalanceText, which sets "--".
    val balanceText: LiveData<String> = _balanceText

    private val _sideMenuToggle = MutableLiveData<Event<Unit>>()
    val sideMenuToggle: LiveData<Event<Unit>> = _sideMenuToggle

    private val _insertDomainResult = MutableLiveData<Event<Boolean>>()
    // Posts false both when the use case answers false and when it fails.
    val insertDomainResult: LiveData<Event<Boolean>> = _insertDomainResult

    val appInfoLoading = MutableLiveData(false)
    val appInfoResult = MutableLiveData<Event<Pair<Boolean, AppInfoV2Response>>>()
    val lobbyRequested = MutableLiveData<Event<Boolean>>()
    val selectedMenuIndex = MutableLiveData(-1)
    val refreshEvent = MutableLiveData<Event<Boolean>>()

    private val _awardAdv = MutableLiveData<Event<Pair<List<AwardAdvResponse.AwardAdvEntity>, String?>>>()
    // The String is the link passed to showAwardAdv and may be null.
    val awardAdv: LiveData<Event<Pair<List<AwardAdvResponse.AwardAdvEntity>, String?>>> = _awardAdv

    // Starts from the stored preference. toggleHand flips the preference first and then copies it
    // here, so the two stay equal.
    val rightHand = MutableLiveData(sharedSource.isRightHand)

    val goToOtherAppAnnouncement = MutableLiveData<Event<Pair<Boolean, Boolean>>>()

    // The agreement page's answer: true once the user confirms it, which ticks the register form's treaty box
    val agreementConfirmed = MutableLiveData<Boolean>()

    val deleteState = MutableLiveData<Event<Boolean>>()

    private val _scrollToTop = MutableLiveData<Event<Boolean>>()
    val scrollToTop: LiveData<Event<Boolean>> = _scrollToTop

    private val _forceLogout = MutableLiveData<Event<Unit>>()
    // Posted by the error handler right after onLogoutClicked for the two API codes it checks
    // there, so observers can react beyond the login page event.
    val forceLogout: LiveData<Event<Unit>> = _forceLogout

    private val _esbPlusUrls = MutableLiveData<Event<List<String>>>()
    // esbPlusUrls carries the whole candidate list from openEsbPlus; esbPlusUrl carries the single
    // URL picked by checkEsbPlusUrls.
    val esbPlusUrls: LiveData<Event<List<String>>> = _esbPlusUrls

    // 使用esb+跳轉的url
    private val _esbPlusUrl = MutableLiveData<Event<String>>()
    val esbPlusUrl: LiveData<Event<String>> = _esbPlusUrl

    private val _refreshLiveData = MutableLiveData<Event<Boolean>>()
    // sendRefresh is the only writer here.
    val refreshLiveData: LiveData<Event<Boolean>> = _refreshLiveData

    val popupClosed = MutableLiveData<Event<Boolean>>()

    // VIP 到期倒數
    private val _vipCountdown = MutableLiveData<VipCountdownResponse?>()
    // setVipCountdown sets the response after the timer starts; resetVipCountdown sets null, so
    // observers must handle a null value.
    val vipCountdown: LiveData<VipCountdownResponse?> = _vipCountdown

    private val _countdownShown = MutableLiveData<Boolean>()
    // showCountdown and hideCountdown are its only writers here.
    val countdownShown: LiveData<Boolean> = _countdownShown

    // Posted once a log in is through; the login screens then connect push and open the main tab.
    private val _vipCountdownTrigger = MutableLiveData<Event<Boolean>>()
    val vipCountdownTriggerLive: LiveData<Event<Boolean>> = _vipCountdownTrigger

    fun triggerVipCountdown() {
        _vipCountdownTrigger.value = Event(true)
    }

    // The transfer screen locks the side drawer while it loads and tells which transfer mode is on.
    val drawerEnabled = MutableLiveData<Event<Boolean>>()
    // setFreeWallet is the only writer here; it holds a plain Boolean, not an Event, so new
    // observers get the last value.
    val freeWallet = MutableLiveData<Boolean>()

    fun setDrawerEnabled(enable: Boolean) {
        drawerEnabled.value = Event(enable)
    }

    // Posted by the announcement's button: the login screen then asks for the new app's info and offers it.
    val loginRequiredMutable = MutableLiveData<Event<Boolean>>()

    // A request (such as the push switch prompt) waits on the main tab: true while it is pending.
    val pendingRequestMutable = MutableLiveData<Event<Boolean>>()

    fun setFreeWallet(free: Boolean) {
        freeWallet.value = free
    }

    // Opens the dealing list on the given money move.
    fun openTransferHistory(gameCode: String, depositTime: String, currency: String, amount: String) {
        // All four values go into the bundle as Strings under these exact keys, so the dealing
        // list screen must read them as Strings.
        navigate(R.id.dealingListFragment, bundleOf("gameCode" to gameCode, "depositTime" to depositTime, "currency" to currency, "amount" to amount))
    }

    // Starts as Normal(0.0), so an updateSumBalance before any load counts 0 interest. setBalance
    // and the getBalance consumer replace it.
    private var interestBalanceState: AmountState = AmountState.Normal(0.0)

    var isFirstEnter = true

    // the home page's notice is asked while this holds (the log-in screen clears isFirstEnter before home shows)
    private var sessionFlag = true
    // Only these two methods touch sessionFlag; it starts true.
    fun isSessionFlag() = sessionFlag
    fun setSessionFlag(flag: Boolean) { sessionFlag = flag }

    // gameKind -> 遊戲名稱
    private var gameKindNames: MutableMap<String, String> = LinkedHashMap()

    // Read once from AppConfig when this object is built; later changes to AppConfig do not reach
    // it.
    var showGuide: Boolean = AppConfig.isShowGuide()

    init {
        // The handler is process-wide, so the most recently created MainViewModel owns it until
        // onCleared sets it back to null.
        setupErrorHandler()
    }

    // Clears the saved "shown once" flag, the remaining time and the running timer before posting
    // null. Observers reacting to the null then find no countdown state left.
    fun resetVipCountdown() {
        setVipCountdownShownOnce(false)
        vipRemainTime = 0L
        vipCountdownDisposable?.dispose()
        isVipCountdownShowing = false
        _vipCountdown.value = null
    }

    fun hideCountdown() {
        _countdownShown.value = false
    }

    // 總餘額 + 利息餘額
    fun updateSumBalance() {
        // Interest counts only when the state is Normal; Empty and Unlimited (maintenance) add 0. A negative total
        // is left out. getBalance uses -1.0 for a missing or unparsable total, or when logged out.
        // Example: total 100.0 with Normal(5.0) gives 105.0; total -1.0 with Normal(5.0) gives
        // 5.0.
        val interest = (interestBalanceState as? AmountState.Normal)?.amount ?: 0.0
        val total = totalBalance
        _sumBalance.value = Event(if (total >= 0) interest + total else interest)
    }

    // 全域 Rx 錯誤處理
    fun setupErrorHandler() {
        // RxJava calls this for errors no subscriber handled. When an onError consumer rethrows,
        // as in launchGame, openGameSdk and getGameSdkSid, RxJava wraps the original and the
        // rethrown error in a CompositeException, which keeps the same throwable only once. That
        // is the path into the first branch. Any other undelivered error takes the final else
        // branch.
        RxJavaPlugins.setErrorHandler { throwable ->
            Timber.e(throwable)
            throwable.printStackTrace()
            Timber.e(Unit.toString())
            if (throwable is CompositeException) {
                // Each inner exception is mapped on its own. A return in any branch ends the whole
                // handler, so exceptions later in the list are not looked at.
                for (exception in throwable.exceptions) {
                    var errorInfo: ErrorInfo? = null
                    if (exception is HttpException) {
                        errorInfo = ErrorMapper.instance.fromHttpException(exception)
                    } else if (exception is SocketTimeoutException) {
                        errorInfo = ErrorMapper.instance.fromTimeout(exception)
                    } else if (exception is APIException) {
                        val apiErrorInfo = ErrorMapper.instance.fromApiException(exception)
                        errorInfo = apiErrorInfo
                        // For these two codes the user is logged out and forceLogout fires.
                        // Nothing goes to errorInfo or dialogError.
                        if (apiErrorInfo.code == "168210" || apiErrorInfo.code == "168211") {
                            onLogoutClicked()
                            _forceLogout.postValue(Event(Unit))
                            return@setErrorHandler
                        }
                        // Errors whose aioErrorCode is in ErrorMapper.silentCodes go to
                        // dialogError and are not posted to errorInfo.
                        if (handleDialogError(apiErrorInfo)) {
                            return@setErrorHandler
                        }
                    } else if (exception is AIOException) {
                        val message = exception.message
                        // An AIOException without a message maps to nothing, so no error is posted
                        // for it.
                        if (message != null) {
                            errorInfo = ErrorInfo(message = message)
                        }
                    } else {
                        // The content is the game name for the gameKind found in the cause's
                        // message, followed by the exception's message. For example, a cause
                        // message "5", gameKindNames["5"] = "X" and message " closed" give "X
                        // closed". A missing cause looks up "", which yields an empty prefix
                        // unless some default-data entry has an empty gameKind.
                        if (exception is MaintainException) {
                            val content = StringBuilder()
                                .append(getGameKindName(exception.cause?.message ?: ""))
                                .append(exception.message)
                                .toString()
                            // "\\n" in Kotlin source is a backslash followed by n, so escaped line
                            // breaks in the server text become real line breaks in the dialog.
                            warningData.postValue(
                                mapOf(
                                    "title" to context.getString(R.string.SystemMsg),
                                    "content" to content.replace("\\n", "\n")
                                )
                            )
                            return@setErrorHandler
                        }
                        if (exception is GMEmergencyMaintainException) {
                            val message = exception.message
                            // The content is null when the exception has no message. The extra
                            // "cbConfirm" entry set to "popBack" is passed on with the title and
                            // content.
                            warningData.postValue(
                                mapOf(
                                    "title" to context.getString(R.string.SystemMsg),
                                    "content" to message?.replace("\\n", "\n"),
                                    "cbConfirm" to "popBack"
                                )
                            )
                            return@setErrorHandler
                        }
                        if (exception is LoginException) {
                            val message = exception.message
                            warningData.postValue(
                                mapOf(
                                    "title" to context.getString(R.string.SystemMsg),
                                    "content" to message?.replace("\\n", "\n")
                                )
                            )
                            return@setErrorHandler
                        }
                        // The content is the fixed parse-error text, then the parser's own message
                        // on a new line. The message reads "null" when the parser gave none.
                        if (exception is JsonSyntaxException) {
                            warningData.postValue(
                                mapOf(
                                    "title" to context.getString(R.string.SystemMsg),
                                    "content" to context.getString(R.string.errJsonParse) + "\n" + exception.message
                                )
                            )
                            return@setErrorHandler
                        }
                        // This exception type is dropped with no warning and no errorInfo. Every
                        // other type not matched above becomes ErrorMapper's unknownError.
                        if (exception is IndexOutOfBoundsException) {
                            return@setErrorHandler
                        }
                        errorInfo = ErrorMapper.instance.unknownError()
                    }
                    // errorInfo is null here only for an AIOException without a message; every
                    // other path either returned early or set a value.
                    if (errorInfo != null) {
                        _errorInfo.postValue(errorInfo)
                    }
                }
            } else {
                // The content joins a fixed escaped prefix, the message (the text "null" when
                // absent) and Unit's text with commas.
                val message = throwable.message
                throwable.printStackTrace()
                warningData.postValue(
                    mapOf(
                        "title" to context.getString(R.string.SystemMsg),
                        "content" to "\u672a\u9810\u671f\u7684\u932f\u8aa4," + message + "," + Unit
                    )
                )
            }
        }
    }

    fun showCountdown() {
        _countdownShown.value = true
    }

    fun toggleHand() {
        val source = sharedSource
        source.isRightHand = !source.isRightHand
        rightHand.value = sharedSource.isRightHand
    }

    fun toggleSideMenu() {
        _sideMenuToggle.value = Event(Unit)
    }

    fun observeDefaultData() {
        // Every emission rebuilds the shortcut cache and the game names through updateShortcuts,
        // including clearing the cache when a list arrives empty. Each call adds one more
        // subscription to the same stream.
        val disposable = getDefaultDataUseCase.observeDefaultData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list -> updateShortcuts(list) }, { Timber.e(it) }, { })
        addDisposable(disposable)
    }

    fun isFeedbackEnabled(): Boolean {
        return try {
            // Any exception while reaching the nested feedback field, including a missing part of
            // the common info, yields false.
            getCommonInfoUseCase.getCommonInfoDirectly().dataCommonInfo.site.feedback.toApiBoolean()
        } catch (e: Exception) {
            Timber.w(e)
            false
        }
    }

    fun getUserData(): UserInfo {
        // Throws NullPointerException when no user data is stored.
        return getUserDataUseCase.getUserData()!!
    }

    fun loadDefaultData() {
        // A one-time read. A null or empty list leaves the shortcut cache and names as they were,
        // whereas the observed stream clears the cache on an empty list.
        val list = getDefaultDataUseCase.getDefaultData()
        if (!list.isNullOrEmpty()) {
            updateShortcuts(list)
        }
    }

    fun getPushInnerData() {
        // Runs in viewModelScope, so clearing this object cancels it. Only one message is polled
        // per call, on the io dispatcher.
        viewModelScope.launch {
            val data = withIo { pushInnerUseCase.pollMessage() }
            if (data != null) {
                _pushInnerData.value = Event(data)
            }
        }
    }

    fun getSessionInfo(): SessionInfo {
        return getMemberInfoUseCase.getSessionInfo()
    }

    fun getTransferWalletInfo() {
        // A stored login flag of false skips the fetch. On success the wallet is handed to
        // getBalance(wallet), which loads the per-game balances; errors are only logged.
        if (!loginResult.value!!) {
            return
        }
        val disposable = getTransferWalletInfoUseCase.fetchFreeTransferWallet()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ getBalance(it) }, { Timber.e(it) }, { })
        addDisposable(disposable)
    }

    fun isVipCountdownShownOnce(): Boolean {
        // Stored in SavedStateHandle, so it survives process recreation; it defaults to false when
        // never set.
        return savedStateHandle.get<Boolean>("vipCountdownShownOnce") ?: false
    }

    fun requestScrollToTop() {
        _scrollToTop.value = Event(true)
    }

    fun onJoinClicked() {
        // Unlike onLogoutClicked, this path does not disconnect push. The page event is set
        // through Utils.runOnUiThread, so it may be called from any thread.
        logoutUseCase()
        Utils.runOnUiThread {
            _loginPage.value = Event(bundleOf("selectTab" to "register"))
        }
    }

    override fun onCleared() {
        // With no handler set, RxJava prints an undelivered error and hands it to the thread's
        // uncaught exception handler. The VIP countdown is disposed here because it is kept out of
        // addDisposable.
        RxJavaPlugins.setErrorHandler(null)
        vipCountdownDisposable?.dispose()
        super.onCleared()
    }

    fun onDalraRixClicked() {
        setDrawerOpen(false)
        navigate(R.id.dalraRixFragment)
    }

    fun loadData() {
        // Only fetchConfig waits on its own result: refreshAfterConfig runs when loadSessionId
        // completes. The other three steps start at once and do not wait for the config.
        fetchConfig()
        fetchDefaultData()
        observeDefaultData()
        syncDefaultDataImages()
    }

    fun isApiHallGroup(): Boolean {
        return sharedSource.isApiHallGroup
    }

    fun navigateBack() {
        _navigation.value = Event(NavigationTarget.EMPTY)
    }

    fun onLogoutClicked() {
        // Push is disconnected before the logout use case runs. The login page event goes through
        // launchOnMain because the Rx error handler calls this method from whatever thread the
        // error arrived on.
        disconnectPushInner()
        logoutUseCase()
        launchOnMain {
            _loginPage.value = Event(Bundle())
        }
    }

    fun refreshBalance() {
        // Each item the id request emits starts a full wallet fetch, which in turn loads the
        // balances. A logged-out state stops the chain in getTransferWalletInfo.
        val disposable = refreshBalanceUseCase.getBalanceIds()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ getTransferWalletInfo() }, { Timber.e(it) })
        addDisposable(disposable)
    }

    fun getCurrency(): String {
        return sharedSource.currency
    }

    // The last total balance loaded by getBalance(wallet), formatted for display
    fun getBalance(): String = totalBalance.toString().formatCurrency()

    // The link of the side-menu item with this key; null when the menu has no such item
    fun getUrlByKey(key: String): String? = sideMenu.value?.firstOrNull { it.item == key }?.link

    fun refreshLink() {
        val disposable = refreshLinkUseCase()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { Timber.e(it) })
        addDisposable(disposable)
    }

    // 比對已存的圖片，只下載有變動的圖片
    fun syncDefaultDataImages() {
        // Images are matched by gameKind and index, and each download is keyed gameKind + "_" +
        // index. For example, gameKind "5" with img ["a", "b"] and a saved record (5, 0, "a")
        // downloads only "5_1". Empty URLs are never downloaded.
        val disposable = getDefaultDataUseCase.observeDefaultData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ defaultDataList ->
                val images = ArrayList<DefaultDataImgEntity>()
                val savedImages = getDefaultDataImgListUseCase()
                if (!savedImages.isNullOrEmpty()) {
                    for (entity in defaultDataList) {
                        entity.img?.forEachIndexed { index, url ->
                            val saved = savedImages.firstOrNull {
                                entity.gameKind == it.gameKind && it.imgIndex == index
                            }
                            // No saved record means saved is null, so the comparison is true and
                            // the image is downloaded.
                            if (saved?.img_URL != url && url.isNotEmpty()) {
                                images.add(DefaultDataImgEntity(entity.gameKind + "_" + index, entity.gameKind, index, url))
                            }
                        }
                    }
                    downloadImages(images)
                } else {
                    // With nothing saved yet, every entity's img must be non-null. A null throws
                    // inside onNext, which ends this subscription and is logged by the error
                    // consumer.
                    for (entity in defaultDataList) {
                        entity.img!!.forEachIndexed { index, url ->
                            if (url.isNotEmpty()) {
                                images.add(DefaultDataImgEntity(entity.gameKind + "_" + index, entity.gameKind, index, url))
                            }
                        }
                    }
                    downloadImages(images)
                }
            }, { Timber.e(it) }, { })
        addDisposable(disposable)
    }

    fun refreshNews() {
        val disposable = refreshNewsUseCase()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { Timber.e(it) })
        addDisposable(disposable)
    }

    fun getNaviWithConfig(gameKind: String, index: Int?, subGame: Pair<BannerRotate.SubGameId, String?>?) {
        Timber.d("gameKind = $gameKind")
        // A FRAGMENT result navigates to resId with the lobby id, gameKind, recommend tab index
        // and sub game in the bundle. Any other type opens the game SDK flow with the game's local
        // name.
        val disposable = getNaviWithConfigUseCase(gameKind)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ naviHolder ->
                if (naviHolder.naviType == NaviType.FRAGMENT) {
                    navigate(
                        naviHolder.resId,
                        bundleOf(
                            "lobbyId" to naviHolder.lobbyId,
                            AppExtraKey.GameKind.name to gameKind,
                            AppExtraKey.RecommendTab.name to index,
                            "subGame" to subGame
                        )
                    )
                } else {
                    openGameSdk(naviHolder.resId, gameKind, getGameKindName(gameKind))
                }
            }, { Timber.e(it) })
        addDisposable(disposable)
    }

    fun setVipCountdownShownOnce(shown: Boolean) {
        savedStateHandle.set("vipCountdownShownOnce", shown)
    }

    fun loadSideMenu() {
        _sideMenu.value = getCustomMenuUseCase.getSideMenu()
    }

    fun isOpenMethodApp(tmpGameKind: String): Boolean {
        val entity = getDefaultDataUseCase.getDefaultData().firstOrNull { it.gameKind == tmpGameKind }
        // True only when the entity's open_method is exactly "3"; a gameKind missing from default
        // data gives false.
        return entity?.open_method == "3"
    }

    fun handleLinkMessage(msg: String) {
        // The message is split on the literal word "target". For example, "/promo;target=_blank"
        // gives url "/promo" and isBlank true, so handleRoute later prefixes the domain and opens
        // it outside. A word such as "deposit" has no link form and is routed as item "m_deposit".
        val parts = msg.split("target")
        val url = parts[0].replace(" ", "").replace(";", "")
        val isBlank = if (parts.size > 1) parts[1].contains("blank") else false
        if (!url.startsWith("http") && !url.startsWith("/")) {
            if (url.isNotEmpty()) {
                // Items that already start with "m_" are kept as they are; an empty url does
                // nothing.
                handleRoute(if (!url.startsWith("m_")) "m_$url" else url, null, null, null)
            }
        } else {
            handleRoute(null, url, isBlank, null)
        }
    }

    fun disconnectPushInner() {
        pushInnerUseCase.disconnect()
    }

    fun connectPushInner() {
        viewModelScope.launch {
            pushInnerUseCase.connectWebSocket()
        }
    }

    fun fetchConfig() {
        // refreshAfterConfig sits in the completion callback, so an error skips news, member URLs
        // and links. Emitted items are ignored.
        val disposable = fetchConfigUseCase.loadSessionId()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { Timber.e(it) }, { refreshAfterConfig() })
        addDisposable(disposable)
    }

    fun refreshAfterConfig() {
        refreshNews()
        fetchMemberUrl()
        refreshLink()
    }

    fun fetchDefaultData() {
        val disposable = fetchDefaultDataUseCase.getUserIdList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { Timber.e(it) })
        addDisposable(disposable)
    }

    fun fetchMemberUrl() {
        // The two requests run independently; neither waits for the other and their results are
        // not used here.
        val centerDisposable = fetchMemberUrlUseCase.getMemberUrlInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { Timber.e(it) })
        addDisposable(centerDisposable)
        val urlDisposable = fetchMemberUrlUseCase.loadMemberUrls()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { Timber.e(it) })
        addDisposable(urlDisposable)
    }

    fun openOnlineService() {
        // Each response opens its service URL outside the app through navigateByType, which
        // ignores an empty URL.
        val disposable = fetchOnlineServiceUseCase.loadOnlineServices()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                navigateByType("OpenOutSide", response.service.url, null)
            }, { Timber.e(it) }, { })
        addDisposable(disposable)
    }

    fun getAccount(): String {
        return sharedSource.account
    }

    fun getAccountWithHall(): String {
        // For example, account "abc" with hall id "3" gives "abc@3".
        return sharedSource.account + "@" + AppConfig.getHallId()
    }

    fun openMemberWebViewWithUrl(path: String, title: String) {
        launchGame(getUrlUseCase.buildGameConfigWithTitle(path, title))
    }

    fun sendRefresh() {
        _refreshLiveData.value = Event(true)
    }

    fun isGameLocked(): Boolean {
        // Session state "Y" means locked: the warning is shown as a side effect of the check.
        // Every openGame overload calls this first.
        val state = getMemberStateUseCase.getSessionState()
        val locked: Boolean
        if (state != "Y") {
            locked = false
        } else {
            val message = context.getString(R.string.err50402CA10002)
            showWarningEvent(message)
            locked = true
        }
        return locked
    }

    fun isOpenMethodOutside(tmpGameKind: String): Boolean {
        val entity = getDefaultDataUseCase.getDefaultData().firstOrNull { it.gameKind == tmpGameKind }
        // A special gameKind counts as outside even when default data has no entry for it.
        return entity?.open_method == "2" || GameKindChecker.isSpecialGameKind(tmpGameKind)
    }

    fun handleShortcut(key: String) {
        // Back-stack keys need a login; without one this runs the logout flow, which shows the
        // login page.
        if (ShortcutRoute.isBackStackKey(key)) {
            checkLogin({ openShortcut(key) }, { onLogoutClicked() })
        } else {
            openShortcut(key)
        }
    }

    fun openShortcut(key: String) {
        // The mode is compared by enum name. In WEBVIEW mode the value from tabNameFor goes on to
        // openMemberWebView as its key. FRAGMENT mode needs a positive id, which is passed as text
        // and parsed back by navigateByType. OPEN_OUTSIDE acts only for the two service keys, and
        // any other combination does nothing.
        val openType = ShortcutRoute.openModeFor(key)
        if (openType == ShortcutRoute.OpenMode.WEBVIEW.name) {
            val url = ShortcutRoute.tabNameFor(key)
            if (url.isNotEmpty()) {
                navigateByType("MemberWebView", url, null)
            }
        } else if (openType == ShortcutRoute.OpenMode.FRAGMENT.name) {
            val resId = ShortcutRoute.fragmentIdFor(key)
            if (resId > 0) {
                val bundle = ShortcutRoute.argumentsFor(key)
                navigateByType("Fragment", resId.toString(), null, bundle)
            }
        } else if (openType == ShortcutRoute.OpenMode.OPEN_OUTSIDE.name &&
            (key == ShortcutRoute.Service.key || key == ShortcutRoute.Service2.key)
        ) {
            openOnlineService()
        }
    }

    fun insertDomain(domain: String) {
        val disposable = insertDomainUseCase(domain)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success ->
                _insertDomainResult.value = Event(success)
            }, {
                _insertDomainResult.value = Event(false)
            })
        addDisposable(disposable)
    }

    fun checkSpecialLobby(gameKind: String, index: Int? = 0, subGame: Pair<BannerRotate.SubGameId, String?>? = null) {
        // For example, "4" takes the normal navigation path unless default data holds gameKind
        // "106"; "23" and "48" always go to specialLobby.
        if (gameKind != "23" && gameKind != "48" &&
            (gameKind != "4" || !getDefaultDataUseCase.containsGameKind("106"))
        ) {
            getNaviWithConfig(gameKind, index, subGame)
        } else {
            _specialLobby.value = Event(gameKind)
        }
    }

    fun resetGuestWallet() {
        _balanceWallet.value = Pair(ArrayList(), FreeTransferWalletResponse(false, "", "", "guest"))
    }

    fun checkPayWay() {
        _isCashPayWay.value = Event(sharedSource.userData.payWay == "cash")
    }

    fun getIndependentDomain(gameKind: String): String {
        // Empty when the repository has no entry for this gameKind.
        return getIndependentUseCase(gameKind)?.domain ?: ""
    }

    fun openEsbPlus(esbPlusUrls: List<String>) {
        _esbPlusUrls.value = Event(esbPlusUrls)
    }

    fun openMemberWebView(key: String, title: String = "") {
        // The key is first turned into a label key by the string resolver, and both go to the game
        // config built for the member page.
        val stringName = getStringByNameUseCase.getTypeLabelKey(key)
        launchGame(getMemberUrlUseCase.getGameConfig(stringName, key, title))
    }

    fun clearBalanceText() {
        _balanceText.value = "--"
    }

    fun downloadImages(list: List<DefaultDataImgEntity>?) {
        // A null list does nothing. Requests finish in any order. A malformed URL makes OkHttp's
        // builder throw before enqueueing, which stops the loop at that entity.
        if (list != null) {
            // Each call builds its own OkHttpClient, and requests run on OkHttp's threads. A
            // successful response's picture is kept in LobbyImg under the entity's key, which the
            // cards load, and the entity is recorded for later syncs to compare against. Every
            // entity needs a non-null img_URL.
            val client = OkHttpClient()
            for (entity in list) {
                val builder = Request.Builder()
                val imgUrl = entity.img_URL
                client.newCall(builder.url(imgUrl!!).build()).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        Timber.e(e)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        response.use {
                            if (it.isSuccessful) {
                                // insertDefaultDataImg runs for any successful response, even when
                                // decoding gives no bitmap. That URL then counts as saved on the
                                // next sync, so it is not downloaded again.
                                BitmapFactory.decodeStream(it.body!!.byteStream())?.let { bitmap -> ImageUtils().saveLobbyImage(bitmap, context, entity.mainKey) }
                                insertDefaultDataImg(entity)
                            }
                        }
                    }
                })
            }
        }
    }

    fun openWebView(url: String, title: String = "") {
        launchGame(getUrlUseCase.buildGameConfig(url, title))
    }

    fun setDrawerOpen(open: Boolean) {
        _drawerOpen.value = Event(open)
    }

    fun addRecentlyPlayed(item: Any) {
        // A String item is a gameKind. Its image is fetched and a record is built with id userID +
        // gameKind (for example "u1" and "5" give "u15"), the local game name, the image or "" and
        // the current time. Any other item goes to the recorder unchanged.
        if (item is String) {
            val disposable = fetchGameImagesUseCase.loadGameImages(listOf(item))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val id = sharedSource.userID + item.toString()
                    val userID = sharedSource.userID
                    val gameName = getGameKindName(item)
                    val image = response.gameKind[item] ?: ""
                    val now = System.currentTimeMillis()
                    updateRecentlyPlayed(RecentlyPlayedEntity(id, userID, item, "", "", gameName, "", "", image, now))
                }, { Timber.e(it) })
            addDisposable(disposable)
        } else {
            updateRecentlyPlayed(item)
        }
    }

    // 建立捷徑對應表及各語系遊戲名稱
    fun updateShortcuts(list: List<DefaultDataEntity>) {
        // Each comma-separated shortcut key maps to the entry's gameKind, and later entries
        // overwrite earlier ones. A null shortcut still adds the key "", so the map is empty only
        // for an empty list. For example, ("3", "a,b") and ("5", null) give {a=3, b=3, ""=5}.
        val shortcuts = LinkedHashMap<String, String>()
        for (entity in list) {
            val shortcut = entity.shortcut ?: ""
            val keys = if (shortcut.contains(",")) Regex(",").split(shortcut, 0) else listOf(shortcut)
            for (key in keys) {
                shortcuts[key] = entity.gameKind
            }
        }
        if (shortcuts.isEmpty()) {
            ShortcutRoute.clearCache()
        } else {
            ShortcutRoute.replaceCache(shortcuts)
        }
        gameKindNames.clear()
        for (entity in list) {
            // Languages other than the three listed use the simplified Chinese name, and a null
            // name is stored as "".
            val name = when (AppCtrlUtils.appCtrlGetLanguage()) {
                "zh-tw" -> entity.nameTw
                "zh-cn" -> entity.nameCn
                "en" -> entity.nameEn
                else -> entity.nameCn
            }
            gameKindNames[entity.gameKind] = name ?: ""
        }
    }

    fun insertDefaultDataImg(defaultDataImg: DefaultDataImgEntity) {
        // Called from OkHttp's callback threads; the insert itself runs on an io thread and only
        // logs failures.
        val disposable = getDefaultDataUseCase.insertDefaultDataImg(defaultDataImg)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { Timber.e(it) }, { })
        addDisposable(disposable)
    }

    fun setSideMenu(list: List<SideMenuEntity>) {
        _sideMenu.value = list
    }

    fun setNavigationVisible(visible: Boolean) {
        _navigationVisible.value = visible
    }

    fun startVipCountdown(seconds: Long) {
        vipCountdownDisposable?.dispose()
        vipRemainTime = seconds
        // intervalRange emits 1..seconds, the first at once and then one per second. So
        // vipRemainTime counts seconds-1 down to 0. Example: 3 gives 2, 1, 0 at 0 s, 1 s and 2 s.
        // A count of 0 completes at once and leaves vipRemainTime at 0; a negative count throws
        // IllegalArgumentException. This disposable is kept in its own field, not in
        // addSubscription. It stops only through resetVipCountdown, the next start or onCleared.
        vipCountdownDisposable = Observable.intervalRange(1L, seconds, 0L, 1L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ vipRemainTime = seconds - it }, { Timber.e(it) })
    }

    fun setBalance(
        total: Double,
        interestBalanceState: AmountState,
        list: List<BalanceEntity>,
        wallet: FreeTransferWalletResponse
    ) {
        // Takes total as given, so no -1.0 mapping happens here. The order differs from the
        // getBalance consumer: the sum is posted before the wallet pair here, and after it there.
        totalBalance = total
        this.interestBalanceState = interestBalanceState
        _totalBalanceEvent.value = Event(total)
        _interestBalance.value = Event(this.interestBalanceState)
        updateSumBalance()
        _balanceWallet.value = Pair(list, wallet)
    }

    fun getBalance(wallet: FreeTransferWalletResponse) {
        // The map step runs on the io thread, since it sits before observeOn, and it writes
        // totalBalance there. For example, a logged-in user with Total "abc" and Interest under
        // maintenance gets totalBalance -1.0 and Unlimited, so the posted sum is 0.0.
        val disposable = getBalanceUseCase.getBalances()
            .map { inList ->
                val gameBalances = inList.filter { it.gameKind != "Total" && it.gameKind != "Interest" }
                val total = inList.firstOrNull { it.gameKind == "Total" }
                val interest = inList.firstOrNull { it.gameKind == "Interest" }
                // loginResult must already hold a value, or !! throws. The order matters: logged
                // out gives Empty even while interest is under maintenance, and a balance that is
                // missing or not numeric also gives Empty.
                val state: AmountState = if (!loginResult.value!!) {
                    AmountState.Empty
                } else if (interest != null && interest.maintain) {
                    AmountState.Unlimited
                } else if (interest?.balance?.toDoubleOrNull() == null) {
                    AmountState.Empty
                } else {
                    AmountState.Normal(interest.balance!!.toDoubleOrNull()!!)
                }
                val isLogin = loginResult.value!!
                var totalValue = -1.0
                if (isLogin && total != null) {
                    val value = total.balance?.toDoubleOrNull()
                    if (value != null) {
                        totalValue = value
                    }
                }
                totalBalance = totalValue
                Pair(gameBalances, state)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (list, state) ->
                interestBalanceState = state
                // Posts the total, the interest state and the wallet pair, then the sum.
                _totalBalanceEvent.value = Event(totalBalance)
                _interestBalance.value = Event(state)
                _balanceWallet.value = Pair(list, wallet)
                updateSumBalance()
            }, { Timber.e(it) })
        addDisposable(disposable)
    }

    fun checkEsbPlusUrls(esbPlusUrls: List<String>) {
        // An empty list posts an error and starts nothing. Otherwise the loading event is on until
        // doFinally turns it off, after success or failure alike. If no domain is reachable, a
        // random URL from the list is used anyway. Must be called on the main thread because
        // loadingState is set with .value.
        if (esbPlusUrls.isEmpty()) {
            val errorInfo = _errorInfo
            val message = context.getString(R.string.errJumpToEsbPlus)
            errorInfo.postValue(ErrorInfo(message = message))
        } else {
            loadingState.value = Event(true)
            val disposable = esbPlusUseCase.firstReachableDomain(esbPlusUrls)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { loadingState.value = Event(false) }
                .subscribe({ url ->
                    _esbPlusUrl.value = Event(url)
                }, {
                    _esbPlusUrl.value = Event(esbPlusUrls.random())
                })
            addDisposable(disposable)
        }
    }

    fun getStringByName(resIdName: String): String {
        return getStringByNameUseCase.resolveString(resIdName)
    }

    @SuppressLint("NullSafeMutableLiveData")
    fun handleDialogError(errorInfo: ErrorInfo?): Boolean {
        var handled = false
        if (errorInfo != null) {
            val errorCode = errorInfo.aioErrorCode
            if (errorCode != null && ErrorMapper.silentCodes.contains(errorCode)) {
                _dialogError.value = errorInfo
                handled = true
            }
        }
        return handled
    }

    fun showAwardAdv(list: List<AwardAdvResponse.AwardAdvEntity>, link: String?) {
        _awardAdv.value = Event(Pair(list, link))
    }

    fun setVipCountdown(vipCountdownResponse: VipCountdownResponse) {
        // The remaining time is set first: the response's observers open the dialog with it.
        startVipCountdown(vipCountdownResponse.expireTime.toLong())
        _vipCountdown.value = vipCountdownResponse
    }

    fun postError(errorInfo: ErrorInfo) {
        // Uses postValue, so it can be called from any thread.
        _errorInfo.postValue(errorInfo)
    }

    fun goLobby(gameKind: String, index: Int? = 0, subGame: Pair<BannerRotate.SubGameId, String?>? = null) {
        // Uses the user data state, where isGameLocked uses the session state; "Y" in either
        // blocks the action with the same warning.
        val state = getMemberStateUseCase.getUserDataState()
        if (state != "Y") {
            checkSpecialLobby(gameKind, index, subGame)
        } else {
            val message = context.getString(R.string.err50402CA10002)
            showWarningEvent(message)
        }
    }

    fun openGameSdk(resId: Int, gameKind: String, appName: String?) {
        // Loading stays on between this step and getGameSdkSid, which turns it off on both
        // outcomes. An error here turns it off and is rethrown, so it reaches the global handler
        // as a CompositeException.
        setLoading(true)
        val disposable = getGameLinkUseCase.getCheckedGame(gameKind, "", "", null, appName.orEmpty())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ gameConfig ->
                getGameSdkSid(resId, gameConfig)
            }, {
                loadingState.value = Event(false)
                throw it
            })
        addDisposable(disposable)
    }

    fun getGameSdkSid(resId: Int, gameConfig: GameConfig) {
        // Both the sid and the URL from the response go into the bundle next to the game config,
        // and the sid also goes into the navigation action itself.
        val disposable = getGameLinkUseCase.getBusinessSid(gameConfig)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                loadingState.value = Event(false)
                val bundle = bundleOf(
                    AppExtraKey.GameConfig.name to gameConfig,
                    AppExtraKey.GameSDKSid.name to response.sid,
                    AppExtraKey.GameSDKUrl.name to response.url
                )
                navigateGameSdk(resId, gameConfig, response.sid, bundle)
            }, {
                loadingState.value = Event(false)
                throw it
            })
        addDisposable(disposable)
    }

    fun navigateGameSdk(resId: Int, gameConfig: GameConfig, sid: String, bundle: Bundle) {
        _navigation.value = Event(NavigationTarget.NavigateSDKFragment(GameNaviAction(resId, gameConfig, sid, bundle)))
    }

    fun navigate(resId: Int, bundle: Bundle? = null) {
        _navigation.value = Event(NavigationTarget.NavigateFragment(NaviAction(resId, bundle)))
    }

    fun openGame(entity: RecommendEntity) {
        // The entity itself is recorded as recently played once the game link arrives.
        if (!isGameLocked()) {
            openGame(
                entity.gameKind.orEmpty(), entity.gameType.orEmpty(), entity.externalID.orEmpty(),
                appName = getAppName(entity.gameKind.orEmpty(), entity.appName),
                recent = entity
            )
        }
    }

    fun openGame(entity: ProductListEntity) {
        if (!isGameLocked()) {
            openGame(
                entity.gameKind.orEmpty(), entity.gameType.orEmpty(), entity.externalID.orEmpty(),
                appName = getAppName(entity.gameKind.orEmpty(), entity.appName),
                recent = entity
            )
        }
    }

    fun openGame(entity: CasinoCategoryEntity) {
        if (!isGameLocked()) {
            // Without a gameType the gameKind String is recorded instead, so addRecentlyPlayed
            // fetches its image and builds the record itself.
            openGame(
                entity.gameKind.orEmpty(), entity.gameType.orEmpty(), entity.externalID.orEmpty(),
                appName = getAppName(entity.gameKind.orEmpty(), entity.appName),
                recent = if (entity.gameType.isNullOrEmpty()) entity.gameKind else entity
            )
        }
    }

    fun getAppName(gameKind: String, appName: String?): String? {
        // Only gameKind "66" takes its name from local default data; all others keep the entity's
        // appName, which may be null.
        return if ("66" == gameKind) getGameKindName(gameKind) else appName
    }

    fun openGame(
        gameKind: String,
        gameType: String,
        externalId: String,
        gameParam: String? = null,
        appName: String?,
        recent: Any? = null,
        subGame: Pair<BannerRotate.SubGameId, String?>? = null
    ) {
        Timber.d(" $gameKind,$gameType")
        // Loading is turned off in launchGame when the link arrives or fails.
        setLoading(true)
        // The launcher reads a missing banner link the same as an empty one.
        val banner = subGame?.let { it.first to it.second.orEmpty() }
        // Passing gameKind lets launchGame apply its special error case for "45".
        launchGame(getGameLinkUseCase.getCheckedGame(gameKind, gameType, externalId, gameParam, appName.orEmpty(), banner), gameKind, recent)
    }

    fun checkLogin(loginEvent: () -> Unit, notLoginEvent: () -> Unit) {
        // Throws when loginResult holds no value yet.
        if (loginResult.value!!) {
            loginEvent()
        } else {
            notLoginEvent()
        }
    }

    fun navigateGame(gameConfig: GameConfig) {
        _navigation.value = Event(NavigationTarget.NavigateWebView(gameConfig))
    }

    fun launchGame(useCase: Observable<GameConfig>, gameKind: String = "", recent: Any? = null) {
        // take(1) keeps only the first config. On success, loading stops, the recent item is
        // recorded and the web view opens, in that order. An error for gameKind "45" that matches
        // the exact status, errorCode and empty msg and code shows a "not set up" warning. Any
        // other error is rethrown into the global Rx handler.
        val disposable = useCase
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .take(1L)
            .subscribe({ config ->
                setLoading(false)
                val item = recent
                if (item != null) {
                    addRecentlyPlayed(item)
                }
                _navigation.value = Event(NavigationTarget.NavigateWebView(config))
            }, { error ->
                setLoading(false)
                if (gameKind == "45" && error is APIException) {
                    val response = error.error
                    if (response.status == "504" &&
                        response.errorCode == "02" &&
                        response.msg.isEmpty() &&
                        response.code.isEmpty()
                    ) {
                        val content = context.getString(
                            R.string.game_not_setup,
                            context.getString(R.string.lobby_45)
                        )
                        warningData.value = mapOf(
                            "title" to context.getString(R.string.SystemMsg),
                            "content" to content
                        )
                        return@subscribe
                    }
                }
                throw error
            })
        addDisposable(disposable)
    }

    // Back home: the page on top closes and the main tab shows Home
    fun emitNavigateHome() {
        _navigation.value = Event(NavigationTarget.EMPTY)
        selectTab(MainTab.Home.ordinal)
    }

    fun selectTab(index: Int) {
        _selectedTab.value = Event(index)
    }

    fun updateRecentlyPlayed(item: Any) {
        // Failures are only logged; nothing is posted to observers.
        val disposable = updateRecentlyPlayedUseCase.recordEntity(item)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { Timber.e(it) })
        addDisposable(disposable)
    }

    fun navigateByType(
        type: String,
        value: String,
        title: String? = "",
        bundle: Bundle? = null,
        subGame: Pair<BannerRotate.SubGameId, String?>? = null
    ) {
        // Empty type or value, and unknown types, do nothing. "Fragment" needs a numeric value,
        // since toInt throws otherwise. title is used only by "MemberWebViewWithUrl".
        // "OpenOutSide" builds a GameConfig marked to open outside with the title
        // "forced_outside".
        if (type.isNotEmpty() && value.isNotEmpty()) {
            when (type) {
                "Fragment" -> navigate(value.toInt(), bundle)
                "MemberWebViewWithUrl" -> openMemberWebViewWithUrl(value, title ?: "")
                "Lobby" -> goLobby(value, subGame = subGame)
                "OpenOutSide" -> _navigation.value = Event(
                    NavigationTarget.NavigateWebView(
                        GameConfig(value, emptyMap(), false, titleName = "forced_outside", isOpenOutSide = true, gameKind = "")
                    )
                )
                "MemberWebView" -> openMemberWebView(value)
            }
        }
    }

    // 依選單項目或連結導向對應頁面
    fun handleRoute(
        item: String?,
        link: String?,
        openBlank: Boolean?,
        title: String?,
        subGameId: BannerRotate.SubGameId? = null
    ) {
        // Fixed items are checked first and each ends routing. Category links come next. Only then
        // is the item resolved to a shortcut tab, a cached gameKind or an open-game event, and the
        // link is used last.
        if (item == ShortcutRoute.Profile.key || item == ShortcutRoute.Profile2.key) {
            _selectedTab.value = Event(MainTab.Mcenter.ordinal)
            return
        }
        if (item == ShortcutRoute.Home.key || item == ShortcutRoute.Home2.key) {
            _selectedTab.value = Event(MainTab.Home.ordinal)
            return
        }
        // Both the Logout and Login keys take the logout path, which ends on the login page.
        if (item == ShortcutRoute.Logout.key || item == ShortcutRoute.Login.key) {
            onLogoutClicked()
            return
        }
        if (item == ShortcutRoute.Join.key || item == ShortcutRoute.Join2.key) {
            onJoinClicked()
            return
        }
        // These two keys are ignored here.
        if (item == ShortcutRoute.NativeApp.key || item == ShortcutRoute.UbBrowser.key) {
            return
        }
        if (item == "EVENT_BANK_DATA") {
            openMemberWebView(MemberPageKey.BankData.name)
            return
        }
        if (item == "EVENT_WEBGL_NOTSUPPORT") {
            navigate(R.id.webGlFragment)
            return
        }
        if (item == ShortcutRoute.BlockChainInfo.key) {
            openWebView(
                AppConfig.getDomain() + AppConfig.getBlockChainInfoPath(),
                context.getString(R.string.block_chain_what_is)
            )
            return
        }
        if (link == ShortcutRoute.CategoryCasino.key ||
            link == ShortcutRoute.CategoryBall.key ||
            link == ShortcutRoute.CategoryLive.key ||
            link == ShortcutRoute.CategoryLottery.key ||
            link == ShortcutRoute.CategoryCard.key
        ) {
            _category.value = Event(link)
            return
        }
        var route = item ?: ""
        // A non-tab item becomes its cached gameKind, stays as it is for the two open-game events,
        // and otherwise becomes "". For example, item "m_x" cached as "5" becomes route "5" and
        // leads to checkLobbyStatus("5").
        val isShortcut = ShortcutRoute.hasTab(route)
        val shortcutGameKind: String? = if (route.isEmpty()) null else ShortcutRoute.lookupCache(route)
        if (!isShortcut) {
            if (shortcutGameKind != null) {
                route = shortcutGameKind
            } else if (item != "EVENT_OPEN_GAME" && item != "BB_LIVE_RELAY_OPEN_GAME") {
                route = ""
            }
        }
        var url = link ?: ""
        // For example, link "/e/?id=1" becomes "/e/?id=1&platform=AIO&lang=en", and "/e" becomes
        // "/e?platform=AIO&lang=en", with the current app language.
        if (item == "m_aio_event") {
            url = if (url.contains("/?")) {
                url + "&platform=AIO&lang=" + AppCtrlUtils.appCtrlGetLanguage()
            } else {
                url + "?platform=AIO&lang=" + AppCtrlUtils.appCtrlGetLanguage()
            }
        }
        if (route != "EVENT_OPEN_GAME" && route != "BB_LIVE_RELAY_OPEN_GAME") {
            // A cached gameKind wins over a shortcut tab, and both win over the URL.
            if (!shortcutGameKind.isNullOrEmpty()) {
                checkLobbyStatus(route, if (subGameId != null) Pair(subGameId, item) else null)
            } else if (isShortcut) {
                handleShortcut(route)
            } else if (url.isNotEmpty() && url.replace("#", "").isNotEmpty()) {
                if (!url.contains("http")) {
                    url = AppConfig.getDomain() + url
                }
                if (openBlank == true) {
                    navigateByType("OpenOutSide", url, null)
                } else if (item == "m_aio_event") {
                    openWebView(url)
                } else {
                    launchGame(getUrlUseCase.buildGameConfigWithTitle(url, title ?: ""))
                }
            }
        } else {
            // The link is read as "gameKind,gameType,gameParam". For example, "5,s1,p" looks up
            // product s1 for externalId and appName and opens the game, recording "5". "5" alone
            // checks lobby 5. An empty link gives gameKind "" and does nothing.
            val list = link?.split(",")
            if (!list.isNullOrEmpty()) {
                val gameKind = list[0]
                val gameType = if (list.size >= 2) list[1] else ""
                val gameParam = if (list.size >= 3) list[2] else null
                if (gameType.isNotEmpty()) {
                    val entity = getProductListUseCase.findProduct(AppConfig.getHallId(), gameType)
                    val externalId = entity?.externalID ?: ""
                    val appName = entity?.appName ?: getGameKindName(gameKind)
                    openGame(gameKind, gameType, externalId, gameParam, appName, gameKind)
                } else if (gameKind.isNotEmpty()) {
                    checkLobbyStatus(gameKind)
                }
            }
        }
    }

    fun stopPush(request: PushStopRequest) {
        val disposable = pushInnerUseCase.stopPush(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { Timber.e(it) })
        addDisposable(disposable)
    }

    fun onSideMenuClicked(entity: SideMenuEntity) {
        // The route runs only when the user has a pattern and uses it; otherwise the click does
        // nothing.
        val disposable = getUserLoginInfoByUserUseCase.getUserLoginEntity()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ userLoginEntity ->
                if (userLoginEntity.hasPattern && userLoginEntity.usePattern) {
                    handleRoute(entity.item, entity.link, null, entity.title)
                }
            }, { Timber.e(it) })
        addDisposable(disposable)
    }

    fun checkLobbyStatus(gameKind: String, subGame: Pair<BannerRotate.SubGameId, String?>? = null) {
        // The lobby opens only when the hall's ordered lobby list contains this gameKind, and
        // goLobby still checks the user state after that. Otherwise the warning carries content
        // only, with no title.
        val disposable = getConfigUseCase(AppConfig.getHallId())
            .map { config -> GameOrderMapper.apply(config) }
            .map { lobbyList -> lobbyList.any { it == gameKind } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isOpen ->
                if (isOpen) {
                    navigateByType("Lobby", gameKind, null, subGame = subGame)
                } else {
                    warningData.value = mapOf("content" to context.getString(R.string.check_lobby_status))
                }
            }, { Timber.e(it) }, { })
        addDisposable(disposable)
    }

    fun setUserData(userData: UserInfo) {
        getUserDataUseCase.saveUserData(userData)
    }

    // A deep link's session, kept for the login that follows (BaseMainActivity.handleIntent)
    fun setLaunchAppInfo(info: LaunchAppInfo) {
        getUserDataUseCase.saveSettings(info)
    }

    // Read and cleared by the main tab once the login is through, so the pending game opens once.
    fun getLaunchAppInfo(): LaunchAppInfo? = getUserDataUseCase.getSettings()

    fun clearLaunchAppInfo() = getUserDataUseCase.clearSettings()

    fun getGameKindName(strGameKind: String): String {
        // Returns "" for an unknown gameKind and for every gameKind until updateShortcuts has run.
        return gameKindNames[strGameKind] ?: ""
    }

    // In getNaviWithConfig a FRAGMENT result navigates to resId with lobbyId in the bundle, and
    // any other result opens resId through openGameSdk.
    data class NaviHolder(
        val lobbyId: String,
        val naviType: NaviType,
        val resId: Int
    )

    // Only FRAGMENT is tested; GAME and any other value take the SDK path.
    enum class NaviType {
        FRAGMENT,
        GAME
    }
}

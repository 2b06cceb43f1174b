package bbin.mobile.viewmodel.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.balance.BalanceUseCase
import app.common.CurrencyHelper
import app.common.Event
import app.common.GameCategory
import app.common.formatCurrency
import app.di.AppConfig
import app.home.menu.MenuProvider
import app.home.repository.HomeInteractor
import app.login2.LoginFlagSource
import app.viewmodel.BaseViewModel
import bbin.mobile.data.api.home.NoticeResponse
import bbin.mobile.data.api.home.VipCountdownResponse
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.data.source.local.config.MiddleMenuEntity
import bbin.mobile.session.GetConfigUseCase
import core.app.domain.config.RefreshNewsUseCase
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * The home screen: its category tabs (PROMOTE first, then the config's orderList), banners, middle
 * menu, marquee news, the log-in notice and the VIP countdown that may follow it. Everything shown
 * is read from what the repositories stored; only the news and the notice are asked for here.
 */
class HomeViewModel(
    getConfigUseCase: GetConfigUseCase,
    private val refreshNewsUseCase: RefreshNewsUseCase,
    private val homeInteractor: HomeInteractor,
    private val menuProvider: MenuProvider,
    loginFlagSource: LoginFlagSource,
    getBalanceUseCase: BalanceUseCase,
    currency: CurrencyHelper,
    private val sharedSource: SharedPreferenceDataSource,
) : BaseViewModel() {

    private val config = getConfigUseCase.getConfig(AppConfig.getSeparator())

    val menuOrder: LiveData<List<String>?> = config.map { (listOf(GameCategory.PROMOTE.name) + it.configData.orderList).distinct() }

    val marqueeSpeedLive: LiveData<Event<Int>> = config.map { Event(it.configData.marqueeSpeed) }

    val news = homeInteractor.getNews()

    val banners = homeInteractor.getBanners()

    val middleMenus = MutableLiveData<List<MiddleMenuEntity>?>(menuProvider.getMiddleMenu())

    /** The footer's layout the custom menu gave ("simple" or "full"). */
    val widthMode: String get() = sharedSource.getState()

    /** The main wallet (game kind "0") with the currency label, "--" without one. */
    val balanceText: LiveData<String> = getBalanceUseCase.observeBalances().map { balances ->
        val balance = balances.firstOrNull { it.gameKind == "0" }
        if (balance != null) currency.getCurrencyLabel() + " " + formatCurrency(balance.balance) else "--"
    }

    /** Fires each time the member logs in. */
    val loginRequest = MediatorLiveData<Event<Boolean>>().apply {
        addSource(loginFlagSource.getLoginFlag()) { if (it == true) value = Event(true) }
    }

    val noticeEvent = MutableLiveData<Event<NoticeResponse>>()

    /** The session's "notice still to load" flag once the notice was answered (false). */
    val noticeDismissedLive = MutableLiveData<Event<Boolean>>()

    /** Whether the notice may pop up now (no other page pending over the home screen). */
    val noticeEnabled = MutableLiveData(true)

    val vipCountdown = MutableLiveData<VipCountdownResponse?>()

    /** True once no notice is (or is any longer) in the way of the countdown. */
    val vipCountdownVisible = MutableLiveData<Boolean>()

    /** Fires when the countdown may show and there is one. */
    val vipCountdownEvent = MediatorLiveData<Event<Unit>>().apply {
        val check = { _: Any? -> if (vipCountdownVisible.value == true && vipCountdown.value != null) value = Event(Unit) }
        addSource(vipCountdownVisible, check)
        addSource(vipCountdown, check)
    }

    /** The column count of the game grids. */
    val scrollPositionLive = MutableLiveData<Int>()

    val reloadTriggerLive = MutableLiveData<Unit>()

    private var newsDisposable: Disposable? = null
    private var noticeDisposable: Disposable? = null

    /** Fetches the news now and then every minute until stopRefreshNews. */
    fun startRefreshNews() {
        newsDisposable?.dispose()
        newsDisposable = Observable.interval(0L, NEWS_PERIOD_SECONDS, TimeUnit.SECONDS)
            .flatMapMaybe { refreshNewsUseCase().toMaybe().doOnError { Timber.e(it) }.onErrorComplete() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { Timber.e(it) })
    }

    fun stopRefreshNews() {
        newsDisposable?.dispose()
    }

    /**
     * An alerting notice pops up while noticeEnabled allows; otherwise (or on failure) the
     * countdown may show at once. Either answer ends the session's notice.
     */
    fun loadNotice() {
        noticeDisposable?.dispose()
        noticeDisposable = homeInteractor.fetchNotice()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                noticeDismissedLive.value = Event(false)
                if (response.isAlert == "Y" && noticeEnabled.value != false) {
                    noticeEvent.value = Event(response)
                } else {
                    vipCountdownVisible.value = true
                }
            }, {
                Timber.e(it)
                vipCountdownVisible.value = true
            })
    }

    /** No notice this time: nothing waits before the countdown. */
    fun showEmptyNotice() {
        vipCountdownVisible.value = true
    }

    /** Drops a notice still being asked for. */
    fun clearNotice() {
        noticeDisposable?.dispose()
    }

    fun postScrollPosition(columns: Int) {
        scrollPositionLive.postValue(columns)
    }

    /** Reads the stored middle menu again (the custom menu may have been fetched since). */
    fun postRefresh() {
        middleMenus.postValue(menuProvider.getMiddleMenu())
    }

    fun postReload() {
        reloadTriggerLive.postValue(Unit)
    }

    /** API hall groups show the games as cards, one to a row. */
    fun showCardMode() {
        postScrollPosition(1)
    }

    override fun onCleared() {
        newsDisposable?.dispose()
        noticeDisposable?.dispose()
        super.onCleared()
    }

    private companion object {
        const val NEWS_PERIOD_SECONDS = 60L
    }
}

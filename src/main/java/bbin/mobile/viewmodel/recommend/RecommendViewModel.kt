/*
 * Serves the recommend page: it reads config, balances and menus, and starts the lobby loads.
 * Initializers and init blocks run in textual order, so the first init triggers the default-data
 * loads before any later property exists, and the second init fills the menus after their LiveData
 * fields are created. The activity, BB and recommend loads only trigger their use cases and ignore
 * what they emit. The pre-activity load chains a remote fetch into a read of the stored list,
 * which is published wrapped in an Event. Every error callback rethrows, except the one-code case
 * handled in loadAllActivityList.
 */
package bbin.mobile.viewmodel.recommend

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import bbin.mobile.data.source.local.activity.PreActivityEntity
import bbin.mobile.data.source.local.balance.BalanceEntity
import bbin.mobile.data.source.local.config.ConfigEntity
import bbin.mobile.data.source.local.config.FooterMenuEntity
import bbin.mobile.data.source.local.config.MiddleMenuEntity
import bbin.mobile.data.source.local.config.SideMenuEntity
import bbin.mobile.extension.exception.APIException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import app.di.AppConfig
import app.common.CurrencyHelper
import app.common.Event
import app.common.formatCurrency
import app.lobby2.GameKindsUseCase
import app.lobby2.GetPreActivityListUseCase
import app.lobby2.LobbyGateway
import app.lobby2.UserIdUseCase
import app.balance.BalanceUseCase
import app.home.menu.MenuProvider
import bbin.mobile.session.GetConfigUseCase
import app.lobby3.LobbyIdListBySession
import app.login2.GetDefaultDataImgListUseCase
import app.login2.GetDefaultDataUseCase
import app.login2.UserSessionStore
import app.viewmodel.BaseViewModel

/**
 * ViewModel for the recommend page.
 * Loads recommend list, all activities, bb activity, pre activity, and menus.
 */
class RecommendViewModel(
    private val fetchRecommendListUseCase: LobbyIdListBySession,
    private val fetchAllActivityListUseCase: GameKindsUseCase,
    private val fetchBBActivityUseCase: UserIdUseCase,
    private val fetchPreActivityListUseCase: LobbyGateway,
    private val getPreActivityListUseCase: GetPreActivityListUseCase,
    getUserDataUseCase: UserSessionStore,
    getBalanceUseCase: BalanceUseCase,
    private val currency: CurrencyHelper,
    getDefaultDataUseCase: GetDefaultDataUseCase,
    getDefaultDataImgListUseCase: GetDefaultDataImgListUseCase,
    getConfigUseCase: GetConfigUseCase,
    private val getCustomMenuUseCase: MenuProvider,
) : BaseViewModel() {

    private val _preActivityResult = MutableLiveData<Event<List<PreActivityEntity>>>()
    val preActivityResult: LiveData<Event<List<PreActivityEntity>>> = _preActivityResult

    var selectedIndex = 0

    init {
        getDefaultDataUseCase.observeDefaultData()
        getDefaultDataImgListUseCase.getDefaultDataImgs()
    }

    /**
     * The config LiveData is requested with the app-wide separator from AppConfig.
     */
    private val _config: LiveData<ConfigEntity> = getConfigUseCase.getConfig(AppConfig.instance.separator)

    val middleMenu = MutableLiveData<List<MiddleMenuEntity>>()
    val footerMenu = MutableLiveData<List<FooterMenuEntity>>()
    val sideMenu = MutableLiveData<List<SideMenuEntity>>()
    val balances: LiveData<List<BalanceEntity>> = getBalanceUseCase.observeBalances()

    // Casino section order from the config
    val casinoOrder = _config.map {
        if (_config.value == null) emptyList<String>()
        else it.configData.order.CASINO.order
    }

    /**
     * Picks the balance whose gameKind is "0" and prefixes it with the currency label. When no
     * such entry exists, the text is "--".
     */
    val balanceText = balances.map { balanceEntities ->
        balanceEntities.find { it.gameKind == "0" }?.let { balanceEntity ->
            "${currency.getCurrencyLabel()} ${balanceEntity.balance.formatCurrency()}"
        } ?: "--"
    }

    /**
     * Must stay below the menu fields, because loadMenus writes to middleMenu, footerMenu and
     * sideMenu, and those are only initialized once their declarations have run.
     */
    init {
        loadMenus()
    }

    // region RxJava callbacks
    private val allActivitiesLoaded = Consumer<Any> { }

    private val bbActivityLoaded = Consumer<Any> { }

    private val bbActivityError = Consumer<Throwable> { throw it }

    private val recommendLoaded = Consumer<Any> { }

    private val recommendError = Consumer<Throwable> { throw it }

    private val preActivityListError = Consumer<Throwable> { throw it }

    private val preActivityResultError = Consumer<Throwable> { throw it }
    // endregion

    // region Use case loads
    fun loadAllActivityList() {
        // The one APIException code "112211010" triggers refreshLobby instead of failing. Any
        // other error is rethrown.
        val disposable = fetchAllActivityListUseCase.getGameKinds()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(allActivitiesLoaded) { error ->
                if (error is APIException && error.error.code == "112211010") {
                    fetchAllActivityListUseCase.refreshLobby()
                } else throw error
            }
        addDisposable(disposable)
    }

    fun loadBbActivity() {
        val disposable = fetchBBActivityUseCase.fetchUserId()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(bbActivityLoaded, bbActivityError)
        addDisposable(disposable)
    }

    fun loadRecommendList() {
        val disposable = fetchRecommendListUseCase.loadLobbyIdList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(recommendLoaded, recommendError)
        addDisposable(disposable)
    }

    /**
     * Fetches the pre-activity list, then loads the stored pre-activities.
     */
    fun loadPreActivityList() {
        // The fetched value is discarded. Reading the stored pre-activities starts only after this
        // fetch succeeds, so the read sees what the fetch produced.
        val disposable = fetchPreActivityListUseCase.getHallGameKinds()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loadPreActivityResult()
            }, preActivityListError)
        addDisposable(disposable)
    }
    // endregion

    fun loadMenus() {
        // Menus are read synchronously and assigned with setValue, which LiveData requires to
        // happen on the main thread.
        middleMenu.value = getCustomMenuUseCase.getMiddleMenu()
        footerMenu.value = getCustomMenuUseCase.getFooterMenu()
        sideMenu.value = getCustomMenuUseCase.getSideMenu()
    }

    /**
     * Can also be called on its own to republish the stored pre-activities without fetching again.
     * Each emission is wrapped in a new Event.
     */
    fun loadPreActivityResult() {
        val disposable = getPreActivityListUseCase.getPreActivities()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ preActivities ->
                _preActivityResult.value = Event(preActivities)
            }, preActivityResultError)
        addDisposable(disposable)
    }
}

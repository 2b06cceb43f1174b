/*
 * Casino lobby screen state: activities, casino orders, product lists, carousel recommendations
 * and tab or visibility flags, all exposed as LiveData. Each loader runs an RxJava use case on the
 * io scheduler, delivers on the main thread and registers its subscription with addDisposable, so
 * reset can drop every request still in flight. The usual chain is resolveGameList picking an
 * activity loader, which stores the result in activities, rebuilds the tab titles through
 * updateTabTitles and then calls loadCasinoOrders. The game-kind-5 path first goes through
 * loadBBActivity, loadCasinoOrderActivity and buildActivities. The tab strings are only stored and
 * read back here.
 */
package bbin.mobile.viewmodel.casino

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.common.CurrencyHelper
import app.common.DistinctLiveList
import app.common.Event
import app.common.formatCurrency
import app.di.AppConfig
import app.core.domain.activity.ActivityListByGameKindUseCase
import app.core.domain.activity.AllActivityListUseCase
import app.lobby2.BBActivityUseCase
import app.lobby2.GameKindsUseCase
import app.lobby2.UserIdUseCase
import app.balance.BalanceUseCase
import app.home.menu.MenuProvider
import bbin.mobile.session.GetConfigUseCase
import app.lobby3.CarouselRecommendSource
import app.lobby3.LobbyIdBySession
import bbin.mobile.lobby.order.CasinoOrderLoader
import app.core.domain.lobby.order.GetCasinoOrderUseCase
import bbin.mobile.lobby.LobbyProductLoader
import lobby.live.ProductListLoader
import lobby.live.ProductListStore
import app.login2.GetDefaultDataImgListUseCase
import app.login2.GetDefaultDataUseCase
import app.login2.UserSessionStore
import app.viewmodel.BaseViewModel
import bbin.mobile.data.api.home.config.ConfigData
import bbin.mobile.data.source.local.config.ConfigEntity
import bbin.mobile.data.api.lobby.ActivityListResponse
import bbin.mobile.data.api.lobby.BBActivityResponse
import bbin.mobile.data.api.lobby.CasinoOrderResponse
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.data.source.local.config.FooterMenuEntity
import bbin.mobile.data.source.local.config.MiddleMenuEntity
import bbin.mobile.data.source.local.config.SideMenuEntity
import bbin.mobile.data.source.local.lobby.ProductListEntity
import bbin.mobile.data.source.local.recommend.RecommendEntity
import bbin.mobile.extension.exception.APIException
import bbin.mobile.extension.utils.AppCtrlUtils
import com.game6.`in`.r1.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * ViewModel managing the casino lobby state: product lists, carousels,
 * activity lists, casino orders, and BB activity integration.
 */
class CasinoViewModel(
    private val context: Context,
    private val fetchProductListUseCase: ProductListLoader,
    private val fetchCasinoCarouselUseCase: LobbyIdBySession,
    getCasinoCarouselUseCase: CarouselRecommendSource,
    private val fetchCasinoOrderUseCase: CasinoOrderLoader,
    private val getCasinoOrderUseCase: GetCasinoOrderUseCase,
    private val getProductListByOrderUseCase: LobbyProductLoader,
    getConfigUseCase: GetConfigUseCase,
    private val fetchAllActivityListUseCase: GameKindsUseCase,
    private val getActivityListByGameKindUseCase: ActivityListByGameKindUseCase,
    private val fetchBBActivityUseCase: UserIdUseCase,
    private val getBBActivityUseCase: BBActivityUseCase,
    private val getAllActivityListUseCase: AllActivityListUseCase,
    private val getProductListUseCase: ProductListStore,
    getDefaultDataUseCase: GetDefaultDataUseCase,
    getDefaultDataImgListUseCase: GetDefaultDataImgListUseCase,
    getUserDataUseCase: UserSessionStore,
    getBalanceUseCase: BalanceUseCase,
    private val currency: CurrencyHelper,
    private val getCustomMenuUseCase: MenuProvider,
    private val sharedSource: SharedPreferenceDataSource
) : BaseViewModel() {

    // --- BB activity ---
    private var bbActivityResponse: BBActivityResponse? = null

    // --- Balance ---
    private val balances = getBalanceUseCase.observeBalances()

    init {
        balances.map { input ->
            val balance = input.firstOrNull { item -> item.gameKind == "0" }
            // Only the balance entry with gameKind "0" is shown, as currency label, a space and
            // the formatted amount; without such an entry the text is "--".
            if (balance != null) {
                currency.getCurrencyLabel() + " " + formatCurrency(balance.balance)
            } else {
                "--"
            }
        }

        getDefaultDataUseCase.observeDefaultData()
        getDefaultDataImgListUseCase.getDefaultDataImgs()
    }

    // --- App config ---
    private val config = getConfigUseCase.getConfig(AppConfig.getSeparator())

    /**
     * Emits null while config holds no current value, otherwise the order section of the config
     * data; readers such as updateVisibility and the recommendations filter treat null as "no
     * order known".
     */
    private val orderConfig = config.map { input: ConfigEntity? ->
        if (config.value == null) null else input?.configData?.order
    }

    // --- Product list state ---
    private val productListSource = DistinctLiveList<ProductListEntity>()
    /**
     * Read-only view of productListSource; searchProducts, selectActivity and searchProductsByChar
     * write through the source.
     */
    private val productListView: LiveData<List<ProductListEntity>> = productListSource

    /**
     * Full product list from loadProductsByOrder, kept only as a lookup table for selectActivity
     * and never exposed directly.
     */
    private val productListState = MutableLiveData<List<ProductListEntity>>()
    private val selectedProduct = MutableLiveData<ProductListEntity>()

    // --- Casino order state ---
    private val casinoOrderSourceList = DistinctLiveList<CasinoOrderResponse.CasinoOrderEntity>()
    /**
     * Receives the first component of each getCasinoOrders result, while casinoOrderSource below
     * receives the second, ordered list.
     */
    private val casinoOrderListView: LiveData<List<CasinoOrderResponse.CasinoOrderEntity>> = casinoOrderSourceList

    private val casinoOrderSource = DistinctLiveList<CasinoOrderResponse.CasinoOrderEntity>()
    private val casinoOrderView: LiveData<List<CasinoOrderResponse.CasinoOrderEntity>> = casinoOrderSource

    // --- Activity state ---
    private var activities: List<ActivityListResponse.ActivityEntity> = emptyList()
    /**
     * The activities field always keeps the full last-loaded list, whereas activitySource can be
     * narrowed to one entry by selectActivity.
     */
    private val activitySource = DistinctLiveList<ActivityListResponse.ActivityEntity>()
    private val activityListView: LiveData<List<ActivityListResponse.ActivityEntity>> = activitySource

    private val tabTitleSource = DistinctLiveList<String>()
    private val tabTitles: LiveData<List<String>> = tabTitleSource

    // --- Carousel recommendations ---
    private val recommendSource: LiveData<List<RecommendEntity>> = getCasinoCarouselUseCase.getCarouselRecommend()

    /**
     * Gives an empty list when the source has no value or an empty one. Otherwise it keeps items
     * whose gameKind is in the CASINO order list, keeping every item while that list is unknown.
     * Example: order ["5","fishing"] keeps a "5" item and drops a "3" item.
     */
    private val recommendations = recommendSource.map { input ->
        val current = recommendSource.value
        if (current == null || current.isEmpty()) {
            emptyList()
        } else {
            input.filter { item ->
                val gameKind = item.gameKind
                orderConfig.value?.CASINO?.order?.contains(gameKind) ?: true
            }
        }
    }

    // --- Visibility ---
    private val visibility = MutableLiveData<Event<Int>>()
    /**
     * Visibility values are View.VISIBLE or View.GONE wrapped in Event.
     */
    private val visibilityView: LiveData<Event<Int>> = visibility

    private val subTabVisibility = MutableLiveData<Event<Int>>()
    private val subTabVisibilityView: LiveData<Event<Int>> = subTabVisibility

    private val activityVisibility = MutableLiveData<Event<Int>>()
    private val activityVisibilityView: LiveData<Event<Int>> = activityVisibility

    // --- Tab state ---
    private var currentTab = ""
    /**
     * parentTab and subTab are only set and read back through their accessors; currentTab is also
     * compared in searchProducts.
     */
    private var parentTab = ""
    private var subTab = ""

    // --- Custom menus ---
    private val middleMenu = MutableLiveData<List<MiddleMenuEntity>>()
    private val footerMenu = MutableLiveData<List<FooterMenuEntity>>()
    private val sideMenu = MutableLiveData<List<SideMenuEntity>>()

    /**
     * Property initializers and init blocks run in declaration order, so this block must stay
     * below the menu fields that loadCustomMenus writes to.
     */
    init {
        loadCasinoCarousel()
        loadCustomMenus()
    }

    fun getVisibilityView(): LiveData<Event<Int>> = visibilityView

    /**
     * True when at least one activity has time "1" and a non-empty game list. Example: [time "0"
     * with games, time "1" with none] gives false.
     */
    fun hasActiveGames(): Boolean {
        val list = activities
        return list.filter { it.time == "1" }
            .any { it.gameList?.isNotEmpty() == true }
    }

    /**
     * Only the five DistinctLiveList sources are reset; productListState, selectedProduct, the
     * menus and the visibility events keep their values.
     */
    fun clearSources() {
        casinoOrderSourceList.reset()
        casinoOrderSource.reset()
        productListSource.reset()
        tabTitleSource.reset()
        activitySource.reset()
    }

    /**
     * Builds one title per activity with time "1" and a non-empty game list, numbered from 1 in
     * list order. Example: if only the first and third of three activities qualify, the titles are
     * the label plus 1 and the label plus 2.
     */
    fun updateTabTitles() {
        val titles = buildList {
            var index = 0
            activities.forEach { entity ->
                if (!entity.gameList.isNullOrEmpty() && entity.time == "1") {
                    add(context.getString(R.string.lobby_tab_activity) + (++index))
                }
            }
        }
        if (titles.isNotEmpty()) {
            tabTitleSource.setValue(titles)
        } else {
            tabTitleSource.setValue(emptyList())
        }
        // The activity tab row is shown only when there are at least two titles; a single activity
        // needs no switcher.
        if (titles.size > 1) {
            activityVisibility.setValue(Event(View.VISIBLE))
        } else {
            activityVisibility.setValue(Event(View.GONE))
        }
    }

    fun getSubTab(): String = subTab

    fun getCurrentTab(): String = currentTab

    fun loadCustomMenus() {
        middleMenu.setValue(getCustomMenuUseCase.getMiddleMenu())
        footerMenu.setValue(getCustomMenuUseCase.getFooterMenu())
        sideMenu.setValue(getCustomMenuUseCase.getSideMenu())
    }

    /**
     * On success it stores the data, updates the titles and then loads the "fishing" orders.
     * Orders come last because loadCasinoOrders reads hasActiveGames from the just-stored
     * activities.
     */
    fun loadAllActivities() {
        val disposable = getAllActivityListUseCase.getAllActivities()
            .map { allActivities -> allActivities.data }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ allActivities: List<ActivityListResponse.ActivityEntity> ->
                activities = allActivities
                activitySource.setValue(allActivities)
                updateTabTitles()
                loadCasinoOrders("fishing")
            }, { error ->
                loadCasinoOrders("fishing")
                // The orders are still requested before the error is rethrown from the error
                // callback.
                throw error
            }, { })
        addDisposable(disposable)
    }

    fun getProductList(): LiveData<List<ProductListEntity>> = productListView

    fun getRecommendations(): LiveData<List<RecommendEntity>> = recommendations

    fun getSelectedProduct(): MutableLiveData<ProductListEntity> = selectedProduct

    fun getActivityVisibility(): LiveData<Event<Int>> = activityVisibilityView

    fun getSubTabVisibility(): LiveData<Event<Int>> = subTabVisibilityView

    /**
     * The success callback does nothing; on failure the loading flag is set to false and the error
     * is rethrown.
     */
    fun loadProductsByGame(gameKind: String) {
        val disposable = fetchProductListUseCase.loadProductList(gameKind)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { error ->
                loadingState.postValue(Event(false))
                throw error
            })
        addDisposable(disposable)
    }

    /**
     * Same sequence as loadAllActivities, but for a given game kind, with that kind passed on to
     * loadCasinoOrders on both success and failure.
     */
    fun loadActivitiesByGameKind(gameKind: String) {
        val disposable = getActivityListByGameKindUseCase.fetchByGameKind(gameKind)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ allActivities: List<ActivityListResponse.ActivityEntity> ->
                activities = allActivities
                activitySource.setValue(allActivities)
                updateTabTitles()
                loadCasinoOrders(gameKind)
            }, { error ->
                loadCasinoOrders(gameKind)
                throw error
            }, { })
        addDisposable(disposable)
    }

    fun loadProductsByOrder(gameKind: String) {
        // Fills productListState, the lookup that selectActivity maps game types against; errors
        // are ignored and leave the previous list.
        val disposable = getProductListByOrderUseCase.loadProducts(gameKind, "84")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ products: List<ProductListEntity> ->
                productListState.setValue(products)
            }, { })
        addDisposable(disposable)
    }

    fun loadCasinoOrders(gameKind: String) {
        // hasActiveGames() is evaluated at call time, so callers must update activities before
        // calling; each caller does so.
        val disposable = getCasinoOrderUseCase.getCasinoOrders(AppConfig.getSeparator(), gameKind, hasActiveGames())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (activities, orderedList) ->
                casinoOrderSourceList.setValue(activities)
                // An empty ordered list leaves casinoOrderSource and the sub-tab visibility as
                // they were; one entry hides the sub tabs, two or more show them.
                if (orderedList.size > 0) {
                    casinoOrderSource.setValue(orderedList)
                    if (orderedList.size > 1) {
                        subTabVisibility.setValue(Event(View.VISIBLE))
                    } else {
                        subTabVisibility.setValue(Event(View.GONE))
                    }
                }
            }, { error ->
                Timber.e(error)
                // Failures are only logged and the loading flag cleared, with no rethrow, unlike
                // the other loaders.
                loadingState.setValue(Event(false))
            })
        addDisposable(disposable)
    }

    fun setParentTab(parentTab: String) {
        this.parentTab = parentTab
    }

    fun setSubTab(subTab: String) {
        this.subTab = subTab
    }

    fun setCurrentTab(strTab: String) {
        this.currentTab = strTab
    }

    fun getActivityListView(): LiveData<List<ActivityListResponse.ActivityEntity>> = activityListView

    fun getTabTitles(): LiveData<List<String>> = tabTitles

    /**
     * Stores the BB response before loadCasinoOrderActivity runs, because buildActivities reads
     * it. Meanwhile the current activities are republished, and the asynchronous order result
     * replaces them later.
     */
    fun loadBBActivity() {
        val disposable = getBBActivityUseCase.getBBActivity()
            .map { response -> response.data }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                bbActivityResponse = response
                loadCasinoOrderActivity()
                activitySource.setValue(activities)
                updateTabTitles()
            }, { error ->
                loadCasinoOrders("5")
                throw error
            }, { })
        addDisposable(disposable)
    }

    fun loadCasinoOrderActivity() {
        // Both outcomes rebuild the activities and continue to loadCasinoOrders("5"). On failure
        // buildActivities gets null, so the activity keeps an empty game list.
        val disposable = getCasinoOrderUseCase.getCasinoOrderByType(AppConfig.getSeparator(), "5", "activity")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ entity ->
                activities = buildActivities(entity)
                activitySource.setValue(activities)
                updateTabTitles()
                loadCasinoOrders("5")
            }, {
                activities = buildActivities(null)
                activitySource.setValue(activities)
                updateTabTitles()
                loadCasinoOrders("5")
            })
        addDisposable(disposable)
    }

    fun isApiHallGroup(): Boolean = sharedSource.isApiHallGroup()

    fun getCasinoOrders(): LiveData<List<CasinoOrderResponse.CasinoOrderEntity>> = casinoOrderView

    fun getOrderConfig(): LiveData<ConfigData.Order?> = orderConfig

    fun getCasinoOrderListView(): LiveData<List<CasinoOrderResponse.CasinoOrderEntity>> = casinoOrderListView

    fun getParentTab(): String = parentTab

    /**
     * Build activity entities from BB activity response and casino order data.
     */
    private fun buildActivities(casinoOrder: CasinoOrderResponse.CasinoOrderEntity?): List<ActivityListResponse.ActivityEntity> {
        // Returns an empty list unless a BB response was stored and its status is 3 or 4; only
        // those statuses produce an activity.
        val bbResponse = bbActivityResponse ?: return emptyList()
        if (bbResponse.status != 3 && bbResponse.status != 4) return emptyList()

        val imageUrl = bbResponse.url ?: ""
        val paths = ActivityListResponse.ActivityEntity.Paths("", "", "")
        val defaultImage = ActivityListResponse.ActivityEntity.Paths()
        val activityInfo = ActivityListResponse.ActivityEntity.ActivityInfo(
            null, null, paths, defaultImage
        )

        val gameEntities = mutableListOf<ActivityListResponse.ActivityEntity.ActivityGameEntity>()
        // Only the first game-type list of the casino order is used, and entries keep that list's
        // order. Example: types [B, A] with BB games for A and B give [B's entity, A's entity],
        // and types with no BB match are skipped.
        casinoOrder?.games?.firstOrNull()?.forEach { gameTypeList ->
            bbResponse.gameList?.find { it.gameType == gameTypeList }?.let { gameEntities.add(it) }
        }

        // The link is the configured web URL, then event_url, then a query with platform AIO and
        // the current app language; the kind is fixed at "5".
        val activityEntity = ActivityListResponse.ActivityEntity(
            bbResponse.name ?: "",
            AppConfig.getWebUrl() + bbResponse.event_url + "?platform=AIO&lang=" + AppCtrlUtils.appCtrlGetLanguage(),
            "5", gameEntities, null, null, null, false,
            activityInfo, activityInfo, activityInfo, null,
            bbResponse.status, bbResponse.event_key
        )

        // Status 3 fills the will image and sets time "0", so hasActiveGames and the tab titles
        // skip it. Status 4 fills the start image and sets time "1", which counts it as active.
        when (bbResponse.status) {
            3 -> {
                activityEntity.will.image.apply {
                    tw = imageUrl; cn = imageUrl; en = imageUrl
                }
                activityEntity.time = "0"
            }
            4 -> {
                activityEntity.start.image.apply {
                    tw = imageUrl; cn = imageUrl; en = imageUrl
                }
                activityEntity.time = "1"
            }
        }
        return listOf(activityEntity)
    }

    /**
     * Search and display products by game type with sub-game filtering.
     */
    fun searchProducts(gameKind: String, id: String) {
        // The map step runs on the io scheduler, which is why selectedProduct is updated with
        // postValue there.
        val disposable = getProductListByOrderUseCase.loadProducts(gameKind, id)
            .map<List<ProductListEntity>> { products ->
                selectedProduct.postValue(
                    when (gameKind) {
                        "49", "66" -> getProductListUseCase.findProduct(AppConfig.getSeparator(), "${gameKind}000")
                        else -> null
                    }
                )
                // The "49000" and "66000" products are removed from the list, since they are
                // carried through selectedProduct.
                products.filter { product ->
                    product.gameType != "49000" && product.gameType != "66000"
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ products ->
                if (currentTab == id) {
                    // The result is applied only if the tab with this id is still current when it
                    // arrives; a late reply for a tab the user already left is dropped.
                    productListSource.setValue(products)
                    activitySource.setValue(activities)
                }
            }, { })
        addDisposable(disposable)
    }

    fun reset() {
        currentTab = ""
        // Clearing the disposables cancels every pending load, so no callbacks land after reset.
        disposables.clear()
    }

    fun fetchCasinoOrdersByKind(gameKind: String) {
        val disposable = fetchCasinoOrderUseCase.loadCasinoOrderIds(gameKind)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Success and failure lead to the same next step: kind "5" fetches the BB
                // activity, any other kind fetches the activity list.
                if (gameKind == "5") {
                    fetchBBActivity()
                } else {
                    fetchActivityList()
                }
            }, { error ->
                if (gameKind == "5") {
                    fetchBBActivity()
                } else {
                    fetchActivityList()
                }
                loadingState.postValue(Event(false))
                throw error
            })
        addDisposable(disposable)
    }

    private fun fetchActivityList() {
        val disposable = fetchAllActivityListUseCase.getGameKinds()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }) { error ->
                if (error is APIException) {
                    // An APIException with this code triggers refreshLobby and is swallowed; other
                    // APIExceptions and all other errors are rethrown.
                    if (error.error.code != "112211010") {
                        throw error
                    }
                    fetchAllActivityListUseCase.refreshLobby()
                    return@subscribe
                }
                throw error
            }
        addDisposable(disposable)
    }

    /**
     * Both callbacks are empty; this method only starts the request and tracks its disposable.
     */
    private fun fetchBBActivity() {
        val disposable = fetchBBActivityUseCase.fetchUserId()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { })
        addDisposable(disposable)
    }

    fun loadCasinoCarousel() {
        val disposable = fetchCasinoCarouselUseCase.loadLobbyId()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { })
        addDisposable(disposable)
    }

    fun updateVisibility(gameKind: String) {
        // Hidden when the kind is missing from the CASINO order list. With no known order, indexOf
        // yields null rather than -1 and the later checks decide. Example: "fishing" is always
        // hidden, and "5" with recommendations shows.
        if (orderConfig.value?.CASINO?.order?.indexOf(gameKind) == -1) {
            visibility.setValue(Event(View.GONE))
        } else if (gameKind == "fishing" || recommendations.value.isNullOrEmpty()) {
            visibility.setValue(Event(View.GONE))
        } else {
            visibility.setValue(Event(View.VISIBLE))
        }
    }

    fun selectActivity(i: Int) {
        var filteredActivities: List<ActivityListResponse.ActivityEntity>
        // The index is checked against the full list and then against the filtered list. Example:
        // with 3 activities of which 2 qualify, i = 2 passes the first check, fails the second and
        // changes nothing.
        if (i < activities.size) {
            filteredActivities = activities
                .filter { it.time == "1" }
                .filter { !it.gameList.isNullOrEmpty() }
            if (i < filteredActivities.size) {
                // The activity view is narrowed to the chosen activity before the products are
                // resolved, so a null game list returns after this step and leaves the product
                // list unchanged.
                activitySource.setValue(listOf(filteredActivities[i]))
                // Each game is matched by gameType against productListState; games without a match
                // are dropped, and if that state was never loaded the result is empty.
                val games = filteredActivities[i].gameList
                    ?.mapNotNull { game ->
                        productListState.value?.find { it.gameType == game.gameType }
                    } ?: return
                productListSource.setValue(games)
            }
        } else {
            // An index past the full list clears the activity view.
            activitySource.setValue(emptyList())
        }
    }

    /**
     * Resolve which game list to display based on order config and game kind.
     */
    fun resolveGameList(gameKind: String, order: ConfigData.Order?): List<String>? {
        // A kind not in the CASINO order loads its activities and returns the CHESS list instead.
        // With no order, indexOf yields null, so the dispatch below runs and the method returns
        // null.
        if (order?.CASINO?.order?.indexOf(gameKind) == -1) {
            loadActivitiesByGameKind(gameKind)
            return order?.CHESS
        }
        // "fishing" loads all activities and "5" takes the BB activity path; any other kind loads
        // its own activities.
        when (gameKind) {
            "fishing" -> loadAllActivities()
            "5" -> loadBBActivity()
            else -> loadActivitiesByGameKind(gameKind)
        }
        return order?.CASINO?.order
    }

    /**
     * Search the products of a game kind by the given text.
     */
    fun searchProductsByChar(gameKind: String, charText: String) {
        // Keeps products whose appName contains the text, ignoring case; products with no appName
        // are excluded. Unlike searchProducts, no currentTab check is made before the result is
        // published.
        val disposable = getProductListByOrderUseCase.loadProducts(gameKind, "84")
            .map { products ->
                products.filter { product -> product.appName?.contains(charText, ignoreCase = true) == true }
            }
            .map { products -> products }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ products ->
                productListSource.forceSetValue(products)
            }, { })
        addDisposable(disposable)
    }
}

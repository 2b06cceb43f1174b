/*
 * Turns the config's per-category game order and the locally stored default game entries into
 * LiveData lists for the home screen, and builds the panel layout published through
 * categoriesData. Each config-derived list walks the configured game kinds in order and collects
 * every stored entry with a matching gameKind, so results follow config order and kinds with no
 * entry drop out. categoriesData gets a value only after loadPreActivityList finishes: its result
 * decides whether an event preview panel is added, then publishCategories reads the config and
 * lays out the panels. Rx work runs on the io scheduler, delivers on the main thread and is
 * registered through addDisposable.
 */
package bbin.mobile.viewmodel.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.viewmodel.BaseViewModel
import app.di.AppConfig
import app.lobby2.GetPreActivityListUseCase
import app.lobby2.LobbyGateway
import app.login2.GetDefaultDataImgListUseCase
import bbin.mobile.lobby.CasinoCategoryProvider
import bbin.mobile.lobby.GetActivityLabelUseCase
import bbin.mobile.lobby.LobbyProductLoader
import bbin.mobile.lobby.order.CasinoOrderLoader
import lobby.live.ProductListStore
import bbin.mobile.session.GetConfigUseCase
import app.game.layout.HomePanelType
import app.game.layout.LayoutHomePanel
import bbin.mobile.data.source.local.casinocategory.CasinoCategoryEntity
import bbin.mobile.data.source.local.defaultData.DefaultDataDao
import bbin.mobile.data.source.local.defaultData.DefaultDataEntity
import bbin.mobile.data.source.local.recommend.RecommendEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HomeCategoryViewModel(
    private val getConfigUseCase: GetConfigUseCase,
    getProductListUseCase: ProductListStore,
    getCasinoCategoryUseCase: CasinoCategoryProvider,
    getActivityLabelUseCase: GetActivityLabelUseCase,
    defaultDataDao: DefaultDataDao,
    getDefaultDataImgListUseCase: GetDefaultDataImgListUseCase,
    private val fetchPreActivityListUseCase: LobbyGateway,
    private val getPreActivityListUseCase: GetPreActivityListUseCase,
    fetchCasinoOrderUseCase: CasinoOrderLoader,
    getProductListByOrderUseCase: LobbyProductLoader
) : BaseViewModel() {

    /**
     * Fetched once when the view model is created and reused by every mapping and by
     * publishCategories.
     */
    private val defaultDataList = defaultDataDao.getDefaultDataDirectly()
    /**
     * Source for all config-derived lists below; each of them yields null while this LiveData has
     * no value.
     */
    private val configLiveData = getConfigUseCase.getConfig(AppConfig.separator())

    /**
     * For each kind in CASINO.order, appends every default entry with that gameKind. For example,
     * order [b, a] with entries a1 (kind a), b1 and b2 (kind b) gives [b1, b2, a1]. An entry whose
     * kind appears twice in the order is added twice.
     */
    val casinoDataList = configLiveData.map { config ->
        configLiveData.value?.let {
            mutableListOf<DefaultDataEntity>().apply {
                config.configData.order.CASINO.order.forEach { gameKind ->
                    defaultDataList.forEach { defaultData ->
                        if (gameKind == defaultData.gameKind) {
                            add(defaultData)
                        }
                    }
                }
            }
        }
    }

    /**
     * Same matching as casinoDataList, but SPORT is read as a plain list of kinds rather than
     * through an order field; the mutable copy is only iterated.
     */
    val sportDataList = configLiveData.map { config ->
        configLiveData.value?.let {
            config.configData.order.SPORT.toMutableList().let { sportList ->
                mutableListOf<DefaultDataEntity>().apply {
                    sportList.forEach { gameKind ->
                        defaultDataList.forEach { defaultData ->
                            if (gameKind == defaultData.gameKind) {
                                add(defaultData)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Same matching as casinoDataList, over VIDEO.order.
     */
    val videoDataList = configLiveData.map { config ->
        configLiveData.value?.let {
            mutableListOf<DefaultDataEntity>().apply {
                config.configData.order.VIDEO.order.forEach { gameKind ->
                    defaultDataList.forEach { defaultData ->
                        if (gameKind == defaultData.gameKind) {
                            add(defaultData)
                        }
                    }
                }
            }
        }
    }

    /**
     * Same matching over LOTTERY, a plain list of kinds.
     */
    val lotteryDataList = configLiveData.map { config ->
        configLiveData.value?.let {
            mutableListOf<DefaultDataEntity>().apply {
                config.configData.order.LOTTERY.forEach { gameKind ->
                    defaultDataList.forEach { defaultData ->
                        if (gameKind == defaultData.gameKind) {
                            add(defaultData)
                        }
                    }
                }
            }
        }
    }

    /**
     * Same matching over CHESS, a plain list of kinds.
     */
    val chessDataList = configLiveData.map { config ->
        configLiveData.value?.let {
            mutableListOf<DefaultDataEntity>().apply {
                config.configData.order.CHESS.forEach { gameKind ->
                    defaultDataList.forEach { defaultData ->
                        if (gameKind == defaultData.gameKind) {
                            add(defaultData)
                        }
                    }
                }
            }
        }
    }

    /**
     * Flattens the category orders in the sequence given by orderList, then matches them against
     * the default data. For example, orderList [SPORT, CASINO] with SPORT [s1, s2] and
     * CASINO.order [c1] matches the kinds s1, s2, c1 in that order.
     */
    val gameOrderByCustom = configLiveData.map {
        configLiveData.value?.let { config ->
            mutableListOf<DefaultDataEntity>().apply {
                // Names in orderList outside the five known categories add no kinds, and a
                // repeated name adds its kinds again.
                mutableListOf<String>().apply {
                    config.configData.orderList.forEach { gameKind ->
                        when (gameKind) {
                            "CHESS" -> {
                                addAll(config.configData.order.CHESS)
                            }
                            "SPORT" -> {
                                addAll(config.configData.order.SPORT)
                            }
                            "VIDEO" -> {
                                addAll(config.configData.order.VIDEO.order)
                            }
                            "LOTTERY" -> {
                                addAll(config.configData.order.LOTTERY)
                            }
                            "CASINO" -> {
                                addAll(config.configData.order.CASINO.order)
                            }
                        }
                    }
                }.forEach { gameKind ->
                    defaultDataList.forEach { defaultData ->
                        if (gameKind == defaultData.gameKind) {
                            add(defaultData)
                        }
                    }
                }
            }
        }
    }

    /**
     * Products observed under the "fishing" key; fishingProductsMapped rewrites them.
     */
    val fishingProducts = getProductListUseCase.observeProductList("fishing")

    /**
     * Sets each product's gameHall in place to the nameAbb of the first default entry with the
     * same gameKind, keeping the old value when there is no match, and re-emits the same list.
     */
    val fishingProductsMapped = fishingProducts.map { productList ->
        productList.forEach { product ->
            product.gameHall = defaultDataList.find { it.gameKind == product.gameKind }?.nameAbb ?: product.gameHall
        }
        productList
    }

    private val casinoCategories = getCasinoCategoryUseCase.getCategories()

    /**
     * Emits an empty list while the category source has no value or is empty; otherwise keeps only
     * non-title categories whose sort equals "3".
     */
    val casinoCategoryFilter = casinoCategories.map { categories ->
        if (casinoCategories.value.isNullOrEmpty()) {
            listOf<CasinoCategoryEntity>()
        } else {
            categories.filter { it.sort == "3" && !it.isTitle }
        }
    }

    val activityLabels = getActivityLabelUseCase.getActivityLabels()
    /**
     * Exposes the same LiveData instance under a second name, as do defaultDataImgList and
     * categories.
     */
    val activityLabelList = activityLabels

    val defaultDataImgs = getDefaultDataImgListUseCase.getDefaultDataImgs()
    val defaultDataImgList = defaultDataImgs

    /**
     * Written only by publishCategories; set to null when no config is available at that moment.
     */
    val categoriesData = MutableLiveData<List<LayoutHomePanel>?>()
    val categories = categoriesData
    val recommendations = MutableLiveData<List<RecommendEntity>>()

    fun loadHallGameKinds() {
        // Both subscribe handlers are empty, so the emitted value and any error are dropped here;
        // only the call's own side effects matter.
        val disposable = fetchPreActivityListUseCase.getHallGameKinds()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {})
        addDisposable(disposable)
    }

    /**
     * Categories are published on success, and on error without the preview panel.
     */
    fun loadPreActivityList() {
        // A non-empty pre-activity list turns on the EventPreview panel in the CASINO section.
        val disposable = getPreActivityListUseCase.getPreActivities()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                publishCategories(list.size > 0)
            }, {
                publishCategories(false)
            })
        addDisposable(disposable)
    }

    private fun publishCategories(hasPreActivityEntity: Boolean) {
        // Reads the config directly rather than through configLiveData, so the layout reflects
        // whatever config is present when the request completes.
        categoriesData.value = getConfigUseCase.getConfig()?.let {
            it.configData.order.run {
                // mutableMapOf keeps insertion order, so sections appear in orderList order, and a
                // name repeated in orderList keeps its first position.
                val map = mutableMapOf<String, List<DefaultDataEntity>>()
                for (gameCategory in it.configData.orderList) {
                    // Each category is capped by kinds taken from the config before matching: five
                    // for CASINO and four for the others. Several stored entries with one kind can
                    // still push a list past the cap. Unknown names are skipped by continue.
                    map[gameCategory] = when (gameCategory) {
                        "CHESS" -> CHESS.take(4).flatMap { chessItem ->
                            defaultDataList.filter { defaultData -> chessItem == defaultData.gameKind }
                        }
                        "CASINO" -> CASINO.order.take(5).flatMap { casinoItem ->
                            defaultDataList.filter { defaultData -> casinoItem == defaultData.gameKind }
                        }
                        "SPORT" -> SPORT.take(4).toMutableList().flatMap { sportItem ->
                            defaultDataList.filter { defaultData -> sportItem == defaultData.gameKind }
                        }
                        "LOTTERY" -> LOTTERY.take(4).flatMap { lotteryItem ->
                            defaultDataList.filter { defaultData -> lotteryItem == defaultData.gameKind }
                        }
                        "VIDEO" -> VIDEO.order.take(4).flatMap { videoItem ->
                            defaultDataList.filter { defaultData -> videoItem == defaultData.gameKind }
                        }
                        else -> continue
                    }
                }

                mutableListOf<LayoutHomePanel>().apply {
                    for ((categoryName, categoryItems) in map) {
                        val gameCategoryDataList = categoryItems.toMutableList()

                        // A category with no matching stored entry gets no title and no panels.
                        if (gameCategoryDataList.isEmpty()) {
                            continue
                        }

                        // Section header panel; it carries the category name and no game entries.
                        add(LayoutHomePanel(HomePanelType.TITLE.ordinal, categoryName, listOf()))

                        if (categoryName == "CASINO") {
                            // The first CASINO entry is dropped before the size switch, and the
                            // advertising and preview panels go between the title and the
                            // remaining games. For example, five matched casino entries leave
                            // four, which become two SMALL_TWO panels; a single entry leaves none,
                            // so only the title and any event panels appear.
                            gameCategoryDataList.removeAt(0)
                            defaultDataList.find { it.gameKind == "AdvertisingEvent" }?.let {
                                add(LayoutHomePanel(HomePanelType.MIDDLE.ordinal, categoryName, listOf(it)))
                            }
                            if (hasPreActivityEntity) {
                                defaultDataList.find { it.gameKind == "EventPreview" }?.let {
                                    add(LayoutHomePanel(HomePanelType.MIDDLE.ordinal, categoryName, listOf(it)))
                                }
                            }
                        }

                        // Sizes outside 1 to 4 add no game panels, leaving that section with only
                        // its title and, for CASINO, its event panels. For example, three entries
                        // give one MIDDLE panel with the first and one SMALL_TWO panel with the
                        // next two.
                        when (gameCategoryDataList.size) {
                            1 -> {
                                add(LayoutHomePanel(HomePanelType.MIDDLE.ordinal, categoryName,
                                    gameCategoryDataList.subList(0, 1)))
                            }
                            2 -> {
                                add(LayoutHomePanel(HomePanelType.MIDDLE.ordinal, categoryName,
                                    gameCategoryDataList.subList(0, 1)))
                                add(LayoutHomePanel(HomePanelType.MIDDLE.ordinal, categoryName,
                                    gameCategoryDataList.subList(1, 2)))
                            }
                            3 -> {
                                add(LayoutHomePanel(HomePanelType.MIDDLE.ordinal, categoryName,
                                    gameCategoryDataList.subList(0, 1)))
                                add(LayoutHomePanel(HomePanelType.SMALL_TWO.ordinal, categoryName,
                                    gameCategoryDataList.subList(1, 3)))
                            }
                            4 -> {
                                // Four entries are split into two pairs, each shown as a SMALL_TWO
                                // panel.
                                add(LayoutHomePanel(HomePanelType.SMALL_TWO.ordinal, categoryName,
                                    gameCategoryDataList.subList(0, 2)))
                                add(LayoutHomePanel(HomePanelType.SMALL_TWO.ordinal, categoryName,
                                    gameCategoryDataList.subList(2, 4)))
                            }
                        }
                    }
                }.toList()
            }
        }
    }
}

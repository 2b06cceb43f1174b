/*
 * Base screen for a casino lobby. onCreate reads the game kind and starting category from the
 * arguments and asks CasinoViewModel for orders and products. onViewCreated wires the search box,
 * a horizontal recommendation list, a four-column product grid and the LiveData observers. Three
 * TabLayouts (category, "all" sub-category, activity) are merged in place from view-model lists,
 * and each is mirrored by a list of (id, Tab) pairs whose indices must equal tab positions.
 * Choosing a tab pushes its id back into the view model. Subclasses supply adapters, listeners,
 * the order observer and refreshData. reload clears every piece of tab state before requesting
 * data again.
 */
package app.casino.lobby

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AutoCompleteTextView
import android.widget.SearchView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.banner.GameAdapter
import app.common.AppExtraKey
import app.common.Event
import app.common.EventObserver
import app.evtetor.dialog.EvteTorHost
import app.lobby.recommend.RecommendAdapter
import app.password.editor.MainTabBaseFragment
import app.home.ui.HiltScreenFragment
import app.ui.binding.SearchTabsBinding
import bbin.mobile.data.api.home.config.ConfigData
import bbin.mobile.data.api.lobby.ActivityListResponse
import bbin.mobile.data.api.lobby.CasinoOrderResponse
import bbin.mobile.extension.AutoRelease
import bbin.mobile.extension.utils.FixedGridLayoutManager
import bbin.mobile.extension.utils.FixedLinearLayoutManager
import bbin.mobile.ui.view.pushInner.PushInner5s
import bbin.mobile.viewmodel.casino.CasinoViewModel
import com.game6.`in`.r1.R
import com.google.android.material.tabs.TabLayout

/**
 * 大厅公共基类
 *   - 游戏分类 tab
 *   - 游戏列表 + 活动列表
 *   - ViewModel 数据观察（产品列表、活动列表、标签页配置、订单配置、可见性）
 *   - 弹推 (PushInner5s)
 *   - 搜索
 */
abstract class CasinoLobbyFragment: HiltScreenFragment<SearchTabsBinding, CasinoViewModel>() {

    /**
     * Assigned to clAll in onViewCreated. The lobby-button drag handler reads its bottom as the
     * lower bound, so it must be set before the first touch; onResume installs that handler after
     * onViewCreated.
     */
    private var parentViewGroup: ViewGroup by AutoRelease<ViewGroup>(this)
    /**
     * Assigned to clLobbyBtn in onViewCreated. Its y and height give the drag limits, and its
     * measuredHeight is read once, when setupLobbyButtonTouch runs.
     */
    private var parentViewGroupLobbyBtn: ViewGroup by AutoRelease<ViewGroup>(this)

    // ==================== 共享状态属性 ====================
    private var touchStartX = 0f
    /**
     * Both are recorded on ACTION_DOWN. touchStartX is written back on every move, so the button
     * only slides vertically. touchOffsetY keeps the gap between the finger and the button's top
     * edge.
     */
    private var touchOffsetY = 0f
    /**
     * Created in setupGrid and replaced in reload. It is nullable so observers can use ?. on it.
     */
    private var productAdapter: GameAdapter? = null
    /**
     * Both lateinit fields must be assigned before onViewCreated, which calls setup and show on
     * them. Reading them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var pushInner: PushInner5s
    lateinit var evteTor: EvteTorHost

    /**
     * Read from the arguments in onCreate, or "" when absent. "49" and "66" allow the lobby
     * button. "66" also changes the default tab and the activity-item callback.
     */
    var gameKind: String = ""
    /**
     * Id of the chosen category tab. When it is blank, selectDefaultTab picks a default. It
     * survives onPause/onResume, so the same tab is selected again on return.
     */
    var categoryTab: String = ""
    /**
     * Sub-category id that selectAllTab looks for. When blank, the first sub tab is chosen. reload
     * blanks it.
     */
    var filterTabId: String = ""
    /**
     * Cleared by clearSearch together with the SearchView text.
     */
    var searchQuery: String = ""

    /**
     * These three values only store the latest visibility events from the view model. Nothing here
     * applies them to views, and reload resets them to GONE.
     */
    var filterVisibility: Int = View.GONE
    var allFilterVisibility = View.GONE
    var activityFilterVisibility = View.GONE
    /**
     * Position of the chosen activity tab. 0 is both the first tab and the initial value, and
     * selectActivityTab treats it as the first tab.
     */
    private var selectedActivityId = 0

    /**
     * Pairs in tab-position order. applyCategoryTab indexes this list with tab.position, so
     * element i must be the tab at position i of lobbyFilterTab; allCategoryTabs and activityTabs
     * follow the same rule.
     */
    val categoryTabs = mutableListOf<Pair<String, TabLayout.Tab>>()
    val allCategoryTabs = mutableListOf<Pair<String, TabLayout.Tab>>()
    val activityTabs = mutableListOf<Pair<Int, TabLayout.Tab>>()

    /**
     * A no-op initial listener, so the first removeOnTabSelectedListener call in each update
     * method has a harmless target.
     */
    private val defaultTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(p0: TabLayout.Tab?) {}
        override fun onTabUnselected(p0: TabLayout.Tab?) {}
        override fun onTabReselected(p0: TabLayout.Tab?) {}
    }

    /**
     * Each current listener is kept so it can be removed before a new one is added. Otherwise
     * repeated updates would stack listeners, and one tap would fire several times.
     */
    private var categoryTabListener: TabLayout.OnTabSelectedListener = defaultTabSelectedListener
    private var allTabListener: TabLayout.OnTabSelectedListener = defaultTabSelectedListener
    private var activityTabListener: TabLayout.OnTabSelectedListener = defaultTabSelectedListener

    /**
     * Priority order for the default category: the first id here that exists in categoryTabs wins.
     * Example: tabs "5", "1", "99" give "1", because "1" comes before "5" in this list.
     */
    private val tabOrder = listOf("2", "1", "93", "96", "5", "99", "97", "91", "98", "84", "activity")

    // ==================== 推荐轮播列表 ====================
    fun setupCarousel() {
        val layoutManager = FixedLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        viewDataBinding.rvCasinoCarousel.run {
            itemAnimator = null
            this.layoutManager = layoutManager
            adapter = createCategoryAdapter()
        }
        // Each recommendation emission also asks the view model to recompute visibility for the
        // current gameKind.
        viewModel.getRecommendations().observe(viewLifecycleOwner) {
            createCategoryAdapter().games = it
            viewModel.updateVisibility(gameKind)
        }
    }

    // ==================== 产品列表 ====================
    fun setupGrid() {
        // Four spans. ListSpanLookup returns 4 for activity rows so each one fills a whole line,
        // so the two values must stay equal.
        val layoutManager = FixedGridLayoutManager(context, 4)
        productAdapter = GameAdapter(mainViewModel, viewModel).apply {
            // New data scrolls the grid back to the top, so results are seen from their start.
            onDataChanged = { viewDataBinding.recyclerView.scrollToPosition(0) }
        }
        viewDataBinding.recyclerView.run {
            itemAnimator = null
            this.layoutManager = layoutManager
            adapter = productAdapter
        }

        viewModel.getProductList().observe(viewLifecycleOwner) { products ->
            productAdapter?.updateGames(products)
            // The loading state is only cleared for a non-empty list. An empty result leaves the
            // loading event as it was and only turns the search text red.
            if (products.isNotEmpty()) viewModel.loadingState.postValue(Event(false))

            // 无结果时搜索框文字标红
            (viewDataBinding.svCasinoFilter.findViewById<View>(
                viewDataBinding.svCasinoFilter.context.resources.getIdentifier(
                    "android:id/search_src_text", null, null)) as? TextView)
                ?.setTextColor(ContextCompat.getColor(requireContext(),
                    if (products.isEmpty()) R.color.red else R.color.black))
        }
        // With no activities every cell spans 1. Otherwise each activity is wrapped with an
        // initially null callback, and the span lookup makes the first items.size positions
        // full-width.
        viewModel.getActivityListView().observe(viewLifecycleOwner) { items ->
            if (items.isNullOrEmpty()) {
                productAdapter?.updateActivities(null)
                layoutManager.spanSizeLookup = SingleSpanLookup()
            } else {
                // 给每个活动项包装回调
                val entities = items.map { ActivityListResponse.ActivityEntityWithCallback(it, null) }
                if (gameKind == "66") {
                    // For gameKind "66", tapping an activity switches to category "99", but only
                    // if a "99" tab exists and is not already chosen. Setting categoryTab first
                    // makes selectDefaultTab find and apply that tab.
                    entities.forEach { it.funActivity = {
                        categoryTabs.find { it.first == "99" }?.takeIf { categoryTab != "99" }?.let {
                            categoryTab = "99"
                            selectDefaultTab()
                        }
                    }}
                }
                productAdapter?.updateActivities(entities)
                // The lookup keeps its own reference to items, so it must be replaced on every
                // emission to match the adapter's activity count.
                layoutManager.spanSizeLookup = ListSpanLookup(items)
            }
        }
    }

    // ==================== ViewModel 观察 ====================
    fun observeViewModel() {
        viewModel.getSelectedProduct().observe(viewLifecycleOwner) {
            // The button shows only for gameKind "49" or "66" and only while a product is
            // selected. Its click path reads that selected product.
            viewDataBinding.LobbyBtn.isVisible =
                (gameKind == "49" || gameKind == "66") && it != null
        }
        viewModel.getVisibilityView().observe(viewLifecycleOwner, EventObserver { filterVisibility = it })
        viewModel.getSubTabVisibility().observe(viewLifecycleOwner, EventObserver { allFilterVisibility = it })
        viewModel.getActivityVisibility().observe(viewLifecycleOwner, EventObserver { activityFilterVisibility = it })
        // The order observer comes from the subclass and receives ConfigData.Order values, null
        // included.
        viewModel.getOrderConfig().observe(viewLifecycleOwner, createOrderObserver())
        // Drives the loading overlay. setupGrid posts false once a non-empty product list arrives.
        viewModel.loadingState.observe(viewLifecycleOwner, EventObserver { isLoading ->
            viewDataBinding.clLoading.isVisible = isLoading
        })
    }

    // ==================== 搜索 ====================
    fun setupSearch() {
        viewDataBinding.svCasinoFilter.setOnQueryTextListener(createQueryListener())
        viewDataBinding.svCasinoFilter.run {
            // From API 24 (N) up this block returns early. Below that, the platform search text
            // field, found by its framework id, has its gravity set to bottom.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) return@run
            this.findViewById<AutoCompleteTextView>(
                this.context.resources.getIdentifier("android:id/search_src_text", null, null)).gravity =
                Gravity.BOTTOM
        }
    }

    // ==================== ViewModel 标签页观察 ====================
    fun observeOrders() {
        // Each source rebuilds one tab row: category orders, "all" sub-categories and activity
        // titles. Each rebuild merges into the existing tabs rather than recreating them.
        viewModel.getCasinoOrderListView().observe(viewLifecycleOwner) {
            updateCategoryTabs(it)
        }
        viewModel.getCasinoOrders().observe(viewLifecycleOwner) {
            setAllTabs(it)
        }
        viewModel.getTabTitles().observe(viewLifecycleOwner) {
            setActivityTabs(it)
        }
    }

    // ==================== 大厅按钮拖拽 ====================
    @SuppressLint("ClickableViewAccessibility")
    fun setupLobbyButtonTouch() {
        // Read once per call, at each onResume. The drag handler snaps the button to this y when
        // it is dragged above the top bound.
        val height = parentViewGroupLobbyBtn.measuredHeight
        viewDataBinding.LobbyBtn.setOnTouchListener { view, event ->
            val lobbyBtnY = parentViewGroupLobbyBtn.y
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchStartX = view.x
                    touchOffsetY = view.y - event.rawY
                    // While the finger is down the label becomes ">", and every other branch
                    // restores the lobby label.
                    viewDataBinding.LobbyBtn.text = ">"
                }
                MotionEvent.ACTION_MOVE -> {
                    // y follows the finger plus the DOWN offset. If the finger is less than two
                    // button heights below the container's y, the button snaps to the stored
                    // height. If it passes the container's bottom, it snaps to container height
                    // minus 1.3 button heights: a 1000 px container and a 100 px button give y =
                    // 870.
                    var finalY = event.rawY + touchOffsetY
                    view.x = touchStartX
                    when {
                        event.rawY - view.height * 2 < lobbyBtnY -> finalY = height.toFloat()
                        event.rawY - parentViewGroup.bottom + view.height > lobbyBtnY -> {
                            finalY = (parentViewGroupLobbyBtn.height - view.height * 1.3).toFloat()
                        }
                    }
                    view.y = finalY
                }
                MotionEvent.ACTION_UP -> {
                    // On release the same two bounds apply, so the resting position always obeys
                    // the MOVE clamps.
                    var finalY = event.rawY + touchOffsetY
                    when {
                        event.rawY - view.height * 2 < lobbyBtnY -> finalY = height.toFloat()
                        event.rawY - parentViewGroup.bottom + view.height > lobbyBtnY -> {
                            finalY = (parentViewGroupLobbyBtn.height - view.height * 1.3).toFloat()
                        }
                    }
                    view.y = finalY
                    viewDataBinding.LobbyBtn.text = getString(R.string.enter_lobby)

                    // 按下时间很短时视为点击
                    if (event.eventTime - event.downTime < 90) {
                        mainViewModel.checkLogin(
                            { mainViewModel.openGame(viewModel.getSelectedProduct().value!!) },
                            { mainViewModel.navigate(R.id.action_casinoFragment_to_loginFragment) }
                        )
                    }
                }
                else -> {
                    // Other actions, such as cancel, only restore the label and leave the position
                    // as the last MOVE set it.
                    viewDataBinding.LobbyBtn.text = getString(R.string.enter_lobby)
                }
            }
            // Returning true consumes every event, so no separate click listener would run. Clicks
            // are detected only by the 90 ms check above.
            true
        }
    }

    /** 分类 tab 布局完成后，若标签总宽不足一屏则改为固定模式 */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        viewDataBinding.lobbyFilterTab.run {
            val tabStrip = getChildAt(0) as? ViewGroup ?: return@run
            // Child 0 is treated as the tab strip. The mode check means the listener only acts
            // once per scrollable period. It never switches back to scrollable; configureFilterTab
            // does that.
            if (tabMode != TabLayout.MODE_FIXED && tabStrip.measuredWidth < measuredWidth) {
                tabMode = TabLayout.MODE_FIXED
            }
        }
    }

    // ==================== Tab 选择 ====================
    fun selectActivityTab() {
        // A non-zero id is looked up by its position id, and a missing id gives -1, so nothing is
        // selected. apply runs directly because select() on an already chosen tab only calls
        // onTabReselected, which the activity listener ignores.
        val index = if (selectedActivityId != 0) activityTabs.indexOfFirst { it.first == selectedActivityId } else 0
        if (index >= 0) {
            activityTabs[index].second.select()
            applyActivityTab(activityTabs[index].second)
        }
    }

    fun selectAllTab() {
        // With no sub tabs, products are searched for the current gameKind and categoryTab without
        // any tab.
        if (allCategoryTabs.size == 0) {
            viewModel.searchProducts(gameKind, categoryTab)
            return
        }
        // A filterTabId with no matching tab gives -1, and nothing is selected. onAllTabSelected
        // is called directly for the same reselect reason as the activity tabs.
        val index = if (filterTabId.isBlank()) 0 else allCategoryTabs.indexOfFirst { it.first == filterTabId }
        if (index >= 0) {
            allCategoryTabs[index].second.select()
            onAllTabSelected(allCategoryTabs[index].second)
        }
    }

    private fun selectDefaultTab() {
        // gameKind "66" prefers "84" when present. Otherwise the first tabOrder id present is
        // used, or null when none of them exist.
        val defaultTabId = if (gameKind == "66" && categoryTabs.any { it.first == "84" }) "84"
        else tabOrder.firstOrNull { tabId -> categoryTabs.any { it.first == tabId } }

        val index = when {
            // A non-blank categoryTab is used as is. An id that is no longer present gives -1,
            // which coerceAtLeast turns into the first tab. categoryTabs must not be empty; every
            // caller checks this or has just found a tab.
            categoryTab.isBlank() -> if (!defaultTabId.isNullOrEmpty()) categoryTabs.indexOfFirst { it.first == defaultTabId } else 0
            else -> categoryTabs.indexOfFirst { it.first == categoryTab }
        }.coerceAtLeast(0)

        // applyCategoryTab returns early when the view model already holds this id, so repeated
        // calls do not re-fire onTabChanged.
        categoryTabs[index].second.select()
        applyCategoryTab(categoryTabs[index].second)
    }

    fun configureFilterTab() {
        viewDataBinding.lobbyFilterTab.run {
            // Switching back to scrollable and requesting layout lets layoutListener decide again
            // from the new tab widths.
            tabMode = TabLayout.MODE_SCROLLABLE
            requestLayout()
            // one copy at a time, which onDestroyView takes off (each category update came here and added another)
            viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }
    }

    private fun updateCategoryTabs(categories: List<CasinoOrderResponse.CasinoOrderEntity>) {
        val tabLayout = viewDataBinding.lobbyFilterTab
        // An empty TabLayout, such as after removeAllTabs, means the pair list is stale, so it is
        // cleared to keep indices aligned.
        if (tabLayout.tabCount == 0) categoryTabs.clear()
        categories.forEachIndexed { index, category ->
            var isNew = true
            for (i in categoryTabs.indices) {
                // A known id has its label and pair refreshed in place, and return@forEachIndexed
                // moves on to the next category.
                if (categoryTabs[i].first == category.id) {
                    tabLayout.getTabAt(i)?.apply {
                        text = getTabLabel(category.id, category.categoryName)
                        categoryTabs[i] = category.id to this
                        isNew = false
                        return@forEachIndexed
                    }
                }
            }
            // A new id is inserted unselected at the category's index in both the layout and the
            // list. Example: existing [1,2] with incoming [1,5,2] gives [1,5,2]. Ids missing from
            // the incoming list are not removed here; reload does that.
            if (isNew) tabLayout.newTab().also {
                it.text = getTabLabel(category.id, category.categoryName)
                viewDataBinding.lobbyFilterTab.addTab(it, index, false)
                categoryTabs.add(index, category.id to it)
            }
        }
        if (categoryTabs.isNotEmpty()) {
            // A single category hides the row, but it is still selected below.
            viewDataBinding.lobbyFilterTab.visibility = if (categoryTabs.size <= 1) View.GONE else View.VISIBLE
            configureFilterTab()
            viewDataBinding.lobbyFilterTab.removeOnTabSelectedListener(categoryTabListener)
            categoryTabListener = createCategoryTabListener()
            viewDataBinding.lobbyFilterTab.addOnTabSelectedListener(categoryTabListener)
            // Every update reselects: categoryTab if present, otherwise the default.
            selectDefaultTab()
        } else {
            // With no categories the subclass shows its empty state, and the tab row is left as it
            // is.
            showEmptyState()
        }
    }

    // ==================== 清空/重载 ====================
    fun clearSearch() {
        searchQuery = ""
        // submit = false sets the text without calling the submit callback. clearFocus then drops
        // focus from the field.
        viewDataBinding.svCasinoFilter.setQuery("", false)
        viewDataBinding.svCasinoFilter.clearFocus()
    }

    // ==================== 生命周期 ====================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gameKind = arguments?.getString(AppExtraKey.GameKind.name) ?: ""
        categoryTab = arguments?.getString(AppExtraKey.CasinoCategoryTab.name) ?: ""
        // Data is requested before the view exists. The observers attached in onViewCreated then
        // receive the latest LiveData values when they become active.
        requestCasinoData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSearch()
        setupCarousel()
        setupGrid()
        observeOrders()
        observeViewModel()

        // The product lists are loaded by order only after all observers are attached, so their
        // results reach the grid and tabs.
        viewModel.loadProductsByOrder(gameKind)
        if (viewModel.isApiHallGroup()) mainViewModel.refreshBalance()
        // These are assigned after the setup calls but before onResume, which installs the drag
        // handler that reads them.
        parentViewGroup = viewDataBinding.clAll
        parentViewGroupLobbyBtn = viewDataBinding.clLobbyBtn
        // The EvteTorHost is shown only while no countdown is active. Its award callback passes
        // the list and key to mainViewModel.
        if (!mainViewModel.isCountdownActive()) {
            evteTor.show(
                viewLifecycleOwner,
                viewDataBinding.clAll,
                mainViewModel,
                { awardList, key ->
                    mainViewModel.showAwardAdv(awardList, key)
                }
            )
        }
        pushInner.setup(viewLifecycleOwner, viewDataBinding.clAll, mainViewModel)
    }

    override fun onDestroyView() {
        // Detaching the adapters means the RecyclerViews no longer reference them once the view is
        // gone. The productAdapter field is kept.
        viewDataBinding.rvCasinoCarousel.adapter = null
        viewDataBinding.recyclerView.adapter = null
        // The view has left its window by now (its own observer is a new one): the listener is
        // taken off the window's observer it was merged into.
        requireActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        // Drops the onDataChanged lambda, which captures viewDataBinding.
        productAdapter?.clearOnDataChanged()
        // The Tab objects belong to the destroyed view, so the pair lists are emptied. The next
        // view's updates rebuild them from scratch.
        categoryTabs.clear()
        allCategoryTabs.clear()
        activityTabs.clear()
        super.onDestroyView()
    }

    override fun onPause() {
        // Clearing the current tab does two things. The check in onResume will reselect a tab, and
        // applyCategoryTab will no longer return early for the same id.
        viewModel.setCurrentTab("")
        bottomDrawerViewModel.closeDrawer()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The drag handler is installed again on every resume, which replaces the previous one and
        // re-reads the container height.
        refreshData()
        setupLobbyButtonTouch()
        bottomDrawerViewModel.showDrawer(true, parentFragment is MainTabBaseFragment, false)
        // The check is true after any onPause, so a return reselects categoryTab or the default,
        // as long as tabs exist.
        if (viewModel.getCurrentTab() == "" && categoryTabs.isNotEmpty()) {
            selectDefaultTab()
        }
    }

    // ==================== ScreenFragment 基类实现 ====================
    override val viewModelClass: Class<CasinoViewModel> get() = CasinoViewModel::class.java

    /** 数据绑定变量 id */
    override val bindingVariableId: Int get() = 17

    override val layoutId: Int get() = R.layout.fragment_casino

    /**
     * Implemented by subclasses; called on every resume and from reload.
     */
    abstract fun refreshData()

    /** 按 gameKind 请求推荐与分类数据 */
    fun requestCasinoData() {
        // All three requests are keyed by gameKind and feed the tab-order and product observers.
        viewModel.fetchCasinoOrdersByKind(gameKind)
        viewModel.loadCasinoOrders(gameKind)
        viewModel.loadProductsByGame(gameKind)
    }

    fun reload(order: ConfigData.Order?) {
        // The order of steps matters: state and tabs are cleared first, then a new adapter is set,
        // and only then is data requested. This way the observers merge into empty tab rows.
        viewModel.reset()
        filterTabId = ""
        categoryTab = ""
        categoryTabs.clear()
        allCategoryTabs.clear()
        activityTabs.clear()
        selectedActivityId = 0
        // removeAllTabs leaves tabCount at 0, so the next update calls also see empty pair lists.
        // The current listeners stay attached until those updates replace them.
        viewDataBinding.run { lobbyFilterTab.removeAllTabs(); lobbyAllFilterTab.removeAllTabs(); lobbyActivityFilterTab.removeAllTabs() }
        filterVisibility = View.GONE
        allFilterVisibility = View.GONE
        activityFilterVisibility = View.GONE
        viewModel.clearSources()
        // A new adapter replaces the old one and its lists, with the same scroll-to-top hook as in
        // setupGrid.
        productAdapter = GameAdapter(mainViewModel, viewModel)
        productAdapter?.onDataChanged = {
            viewDataBinding.recyclerView.scrollToPosition(0)
        }
        viewDataBinding.recyclerView.adapter = productAdapter
        requestCasinoData()
        refreshData()
        // The view model resolves the game list for this gameKind and the given order, which may
        // be null.
        viewModel.resolveGameList(gameKind, order)
        viewModel.loadProductsByOrder(gameKind)
        viewModel.updateVisibility(gameKind)
    }

    abstract fun createCategoryAdapter(): RecommendAdapter

    /**
     * Called by applyCategoryTab only when the category id actually differs from the view model's
     * current tab.
     */
    abstract fun onTabChanged()

    abstract fun onAllTabSelected(tab: TabLayout.Tab)

    /**
     * Attached in observeViewModel for the view's lifetime.
     */
    abstract fun createOrderObserver(): Observer<ConfigData.Order?>

    abstract fun showEmptyState()

    /**
     * Called on every category update, and the new listener replaces the previous one.
     */
    abstract fun createCategoryTabListener(): TabLayout.OnTabSelectedListener

    abstract fun createAllTabListener(): TabLayout.OnTabSelectedListener

    abstract fun createQueryListener(): SearchView.OnQueryTextListener

    /** 将分类 id 映射到本地化显示标签，未预设的 id 使用 categoryName */
    fun getTabLabel(id: String, categoryName: String) = when (id) {
        "84" -> getString(R.string.lobby_tab_all)
        "2" -> getString(R.string.lobby_tab_hot)
        "1" -> getString(R.string.lobby_tab_new)
        "93" -> getString(R.string.lobby_tab_recommend)
        "97" -> getString(R.string.lobby_tab_casino)
        "91" -> getString(R.string.lobby_tab_fishing)
        "96" -> getString(R.string.lobby_tab_card)
        "98" -> getString(R.string.lobby_tab_mahjong)
        "activity" -> getString(R.string.lobby_tab_activity)
        else -> categoryName
    }

    /** 切换分类 tab，分类变化时通知子类并把"全部"子 tab 复位到第一个 */
    fun applyCategoryTab(tab: TabLayout.Tab?) {
        // tab.position indexes categoryTabs, which depends on the pair list staying in position
        // order.
        categoryTab = categoryTabs[tab!!.position].first
        if (viewModel.getCurrentTab() == categoryTab) return
        viewModel.setCurrentTab(categoryTab)
        onTabChanged()
        // When the sub-tab row is shown, its first tab is chosen. If that tab is not already
        // selected, this fires the "all" listener.
        if (viewDataBinding.lobbyAllFilterTab.isVisible) viewDataBinding.lobbyAllFilterTab.getTabAt(0)?.select()
    }

    private fun applyActivityTab(tab: TabLayout.Tab?) {
        // Activity ids are tab positions, so the position is stored directly and sent to the view
        // model.
        selectedActivityId = activityTabs[tab!!.position].first
        viewModel.selectActivity(selectedActivityId)
    }

    /** 刷新"全部"下的子分类 tab */
    private fun setAllTabs(categories: List<CasinoOrderResponse.CasinoOrderEntity>) {
        // Same merge as updateCategoryTabs. The only difference is that id "84" gets the
        // lobby_all_tab_all string instead of getTabLabel's.
        if (viewDataBinding.lobbyAllFilterTab.tabCount == 0) allCategoryTabs.clear()
        categories.forEachIndexed { index, category ->
            var isNew = true
            for (i in allCategoryTabs.indices) {
                if (allCategoryTabs[i].first == category.id) {
                    viewDataBinding.lobbyAllFilterTab.getTabAt(i)?.apply {
                        text = if (category.id == "84") getString(R.string.lobby_all_tab_all)
                        else getTabLabel(category.id, category.categoryName)
                        allCategoryTabs[i] = category.id to this
                        isNew = false
                        return@forEachIndexed
                    }
                }
            }
            if (isNew) viewDataBinding.lobbyAllFilterTab.newTab().also {
                it.text = if (category.id == "84") getString(R.string.lobby_all_tab_all)
                else getTabLabel(category.id, category.categoryName)
                viewDataBinding.lobbyAllFilterTab.addTab(it, index, false)
                allCategoryTabs.add(index, category.id to it)
            }
        }
        if (allCategoryTabs.isNotEmpty()) {
            viewDataBinding.lobbyAllFilterTab.removeOnTabSelectedListener(allTabListener)
            allTabListener = createAllTabListener()
            viewDataBinding.lobbyAllFilterTab.addOnTabSelectedListener(allTabListener)
            // A sub tab is chosen only while the row is visible. Hidden rows keep their tabs
            // unselected.
            if (viewDataBinding.lobbyAllFilterTab.isVisible) selectAllTab()
        } else {
            // With no sub-categories the row is hidden.
            viewDataBinding.lobbyAllFilterTab.isVisible = false
        }
    }

    /** 按标题列表刷新活动 tab，tab 的 id 即其位置 */
    private fun setActivityTabs(titles: List<String>) {
        // Ids are positions, so titles are matched by index. Titles [A,B] followed by [A,B,C]
        // relabel the first two and add C at position 2.
        if (viewDataBinding.lobbyActivityFilterTab.tabCount == 0) activityTabs.clear()
        titles.forEachIndexed { index, title ->
            var isNew = true
            for (i in activityTabs.indices) {
                if (activityTabs[i].first == index) {
                    viewDataBinding.lobbyActivityFilterTab.getTabAt(index)?.apply {
                        text = title
                        activityTabs[index] = index to this
                        isNew = false
                        return@forEachIndexed
                    }
                }
            }
            if (isNew) viewDataBinding.lobbyActivityFilterTab.newTab().also {
                it.text = title
                viewDataBinding.lobbyActivityFilterTab.addTab(it, index, false)
                activityTabs.add(index, index to it)
            }
        }
        if (activityTabs.isNotEmpty()) {
            viewDataBinding.lobbyActivityFilterTab.removeOnTabSelectedListener(activityTabListener)
            // The listener is built here rather than by a subclass. Choosing an activity tab
            // scrolls the grid to the top and then applies the tab.
            activityTabListener = object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    viewDataBinding.recyclerView.scrollToPosition(0)
                    applyActivityTab(tab)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            }
            viewDataBinding.lobbyActivityFilterTab.addOnTabSelectedListener(activityTabListener)
        } else {
            // With no titles the activity row is hidden.
            viewDataBinding.lobbyActivityFilterTab.visibility = View.GONE
        }
    }

    /** 无活动时每项占一格 */
    private class SingleSpanLookup : GridLayoutManager.SpanSizeLookup() {
        /**
         * Every cell takes one of the four spans.
         */
        override fun getSpanSize(position: Int): Int = 1
    }

    /** 活动项占满一行，其余每项占一格 */
    private class ListSpanLookup(
        private val activities: List<ActivityListResponse.ActivityEntity>
    ) : GridLayoutManager.SpanSizeLookup() {
        /**
         * Positions below the activity count take all four spans. With 2 activities, positions 0
         * and 1 are full rows and products start at position 2, one span each.
         */
        override fun getSpanSize(position: Int): Int = if (position < activities.size) 4 else 1
    }
}

/*
 * Shows a blockchain game lobby with a rotating banner, a main category tab row, a sub tab row for
 * each category, optional sub-category chips laid out by a Flow, and a two-column game grid. Data
 * arrives through the view model's games LiveData into updateMainTabs, which merges the main tabs
 * and selects one. That selection cascades through onMainTabSelected into
 * updateSubTabs/selectSubTab and showSubCategories/selectSubCategory, and each path ends in
 * loadGames, which filters the current category's games and submits them to the adapter.
 * mainCategory, subCategory and subGameClass are the shared selection state read by loadGames and
 * both click listeners. mainTabs and subTabs mirror the TabLayout tabs by index.
 */
package bbin.mobile.ui.fragment.blockchain

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import bbin.mobile.data.api.home.banner.BannerRotate
import bbin.mobile.data.api.lobby.BlockChainEntity
import bbin.mobile.data.api.lobby.BlockChainResponse
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.extension.utils.AppCtrlUtils
import bbin.mobile.ui.activity.BaseMainActivity
import bbin.mobile.viewmodel.casino.BlockChainViewModel
import com.game6.`in`.r1.R
import com.google.android.material.tabs.TabLayout
import app.blockchain.lobby.BlockChainGameAdapter
import app.blockchain.lobby.CategoryTagType
import app.blockchain.lobby.GameCategory
import app.blockchain.lobby.HiltBlockChainFragment
import app.blockchain.lobby.ItemViewType
import app.blockchain.lobby.LiveSubCategory
import app.banner.GlideBannerLoader
import app.binding.ViewClickListener
import app.common.AppExtraKey
import app.di.AppConfig
import app.navigation.CoroutineLauncher
import app.util.getDimen
import app.util.setSafeOnClickListener
import app.ui.binding.BlockChainBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class BlockChainFragment : HiltBlockChainFragment<BlockChainBinding, BlockChainViewModel>() {

    //adapter
    private val gridAdapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BlockChainGameAdapter(requireContext()) }

    //tab bar
    private val mainTabs = mutableListOf<Pair<String, TabLayout.Tab>>()
    /**
     * Each pair holds a category key and its tab. The list index must match the tab's position in
     * its TabLayout, because the selection handlers look pairs up by tab.position.
     */
    private val subTabs = mutableListOf<Pair<String, TabLayout.Tab>>()

    /**
     * Set from the fragment arguments in onCreate. A blank value means the first main tab is
     * selected, and an id that matches no tab is reset to blank in selectMainTab.
     */
    private var mainCategory: String = ""
    private var subCategory: String = ""
    /**
     * The gameClass of the selected chip. It is empty when the category has no game map, and
     * loadGames does nothing while a game-map category has this empty.
     */
    private var subGameClass: String = ""

    /**
     * Drives the chip panel's visibility and the toggle's selected state, always through
     * setSubAllExpanded.
     */
    private var isSubAllExpanded: Boolean = false
    /**
     * The delayed scroll launched after an item selection. It is cancelled before each new launch
     * and in onDestroyView.
     */
    private var refreshJob: Job? = null

    override val bindingVariableId = 15
    override val layoutId = R.layout.fragment_block_chain
    override val viewModelClass = BlockChainViewModel::class.java
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument becomes an empty string. Only "3_1" and "12_1" preselect a category,
        // and anything else leaves mainCategory blank.
        arguments?.getString(AppExtraKey.GameKind.name).orEmpty().let {
            mainCategory = when (it) {
                "3_1" -> GameCategory.LIVE.value
                "12_1" -> GameCategory.LOTTERY.value
                else -> ""
            }
        }
    }

    override fun onDestroyView() {
        // The page listener, the scroll job and the adapter's submit callback all reach
        // viewDataBinding, so they are released before super tears the view down.
        viewDataBinding.bannerView.setOnPageChangeListener(null)
        refreshJob?.cancel()
        gridAdapter.clearSubmitCallback()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The toolbar and its click handlers are applied again on every resume.
        initToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The grid and its adapter are set up before the observer is registered, because the first
        // emission submits games to the adapter.
        initGridList()
        observeEntities()
        initSubAllToggle()
        loadBanners()

        val clAll: ViewGroup = view.findViewById(R.id.clAll)
        // Requests the game data, passing the localized "all" label. Results come back through the
        // games LiveData observed above.
        baseViewModel.loadGames(getString(R.string.lobby_all_tab_all))
    }

    private val tableClickListener: ViewClickListener =
        ViewClickListener { view ->  //view == page item -> (v.parent).tag -> room
            view ?: return@ViewClickListener
            // The clicked view's parent carries the Table as its tag. The game is resolved from
            // the current main category and the adapter's selected game type, and if no game
            // matches, the click does nothing. A missing table gives an empty id.
            val table: BlockChainResponse.Table? = (view.parent as View).tag as? BlockChainResponse.Table
            val msg: BlockChainResponse.Game? = baseViewModel.getGameList().firstOrNull { it.id == mainCategory }?.entity?.games?.firstOrNull { it.gameType == gridAdapter.currentSelectedGameType() }
            val id = table?.id ?: ""
            if (null != msg) {
                // Kind "3" goes to the live route with the table id. Every other kind opens the
                // table and then the "75" lobby.
                if (msg.gameKind == "3") {
                    mainViewModel.handleRoute("m_live1440", null, null, null,
                        BannerRotate.SubGameId(id, msg.gameType)
                    )
                } else {
                    (activity as BaseMainActivity).openTable(table)
                    mainViewModel.goLobby("75")
                }
            }
        }

    private fun initGridList() {
        viewDataBinding.recyclerView.layoutParams.height = viewDataBinding.sv.height
        viewDataBinding.recyclerView.apply {
            // Two spans per row: TABLE rows take both spans, and every other item takes one, so
            // game cards sit two to a row.
            layoutManager = BlockChainGridLayoutManager(requireContext(), 2, false, null).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (gridAdapter.getItemViewType(position) == ItemViewType.TABLE.ordinal)
                            2 //全格
                        else
                            1
                    }
                }
            }
            adapter = gridAdapter
            setItemAnimator(null)  //防止 RecyclerView 在訂閱 LiveData 時閃爍
        }
        gridAdapter.apply {
            // Every submit scrolls the outer scroll view back to the top.
            submitCallback = { viewDataBinding.sv.smoothScrollTo(0, 0) }
            itemClickListener = itemClickListeners
            this.tableClickListener = this@BlockChainFragment.tableClickListener
        }
    }

    private fun initSubAllToggle() {
        // Each click flips the chip panel between expanded and collapsed.
        viewDataBinding.clSubAll.setSafeOnClickListener(300) {
            setSubAllExpanded(!isSubAllExpanded)
        }
    }

    fun loadBanners() {
        // The banner set is chosen by app language: "en" and "zh-tw" have their own sets and any
        // other value falls back to the cn set. Each set has six drawables.
        val res = when (AppCtrlUtils.appCtrlGetLanguage()) {
            "en" -> {
                listOf(
                    R.drawable.block_chain_live_us_01,
                    R.drawable.block_chain_live_us_02,
                    R.drawable.block_chain_live_us_03,
                    R.drawable.block_chain_live_us_04,
                    R.drawable.block_chain_lottery_us,
                    R.drawable.block_chain_card_us
                )
            }
            "zh-tw" -> {
                listOf(
                    R.drawable.block_chain_live_tw_01,
                    R.drawable.block_chain_live_tw_02,
                    R.drawable.block_chain_live_tw_03,
                    R.drawable.block_chain_live_tw_04,
                    R.drawable.block_chain_lottery_tw,
                    R.drawable.block_chain_card_tw
                )
            }
            else -> {
                listOf(
                    R.drawable.block_chain_live_cn_01,
                    R.drawable.block_chain_live_cn_02,
                    R.drawable.block_chain_live_cn_03,
                    R.drawable.block_chain_live_cn_04,
                    R.drawable.block_chain_lottery_cn,
                    R.drawable.block_chain_card_cn
                )
            }
        }
        viewDataBinding.bannerView.run {
            setImages(res).setImageLoader(GlideBannerLoader())
            setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // Sets the rotation delay again on every scroll callback of the pager.
                    setDelayTime(5000)
                }

                override fun onPageSelected(position: Int) {}
                override fun onPageScrollStateChanged(state: Int) {}
            })
            // Started only after the images and the loader are set.
            start()
        }
    }

    //01. tab -> press 切換 mainCategory
    //01. tab -> press 切換 subCategory
    //02. page button -> press 選取遊戲種類
    //03. 取得資料 -> 建立 tab 並選取
    //04. 切換 mainCategory -> 對 subCategories、page 按鈕資訊跟 gridAdapter 作資訊的更新
    //05. 切換 subCategory -> 只更新 gridAdapter 作資訊的更新
    private fun observeEntities() {
        // Each emission runs updateMainTabs again, which reuses existing tabs rather than
        // rebuilding them.
        baseViewModel.games.observe(viewLifecycleOwner) { entities ->
            updateMainTabs(entities)
        }
    }

    /**
     * Known category values map to localized labels, and any other id is shown as its raw text.
     */
    private fun getTabTitle(mainGameKind: String): String {
        return when (mainGameKind) {
            GameCategory.ALL.value -> getString(R.string.lobby_all_tab_all)
            GameCategory.LIVE.value -> getString(R.string.v1_nav_tab_live)
            GameCategory.LOTTERY.value -> getString(R.string.v1_nav_tab_lottery)
            GameCategory.CARD.value -> getString(R.string.v1_nav_tab_card)
            else -> mainGameKind
        }
    }

    private fun selectMainTab() {
        // Example: mainCategory holds the lottery value but no tab has that id, so indexOfFirst
        // gives -1, mainCategory is cleared and tab 0 is used. This relies on mainTabs being
        // non-empty, which updateMainTabs checks before calling.
        val main = when {
            mainCategory.isBlank() -> 0
            else -> {
                mainTabs.indexOfFirst { it.first == mainCategory }
                    .apply { if (this < 0) mainCategory = "" }
                    .takeIf { it > -1 } ?: 0
            }
        }
        mainTabs[main].second.select()
        // Called directly because select() on a tab that is already selected fires
        // onTabReselected, which does nothing here, and not onTabSelected.
        onMainTabSelected(mainTabs[main].second)
    }

    private fun selectSubTab() {
        // With no sub tabs, games are loaded straight away using the current filters.
        if (subTabs.size == 0) {
            loadGames(mainTab = true)
        } else {
            val sub = when {
                subCategory.isBlank() -> 0
                else -> subTabs.indexOfFirst { it.first == subCategory }
            }
            // If subCategory names no existing tab, nothing is selected or loaded and the grid
            // keeps its content.
            if (sub < 0) return
            subTabs[sub].second.select()
            onSubTabSelected(tab = subTabs[sub].second)
        }
    }

    /**
     * Merges the entities into the existing tabs. The list is cleared only when the TabLayout is
     * empty. For each entity, a tab with the same id has its title refreshed in place; otherwise a
     * new tab is inserted at the entity's position. Example: existing [all, live] and entities
     * [all, lottery, live]: all matches index 0, lottery is inserted at 1, and live then matches
     * index 2. Tabs whose ids vanish from the entities stay.
     */
    private fun updateMainTabs(entities: List<BlockChainEntity>) {
        if (viewDataBinding.tlMain.tabCount == 0) {
            mainTabs.clear()
        }
        var tabIndex = 0
        for (current in entities) {
            var isMoved = false
            for ((index, listTab) in mainTabs.withIndex()) {
                if (listTab.first == current.id) {
                    viewDataBinding.tlMain.getTabAt(index)?.apply {
                        text = getTabTitle(current.id)
                        isMoved = true
                        mainTabs[index] = Pair(current.id, this)
                    }
                    if (isMoved) break
                }
            }
            if (!isMoved) {
                val tab = viewDataBinding.tlMain.newTab()
                tab.text = getTabTitle(current.id)
                viewDataBinding.tlMain.addTab(tab, tabIndex, false)
                mainTabs.add(tabIndex, Pair(current.id, tab))
            }
            tabIndex += 1//確定在這裡+1 換位置的狀況
        }
        if (mainTabs.isNotEmpty()) {
            // The main tab row is shown only when there is more than one category.
            if (mainTabs.size > 1) {
                viewDataBinding.tlMain.isVisible = true
            } else {
                viewDataBinding.tlMain.isVisible = false
            }
            // Cleared first so that each LiveData emission replaces the listener rather than
            // stacking another one.
            viewDataBinding.tlMain.clearOnTabSelectedListeners()
            viewDataBinding.tlMain.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    viewDataBinding.sv.smoothScrollTo(0, 0)
                    onMainTabSelected(tab)
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}
                override fun onTabUnselected(tab: TabLayout.Tab) {}
            })
            selectMainTab()  // 有跟 gridAdapter 統整資料
        } else {
            // With no categories, every tab row and the chip panel are hidden.
            viewDataBinding.tlMain.isVisible = false
            viewDataBinding.tlSub.isVisible = false
            viewDataBinding.clSubCategory.isVisible = false
        }
    }

    private fun onMainTabSelected(tab: TabLayout.Tab) {
        // True when the tab is the same category as before, for example when it is selected again
        // after a data refresh. In that case the chip selection is kept.
        val tabClicked = mainCategory == mainTabs[tab.position].first
        mainCategory = mainTabs[tab.position].first
        baseViewModel.selectTab(mainCategory)
        // Switching categories always resets the sub tab key and collapses the chip panel.
        subCategory = ""
        viewDataBinding.clSubCategory.isVisible = false
        viewDataBinding.clSubAll.isVisible = false  // subgame 列表
        setSubAllExpanded(false)
        when {
            mainCategory != GameCategory.ALL.value -> {
                viewDataBinding.tlSub.isVisible = true  // 標題 下方 sub game 分類 tab
                viewDataBinding.tlSub.removeAllTabs()
                val entity = baseViewModel.getGameList().firstOrNull { it.id == mainCategory }
                // If the category is missing from the list, chips are cleared and nothing is
                // loaded, so the grid keeps its previous games.
                if (entity == null) {
                    subGameClass = ""
                    return
                }
                if (!entity.entity.hasGameMap) subGameClass = ""
                // For a game-map category with an empty subGameClass, the loadGames reached
                // through selectSubTab returns early. The first real load then comes from
                // showSubCategories, which defaults the chip to ALL.
                updateSubTabs(entity = entity)  //遊戲分類Tab
                if (entity.entity.hasGameMap) {
                    when {
                        // The chip is cleared only when moving to a different category. On
                        // reselection, selectSubCategory(null) reuses the old chip.
                        !tabClicked -> subGameClass = ""
                    }
                    viewDataBinding.clSubAll.isVisible = true
                    showSubCategories()
                } else {
                    subGameClass = ""
                }
            }
            else -> {
                viewDataBinding.tlSub.isVisible = false
                subGameClass = ""
                // The ALL category has no sub tabs and loads immediately.
                loadGames(mainTab = true)
            }
        }
    }

    private fun onSubTabSelected(tab: TabLayout.Tab) {
        // tab.position indexes subTabs, so this relies on the list matching the tab order.
        subCategory = subTabs[tab.position].first
        baseViewModel.selectTab(subCategory)
        loadGames(mainTab = true)
    }

    /**
     * Keeps the flag, the toggle's selected state and the panel visibility in step.
     */
    private fun setSubAllExpanded(expanded: Boolean) {
        isSubAllExpanded = expanded
        viewDataBinding.clSubAll.isSelected = isSubAllExpanded
        viewDataBinding.clSubCategory.isVisible = isSubAllExpanded
    }

    /**
     * Uses the same merge as updateMainTabs, keyed by each menu entry's gameKind. Because
     * onMainTabSelected removes every sub tab first, the list is normally cleared here and rebuilt
     * in menu order.
     */
    private fun updateSubTabs(entity: BlockChainEntity) {
        val subMenus = entity.entity.menu
        if (viewDataBinding.tlSub.tabCount == 0) {
            subTabs.clear()
        }
        var tabIndex = 0
        for (current in subMenus) {
            var isMoved = false
            for ((index, listTab) in subTabs.withIndex()) {
                if (listTab.first == current.gameKind) {
                    viewDataBinding.tlSub.getTabAt(index)?.apply {
                        // The ALL entry shows the localized label instead of its menu title.
                        text = if (current.gameKind == GameCategory.ALL.value) {
                            getString(R.string.lobby_all_tab_all)
                        } else {
                            current.title
                        }
                        isMoved = true
                        subTabs[index] = Pair(current.gameKind, this)
                    }
                    if (isMoved) break
                }
            }
            if (!isMoved) {
                val tab = viewDataBinding.tlSub.newTab()
                tab.text = if (current.gameKind == GameCategory.ALL.value) {
                    getString(R.string.lobby_all_tab_all)
                } else {
                    current.title
                }
                viewDataBinding.tlSub.addTab(tab, tabIndex, false)
                subTabs.add(tabIndex, Pair(current.gameKind, tab))
            }
            tabIndex += 1//確定在這裡+1 換位置的狀況
        }
        if (subTabs.isNotEmpty()) {
            viewDataBinding.tlSub.clearOnTabSelectedListeners()
            viewDataBinding.tlSub.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    onSubTabSelected(tab)
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}
                override fun onTabUnselected(tab: TabLayout.Tab) {}
            })
        }
        // Runs even when the menu is empty, in which case selectSubTab loads games directly.
        selectSubTab()
    }

    private fun showSubCategories() {
        // Only categories that have a game map get chips.
        val entity = baseViewModel.getGameList().firstOrNull { it.id == mainCategory && it.entity.hasGameMap } ?: return
        // Removes the old chips and the old Flow before rebuilding.
        viewDataBinding.clSubCategory.removeAllViews()
        // Lays out the chips horizontally and wraps them into aligned rows with the given gaps.
        val flow = Flow(requireContext()).apply {
            setOrientation(Flow.HORIZONTAL)
            setHorizontalGap(requireContext().getDimen(R.dimen.dp_40))
            setHorizontalStyle(Flow.CHAIN_PACKED)
            setHorizontalBias(0.1f)
            setVerticalGap(requireContext().getDimen(R.dimen.dp_10))
            setVerticalStyle(Flow.CHAIN_SPREAD_INSIDE)
            setWrapMode(Flow.WRAP_ALIGNED)
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        }
        viewDataBinding.clSubCategory.addView(flow)
        val gameMap = entity.entity.gameMap?.toMutableList() ?: mutableListOf()
        // An ALL chip with no game data is put first when the map does not contain one.
        if (gameMap.none { it.gameClass == LiveSubCategory.ALL.value }) {
            gameMap.add(
                0,
                BlockChainResponse.GameMap(LiveSubCategory.ALL.value, getString(R.string.lobby_all_tab_all), emptyList())
            )
        }
        gameMap.forEach {
            val tv = TextView(context).apply {
                text = it.gameName
                id = View.generateViewId()
                // The tag carries the gameClass that selectSubCategory reads.
                tag = it.gameClass
                setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.selector_block_chain_sub_category))
                gravity = Gravity.CENTER
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    requireContext().getDimen(R.dimen.dp_30),
                    1f
                )
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setSafeOnClickListener { selectSubCategory(it) }
            }
            // Each chip is added to the ConstraintLayout as a child and also referenced by the
            // Flow, which positions only views inside the same parent.
            viewDataBinding.clSubCategory.addView(tv)
            flow.addView(tv)
        }
        // Passing null keeps the current chip, or falls back to ALL when none is set.
        selectSubCategory(null)
    }

    /**
     * A maintenance entry whose gameKind equals subCategory wins over the grid. Its title comes
     * from the matching menu entry, and a literal backslash-n in the message becomes a line break.
     * Without such an entry, the grid shows when there are games and the error text shows
     * otherwise.
     */
    private fun updateMaintenanceState(isSingleWindow: Boolean) {
        val entity = baseViewModel.getGameList().firstOrNull { it.id == mainCategory }
        val msg = entity?.entity?.maintain?.firstOrNull { it.gameKind == subCategory }
        if (null != msg) {
            viewDataBinding.tvMaintain.text = "${entity?.entity?.menu?.firstOrNull { it.gameKind == subCategory }?.title.orEmpty()} ${getString(R.string.maintaining)}"
            viewDataBinding.tvMaintainDetail.text = msg.msg.replace("\\n", "\n")
            viewDataBinding.clMaintain.isVisible = true
            viewDataBinding.recyclerView.isVisible = false
            viewDataBinding.tvError.isVisible = false
        } else {
            viewDataBinding.clMaintain.isVisible = false
            viewDataBinding.recyclerView.isVisible = isSingleWindow
            viewDataBinding.tvError.isVisible = !isSingleWindow
        }
    }

    private fun selectSubCategory(view: View?) {  //view?.tag -> subGameClass
        // Precedence: the clicked chip's tag, then the existing non-empty subGameClass, then ALL.
        subGameClass = view?.tag?.toString() ?: subGameClass.takeIf { it.isNotEmpty() } ?: LiveSubCategory.ALL.value
        // Only the chip whose tag equals subGameClass is marked selected. The Flow has no tag, so
        // it is never selected.
        viewDataBinding.clSubCategory.children.forEach { tv -> tv.isSelected = tv.tag == subGameClass }
        loadGames(mainTab = true)
    }

    /**
     * Filters only when subCategory is set. Example: subCategory is the ALL value, so every game
     * passes the first filter. If subGameClass is X, the gameCode lists of X's gameData are
     * collected and only games whose gameType is among them are kept. When X has no codes and is
     * the ALL chip, every game is kept.
     */
    private fun loadGames(mainTab: Boolean) {
        val entity = baseViewModel.getGameList().firstOrNull { it.id == mainCategory }?.entity  //取 baseViewModel Entity 資料
        if (entity?.hasGameMap == true && subGameClass.isEmpty()) return  //防止重新點 主種類 沒進來選別種類
        var games = entity?.games.orEmpty()
        if (subCategory.isNotEmpty()) {
            games = games.filter { it.gameKind == subCategory || subCategory == GameCategory.ALL.value }  //選別種類過濾資料手段
            if (subGameClass.isNotEmpty()) {
                val gameTypes = mutableListOf<String>()
                entity?.gameMap?.firstOrNull { it.gameClass == subGameClass }?.gameData?.forEach { gameTypes.addAll(it.gameCode) }
                games = games.filter { gameTypes.contains(it.gameType) || (gameTypes.isEmpty() && subGameClass == LiveSubCategory.ALL.value) }
            }
        }
        // The ALL main category submits with the ALL tag type, and every other category uses
        // NO_CATEGORY.
        gridAdapter.submitGames(games, if (this.mainCategory == GameCategory.ALL.value) CategoryTagType.ALL else CategoryTagType.NO_CATEGORY, mainTab)
        // Runs after every submit, so the maintenance or error state always follows the latest
        // filter.
        updateMaintenanceState(isSingleWindow = games.isNotEmpty())
    }

    /** 遊戲項目點擊 */
    private val itemClickListeners: ViewClickListener =
        ViewClickListener { view ->  //view == page item -> (v.parent).tag -> game
            view ?: return@ViewClickListener
            // The clicked view's parent carries the Game as its tag. A missing tag or a blank
            // gameType ignores the click.
            val game: BlockChainResponse.Game = (view.parent as View).tag as? BlockChainResponse.Game ?: return@ViewClickListener
            if (game.gameType.isNullOrEmpty()) return@ViewClickListener

            // Clicking the game that is already selected resubmits the list instead of selecting
            // it again.
            if (gridAdapter.currentSelectedGameType() == game.gameType) {  // 防止重複選取同一個遊戲
                loadGames(mainTab = false)
                return@ViewClickListener
            }
            val entity = baseViewModel.getGameList().firstOrNull { it.id == mainCategory }
            var games = (entity?.entity?.games.orEmpty())
            if (subCategory.isNotEmpty()) {
                games = games.filter { it.gameKind == subCategory || subCategory == GameCategory.ALL.value }  //過濾手段選別種類
            }
            // Only kinds "75" and "3" are selected in the grid, and their index is used to scroll.
            // Every other kind gets -1 and navigates.
            val index = when (game.gameKind) {  // 手動處理（這是 item 的處理）
                "75" -> gridAdapter.selectGame(game.gameType, games)
                "3" -> gridAdapter.selectGame(game.gameType, games)
                else -> -1
            }
            // This branch covers other kinds and any selection that returns -1. The game is looked
            // up again in the category-filtered list, and if it is not there, nothing happens.
            if (index == -1) {
                games.firstOrNull { it.gameType == game.gameType }?.let { g ->
                    subGameClass = ""
                    when (g.gameKind) {
                        "3" -> {
                            // The table id is passed only when the game has exactly one table;
                            // otherwise it is empty.
                            val id = if (game.tableList.size == 1){
                                game.tableList[0].id
                            } else {
                                ""
                            }
                            mainViewModel.handleRoute("m_live1440", null, null, null,
                                BannerRotate.SubGameId(id, g.gameType)
                            )
                        }
                        "12", "66", "73" -> mainViewModel.goLobby(g.gameKind, 0, BannerRotate.SubGameId(g.gameKind, g.gameType) to g.link)
                        "75" -> {
                            // Opens the table only when there is exactly one table and it has a
                            // non-empty link.
                            if (game.tableList.size == 1 && game.tableList[0].link.length > 0) {
                                (activity as BaseMainActivity).openTable(game.tableList[0])
                                mainViewModel.goLobby("75")
                            }
                        }
                    }
                }
                return@ViewClickListener
            }
            refreshJob?.cancel()
            // Waits for the adapter to lay out, then scrolls only if the selected child's bottom
            // falls below the visible window. Example: recycler top 200 plus child top 600 gives
            // 800, plus height 300 gives a bottom of 1100. With scrollY 0 and a view height of
            // 900, 1100 is more than 900, so the view scrolls to 200.
            refreshJob = CoroutineLauncher.launch {
                delay(100)  // wait for submitList callback
                val mVisibleTop = viewDataBinding.recyclerView.top + viewDataBinding.recyclerView.getChildAt(index).top
                val mVisibleBottom = mVisibleTop + viewDataBinding.recyclerView.getChildAt(index).height
                val mVisibleHeight = viewDataBinding.sv.scrollY
                val mChildrenHeight = viewDataBinding.sv.height
                if (mVisibleBottom - mVisibleHeight > mChildrenHeight) {
                    viewDataBinding.sv.scrollTo(viewDataBinding.sv.scrollX, mVisibleBottom - mChildrenHeight)
                }
            }
        }

    private fun initToolbar() {
        viewDataBinding.ivBack.setSafeOnClickListener {
            // Back pops the navigation stack when a controller is present.
            navController?.popBackStack()
        }
        viewDataBinding.btnWhatIsBlock.setSafeOnClickListener {
            // The info page URL is the web base URL plus the blockchain info path, and the
            // button's own text is passed along with it.
            val linkUrl = AppConfig.webUrl() + AppConfig.blockchainInfoPath()
            mainViewModel.openWebView(linkUrl, viewDataBinding.btnWhatIsBlock.text.toString())
        }
        // Sets the toolbar from the name the main view model returns for the blockchain game kind,
        // with the GONE toolbar type.
        setToolbarConfig(
            ToolBarConfig(
                mainViewModel.getGameKindName("GameKind.BB_BLOCK_CHAIN"),
                ToolBarType.GONE
            )
        )
    }
}

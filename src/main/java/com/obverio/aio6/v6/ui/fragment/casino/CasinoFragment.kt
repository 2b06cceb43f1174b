/*
 * A portrait-locked casino lobby screen that extends BaseFragment and overrides its tab, search,
 * order and layout hooks. The primary and secondary tab listeners scroll the game list to the top,
 * apply the chosen tab, then report a lobby entry to AnalyticsTracker. updateLayoutForTab and
 * selectTab set which panels are visible and send the matching search or load to casinoViewModel,
 * and the search listener routes typed text through the "84" tabs when they exist. Each order
 * emission rebuilds the side category list, and the rightHand observer swaps the sides of the game
 * list, the category list and the lobby button.
 */
package com.obverio.aio6.v6.ui.fragment.casino

import android.os.Bundle
import android.view.View
import android.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsTracker
import app.lobby.category.CategoryClickListener
import app.lobby.recommend.RecommendAdapter as LobbyPresenter
import app.orientation.Orientation
import app.orientation.OrientationLock
import app.ui.lobby.BaseFragment
import app.casino.lobby2.CategoryAdapter
import app.casino.game.CasinoPresenter
import bbin.mobile.data.api.home.config.ConfigData
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.extension.utils.FixedLinearLayoutManager
import com.game6.`in`.r1.R
import com.google.android.material.tabs.TabLayout

@OrientationLock(option = [Orientation.PORTRAIT])
class CasinoFragment : BaseFragment() {

    /**
     * Built on first access; the synchronized lazy builds only one CasinoPresenter even if threads
     * race, and mainViewModel must be ready by then.
     */
    override val presenter: LobbyPresenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        CasinoPresenter(mainViewModel)
    }

    override val primaryTabListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // The scroll runs before the tab changes, so the new content starts at the top.
            viewDataBinding.recyclerView.scrollToPosition(0)
            setParentTab(tab)
            // firstItem is null when the activity list has no value yet or is empty, and it is
            // sent as productCode either way.
            val firstItem = casinoViewModel.getActivityListView().value?.getOrNull(0)
            AnalyticsTracker.trackLobbyEntry(
                gameKind = gameKind,
                tab = currentTab,
                productCode = firstItem
            )
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {}
        override fun onTabUnselected(tab: TabLayout.Tab?) {}
    }

    override val secondaryTabListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            viewDataBinding.recyclerView.scrollToPosition(0)
            // Tracking runs after selectTab, so it reports the tab values left by that selection.
            selectTab(tab)
            val firstItem = casinoViewModel.getActivityListView().value?.getOrNull(0)
            AnalyticsTracker.trackLobbyEntry(
                gameKind = gameKind,
                tab = currentTab,
                subTab = currentSubTab,
                productCode = firstItem
            )
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {}
        override fun onTabUnselected(tab: TabLayout.Tab?) {}
    }

    override val searchListener: SearchView.OnQueryTextListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(s: String): Boolean {
            return false
        }

        override fun onQueryTextChange(s: String): Boolean {
            // Only the first primary tab keyed "84" is used below.
            val searchTabList = searchTabs().filter { it.first == "84" }
            // A blank query equal to searchText returns early, so clearing an already empty box
            // starts no search and sends no analytics event.
            if (s.isBlank() && searchText == s) {
                return true
            }
            searchBy(s)
            // If both tabs are already "84", the text is searched at once. Otherwise the "84"
            // primary tab and then the "84" filter tab are selected, which runs the tab listeners
            // if the selection changes. The text is searched directly only when there is no such
            // filter tab, or no such primary tab.
            if (currentTab == "84" && currentSubTab == "84") {
                casinoViewModel.searchProductsByChar(gameKind, s)
            } else if (searchTabList.isNotEmpty()) {
                searchTabList[0].second.select()
                val filterTabList = filterTabs().filter { it.first == "84" }
                if (filterTabList.isNotEmpty()) {
                    filterTabList[0].second.select()
                } else {
                    casinoViewModel.searchProductsByChar(gameKind, s)
                }
            } else {
                casinoViewModel.searchProductsByChar(gameKind, s)
            }
            // Every change that passes the early return is tracked, whichever branch ran.
            AnalyticsTracker.trackSearch(s, gameKind)
            return true
        }
    }

    /**
     * Each emission builds a new adapter and layout manager; a null order is passed on as is, and
     * a null game list becomes empty.
     */
    override val orderObserver: Observer<ConfigData.Order?> = Observer { order ->
        val categoryList = casinoViewModel.resolveGameList(gameKind, order).orEmpty()
        val adapter = CategoryAdapter(
            categoryList,
            mainViewModel = mainViewModel,
            casinoViewModel = casinoViewModel,
            gameKind = gameKind
        )
        val manager = FixedLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter.setItemClickListener(object : CategoryClickListener {
            override fun onCategoryClick(kind: String) {
                // Tapping the kind already shown does nothing.
                if (kind == gameKind) {
                    return
                }
                if (kind == "recommend") {
                    // The lobby is popped off the back stack before navigating, so the recommend
                    // screen replaces it rather than stacking on top.
                    navController?.popBackStack()
                    mainViewModel.navigate(R.id.recommendFragment)
                } else {
                    // The loading overlay is shown before loadCategory starts.
                    viewDataBinding.clLoading.visibility = View.VISIBLE
                    // Some kinds are loaded under another kind
                    loadCategory(
                        gameKind = when (kind) {
                            "23" -> "82"
                            "48" -> "95"
                            else -> kind
                        }
                    )
                    // The order captured by this emission is bound again after the category
                    // switch.
                    bindOrder(order)
                }
            }
        })
        with(viewDataBinding.rvLobbyCategory) {
            visibility = View.VISIBLE
            setHasFixedSize(true)
            layoutManager = manager
            // With no item animator, the list redraws without change animations when it is
            // rebound.
            itemAnimator = null
            this.adapter = adapter
        }
        // Brings the entry for the current gameKind into view.
        manager.scrollToPosition(categoryList.indexOf(gameKind))
    }

    override fun setupToolbar() {
        setToolBarConfig(
            ToolBarConfig(
                title = mainViewModel.getGameKindName(gameKind),
                type = ToolBarType.LEAVE
            )
        )
    }

    /**
     * The parent tab is sent to casinoViewModel before any panel changes. Categories are cleared
     * for every tab except "84".
     */
    override fun updateLayoutForTab() {
        casinoViewModel.setParentTab(currentTab)
        when (currentTab) {
            "activity" -> {
                clearCategories()
                viewDataBinding.lobbyFiltersTabLayout.visibility = activityFilterVisibility()
                viewDataBinding.lobbyAllFilterTab.visibility = View.GONE
                viewDataBinding.lobbyActivityFilterTab.visibility = activityFilterVisibility()
                viewDataBinding.layoutSearch.visibility = View.GONE
                viewDataBinding.rvCasinoCarousel.visibility = View.GONE
                // The activity list loads only when activityItems has entries.
                if (!activityItems().isNullOrEmpty()) {
                    loadActivityList()
                }
            }
            "84" -> {
                viewDataBinding.lobbyFiltersTabLayout.visibility = filterVisibility()
                viewDataBinding.lobbyAllFilterTab.visibility = filterVisibility()
                viewDataBinding.layoutSearch.visibility = View.VISIBLE
                viewDataBinding.rvCasinoCarousel.visibility = carouselVisibility()
                viewDataBinding.lobbyActivityFilterTab.visibility = View.GONE
                loadCasinoList()
            }
            else -> {
                clearCategories()
                viewDataBinding.layoutSearch.visibility = View.VISIBLE
                viewDataBinding.rvCasinoCarousel.visibility = carouselVisibility()
                viewDataBinding.lobbyFiltersTabLayout.visibility = View.GONE
                viewDataBinding.lobbyAllFilterTab.visibility = View.GONE
                // For other tabs, the tab key itself is the search filter.
                casinoViewModel.searchProducts(gameKind, currentTab)
            }
        }
    }

    override fun hideFilterLayout() {
        viewDataBinding.lobbyFiltersTabLayout.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed and
        // runs again with the current value when a new view is created.
        mainViewModel.rightHand.observe(viewLifecycleOwner) { isRight ->
            updateLobbyButtons(isRight)
        }
    }

    override fun selectTab(tab: TabLayout.Tab?) {
        val filterTabs = filterTabs()
        // The tab position indexes filterTabs, so that list must be in the same order as the tabs;
        // a null tab throws.
        selectCategory(filterTabs[tab!!.position].first)
        val sameTab = casinoViewModel.getCurrentTab() == currentSubTab
        // The search reruns only when the sub-tab changed, or always for "84", so choosing "84"
        // again refreshes its results.
        if (!sameTab || currentSubTab == "84") {
            casinoViewModel.setCurrentTab(currentSubTab)
            casinoViewModel.setSubTab(currentSubTab)
            if (currentSubTab != "84") {
                clearCategories()
            }
            // An empty searchText searches by sub-tab; otherwise the typed text keeps filtering.
            if (searchText.isEmpty()) {
                casinoViewModel.searchProducts(gameKind, currentSubTab)
            } else {
                casinoViewModel.searchProductsByChar(gameKind, searchText)
            }
        }
    }

    // Reorders the lists and anchors the lobby button to the side chosen by the user
    private fun updateLobbyButtons(isRight: Boolean) {
        val lobbyBtnLayout = viewDataBinding.clLobbyBtn
        val lobbyBtnParams = lobbyBtnLayout.layoutParams as ConstraintLayout.LayoutParams
        // Both lists are removed and added again because the order in which tagFlow holds them
        // sets which one sits on the left.
        viewDataBinding.tagFlow.removeView(viewDataBinding.recyclerView)
        viewDataBinding.tagFlow.removeView(viewDataBinding.rvLobbyCategory)
        val bgRes: Int
        // Right hand: the categories come first, the games second, and the button is pinned to the
        // game list's end with its rounded side facing left; left hand mirrors this.
        if (isRight) {
            bgRes = R.drawable.rounded_btn_left_half_radius
            viewDataBinding.tagFlow.addView(viewDataBinding.rvLobbyCategory)
            viewDataBinding.tagFlow.addView(viewDataBinding.recyclerView)
            lobbyBtnParams.startToStart = ConstraintLayout.LayoutParams.UNSET
            lobbyBtnParams.endToEnd = viewDataBinding.recyclerView.id
        } else {
            bgRes = R.drawable.rounded_btn_right_half_radius
            viewDataBinding.tagFlow.addView(viewDataBinding.recyclerView)
            viewDataBinding.tagFlow.addView(viewDataBinding.rvLobbyCategory)
            lobbyBtnParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
            lobbyBtnParams.startToStart = viewDataBinding.recyclerView.id
        }
        // The background is set after the constraints, and its rounded half matches the side
        // chosen above.
        viewDataBinding.LobbyBtn.background = ContextCompat.getDrawable(requireContext(), bgRes)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}

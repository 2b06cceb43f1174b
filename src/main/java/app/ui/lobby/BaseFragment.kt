package app.ui.lobby

import android.content.Context
import android.widget.SearchView
import androidx.lifecycle.Observer
import app.casino.lobby.CasinoLobbyFragment
import app.lobby.recommend.RecommendAdapter
import bbin.mobile.data.api.home.config.ConfigData
import bbin.mobile.data.model.ToolBarConfig
import com.google.android.material.tabs.TabLayout

/**
 * The casino lobby's hooks under the names the site's lobby screens use: each hook of
 * CasinoLobbyFragment is given by the matching member here, and its tab, search and visibility
 * state is read through the names the screens use.
 */
abstract class BaseFragment : CasinoLobbyFragment() {

    private var injected = false

    /** The component sets the golden egg and push banner (evteTor, pushInner) on first attach. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as LobbyFragmentInjector).inject(this)
        }
    }

    /** The carousel's adapter, made once. */
    abstract val presenter: RecommendAdapter
    abstract val primaryTabListener: TabLayout.OnTabSelectedListener
    abstract val secondaryTabListener: TabLayout.OnTabSelectedListener
    abstract val searchListener: SearchView.OnQueryTextListener
    abstract val orderObserver: Observer<ConfigData.Order?>

    abstract fun setupToolbar()
    abstract fun updateLayoutForTab()
    abstract fun hideFilterLayout()
    abstract fun selectTab(tab: TabLayout.Tab?)

    override fun createCategoryAdapter() = presenter
    override fun createCategoryTabListener() = primaryTabListener
    override fun createAllTabListener() = secondaryTabListener
    override fun createQueryListener() = searchListener
    override fun createOrderObserver() = orderObserver
    override fun refreshData() = setupToolbar()
    override fun onTabChanged() = updateLayoutForTab()
    override fun showEmptyState() = hideFilterLayout()
    override fun onAllTabSelected(tab: TabLayout.Tab) = selectTab(tab)

    val casinoViewModel get() = viewModel
    val currentTab get() = categoryTab
    val currentSubTab get() = filterTabId
    val searchText get() = searchQuery

    fun setParentTab(tab: TabLayout.Tab?) = applyCategoryTab(tab)
    fun selectCategory(id: String) { filterTabId = id }
    fun searchTabs() = categoryTabs
    fun filterTabs() = allCategoryTabs
    fun activityItems() = activityTabs
    fun searchBy(text: String) { searchQuery = text }

    /** The sub-tab bar's visibility (shown for more than one sub-category). */
    fun filterVisibility() = allFilterVisibility
    fun activityFilterVisibility() = activityFilterVisibility
    /** The carousel's visibility, as the view model's visibility event last set it. */
    fun carouselVisibility() = filterVisibility

    fun loadActivityList() = selectActivityTab()
    fun loadCasinoList() = selectAllTab()

    /**
     * The search text is kept under the "all" tab, whichever of its sub-tabs shows (a search moves
     * there through its first sub-tab); other tabs load without it.
     */
    fun clearCategories() { if (categoryTab != "84") clearSearch() }

    /** Switches the lobby to another game kind; bindOrder then reloads it. */
    fun loadCategory(gameKind: String) { this.gameKind = gameKind }
    fun bindOrder(order: ConfigData.Order?) = reload(order)

    fun setToolBarConfig(config: ToolBarConfig) = setToolbarConfig(config)
}

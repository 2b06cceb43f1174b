/*
 * Shows a two-tab news screen, current news and history, in a pager, and fits its toolbar to how
 * it was opened. The tab name given to newInstance is read back in onCreate, and updateToolbar
 * uses it to choose a title-only toolbar or one with a back button. Each created view builds the
 * tabs, adds an analytics listener and asks the view model to load news. Each resume refreshes the
 * toolbar, shows the bottom drawer and attaches the feedback entry, and each pause closes the
 * drawer.
 */
package bbin.mobile.ui.fragment.member.news

import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsTracker
import app.common.AppExtraKey
import app.common.NavigationPage
import app.common.ShortcutRoute
import app.password.editor.MainTabBaseFragment
import app.news.ui.HiltNewsFragment
import app.news.ui.NewsPagerAdapter
import app.upload.picker.UploadAttacher
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.viewmodel.member.news.NewsViewModel
import com.game6.`in`.r1.R
import com.google.android.material.tabs.TabLayout
import app.ui.binding.NoSwipeTabBinding

/**
 * News paging fragment.
 */
class NewsFragment : HiltNewsFragment<NoSwipeTabBinding, NewsViewModel>() {

    /**
     * Tab name from the arguments. It is null when none was passed, which sends updateToolbar to
     * its back-button branch.
     */
    private var tab: String? = null
    /**
     * Must be assigned before onResume reads it, because a lateinit property throws if it is still
     * unset.
     */
    lateinit var feedBack: UploadAttacher

    companion object Factory {
        /**
         * Stores tabName, which may be null, under the MainTabKey name so that onCreate can read
         * it back, also after the fragment is recreated.
         */
        fun newInstance(tabName: String?): NewsFragment = NewsFragment().apply {
            arguments = Bundle().apply { putString(AppExtraKey.MainTabKey.name, tabName) }
        }
    }

    fun addTabListener() {
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            // Position 0 logs the News shortcut key. Any other position, and a null tab, log the
            // history event.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab?.position == 0) {
                    AnalyticsTracker.logEvent(ShortcutRoute.News.key)
                } else {
                    AnalyticsTracker.logEvent("news_history_notice")
                }

            }

        })
    }

    /**
     * Casts the base binding on each access, so it is usable only while the view exists.
     */
    private val binding get() = viewDataBinding as NoSwipeTabBinding

    fun setupTabs() {
        binding.tabs.apply {
            addTab(newTab().apply { text = getString(R.string.news) })
            addTab(newTab().apply { text = getString(R.string.history_news) })
        }

        binding.viewPager.apply {
            adapter =
                NewsPagerAdapter(childFragmentManager, 1)
        }
        // Linking the pager rebuilds the tabs from the adapter, so the titles are assigned again
        // below to keep the string resources.
        binding.tabs.setupWithViewPager(binding.viewPager)
        binding.tabs.getTabAt(0)?.text = getString(R.string.news)
        binding.tabs.getTabAt(1)?.text = getString(R.string.history_news)
        addTabListener()
    }

    fun initViews() {
    }

    fun updateToolbar() {
        // Opened as the News main tab, the toolbar shows only the label_news title. Opened from
        // anywhere else, or with no tab, it shows a back button and the news title.
        if (tab == NavigationPage.News.path) {
            setToolbarConfig(
                ToolBarConfig(
                    getString(R.string.label_news),
                    ToolBarType.ONLY_TITLE,
                    ToolBarStyle.MEMBER
                )
            )
        } else {
            setToolbarConfig(
                ToolBarConfig(
                    getString(R.string.news),
                    ToolBarType.ONLY_BACK,
                    ToolBarStyle.MEMBER
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            tab = it.getString(AppExtraKey.MainTabKey.name)
        }

    }

    override fun onPause() {
        // Closed before super.onPause, pairing with the showDrawer call in onResume.
        bottomDrawerViewModel.closeDrawer()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        updateToolbar()
        // Logged on every resume, in addition to the log made when the first tab is selected.
        AnalyticsTracker.logEvent(ShortcutRoute.News.key)
        // The second flag is true only when the parent fragment is MainTabBaseFragment.
        bottomDrawerViewModel.showDrawer(true, parentFragment is MainTabBaseFragment)

        feedBack.attach(viewLifecycleOwner, container = binding.contentLayout) {
            mainViewModel.navigate(R.id.feedBackFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tabs and their listener are built anew for each created view, and only then is the news
        // load started.
        initViews()
        setupTabs()
        baseViewModel.loadNews()

    }

    override val viewModelClass: Class<NewsViewModel> get() = NewsViewModel::class.java

    // Binding variable id used by the base fragment.
    override val bindingVariableId: Int get() = 139

    override val layoutId: Int get() = R.layout.fragment_news

}

/*
 * Builds the recommend screen's tab strip and pager. setEmptyState creates one page per HomeTab
 * name: two pages, or three when a pre-activity page exists. It attaches the pager to the tab
 * layout, then sets each tab's label and icon by position. The selected index lives in
 * baseViewModel. onCreate seeds it from the fragment arguments before any view exists, and the
 * page listener keeps it current and reports each tab change to analytics.
 */
package com.obverio.aio6.v6.ui.fragment.recommend

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.analytics.AnalyticsTracker
import app.common.AppExtraKey
import app.common.HomeTab
import app.lobby.recommend.preactivity.PreActivityFragment
import app.lobby.recommend.preactivity.RecommendTabFragment
import app.ui.base.recommend.RecommendFragmentBase
import bbin.mobile.data.model.ToolBarType
import com.game6.`in`.r1.R

class RecommendFragment : RecommendFragmentBase() {

    /**
     * Emptied by clearViewCache, which onDestroyView calls once the view is gone.
     */
    var viewCache: HashMap<Int, View>? = null

    override fun getToolBarType() = ToolBarType.ONLY_LEAVE

    override fun initViews() {

    }

    override fun setEmptyState(hasPreActivity: Boolean) {
        binding.apply {
            val firstItem = recommendTab.newTab()
            firstItem.text = getString(R.string.recommend_activity)
            val secondItem = recommendTab.newTab()
            secondItem.text = getString(R.string.rank_activity)
            val thirdItem = recommendTab.newTab()
            thirdItem.text = getString(R.string.coming_soon)
            // The labels and icons below are set by position, so this order fixes index 0 as
            // Recommend, 1 as AllActivity and 2 as PreActivity.
            val tabs = if (hasPreActivity) {
                arrayListOf(
                    HomeTab.Recommend.name,
                    HomeTab.AllActivity.name,
                    HomeTab.PreActivity.name
                )
            } else {
                arrayListOf(
                    HomeTab.Recommend.name,
                    HomeTab.AllActivity.name
                )
            }
            // FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible
            // page reach RESUMED, while pages beside it stay STARTED.
            recommendViewPager.adapter = RecommendPagerAdapter(
                tabs,
                childFragmentManager,
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
                this@RecommendFragment,
                hasPreActivity
            )
            // setupWithViewPager rebuilds the tabs from the adapter, so labels and icons must be
            // applied after this call or they would be replaced.
            recommendTab.setupWithViewPager(recommendViewPager)
            recommendTab.getTabAt(0)?.apply {
                text = getString(R.string.lobby_recommend)
            }
            recommendTab.getTabAt(1)?.apply {
                text = getString(R.string.rank_activity)
            }
            // With two pages there is no index 2, so getTabAt returns null and the safe call skips
            // the label; the icon at index 2 is skipped the same way.
            recommendTab.getTabAt(2)?.apply {
                text = getString(R.string.coming_soon)
            }
            recommendTab.getTabAt(0)?.setIcon(R.drawable.selector_recommend_tab)
            recommendTab.getTabAt(1)?.setIcon(R.drawable.selector_recommend_event_tab)
            recommendTab.getTabAt(2)?.setIcon(R.drawable.selector_recommend_pre_activity_tab)

            // Restores the stored selection before the listener is attached, so restoring sends no
            // analytics event. An index beyond the last tab yields null and leaves the current
            // selection unchanged.
            recommendTab.getTabAt(baseViewModel.selectedIndex)?.select()
            recommendViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Only a real change is tracked, so re-selecting the stored index sends
                    // nothing.
                    if (baseViewModel.selectedIndex != position) AnalyticsTracker.trackRecommendTab(
                        position
                    )
                    baseViewModel.selectedIndex = position
                }
            })
        }
    }

    class RecommendPagerAdapter(
        private val tabs: ArrayList<String>,
        manager: FragmentManager,
        behavior: Int,
        parentFragment: RecommendFragment,
        hasPreActivity: Boolean,
    ) : FragmentPagerAdapter(manager, behavior) {

        override fun getCount(): Int {
            return tabs.size
        }

        override fun getItem(position: Int): Fragment {
            // Picks the fragment type by tab name: PreActivity gets its own fragment and every
            // other name shares RecommendTabFragment, which receives the name.
            return when (tabs[position]) {
                HomeTab.PreActivity.name -> {
                    PreActivityFragment.newInstance(tabs[position])
                }
                else -> {
                    RecommendTabFragment.newInstance(tabs[position])
                }
            }
        }
    }

    override fun bindListeners() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to the Recommend ordinal only when there are no arguments. If a bundle exists
        // without the key, Bundle.getInt returns 0.
        baseViewModel.selectedIndex =
            arguments?.getInt(AppExtraKey.RecommendTab.name) ?: HomeTab.Recommend.ordinal
        // The starting tab is tracked once per creation; later tabs are tracked by the page
        // listener.
        AnalyticsTracker.trackRecommendTab(baseViewModel.selectedIndex)
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}

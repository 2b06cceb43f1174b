/*
 * Shows the limit screen as four tabs over a pager. The first page is a LimitBbLiveFragment and
 * the other three are separate LimitBbSportFragment instances. Tabs and pages are wired in
 * onViewCreated, and the tab titles are then set by position from string resources. The back-style
 * member toolbar is applied again on each onResume.
 */
package bbin.mobile.ui.fragment.member.limit

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.game.limit.HiltLimitFragment
import app.game.limit.LimitBbLiveFragment
import app.game.limit.LimitBbSportFragment
import app.ui.binding.TabPagerBinding
import app.viewmodel.limit.LimitViewModel
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import com.game6.`in`.r1.R

class LimitFragment : HiltLimitFragment<TabPagerBinding, LimitViewModel>() {
    override val viewModelClass: Class<LimitViewModel> = LimitViewModel::class.java

    override val bindingVariableId: Int get() = 56

    override val layoutId: Int get() = R.layout.fragment_limit

    private fun setupTabs() {
        // Four empty tabs at positions 0 to 3, one for each of the four pages in screenFragments.
        for (i in 0..3) {
            viewDataBinding.tabLayout.addTab(viewDataBinding.tabLayout.newTab(), i)
        }
        val screenFragments = listOf(
            LimitBbLiveFragment.newInstance(),
            LimitBbSportFragment.newInstance(),
            LimitBbSportFragment.newInstance(),
            LimitBbSportFragment.newInstance())
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED, while
        // the others stay at most STARTED; getItem indexes the fixed list, so getCount must equal
        // its size.
        viewDataBinding.pager.adapter = object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = screenFragments.size

            override fun getItem(position: Int): Fragment = screenFragments[position]
        }

        // Titles are assigned after this call because it repopulates the tabs from the adapter;
        // positions 0 to 3 map to the live page, then the three sport pages.
        viewDataBinding.tabLayout.setupWithViewPager(viewDataBinding.pager)
        viewDataBinding.pager.setCurrentItem(0)
        viewDataBinding.pager.setPagingEnabled(false)

        viewDataBinding.tabLayout.getTabAt(0)?.text = getString(R.string.lobby_3)
        viewDataBinding.tabLayout.getTabAt(1)?.text = getString(R.string.lobby_1)
        viewDataBinding.tabLayout.getTabAt(2)?.text = getString(R.string.lobby_31)
        viewDataBinding.tabLayout.getTabAt(3)?.text = getString(R.string.lobby_12)
    }

    override fun onResume() {
        super.onResume()
        setupToolBar()
    }

    private fun setupToolBar() {
        setToolbarConfig(ToolBarConfig(title = getString(R.string.limit),
            type = ToolBarType.BACK,
            style = ToolBarStyle.MEMBER))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabs()
    }

}

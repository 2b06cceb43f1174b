/*
 * Hosts a three-tab pager for the quick-pay deposit flow, with deposit, history and guide pages
 * each held as a child fragment. newInstance stores a navigation path in the arguments. onCreate
 * reads that path back and builds the adapter on the child fragment manager, and onViewCreated
 * fills the adapter and the tab strip once the binding exists. onResume picks the toolbar variant
 * from the path and attaches the upload attacher to the root layout, which opens the feedback
 * screen. A page listener ties tab selection to view-model actions: the history tab checks the
 * logged-in state, and the deposit tab refreshes.
 */
package bbin.mobile.ui.fragment.deposit.quick

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.common.AppExtraKey
import app.common.NavigationPage
import app.orientation.Orientation
import app.orientation.OrientationLock
import app.deposit.hilt.FragmentTabPagerAdapter
import app.deposit.payquick.history.PayQuickDepositFragment
import app.deposit.payquick.history.PayQuickGuideFragment
import app.deposit.payquick.history.PayQuickHistoryFragment
import app.deposit.payquick.history.PayQuickInjectableFragment
import app.upload.picker.UploadAttacher
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.viewmodel.deposit.PayQuickMainViewModel
import com.game6.`in`.r1.R
import app.ui.binding.TabLayoutPagerBinding

@OrientationLock(option = [Orientation.V4_LANDSCAPE])
class PayQuickMainFragment : PayQuickInjectableFragment<TabLayoutPagerBinding, PayQuickMainViewModel>() {

    companion object {
        /**
         * Stores the page path under the MainTabKey name, which onCreate reads back;
         * NavigationPage.Payfast later gives a title-only toolbar and any other path gives the
         * member toolbar.
         */
        fun newInstance(mainTabKey: NavigationPage): PayQuickMainFragment {
            val fragment = PayQuickMainFragment()
            val bundle = Bundle()
            bundle.putString(AppExtraKey.MainTabKey.name, mainTabKey.path)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Titles and pages are parallel lists, so index i of each describes the same tab;
     * setupViewPager clears and refills both together.
     */
    private val tabTitles = mutableListOf<String>()
    private val fragments = mutableListOf<Fragment>()
    private lateinit var pagerAdapter: FragmentTabPagerAdapter
    private var mainTab: String? = null
    /**
     * Must be assigned before onResume calls attach on it; as a lateinit property, an unset value
     * throws there.
     */
    lateinit var feedBack : UploadAttacher

    override val bindingVariableId: Int get() {
        return 96
    }

    override val viewModelClass: Class<PayQuickMainViewModel> get() {
        return PayQuickMainViewModel::class.java
    }

    override val layoutId: Int get() {
        return R.layout.fragment_pay_quick_main
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument leaves mainTab null, which updateToolBar treats like any non-Payfast
        // path.
        arguments?.getString(AppExtraKey.MainTabKey.name)?.let {
            mainTab = it
        }
        // Built on childFragmentManager so this fragment owns the tab pages, and built here so it
        // exists before setupViewPager runs in onViewCreated.
        pagerAdapter = FragmentTabPagerAdapter(childFragmentManager)
    }

    override fun onResume() {
        super.onResume()
        updateToolBar()
        // Bound to viewLifecycleOwner, so attaching in onResume ties the attacher to the current
        // view; a tap navigates through mainViewModel to feedBackFragment.
        feedBack.attach(viewLifecycleOwner, (viewDataBinding as TabLayoutPagerBinding).rootLayout) {
            mainViewModel.navigate(R.id.feedBackFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
    }

    private fun updateToolBar() {
        if (mainTab == NavigationPage.Payfast.path) {
            setToolbarConfig(
                ToolBarConfig(
                    title = getString(R.string.pay_quick_system),
                    type = ToolBarType.ONLY_TITLE
                )
            )
        } else {
            setToolbarConfig(
                ToolBarConfig(
                    title = getString(R.string.pay_quick_system),
                    type = ToolBarType.MEMBER_BACK_HOME,
                    style = ToolBarStyle.MEMBER
                )
            )
        }
    }

    /**
     * With three pages, an off-screen limit of 2 keeps every page alive whichever tab is shown.
     */
    private fun setupViewPager() {
        (viewDataBinding as TabLayoutPagerBinding).viewPager.offscreenPageLimit = 2
        (viewDataBinding as TabLayoutPagerBinding).viewPager.adapter = pagerAdapter
        (viewDataBinding as TabLayoutPagerBinding).tabLayout.setupWithViewPager((viewDataBinding as TabLayoutPagerBinding).viewPager)
        // Clearing first lets a recreated view rebuild the lists rather than append a second set
        // of tabs.
        tabTitles.clear()
        fragments.clear()

        // Order matters: titles 0 to 2 pair with fragments 0 to 2, and the page listener assumes
        // index 0 is deposit and index 1 is history.
        tabTitles.add(getString(R.string.pay_quick_deposit))
        tabTitles.add(getString(R.string.pay_quick_history))
        tabTitles.add(getString(R.string.pay_quick_guide))
        fragments.add(PayQuickDepositFragment.newInstance())
        fragments.add(PayQuickHistoryFragment.create())
        fragments.add(PayQuickGuideFragment.create())
        pagerAdapter.setFragmentsAndTitles(fragments, tabTitles)
        // Makes the pager, and the tab layout linked to it above, pick up the new lists.
        pagerAdapter.notifyDataSetChanged()
        addPageChangeListener()
    }

    private fun addPageChangeListener() {
        (viewDataBinding as TabLayoutPagerBinding).viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // page 1 is the history tab, page 0 the deposit tab
                if (position == 1 && viewModel.loggedIn.value == false) {
                    // Only an explicit false triggers the logout handler; a null loggedIn on page
                    // 1 does nothing.
                    mainViewModel.onLogoutClicked()
                } else if (position == 0) {
                    // Returning to the deposit tab asks the view model to refresh; the guide tab
                    // at index 2 triggers nothing.
                    viewModel.triggerRefresh()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }
}

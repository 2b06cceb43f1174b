/*
 * Hosts two feedback pages in a tab layout over a ViewPager: page 0 sends new feedback and page 1
 * lists the member's own feedback. The selected tab is held in the view model. onCreate seeds it,
 * a swipe posts the new position, and its observer selects the matching tab. The view model also
 * drives an unread dot on tab 1, and an error path that swaps the pager for a maintenance view and
 * shows a dialog.
 */
package bbin.mobile.ui.fragment.member.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.common.AppExtraKey
import app.common.EventObserver
import app.common.NavigationPage
import app.dialog2.WarningDialog
import app.password.editor.MainTabBaseFragment
import app.feedback.adapter.FeedBackFragmentBase
import app.ui.binding.MessageTabItemBinding
import app.ui.binding.TabPagerBinding4
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.viewmodel.member.feedback.FeedBackViewModel
import com.game6.`in`.r1.R
import com.google.android.material.tabs.TabLayout

class FeedBackFragment : FeedBackFragmentBase<TabPagerBinding4, FeedBackViewModel>() {

    companion object Factory {
        /**
         * Only the tab key is stored, so onCreate finds no SelectedTab argument and starts on tab
         * 0.
         */
        fun newInstance(tabKey: String): FeedBackFragment {
            val fragment = FeedBackFragment()
            val bundle = Bundle()
            bundle.putString(AppExtraKey.MainTabKey.name, tabKey)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var mainTab: String? = null

    private fun observeTabState() {
        baseViewModel.hasRead.observe(viewLifecycleOwner) { hasRead ->
            val tab = viewDataBinding.tlFeedBack.getTabAt(1)
            val view = tab?.customView?.findViewById<ImageView>(R.id.ivDot)
            view?.let {
                it.isVisible = !hasRead
            }
        }
        baseViewModel.selectedTab.observe(viewLifecycleOwner) { selectedTab ->
            val tab = viewDataBinding.tlFeedBack.getTabAt(selectedTab)
            tab?.select()
        }

        baseViewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { msg ->
            viewDataBinding.viewPager.visibility = View.GONE
            viewDataBinding.tlFeedBack.visibility = View.GONE
            viewDataBinding.tvMaintain.visibility = View.VISIBLE

            WarningDialog(requireActivity()).apply {
                setTitle(getString(R.string.SystemMsg))
                setContent(msg)
                bindDismissButtonWithCallback {
                    // When the parent is MainTabBaseFragment, the page stays on the
                    // maintenance view instead of popping.
                    if (parentFragment !is MainTabBaseFragment) {
                        navController?.popBackStack()
                    }
                }
            }.createDialog()
        })
    }

    private fun setupViewPager() {
        val feedBackTabItem = viewDataBinding.tlFeedBack.newTab()
        val chatTabItem = viewDataBinding.tlFeedBack.newTab()
        // With this behaviour only the visible page reaches the resumed state.
        val adapter = object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = 2

            override fun getItem(position: Int): Fragment {
                return if (position == 0)
                    FeedBackSendFragment.newInstance()
                else
                    MyFeedBackFragment.newInstance()
            }
        }
        viewDataBinding.viewPager.adapter = adapter
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom titles are set
        // after it.
        viewDataBinding.tlFeedBack.setupWithViewPager(viewDataBinding.viewPager)

        val feedBackTab = viewDataBinding.tlFeedBack.getTabAt(0)
        val chatTab = viewDataBinding.tlFeedBack.getTabAt(1)
        setTabTitle(feedBackTab, getString(R.string.feedback_title))
        setTabTitle(chatTab, getString(R.string.feedback_mine))
        // Clearing also removes the listener that setupWithViewPager registered. A swipe then
        // reaches the tabs only through selectedTab: onPageSelected posts the position and the
        // observer selects that tab.
        viewDataBinding.viewPager.clearOnPageChangeListeners()
        viewDataBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                baseViewModel.selectedTab.postValue(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private fun setupToolbar() {
        // As the Feedback main-tab destination the toolbar shows only the title. Elsewhere it gets
        // a back button and member styling.
        if (mainTab == NavigationPage.Feedback.path) {
            val toolBarInfo = ToolBarConfig(
                getString(R.string.feedback_title),
                ToolBarType.ONLY_TITLE,
            )
            setToolbarConfig(toolBarInfo)
        } else {
            val toolBarInfo = ToolBarConfig(
                getString(R.string.feedback_title),
                ToolBarType.ONLY_BACK,
                ToolBarStyle.MEMBER
            )
            setToolbarConfig(toolBarInfo)
        }
    }

    private fun setTabTitle(tab: TabLayout.Tab?, title: String) {
        tab?.let {
            // Inflated without a parent and set as the tab's custom view; a null tab is skipped.
            val tabBinding = MessageTabItemBinding.inflate(LayoutInflater.from(context), null, false)
            tabBinding.tvTab.text = title
            it.customView = tabBinding.root
        }
    }

    override val bindingVariableId get() = 34

    override val layoutId get() = R.layout.fragment_feedback

    override val viewModelClass get() = FeedBackViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            mainTab = it.getString(AppExtraKey.MainTabKey.name)
        }

        // A missing key or missing arguments both give 0, the first tab.
        baseViewModel.selectedTab.postValue(arguments?.getInt(AppExtraKey.SelectedTab.name) ?: 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The toolbar config is reapplied on every resume.
        setupToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pager is built first so that the tabs and their custom views exist when the
        // observers look them up.
        setupViewPager()
        observeTabState()
    }
}

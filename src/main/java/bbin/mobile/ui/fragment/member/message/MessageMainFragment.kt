package bbin.mobile.ui.fragment.member.message

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.common.AppExtraKey
import app.common.NavigationPage
import app.message.adapter.Hilt_MessageMainFragment
import app.password.editor.MainTabBaseFragment
import app.ui.binding.FragmentMessageMainBinding
import app.upload.picker.UploadAttacher
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.viewmodel.member.message.MessageMainViewModel
import com.game6.`in`.r1.R

/**
 * The user's messages: the site's messages and, when the site lets members ask, the replies to
 * their questions. The pages share this screen's view model for the unread flags.
 */
class MessageMainFragment : Hilt_MessageMainFragment<FragmentMessageMainBinding, MessageMainViewModel>() {

    private var tab: String? = null
    lateinit var feedBackHelper: UploadAttacher

    companion object Factory {
        fun newInstance(tabName: String?): MessageMainFragment = MessageMainFragment().apply {
            arguments = Bundle().apply { putString(AppExtraKey.MainTabKey.name, tabName) }
        }
    }

    override val viewModelClass: Class<MessageMainViewModel> get() = MessageMainViewModel::class.java

    // Binding variable id of FragmentMessageMainBinding's view model
    override val bindingVariableId: Int get() = 74

    override val layoutId: Int get() = R.layout.fragment_message_main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tab = arguments?.getString(AppExtraKey.MainTabKey.name)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The reply page is shown only while the site's personal-message switch is on.
        baseViewModel.personalMsgEnabled.observe(viewLifecycleOwner) { setupPages(it) }
        baseViewModel.loadCommonInfo()
    }

    private fun setupPages(withReplies: Boolean) {
        val titles = mutableListOf(getString(R.string.SystemMsg))
        if (withReplies) titles += getString(R.string.my_reply)
        viewDataBinding.viewPager.adapter =
            object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount(): Int = titles.size

                override fun getItem(position: Int): Fragment =
                    if (position == 0) MessageFragment.newInstance() else MyReplyFragment.newInstance()

                override fun getPageTitle(position: Int): CharSequence = titles[position]
            }
        viewDataBinding.tabLayout.setupWithViewPager(viewDataBinding.viewPager)
    }

    override fun onResume() {
        super.onResume()
        // As a main tab the toolbar has a title only; opened from elsewhere it has a back button.
        setToolbarConfig(
            ToolBarConfig(
                getString(R.string.user_msg),
                if (tab == NavigationPage.UserMsg.path) ToolBarType.ONLY_TITLE else ToolBarType.ONLY_BACK,
                ToolBarStyle.MEMBER
            )
        )
        bottomDrawerViewModel.showDrawer(true, parentFragment is MainTabBaseFragment)
        feedBackHelper.attach(viewLifecycleOwner, container = viewDataBinding.rootLayout) {
            mainViewModel.navigate(R.id.feedBackFragment)
        }
    }

    override fun onPause() {
        bottomDrawerViewModel.closeDrawer()
        super.onPause()
    }
}

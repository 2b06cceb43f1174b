/*
 * Lists the user's feedback replies. Tapping one opens the detail screen with its id, its title
 * and the view model's close message. It shares MessageMainViewModel with its parent fragment: it
 * posts whether every reply is read, and it turns personal messages off when the close state is
 * true. The bottom drawer is shown on resume and closed on pause.
 */
package bbin.mobile.ui.fragment.member.message

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.common.AppExtraKey
import app.binding.ViewClickListener
import app.common.toApiBoolean
import app.message.adapter.Hilt_MyReplyFragment
import app.message.adapter.MyReplyAdapter
import app.ui.binding.MyReplyBinding
import bbin.mobile.data.api.message.PersonalAskResponse
import bbin.mobile.extension.utils.FixedLinearLayoutManager
import bbin.mobile.viewmodel.member.message.MessageMainViewModel
import bbin.mobile.viewmodel.member.message.MyReplyViewModel
import com.game6.`in`.r1.R

class MyReplyFragment : Hilt_MyReplyFragment<MyReplyBinding, MyReplyViewModel>() {
    override val layoutId: Int get() = R.layout.fragment_my_reply
    override val bindingVariableId: Int get() = 82
    override val viewModelClass: Class<MyReplyViewModel> get() = MyReplyViewModel::class.java

    /**
     * Scoped to the parent fragment, so this fragment and its siblings share one instance.
     * requireParentFragment throws if no parent exists.
     */
    private val messageViewModel: MessageMainViewModel by viewModels({ requireParentFragment() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseViewModel.loadReplies()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        bottomDrawerViewModel.showDrawer(true)
    }

    override fun onPause() {
        // The drawer is closed before super.onPause runs.
        bottomDrawerViewModel.closeDrawer()
        super.onPause()
    }

    private fun observeViewModel() {
        baseViewModel.replyListLiveData.observe(viewLifecycleOwner, Observer {
            // Posts true when no reply is unread. For example, read flags [true, false] find the
            // second reply, so false is posted.
            messageViewModel.systemMsg.postValue(it?.find { data -> !data.read.toApiBoolean() } == null)
            renderReplies(it)
        })
        baseViewModel.closeStateLiveData.observe(viewLifecycleOwner) {
            if (it){
                // Only a true close state clears personalMsgEnabled. False leaves it as it is.
                messageViewModel.personalMsgEnabled.postValue(false)
            }
        }
    }

    private fun renderReplies(replies: List<PersonalAskResponse.ReplyData>) {
        val layoutManager = FixedLinearLayoutManager(context)
        viewDataBinding.rvReply.layoutManager = layoutManager
        viewDataBinding.rvReply.itemAnimator = null
        // A new adapter is made on each emission, so each emission rebuilds the list.
        val adapter = MyReplyAdapter()
        viewDataBinding.rvReply.adapter = adapter
        adapter.itemClickListener = ViewClickListener {
            // Relies on the clicked view's tag holding its ReplyData; any other tag makes the cast
            // throw.
            val reply = it?.tag as PersonalAskResponse.ReplyData
            val bundle = bundleOf(
                AppExtraKey.MyReplyId.name to reply.id.toString(),
                AppExtraKey.MyReplyTitle.name to reply.title,
                AppExtraKey.MyReplyCloseMsg.name to baseViewModel.closeMessage
            )

            mainViewModel.navigate(R.id.myReplyDetailFragment, bundle)
        }
        adapter.submitReplies(replies)
    }

    companion object {
        fun newInstance(): MyReplyFragment{
            return MyReplyFragment()
        }
    }

}

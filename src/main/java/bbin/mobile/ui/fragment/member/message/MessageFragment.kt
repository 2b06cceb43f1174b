/*
 * Lists the site's messages from messagesState. Each emitted list both refills the adapter and
 * sets the parent screen's unread flag. Loading events drive the activity's loading state, and the
 * load starts only after both observers are attached.
 */
package bbin.mobile.ui.fragment.member.message

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.common.EventObserver
import app.common.toApiBoolean
import app.message.adapter.Hilt_MessageFragment
import app.message.adapter.MessageAdapter
import app.ui.binding.MessageBinding
import bbin.mobile.extension.utils.FixedLinearLayoutManager
import bbin.mobile.viewmodel.member.message.MessageMainViewModel
import bbin.mobile.viewmodel.member.message.MessageViewModel
import com.game6.`in`.r1.R

/**
 * The site's messages to the user. The select, edit and remove buttons act on the view model
 * through the binding; a message opens its detail page.
 */
class MessageFragment : Hilt_MessageFragment<MessageBinding, MessageViewModel>() {
    override val layoutId: Int get() = R.layout.fragment_message
    override val bindingVariableId: Int get() = 76
    override val viewModelClass: Class<MessageViewModel> get() = MessageViewModel::class.java

    /** Shared with the message screen that holds this page. */
    private val messageViewModel: MessageMainViewModel by viewModels({ requireParentFragment() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tapped message opens the detail page, which is given what the adapter passes back.
        val adapter = MessageAdapter(baseViewModel) { mainViewModel.navigate(R.id.messageDetailFragment, it) }
        viewDataBinding.recyclerMessages.layoutManager = FixedLinearLayoutManager(context)
        viewDataBinding.recyclerMessages.adapter = adapter
        // hasUnread turns true when any message's readStatus reads false through toApiBoolean; an
        // empty list sets it false.
        baseViewModel.messagesState.observe(viewLifecycleOwner) { list ->
            messageViewModel.hasUnread.value = list.any { !it.readStatus.toApiBoolean() }
            adapter.submitList(list)
        }
        // The loading indicator is shared through mainViewModel, so this page's loads show on the
        // activity's loading state.
        baseViewModel.loadingState.observe(viewLifecycleOwner, EventObserver { mainViewModel.setLoading(it) })
        // Runs each time the view is created, so returning to the page reloads the list.
        baseViewModel.loadUserMsgs()
    }

    companion object {
        fun newInstance(): MessageFragment = MessageFragment()
    }
}

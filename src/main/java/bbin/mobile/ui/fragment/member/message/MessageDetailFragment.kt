/*
 * Shows one user message at a time from the view model's userMessages list, with previous and next
 * buttons, reply and delete. The fragment keeps currentIndex into that list and an optional
 * messageId taken from its arguments. Each list emission turns messageId into an index, and
 * showCurrentMessage then clamps the index, renders the message and marks it read. The buttons
 * clear messageId before they change the index or delete, so later emissions keep the user's
 * position. An empty list or a true actionResult pops the fragment.
 */
package bbin.mobile.ui.fragment.member.message

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.message.adapter.Hilt_MessageDetailFragment
import app.ui.binding.MessageDetailBinding
import app.upload.picker.UploadAttacher
import app.common.AppExtraKey
import app.common.EventObserver
import app.common.getClickableHtml
import app.common.toApiBoolean
import app.util.setSafeOnClickListener
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.data.source.local.message.UserMsgEntity
import bbin.mobile.viewmodel.member.message.MessageDetailViewModel
import com.game6.`in`.r1.R
import javax.inject.Inject

/**
 * Fragment for displaying message details with navigation controls.
 * Handles message display, navigation between messages, and actions.
 */
class MessageDetailFragment : Hilt_MessageDetailFragment<MessageDetailBinding, MessageDetailViewModel>() {
    @Inject
    lateinit var feedBack: UploadAttacher

    override val viewModelClass: Class<MessageDetailViewModel> =
        MessageDetailViewModel::class.java

    /**
     * Message to open first, read from the arguments; Bundle.getInt gives 0 when the key is
     * absent. It becomes null once the user navigates or deletes, so later list emissions no
     * longer jump back to it.
     */
    private var messageId: Int? = null
    /**
     * Position in userMessages; it starts at -1 and is only usable after clampCurrentIndex.
     */
    private var currentIndex = -1

    override val bindingVariableId: Int = 73
    override val layoutId: Int = R.layout.fragment_message_detail

    /**
     * Handles arguments passed to the fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            messageId = it.getInt(AppExtraKey.PersonalMessageId.name)
        }
    }

    override fun onResume() {
        super.onResume()
        setupBackAndToolBar()
        feedBack.attach(this.viewLifecycleOwner, viewDataBinding.clContent) {
            mainViewModel.navigate(R.id.feedBackFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
        observeMessages()
    }


    /**
     * Keeps currentIndex within 0..size-1: with 3 messages, 3 becomes 2 and -1 becomes 0. For an
     * empty list the first check gives -1 and the second lifts it to 0, so callers must still
     * check the size before indexing.
     */
    private fun clampCurrentIndex() {
        val messageNum = baseViewModel.userMessages.value?.size ?: 0
        if (currentIndex > messageNum - 1) {
            currentIndex = messageNum - 1
        }
        if (currentIndex < 0) {
            currentIndex = 0
        }
    }

    // Sets up click listeners for navigation buttons
    private fun setupButtons() {
        viewDataBinding.btnLast.setSafeOnClickListener {
            // Navigates to previous message
            messageId = null
            currentIndex--
            showCurrentMessage()
        }

        viewDataBinding.btnNext.setSafeOnClickListener {
            // Navigates to next message
            messageId = null
            currentIndex++
            showCurrentMessage()
        }

        // The reply screen receives the current message's msgId as a string and the subject as
        // shown in tvSubject.
        viewDataBinding.btnReply.setSafeOnClickListener {
            // Reply to message
            mainViewModel.navigate(
                R.id.messageReplyFragment,
                bundleOf(
                    AppExtraKey.MyReplyId.name to baseViewModel.userMessages.value?.get(currentIndex)?.msgId.toString(),
                    AppExtraKey.MyReplyTitle.name to viewDataBinding.tvSubject.text
                )
            )
        }

        // After the list is emitted again, showCurrentMessage clamps the index, so removing the
        // last item shows the new last one, and an empty list pops back.
        viewDataBinding.ivRemove.setSafeOnClickListener {
            messageId = null
            // Deletes current message
            baseViewModel.deleteUserMessage(currentIndex)
        }
    }

    /**
     * Observes changes in message data and updates UI accordingly.
     */
    private fun observeMessages() {
        baseViewModel.userMessages.observe(viewLifecycleOwner) { entityList ->
            // Find index of message with matching ID
            messageId?.let { id ->
                val index = entityList.indexOfFirst { it.msgId == id }
                // An id that is not in the list leaves currentIndex unchanged.
                if (index != -1) {
                    currentIndex = index
                }
            }
            showCurrentMessage()
        }
        baseViewModel.actionResult.observe(viewLifecycleOwner, EventObserver {
            if (it) navController?.popBackStack()
        })
    }

    private fun setupBackAndToolBar() {
        viewDataBinding.btnConfirm.setOnClickListener {
            navController?.popBackStack()
        }
        // The shared toolbar is hidden, with an empty title; btnConfirm is the way back.
        setToolbarConfig(
            ToolBarConfig(
                "",
                type = ToolBarType.GONE, style = ToolBarStyle.MEMBER
            )
        )
    }

    /**
     * Updates UI to display current message based on currentIndex.
     */
    private fun showCurrentMessage() {
        clampCurrentIndex()
        if ((baseViewModel.userMessages.value?.size ?: 0) == 0) { //back
            navController?.popBackStack()
            return
        }
        // markAsRead runs on every display, including re-renders after each list emission.
        val message = baseViewModel.userMessages.value?.get(currentIndex)
        message?.let {
            markAsRead(it)
            viewDataBinding.tvSubject.text = it.subject
            viewDataBinding.tvMessageDate.text = it.startTime
            // Links that start with http go to handleRoute as a plain link argument; any other
            // link is routed with the m_aio_event key.
            viewDataBinding.tvContent.text = it.content.getClickableHtml { link ->
                if (link.startsWith("http")) {
                    mainViewModel.handleRoute(null, link, true, null, null)
                } else {
                    mainViewModel.handleRoute("m_aio_event", link, null, null, null)
                }
            }

            // LinkMovementMethod lets the clickable spans in tvContent receive taps.
            viewDataBinding.tvContent.movementMethod = LinkMovementMethod.getInstance()

            viewDataBinding.btnReply.isVisible = it.canReply.toApiBoolean()
        }
    }

    /**
     * Marks the message as read in the system.
     * @param message The message to mark as read
     */
    private fun markAsRead(message: UserMsgEntity) {
        baseViewModel.markMessageRead(message.msgId.toString(), message.dataSource)
    }
}

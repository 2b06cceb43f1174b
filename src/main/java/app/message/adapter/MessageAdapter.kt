/*
 * Binds UserMsgEntity rows into a RecyclerView through a ListAdapter that diffs lists with
 * UserMsgDiffCallback. Each bind fills the date, subject and HTML content, switches read or unread
 * styling, and wires two clicks. Selection state is shared: the checkbox writes item.isSelected on
 * the entity and also reports the item to MessageViewModel through selectMsg or deselectMsg. A
 * content tap hands the host a Bundle carrying the message id.
 */
package app.message.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.AppExtraKey
import app.common.toApiBoolean
import app.ui.binding.PersonalMsgItemBinding
import app.util.setSafeOnClickListener
import bbin.mobile.data.source.local.message.UserMsgEntity
import bbin.mobile.viewmodel.member.message.MessageViewModel

class MessageAdapter(
    private val viewModel: MessageViewModel,
    private val onClickListener: (Bundle) -> Unit
) : ListAdapter<UserMsgEntity, MessageAdapter.MessageViewHolder>(UserMsgDiffCallback()) {

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, viewModel, onClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        return MessageViewHolder.create(parent)
    }

    class MessageViewHolder(
        val binding: PersonalMsgItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("NewApi")
        fun bind(
            item: UserMsgEntity,
            viewModel: MessageViewModel,
            onClickListener: (Bundle) -> Unit
        ) {
            // Keeps only the text before the first space of startTime, so "A B" shows "A"; a value
            // with no space is shown whole.
            binding.titleText.text = item.startTime.split(" ")[0]
            binding.timeText.text = item.subject
            // Both branches set weight and both images, so a recycled row never keeps the previous
            // item's read styling.
            if (item.readStatus.toApiBoolean()) {
                binding.timeText.setTypeface(binding.timeText.typeface, Typeface.NORMAL)
                binding.statusImage.isGone = true
                binding.avatarImage.isGone = true
            } else {
                binding.timeText.setTypeface(binding.timeText.typeface, Typeface.BOLD)
                binding.statusImage.isVisible = true
                binding.avatarImage.isVisible = true
            }
            // The content is parsed as HTML inside a gray span, so any tags it holds are rendered,
            // not shown as text.
            binding.contentText.text =
                HtmlCompat.fromHtml("<span style='color:gray !important;'>" + item.content + "</span>", HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.setMessage(viewModel)
            // The checked state is set before the listener is attached, and a click listener
            // rather than a checked-change listener is used, so this programmatic set never calls
            // selectMsg or deselectMsg.
            binding.checkBox.isChecked = item.isSelected
            binding.checkBox.setOnClickListener {
                val isChecked = (it as CheckBox).isChecked
                item.isSelected = isChecked
                if (isChecked) viewModel.selectMsg(item)
                else viewModel.deselectMsg(item)
            }
            // The key is the enum constant's name, so the receiver must read the id under that
            // same string.
            binding.contentLayout.setSafeOnClickListener {
                onClickListener(
                    bundleOf(
                        AppExtraKey.PersonalMessageId.name to item.msgId,
                    )
                )
            }
        }

        companion object {
            fun create(parent: ViewGroup): MessageViewHolder {
                // attachToRoot is false because the RecyclerView adds the row view itself.
                val binding = PersonalMsgItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return MessageViewHolder(binding)
            }
        }
    }
}

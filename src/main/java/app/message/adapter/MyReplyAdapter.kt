/*
 * Shows reply summaries in a RecyclerView backed by an AsyncListDiffer. submitReplies passes a new
 * list to the differ, which computes changes off the main thread and then updates this adapter.
 * getItemCount and onBindViewHolder both read the differ's currentList. Each bound row stores its
 * ReplyData in the clMsg view's tag, so the single itemClickListener receives only a view and
 * reads the clicked reply from it.
 */
package app.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewClickListener
import app.common.toApiBoolean
import app.ui.binding.ReplyItemBinding
import app.util.setSafeOnClickListener
import bbin.mobile.data.api.message.PersonalAskResponse

class MyReplyAdapter : RecyclerView.Adapter<MyReplyAdapter.ViewHolder>() {
    private val diffCallback = ReplyDiffCallback()
    /**
     * Bound to this adapter, so computed diffs are dispatched straight to its notify methods.
     */
    private val asyncListDiffer = AsyncListDiffer(this, diffCallback)

    override fun getItemCount(): Int = asyncListDiffer.currentList.size

    /**
     * Read at click time, so it can be set or replaced after rows are bound; null makes clicks do
     * nothing.
     */
    var itemClickListener: ViewClickListener? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.clMsg.tag = asyncListDiffer.currentList[position]
        holder.binding.clMsg.setSafeOnClickListener {
            itemClickListener?.onClick(it)
        }
        holder.bind(asyncListDiffer.currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ReplyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * The list should not be changed after submitting, since the differ keeps and diffs against
     * that instance.
     */
    fun submitReplies(list: List<PersonalAskResponse.ReplyData>) {
        asyncListDiffer.submitList(list)
    }

    class ViewHolder(val binding: ReplyItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(entity: PersonalAskResponse.ReplyData) {
            binding.tvMsgTitle.text = entity.title
            binding.tvMsgContent.text = entity.latestContent
            binding.tvAddDate.text = entity.sendTime.split(" ")[0]
            // The read icon hides once the reply is read; the reply label shows only when a reply
            // exists.
            binding.ivRead.isGone = entity.read.toApiBoolean()
            binding.tvReplyStatus.isVisible = entity.reply.toApiBoolean()
            // A count of 3 shows "(3)". A count of 1 or less hides the view but keeps its space,
            // and clears the text.
            if (entity.count > 1) {
                binding.tvCount.isVisible = true
                val content = "(${entity.count})"
                binding.tvCount.text = content
            } else {
                binding.tvCount.isInvisible = true
                binding.tvCount.text = ""
            }
        }
    }

    /**
     * Rows match by id; contents match by ReplyData's equals.
     */
    class ReplyDiffCallback : DiffUtil.ItemCallback<PersonalAskResponse.ReplyData>() {
        override fun areItemsTheSame(
            oldItem: PersonalAskResponse.ReplyData,
            newItem: PersonalAskResponse.ReplyData
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: PersonalAskResponse.ReplyData,
            newItem: PersonalAskResponse.ReplyData
        ): Boolean = oldItem == newItem
    }
}

/*
 * Shows one feedback conversation in a RecyclerView, one row per message. Lists passed to
 * submitConversations go to an AsyncListDiffer, which diffs them in the background with
 * ConversationDiffCallback and then sends the changes to this adapter. getItemCount and
 * onBindViewHolder both read the differ's currentList, so they match the last list it committed.
 * Each bind tints the message bubble by sender and rebuilds two rows: link texts that route
 * through MainViewModel, and numbered picture links that open PreviewDialog.
 */
package app.feedback.adapter

import android.app.Activity
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FeedbackDetailItemBinding
import app.upload.picker.PreviewDialog
import app.util.setSafeOnClickListener
import bbin.mobile.data.api.feedback.MyFeedBackContentResponse
import bbin.mobile.viewmodel.activity.MainViewModel
import com.game6.`in`.r1.R

class ConversationAdapter(
    private val activity: Activity,
    private val mainViewModel: MainViewModel,
) : RecyclerView.Adapter<ConversationAdapter.ConversationViewHolder>() {

    /**
     * Rows are matched by id first, then compared by full equality to decide whether a matched row
     * needs rebinding.
     */
    private val diffCallback: ConversationDiffCallback = ConversationDiffCallback()
    private val asyncListDiffer: AsyncListDiffer<MyFeedBackContentResponse.Conversation> =
        AsyncListDiffer(this, diffCallback)

    /**
     * Reads the differ's committed list rather than the list last submitted, so the position
     * always refers to data the adapter has already been notified about.
     */
    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        holder.bind(activity, mainViewModel, asyncListDiffer.currentList[position])
    }

    override fun getItemCount() = asyncListDiffer.currentList.size

    /**
     * Replaces the whole list. If a newer list arrives before an earlier diff finishes, the differ
     * keeps the newer one. Passing the same list instance again does nothing.
     */
    fun submitConversations(list: List<MyFeedBackContentResponse.Conversation>) {
        asyncListDiffer.submitList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = FeedbackDetailItemBinding.inflate(inflater, parent, false)
        return ConversationViewHolder(binding)
    }

    class ConversationViewHolder(private val binding: FeedbackDetailItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            activity: Activity,
            mainViewModel: MainViewModel,
            entity: MyFeedBackContentResponse.Conversation,
        ) {

            // "A" marks a message from an administrator
            val colorResId =
                when (entity.identity) {
                    "A" -> R.color.bg_item_feedback_detail_administrator
                    else -> R.color.bg_item_feedback_detail_member
                }
            binding.llContent.backgroundTintList =
                ContextCompat.getColorStateList(activity, colorResId)

            // Holders are recycled, so the old links must be cleared first; otherwise links from a
            // previously bound message would stay and pile up.
            binding.secondRow.removeAllViews()
            // Adds one text view per url entry; an empty url list leaves the row empty.
            entity.url.forEach { result ->
                val view = TextView(binding.root.context).apply {
                    val connected = "<font color='#55B9FF'><u>${result.name}</u></font>"
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    text = HtmlCompat.fromHtml(connected, HtmlCompat.FROM_HTML_MODE_COMPACT)
                    setSafeOnClickListener {
                        // Outside links route by link alone, with openBlank true and no title.
                        // Other links also pass linkCode as the item and the name as the title,
                        // with openBlank left null.
                        if (result.openOutside) {
                            mainViewModel.handleRoute(
                                item = null,
                                link = result.link,
                                openBlank = true,
                                title = null
                            )
                        } else {
                            mainViewModel.handleRoute(
                                item = result.linkCode,
                                link = result.link,
                                openBlank = null,
                                title = result.name
                            )
                        }
                    }
                }
                binding.secondRow.addView(view)
            }

            binding.thirdRow.removeAllViews()
            // Builds one link per picture. Like the link row, this row is cleared on every bind.
            entity.pic.forEachIndexed { index, pic ->
                val type = index + 1
                val view = AppCompatTextView(binding.root.context).apply {
                    val picString = context.getString(R.string.feedback_picture_link)
                    val connected = "<u>$picString$type</u>"
                    text = HtmlCompat.fromHtml(connected, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // The bottom margin spaces the stacked picture links apart.
                        bottomMargin = context.resources.getDimensionPixelSize(R.dimen.dp_5)
                    }
                    this.layoutParams = layoutParams
                    setTextColor(Color.parseColor("#1F84DE"))
                    setSafeOnClickListener {
                        // Each tap opens a new dialog for that picture's entry.
                        val previewDialog = PreviewDialog(activity, pic)
                        previewDialog.show()
                    }
                }
                binding.thirdRow.addView(view)
            }

            binding.tvName.text = entity.speaker
            binding.tvMsgFeedBack.text = entity.content
            binding.tvSendTime.text = entity.sendTime
        }
    }

    class ConversationDiffCallback :
        DiffUtil.ItemCallback<MyFeedBackContentResponse.Conversation>() {
        override fun areItemsTheSame(
            oldItem: MyFeedBackContentResponse.Conversation,
            newItem: MyFeedBackContentResponse.Conversation
        ): Boolean {
            // Identity is the id alone, so a message that keeps its id but changes content is
            // updated in place rather than removed and re-inserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: MyFeedBackContentResponse.Conversation,
            newItem: MyFeedBackContentResponse.Conversation
        ): Boolean {
            // Relies on Conversation's equals. Any difference it reports makes the differ rebind
            // that row.
            return oldItem == newItem
        }
    }
}

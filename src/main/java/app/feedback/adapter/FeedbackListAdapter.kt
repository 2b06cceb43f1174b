/*
 * Lists the user's feedback threads and passes a tapped thread to the go2Detail callback.
 * updateData swaps in the whole list from a MyFeedBackResponse, keeps the response, and redraws
 * every row. onBindViewHolder forwards that response to each bind. Until updateData is first
 * called the item count is 0, so no bind runs without a response.
 */
package app.feedback.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.toApiBoolean
import app.ui.binding.MyFeedbackItemBinding
import bbin.mobile.data.api.feedback.MyFeedBackResponse

class FeedbackListAdapter(
    private val go2Detail: (MyFeedBackResponse.Info) -> Unit,
) : RecyclerView.Adapter<FeedbackListAdapter.FeedbackViewHolder>() {

    /**
     * Set in the same call that fills items, so it is non-null whenever items is non-empty.
     */
    private var feedbackResponse: MyFeedBackResponse? = null
    private val items = mutableListOf<MyFeedBackResponse.Info>()

    override fun onBindViewHolder(holder: FeedbackViewHolder, position: Int) {
        holder.bind(go2Detail, items[position], feedbackResponse!!)
    }

    override fun getItemCount() = items.size

    fun updateData(data: MyFeedBackResponse) {
        this.feedbackResponse = data
        // Copies the entries into the adapter's own list, so later changes to data.list are not
        // shown until the next updateData.
        items.clear()
        data.list.forEach {
            items.add(it)
        }
        // Rebinds every row without change animations.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedbackViewHolder {
        return FeedbackViewHolder.create(parent)
    }

    class FeedbackViewHolder(private val binding: MyFeedbackItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object ViewHolderFactory {
            fun create(parent: ViewGroup): FeedbackViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                return FeedbackViewHolder(MyFeedbackItemBinding.inflate(inflater, parent, false))
            }
        }

        fun bind(
            go2Detail: (MyFeedBackResponse.Info) -> Unit,
            item: MyFeedBackResponse.Info,
            data: MyFeedBackResponse,
        ) {
            // The listener is set again on every bind, so a recycled row reports the item it
            // currently shows.
            binding.rootLayout.setOnClickListener {
                go2Detail(item)
            }
            // A count above 1 is appended: title "Login" with count 3 shows "Login(3)"; a count of
            // 1 or less shows only the title.
            binding.replyLabel.text = if (item.count.toInt() > 1) {
                "${item.title}(${item.count})"
            } else {
                item.title
            }
            binding.replyCount.text = item.latestContent
            // Only the date part of the send time is shown
            val arr = item.sendTime.split(" ")
            // split always returns at least one element, so a send time without a space is shown
            // whole.
            binding.dateText.text = arr[0]
            // The current typeface is kept and only its style changes. Both branches set
            // visibility and style, so a recycled row never keeps the previous item's read state.
            if (item.read.toApiBoolean()) {
                binding.statusText.visibility = View.INVISIBLE
                binding.replyLabel.setTypeface(binding.replyLabel.getTypeface(), Typeface.NORMAL);
            } else {
                binding.statusText.visibility = View.VISIBLE
                binding.replyLabel.setTypeface(binding.replyLabel.getTypeface(), Typeface.BOLD);
            }
            if (!item.reply.toApiBoolean()) {
                // INVISIBLE keeps the view's space, so the row layout does not shift between
                // replied and unreplied items.
                binding.contentText.visibility = View.INVISIBLE
            } else {
                binding.contentText.visibility = View.VISIBLE
            }
        }
    }
}

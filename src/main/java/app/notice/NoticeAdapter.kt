/*
 * Lists notice titles in a RecyclerView and forwards taps on a row's content area to an optional
 * listener. The adapter keeps its own copy of the notices, which setNotices refills. Each bound
 * row stores its notice as the row view's tag.
 */
package app.notice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewClickListener
import app.ui.binding.NoticeItemBinding
import bbin.mobile.data.api.home.NoticeResponse

class NoticeAdapter : RecyclerView.Adapter<NoticeAdapter.NoticeViewHolder>() {

    /**
     * setNotices copies entries into this list, so later changes to the caller's list do not alter
     * the rows.
     */
    private val notices = ArrayList<NoticeResponse.NoticeContent>()
    /**
     * The listener is read at tap time, so it can be assigned after rows are bound; while it is
     * null, taps do nothing.
     */
    var itemClickListener: ViewClickListener? = null

    override fun getItemCount(): Int = notices.size

    fun setNotices(list: List<NoticeResponse.NoticeContent>) {
        notices.clear()
        notices.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoticeViewHolder {
        return NoticeViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: NoticeViewHolder, position: Int) {
        holder.bind(notices[position])
        holder.itemView.tag = notices[position]
        // A new click handler is attached on every bind, so a recycled row never keeps the handler
        // of its earlier position. The listener receives the content layout view that was tapped.
        holder.binding.contentLayout.setOnClickListener {
            itemClickListener?.onClick(it)
        }
    }

    class NoticeViewHolder(val binding: NoticeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: NoticeResponse.NoticeContent) {
            binding.titleText.text = item.title
        }

        companion object {
            fun create(parent: ViewGroup): NoticeViewHolder {
                val binding = NoticeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return NoticeViewHolder(binding)
            }
        }
    }

}

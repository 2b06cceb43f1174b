/*
 * Displays award entries in a RecyclerView, holding the shown list in an AsyncListDiffer that
 * diffs each submitted list on a background thread and then updates this adapter. Each row sets
 * its date range and name, then sizes and labels the action button by whether the entry is passed,
 * then applies one of two color sets by whether it is a BB activity. Button clicks go to one
 * shared listener, which finds the bound entity through the row's tag.
 */
package app.evtetor.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewClickListener
import bbin.mobile.data.api.home.AwardAdvResponse
import app.ui.binding.EvteTorItemBinding
import com.game6.`in`.r1.R

class EvteTorAdapter : RecyclerView.Adapter<EvteTorAdapter.AwardViewHolder>() {

    private object AwardViewHolderFactory {
        fun create(parent: ViewGroup): AwardViewHolder = AwardViewHolder(EvteTorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class AwardViewHolder(val binding: EvteTorItemBinding) : RecyclerView.ViewHolder(binding.root) {

        private val context: Context = binding.root.context

        /**
         * Default color set. Only the pass-button resources differ from the BB set; both styles
         * use the same not-pass button colors.
         */
        private fun bindNormalStyle(entity: AwardAdvResponse.AwardAdvEntity) {
            with(binding) {
                imgBg.background = ContextCompat.getDrawable(context, R.drawable.golden_egg_dialog_item_bg)
                tvDate.setTextColor(ContextCompat.getColor(context, R.color.golden_egg_item_date_text))
                tvContent.setTextColor(ContextCompat.getColor(context, R.color.golden_egg_item_content_text))
                if (entity.isPass) {
                    btnGo2Page.setTextColor(ContextCompat.getColor(context, R.color.golden_egg_item_pass_btn_text))
                    btnGo2Page.background = ContextCompat.getDrawable(context, R.drawable.golden_egg_dialog_item_pass_btn)
                } else {
                    btnGo2Page.setTextColor(ContextCompat.getColor(context, R.color.golden_egg_item_not_pass_btn_text))
                    btnGo2Page.background = ContextCompat.getDrawable(context, R.drawable.golden_egg_dialog_item_not_pass_btn)
                }
            }
        }

        /**
         * BB color set: the row background, the date and content text and the pass button use BB
         * resources, while the not-pass branch reuses the default resources.
         */
        private fun bindBbStyle(entity: AwardAdvResponse.AwardAdvEntity) {
            with(binding) {
                imgBg.background = ContextCompat.getDrawable(context, R.drawable.golden_egg_dialog_item_bb_bg)
                tvDate.setTextColor(ContextCompat.getColor(context, R.color.golden_egg_item_bb_date_text))
                tvContent.setTextColor(ContextCompat.getColor(context, R.color.golden_egg_item_bb_content_text))
                if (entity.isPass) {
                    btnGo2Page.setTextColor(ContextCompat.getColor(context, R.color.golden_egg_item_bb_pass_btn_text))
                    btnGo2Page.background = ContextCompat.getDrawable(context, R.drawable.golden_egg_dialog_item_bb_pass_btn)
                } else {
                    btnGo2Page.setTextColor(ContextCompat.getColor(context, R.color.golden_egg_item_not_pass_btn_text))
                    btnGo2Page.background = ContextCompat.getDrawable(context, R.drawable.golden_egg_dialog_item_not_pass_btn)
                }
            }
        }

        /**
         * Sets text and size first, then style. For example, a passed entry that is not a BB
         * activity gets the receive label at 22sp with the default pass colors, and an unpassed
         * entry gets the go-to-page label at 12sp with the shared not-pass colors.
         */
        @SuppressLint("SetTextI18n")
        fun bindEntry(entity: AwardAdvResponse.AwardAdvEntity) {
            with(binding) {
                tvDate.text = "${entity.startTime}-${entity.endTime}"
                tvContent.text = entity.name
                if (entity.isPass) {
                    btnGo2Page.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
                    btnGo2Page.text = context.getString(R.string.golden_egg_receive)
                } else {
                    btnGo2Page.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    btnGo2Page.text = context.getString(R.string.golden_egg_go2_page)
                }
            }
            if (entity.isBBActivity) {
                bindBbStyle(entity)
            } else {
                bindNormalStyle(entity)
            }
        }
    }

    /**
     * Two rows count as the same item when their event_url matches, so entries sharing an
     * event_url are treated as one changed item; content equality uses the entity's equals.
     */
    class AwardDiffCallback : DiffUtil.ItemCallback<AwardAdvResponse.AwardAdvEntity>() {
        override fun areItemsTheSame(oldItem: AwardAdvResponse.AwardAdvEntity, newItem: AwardAdvResponse.AwardAdvEntity): Boolean {
            return oldItem.event_url == newItem.event_url
        }

        override fun areContentsTheSame(oldItem: AwardAdvResponse.AwardAdvEntity, newItem: AwardAdvResponse.AwardAdvEntity): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Shared by all rows. It receives the clicked button, not the row, so a listener must read the
     * entity from the button's parent.
     */
    var itemClickListener: ViewClickListener? = null

    private val diffCallback = AwardDiffCallback()
    val asyncListDiffer = AsyncListDiffer(this, diffCallback)


    override fun getItemCount(): Int = asyncListDiffer.currentList.size

    /**
     * The entity goes on itemView.tag because the click listener only gets a view. Tag and
     * listener are reset on every bind, so a recycled row carries the entity it now shows.
     */
    override fun onBindViewHolder(holder: AwardViewHolder, position: Int) {
        val item = asyncListDiffer.currentList[position]

        holder.run {
            bindEntry(item)
            itemView.tag = asyncListDiffer.currentList[position]

            binding.btnGo2Page.setOnClickListener { view ->
                itemClickListener?.onClick(view)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AwardViewHolder = AwardViewHolderFactory.create(parent)

    /**
     * An empty list clears every row; submitting the same list instance again is ignored by the
     * differ.
     */
    fun submitAwards(list: List<AwardAdvResponse.AwardAdvEntity>) {
        asyncListDiffer.submitList(list)
    }
}

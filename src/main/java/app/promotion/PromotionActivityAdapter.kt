/*
 * Shows promotion activity entries in a RecyclerView, diffing each submitted list in the
 * background with AsyncListDiffer and binding each row through data binding. The spacing and
 * highlight setters store values shared by every row. onBindViewHolder passes those values and the
 * view model to each holder. A tap on a row goes to the view model's onCopyClick with that row's
 * item.
 */
package app.promotion

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PromotionActivityItemBinding
import app.util.setSafeOnClickListener
import bbin.mobile.data.model.promotion.PromotionActivityCopy
import bbin.mobile.viewmodel.promotion.PromotionViewModel

class PromotionActivityAdapter(
    private val promotionViewModel: PromotionViewModel
) : RecyclerView.Adapter<PromotionActivityAdapter.ActivityViewHolder>() {
    private val diffCallback = ActivityDiffCallback()
    /**
     * Passing this adapter makes the differ send insert, remove, move and change notifications to
     * it; currentList is the list that getItemCount and onBindViewHolder read.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    private var vPadding: Int = 0
    private var hPadding: Int = 0
    private var isCategoryChange: Boolean = false

    /**
     * Each item is copied before it is submitted, so the differ compares the next submission
     * against its own instances rather than the caller's objects.
     */
    fun submitList(list: List<PromotionActivityCopy>) {
        differ.submitList(list.map { it.copy() })
    }

    /**
     * None of the three setters notifies the adapter, so a new value shows only in rows bound
     * after the call.
     */
    fun setHorizontalSpacing(padding: Int) {
        hPadding = padding
    }

    fun setVerticalSpacing(padding: Int) {
        vPadding = padding
    }

    fun setHighlight(isHighlight: Boolean) {
        isCategoryChange = isHighlight
    }

    override fun getItemCount() = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ActivityViewHolder.create(parent)

    override fun onBindViewHolder(holder: ActivityViewHolder, position: Int) {
        val item = differ.currentList[position]
        holder.bind(promotionViewModel, item, hPadding, vPadding, isCategoryChange)
    }

    class ActivityViewHolder(private val binding: PromotionActivityItemBinding) : RecyclerView
    .ViewHolder(binding.root) {
        fun bind(promotionViewModel: PromotionViewModel, activityItem: PromotionActivityCopy, hPadding: Int,
                 vPAdding: Int, isCategoryChange: Boolean) {
            with(binding) {
                activityCopy = activityItem
                setPromotionViewModel(promotionViewModel)
                // Horizontal spacing goes into the binding's itemCount variable and vertical
                // spacing into itemIndex.
                itemCount = hPadding
                itemIndex = vPAdding
                selected = isCategoryChange
                // Applies the variables immediately rather than on the next frame, so a recycled
                // row is not drawn with the previous item's values.
                executePendingBindings()
            }
            // Set again on each bind so the click captures the item now shown by this recycled
            // holder.
            binding.rootLayout.setSafeOnClickListener { promotionViewModel.onCopyClick(activityItem) }
        }

        companion object {
            fun create(parent: ViewGroup): ActivityViewHolder {
                val itemBinding = PromotionActivityItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ActivityViewHolder(itemBinding)
            }
        }
    }

    class ActivityDiffCallback : DiffUtil.ItemCallback<PromotionActivityCopy>() {
        override fun areItemsTheSame(
            oldItem: PromotionActivityCopy,
            newItem: PromotionActivityCopy
        ) = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: PromotionActivityCopy,
            newItem: PromotionActivityCopy
        ) = oldItem == newItem
    }
}

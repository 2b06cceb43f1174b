/*
 * Shows promotion tags as selectable labels and routes taps to PromotionViewModel.selectPage.
 * Lists go through an AsyncListDiffer, which diffs on a background thread and then applies the row
 * changes. The row whose tag id equals the view model's pageIndex is drawn as selected.
 */
package app.promotion

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LabelNameItemBinding
import app.util.setSafeOnClickListener
import bbin.mobile.data.api.promotion.ActivityListResponse
import bbin.mobile.viewmodel.promotion.PromotionViewModel

class PromotionTagAdapter(
    private val viewModel: PromotionViewModel,
) : RecyclerView.Adapter<PromotionTagAdapter.TagViewHolder>() {

    private val diffCallback = TagDiffCallback()
    /**
     * The differ owns the current list: getItemCount and onBindViewHolder both read
     * differ.currentList, and the adapter keeps no list field of its own.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    fun submitTags(list: List<ActivityListResponse.Tag>) {
        // Each tag is copied before submission, so the differ holds its own instances rather than
        // the caller's.
        differ.submitList(list.map { it.copy() })
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        return TagViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.bind(differ.currentList[position], viewModel)
    }

    class TagViewHolder(private val binding: LabelNameItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(tag: ActivityListResponse.Tag, promotionViewModel: PromotionViewModel) {
            binding.tvLabel.text = tag.name
            // Selection is recomputed from pageIndex on each bind, so a row's highlight changes
            // only when that row is bound again.
            binding.clRoot.isSelected = tag.id == promotionViewModel.pageIndex
            binding.clRoot.setSafeOnClickListener {
                promotionViewModel.selectPage(tag.id)
            }
        }

        companion object {
            fun create(parent: ViewGroup): TagViewHolder {
                val binding = LabelNameItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return TagViewHolder(binding)
            }
        }
    }

    class TagDiffCallback : DiffUtil.ItemCallback<ActivityListResponse.Tag>() {
        override fun areItemsTheSame(
            oldItem: ActivityListResponse.Tag,
            newItem: ActivityListResponse.Tag,
        ): Boolean {
            // Items are matched by reference, not by id.
            return oldItem === newItem
        }

        override fun areContentsTheSame(
            oldItem: ActivityListResponse.Tag,
            newItem: ActivityListResponse.Tag,
        ): Boolean {
            // Contents compare only id and name, the two fields that bind reads.
            return oldItem.id == newItem.id
                    && oldItem.name == newItem.name
        }
    }
}

/*
 * Lists promotion records in a RecyclerView, computing updates with AsyncListDiffer and binding
 * each record to its row through data binding. No view model or click handling is involved, so
 * rows only display their record.
 */
package app.promotion

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PromotionRecordItemBinding
import bbin.mobile.data.api.promotion.PromotionRecordResponse.Record

class PromotionRecordAdapter : RecyclerView.Adapter<PromotionRecordAdapter.PromotionRecordViewHolder>() {
    private val diffCallback = PromotionRecordDiffCallback()
    private val differ = AsyncListDiffer(this, diffCallback)

    override fun getItemCount() = differ.currentList.size

    fun submitList(list: List<Record>) {
        // Copies each record so the differ keeps its own instances to compare against the next
        // list.
        differ.submitList(list.map { it.copy() })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PromotionRecordViewHolder.create(parent)

    override fun onBindViewHolder(holder: PromotionRecordViewHolder, position: Int) {
        holder.bind(differ.currentList[position])
    }

    class PromotionRecordViewHolder(private val binding: PromotionRecordItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(record: Record) {
            with(binding) {
                this.record = record
                // Forces the binding to apply now, so a recycled row does not show the previous
                // record.
                executePendingBindings()
            }
        }

        companion object {
            fun create(parent: ViewGroup): PromotionRecordViewHolder {
                val binding = PromotionRecordItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return PromotionRecordViewHolder(binding)
            }
        }
    }

    class PromotionRecordDiffCallback : DiffUtil.ItemCallback<Record>() {
        override fun areItemsTheSame(
            oldItem: Record,
            newItem: Record
        ): Boolean {
            // Identity is the whole record under ==, so any record that == rejects counts as a
            // different item and DiffUtil reports a removal plus an insertion rather than a
            // change.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: Record,
            newItem: Record
        ): Boolean {
            // Reached only for pairs already judged the same item; returns true only when all
            // seven listed fields match.
            return oldItem.amount == newItem.amount &&
                    oldItem.nowGold == newItem.nowGold &&
                    oldItem.date == newItem.date &&
                    oldItem.kind == newItem.kind &&
                    oldItem.note == newItem.note &&
                    oldItem.taldaTorUrl == newItem.taldaTorUrl &&
                    oldItem.gameKind == newItem.gameKind
        }
    }
}

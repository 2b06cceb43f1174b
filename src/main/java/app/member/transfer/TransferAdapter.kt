/*
 * Shows transfer items in a RecyclerView and reports a tapped item and its position to
 * TransViewModel. setTransferItems replaces the whole list, and each holder binds its item and the
 * view model into a data-binding layout.
 */
package app.member.transfer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TransferItemBinding
import bbin.mobile.data.model.TransferItem
import bbin.mobile.viewmodel.member.trans.TransViewModel

class TransferAdapter(private val viewModel: TransViewModel) :
    RecyclerView.Adapter<TransferAdapter.TransferViewHolder>() {

    private var transferItems: List<TransferItem> = ArrayList()

    fun setTransferItems(transferList: List<TransferItem>) {
        // Keeps the given list reference rather than a copy, then redraws every row without
        // diffing.
        this.transferItems = transferList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = transferItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransferViewHolder {
        return TransferViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: TransferViewHolder, position: Int) {
        holder.bind(transferItems[position], viewModel)
    }

    class TransferViewHolder(val binding: TransferItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup): TransferViewHolder {
                val inflater: LayoutInflater = LayoutInflater.from(parent.context)
                val binding: TransferItemBinding =
                    TransferItemBinding.inflate(inflater, parent, false)
                return TransferViewHolder(
                    binding
                )
            }
        }

        fun bind(item: TransferItem, viewModel: TransViewModel) {
            binding.transferItem = item
            binding.setViewModel(viewModel)
            // Applies the new binding values immediately instead of on the next frame, so the row
            // is measured with this item's data.
            binding.executePendingBindings()
            binding.rootLayout.setOnClickListener {
                // Clicks on a holder that has no current adapter position are ignored.
                if (adapterPosition != RecyclerView.NO_POSITION)
                    viewModel.selectTransferItem(item, adapterPosition)
            }
        }
    }
}

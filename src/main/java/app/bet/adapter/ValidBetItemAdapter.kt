/*
 * Displays valid-bet items in a RecyclerView through a data-bound row layout. Each row receives
 * its item plus the shared ValidBetViewModel as its config variable, and the layout's own binding
 * expressions render them. Assigning items replaces the list and redraws every row.
 */
package app.bet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.betting.validbet.ValidBetViewModel
import app.ui.binding.VaildBetItemBinding
import bbin.mobile.data.model.VaildBetItem

class ValidBetItemAdapter(
    private val viewModel: ValidBetViewModel,
) : RecyclerView.Adapter<ValidBetItemAdapter.ValidBetItemViewHolder>() {

    /**
     * The setter only swaps the reference and calls notifyDataSetChanged. Changes made to a list
     * after it is assigned reach the rows only on a later rebind.
     */
    var items: List<VaildBetItem> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class ValidBetItemViewHolder(private val binding: VaildBetItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(vaildBetItem: VaildBetItem, viewModel: ValidBetViewModel) {
            binding.apply {
                // Both variables are set before executePendingBindings. This makes a recycled row
                // show the new item at once rather than on the next frame.
                this.vaildBetItem = vaildBetItem
                this.config = viewModel
                executePendingBindings()
            }
        }

        companion object {
            fun create(parent: ViewGroup): ValidBetItemViewHolder {
                val binding = VaildBetItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )

                return ValidBetItemViewHolder(binding)
            }
        }

    }

    override fun getItemCount(): Int = this.items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ValidBetItemViewHolder {
        return ValidBetItemViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: ValidBetItemViewHolder, position: Int) {
        holder.bind(items[position], viewModel)
    }
}

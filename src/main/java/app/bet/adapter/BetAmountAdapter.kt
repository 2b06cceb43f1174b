/*
 * Shows a list of bet amount entries in a RecyclerView, one row per entry, and writes each entry's
 * name and amount into a row layout. Assigning a new list redraws every row. The holder's create
 * factory inflates the rows, and onBindViewHolder fills them by position.
 */
package app.bet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.betting.validbet.ValidBetViewModel
import app.ui.binding.VaildBetAmountItemBinding
import bbin.mobile.data.api.member.record.BetAmountResponse

class BetAmountAdapter(
    private val viewModel: ValidBetViewModel,
) : RecyclerView.Adapter<BetAmountAdapter.BetAmountViewHolder>() {

    /**
     * The list starts empty, so no rows appear until a list is assigned.
     */
    var amounts: List<BetAmountResponse.amountData> = ArrayList()

        set(value) {
            field = value
            // Every assignment rebinds all rows with no per-item change animation, even when the
            // new list equals the old one.
            notifyDataSetChanged()
        }

    class BetAmountViewHolder(private val binding: VaildBetAmountItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BetAmountResponse.amountData, viewModel: ValidBetViewModel) {
            binding.apply {
                valueView.text = item.name
                labelView.text = item.amount
            }
        }

        companion object {
            fun create(parent: ViewGroup): BetAmountViewHolder {
                val binding = VaildBetAmountItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return BetAmountViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int = amounts.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BetAmountViewHolder {
        return BetAmountViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: BetAmountViewHolder, position: Int) {
        // RecyclerView passes positions below the count that getItemCount reports, so indexing
        // amounts stays in range.
        holder.bind(amounts[position], viewModel)
    }
}

/*
 * Lists the bets of one audit record, one row per `Bet` with its game name and bet amount, and
 * hides the divider line under the last row. `submitList` replaces the whole list and refreshes
 * every row. `onBindViewHolder` tells each holder whether it sits at the bottom.
 */
package app.dispensing.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DispensingBetInfoBinding
import bbin.mobile.data.api.deposit.AuditDepositResponse.Bet

class AuditBetListAdpter : RecyclerView.Adapter<AuditBetListAdpter.BetViewHolder>() {
    private val items = mutableListOf<Bet>()

    /**
     * 新增數據
     */
    fun submitList(data: List<Bet>) {
        // Clearing before adding makes each call a full replacement; an empty list leaves zero
        // rows.
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BetViewHolder {
        return BetViewHolder.create(parent)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BetViewHolder, position: Int) {
        // Only the final position is the bottom; with five bets, only position 4 hides its line.
        holder.bindBet(items[position], position == getItemCount() - 1)
    }

    class BetViewHolder(val binding: DispensingBetInfoBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindBet(item: Bet, isBottom: Boolean) {
            with(binding) {
                balanceText.text = item.game_name + ":"
                amountText.text = item.bet_amount
                // Both branches set visibility because a recycled holder keeps whatever state it
                // was last given.
                if(isBottom){
                    line.visibility = View.GONE
                } else {
                    line.visibility = View.VISIBLE
                }
            }
        }

        companion object {
            fun create(parent: ViewGroup): BetViewHolder {
                val binding = DispensingBetInfoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return BetViewHolder(binding)
            }
        }
    }

}

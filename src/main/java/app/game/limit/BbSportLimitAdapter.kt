/*
 * Lists sport limit results in a RecyclerView. The fragment passes a whole list to setItems, which
 * replaces the stored list and redraws every row. Each row's holder inflates one item layout and
 * copies three text fields from a result into it.
 */
package app.game.limit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SportLimitItemBinding
import bbin.mobile.data.api.member.limit.BBSportLimitData

class BbSportLimitAdapter : RecyclerView.Adapter<BbSportLimitAdapter.BbSportLimitHolder>() {
    /**
     * Starts empty, so the list shows no rows until setItems is called. The adapter keeps the
     * caller's list reference and does not copy it.
     */
    private var items: List<BBSportLimitData.Data.Result> = listOf()

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ) : BbSportLimitHolder = BbSportLimitHolder.create(parent)

    override fun onBindViewHolder(holder: BbSportLimitHolder, position: Int)
        = holder.bind(items[position])

    override fun getItemCount()
        = items.size

    fun setItems(list: List<BBSportLimitData.Data.Result>) {
        this.items = list
        // Redraws all rows without computing per-item changes, so a list of any size, including an
        // empty one, is handled by a full rebind.
        notifyDataSetChanged()
    }

    class BbSportLimitHolder(private val binding: SportLimitItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup): BbSportLimitHolder {
                val binding = SportLimitItemBinding.inflate(LayoutInflater.from(parent.context),
                    parent, false)
                return BbSportLimitHolder(binding)
            }
        }

        fun bind(result: BBSportLimitData.Data.Result) {
            binding.apply {
                // The name goes to sportNameText, single_bet goes to limitText and single_game
                // goes to balanceText.
                sportNameText.text = result.name
                limitText.text = result.single_bet
                balanceText.text = result.single_game
            }
        }
    }
}

/*
 * Lists live-game limit amounts from a map of limit key to amount string. setData stores the map
 * and copies its keys into a list, so a row position can be turned into a key. Each row shows a
 * localized label for its key with the amount beside it. Keys outside the known set get an empty
 * label but still produce a row.
 */
package app.game.limit

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LimitBetLiveBinding
import com.game6.`in`.r1.R

class LimitLiveAdapter : RecyclerView.Adapter<LimitLiveAdapter.LimitLiveHolder>() {
    private var dataMap:  Map<String, String> = mapOf()
    /**
     * A positional view of dataMap's keys in the map's own iteration order. It is rebuilt on every
     * setData so positions match the current map.
     */
    private var keys: List<String> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LimitLiveHolder.create(parent)

    override fun onBindViewHolder(holder: LimitLiveHolder, position: Int) {
        // Looks up the amount by the key at this position. Because keys come from the same map,
        // each key finds its value.
        holder.bind(keys[position], dataMap[keys[position]]!!)
    }

    /**
     * Counts map entries, which equals keys.size because setData assigns both together.
     */
    override fun getItemCount() =
        dataMap.size

    fun setData(dataMap: Map<String, String>) {
        this.dataMap = dataMap
        this.keys = dataMap.keys.toList()
        notifyDataSetChanged()
    }

    class LimitLiveHolder(private val binding: LimitBetLiveBinding):
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup): LimitLiveHolder {
                val binding = LimitBetLiveBinding.inflate(LayoutInflater.from(parent.context),
                    parent, false)
                return LimitLiveHolder(binding)
            }
        }

        /**
         * Puts the label into maxText and the amount into minText. For example, key MaxBet with
         * amount 500 shows the max-bet label next to 500.
         */
        fun bind(key: String, amount: String) {
            binding.apply {
                maxText.text = getLimitLabel(maxText.context, key)
                minText.text = amount
            }
        }

        /**
         * Matching is exact and case-sensitive. Nine keys map to string resources, and any other
         * key, such as maxbet, gives an empty string.
         */
        private fun getLimitLabel(context: Context, key: String): String
            = when(key) {
                "MinBet"-> context.getString(R.string.limit_live_min_bet)
                "MaxBet"-> context.getString(R.string.limit_live_max_bet)
                "MinRoundBet"-> context.getString(R.string.limit_live_min_round_bet)
                "MinBonus"-> context.getString(R.string.limit_live_min_bouns)
                "MaxRoundBet"-> context.getString(R.string.limit_live_max_round_bet)
                "MaxTie"-> context.getString(R.string.limit_live_max_tie)
                "MaxOu"-> context.getString(R.string.limit_live_max_ou)
                "MaxPair"-> context.getString(R.string.limit_live_max_pair)
                "MaxBonus"-> context.getString(R.string.limit_live_max_bouns)
                else-> ""
            }
    }
}

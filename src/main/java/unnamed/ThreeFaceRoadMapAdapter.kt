package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.game.Poker
import app.game.RoadMapItem
import com.rd7.xbb_game.R

/**
 * The three-face road as a row of rounds: each column the banker's and the three players' results,
 * a player's cell framed blue when the player won and green on a tie.
 */
class ThreeFaceRoadMapAdapter(private val context: Context, private var items: List<RoadMapItem>) :
    RecyclerView.Adapter<ThreeFaceRoadMapAdapter.RoundHolder>() {

    class RoundHolder(view: View) : RecyclerView.ViewHolder(view) {
        val banker: TextView = view.findViewById(R.id.bankerPoint)
        val players: List<TextView> = listOf(view.findViewById(R.id.player1Point), view.findViewById(R.id.player2Point), view.findViewById(R.id.player3Point))
    }

    fun update(newItems: List<RoadMapItem>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RoundHolder(LayoutInflater.from(context).inflate(R.layout.roadmap_bullbull_item_width_wrap_content, parent, false))

    override fun onBindViewHolder(holder: RoundHolder, position: Int) {
        val item = items[position]
        holder.banker.text = item.bankerPoint
        listOf(item.player1Point to item.player1Result, item.player2Point to item.player2Result, item.player3Point to item.player3Result)
            .forEachIndexed { i, (text, result) ->
                holder.players[i].text = text
                holder.players[i].background = ContextCompat.getDrawable(context, when (result) {
                    Poker.playerWin -> R.drawable.roadmap_threeface_bg_win_blue_stroke
                    Poker.allTie -> R.drawable.roadmap_threeface_bg_win_green_stroke
                    else -> R.drawable.roadmap_threeface_bg_black_stroke
                })
            }
    }
}

/*
 * A RecyclerView adapter that shows one Card2 per item as four cells: the banker and three
 * players. Cell text turns orange when it equals the localized special names that
 * BullBullRoadMapLoader writes. Player cells get a win background from their flags, but the banker
 * cell gets none. The whole list is replaced through setRoadMapList.
 */
package app.roadmap2

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.game.Card2
import com.rd7.xbb_game.R

class RoadMapAdapter(
        private val context: Context,
        private var roadMapList: List<Card2>
) : RecyclerView.Adapter<PointViewHolder>() {


    fun setRoadMapList(newCardShoeList: List<Card2>) {
        this.roadMapList = newCardShoeList
        // Rebinds every item, since no diff between the old and new lists is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return roadMapList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): PointViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.roadmap_bullbull_item_width_wrap_content, parent, false)
        return PointViewHolder(view)
    }

    override fun onBindViewHolder(holder: PointViewHolder, position: Int) {
        val card = roadMapList[position]
        holder.bankerPoint?.text = card.first
        holder.player1Point?.text = card.second
        holder.player2Point?.text = card.third
        holder.player3Point?.text = card.fourth

        highlightSpecialText(holder.bankerPoint)
        highlightSpecialText(holder.player1Point)
        highlightSpecialText(holder.player2Point)
        highlightSpecialText(holder.player3Point)

        setWinBackground(holder.player1Point, card.flagFirst)
        setWinBackground(holder.player2Point, card.flagSecond)
        setWinBackground(holder.player3Point, card.flagThird)

        // 给每个元素添加不同背景
        val itemView = holder.itemView
        // Both branches set a drawable because views are recycled; without the else branch, a
        // reused view could keep the first item's border.
        if (position == 0) {
            itemView.background = context.getDrawable(R.drawable.bull_hall_item_border_first)
        } else {
            itemView.background = context.getDrawable(R.drawable.bull_hall_item_border_normal)
        }
    }

    /**
     * Compares the shown text with the localized names, so it must run after the text is set. The
     * else branch resets recycled views to white, and blank padding entries stay white.
     */
    fun highlightSpecialText(view: TextView?) {
        val point = view?.text

        if (point == context.getString(R.string.bull_bull_bull)) {
            view?.setTextColor(Color.parseColor("#FF9602"))
        } else if (point == context.getString(R.string.bull_five_of_jqk)) {
            view?.setTextColor(Color.parseColor("#FF9602"))
        } else {
            view?.setTextColor(Color.WHITE)
        }
    }

    fun setWinBackground(view: TextView?, win: Boolean) {
        view?.background = if (win) {
            ContextCompat.getDrawable(context, R.drawable.roadmap_bullbull_bg_win_black_stroke)
        } else {
            ContextCompat.getDrawable(context, R.drawable.roadmap_bullbull_bg_black_stroke)
        }
    }

}

/*
 * Binds a list of BetSummary entries to roulette ball rows in a RecyclerView, showing each row's
 * position and a ball coloured by its count. onCreateViewHolder looks up the row views once and
 * stores them on the holder. onBindViewHolder fills them through bindBall, and onViewRecycled
 * blanks them before the row is reused. setCardShoeList swaps in a whole new list.
 */
package app.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.game.BetSummary
import com.rd7.xbb_game.R
import java.util.ArrayList

class BallAdapter(var context: Context, cardShoeList: ArrayList<BetSummary>) : RecyclerView.Adapter<CardInfoViewHolder>() {
    /**
     * Replaces the list reference and calls notifyDataSetChanged, so every visible row is rebound;
     * no per-item diff is made.
     */
    fun setCardShoeList(newCardShoeList: ArrayList<BetSummary>) {
        this.cardShoeList = newCardShoeList
        notifyDataSetChanged()
    }

    private var cardShoeList = cardShoeList

    override fun getItemCount(): Int {
        return cardShoeList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardInfoViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.bc_roulette_ball_item, parent, false)
        val cardViewHolder = CardInfoViewHolder(view)
        cardViewHolder.subText = view.findViewById(R.id.index)
        cardViewHolder.actionButton = view.findViewById(R.id.infoBtn)
        cardViewHolder.titleText = view.findViewById(R.id.ball)
        cardViewHolder.iconImage = view.findViewById(R.id.ball_bg)
        view.background = context.getDrawable(R.drawable.bc_roulette_poker_item_bg_shape)
        return cardViewHolder
    }

    override fun onViewRecycled(holder: CardInfoViewHolder) {
        super.onViewRecycled(holder)
        // Blanking text and image keeps a reused row from showing the previous entry's number or
        // colour, including when bindBall's when matches no branch.
        holder.subText!!.text = ""
        holder.titleText!!.text = ""
        holder.iconImage!!.setImageResource(0)
    }

    override fun onBindViewHolder(holder: CardInfoViewHolder, position: Int) {
        bindBall(holder, cardShoeList[position])
    }

    fun bindBall(holder: CardInfoViewHolder, ball: BetSummary) {
        // Index is stored zero-based and shown one-based: index 4 becomes 5, then "005" after
        // padNumber.
        val index = ball.index!! + 1
        holder.actionButton!!.visibility = View.VISIBLE
        holder.subText!!.visibility = View.VISIBLE
        holder.subText!!.text = padNumber(index.toString())
        // null and -1 show the empty ball with no text, and 0 is green. The two lists are the red
        // and black numbers of a 0–36 wheel. Any other value matches no branch and leaves the
        // views as they were.
        when (ball.count) {
            null, -1 -> {
                Glide.with(context).load(R.drawable.bc_roulette_poker_item_no).into(holder.iconImage!!)
                holder.titleText!!.text = ""
            }
            0 -> {
                Glide.with(context).load(R.drawable.bc_roulette_poker_item_green).into(holder.iconImage!!)
                holder.titleText!!.text = ball.count.toString()
            }
            1, 3, 5, 7, 9, 12, 14, 16, 18, 19, 21, 23, 25, 27, 30, 32, 34, 36 -> {
                Glide.with(context).load(R.drawable.bc_roulette_poker_item_red).into(holder.iconImage!!)
                holder.titleText!!.text = ball.count.toString()
            }
            2, 4, 6, 8, 10, 11, 13, 15, 17, 20, 22, 24, 26, 28, 29, 31, 33, 35 -> {
                Glide.with(context).load(R.drawable.bc_roulette_poker_item_black).into(holder.iconImage!!)
                holder.titleText!!.text = ball.count.toString()
            }
        }
    }

    /**
     * Left-pads to three characters: "7" gives "007" and "42" gives "042"; strings of three or
     * more characters come back unchanged.
     */
    fun padNumber(num: String): String {
        var index = num
        if (index.length == 2) {
            index = "0$index"
        } else if (index.length == 1) {
            index = "00$index"
        }
        return index
    }
}

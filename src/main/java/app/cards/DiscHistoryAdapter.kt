/*
 * Shows a list of Disc rounds in a RecyclerView, one row per round with a zero-padded one-based
 * number and four disc images coloured from the round's count. onCreateViewHolder fills the
 * BallViewHolder fields and onBindViewHolder redraws a row from scratch. onViewRecycled puts every
 * disc back to the unknown image, and updateShoe swaps the list and redraws every row.
 */
package app.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.game.Disc
import com.rd7.xbb_game.R

class DiscHistoryAdapter(
    private var context: Context, private var cardShoeList: ArrayList<Disc>
) : androidx.recyclerview.widget.RecyclerView.Adapter<BallViewHolder>() {

    fun updateShoe(newCardShoeList: ArrayList<Disc>) {
        this.cardShoeList = newCardShoeList
        notifyDataSetChanged()
    }



    override fun getItemCount(): Int {
        return cardShoeList.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BallViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.bc_sedie_discs_item, parent, false)
        val viewHolder = BallViewHolder(view)
        viewHolder.indexText = view.findViewById(R.id.index)
        viewHolder.infoButton = view.findViewById(R.id.infoBtn)
        viewHolder.disc0 = view.findViewById(R.id.disc0)
        viewHolder.disc1 = view.findViewById(R.id.disc1)
        viewHolder.disc2 = view.findViewById(R.id.disc2)
        viewHolder.disc3 = view.findViewById(R.id.disc3)
        viewHolder.itemView.background = context.getDrawable(R.drawable.bc_roulette_poker_item_bg_shape)
        return viewHolder
    }

    override fun onViewRecycled(holder: BallViewHolder) {
        super.onViewRecycled(holder)
        holder.indexText.text=""
        holder.disc0.setImageResource(R.drawable.sed_pic_dealingunknown_game)
        holder.disc1.setImageResource(R.drawable.sed_pic_dealingunknown_game)
        holder.disc2.setImageResource(R.drawable.sed_pic_dealingunknown_game)
        holder.disc3.setImageResource(R.drawable.sed_pic_dealingunknown_game)
    }


    override fun onBindViewHolder(holder: BallViewHolder, position: Int) =
        bindDiscItem(holder, cardShoeList[position])

    private fun bindDiscItem(holder: BallViewHolder, disc: Disc) {
        // The number is shown one-based, and index must be set, since !! throws on null.
        val index = disc.index!! + 1
        var DiscCount = disc.count

        with(holder) {
            infoButton.visibility = View.VISIBLE
            indexText.visibility = View.VISIBLE
            indexText.text = padNumber(index.toString())

            // Every disc starts as unknown, so a row whose count is null keeps no colours left
            // from the round previously bound to it.
            disc0.setImageResource(R.drawable.sed_pic_dealingunknown_game)
            disc1.setImageResource(R.drawable.sed_pic_dealingunknown_game)
            disc2.setImageResource(R.drawable.sed_pic_dealingunknown_game)
            disc3.setImageResource(R.drawable.sed_pic_dealingunknown_game)

            if(DiscCount != null) {
                // The four disc views are found by their id names disc0 to disc3 through
                // getIdentifier; disc i is red when i is below the count, so count 3 gives red,
                // red, red, white, count 0 gives all white and count 4 gives all red.
                for (i in 0..3) {
                    val discViewId = context.resources.getIdentifier("disc$i", "id", context.packageName)
                    if (i < DiscCount) {
                        holder.itemView.findViewById<ImageView>(discViewId).setImageResource(R.drawable.sed_pic_dealing_red)
                    } else {
                        holder.itemView.findViewById<ImageView>(discViewId).setImageResource(R.drawable.sed_pic_dealing_white)
                    }
                }

                // Counts 1 and 2 are redrawn afterwards with the reds on the right: count 2 turns
                // the loop's red, red, white, white into white, white, red, red, and count 1 ends
                // as white, white, white, red; other counts keep the loop's layout.
                if (DiscCount % 2 == 0) {
                    if (DiscCount == 2) {    //2Red, 2White
                        disc0.setImageResource(R.drawable.sed_pic_dealing_white)
                        disc1.setImageResource(R.drawable.sed_pic_dealing_white)
                        disc2.setImageResource(R.drawable.sed_pic_dealing_red)
                        disc3.setImageResource(R.drawable.sed_pic_dealing_red)
                    }
                } else {
                    if (DiscCount == 1) {    //1Red, 3White
                        disc0.setImageResource(R.drawable.sed_pic_dealing_white)
                        disc1.setImageResource(R.drawable.sed_pic_dealing_white)
                        disc2.setImageResource(R.drawable.sed_pic_dealing_white)
                        disc3.setImageResource(R.drawable.sed_pic_dealing_red)
                    }
                }
            }
        }
    }

    /**
     * Left-pads the index text to three digits: 9 becomes "009", 10 becomes "010", and 100 or more
     * is left as is.
     */
    private fun padNumber(text: String) = when (text.length) {
        2 -> "0$text"
        1 -> "00$text"
        else -> text
    }
}

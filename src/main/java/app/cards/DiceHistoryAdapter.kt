/*
 * Shows a list of Dice rounds in a RecyclerView, one row per round with a zero-padded one-based
 * number and three dice images. onCreateViewHolder inflates a row and fills the holder's views,
 * onBindViewHolder draws one round, and onViewRecycled resets a row to the unknown-dice image.
 * updateShoe swaps the whole list and redraws every row.
 */
package app.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.game.Dice
import com.rd7.xbb_game.R

class DiceHistoryAdapter(
    private var context: Context, private var cardShoeList: ArrayList<Dice>
) : androidx.recyclerview.widget.RecyclerView.Adapter<DiceHistoryViewHolder>() {

    /**
     * Replaces the list reference rather than copying it, then rebinds every row, since no finer
     * change notification is sent.
     */
    fun updateShoe(newCardShoeList: ArrayList<Dice>) {
        this.cardShoeList = newCardShoeList
        notifyDataSetChanged()
    }



    override fun getItemCount(): Int {
        return cardShoeList.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiceHistoryViewHolder{
        val view = LayoutInflater.from(context)
            .inflate(R.layout.bc_belsator_dices_item, parent, false)
        val viewHolder = DiceHistoryViewHolder(view)
        viewHolder.index = view.findViewById(R.id.index)
        viewHolder.infoBtn = view.findViewById(R.id.infoBtn)
        viewHolder.dice1 = view.findViewById(R.id.dice1)
        viewHolder.dice2 = view.findViewById(R.id.dice2)
        viewHolder.dice3 = view.findViewById(R.id.dice3)
        viewHolder.itemView.background = context.getDrawable(R.drawable.bc_roulette_poker_item_bg_shape)
        return viewHolder
    }

    /**
     * Blanks the number and shows the unknown-dice image, looked up by resource name at runtime,
     * so a reused row shows no stale faces before it is bound again.
     */
    override fun onViewRecycled(holder: DiceHistoryViewHolder) {
        super.onViewRecycled(holder)
        holder.index.text=""
        val drawableGrayDiceName = "drawable_xxxhdpi_pic_unknown_dice_game"
        var drawableGrayDiceId = context.resources.getIdentifier(drawableGrayDiceName, "drawable", context.packageName)
        holder.dice1.setImageResource(drawableGrayDiceId)
        holder.dice2.setImageResource(drawableGrayDiceId)
        holder.dice3.setImageResource(drawableGrayDiceId)
    }


    override fun onBindViewHolder(holder: DiceHistoryViewHolder, position: Int) =
        bindDiceItem(holder, cardShoeList[position])

    private fun bindDiceItem(holder: DiceHistoryViewHolder, dice: Dice) {
        // The number is shown one-based, so index 0 is displayed as "001" after padNumber; index
        // must be set, since !! throws on null.
        val index = dice.index!! + 1

        with(holder) {
            infoBtn.visibility = View.VISIBLE
            this.index.visibility = View.VISIBLE
            this.index.text = padNumber(index.toString())
            // When the dice triple is missing, the row shows three unknown-dice images instead of
            // faces.
            dice.dices?.let {
                dice1.setImageResource(getGrayDiceResId(it.first!!.value))
                dice2.setImageResource(getGrayDiceResId(it.second!!.value))
                dice3.setImageResource(getGrayDiceResId(it.third!!.value))
            } ?: run {
                val drawableGrayDiceName = "drawable_xxxhdpi_pic_unknown_dice_game"
                var drawableGrayDiceId = context.resources.getIdentifier(drawableGrayDiceName, "drawable", context.packageName)
                holder.dice1.setImageResource(drawableGrayDiceId)
                holder.dice2.setImageResource(drawableGrayDiceId)
                holder.dice3.setImageResource(drawableGrayDiceId)
            }

        }
    }

    /**
     * Builds the drawable name by prefixing a zero, so value 5 looks up
     * "drawable_xxxhdpi_pic_graydice05"; getIdentifier returns 0 when no drawable has that name.
     */
    private fun getGrayDiceResId(value: Int): Int {
        val formattedIntString = "0" + value.toString()
        return context.resources.getIdentifier("drawable_xxxhdpi_pic_graydice$formattedIntString", "drawable", context.packageName)
    }

    /**
     * Left-pads to three characters: "7" becomes "007", "42" becomes "042", and longer text is
     * returned unchanged.
     */
    private fun padNumber(text: String) = when (text.length) {
        2 -> "0$text"
        1 -> "00$text"
        else -> text
    }
}

/*
 * Shows a history list of dice rounds, one row per DiceRound, each row with a padded round number,
 * an info button and three dice images. onCreateViewHolder inflates the row and fills the holder's
 * lateinit views. onBindViewHolder hands the round to bindDiceHolder, and onViewRecycled resets
 * the text and images before a row is reused. Dice faces are looked up by drawable name through
 * getDiceResId, and round numbers are padded by padDiceNumber.
 */
package app.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.roadmap.model.DiceRound
import com.rd7.xbb_game.R

class BCFishprawncrabHistoryRvAdapter(
    var context: Context,
    var dices: ArrayList<DiceRound>
) : RecyclerView.Adapter<FishprawncrabDiceViewHolder>() {
    /**
     * Swaps in the new list reference and redraws every row, because no per-item change is worked
     * out.
     */
    fun updateDices(newCardShoeList: ArrayList<DiceRound>) {
        this.dices = newCardShoeList
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dices.count()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FishprawncrabDiceViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.bc_fishprawncrab_dices_item, parent, false)
        val diceViewHolder = FishprawncrabDiceViewHolder(view)
        diceViewHolder.indexView = view.findViewById(R.id.index)
        diceViewHolder.infoButton = view.findViewById(R.id.infoBtn)
        diceViewHolder.dice1View = view.findViewById(R.id.dice1)
        diceViewHolder.dice2View = view.findViewById(R.id.dice2)
        diceViewHolder.dice3View = view.findViewById(R.id.dice3)

        diceViewHolder.itemView.setBackground(context.getDrawable(R.drawable.bc_roulette_poker_item_bg_shape))
        return diceViewHolder
    }

    /**
     * Clears the number and puts the unknown-dice placeholder back on all three dice. Alpha is not
     * touched here because bindDiceHolder sets it on every bind.
     */
    override fun onViewRecycled(holder: FishprawncrabDiceViewHolder) {
        super.onViewRecycled(holder)
        holder.indexView.text = ""
        holder.dice1View.setImageResource(context.getResources().getIdentifier("drawable_xxxhdpi_pic_unknown_dice_game", "drawable", context.getPackageName()));
        holder.dice2View.setImageResource(context.getResources().getIdentifier("drawable_xxxhdpi_pic_unknown_dice_game", "drawable", context.getPackageName()));
        holder.dice3View.setImageResource(context.getResources().getIdentifier("drawable_xxxhdpi_pic_unknown_dice_game", "drawable", context.getPackageName()));
    }

    override fun onBindViewHolder(holder: FishprawncrabDiceViewHolder, position: Int) {
        bindDiceHolder(holder, dices[position])
    }

    fun bindDiceHolder(viewHolder: FishprawncrabDiceViewHolder, diceRound: DiceRound) {
        // Rounds are zero-based, so index 0 is shown as "001". A null index throws
        // NullPointerException here.
        val index = diceRound.index!! + 1

        viewHolder.infoButton.visibility = View.VISIBLE
        viewHolder.indexView.visibility = View.VISIBLE
        viewHolder.indexView.text = padDiceNumber(index.toString())

        val results = diceRound.dice

        // When the round has results, each die's value picks its face image and all three are
        // drawn at 0.3 alpha. The first, second and third values must be non-null. Without results
        // the placeholder is shown at full opacity.
        if (results != null) {
            viewHolder.dice1View.setImageResource(getDiceResId(results.first!!.value))
            viewHolder.dice2View.setImageResource(getDiceResId(results.second!!.value))
            viewHolder.dice3View.setImageResource(getDiceResId(results.third!!.value))
            viewHolder.dice1View.alpha = .3f
            viewHolder.dice2View.alpha = .3f
            viewHolder.dice3View.alpha = .3f
        } else {
            viewHolder.dice1View.setImageResource(context.getResources().getIdentifier("drawable_xxxhdpi_pic_unknown_dice_game", "drawable", context.getPackageName()));
            viewHolder.dice2View.setImageResource(context.getResources().getIdentifier("drawable_xxxhdpi_pic_unknown_dice_game", "drawable", context.getPackageName()));
            viewHolder.dice3View.setImageResource(context.getResources().getIdentifier("drawable_xxxhdpi_pic_unknown_dice_game", "drawable", context.getPackageName()));
            viewHolder.dice1View.alpha = 1f
            viewHolder.dice2View.alpha = 1f
            viewHolder.dice3View.alpha = 1f
        }
    }

    /**
     * Left-pads to three digits: "7" becomes "007" and "42" becomes "042", while "123" or any
     * longer string passes unchanged.
     */
    fun padDiceNumber(index: String): String {
        return when (index.length) {
            2 -> "0$index"
            1 -> "00$index"
            else -> index
        }
    }

    /**
     * Maps die values 1 to 6 to named drawables resolved at runtime with getIdentifier. Any other
     * value yields 0, an id that names no resource.
     */
    fun getDiceResId(result: Int): Int {
        return when (result) {
            1 -> context.getResources().getIdentifier("pic_dicefish", "drawable", context.getPackageName())
            2 -> context.getResources().getIdentifier("pic_diceprawn", "drawable", context.getPackageName())
            3 -> context.getResources().getIdentifier("pic_dicegourd", "drawable", context.getPackageName())
            4 -> context.getResources().getIdentifier("pic_dicecoin", "drawable", context.getPackageName())
            5 -> context.getResources().getIdentifier("pic_dicecrab", "drawable", context.getPackageName())
            6 -> context.getResources().getIdentifier("pic_dicerooster", "drawable", context.getPackageName())
            else -> 0
        }
    }

}

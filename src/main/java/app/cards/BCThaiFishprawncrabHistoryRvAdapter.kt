/*
 * Displays a list of dice rounds in a RecyclerView, where each row shows a three-digit round
 * number, an info button and three dice images. The adapter keeps the list reference it is given,
 * and updateCardShoeList swaps that reference and triggers a full rebind. onCreateViewHolder finds
 * the row's views once and stores them on the holder, so onBindViewHolder and bindDiceItem only
 * set content. Drawables for dice faces and the unknown-dice picture are found by resource name at
 * runtime.
 */
package app.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.roadmap.model.DiceRound
import com.rd7.xbb_game.R

class BCThaiFishprawncrabHistoryRvAdapter(var context: Context, private var cardShoeList: ArrayList<DiceRound>) : RecyclerView.Adapter<ThaiFishprawncrabDiceViewHolder>() {

        fun updateCardShoeList(newCardShoeList: ArrayList<DiceRound>) {
            cardShoeList = newCardShoeList
            notifyDataSetChanged()
        }


        override fun getItemCount(): Int {
            return cardShoeList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThaiFishprawncrabDiceViewHolder {
            val itemView = LayoutInflater.from(context).inflate(R.layout.bc_thai_fishprawncrab_dices_item, parent, false)
            val holder = ThaiFishprawncrabDiceViewHolder(itemView)
            holder.indexView = itemView.findViewById(R.id.index)
            holder.infoButton = itemView.findViewById(R.id.infoBtn)

            holder.dice1View = itemView.findViewById(R.id.dice1)
            holder.dice2View = itemView.findViewById(R.id.dice2)
            holder.dice3View = itemView.findViewById(R.id.dice3)


            // The background is set once when the row is created, so binding never has to set it
            // again.
            holder.itemView.background = context.getDrawable(R.drawable.bc_roulette_poker_item_bg_shape)
            return holder
        }

        /**
         * Text and images are reset here, but alpha is not; bindDiceItem sets alpha in both of its
         * branches, so a reused row never keeps a stale opacity.
         */
        override fun onViewRecycled(holder: ThaiFishprawncrabDiceViewHolder) {
            super.onViewRecycled(holder)

            holder.indexView.text = ""
            holder.dice1View.setImageResource(
                context.resources.getIdentifier("drawable_xxxhdpi_pic_unknown_dice_game", "drawable", context.packageName))
            holder.dice2View.setImageResource(
                context.resources.getIdentifier("drawable_xxxhdpi_pic_unknown_dice_game", "drawable", context.packageName))
            holder.dice3View.setImageResource(
                context.resources.getIdentifier("drawable_xxxhdpi_pic_unknown_dice_game", "drawable", context.packageName))


        }

        override fun onBindViewHolder(holder: ThaiFishprawncrabDiceViewHolder, position: Int) {
            val cardShoe = cardShoeList[position]
            bindDiceItem(holder, cardShoe)
        }


    fun bindDiceItem(holder: ThaiFishprawncrabDiceViewHolder, cardShoe:DiceRound) {

        // The model index is zero-based and the row shows it one-based: index 4 becomes 5 and is
        // shown as "005". A null index throws a NullPointerException.
        val index=cardShoe.index!!+1

        holder.infoButton.visibility=View.VISIBLE
        holder.indexView.visibility=View.VISIBLE
        holder.indexView.text=padNumber(index.toString())

        // 確保 dices 不为 null
        val dices = cardShoe.dice


        // When dice are present, each face value is mapped to its picture and dimmed to 0.3 alpha.
        // A null first, second or third die throws here.
        if (dices != null) {
            holder.dice1View.setImageResource(getDiceDrawableId(dices.first!!.value))
            holder.dice2View.setImageResource(getDiceDrawableId(dices.second!!.value))
            holder.dice3View.setImageResource(getDiceDrawableId(dices.third!!.value))

            // 設置 dice 的透明度
            holder.dice1View.alpha = 0.3F
            holder.dice2View.alpha = 0.3F
            holder.dice3View.alpha = 0.3F

        } else {
            // 處理 dices 為 null 的情況，例如使用默認圖片
            holder.dice1View.alpha = 1F
            holder.dice2View.alpha = 1F
            holder.dice3View.alpha = 1F
            holder.dice1View.setImageResource(
                context.resources.getIdentifier("drawable_xxxhdpi_pic_unknown_dice_game", "drawable", context.packageName))
            holder.dice2View.setImageResource(
                context.resources.getIdentifier("drawable_xxxhdpi_pic_unknown_dice_game", "drawable", context.packageName))
            holder.dice3View.setImageResource(
                context.resources.getIdentifier("drawable_xxxhdpi_pic_unknown_dice_game", "drawable", context.packageName))
        }
    }


    /**
     * Pads the text to three characters: "7" gives "007" and "42" gives "042". An empty string
     * falls through to the else branch and is returned empty.
     */
    fun padNumber(input: String): String {
        return when (input.length) {
            2 -> "0$input" // 如果長度為2，前面補一個0
            1 -> "00$input" // 如果長度為1，前面補兩個0
            else -> input // 如果長度為3或更大，保持原字串不變
        }
    }


    /**
     * Faces 1 to 6 map to named drawables. Any other value returns 0, and getIdentifier also
     * returns 0 when no drawable has that name.
     */
    fun getDiceDrawableId(face: Int): Int {
        return when (face) {
            1 -> context.resources.getIdentifier("pic_dicefish", "drawable", context.packageName)
            2 -> context.resources.getIdentifier("pic_diceprawn", "drawable", context.packageName)
            3 -> context.resources.getIdentifier("pic_dicegourd", "drawable", context.packageName)
            4 -> context.resources.getIdentifier("pic_dicetiger", "drawable", context.packageName)
            5 -> context.resources.getIdentifier("pic_dicecrab", "drawable", context.packageName)
            6 -> context.resources.getIdentifier("pic_dicerooster", "drawable", context.packageName)
            else -> 0
        }
    }




    }

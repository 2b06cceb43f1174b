/*
 * Lays out a shoe as rows of cards in which each row becomes a dice row, a blank gap or a card row
 * depending only on its position. onCreateViewHolder looks up every view once, onBindViewHolder
 * passes the item to bindCard, and bindCard sets the visibility of both view groups on each call
 * because a recycled holder may last have shown the other kind of row. updateShoe swaps in a new
 * list and decides how much to redraw from where the first unknown card sits.
 */
package app.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.game.BlockChainFenrevexCard
import app.game.Suit
import com.bumptech.glide.Glide
import com.rd7.xbb_game.R

class CompleteShoeAdapter(
    var context: Context,
    private var cardShoeList: MutableList<BlockChainFenrevexCard>,
) : RecyclerView.Adapter<CompleteShoeViewHolder>() {

    override fun getItemCount(): Int {
        return cardShoeList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompleteShoeViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.poker_blockcgain_fenrevex_item_for_complete_shoe, parent, false)

        // Dice views and card views share one layout, so every holder gets both sets and bindCard
        // chooses which are visible.
        return CompleteShoeViewHolder(itemView).apply {
            showIndex = itemView.findViewById(R.id.show_card_index)
            cardIndex = itemView.findViewById(R.id.card_index)
            frontImage = itemView.findViewById(R.id.card_front)
            infoBtn = itemView.findViewById(R.id.card_infoBtn)

            backImage = itemView.findViewById(R.id.card_back)

            dice1 = itemView.findViewById(R.id.dice_1)
            dice2 = itemView.findViewById(R.id.dice_2)
            diceIndex = itemView.findViewById(R.id.dice_index)
            diceInfoBtn = itemView.findViewById(R.id.dice_infoBtn)
        }
    }

    override fun onBindViewHolder(holder: CompleteShoeViewHolder, position: Int) {
        val item = cardShoeList[position]
        bindCard(holder, item, position)
    }

    override fun onViewRecycled(holder: CompleteShoeViewHolder) {
        super.onViewRecycled(holder)
        // Drops the card face so a reused holder does not show the previous card before its next
        // bind.
        holder.frontImage!!.setImageResource(0)
    }

    fun updateShoe(newCardShoeList: MutableList<BlockChainFenrevexCard>) {
        // Gives -1 when no card is unknown, which takes the full refresh below.
        val newIndex =
            newCardShoeList.indexOfFirst { it.poker.suit == Suit.Unknown.value }

        cardShoeList = newCardShoeList

        // refresh only the card before the first unknown one, otherwise everything
        if (newIndex > 1) {
            // Example: a first unknown card at index 5 redraws only row 4, while an index of 0, 1
            // or -1 redraws every row.
            notifyItemRangeChanged(newIndex - 1, 1)
        } else {
            notifyDataSetChanged()
        }
    }

    fun bindCard(holder: CompleteShoeViewHolder, card: BlockChainFenrevexCard, position: Int) {
        val dataNumber = position + 1
        val data = card.poker

        // Reset on every bind because rows 18 and 27 hide their holder, and that holder may later
        // serve a normal row.
        holder.itemView.isClickable = true
        holder.itemView.visibility = View.VISIBLE

        // Rows 0 and 9 show two dice in place of a card, and the first two characters of the suit
        // string pick the faces.
        if (position == 0 || position == 9) {
            holder.dice1!!.visibility = View.VISIBLE
            holder.dice2!!.visibility = View.VISIBLE
            holder.diceIndex!!.visibility = View.VISIBLE
            holder.diceInfoBtn!!.visibility = View.VISIBLE

            holder.showIndex!!.visibility = View.INVISIBLE
            holder.frontImage!!.visibility = View.INVISIBLE
            holder.infoBtn!!.visibility = View.INVISIBLE

            holder.backImage!!.visibility = View.INVISIBLE

            holder.cardIndex!!.text = padNumber(dataNumber.toString())
            holder.diceIndex!!.text = padNumber(dataNumber.toString())

            // A suit counts as known only if it is not the Unknown value, null, the text "null" or
            // empty.
            if (data.suit != Suit.Unknown.value && data.suit != null && data.suit != "null" && data.suit != "") {
                // Example: suit "35" shows face 3 on dice1 and face 5 on dice2, and any character
                // other than 1 to 6 shows the unknown die.
                val diceSuitCode = data.suit?.get(0).toString()
                val diceRankCode = data.suit?.get(1).toString()

                when (diceSuitCode) {
                    "1" -> Glide.with(context)
                        .load(R.drawable.sic_pic_white_dice1)
                        .into(holder.dice1!!)

                    "2" -> Glide.with(context)
                        .load(R.drawable.sic_pic_white_dice2)
                        .into(holder.dice1!!)

                    "3" -> Glide.with(context)
                        .load(R.drawable.sic_pic_white_dice3)
                        .into(holder.dice1!!)

                    "4" -> Glide.with(context)
                        .load(R.drawable.sic_pic_white_dice4)
                        .into(holder.dice1!!)

                    "5" -> Glide.with(context)
                        .load(R.drawable.sic_pic_white_dice5)
                        .into(holder.dice1!!)

                    "6" -> Glide.with(context)
                        .load(R.drawable.sic_pic_white_dice6)
                        .into(holder.dice1!!)

                    else -> Glide.with(context).load(R.drawable.pai_pic_unknowndice_game)
                        .into(holder.dice1!!)
                }

                when (diceRankCode) {
                    "1" -> Glide.with(context)
                        .load(R.drawable.sic_pic_white_dice1)
                        .into(holder.dice2!!)

                    "2" -> Glide.with(context)
                        .load(R.drawable.sic_pic_white_dice2)
                        .into(holder.dice2!!)

                    "3" -> Glide.with(context)
                        .load(R.drawable.sic_pic_white_dice3)
                        .into(holder.dice2!!)

                    "4" -> Glide.with(context)
                        .load(R.drawable.sic_pic_white_dice4)
                        .into(holder.dice2!!)

                    "5" -> Glide.with(context)
                        .load(R.drawable.sic_pic_white_dice5)
                        .into(holder.dice2!!)

                    "6" -> Glide.with(context)
                        .load(R.drawable.sic_pic_white_dice6)
                        .into(holder.dice2!!)

                    else -> Glide.with(context).load(R.drawable.pai_pic_unknowndice_game)
                        .into(holder.dice2!!)
                }
            } else {
                holder.frontImage!!.setImageResource(0)
                holder.dice1!!.setImageResource(R.drawable.pai_pic_unknowndice_game)
                holder.dice2!!.setImageResource(R.drawable.pai_pic_unknowndice_game)
            }
            // Returns early so the card-row setup below does not undo the dice layout.
            return
        }

        // Rows 18 and 27 stay blank. They keep their space in the list but show nothing.
        if (position == 18 || position == 27) {
            holder.itemView.visibility = View.INVISIBLE
            return
        }

        holder.showIndex!!.visibility = View.VISIBLE
        holder.frontImage!!.visibility = View.VISIBLE
        holder.infoBtn!!.visibility = View.VISIBLE

        holder.dice1!!.visibility = View.INVISIBLE
        holder.dice2!!.visibility = View.INVISIBLE
        holder.diceIndex!!.visibility = View.INVISIBLE
        holder.diceInfoBtn!!.visibility = View.INVISIBLE

        // The shown number skips the two gap rows, so position 17 shows 18, position 19 shows 19
        // rather than 20, and position 28 shows 27 rather than 29. cardIndex still uses the
        // position plus one.
        if (position in 19..26) {
            holder.showIndex!!.text = padNumber((dataNumber - 1).toString())
        } else if (position in 28..35) {
            holder.showIndex!!.text = padNumber((dataNumber - 2).toString())
        } else {
            holder.showIndex!!.text = padNumber(dataNumber.toString())
        }

        if (data.suit != Suit.Unknown.value && data.suit != null && data.suit != "null" && data.suit != "") {
            val drawableName = data.miniDrawableName

            // The face is looked up by resource name at run time from the card's miniDrawableName.
            val identifier = context.resources.getIdentifier(
                drawableName,
                "drawable",
                context.packageName
            )
            Glide.with(context).load(identifier).into(holder.frontImage!!)

            holder.backImage!!.visibility = View.INVISIBLE
            holder.cardIndex!!.text = padNumber(dataNumber.toString())

        } else {
            // Cancels any load still running for this view so it cannot land on the cleared face
            // after the holder is reused.
            Glide.with(context).clear(holder.frontImage!!)
            holder.frontImage!!.setImageResource(0)
            holder.backImage!!.setImageResource(R.drawable.pai_pic_piagow_game)

            holder.backImage!!.visibility = View.VISIBLE

            holder.cardIndex!!.text = padNumber(dataNumber.toString())

        }
    }

    /**
     * Pads only one-character strings, so "7" becomes "07" while "12" and "" pass through
     * unchanged.
     */
    fun padNumber(string: String): String {
        if (string.length == 1) return "0$string"
        return string
    }
}

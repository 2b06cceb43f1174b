/*
 * Shows a shoe of CardData rows in which one position is a placeholder card, known cards show
 * their face and unknown cards show the back. updateShoe replaces the list and both indices before
 * its notify calls, because bindCard reads placeHolderIndex and revealCardIndex on every bind.
 */
package app.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.game.CardData
import app.game.Suit
import com.bumptech.glide.Glide
import com.rd7.xbb_game.R

class CompleteShoeViewAdapter(
    var context: Context,
    private var cardShoeList: ArrayList<CardData>,
    private var placeHolderIndex: Int,
    private var revealCardIndex: Int
) : RecyclerView.Adapter<CardShoeViewHolder>() {

    fun updateShoe(
        newCardShoeList: ArrayList<CardData>,
        newPlaceHolderIndex: Int,
        newRevealCardIndex: Int
    ) {
        // first position where the old and the new shoe differ
        val newIndex = cardShoeList.indices.firstOrNull { it >= newCardShoeList.size || cardShoeList[it] != newCardShoeList[it] } ?: 0
        // Example: an old list [a, b, c] and a new list [a, x, c] give index 1 with the same size,
        // so only row 1 is redrawn.
        val sizeChanged = cardShoeList.size != newCardShoeList.size

        cardShoeList = newCardShoeList
        placeHolderIndex = newPlaceHolderIndex
        revealCardIndex = newRevealCardIndex

        // Index 0 (no difference, or a difference at the first item) or a change in size redraws
        // everything. Otherwise only the first differing row is redrawn.
        if (newIndex == 0 || sizeChanged) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeChanged(newIndex, 1)
        }
    }

    override fun getItemCount(): Int {
        return cardShoeList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardShoeViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.poker_blockcgain_item, parent, false)

        return CardShoeViewHolder(itemView).apply {
            cardIndex = itemView.findViewById(R.id.card_index)
            frontImage = itemView.findViewById(R.id.card_front)
            discardBlack = itemView.findViewById(R.id.card_infoBtn)
            backImage = itemView.findViewById(R.id.card_back)
            cardOverlay = itemView.findViewById(R.id.discardBlack)
        }
    }

    override fun onViewRecycled(holder: CardShoeViewHolder) {
        super.onViewRecycled(holder)
        holder.frontImage!!.setImageResource(0)
    }

    override fun onBindViewHolder(holder: CardShoeViewHolder, position: Int) {
        val data = cardShoeList[position]

        bindCard(holder, position, data)
    }

    fun bindCard(holder: CardShoeViewHolder, position: Int, data: CardData) {
        // The shown number comes from the card's own index, not from the row position.
        val dataNumber = data.index + 1
        val card = data.card

        // place holder
        if (position == placeHolderIndex) {
            // The placeholder row shows a fixed red card, hides every other view and cannot be
            // clicked, and the return skips the normal setup.
            holder.frontImage!!.setImageResource(R.drawable.pic_poker_red_game_150x210)

            holder.backImage!!.visibility = View.INVISIBLE
            holder.cardIndex!!.visibility = View.INVISIBLE
            holder.discardBlack!!.visibility = View.INVISIBLE
            holder.cardOverlay!!.visibility = View.INVISIBLE

            holder.itemView.isClickable = false

            return
        }

        // Restores the clickability and visibility that an earlier placeholder bind may have
        // turned off.
        holder.itemView.isClickable = true

        holder.cardIndex!!.visibility = View.VISIBLE
        holder.discardBlack!!.visibility = View.VISIBLE
        // Example: an index of 6 gives number 7, which shows as "007".
        holder.cardIndex!!.text = dataNumber.toString().padTo3()

        if (card?.suit != Suit.Unknown.value) {
            // Example: a suit of S with rank 5 gives the name pic_pokerS_05_150x210.
            val drawableName = "pic_poker${card?.suit}_${card?.rank.toString().padTo2()}_150x210"

            val identifier = context.resources.getIdentifier(
                drawableName,
                "drawable",
                context.packageName
            )

            Glide.with(context).load(identifier).into(holder.frontImage!!)

            holder.backImage!!.visibility = View.INVISIBLE
            holder.cardOverlay!!.visibility = View.INVISIBLE

        } else {
            // Cancels a pending face load so it cannot appear over the back after reuse.
            Glide.with(context).clear(holder.frontImage!!)
            holder.frontImage!!.setImageResource(0)
            holder.backImage!!.visibility = View.VISIBLE
            holder.cardOverlay!!.visibility = View.INVISIBLE

            // With revealCardIndex 10, unknown card number 10 gets the overlay and number 11 does
            // not.
            if (dataNumber <= revealCardIndex) {
                holder.cardOverlay!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Prefixes one zero to strings shorter than two characters, so "5" becomes "05" and "" becomes
     * "0".
     */
    fun String.padTo2(): String {
        if (this.length < 2) return "0$this"
        return this
    }

    /**
     * Pads one- or two-character strings to three with zeros, and "" and longer strings pass
     * through unchanged.
     */
    fun String.padTo3(): String {
        if (this.length == 2) return "0$this"
        if (this.length == 1) return "00$this"

        return this
    }
}

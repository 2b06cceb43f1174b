/*
 * Shows a list of BlockChainBullCard in a RecyclerView: revealed cards get their front image, and
 * unrevealed cards are shown face down, each with a two-digit number label. updateCards swaps in a
 * new list and picks either a full refresh or a one-row refresh. onCreateViewHolder fills in the
 * holder's view fields, which bindCard then reads with !!, so the holder must be built here before
 * any bind.
 */
package app.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.game.BlockChainBullCard
import app.game.Suit
import com.bumptech.glide.Glide
import com.rd7.xbb_game.R

class BullCardShoeAdapter(var context: Context, cardShoeList: List<BlockChainBullCard>) : androidx.recyclerview.widget.RecyclerView.Adapter<BullCardViewHolder>() {

    fun updateCards(newCardShoeList: List<BlockChainBullCard>) {
        // Only the card just before the first unrevealed one needs a refresh
        var refreshFrom = 0
        // Finds the first card whose suit equals Suit.Unknown.value. For example, if it is at
        // index 5, only row 4 is redrawn.
        for (i in newCardShoeList.indices) {
            if (newCardShoeList[i].poker.suit == Suit.Unknown.value) {
                refreshFrom = i - 1
                break
            }
        }

        // The list is assigned before notifying, so the rows that are rebound read the new cards.
        this.cardShoe = newCardShoeList
        // refreshFrom is 0 when no card is unrevealed or the first unrevealed card is at index 1,
        // and it is -1 when that card is at index 0. Each of these cases redraws every row.
        if (refreshFrom <= 0) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeChanged(refreshFrom, 1)
        }
    }

    private var cardShoe = cardShoeList

    override fun getItemCount(): Int {
        return cardShoe.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): BullCardViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.poker_blockcgain_item, parent, false)
        val viewHolder = BullCardViewHolder(view)
        viewHolder.indexText = view.findViewById(R.id.card_index)
        viewHolder.frontView = view.findViewById(R.id.card_front)
        viewHolder.setInfoButton(view.findViewById(R.id.card_infoBtn))
        viewHolder.backView = view.findViewById(R.id.card_back)
        viewHolder.discardView = view.findViewById(R.id.discardBlack)
        return viewHolder
    }

    override fun onViewRecycled(holder: BullCardViewHolder) {
        super.onViewRecycled(holder)
        // Drops the previous card face from the recycled holder so it is not shown under a
        // different card.
        holder.frontView!!.setImageResource(0)
    }

    override fun onBindViewHolder(holder: BullCardViewHolder, position: Int) {
        bindCard(holder, cardShoe[position], position)
    }

    /**
     * Revealed cards are labelled with item.index + 1 and unrevealed ones with position + 1, so
     * the two numberings can differ.
     */
    fun bindCard(holder: BullCardViewHolder, item: BlockChainBullCard, position: Int) {
        var itemIndex = item.index
        val parsePoker = item.poker
        itemIndex += 1
        holder.itemView.isClickable = true
        // A card counts as revealed only if its suit is not the Unknown value, not null and not
        // the literal text "null".
        if (parsePoker.suit != Suit.Unknown.value && parsePoker.suit != null && parsePoker.suit != "null") {
            val resName = parsePoker.miniDrawableName
            // The drawable is looked up by name at runtime, and getIdentifier returns 0 when no
            // drawable has that name.
            val id = context.getResources().getIdentifier(resName, "drawable", context.packageName)
            val builder = Glide.with(context).load(id)
            builder.into(holder.frontView!!)
            holder.backView!!.setVisibility(View.INVISIBLE)
            holder.discardView!!.setVisibility(View.INVISIBLE)
            holder.indexText!!.setText(formatIndex(itemIndex.toString()))
        } else {
            // Cancels any Glide load still pending for this view, so it cannot fill a face-down
            // row later.
            Glide.with(context).clear(holder.frontView!!)
            holder.frontView!!.setImageResource(0)
            holder.backView!!.setVisibility(View.VISIBLE)
            holder.discardView!!.setVisibility(View.INVISIBLE)
            val textIndex = position + 1
            holder.indexText!!.setText(formatIndex(textIndex.toString()))
        }
    }

    fun formatIndex(str: String): String {
        // Pads one-digit numbers only: "7" becomes "07", while "12" and "100" are unchanged.
        return if (str.length == 1) "0$str" else str
    }
}

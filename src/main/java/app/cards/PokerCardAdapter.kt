/*
 * Shows a list of cards, each row with an index, a face image and a back image. updateCards
 * replaces the list and chooses between a single-row refresh and a full refresh. onBindViewHolder
 * passes each card to bindHolder, which shows the face through Glide when the suit is known and
 * the back otherwise. onViewRecycled clears the face image.
 */
package app.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.game.BlockChainThreeCardCard
import app.game.Suit
import com.bumptech.glide.Glide
import com.rd7.xbb_game.R

class PokerCardAdapter(
    var context: Context,
    var cards: List<BlockChainThreeCardCard>
) : RecyclerView.Adapter<PokerCardViewHolder>() {
    fun updateCards(newCardShoeList: List<BlockChainThreeCardCard>) {
        // Set to the row just before the first card whose suit is unknown, so if that card is at
        // 5, row 4 alone is rebound. With no unknown card, or one at 0 or 1, the value is 0 or -1
        // and the whole list is redrawn.
        var changeIndex = 0
        for ((i, card) in newCardShoeList.withIndex()) {
            if (card.poker.suit == Suit.Unknown.value) {
                changeIndex = i -1
                break;
            }


        }
        this.cards = newCardShoeList
        if (changeIndex>0){
            this.notifyItemRangeChanged(changeIndex,1)
        }else{
            this.notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return cards.count()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PokerCardViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.poker_blockcgain_item, parent, false)
        val pokerCardViewHolder = PokerCardViewHolder(view)
        pokerCardViewHolder.indexView = view.findViewById(R.id.card_index)
        pokerCardViewHolder.frontView = view.findViewById(R.id.card_front)
        pokerCardViewHolder.bindInfoButton(view.findViewById(R.id.card_infoBtn))
        pokerCardViewHolder.backView = view.findViewById(R.id.card_back)
        pokerCardViewHolder.discardView = view.findViewById(R.id.discardBlack)


        return pokerCardViewHolder
    }

    override fun onBindViewHolder(holder: PokerCardViewHolder, position: Int) {
        bindHolder(holder, cards[position], position)
    }

    override fun onViewRecycled(holder: PokerCardViewHolder) {
        super.onViewRecycled(holder)

        holder.frontView!!.setImageResource(0)
    }

    fun bindHolder(viewHolder: PokerCardViewHolder, card: BlockChainThreeCardCard, position: Int) {
        val index = card.index + 1
        val poker = card.poker

        viewHolder.itemView.isClickable = true

        // A known suit must also be non-null and not the text "null". In that case the face image
        // is resolved by drawableName and the index comes from the card. Otherwise the face is
        // cleared, the back is shown, and the index comes from the adapter position.
        if (poker.suit != Suit.Unknown.value && poker.suit != null && poker.suit != "null") {

            val imgRes = context.getResources().getIdentifier(poker.drawableName, "drawable", context.getPackageName())

            val requestManager = Glide.with(context).load(imgRes)

            requestManager.into(viewHolder.frontView!!)

            viewHolder.backView!!.setVisibility(View.INVISIBLE);
            viewHolder.discardView!!.setVisibility(View.INVISIBLE);

            viewHolder.indexView!!.text = padIndex(index.toString())
        } else {
            viewHolder.frontView!!.setImageResource(0)
            viewHolder.backView!!.setVisibility(View.VISIBLE);
            viewHolder.discardView!!.setVisibility(View.INVISIBLE);

            viewHolder.indexView!!.text = padIndex((position + 1).toString())
        }

    }

    /**
     * Pads one-digit numbers only, so "7" becomes "07".
     */
    fun padIndex(index: String): String {
        return if (index.length == 1) "0$index" else index
    }

}

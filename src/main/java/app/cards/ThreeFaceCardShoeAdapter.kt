/*
 * A RecyclerView adapter for a card shoe. Each item shows either a face-up card image with a
 * two-digit number or a card back when the suit is unknown. updateCardShoes replaces the list and
 * chooses between a full refresh and a one-item refresh. onCreateViewHolder looks the child views
 * up once and stores them on the holder, which bindCard then fills.
 */
package app.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.rd7.xbb_game.R
import app.game.BlockChainThreeFaceCard
import app.game.Suit

class ThreeFaceCardShoeAdapter(private val context: Context, private var cardShoeList: List<BlockChainThreeFaceCard>) :
    RecyclerView.Adapter<ThreeFaceCardViewHolder>() {
    fun updateCardShoes(newCardShoeList: List<BlockChainThreeFaceCard>) {
        // Example: the first unknown card at index 5 gives 4, so only item 4 is refreshed. With no
        // unknown card the value stays 0, and an unknown card at index 0 or 1 gives -1 or 0; each
        // of these causes a full refresh.
        var insertedIndex = 0
        for (index in 0 until newCardShoeList.size) {
            if (newCardShoeList[index].poker.suit == Suit.Unknown.value) {
                insertedIndex = index - 1
                break
            }
        }

        // The list is replaced before the notify calls, so the rebinding they trigger reads the
        // new data.
        cardShoeList = newCardShoeList
        when {
            insertedIndex <= 0 -> {
                notifyDataSetChanged()
            }
            else -> {
                notifyItemRangeChanged(insertedIndex, 1)
            }
        }
    }

    override fun getItemCount(): Int {
        return cardShoeList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThreeFaceCardViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.poker_blockcgain_item, parent, false)
        val viewHolder = ThreeFaceCardViewHolder(view)
        viewHolder.indexText = view.findViewById(R.id.card_index)
        viewHolder.frontImage = view.findViewById(R.id.card_front)
        viewHolder.setInfoButton(view.findViewById(R.id.card_infoBtn))
        viewHolder.backImage = view.findViewById(R.id.card_back)
        viewHolder.discardImage = view.findViewById(R.id.discardBlack)

        return viewHolder
    }

    override fun onViewRecycled(holder: ThreeFaceCardViewHolder) {
        super.onViewRecycled(holder)
        // The recycled holder's front image is cleared so it does not show its previous card when
        // reused.
        holder.frontImage!!.setImageResource(0)
    }

    override fun onBindViewHolder(holder: ThreeFaceCardViewHolder, position: Int) {
        bindCard(holder, cardShoeList[position], position)
    }

    /**
     * "7" becomes "07", while "12", longer strings and an empty string come back unchanged.
     */
    fun padNumber(s1: String): String {
        if (s1.length == 1) {
            return "0$s1"
        }
        return s1
    }


    fun bindCard(holder: ThreeFaceCardViewHolder, poker: BlockChainThreeFaceCard, position: Int) {
        // Face-up cards are numbered from the card's own index, and face-down cards from the
        // adapter position.
        val number = poker.index + 1
        val card = poker.poker
        holder.itemView.isClickable = true
        // A card is treated as face-down when its suit is the Unknown value, null, or the literal
        // text "null".
        if (card.suit == Suit.Unknown.value || card.suit == null || card.suit == "null") {
            // Any pending Glide load is cancelled so it cannot later fill this holder's image over
            // the card back.
            Glide.with(context).clear(holder.frontImage!!)
            holder.frontImage!!.setImageResource(0)
            holder.backImage!!.visibility = View.VISIBLE
            holder.discardImage!!.visibility = View.INVISIBLE
            holder.indexText!!.text = padNumber((position + 1).toString())
        } else {

            val imageName = card.miniDrawableName
            // The drawable is looked up by name at runtime. getIdentifier returns 0 when no such
            // resource exists.
            val resId =
                context.resources.getIdentifier(imageName, "drawable", context.packageName)

            Glide.with(context).load(resId).into(holder.frontImage!!)
            holder.backImage!!.visibility = View.INVISIBLE
            holder.discardImage!!.visibility = View.INVISIBLE
            holder.indexText!!.text = padNumber(number.toString())
        }
    }
}

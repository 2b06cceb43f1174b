/*
 * Shows a list of history entries in a RecyclerView, where each row has a three-digit number, an
 * info button and four piece images. updateCardShoeList swaps the list reference and rebinds every
 * row. onCreateViewHolder finds the views once and stores them on the holder. bindPieceItem first
 * resets the four pieces to the unknown image and then, if the entry has a count, shows that many
 * pieces in white.
 */
package app.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.roadmap.model.HistoryEntry
import com.rd7.xbb_game.R

class PieceAdapter(var context: Context, private var cardShoeList: ArrayList<HistoryEntry>) : RecyclerView.Adapter<PieceViewHolder>() {

    fun updateCardShoeList(newCardShoeList: ArrayList<HistoryEntry>) {
        cardShoeList = newCardShoeList
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return cardShoeList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PieceViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.bc_fantan_piece_item, parent, false)
        val holder = PieceViewHolder(itemView)

        holder.index = itemView.findViewById(R.id.index)

        holder.infoBtn = itemView.findViewById(R.id.infoBtn)


        holder.piece0 = itemView.findViewById(R.id.piece0)
        holder.piece1 = itemView.findViewById(R.id.piece1)
        holder.piece2 = itemView.findViewById(R.id.piece2)
        holder.piece3 = itemView.findViewById(R.id.piece3)


        // The background is set once per created row rather than on every bind.
        holder.itemView.background = context.getDrawable(R.drawable.bc_roulette_poker_item_bg_shape)
        return holder
    }

    override fun onViewRecycled(holder: PieceViewHolder) {
        super.onViewRecycled(holder)

        // The reused row starts blank, with unknown pieces, until it is bound again.
        holder.index.text = ""

        holder.piece0.setImageResource( R.drawable.fan_pic_dealingunknowndice_game)
        holder.piece1.setImageResource( R.drawable.fan_pic_dealingunknowndice_game)
        holder.piece2.setImageResource( R.drawable.fan_pic_dealingunknowndice_game)
        holder.piece3.setImageResource( R.drawable.fan_pic_dealingunknowndice_game)



    }

    override fun onBindViewHolder(holder: PieceViewHolder, position: Int) {
        val cardShoe = cardShoeList[position]
        bindPieceItem(holder, cardShoe)
    }

    fun bindPieceItem(holder: PieceViewHolder, cardShoe: HistoryEntry) {
        // The zero-based model index is shown one-based: index 9 becomes 10 and is shown as "010".
        // A null index throws a NullPointerException.
        val index = cardShoe.index!! + 1

        holder.infoBtn.visibility = View.VISIBLE
        holder.index.visibility = View.VISIBLE
        holder.index.text = padNumber(index.toString())


        // All four pieces are reset to the unknown image and made visible. This is what remains on
        // screen when count is null.
        holder.piece0.setImageResource( R.drawable.fan_pic_dealingunknowndice_game)
        holder.piece1.setImageResource( R.drawable.fan_pic_dealingunknowndice_game)
        holder.piece2.setImageResource( R.drawable.fan_pic_dealingunknowndice_game)
        holder.piece3.setImageResource( R.drawable.fan_pic_dealingunknowndice_game)
        holder.piece0.visibility=View.VISIBLE
        holder.piece1.visibility=View.VISIBLE
        holder.piece2.visibility=View.VISIBLE
        holder.piece3.visibility=View.VISIBLE



        // With a count, all four pieces are hidden and then the first pieceCount are shown in
        // white. A count of 2 shows piece0 and piece1, and a count of 0 leaves all four hidden.
        // The holder holds only piece0 through piece3.
        cardShoe.count?.let { pieceCount ->
            holder.piece0.visibility=View.GONE
            holder.piece1.visibility=View.GONE
            holder.piece2.visibility=View.GONE
            holder.piece3.visibility=View.GONE

            // Show one white piece per counted piece (piece0, piece1, ...)
            for (i in 0 until pieceCount) {
                // The view ID is found by the name "piece" followed by i, which lets the loop
                // reach piece0, piece1 and so on.
                val identifier=context.resources.getIdentifier(
                    "piece$i",
                    "id",
                    context.packageName
                )

                val piece = holder.itemView.findViewById<ImageView>(identifier)

                piece.visibility=View.VISIBLE

                holder.itemView.findViewById<ImageView>(identifier).setImageResource(R.drawable.fan_pic_dealingwhite_game)

            }

        }
    }



    /**
     * Pads the text to three characters: "5" gives "005" and "12" gives "012".
     */
    fun padNumber(input: String): String {
        return when (input.length) {
            2 -> "0$input" // 如果長度為2，前面補一個0
            1 -> "00$input" // 如果長度為1，前面補兩個0
            else -> input // 如果長度為3或更大，保持原字串不變
        }
    }




}

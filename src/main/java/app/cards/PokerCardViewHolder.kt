/*
 * Holds the nullable views of one card row, which are filled in
 * PokerCardAdapter.onCreateViewHolder and later read with !!.
 */
package app.cards

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class PokerCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var indexView: TextView? = null
    var frontView: ImageView? = null
    var backView: ImageView? = null
    var discardView: ImageView? = null

    // The info button gets no action.
    fun bindInfoButton(it: ImageView?) {
    }
}

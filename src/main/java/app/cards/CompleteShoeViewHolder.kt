/*
 * Holds the card views and dice views of one CompleteShoeAdapter row. onCreateViewHolder fills
 * every field, and bindCard shows one group and hides the other.
 */
package app.cards

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class CompleteShoeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var backImage: ImageView? = null
    var frontImage: ImageView? = null
    var showIndex: TextView? = null
    var cardIndex: TextView? = null
    var infoBtn: ImageView? = null

    var dice1: ImageView? = null
    var dice2: ImageView? = null
    var diceIndex: TextView? = null
    var diceInfoBtn: ImageView? = null
}

/*
 * Holds one shoe row's card back, card face, index text and two overlay images for
 * CompleteShoeViewAdapter, which assigns them once and toggles them on each bind.
 */
package app.cards

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Filled by CompleteShoeViewAdapter.onCreateViewHolder; every field is null before that.
 */
class CardShoeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var backImage: ImageView? = null
    var frontImage: ImageView? = null
    var cardIndex: TextView? = null
    var discardBlack: ImageView? = null
    var cardOverlay: ImageView? = null
}

/*
 * Keeps references to one shoe item's child views, which the adapter sets after inflation so
 * binding needs no repeated lookups. Each field stays null until it is assigned.
 */
package app.cards

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class ThreeFaceCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var indexText: TextView? = null
    var frontImage: ImageView? = null
    var backImage: ImageView? = null
    var discardImage: ImageView? = null

    // The info button view is not kept.
    fun setInfoButton(imageView: ImageView?) {
    }
}

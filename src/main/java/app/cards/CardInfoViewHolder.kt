/*
 * Holds nullable references to a row's title, subtext, icon and action button; every field starts
 * null and nothing in the class assigns it.
 */
package app.cards

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class CardInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var titleText: TextView? = null
    var subText: TextView? = null
    var iconImage: ImageView? = null
    var actionButton: ImageButton? = null
}

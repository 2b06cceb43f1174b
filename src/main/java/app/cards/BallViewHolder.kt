/*
 * Holds lateinit references to a row's index text, four disc images and an info button; each must
 * be assigned before it is read.
 */
package app.cards

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class BallViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {
    lateinit var indexText: TextView
    lateinit var disc0: ImageView
    lateinit var disc1: ImageView
    lateinit var disc2: ImageView
    lateinit var disc3: ImageView
    lateinit var infoButton: ImageButton

}

/*
 * Holds the views of one dice row: a number label, three dice images and an info button. Reading
 * any of them before it is assigned throws UninitializedPropertyAccessException.
 */
package app.cards

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

class ThaiFishprawncrabDiceViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView)  {
    lateinit var indexView: TextView
    lateinit var dice1View: ImageView
    lateinit var dice2View: ImageView
    lateinit var dice3View: ImageView
    lateinit var infoButton: ImageButton
}

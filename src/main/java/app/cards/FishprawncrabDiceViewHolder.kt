/*
 * Holds the views of one dice-history row for the adapter.
 */
package app.cards

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class FishprawncrabDiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Each lateinit view is assigned in onCreateViewHolder, and reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var indexView: TextView
    lateinit var infoButton: ImageButton
    lateinit var dice1View: ImageView
    lateinit var dice2View: ImageView
    lateinit var dice3View: ImageView
}

/*
 * Holds one dice row's views; all five lateinit fields are assigned in
 * DiceHistoryAdapter.onCreateViewHolder, and reading one before then throws.
 */
package app.cards

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class DiceHistoryViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var index: TextView
    lateinit var infoBtn: ImageButton
    lateinit var dice1 : ImageView
    lateinit var dice2 : ImageView
    lateinit var dice3 : ImageView
}

/*
 * Holds the views of one piece row. PieceAdapter.onCreateViewHolder assigns every field, and
 * reading one before that throws UninitializedPropertyAccessException.
 */
package app.cards

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class PieceViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {




            lateinit var index: TextView

            lateinit var piece0: ImageView
            lateinit var piece1: ImageView
            lateinit var piece2: ImageView
            lateinit var piece3: ImageView

            lateinit var infoBtn: ImageButton





}

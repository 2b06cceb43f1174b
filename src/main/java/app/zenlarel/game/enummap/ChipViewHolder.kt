/*
 * RecyclerView holder with four lateinit view fields; each must be assigned before it is read, or
 * Kotlin throws UninitializedPropertyAccessException.
 */
package app.zenlarel.game.enummap

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class ChipViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var chipText: TextView
    lateinit var chipButton: ImageButton
    lateinit var okImage: ImageView
    lateinit var addImage: ImageView


}

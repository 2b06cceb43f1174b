/*
 * Holds one RecyclerView row's banker and three player point TextViews, looked up once when the
 * holder is built so that binding code can set them without repeating findViewById.
 */
package app.roadmap2

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rd7.xbb_game.R

class PointViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val bankerPoint: TextView
    val player1Point: TextView
    val player2Point: TextView
    val player3Point: TextView

    init {
        bankerPoint = itemView.findViewById(R.id.bankerPoint)
        player1Point = itemView.findViewById(R.id.player1Point)
        player2Point = itemView.findViewById(R.id.player2Point)
        player3Point = itemView.findViewById(R.id.player3Point)
    }
}

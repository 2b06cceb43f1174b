package app.cards

import android.view.View
import android.widget.ImageView
import android.widget.TextView

class BullCardViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView)  {
    /**
     * Assigned in BullCardShoeAdapter.onCreateViewHolder. The adapter reads them with !!, so they must
     * be set before binding.
     */
    var frontView: ImageView? = null
    var backView: ImageView? = null
    var indexText: TextView? = null
    var discardView: ImageView? = null

    // The info button is not used by this holder
    fun setInfoButton(infoButton: ImageView?) {
    }
}

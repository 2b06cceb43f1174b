package app.animation

import androidx.recyclerview.widget.RecyclerView

/**
 * Hands a view holder's taps to an action with the holder's adapter position (NO_POSITION while
 * the row is being laid out or removed) and its view type.
 */
object ClickBinder {
    fun <T : RecyclerView.ViewHolder> onItemClick(holder: T, action: (position: Int, type: Int) -> Unit): T {
        holder.itemView.setOnClickListener { action(holder.adapterPosition, holder.itemViewType) }
        return holder
    }

    fun <T : RecyclerView.ViewHolder> bind(holder: T, action: (position: Int, type: Int) -> Unit): T = onItemClick(holder, action)
}

/** The holder's taps, as ClickBinder.onItemClick hands them on. */
fun <T : RecyclerView.ViewHolder> T.bind(action: (position: Int, type: Int) -> Unit): T = ClickBinder.onItemClick(this, action)

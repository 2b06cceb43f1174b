package app.gamemap

import android.view.View

// Disallow long click events
object LongClickConsumer : View.OnLongClickListener {
    /**
     * Returning true marks the long press as consumed, so no click follows it.
     */
    override fun onLongClick(v: View): Boolean {
        return true
    }
}

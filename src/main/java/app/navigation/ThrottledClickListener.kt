package app.navigation

import android.os.SystemClock
import android.view.View

/**
 * A click listener that passes on at most one click per clickUnit milliseconds; clicks in
 * between are dropped.
 */
class ThrottledClickListener(
    private val clickUnit: Int = 1000,
    private val onSafeClick: (View) -> Unit
) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < clickUnit) return
        lastClickTime = now
        onSafeClick(v)
    }
}

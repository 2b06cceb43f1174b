package animation

import android.view.View

/**
 * Shows the view, or hides it while it keeps its layout space (INVISIBLE), as the live module's
 * app.animation setViewVisible does; this also serves callers that pass the view as the first
 * argument.
 */
fun View.setViewVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

@JvmName("setViewVisibleOf")
fun setViewVisible(view: View, visible: Boolean) = view.setViewVisible(visible)

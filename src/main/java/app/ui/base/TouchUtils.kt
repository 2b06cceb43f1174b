package app.ui.base

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View

/**
 * Check if touch points are within the region
 * @param ev MotionEvent
 */
fun View.isTouchInView(ev: MotionEvent): Boolean {
    // getHitRect uses parent coordinates, so ev must be relative to this view's parent.
    val viewRect = Rect()
    this.getHitRect(viewRect)
    return viewRect.contains(ev.x.toInt(), ev.y.toInt())
}

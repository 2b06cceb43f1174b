/*
 * Detaches the layout from its parent; does nothing if that parent is absent or not a ViewGroup.
 */
package app.util

import android.view.ViewGroup
import android.widget.FrameLayout

fun FrameLayout.removeFromParent() {
    val parent = this.parent as? ViewGroup
    parent?.removeView(this)
}

package brinevo.mvvm.game.quickTableChange

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical list manager of the quick table change strips: a smooth scroll brings the chosen row
 * to the middle of the list; the finger's rows are counted from the first row shown.
 */
class CenterLayoutManager(context: Context) : LinearLayoutManager(context, VERTICAL, false) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = CenterSmoothScroller(recyclerView.context)
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    /** The first row shown, from which the finger's place counts the rows (65 dp each); -1 when empty. */
    fun findCenterItemPosition(): Int = findFirstVisibleItemPosition()

    /** How far the first visible row is scrolled out at the top (0 or negative, in pixels). */
    fun scrollOffset(): Int = getChildAt(0)?.let { getDecoratedTop(it) } ?: 0

    fun firstVisiblePosition(): Int = findFirstVisibleItemPosition()

    private class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
            (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float = 100f / displayMetrics.densityDpi
    }
}

package brinevo.mvvm.game.quickTableChange

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.animation.Dimens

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

    /** Whether this manages the list that holding Tables opens (not a strip). */
    private var counted = false
    private val statusBar = context.resources.run { getDimensionPixelSize(getIdentifier("status_bar_height", "dimen", "android")) }
    private val row get() = Dimens.dp(65)
    private fun fits() = height.toFloat() / row > itemCount

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        counted = view is QuickTableChangeRV
    }

    /**
     * The list fills the table's view, and its rows stand where TableTouchListener picks them in the frame the side
     * menus hand it (the view's height; y from the status bar's height below the view's top, in 65 dp rows rounded):
     * a list that fits has its row (n + 1) / 2 centred half way down; a longer one counts from half a row above the
     * status bar's line, in as many whole rows as the view holds, so a scroll keeps the rows in step.
     */
    override fun getPaddingTop(): Int = if (!counted) super.getPaddingTop() else
        statusBar - row / 2 + if (fits()) height / 2 - (itemCount + 1) / 2 * row else 0

    override fun getPaddingBottom(): Int = if (!counted) super.getPaddingBottom() else
        height - paddingTop - row * if (fits()) itemCount else (height - paddingTop + row / 2) / row

    /** How far the first visible row is scrolled out at the top (0 or negative, in pixels). */
    fun scrollOffset(): Int = getChildAt(0)?.let { getDecoratedTop(it) } ?: 0

    fun firstVisiblePosition(): Int = findFirstVisibleItemPosition()

    private class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
            (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float = 100f / displayMetrics.densityDpi
    }
}

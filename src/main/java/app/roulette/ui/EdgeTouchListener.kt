/*
 * Maps a touch on a view to one of nine positions (four corners, four edges or the middle) and
 * drives highlight and commit callbacks for it. edgeAt measures the touch's distance to each side
 * in dp and flags a side when that distance is within a quarter of the span. onTouch keeps the
 * highlight on the current position while the finger stays within the view bounds widened by a
 * slop. It commits on up unless the last move was outside.
 */
package app.roulette.ui

import android.view.MotionEvent
import android.view.View
import app.animation.Dimens
import app.roadmap.core.TableStateHolder

abstract class EdgeTouchListener : View.OnTouchListener {
    private var dragging: Boolean = false
    /**
     * Twenty dp converted to pixels, so moves up to this far outside the view still count as
     * inside.
     */
    private var horizontalSlop = Dimens.dpToPx(20)
    private var verticalSlop = Dimens.dpToPx(20)

    fun edgeAt(view: View, event: MotionEvent): BetPosition {
        val width = Dimens.pxToDp(view.width)
        val height = Dimens.pxToDp(view.height)
        val top = isNearEdge(height, Dimens.pxToDp(event.y.toInt() - 0))
        val bottom = isNearEdge(height, height - Dimens.pxToDp(event.y.toInt()))
        val left = isNearEdge(width, Dimens.pxToDp(event.x.toInt() - 0))
        val right = isNearEdge(width, width - Dimens.pxToDp(event.x.toInt()))

        // Corners are tested first, so a touch 10dp from the top and left of a 200dp square gives
        // TOP_LEFT, not TOP.
        return if (top && left) BetPosition.TOP_LEFT
        else if (top && right) BetPosition.TOP_RIGHT
        else if (bottom && right) BetPosition.BOTTOM_RIGHT
        else if (bottom && left) BetPosition.BOTTOM_LEFT
        else if (top) BetPosition.TOP
        else if (right) BetPosition.RIGHT
        else if (bottom) BetPosition.BOTTOM
        else if (left) BetPosition.LEFT
        else BetPosition.MIDDLE
    }

    abstract fun onEdgeHighlight(view: View, position: BetPosition, on: Boolean)
    abstract fun onEdgeChanged(view: View, position: BetPosition)

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                onEdgeHighlight(view!!, edgeAt(view, event), true)
                TableStateHolder.instance.hintsOn.onNext(false)
            }
            MotionEvent.ACTION_MOVE -> {
                dragging = if (event.x < view!!.width + horizontalSlop && event.y < view.height + verticalSlop &&
                    event.x >= 0 - horizontalSlop && event.y >= 0 - verticalSlop){
                    // Both calls pass the current position, so the highlight is switched off and
                    // straight back on where the finger now is.
                    onEdgeHighlight(view, edgeAt(view, event),false)
                    onEdgeHighlight(view, edgeAt(view, event),true)
                    false
                } else {
                    onEdgeHighlight(view, edgeAt(view, event),false)
                    true
                }
            }
            MotionEvent.ACTION_UP -> {
                if (!dragging) {
                    onEdgeChanged(view!!, edgeAt(view, event))
                    onEdgeHighlight(view, edgeAt(view, event), false)
                }
                TableStateHolder.instance.hintsOn.onNext(true)
                dragging = false
            }
        }
        return true
    }

    // True when the distance lies within the outer quarter of the span
    fun isNearEdge(total: Int, distance: Int): Boolean {
        // The threshold is a Double: with total 10 it is 2.5, so distance 2 qualifies and 3 does
        // not.
        return distance <= total * 0.25
    }
}

/*
 * Turns touches on a view into a highlight and a single commit for that view. Down highlights it
 * and hides hints, and moves keep the highlight only while the finger stays inside. Up commits
 * through onQuadrantChanged unless the last move was outside, then shows hints again.
 */
package app.roulette.ui

import android.view.MotionEvent
import android.view.View
import app.roadmap.core.TableStateHolder

abstract class CornerTouchListener : View.OnTouchListener {
    /**
     * Set by the last move only: true when the finger was outside the view, so coming back inside
     * clears it.
     */
    private var dragging: Boolean = false

    abstract fun onQuadrantHighlight(view: View, on: Boolean)
    abstract fun onQuadrantChanged(view: View)

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                onQuadrantHighlight(view!!, true)
                TableStateHolder.instance.hintsOn.onNext(false)
            }
            MotionEvent.ACTION_MOVE -> {
                dragging = if (event.x < view!!.width && event.y < view.height &&
                    event.x >= 0 && event.y >= 0
                ){
                    onQuadrantHighlight(view, true)
                    false
                } else {
                    onQuadrantHighlight(view, false)
                    true
                }
            }
            MotionEvent.ACTION_UP -> {
                if (!dragging) {
                    onQuadrantChanged(view!!)
                    onQuadrantHighlight(view, false)
                }
                TableStateHolder.instance.hintsOn.onNext(true)
                dragging = false
            }
        }
        // Consumes every event so the view keeps receiving the rest of the gesture.
        return true
    }
}

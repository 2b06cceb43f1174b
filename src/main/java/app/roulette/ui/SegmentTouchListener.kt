/*
 * Treats a view as a half disc standing on its bottom edge and turns touches into segment
 * highlights and a commit. segmentAt puts the origin at the middle of the bottom edge and returns
 * TIERS near that point. Further out it returns one of eight 22.5-degree slices across the upper
 * half, and null beyond the rim or at angles past 180. onTouch remembers the segment under the
 * first touch and counts the gesture as a drag while the finger is over a different one. Up
 * commits the segment under the finger unless dragging, and cancel only clears the highlight.
 */
package app.roulette.ui

import android.view.MotionEvent
import android.view.View
import app.roadmap.core.TableStateHolder
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.sqrt

abstract class SegmentTouchListener : View.OnTouchListener {
    private var selectedSegment: Segment? = null
    private var dragging: Boolean = false

    fun segmentAt(view: View, event: MotionEvent): Segment? {
        // Origin at the middle of the bottom edge with y growing upward, so on a 400-wide view a
        // touch straight above the centre gives angle 90 and, once past radius 100, Bet10.
        val x = event.x - view.width / 2
        val y = view.height - event.y
        val angle = angleOf(x.toDouble(), y.toDouble())
        val radius = sqrt((x.pow(2) + y.pow(2)))

        if (radius > view.width / 2) return null
        if (radius < view.width / 4) return Segment.TIERS

        if (angle >= 0 && angle <= 22.5) return Segment.Bet16
        if (angle > 22.5 && angle <= 45) return Segment.Bet24
        if (angle > 45 && angle <= 67.5) return Segment.Bet5
        if (angle > 67.5 && angle <= 90) return Segment.Bet10
        if (angle > 90 && angle <= 112.5) return Segment.Bet23
        if (angle > 112.5 && angle <= 135) return Segment.Bet8
        if (angle > 135 && angle <= 157.5) return Segment.Bet30
        if (angle > 157.5 && angle <= 180) return Segment.Bet11
        return null
    }

    abstract fun onSegmentHighlight(view: View, segment: Segment?, on: Boolean)
    abstract fun onSegmentChanged(view: View, segment: Segment?)

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                onSegmentHighlight(view!!, segmentAt(view, event), true)
                selectedSegment = segmentAt(view, event)
                TableStateHolder.instance.hintsOn.onNext(false)
            }
            MotionEvent.ACTION_MOVE -> {
                dragging = if (segmentAt(view!!, event) == selectedSegment) {
                    onSegmentHighlight(view, segmentAt(view, event), true)
                    false
                } else {
                    // Turns off the segment picked on down rather than the one now under the
                    // finger.
                    onSegmentHighlight(view, selectedSegment, false)
                    true
                }
            }
            MotionEvent.ACTION_UP -> {
                if (!dragging) {
                    onSegmentChanged(view!!, segmentAt(view, event))
                    onSegmentHighlight(view, segmentAt(view, event), false)
                }
                TableStateHolder.instance.hintsOn.onNext(true)
                dragging = false
            }
            MotionEvent.ACTION_CANCEL -> {
                onSegmentHighlight(view!!, selectedSegment, false)
                TableStateHolder.instance.hintsOn.onNext(true)
                dragging = false
            }
        }
        return true
    }

    // Angle of the vector in degrees, normalised to 0..360
    fun angleOf(x: Double, y: Double): Double {
        val angle = atan2(y, x) * 180 / PI
        var total = 360.0
        var correctedAngle = if (angle > total) angle - total else angle
        // A result of -90 from atan2 becomes 270 here.
        correctedAngle = if (correctedAngle < 0) correctedAngle + total else correctedAngle
        return correctedAngle
    }
}

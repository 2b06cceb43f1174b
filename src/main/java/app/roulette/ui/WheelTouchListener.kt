/*
 * Treats a view as a half disc hanging from the middle of its top edge and turns touches into
 * pocket highlights and a commit. pocketAt returns ZERO within a quarter of the width from that
 * point, one of seven equal slices across the lower half further out, and null beyond half the
 * width. onTouch remembers the pocket under the first touch and treats a move onto another pocket,
 * or above the view, as a drag. On up it commits the pocket under the finger unless dragging.
 */
package app.roulette.ui

import android.view.MotionEvent
import android.view.View
import app.roadmap.core.TableStateHolder
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.sqrt

abstract class WheelTouchListener : View.OnTouchListener {
    private var selectedPocket: Pocket? = null
    private var dragging: Boolean = false

    fun pocketAt(view: View, event: MotionEvent): Pocket? {
        // Seven equal slices spread over 180 degrees
        val delta = 25.71
        val outerRadius = view.width / 2
        val innerRadius = view.width / 4
        val x = event.x - view.width / 2
        // y is taken straight from the event, which grows downward, so angles from 0 to 180 cover
        // the area below the top edge, running from the right side at 0 to the left side at 180.
        val y = event.y
        val angle = angleOf(x.toDouble(), y.toDouble())
        val radius = sqrt((x.pow(2) + y.pow(2)))

        if (radius > outerRadius) return null

        if (radius < innerRadius) return Pocket.ZERO

        // Seven times 25.71 is 179.97, so an angle between that and 180 falls through to null.
        if (angle >= 0 && angle <= delta) return Pocket.Bet12
        if (angle > delta && angle <= 2 * delta) return Pocket.Bet35
        if (angle > 2 * delta && angle <= 3 * delta) return Pocket.Bet3
        if (angle > 3 * delta && angle <= 4 * delta) return Pocket.Bet26
        if (angle > 4 * delta && angle <= 5 * delta) return Pocket.Bet0
        if (angle > 5 * delta && angle <= 6 * delta) return Pocket.Bet32
        if (angle > 6 * delta && angle <= 7 * delta) return Pocket.Bet15
        return null
    }

    abstract fun onPocketHighlight(view: View, pocket: Pocket?, on: Boolean)
    abstract fun onPocketChanged(view: View, pocket: Pocket?)

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                onPocketHighlight(view!!, pocketAt(view, event), true)
                selectedPocket = pocketAt(view, event)
                TableStateHolder.instance.hintsOn.onNext(false)
            }
            MotionEvent.ACTION_MOVE -> {
                dragging = if (pocketAt(view!!, event) == selectedPocket && !(event.y < 0)) {
                    onPocketHighlight(view, pocketAt(view, event), true)
                    false
                } else {
                    onPocketHighlight(view, pocketAt(view, event), false)
                    true
                }
            }
            MotionEvent.ACTION_UP -> {
                if (!dragging) {
                    onPocketChanged(view!!, pocketAt(view, event))
                    onPocketHighlight(view, pocketAt(view, event), false)
                }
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
        correctedAngle = if (correctedAngle < 0) correctedAngle + total else correctedAngle
        return correctedAngle
    }
}

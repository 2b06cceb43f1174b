/*
 * Splits a view along its diagonal from bottom-left to top-right and turns touches into zone
 * highlights and a commit. zoneAt measures the touch's angle from the bottom-left corner and
 * compares it with the diagonal's angle. onTouch treats leaving the zone touched first as a drag,
 * which blocks the commit on up.
 */
package app.roulette.ui

import android.view.MotionEvent
import android.view.View
import app.roadmap.core.TableStateHolder
import kotlin.math.PI
import kotlin.math.atan2

abstract class ZoneTouchListener : View.OnTouchListener {
    private var selectedZone: BetZone? = null
    private var dragging: Boolean = false

    fun zoneAt(view: View, event: MotionEvent): BetZone? {
        val width = view.width
        val height = view.height
        // With the origin at the bottom-left corner, touches left of or below the view give angles
        // past 90, so zoneAt returns null for them.
        val vecAngle = angleOf(event.x.toDouble(), (height - event.y).toDouble())
        val diagonalAngle = angleOf(width.toDouble(), height.toDouble())
        // On a 300 by 100 view the diagonal is about 18.4 degrees: a touch at (150, 90) gives
        // about 3.8 degrees and ORPHELINS, and one at (50, 10) gives about 61 and TIERS.
        if (vecAngle >= 0 && vecAngle <= diagonalAngle) return BetZone.ORPHELINS
        if (vecAngle > diagonalAngle && vecAngle <= 90) return BetZone.TIERS
        return null
    }

    abstract fun onZoneHighlight(view: View, zone: BetZone?, on: Boolean)
    abstract fun onZoneChanged(view: View, zone: BetZone?)

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                onZoneHighlight(view!!, zoneAt(view, event), true)
                selectedZone = zoneAt(view, event)
                TableStateHolder.instance.hintsOn.onNext(false)
            }
            MotionEvent.ACTION_MOVE -> {
                dragging = if (zoneAt(view!!, event) == selectedZone) {
                    onZoneHighlight(view, zoneAt(view, event), true)
                    false
                } else {
                    onZoneHighlight(view, zoneAt(view, event), false)
                    true
                }
            }
            MotionEvent.ACTION_UP -> {
                if (!dragging) {
                    onZoneChanged(view!!, zoneAt(view, event))
                    onZoneHighlight(view, zoneAt(view, event), false)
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

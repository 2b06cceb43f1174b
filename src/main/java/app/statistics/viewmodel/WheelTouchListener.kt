/*
 * Maps a touch on a circular view to one of 37 angular slots and reports each one to the subclass
 * through onSlotTouched. onTouch handles down, move and up. Each of these uses slotAt, which gets
 * the touch angle from angleOf. lastSlot holds the second value of the last reported slot, so
 * moves within one slot aren't reported again. Down and up set TableStateHolder's errorShown to
 * true and to false.
 */
package app.statistics.viewmodel

import android.view.MotionEvent
import android.view.View
import app.roadmap.core.TableStateHolder
import kotlin.math.atan2

abstract class WheelTouchListener : View.OnTouchListener {
    val slotCount = 37
    /**
     * About 9.73 degrees per slot.
     */
    var sliceAngle = 360.0 / slotCount
    /**
     * -1 means no slot has been recorded yet.
     */
    var lastSlot = -1

    abstract fun onSlotTouched(view: View, slot: Pair<Int, Int>, event: MotionEvent)

    /**
     * The width sets the center on both axes, so the wheel is taken to be square. Because screen y
     * grows downward, angles run clockwise from the positive x axis. Adding half a slice centers
     * each slot on its direction. For a touch straight right of center, 0 + 4.86 falls in the
     * first band and gives Pair(9, 17). Straight below gives 94.86, between 9 and 10 slices, which
     * gives Pair(18, 23).
     */
    fun slotAt(view: View, event: MotionEvent): Pair<Int, Int> {
        val centerX = view.width / 2
        val centerY = centerX

        // Angle of the touch point, shifted by half a slice
        val angle = angleOf((event.x - centerX).toDouble(), (event.y - centerY).toDouble()) + sliceAngle / 2

        return when {
            angle <= sliceAngle -> Pair(9, 17)
            angle > 1 * sliceAngle && angle <= 2 * sliceAngle -> Pair(10, 34)
            angle > 2 * sliceAngle && angle <= 3 * sliceAngle -> Pair(11, 6)
            angle > 3 * sliceAngle && angle <= 4 * sliceAngle -> Pair(12, 27)
            angle > 4 * sliceAngle && angle <= 5 * sliceAngle -> Pair(13, 13)
            angle > 5 * sliceAngle && angle <= 6 * sliceAngle -> Pair(14, 36)
            angle > 6 * sliceAngle && angle <= 7 * sliceAngle -> Pair(15, 11)
            angle > 7 * sliceAngle && angle <= 8 * sliceAngle -> Pair(16, 30)
            angle > 8 * sliceAngle && angle <= 9 * sliceAngle -> Pair(17, 8)
            angle > 9 * sliceAngle && angle <= 10 * sliceAngle -> Pair(18, 23)
            angle > 10 * sliceAngle && angle <= 11 * sliceAngle -> Pair(19, 10)
            angle > 11 * sliceAngle && angle <= 12 * sliceAngle -> Pair(20, 5)
            angle > 12 * sliceAngle && angle <= 13 * sliceAngle -> Pair(21, 24)
            angle > 13 * sliceAngle && angle <= 14 * sliceAngle -> Pair(22, 16)
            angle > 14 * sliceAngle && angle <= 15 * sliceAngle -> Pair(23, 33)
            angle > 15 * sliceAngle && angle <= 16 * sliceAngle -> Pair(24, 1)
            angle > 16 * sliceAngle && angle <= 17 * sliceAngle -> Pair(25, 20)
            angle > 17 * sliceAngle && angle <= 18 * sliceAngle -> Pair(26, 14)
            angle > 18 * sliceAngle && angle <= 19 * sliceAngle -> Pair(27, 31)
            angle > 19 * sliceAngle && angle <= 20 * sliceAngle -> Pair(28, 9)
            angle > 20 * sliceAngle && angle <= 21 * sliceAngle -> Pair(29, 22)
            angle > 21 * sliceAngle && angle <= 22 * sliceAngle -> Pair(30, 18)
            angle > 22 * sliceAngle && angle <= 23 * sliceAngle -> Pair(31, 29)
            angle > 23 * sliceAngle && angle <= 24 * sliceAngle -> Pair(32, 7)
            angle > 24 * sliceAngle && angle <= 25 * sliceAngle -> Pair(33, 28)
            angle > 25 * sliceAngle && angle <= 26 * sliceAngle -> Pair(34, 12)
            angle > 26 * sliceAngle && angle <= 27 * sliceAngle -> Pair(35, 35)
            angle > 27 * sliceAngle && angle <= 28 * sliceAngle -> Pair(36, 3)
            angle > 28 * sliceAngle && angle <= 29 * sliceAngle -> Pair(0, 26)
            angle > 29 * sliceAngle && angle <= 30 * sliceAngle -> Pair(1, 0)
            angle > 30 * sliceAngle && angle <= 31 * sliceAngle -> Pair(2, 32)
            angle > 31 * sliceAngle && angle <= 32 * sliceAngle -> Pair(3, 15)
            angle > 32 * sliceAngle && angle <= 33 * sliceAngle -> Pair(4, 19)
            angle > 33 * sliceAngle && angle <= 34 * sliceAngle -> Pair(5, 4)
            angle > 34 * sliceAngle && angle <= 35 * sliceAngle -> Pair(6, 21)
            angle > 35 * sliceAngle && angle <= 36 * sliceAngle -> Pair(7, 2)
            angle > 36 * sliceAngle && angle <= 37 * sliceAngle -> Pair(8, 25)
            // The shift can take the angle up to about 364.9, and this band maps it back to the
            // first slot's pair.
            angle > 37 * sliceAngle && angle <= 38 * sliceAngle -> Pair(9, 17)
            else -> Pair(-1, -1)
        }
    }

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        view ?: return false
        // A null event is still consumed.
        event ?: return true

        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                // Only process if the move is over a different slot
                if (lastSlot != slotAt(view, event).second) {
                    lastSlot = slotAt(view, event).second
                    onSlotTouched(view, slotAt(view, event), event)
                }
            }
            MotionEvent.ACTION_DOWN -> {
                TableStateHolder.getInstance().errorShown.onNext(true)
                lastSlot = slotAt(view, event).second
                onSlotTouched(view, slotAt(view, event), event)
            }
            MotionEvent.ACTION_UP -> {
                // Up reports the slot but leaves lastSlot unchanged. Other actions, such as
                // cancel, leave errorShown as it is.
                TableStateHolder.getInstance().errorShown.onNext(false)
                onSlotTouched(view, slotAt(view, event), event)
            }
        }

        // Consuming the down keeps the following move and up events coming to this listener.
        return true
    }

    fun angleOf(x: Double, y: Double): Double {
        // atan2 gives -180..180 degrees, and the negative values are moved into 0..360.
        var angle = (atan2(y, x) * 180) / Math.PI
        if (angle > 360) angle -= 360
        if (angle < 0) angle += 360
        return angle
    }
}

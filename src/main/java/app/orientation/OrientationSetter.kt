package app.orientation

import android.content.pm.ActivityInfo

/**
 * Collects the orientations a screen's OrientationLock allows and gives the one activity
 * orientation that covers them; "v4" ones follow the sensor (both directions of that orientation).
 */
class OrientationSetter {
    private var portrait = false
    private var landscape = false
    private var sensor = false

    fun portrait() { portrait = true }

    fun landscape() { landscape = true }

    fun v4Portrait() { portrait = true; sensor = true }

    fun v4Landscape() { landscape = true; sensor = true }

    fun requestedOrientation(): Int = when {
        portrait && landscape -> ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        portrait -> if (sensor) ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        landscape -> if (sensor) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        else -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}

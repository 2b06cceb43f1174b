/*
 * Four orientation values, used as the options of the OrientationLock annotation.
 */
package app.orientation

enum class Orientation {
    PORTRAIT, LANDSCAPE, V4_PORTRAIT, V4_LANDSCAPE
}

package app.animation

import android.content.res.Resources

/**
 * Conversions between dp and pixels by the screen's density, for views that size or place things
 * in code.
 */
object Dimens {
    private val density: Float get() = Resources.getSystem().displayMetrics.density

    fun dp(value: Int): Int = (value * density + 0.5f).toInt()

    fun dpToPx(value: Int): Int = dp(value)

    fun pxToDp(px: Int): Int = (px / density + 0.5f).toInt()

    fun scaled(value: Int): Float = value * density
}

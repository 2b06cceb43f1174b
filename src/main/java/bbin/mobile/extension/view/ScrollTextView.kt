package bbin.mobile.extension.view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import androidx.appcompat.widget.AppCompatTextView

/**
 * One-line announcement text that scrolls from the right edge until it has left on the left, then
 * starts again. The speed is given as milliseconds per dp of travel.
 */
class ScrollTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var durationPerDp = 10
    private var scrolling = false

    init {
        setSingleLine()
        setHorizontallyScrolling(true)
    }

    fun setDurationPerDp(millis: Int) {
        durationPerDp = millis
    }

    /** Scrolls the text; a text set or a size taken later restarts the scroll over them. */
    fun startScroll() {
        scrolling = true
        clearAnimation()
        val textWidth = paint.measureText(text.toString())
        val distance = width + textWidth
        val scroll = TranslateAnimation(width.toFloat(), -textWidth, 0f, 0f)
        scroll.duration = (distance / resources.displayMetrics.density * durationPerDp).toLong().coerceAtLeast(1L)
        scroll.interpolator = LinearInterpolator()
        scroll.repeatCount = Animation.INFINITE
        startAnimation(scroll)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        if (scrolling) startScroll()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (scrolling) startScroll()
    }
}

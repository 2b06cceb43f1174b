package bbin.mobile.extension.view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.Scroller
import androidx.appcompat.widget.AppCompatTextView

/**
 * One-line announcement text that scrolls from the right edge until it has left on the left, then
 * starts again. The speed is given as milliseconds per dp of travel.
 */
class ScrollTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var durationPerDp = 10
    private var scrolling = false
    private val scroller = Scroller(context, LinearInterpolator())

    init {
        setSingleLine()
        setHorizontallyScrolling(true)
        setScroller(scroller)
    }

    fun setDurationPerDp(millis: Int) {
        durationPerDp = millis
    }

    /** Scrolls the text; a text set or a size taken later restarts the scroll over them. */
    fun startScroll() {
        scrolling = true
        val textWidth = paint.measureText(text.toString())
        val distance = width + textWidth
        // the text scrolls inside the view's box (a text view draws only there), from its right edge
        scroller.startScroll(-width, 0, distance.toInt(), 0, (distance / resources.displayMetrics.density * durationPerDp).toInt().coerceAtLeast(1))
        invalidate()
    }

    override fun computeScroll() {
        if (scrolling && scroller.isFinished) startScroll()
        super.computeScroll()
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

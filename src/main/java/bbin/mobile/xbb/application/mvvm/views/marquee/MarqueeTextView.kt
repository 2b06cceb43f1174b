package bbin.mobile.xbb.application.mvvm.views.marquee

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Scroller
import androidx.appcompat.widget.AppCompatTextView

/**
 * The marquee's text: each new content scrolls once from the right edge until it has left on the
 * left inside the view's box, over the set duration, with the marquee's background shown while it runs.
 */
class MarqueeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var duration = 5000L
    private var backGround: View? = null
    private val scroller = Scroller(context, LinearInterpolator())

    init {
        setSingleLine()
        setHorizontallyScrolling(true)
        setScroller(scroller)
    }

    fun setDuration(millis: Int) {
        duration = millis.toLong()
    }

    fun setBackGround(view: View) {
        backGround = view
    }

    fun setContent(content: CharSequence?) {
        stop()
        text = content
        if (content.isNullOrEmpty()) return
        backGround?.visibility = View.VISIBLE
        // the text scrolls inside the view's box (a text view draws only there), from its right edge
        scroller.startScroll(-width, 0, width + paint.measureText(content.toString()).toInt(), 0, duration.toInt())
        invalidate()
    }

    override fun computeScroll() {
        super.computeScroll()
        if (scroller.isFinished) backGround?.visibility = View.INVISIBLE
    }

    /** A size taken after the content came restarts its scroll over the box. */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (!scroller.isFinished) setContent(text)
    }

    /** Several names (the table's players) scroll past one after another. */
    fun setContent(names: List<String>) = setContent(names.joinToString("    "))

    fun stop() {
        scroller.abortAnimation()
        backGround?.visibility = View.INVISIBLE
    }
}

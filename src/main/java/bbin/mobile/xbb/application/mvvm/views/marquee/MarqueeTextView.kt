package bbin.mobile.xbb.application.mvvm.views.marquee

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import androidx.appcompat.widget.AppCompatTextView

/**
 * The marquee's text: each new content scrolls once from the right edge until it has left on the
 * left, over the set duration, with the marquee's background shown while it runs.
 */
class MarqueeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var duration = 5000L
    private var backGround: View? = null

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
        val parentWidth = (parent as? View)?.width ?: width
        val scroll = TranslateAnimation(parentWidth.toFloat(), -paint.measureText(content.toString()), 0f, 0f)
        scroll.duration = duration
        scroll.interpolator = LinearInterpolator()
        scroll.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                backGround?.visibility = View.INVISIBLE
            }
        })
        startAnimation(scroll)
    }

    /** Several names (the table's players) scroll past one after another. */
    fun setContent(names: List<String>) = setContent(names.joinToString("    "))

    fun stop() {
        clearAnimation()
        backGround?.visibility = View.INVISIBLE
    }
}

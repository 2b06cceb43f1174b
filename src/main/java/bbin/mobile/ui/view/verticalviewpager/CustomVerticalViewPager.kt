package bbin.mobile.ui.view.verticalviewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager

/** A ViewPager that pages up and down: pages are moved vertically and touches are turned on their side. */
class CustomVerticalViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    init {
        overScrollMode = View.OVER_SCROLL_NEVER
        setPageTransformer(true) { page, position ->
            page.translationX = page.width * -position
            page.translationY = page.height * position
        }
    }

    private fun swapXY(ev: MotionEvent): MotionEvent {
        ev.setLocation(ev.y / height * width, ev.x / width * height)
        return ev
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val intercepted = super.onInterceptTouchEvent(swapXY(ev))
        swapXY(ev)
        return intercepted
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean = super.onTouchEvent(swapXY(ev))

    /**
     * A drag (turned on its side: [dx] is the finger's move down) over a page's list that can still scroll that way
     * scrolls the list; the pager turns the page at the list's end.
     */
    override fun canScroll(v: View, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean =
        v === this && scrollsAt(this, y.toFloat() / height * width, x.toFloat() / width * height, -dx)

    private fun scrollsAt(group: ViewGroup, x: Float, y: Float, direction: Int): Boolean = (group.childCount - 1 downTo 0)
        .map { group.getChildAt(it) }.any { child ->
            val left = child.left + child.translationX - group.scrollX
            val top = child.top + child.translationY - group.scrollY
            child.isShown && x >= left && x < left + child.width && y >= top && y < top + child.height &&
                (child.canScrollVertically(direction) || child is ViewGroup && scrollsAt(child, x - left, y - top, direction))
        }
}

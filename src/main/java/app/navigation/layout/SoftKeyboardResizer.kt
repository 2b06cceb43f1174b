/*
 * Resizes a content view inside a FrameLayout so it fits above the soft keyboard. After attach,
 * one shared instance reacts to each global layout pass. It measures the window's visible frame
 * and sets the view's height to either the visible height or the parent's full height. detach
 * removes the listener and clears the instance, so the next getOrCreate binds a new view.
 */
package app.navigation.layout

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import android.view.ViewTreeObserver

class SoftKeyboardResizer private constructor(private val contentView: View) {
    private val layoutParams: FrameLayout.LayoutParams =
        contentView.layoutParams as FrameLayout.LayoutParams

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: SoftKeyboardResizer? = null

        /**
         * Returns the existing instance even when a different view is passed; the view must
         * already have FrameLayout params, or construction fails.
         */
        fun getOrCreate(view: View): SoftKeyboardResizer? {
            if (instance == null) {
                synchronized(SoftKeyboardResizer::class.java) {
                    instance = SoftKeyboardResizer(view)
                }
            }
            return instance
        }
    }

    private var lastVisibleHeight = 0
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        resize()
    }

    private fun getVisibleHeight(): Int {
        val rect = Rect()
        contentView.getWindowVisibleDisplayFrame(rect)
        return rect.bottom - rect.top
    }

    private fun resize() {
        val visibleHeight = getVisibleHeight()
        // Skips work when the visible height is unchanged, since requestLayout triggers another
        // layout pass.
        if (visibleHeight != lastVisibleHeight) {
            val usableHeight = (contentView.parent as View).height

            // Check if the keyboard is likely visible
            val isKeyboardVisible = (usableHeight - visibleHeight) > (usableHeight / 4)

            if (isKeyboardVisible) {
                // Shrink the content view by the keyboard's height so it fits above the keyboard.
                val keyboardHeight = usableHeight - visibleHeight
                layoutParams.height = usableHeight - keyboardHeight
            } else {
                // Keyboard hidden: restore the parent's full height.
                layoutParams.height = usableHeight
            }

            contentView.requestLayout()
            lastVisibleHeight = visibleHeight
        }
    }

    fun attach() {
        contentView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun detach() {
        contentView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        instance = null
    }
}

/*
 * Places a draggable promotion record button over a parent ViewGroup after that parent's layout
 * pass and removes it when the lifecycle is destroyed. attach stores the owner, parent and click
 * callback, requests a layout and registers a global layout listener that creates the button,
 * positions it and then removes itself. The touch listener moves the button only vertically,
 * clamped inside the parent, and invokes the callback for touches shorter than 90 ms. The button
 * is always set VISIBLE.
 */
package bbin.mobile.ui.view.promotion

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import bbin.mobile.extension.view.TouchListenerClearer
import com.game6.`in`.r1.R

class PromotionRecordBtn {
    companion object {
        /**
         * Shared by all instances through the companion, so the button reappears where it was last
         * placed; null means the default position is used.
         */
        private var savedX: Float? = null
        private var savedY: Float? = null
    }

    /**
     * Difference between the view's y and the finger's raw y at ACTION_DOWN, keeping the finger's
     * offset on the view during a drag.
     */
    private var offsetY = 0f
    /**
     * The x at ACTION_DOWN, written back on every move so drags stay vertical.
     */
    private var startX = 0f
    private val widthDp = 45
    private val heightDp = 45
    /**
     * Holds dp until addPromotionRecordBtn converts it to pixels. For example, 45 dp at
     * density 3.0 gives 135 px.
     */
    private var widthPx = widthDp
    private var heightPx = heightDp

    private var lifecycleOwner: LifecycleOwner? = null
    private var parentView: ViewGroup? = null
    private var clickAction: (() -> Unit)? = null
    private var treeObserver: ViewTreeObserver? = null
    private lateinit var promotionRecordBtnView: AppCompatTextView

    /**
     * Requesting a layout first makes sure a layout pass follows, so the listener fires once the
     * parent has measured sizes.
     */
    private fun registerLayoutListener() {
        parentView!!.viewTreeObserver.run {
            parentView!!.requestLayout()
            addOnGlobalLayoutListener(globalLayoutListener)
        }
    }

    /**
     * @param onClick A callback will execute when onClick event trigger
     */
    fun attach(
            lifecycleOwner: LifecycleOwner,
            parentView: ViewGroup,
            onClick: () -> Unit
    ) {
        this.lifecycleOwner = lifecycleOwner
        this.parentView = parentView
        this.clickAction = onClick
        this.treeObserver = parentView.viewTreeObserver

        // Removing before adding keeps one registration if attach runs again on the same owner.
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)

        registerLayoutListener()
    }

    private fun addPromotionRecordBtn(lifecycleOwner: LifecycleOwner, parentView: ViewGroup) {
        // Clears a button from a previous pass before creating a new one.
        removeView(parentView)
        promotionRecordBtnView = AppCompatTextView(parentView.context).also { view ->
            widthPx = (widthDp * parentView.context.resources.displayMetrics.density).toInt()
            heightPx = (heightDp * parentView.context.resources.displayMetrics.density).toInt()

            // The laid-out size comes from the dimen resources, while the placement bounds use
            // widthPx and heightPx.
            view.layoutParams = LinearLayout.LayoutParams(
                    view.resources.getDimensionPixelSize(R.dimen.dp_45),
                    view.resources.getDimensionPixelSize(R.dimen.dp_40)
            )
            view.background = ContextCompat.getDrawable(
                    view.context,
                    R.drawable.btn_promotion_record
            )
            view.visibility = View.VISIBLE
            view.isClickable = true
            view.isFocusable = true

            parentView.addView(view)
        }
        // Placed right after being added, using the measured size from the layout pass that
        // triggered this call.
        placePromotionRecordBtn(lifecycleOwner, parentView)
    }

    private fun placePromotionRecordBtn(lifecycleOwner: LifecycleOwner, parentView: ViewGroup) {
        // With a 1080 x 2000 px parent and a 135 px button, maxWidth is 945 and maxHeight is 1865.
        val maxHeight = (parentView.measuredHeight - heightPx).toFloat()
        val maxWidth = (parentView.measuredWidth - widthPx).toFloat()

        // A saved y is only capped at maxHeight; the default is five button heights above the
        // bottom bound, 1865 - 675 = 1190 in that example.
        savedY = if (savedY != null) {
            if (savedY!! > maxHeight) maxHeight else savedY!!
        } else {
            maxHeight - (5 * heightPx)
        }

        savedX = if (savedX != null) {
            if (savedX!! > maxWidth) maxWidth else savedX!!
        } else {
            // The default x puts the button against the parent's right edge.
            maxWidth
        }
        promotionRecordBtnView.apply {
            this.x = savedX!!
            this.y = savedY!!
            this.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(view: View, event: MotionEvent): Boolean {
                    // Any other action, such as ACTION_CANCEL, leaves the view unchanged.
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            startX = view.x
                            offsetY = view.y - event.rawY
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // Clamped to 0..maxHeight so the button stays inside the parent
                            // vertically.
                            view.y = (event.rawY + offsetY).let {
                                when {
                                    it < 0 -> 0f
                                    it > maxHeight -> maxHeight
                                    else -> it
                                }
                            }
                            view.x = startX
                        }
                        MotionEvent.ACTION_UP -> {
                            // Applies the final finger position with the same clamp before
                            // deciding on a click.
                            view.y = (event.rawY + offsetY).let {
                                when {
                                    it < 0 -> 0f
                                    it > maxHeight -> maxHeight
                                    else -> it
                                }
                            }

                            // A short touch counts as a click
                            if (event.eventTime - event.downTime < 90) {
                                // Timed from ACTION_DOWN, so any touch under 90 ms counts,
                                // regardless of how far it moved.
                                clickAction?.invoke()
                            }
                        }
                    }
                    // Returning true for every event keeps the view's own click handling from
                    // running; clicks come only from the timing check.
                    return true
                }
            })
            lifecycleOwner.lifecycle.addObserver(TouchListenerClearer(this))
        }
    }

    private val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
            ViewTreeObserver.OnGlobalLayoutListener { // After the layout is drawn the parent view has a valid height & width
                // Builds and places the button with the fields stored by attach, then unregisters
                // so later layouts do not repeat it.
                addPromotionRecordBtn(lifecycleOwner!!, parentView!!)
                removeGlobalLayoutListener(treeObserver!!, parentView!!, globalLayoutListener)
            }

    private fun removeGlobalLayoutListener(
            treeObserver: ViewTreeObserver,
            parentView: ViewGroup,
            listener: ViewTreeObserver.OnGlobalLayoutListener
    ) {
        try {
            // Removing from a dead observer throws, so the parent's current observer is used
            // instead; other failures are ignored.
            if (treeObserver.isAlive) {
                treeObserver.removeOnGlobalLayoutListener(listener)
            } else {
                parentView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }
        } catch (e: Exception) {
        }
    }

    private val lifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            // Must run before parentView is cleared, since the removal needs the parent; it also
            // handles a destroy before the first layout.
            treeObserver?.let { removeGlobalLayoutListener(it, parentView!!, globalLayoutListener) }
            treeObserver = null

            clickAction = null
            parentView?.let { removeView(it) }

            parentView = null
            // Only this observer is unregistered; the lifecycleOwner field is left set.
            lifecycleOwner?.lifecycle?.removeObserver(this)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun removeView(parentView: ViewGroup) {
        // The view does not exist before the first layout pass
        if (::promotionRecordBtnView.isInitialized) {
            promotionRecordBtnView.let {
                // indexOfChild returns -1 when the button is not a direct child of this parent,
                // and then nothing is removed.
                if (parentView.indexOfChild(it) != -1) {
                    try {
                        promotionRecordBtnView.setOnTouchListener(null)
                        parentView.removeView(promotionRecordBtnView)
                    } catch (e: Exception) {
                        //ignore
                    }
                }
            }
        }
    }
}

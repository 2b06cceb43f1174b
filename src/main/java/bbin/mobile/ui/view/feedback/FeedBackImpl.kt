/*
 * Adds a draggable floating button to a parent ViewGroup once that parent has been laid out, and
 * removes it again when the attached lifecycle is destroyed. attach stores the owner, parent and
 * click callback, then requests a layout and registers a global layout listener that builds the
 * view, places it and unregisters itself. Placement reads the parent's measured size, clamps the
 * remembered position and installs a touch listener that drags the button vertically and treats a
 * short touch as a click. The button is visible only when the common info's site feedback flag
 * converts to true.
 */
package bbin.mobile.ui.view.feedback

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
import app.common.toApiBoolean
import app.member.usecase.CommonInfoLiveDataUseCase
import app.upload.picker.UploadAttacher
import bbin.mobile.extension.view.TouchListenerClearer
import com.game6.`in`.r1.R
import timber.log.Timber

class FeedBackImpl(
        private val getCommonInfoUseCase: CommonInfoLiveDataUseCase
) : UploadAttacher {

    companion object {
        /**
         * Kept in the companion, so the last placed position is shared by every FeedBackImpl
         * instance and carries over from one attach to the next; null means no position has been
         * computed yet.
         */
        private var savedX: Float? = null
        private var savedY: Float? = null
    }

    /**
     * Difference between the view's y and the finger's raw screen y at ACTION_DOWN, so the view
     * keeps the same offset under the finger while dragging.
     */
    private var offsetY = 0f
    /**
     * The x at ACTION_DOWN; every move writes it back, which keeps drags vertical.
     */
    private var startX = 0f
    private val widthDp = 45
    private val heightDp = 45
    /**
     * Starts as the dp value and is replaced by pixels in addFeedBackView; the placement bounds
     * use these pixel sizes, not the laid-out size.
     */
    private var widthPx = widthDp
    private var heightPx = heightDp

    private var lifecycleOwner: LifecycleOwner? = null
    private var parentView: ViewGroup? = null
    private var clickAction: (() -> Unit)? = null
    private var treeObserver: ViewTreeObserver? = null
    private lateinit var feedBackView: AppCompatTextView

    /**
     * Requesting a layout before adding the listener makes the parent go through a layout pass, so
     * the listener fires with measured sizes.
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
    override fun attach(
            lifecycleOwner: LifecycleOwner,
            parentView: ViewGroup,
            onClick: () -> Unit
    ) {
        this.lifecycleOwner = lifecycleOwner
        this.parentView = parentView
        this.clickAction = onClick
        this.treeObserver = parentView.viewTreeObserver

        // Removing first keeps a single registration if attach runs again on the same owner, so
        // the ON_DESTROY cleanup runs once.
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)

        registerLayoutListener()
    }

    /**
     * Reads the flag synchronously; any exception is logged and treated as "do not show".
     */
    private fun shouldShow(): Boolean {
        return try {
            getCommonInfoUseCase.getCommonInfoDirectly().dataCommonInfo.let {
                it.site.feedback.toApiBoolean()
            }
        } catch (e: Exception) {
            Timber.e(e)
            false
        }
    }

    private fun addFeedBackView(lifecycleOwner: LifecycleOwner, parentView: ViewGroup) {
        // Drops a button left from an earlier pass so the parent never holds two of them.
        removeFeedBackView(parentView)
        feedBackView = AppCompatTextView(parentView.context).also {
            // With 45 dp at density 3.0 this gives 135 px. The on-screen size comes from the
            // dimen resources instead.
            widthPx = (widthDp * parentView.context.resources.displayMetrics.density).toInt()
            heightPx = (heightDp * parentView.context.resources.displayMetrics.density).toInt()

            it.layoutParams = LinearLayout.LayoutParams(
                    it.resources.getDimensionPixelSize(R.dimen.dp_45),
                    it.resources.getDimensionPixelSize(R.dimen.dp_40)
            )
            it.setPadding(
                it.resources.getDimensionPixelSize(R.dimen.dp_10),
                it.resources.getDimensionPixelSize(R.dimen.dp_6),
                it.resources.getDimensionPixelSize(R.dimen.dp_5),
                0
            )
            it.background = ContextCompat.getDrawable(
                it.context,
                R.drawable.rounded_floating_btn_left_half_radius
            )
            it.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.ic_btn_giveback,0,0)
            // GONE when the flag is false or could not be read, otherwise VISIBLE; the view is
            // added and gets its touch listener either way.
            it.visibility = View.GONE.takeIf { shouldShow().not() } ?: View.VISIBLE
            it.isClickable = true
            it.isFocusable = true

            parentView.addView(it)
        }
        // Positioned right after being added, using the parent's measured size from the layout
        // pass that triggered this call.
        placeFeedBackView(lifecycleOwner, parentView)
    }

    private fun placeFeedBackView(lifecycleOwner: LifecycleOwner, parentView: ViewGroup) {
        // Bounds keep the whole button inside the parent: with a 1080 x 2000 px parent and a 135
        // px button, maxWidth is 945 and maxHeight is 1865.
        val maxHeight = (parentView.measuredHeight - heightPx).toFloat()
        val maxWidth = (parentView.measuredWidth - widthPx).toFloat()

        // A saved y is only capped at maxHeight, so a shorter parent pulls it up; without one, the
        // default sits 2.7 button heights above the bottom bound, 1865 - 364 = 1501 in that
        // example.
        savedY = if (savedY != null) {
            if (savedY!! > maxHeight) maxHeight else savedY!!
        } else {
            maxHeight - (heightPx * 2.7).toInt().toFloat()
        }

        // The default x is maxWidth, the parent's right edge minus the button width.
        savedX = if (savedX != null) {
            if (savedX!! > maxWidth) maxWidth else savedX!!
        } else {
            maxWidth.toFloat()
        }
        feedBackView.apply {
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
                            // Clamped to 0..maxHeight so the button cannot be dragged past the top
                            // or bottom of the parent.
                            view.y = (event.rawY + offsetY).let {
                                if (it < 0) {
                                    0f
                                } else if (it > maxHeight) {
                                    maxHeight
                                } else {
                                    it
                                }
                            }
                            view.x = startX
                        }
                        MotionEvent.ACTION_UP -> {

                            // Applies the final finger position with the same clamp before the
                            // click check.
                            view.y = (event.rawY + offsetY).let {
                                if (it < 0) {
                                    0f
                                } else if (it > maxHeight) {
                                    maxHeight
                                } else {
                                    it
                                }
                            }
                            // A short touch counts as a click
                            if (event.eventTime - event.downTime < 90) {
                                // The duration runs from ACTION_DOWN, so a touch under 90 ms fires
                                // the callback however far the finger moved.
                                clickAction?.invoke()
                            }
                        }
                    }
                    // Consuming every event means the view's own click handling never runs; clicks
                    // come only from the ACTION_UP timing check.
                    return true
                }
            })
            lifecycleOwner.lifecycle.addObserver(TouchListenerClearer(this))
        }
    }

    private val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
            ViewTreeObserver.OnGlobalLayoutListener { // After the layout is drawn the parent view has a valid height & width
                // Uses the fields stored by attach, then unregisters so later layout passes do not
                // rebuild the button.
                addFeedBackView(lifecycleOwner!!, parentView!!)
                removeGlobalLayoutListener(treeObserver!!, parentView!!, globalLayoutListener)
            }

    private fun removeGlobalLayoutListener(
            treeObserver: ViewTreeObserver,
            parentView: ViewGroup,
            listener: ViewTreeObserver.OnGlobalLayoutListener
    ) {
        try {
            // Removing from an observer that is no longer alive throws, so the parent's current
            // observer is used instead; any other failure is ignored.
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
            // Runs before parentView is cleared because the removal needs the parent; it also
            // covers a destroy that comes before the first layout.
            treeObserver?.let { removeGlobalLayoutListener(it, parentView!!, globalLayoutListener) }
            treeObserver = null

            clickAction = null
            parentView?.let { removeFeedBackView(it) }
            parentView = null

            // Only this observer is unregistered; the lifecycleOwner field itself is left set.
            lifecycleOwner?.lifecycle?.removeObserver(this)
        }
    }

    private fun removeFeedBackView(parentView: ViewGroup) {
        // The view does not exist before the first layout pass
        if (::feedBackView.isInitialized) {
            feedBackView.let {
                // indexOfChild returns -1 when the view is not a direct child of this parent, in
                // which case nothing is removed.
                if (parentView.indexOfChild(it) != -1) {
                    try {
                        feedBackView.setOnTouchListener(null)
                        parentView.removeView(feedBackView)
                    } catch (e: Exception) {
                        //ignore
                    }
                }
            }
        }
    }
}

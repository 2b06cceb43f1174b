/*
 * Shows a timed in-app notification card inside a parent ViewGroup and lets the user dismiss it by
 * button or horizontal swipe. setup stores the parent and MainViewModel, hooks lifecycle events,
 * and calls bindView. bindView waits for a layout pass, then inflates the card hidden, and after
 * the card's own layout wires the listeners and the pushInnerData observer. Each delivered event
 * runs showMessage, which styles, positions and animates the card and starts a countdown that
 * hides it. While resumed, a polling loop asks the view model for new data. showMessage writes
 * centerX, swipedAway and shouldStopPush, and the touch handler reads them.
 */
package bbin.mobile.ui.view.pushInner

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import bbin.mobile.data.api.push.PushStopRequest
import bbin.mobile.extension.view.setOnTouchListener
import bbin.mobile.viewmodel.activity.MainViewModel
import app.common.EventObserver
import app.common.ShortcutRoute
import app.navigation.CoroutineLauncher
import app.push.usecase.PushInnerData
import app.ui.binding.LayoutPushinnerBinding
import com.game6.`in`.r1.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class PushInner5s {

    /**
     * Polling loop, started on resume and cancelled on pause and destroy.
     */
    private var timerJob: Job? = null
    /**
     * Countdown that fills the progress bar and then hides the card.
     */
    private var progressJob: Job? = null

    private lateinit var viewDataBinding: LayoutPushinnerBinding
    private var mainViewModel: MainViewModel? = null
    private var parentView: ViewGroup? = null
    private lateinit var pushInnerView: ConstraintLayout

    /**
     * Gap between the card's x and the finger's raw x at touch-down, so the grab point stays under
     * the finger. Example: card x 40, rawX 300 gives -260, and a move to rawX 350 places the card
     * at 90.
     */
    private var dragOffset = 0f
    /**
     * Set once the card passes the swipe threshold. It blocks further dragging and the snap-back
     * until showMessage resets it for the next message.
     */
    private var swipedAway = false
    /**
     * Copied from isLoop in showMessage. When true, dismissing by the button or by a swipe also
     * calls stopPush.
     */
    private var shouldStopPush = false
    /**
     * Resting x of the card, recomputed by showMessage for every message.
     */
    private var centerX = 0f

    private fun cancelProgressJob() {
        progressJob?.cancel()
    }

    private fun cancelTimerJob() {
        timerJob?.cancel()
    }

    private fun bindListeners(owner: LifecycleOwner) {
        // Hides the card without cancelling progressJob, so the countdown keeps running in the
        // background.
        viewDataBinding.buttonSubmit.setOnClickListener {
            viewDataBinding.clPushInner.visibility = View.GONE
            if (shouldStopPush) {
                mainViewModel?.stopPush(PushStopRequest("mypromotion", 60))
            }
        }

        // Swipe horizontally to dismiss; otherwise snap back to the center
        viewDataBinding.clPushInner.setOnTouchListener(owner) { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    dragOffset = v.x - event.rawX
                }

                MotionEvent.ACTION_MOVE -> {
                    if (!swipedAway) {
                        val newX = event.rawX + dragOffset
                        v.animate()
                            .x(newX)
                            .setDuration(0)
                            .start()

                        // The threshold compares the distance from centerX, so the same drag
                        // distance is needed in each direction.
                        if (v.x - centerX > 200f || v.x - centerX < -200f) {
                            // Example: with centerX 40, dragging to x 250 gives 210, which is past
                            // 200, so the card counts as swiped and flies to the right.
                            swipedAway = true
                            if (shouldStopPush) {
                                mainViewModel?.stopPush(PushStopRequest("mypromotion", 60))
                            }

                            // The card is sent far off-screen rather than set to GONE. showMessage
                            // moves it back to centerX when the next message arrives.
                            v.animate()
                                .x(if (v.x > centerX) 10000f else -10000f)
                                .setDuration(500)
                                .start()
                        }
                    }
                }

                else -> {
                    // Covers ACTION_UP, ACTION_CANCEL and other actions. An unswiped card jumps
                    // straight back to the center.
                    if (!swipedAway) {
                        v.animate()
                            .x(centerX)
                            .setDuration(0)
                            .start()
                    }
                }
            }
            false
        }

        // EventObserver passes each pushed PushInnerData to showMessage.
        mainViewModel?.pushInnerData?.observe(owner, EventObserver<PushInnerData> {
            showMessage(it)
        })
    }

    fun setup(lifecycleOwner: LifecycleOwner, parent: ViewGroup, mainViewModel: MainViewModel) {
        // bindView dereferences parentView with !!, so these assignments must come before it.
        parentView = parent
        this.mainViewModel = mainViewModel
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                // Clearing parentView makes a pending layout callback in bindView do nothing after
                // destroy.
                cancelTimerJob()
                removePushInner(parent)
                parentView = null
                lifecycleOwner.lifecycle.removeObserver(this)
                cancelProgressJob()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                cancelTimerJob()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                // startTimer cancels any earlier job first, so repeated resumes keep a single
                // polling loop.
                startTimer()
            }
        })
        bindView(lifecycleOwner)
    }

    fun startProgress() {
        // Cancelling first gives a new message the full countdown, and the older job cannot hide
        // the new card early.
        progressJob?.cancel()
        progressJob = CoroutineLauncher.launch {
            // The index runs from 0 to 99, so at 50 ms per step the card hides after about 5000
            // ms.
            repeat(100) { index ->
                viewDataBinding.progressBar.progress = index
                delay(50) // 5s in total
            }
            // Skipped if the job is cancelled during a delay, which leaves the card visible.
            viewDataBinding.clPushInner.visibility = View.GONE
        }
    }

    private fun startTimer() {
        timerJob?.cancel()
        timerJob = CoroutineLauncher.launch {
            // Data is requested only while loginResult is true. Otherwise the loop just waits
            // another cycle.
            while (this.isActive) {
                if (mainViewModel?.loginResult?.value == true) {
                    mainViewModel?.getPushInnerData()
                }
                delay(6000) // 6s
            }
        }
    }

    fun bindView(owner: LifecycleOwner) {
        // Throws if setup has not run or if destroy has already cleared parentView.
        val viewTreeObserver = parentView!!.viewTreeObserver
        // Forces a layout pass so the global layout listener fires and the card gets attached.
        parentView!!.requestLayout()
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                parentView?.let {
                    showPushInner(owner, it)
                    removeLayoutListener(viewTreeObserver, it, this)
                }
            }
        })
    }

    private fun showPushInner(owner: LifecycleOwner, containerView: ViewGroup) {
        // Removes any card added earlier so the container holds only one.
        removePushInner(containerView)

        if (::pushInnerView.isInitialized && containerView.indexOfChild(pushInnerView) != -1) {
            return
        }

        val inflater = LayoutInflater.from(containerView.context)

        // Inflated with attachToRoot false and then added explicitly, so it gets layout params
        // from the container.
        viewDataBinding = LayoutPushinnerBinding.inflate(inflater, containerView, false)
        // The card stays hidden until showMessage has content for it.
        viewDataBinding.clPushInner.visibility = View.GONE
        pushInnerView = viewDataBinding.clPushInner
        containerView.addView(pushInnerView)

        // Listeners are bound only after the next global layout pass, and the listener then
        // removes itself so this happens once.
        val viewTreeObserver = viewDataBinding.clPushInner.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                bindListeners(owner)
                removeLayoutListener(viewTreeObserver, viewDataBinding.clPushInner, this)
            }
        })
    }

    private fun showMessage(pushInnerData: PushInnerData) {
        val pushInnerWidth = viewDataBinding.clPushInner.width
        // The width is 0 before the card is measured, which puts it at the left edge. Example:
        // parent 1080 and card 1000 give centerX 40.
        centerX = if (pushInnerWidth == 0) {
            0f
        } else {
            ((parentView!!.width - pushInnerWidth) / 2f)
        }
        viewDataBinding.clPushInner.x = centerX

        // account_notify, loan_expire, loan_overdue and unknown types keep this orange.
        var bgColor = "#FF8C1A"
        shouldStopPush = pushInnerData.isLoop
        swipedAway = false
        // An unknown type changes neither the icon nor the title, so both keep the previous
        // message's values.
        when (pushInnerData.type) {
            "account_notify" -> {
                viewDataBinding.ivPushInnerType.background = ContextCompat.getDrawable(
                    parentView!!.context, R.drawable.orange_inner
                )
                viewDataBinding.tvPushInnerTitle.text =
                    parentView?.context?.getString(R.string.push_acc_notice)
            }

            "personal_msg" -> {
                viewDataBinding.ivPushInnerType.background = ContextCompat.getDrawable(
                    parentView!!.context, R.drawable.purple_inner
                )
                viewDataBinding.tvPushInnerTitle.text =
                    parentView?.context?.getString(R.string.push_person_notice)
                bgColor = "#8A71FA"
            }

            "offer_notify" -> {
                viewDataBinding.ivPushInnerType.background = ContextCompat.getDrawable(
                    parentView!!.context, R.drawable.pink_inner
                )
                viewDataBinding.tvPushInnerTitle.text =
                    parentView?.context?.getString(R.string.push_offer_notice)
                bgColor = "#FF4C88"
            }

            "login_notify" -> {
                viewDataBinding.ivPushInnerType.background = ContextCompat.getDrawable(
                    parentView!!.context, R.drawable.red_inner
                )
                viewDataBinding.tvPushInnerTitle.text =
                    parentView?.context?.getString(R.string.push_login_notice)
                bgColor = "#E54141"
            }

            "promotion_notify" -> {
                viewDataBinding.ivPushInnerType.background = ContextCompat.getDrawable(
                    parentView!!.context, R.drawable.ic_ctn_mes_n
                )
                viewDataBinding.tvPushInnerTitle.text =
                    parentView?.context?.getString(R.string.push_get_bonus_notice)
                bgColor = "#E6A800"
            }

            "loan_expire" -> {
                viewDataBinding.ivPushInnerType.background = ContextCompat.getDrawable(
                    parentView!!.context, R.drawable.orange_loan_inner
                )
                viewDataBinding.tvPushInnerTitle.text =
                    parentView?.context?.getString(R.string.push_loan_expire_notice)
            }

            "loan_overdue" -> {
                viewDataBinding.ivPushInnerType.background = ContextCompat.getDrawable(
                    parentView!!.context, R.drawable.orange_loan_inner
                )
                viewDataBinding.tvPushInnerTitle.text =
                    parentView?.context?.getString(R.string.push_loan_overdue_notice)
            }
        }
        // The same color tints the bottom strip, the progress bar and the title.
        viewDataBinding.ivPushInnerBottom.backgroundTintList = ColorStateList.valueOf(Color.parseColor(bgColor))
        viewDataBinding.progressBar.progressTintList = ColorStateList.valueOf(Color.parseColor(bgColor))
        viewDataBinding.tvPushInnerTitle.setTextColor(ColorStateList.valueOf(Color.parseColor(bgColor)))

        var chooseFuncCode = ""
        var subCode: String? = null
        // Both member-data codes route to LoginPwd. A promotion with a subCode routes to
        // m_aio_event with that subCode, and every other type uses its own funcCode.
        if (pushInnerData.funcCode == "memberdata" || pushInnerData.funcCode == ShortcutRoute.MemberData.key) {
            chooseFuncCode = ShortcutRoute.LoginPwd.key
        } else {
            if (pushInnerData.type == "promotion_notify" && pushInnerData.subCode.isEmpty()) {
                // don't go anywhere
            } else {
                if (pushInnerData.type == "promotion_notify") {
                    chooseFuncCode = "m_aio_event"
                    subCode = pushInnerData.subCode
                } else {
                    chooseFuncCode = pushInnerData.funcCode
                }
            }
        }

        // Empty when the promotion has no subCode or the funcCode itself is empty. The clickable
        // bottom area is then hidden.
        if (chooseFuncCode.isEmpty()) {
            viewDataBinding.clPushInnerBottom.visibility = View.GONE
        } else {
            viewDataBinding.clPushInnerBottom.visibility = View.VISIBLE
            viewDataBinding.clPushInnerBottom.setOnClickListener {
                mainViewModel?.handleRoute(chooseFuncCode, subCode, null, null)
            }
        }

        // The message is placed inside a gray font tag and parsed as HTML, so any markup in msg is
        // rendered.
        viewDataBinding.tvPushInnerMsg.text =
            HtmlCompat.fromHtml(
                "<font color=\"#808080\">${pushInnerData.msg}</font>",
                HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
            )

        val animationDown = AnimationUtils.loadAnimation(parentView!!.context, R.anim.bottom_down_push_inner)

        // The card is made visible before the slide-in animation starts, so the animation is seen.
        viewDataBinding.clPushInner.visibility = View.VISIBLE
        viewDataBinding.tvPushInnerMsg.requestLayout()
        viewDataBinding.clPushInner.startAnimation(animationDown)

        // Every shown message starts a fresh countdown.
        startProgress()
    }

    /**
     * A ViewTreeObserver taken earlier can stop being alive. In that case the view's current
     * observer is used instead, and any exception is ignored.
     */
    private fun removeLayoutListener(
        observer: ViewTreeObserver,
        view: ViewGroup,
        listener: ViewTreeObserver.OnGlobalLayoutListener
    ) {
        try {
            if (observer.isAlive) {
                observer.removeOnGlobalLayoutListener(listener)
            } else {
                view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Clears the touch listener before detaching the card. Failures during removal are ignored.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun removePushInner(containerView: ViewGroup) {
        if (::pushInnerView.isInitialized && containerView.indexOfChild(pushInnerView) != -1) {
            try {
                pushInnerView.setOnTouchListener(null)
                containerView.removeView(pushInnerView)
            } catch (e: Exception) {
            }
        }
    }

    companion object
}

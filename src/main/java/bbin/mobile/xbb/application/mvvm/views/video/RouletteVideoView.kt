/*
 * Shows a roulette table's live video in a ConstraintLayout that switches between a docked
 * full-width mode and a draggable floating mode. Once inflated, it subscribes to streams from
 * CdnVideoPresenter and the TableManager and UIStateHall singletons. A played URL is rewritten
 * into normal and card stream URLs, and the video starts once the panel is visible. The stop,
 * floating and position streams drive the loading indicator, layout width and placement. Touches
 * on both player views go through VideoGestureListener, which drags the whole view while floating
 * and zooms on double tap.
 */
package bbin.mobile.xbb.application.mvvm.views.video

import CustomClass.XbbTextView
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.children
import app.roadmap.core.TableManager
import app.roadmap.core.UIStateHall
import app.roadmap.core.ViewModelHost
import app.table.bet.CdnVideoPresenter
import app.room.BagFactory
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers.io
import java.util.concurrent.TimeUnit

class RouletteVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {

    override val bag: CompositeDisposable = BagFactory.RxBags()
    override val viewModel: CdnVideoPresenter = CdnVideoPresenter()

    /**
     * Clears both disposable bags before tearing down the player, so no stream callback touches
     * the player after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        viewModel.bag.clear()
        directedVideo.stopVideos()
        directedVideo.onDestroy()
    }

    /**
     * Leaves the player invisible with the loading indicator shown, so the view shows loading
     * until the video callback hides it again.
     */
    override fun onDetachedFromWindow() {
        directedVideo.resumeVideos()
        directedVideo.visibility = View.INVISIBLE
        showLoading()
        super.onDetachedFromWindow()
    }

    /**
     * Assigned in onFinishInflate; bindViewModel, the callbacks and the touch listeners all use
     * it, so touching it before inflation finishes throws.
     */
    private lateinit var directedVideo: DirectedVideo

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Must be assigned before bindViewModel runs, because the subscriptions and touch
        // listeners look up views inside it.
        directedVideo = findViewById(R.id.directedVideo)
        directedVideo.setCallBack(videoCallback)
        bindViewModel()
    }

    /**
     * Taken only on the first layout pass, so later passes after dragging never overwrite it;
     * restoreLayout moves the view back here.
     */
    private var startPosition: Point? = null

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (startPosition == null) {
            startPosition = Point(x.toInt(), y.toInt())

            // The view model's size receives this view's position, not its dimensions.
            viewModel.size = Point(x.toInt(), y.toInt())
        }
    }

    private fun setVideoLiveSound(isOpen: Boolean) {
    }

    /**
     * Null until the first global layout computes it; while null, vertical dragging is ignored.
     */
    private var dragBounds: Rect? = null

    /**
     * One instance per player view; zoomed is per instance, so each player zooms independently.
     */
    inner class VideoGestureListener(var videoView: WebViewVideoPlayer, private var zoomed: Boolean) :
        GestureDetector.SimpleOnGestureListener() {

        private var downX = 0F
        private var downY = 0F

        /**
         * Returning true keeps the detector delivering scroll and double-tap events for this
         * gesture.
         */
        override fun onDown(e: MotionEvent?): Boolean {
            downX = e!!.x
            downY = e.y
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
            // Dragging only moves the view while it is floating
            if (viewModel.enableFloating.value!!) {
                // New position is the current offset plus the finger's travel since onDown; for
                // example, view x 100, down at 40, now at 70 gives x 130. Horizontal movement is
                // never bounded.
                val x = this@RouletteVideoView.x + (e2!!.x - downX)
                val y = this@RouletteVideoView.y + (e2.y - downY)
                this@RouletteVideoView.x = x
                // Only the vertical range is checked. With a parent of height 1000 and this view
                // of height 300, the bounds span 20 to 700, so y 710 is rejected and the view
                // keeps its old y.
                if (dragBounds != null && dragBounds!!.contains(0, y.toInt())) {
                    this@RouletteVideoView.y = y
                }
                viewModel.size = Point(this@RouletteVideoView.x.toInt(), this@RouletteVideoView.y.toInt())
            }
            return super.onScroll(e1, e2, distanceX, distanceY)
        }

        override fun onDoubleTap(e: MotionEvent?): Boolean {
            if (!zoomed) {
                // Pivot is set only when zooming in, so zooming out shrinks back around the point
                // that was tapped.
                videoView.pivotX = (e!!.x)
                videoView.pivotY = (e.y)
                videoView.animate()
                    .scaleX(3f).scaleY(3f).apply { duration = 500 }
            } else {
                videoView.animate()
                    .scaleX(1f).scaleY(1f).apply { duration = 500 }
            }
            zoomed = !zoomed
            return true
        }
    }

    /**
     * Floating mode: raises the view, swaps the gradient for the hint, narrows the width to 85%
     * and signals historyOpen true.
     */
    private fun shrinkLayout() {
        bringToFront()
        findViewById<View>(R.id.gradient_bg).visibility = GONE
        findViewById<LinearLayout>(R.id.autoResetWhenDealingHint).visibility =
            VISIBLE

        (layoutParams as LayoutParams).apply {
            matchConstraintPercentWidth = 0.85.toFloat()
        }.apply {
            // Reassigning the params is what applies the changed percent width; mutating them
            // alone is not enough.
            setLayoutParams(this)
            requestLayout()
        }

        TableManager.instance.historyOpen.onNext(true)
    }

    private fun showLoading() {
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        findViewById<XbbTextView>(R.id.loading_text).visibility = View.VISIBLE
    }

    private fun hideLoading() {
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.INVISIBLE
        findViewById<XbbTextView>(R.id.loading_text).visibility = View.INVISIBLE
    }

    /**
     * Pair of normal and card URLs; written in doOnNext before the delay and read later by
     * startVideo.
     */
    private var videoUrls = "" to ""

    private val videoCallback = object : DirectedVideo.DirectedVideoCallBack {
        override fun onLoadingChanged(playStart: Boolean) {
            // The loading indicator is hidden only when playStart is false.
            if (playStart.not()) {
                hideLoading()
            }
        }
    }

    @Suppress("DuplicatedCode")
    private fun bindViewModel() {
        // Clears earlier subscriptions first, so calling this again does not stack duplicate
        // subscribers.
        bag.clear()
        viewModel.playVideo
            .subscribeOn(io())
            .observeOn(mainThread())
            .doOnNext {
                val url: String
                val cardUrl: String

                // Derive the normal and card stream URLs from the played one
                if (it.contains("Direct")) {
                    // Example: a URL containing "RouletteDirect" yields "RouletteNormal" for url
                    // and "RouletteCard" for cardUrl; replace changes every occurrence.
                    url = it.replace("Direct", "Normal")
                    cardUrl = it.replace("Direct", "Card")
                } else {
                    url = it
                    cardUrl = it.replace("Normal", "Card")
                }
                videoUrls = url to cardUrl
                // Runs before the 500 ms delay, so loading shows right away while the start waits.
                directedVideo.resumeVideos()
                showLoading()
            }
            .delay(500, TimeUnit.MILLISECONDS)
            .switchMap {
                // combineLatest emits only after all three sources have emitted, then again
                // whenever any of them changes. startVideo can therefore run repeatedly for one
                // URL, and switchMap drops the old combination when a new URL arrives. The
                // following filter passes only emissions where panelVisible is true.
                Observables.combineLatest(
                    TableManager.instance.tableOpen, UIStateHall.instance.panelVisible, viewModel.tableUseCase
                )
            }
            .filter { it.second }
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribeBy(onNext = {
                findViewById<View>(R.id.gradient_bg).visibility = if (viewModel.enableFloating.value!!.not()) VISIBLE else GONE
                findViewById<LinearLayout>(R.id.autoResetWhenDealingHint).visibility =
                    if (viewModel.enableFloating.value!!.not()) GONE else VISIBLE
                directedVideo.startVideo(videoUrls, it.third.seatNumber, viewModel.tableUseCase.value!!)
            })
            .addTo(bag)
        // Stopping hides the overlays, the player and the loading indicator together.
        viewModel.stopVideo
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribeBy(onNext = {
                findViewById<View>(R.id.gradient_bg).visibility = GONE
                findViewById<LinearLayout>(R.id.autoResetWhenDealingHint).visibility = GONE
                directedVideo.stopVideos()
                directedVideo.visibility = INVISIBLE
                hideLoading()
            }).addTo(bag)

        TableManager.instance.liveSound
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribeBy(onNext = {
                setVideoLiveSound(it)
            }).addTo(bag)

        // distinctUntilChanged keeps a repeated value from re-running shrinkLayout or
        // restoreLayout. The `!!` reads elsewhere throw if enableFloating has no current value.
        viewModel.enableFloating
            .subscribeOn(io())
            .observeOn(mainThread())
            .distinctUntilChanged()
            .subscribeBy(onNext = {
                if (it) shrinkLayout() else restoreLayout()
            }).addTo(bag)

        // Moves the view directly, without the dragBounds check.
        viewModel.moveToPosition
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribeBy(onNext = {
                this.x = it.x.toFloat()
                this.y = it.y.toFloat()
            }).addTo(bag)

        findViewById<CheckBox>(R.id.autoResetWhenDealing).setOnClickListener {
            val checked = (it as CheckBox).isChecked
            viewModel.setEnabled(checked, context)
        }

        // One-shot listener that removes itself on its first call. It builds dragBounds from the
        // parent size and this view's height at that moment; with no parent, dragBounds stays
        // null.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                val parent = this@RouletteVideoView.parent as ViewGroup?
                if (parent != null)
                    dragBounds = Rect(0, 20, parent.width, parent.height - this@RouletteVideoView.height)
            }
        })


        // Each player view gets its own listener, and both start unzoomed.
        val directedGestureListener = VideoGestureListener(
            directedVideo.findViewById(R.id.directedView),
            false
        )
        val directedTouchListener = object : View.OnTouchListener {
            private val gestureDetector = GestureDetectorCompat(context, directedGestureListener)

            override fun onTouch(view: View, event: MotionEvent): Boolean {
                // Stops ancestors from intercepting the touch stream, so they cannot take over a
                // drag partway through.
                parent.requestDisallowInterceptTouchEvent(true)
                return gestureDetector.onTouchEvent(event)
            }
        }
        directedVideo.findViewById<WebViewVideoPlayer>(R.id.directedView)
            .setOnTouchListener(directedTouchListener)

        val gestureListener = VideoGestureListener(
            directedVideo.findViewById(R.id.normalView),
            false
        )
        val normalTouchListener = object : View.OnTouchListener {
            private val gestureDetector = GestureDetectorCompat(context, gestureListener)

            override fun onTouch(view: View, event: MotionEvent): Boolean {
                parent.requestDisallowInterceptTouchEvent(true)
                return gestureDetector.onTouchEvent(event)
            }
        }
        directedVideo.findViewById<WebViewVideoPlayer>(R.id.normalView).setOnTouchListener(normalTouchListener)
    }

    /**
     * Docked mode, the reverse of shrinkLayout. The reordering, position reset and width change
     * happen only while the view has a parent, but historyOpen is set to false regardless.
     */
    private fun restoreLayout() {
        findViewById<View>(R.id.gradient_bg).visibility = VISIBLE
        findViewById<LinearLayout>(R.id.autoResetWhenDealingHint).visibility =
            GONE

        (parent as ViewGroup?)?.let {
            // Raises every other DirectedVideo sibling above this view.
            it.children.filter { view -> view is DirectedVideo }.forEach { view ->
                if (view != this) view.bringToFront()
            }

            startPosition?.let { position ->
                this@RouletteVideoView.x = position.x.toFloat()
                this@RouletteVideoView.y = position.y.toFloat()
            }

            (layoutParams as LayoutParams).apply {
                // Restores the full match-constraint width, reapplied through setLayoutParams just
                // as in shrinkLayout.
                matchConstraintPercentWidth = 1.toFloat()
            }.apply {
                setLayoutParams(this)
                requestLayout()
            }
        }
        TableManager.instance.historyOpen.onNext(false)
    }
}

/*
 * A ConstraintLayout that plays a live table video, shows a loading spinner while it starts, and
 * swaps in a card overlay when the video is stopped. onFinishInflate finds the child views, wires
 * the buttons to shared TableManager and UIStateHall subjects, then calls bindViewModel.
 * bindViewModel subscribes to the presenter's play, stop and table streams, and adds every
 * subscription to bag. A play event derives a path pair and shows loading; playback starts only
 * once table and processing state agree. onDestroy clears bag and stops the video.
 */
package bbin.mobile.xbb.application.mvvm.views.video

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.roadmap.core.TableManager
import app.roadmap.core.UIStateHall
import app.roadmap.core.ViewModelHost
import app.table.bet.CdnPresenter
import app.room.BagFactory.createBag
import bbin.mobile.xbb.presentation.mvvm.game.poker_belsator.SediePokerInVideoView
import com.rd7.xbb_game.R
import app.animation.setViewVisible
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class SedieVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {

    override val bag = createBag()
    override val viewModel = CdnPresenter()

    /**
     * Holds the video path first and the card path second. It is written on every play event and
     * read later when playback actually starts, so the newest pair wins.
     */
    private var videoPath: Pair<String, String> = Pair("", "")
    /**
     * Assigned in onFinishInflate. onDetachedFromWindow and onDestroy use it unguarded, so they
     * assume inflation has finished.
     */
    private lateinit var directedVideo: DirectedVideo

    /**
     * Only hides the spinner. Showing it is left to showLoading, which runs on each play event and
     * on detach.
     */
    private val videoCallback = object : DirectedVideo.DirectedVideoCallBack {
        override fun onLoadingChanged(isLoading: Boolean) {
            if (!isLoading) {
                hideLoading()
            }
        }
    }

    /**
     * Switches all six overlay views together. GONE, not INVISIBLE, is used when hiding, so the
     * hidden views also free their layout space.
     */
    private fun setPokerInVideoVisible(enable: Boolean) {
        findViewById<ImageView>(R.id.playBtn).visibility = if (enable) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.pokerInVideoBackground).visibility = if (enable) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.iconLeft).visibility = if (enable) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.iconRight).visibility = if (enable) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.openVideo).visibility = if (enable) View.VISIBLE else View.GONE
        findViewById<View>(R.id.sedie_poker_in_video).visibility = if (enable) View.VISIBLE else View.GONE
    }

    /**
     * The bag is cleared before the video is stopped, so no queued play or stop event can reach
     * directedVideo after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        with(bag) {
            clear()
        }
        with(viewModel) {
            bag.clear()
        }
        directedVideo.stopVideos()
        directedVideo.onDestroy()
    }

    /**
     * Hides the video and shows the spinner, so a re-attached view starts in the loading state.
     */
    override fun onDetachedFromWindow() {
        directedVideo.resumeVideos()
        directedVideo.visibility = View.INVISIBLE
        showLoading()
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        directedVideo = this.findViewById(R.id.directedVideo)
        directedVideo.setCallBack(videoCallback)
        // The value sent to processing is the inverse of selected. For example, an unselected
        // switch becomes selected after a click and sends false, which the filter in bindViewModel
        // drops, so no playback starts.
        findViewById<ImageButton>(R.id.videoSwitch)?.setOnClickListener {
            it.isSelected = !it.isSelected
            UIStateHall.instance.processing.onNext(!it.isSelected)
        }
        // Performs the same toggle as videoSwitch, so both controls drive a single processing
        // state.
        findViewById<ImageView>(R.id.playBtn)?.setOnClickListener {
            findViewById<ImageButton>(R.id.videoSwitch).isSelected = !findViewById<ImageButton>(R.id.videoSwitch).isSelected
            UIStateHall.instance.processing.onNext(!findViewById<ImageButton>(R.id.videoSwitch).isSelected)
        }
        // Emits the opposite of the current selection; the insuranceOpen subscription below then
        // applies that value, so the selection flips by a round trip through the subject.
        findViewById<ImageButton>(R.id.cdnSelect).setOnClickListener {
            TableManager.instance.insuranceOpen.onNext(!findViewById<ImageButton>(R.id.cdnSelect).isSelected)
        }
        // Runs last because its subscriptions use directedVideo and the views found above.
        bindViewModel()
    }

    private fun setVideoLiveSound(enable: Boolean) {

    }

    fun bindViewModel() {
        // Clearing first keeps a repeated bindViewModel call from stacking duplicate
        // subscriptions.
        with(bag) {
            clear()
        }
        viewModel.playVideo
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { findViewById<ImageButton>(R.id.videoSwitch)?.isSelected = false }
            .doOnNext {
                // For example, "x/Direct/y" gives the pair ("x/Normal/y", "x/Card/y"), while
                // "x/Normal/y" keeps its path and gives the card path "x/Card/y".
                var path = it
                val cardPath: String
                // "Direct" paths map to a "Normal" video path and a "Card" path
                if (path.contains("Direct")) {
                    val normalPath = it.replace("Direct", "Normal")
                    cardPath = it.replace("Direct", "Card")
                    path = normalPath
                } else {
                    cardPath = it.replace("Normal", "Card")
                }
                videoPath = Pair(path, cardPath)
                directedVideo.resumeVideos()
                showLoading()
            }
            .debounce(500, TimeUnit.MILLISECONDS)
            .switchMap {
                // combineLatest waits until all three sources have emitted, then re-emits on any
                // change, so one play event can call startVideo more than once. switchMap drops
                // the previous combination when a new play event arrives.
                Observables.combineLatest(
                    TableManager.instance.tableOpen,
                    UIStateHall.instance.processing,
                    viewModel.tableUseCase
                )
            }
            .filter { it.second }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                val message = "currentVideoPath = ${videoPath.toString()}"
                directedVideo.startVideo(videoPath, it.third.seatNumber, viewModel.tableUseCase.value!!)
                // The filter has already passed second, so visibility here depends on first, which
                // is table open.
                findViewById<ImageButton>(R.id.cdnSelect).setViewVisible(it.first && it.second)
            }
            .addTo(bag)

        // Marks the switch selected (video off), which matches the inverse logic of the click
        // handlers.
        viewModel.stopVideo
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { findViewById<ImageButton>(R.id.videoSwitch)?.isSelected = true }
            .subscribeBy {
                directedVideo.stopVideos()
                directedVideo.visibility = View.INVISIBLE
                hideLoading()
                findViewById<ImageButton>(R.id.cdnSelect).visibility = View.INVISIBLE
                setPokerInVideoVisible(true)
            }
            .addTo(bag)

        viewModel.tableUseCase
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                (findViewById<View>(R.id.sedie_poker_in_video) as SediePokerInVideoView).viewModel.bind(it)
            }
            .addTo(bag)

        TableManager.instance.liveSound
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                setVideoLiveSound(it)
            }
            .addTo(bag)

        TableManager.instance.insuranceOpen
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // Keeps the cdnSelect selection in step with insuranceOpen, whoever emits to it.
                findViewById<ImageButton>(R.id.cdnSelect).isSelected = it
            }
            .addTo(bag)
    }

    /**
     * Hides the overlay while loading so the spinner and the card views never show together.
     */
    private fun showLoading() {
        setPokerInVideoVisible(false)
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
    }

    private fun hideLoading() {
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.INVISIBLE
    }
}

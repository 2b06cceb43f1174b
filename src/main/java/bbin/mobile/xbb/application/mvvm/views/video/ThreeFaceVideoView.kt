/*
 * Shows a directed live video over a poker card view and switches between them as presenter and
 * shared table-state streams emit. bindViewModel routes each playVideo path through path
 * derivation, a 500 ms debounce and a combineLatest gate, and only then starts playback. stopVideo
 * hides the video and shows the cards. Every subscription goes into bag, and bindViewModel clears
 * bag first, so anything added to bag before it runs is dropped. currentVideoPath is written by
 * one step of the play pipeline and read by its final subscriber.
 */
package bbin.mobile.xbb.application.mvvm.views.video

import CustomClass.XbbTextView
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.setViewVisible
import app.roadmap.core.TableStateHolder
import app.roadmap.core.UIStateHall
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import app.table.bet.CdnPresenter
import app.table.TableState2
import bbin.mobile.xbb.application.mvvm.views.poker.ThreeFacePokerView
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Playback state is driven by the viewModel and TableStateHolder streams wired up in bindViewModel;
 * the clicks only push values into those streams.
 */
class ThreeFaceVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {
    /**
     * Assigned in onFinishInflate; onDestroy or onDetachedFromWindow running before inflation
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var directedVideo: DirectedVideo

    override val bag = BagFactory.create()
    override val viewModel = CdnPresenter()

    /**
     * Holds the normal and card stream paths derived from the latest playVideo emission; it stays
     * empty until the first one.
     */
    private var currentVideoPath = Pair("","")

    /**
     * Only the end of loading is handled here; showLoading is called when a new path is requested.
     */
    private val videoCallBack = object: DirectedVideo.DirectedVideoCallBack {
        override fun onLoadingChanged(loading: Boolean) {
            if (!loading) {
                hideLoading()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        // The presenter keeps its own bag, so clearing this view's bag alone would leave the
        // presenter's subscriptions active.
        viewModel.bag.clear()
        directedVideo.stopVideos()
        directedVideo.onDestroy()
    }

    /**
     * Hides the video and shows the spinner, so that when the view is attached again it starts
     * from the loading state.
     */
    override fun onDetachedFromWindow() {
        directedVideo.resumeVideos()
        directedVideo.visibility = View.INVISIBLE
        showLoading()
        super.onDetachedFromWindow()
    }

    private fun setVideoLiveSound(enable: Boolean) {
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        directedVideo = findViewById(R.id.directedVideo)
        directedVideo.setCallBack(videoCallBack)

        // Selected means the video is switched off, so processing receives the inverse; the play
        // pipeline's filter only lets playback through while processing is true.
        findViewById<ImageButton>(R.id.videoSwitch)?.setOnClickListener {
            it.isSelected = !it.isSelected
            UIStateHall.instance.processing.onNext(!it.isSelected)
        }
        findViewById<ImageButton>(R.id.cdnSelect).setOnClickListener {
            // Emits the negation of the current state instead of toggling the button here; the
            // insuranceOpen subscriber in bindViewModel sets isSelected from that value.
            TableStateHolder.instance.insuranceOpen.onNext(!findViewById<ImageButton>(R.id.cdnSelect).isSelected)
        }

        // Runs before the cardsDealt subscription is added, because bindViewModel clears bag and
        // would otherwise drop it.
        bindViewModel()
        TableStateHolder.instance.cardsDealt
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(
            onNext = {
                findViewById<View>(R.id.threeface_rule).setViewVisible(it)
            }
        ).addTo(bag)
    }

    fun showLoading() {
        findViewById<ThreeFacePokerView>(R.id.pokerView).visibility = View.INVISIBLE
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        findViewById<XbbTextView>(R.id.loading_text).visibility = View.VISIBLE
    }

    fun hideLoading() {
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.INVISIBLE
        findViewById<XbbTextView>(R.id.loading_text).visibility = View.INVISIBLE
    }

    fun bindViewModel() {
        bag.clear()
        viewModel.playVideo
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(Consumer {
            // A new play request puts the switch back to the unselected (video on) state.
            findViewById<ImageButton>(R.id.videoSwitch)?.run { 
                isSelected = false
            }
        })
        .doOnNext(Consumer { path ->
            // Derive the normal and card stream paths from the played path
            val modifiedPath = if (path.contains("Direct")) { Pair(path.replace("Direct","Normal"), path.replace("Direct","Card")) } else { Pair(path, path.replace("Normal","Card")) }
            currentVideoPath = modifiedPath
            directedVideo.resumeVideos()
            showLoading()
        })
        .debounce(500,TimeUnit.MILLISECONDS)
        .switchMap { 
            // After the 500 ms debounce keeps only the last path in a burst, switchMap replaces
            // any earlier gate. combineLatest emits only once all three streams have emitted, then
            // again on any change, and the filter passes only tuples where processing is true.
            Observables.combineLatest(
                // @formatter:off
                TableStateHolder.instance.bettingOpen,
                UIStateHall.instance.processing,
                viewModel.tableUseCase
                // @formatter:on
            )
        }
        .filter(Predicate<Triple<Boolean, Boolean, TableState2>> { it.second })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(
            onNext = {
                val message = "currentVideoPath = ${currentVideoPath.toString()}"
                directedVideo.startVideo(currentVideoPath , it.third.seatNumber, viewModel.tableUseCase.value!!)
                findViewById<ImageButton>(R.id.cdnSelect).setViewVisible(it.first && it.second)
            }
        )
        .addTo(bag)

        // The reverse of a play request: the switch is marked selected (video off), and the poker
        // view replaces the video and the CDN button.
        viewModel.stopVideo
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(Consumer {
            findViewById<ImageButton>(R.id.videoSwitch)?.run { 
                isSelected = true
            }
        })
        .subscribeBy(onNext = {
            directedVideo.stopVideos()
            directedVideo.visibility = View.INVISIBLE
            hideLoading()
            findViewById<View>(R.id.pokerView).visibility = View.VISIBLE
            findViewById<ImageButton>(R.id.cdnSelect).visibility = View.INVISIBLE
        })
        .addTo(bag)

        TableStateHolder.instance.tableOpen
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(onNext = { enable ->
            setVideoLiveSound(enable)
        })
        .addTo(bag)

        TableStateHolder.instance.insuranceOpen
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(onNext = { enabled ->
            findViewById<ImageButton>(R.id.cdnSelect).isSelected = enabled
        })
        .addTo(bag)

        // Unlike the other subscriptions there is no observeOn here, so bindRound is called
        // without a switch to the main thread.
        viewModel.tableUseCase
        .subscribeOn(Schedulers.io())
        .subscribeBy(
            onNext = {
                findViewById<ThreeFacePokerView>(R.id.pokerView).viewModel.bindRound(it)
            }
        )
        .addTo(bag)
    }
}

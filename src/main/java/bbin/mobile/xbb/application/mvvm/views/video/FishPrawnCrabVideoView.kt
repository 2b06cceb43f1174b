/*
 * Shows a table's live video through a DirectedVideo child controlled by a CdnPresenter. Inflation
 * binds the child and its loading callback, then subscribes to play, stop and mute streams, with
 * every subscription held in the view's bag. A play event stores a normal/card URL pair and shows
 * loading. Video starts only while UIStateHall reports processing, using the seat number from the
 * latest table state. Stop and detach hide the video. onDestroy clears both bags, then stops and
 * destroys the child.
 */
package bbin.mobile.xbb.application.mvvm.views.video

import CustomClass.XbbTextView
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.roadmap.core.TableManager
import app.roadmap.core.UIStateHall
import app.roadmap.core.ViewModelHost
import app.room.BagFactory.RxBags
import app.table.bet.CdnPresenter
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers.io
import java.util.concurrent.TimeUnit
import app.table.TableState2

class FishPrawnCrabVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {
    /**
     * Keeps only triples whose middle value, the processing flag, is true; the other two values
     * are only carried along.
     */
    object VideoReadyFilter: Predicate<Triple<Boolean, Boolean, TableState2>> {
        override fun test(it: Triple<Boolean, Boolean, TableState2>) = it.second

    }

    lateinit var directedVideo: DirectedVideo
    /**
     * A true loading state is ignored; only false hides the indicator.
     */
    val callBack = (object: DirectedVideo.DirectedVideoCallBack {
        override fun onLoadingChanged(state: Boolean) {
            if(state === false) {
                hideLoading()
            }
        }
    })

    override val bag = RxBags.newBag()

    override val viewModel = CdnPresenter()

    var videoUrls: Pair<String, String> = "" to ""
    override fun onDestroy() {
        // Both bags are cleared before directedVideo is stopped and destroyed, so no late emission
        // reaches a released player.
        super<ViewModelHost>.onDestroy()
        bag.clear()
        viewModel.bag.clear()
        directedVideo.stopVideos()
        directedVideo.onDestroy()
    }

    /**
     * Leaves the view in its loading look, so after reattachment loading stays visible until the
     * callback reports false.
     */
    override fun onDetachedFromWindow() {
        directedVideo.resumeVideos()
        directedVideo.visibility = View.INVISIBLE
        showLoading()
        super.onDetachedFromWindow()
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        directedVideo = findViewById(R.id.directedVideo)
        directedVideo.setCallBack(callBack)
        bindViewModel()
    }

    private fun hideLoading() {
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.INVISIBLE
        findViewById<XbbTextView>(R.id.loading_text).visibility = View.INVISIBLE
    }

    private fun bindViewModel() {
        // Without this clear, a second bind would keep the old subscriptions and start video
        // twice.
        bag.clear()

        viewModel.playVideo
                .subscribeOn(io())
                .observeOn(mainThread())
                .doOnNext {
                    // Derive the normal and card stream URLs from the received URL.
                    val urls = it.let { url ->
                        if(url.contains("Direct"))
                            // "x/Direct/3" becomes ("x/Normal/3", "x/Card/3"), "x/Normal/3" yields
                            // that same pair, and any other URL is used for both.
                            Pair(url.replace("Direct", "Normal"), url.replace("Direct", "Card"))
                        else Pair(url, url.replace("Normal", "Card"))
                    }
                    videoUrls = urls
                    directedVideo.resumeVideos()
                    showLoading()
                }
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .switchMap {
                    // Throttling follows doOnNext, so a burst of play events keeps updating
                    // videoUrls while only the first in 500 ms starts a new combination. switchMap
                    // discards the previous combineLatest, which waits for all three sources
                    // before emitting.
                    Observables.combineLatest(
                        TableManager.instance.bettingOpen,
                        UIStateHall.instance.processing,
                        viewModel.tableUseCase)
                }
                .filter(VideoReadyFilter)
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribeBy {
                    findViewById<TextView>(R.id.gradient_bg).visibility = VISIBLE
                    // Reruns whenever betting, processing or table state changes while processing
                    // is true, and reads videoUrls, not the event's own URL.
                    directedVideo.startVideo(videoUrls, it.third.seatNumber, viewModel.tableUseCase.value!!)
                }
                .addTo(bag)


        viewModel.stopVideo
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribeBy {
                    findViewById<TextView>(R.id.gradient_bg).visibility = GONE
                    directedVideo.stopVideos()
                    directedVideo.visibility = INVISIBLE
                    hideLoading()
                }
                .addTo(bag)

        TableManager.instance.liveSoundMuted
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribeBy {
                    setVideoLiveSound(it)
                }
                .addTo(bag)

    }
    // Live sound is not controlled by this view.
    private fun setVideoLiveSound(isMute: Boolean) {
    }

    fun showLoading(){
        findViewById<ProgressBar>(R.id.progress_bar).visibility = VISIBLE
        findViewById<XbbTextView>(R.id.loading_text).visibility = VISIBLE
    }
}

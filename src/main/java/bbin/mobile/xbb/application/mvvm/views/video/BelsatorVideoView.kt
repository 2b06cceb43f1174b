/*
 * A ConstraintLayout that starts and stops its DirectedVideo child in response to CdnPresenter's
 * play and stop streams, and shows a progress bar and loading text until the child reports that it
 * has finished loading. onFinishInflate finds the child, hooks its loading callback and then
 * subscribes. Every subscription is added to bag, which bindVideoStreams clears first and
 * onDestroy clears again. Each play event stores a stream-name pair in videoPair, which is read
 * later when the video actually starts.
 */
package bbin.mobile.xbb.application.mvvm.views.video

import CustomClass.XbbTextView
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.rd7.xbb_game.R
import app.roadmap.core.TableManager
import app.roadmap.core.UIStateHall
import app.roadmap.core.ViewModelHost
import app.table.bet.CdnPresenter
import app.room.BagFactory.RxBags
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class BelsatorVideoView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr),
    ViewModelHost {
    // Assigned in onFinishInflate, so calling onDestroy or onDetachedFromWindow before inflation
    // throws UninitializedPropertyAccessException.
    private lateinit var directedVideo: DirectedVideo
    override val bag: CompositeDisposable = RxBags.create()
    override val viewModel: CdnPresenter = CdnPresenter()
    // Holds the (normal, card) stream names from the latest play event, and stays empty until the
    // first event arrives.
    private var videoPair: Pair<String, String> = Pair("", "")

    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        viewModel.bag.clear()
        directedVideo.stopVideos()
        directedVideo.onDestroy()
    }

    // Hides the video and restores the loading indicator, so the view is already in its loading
    // state when it is attached again.
    override fun onDetachedFromWindow() {
        directedVideo.resumeVideos()
        directedVideo.visibility = View.INVISIBLE
        showLoading()
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        directedVideo = this.findViewById<DirectedVideo>(R.id.directedVideo)
        directedVideo.setCallBack(object : DirectedVideo.DirectedVideoCallBack {
            override fun onLoadingChanged(isLoading: Boolean) {
                if (!isLoading) {
                    hideLoading()
                }
            }
        })
        bindVideoStreams()
    }

    fun hideLoading() {
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.INVISIBLE
        findViewById<XbbTextView>(R.id.loading_text).visibility = View.INVISIBLE
    }

    fun showLoading() {
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        findViewById<XbbTextView>(R.id.loading_text).visibility = View.VISIBLE
    }

    fun bindVideoStreams() {
        // Clearing first keeps repeated calls from stacking duplicate subscriptions.
        bag.clear()
        viewModel
            .playVideo
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Derive the normal and card stream names from the received stream name
                var normal = it
                var card = it
                // A name such as "T1Direct" gives normal "T1Normal" and card "T1Card". A name
                // without "Direct", such as "T1Normal", keeps normal as it is and gives card
                // "T1Card".
                if (normal.contains("Direct")) {
                    normal = normal.replace("Direct", "Normal")
                    card = card.replace("Direct", "Card")
                } else {
                    card = normal.replace("Normal", "Card")
                }
                videoPair = Pair(normal, card)
                // Runs for every play event, before the debounce, so the loading state and
                // videoPair follow the newest name even if that event is later dropped.
                directedVideo.resumeVideos()
                showLoading()
            }
            .debounce(500, TimeUnit.MILLISECONDS)
            .switchMap {
                // switchMap discards the previous combination on each new play event, and
                // takeUntil ends it once stopVideo emits.
                Observables.combineLatest(
                    TableManager.instance.bettingOpen,
                    UIStateHall.instance.processing,
                    viewModel.tableUseCase
                ).takeUntil(viewModel.stopVideo)
            }
            .filter { it.second }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                findViewById<TextView>(R.id.gradient_bg).visibility = View.VISIBLE
                directedVideo.startVideo(videoPair, it.third.seatNumber, viewModel.tableUseCase.value!!)
            })
            .addTo(bag)

        // Stops the videos and hides the video, gradient and loading views.
        viewModel
            .stopVideo
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                directedVideo.stopVideos()
                directedVideo.visibility = View.INVISIBLE
                findViewById<TextView>(R.id.gradient_bg).visibility = View.GONE
                hideLoading()
            })
            .addTo(bag)

        TableManager
            .instance
            .liveSound
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                setVideoLiveSound(it)
            })
            .addTo(bag)
    }

    private fun setVideoLiveSound(openTable: Boolean) {}

}

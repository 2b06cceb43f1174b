/*
 * Hosts a DirectedVideo together with loading indicators, a poker view and two toggle buttons, and
 * drives them from a CdnPresenter and shared table and hall state. Each path from playVideo is
 * split into a normal path and a card path, and the loading state is shown at once. After a 500 ms
 * quiet period, the view watches betting, processing and table state and starts the video whenever
 * processing is true. stopVideo tears the video down and shows the poker view in its place.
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
import bbin.mobile.xbb.application.mvvm.views.poker.DragonTigerPokerView
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class DragonTigerVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {

    private lateinit var directedVideo: DirectedVideo

    override val bag = BagFactory.create()
    override val viewModel = CdnPresenter()

    private var currentVideoPath: Pair<String, String> = "" to ""

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        viewModel.bag.clear()
        directedVideo.stopVideos()
        // stopVideos runs before the child's onDestroy, which clears the child's subscriptions and
        // stops both players again.
        directedVideo.onDestroy()
    }


    override fun onDetachedFromWindow() {
        // Leaving the window puts the video back into its loading state: player pages are loaded,
        // the video is hidden, and the spinner is shown with the poker view hidden.
        directedVideo.resumeVideos()
        directedVideo.visibility = View.INVISIBLE
        showLoading()
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        directedVideo = findViewById(R.id.directedVideo)

        directedVideo.setCallBack(callBack)

        findViewById<ImageButton>(R.id.videoSwitch)?.setOnClickListener(VideoSwitchListener)

        findViewById<ImageButton>(R.id.cdnSelect).setOnClickListener(object :OnClickListener{
            override fun onClick(v: View?) {
                // The click does not flip the button itself. It pushes the opposite of the current
                // selection into IsCdnSelected, and the subscription in observeViewModel then sets
                // isSelected from that subject.
                with(TableStateHolder.instance.IsCdnSelected){
                    onNext(!findViewById<ImageButton>(R.id.cdnSelect).isSelected)
                }

            }
        })

        observeViewModel()
    }


    /**
     * Passed to directedVideo in onFinishInflate. Only loading=false is acted on and true is
     * ignored, so the spinner is shown again only through showLoading.
     */
    val callBack = object : DirectedVideo.DirectedVideoCallBack {

        override fun onLoadingChanged(loading: Boolean) {
            if (!loading) {
                hideLoading()
            }
        }
    }

    private fun hideLoading() {
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.INVISIBLE
        findViewById<XbbTextView>(R.id.loading_text).visibility = View.INVISIBLE
    }

    private fun showLoading() {
        // This also hides the poker view, but hideLoading does not bring it back; only the
        // stopVideo path makes it visible again.
        findViewById<View>(R.id.pokerView).visibility = View.INVISIBLE
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        findViewById<XbbTextView>(R.id.loading_text).visibility = View.VISIBLE
    }

    private fun observeViewModel() {
        bag.clear()

        viewModel.playVideo
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                findViewById<ImageButton>(R.id.videoSwitch)?.isSelected = false
            }
            .doOnNext {
                // Derive the normal and card stream paths from the received path
                val direct: String
                val card: String
                if (it.contains("Direct")) {
                    direct = it.replace("Direct", "Normal")
                    card = it.replace("Direct", "Card")
                } else {
                    direct = it
                    card = it.replace("Normal", "Card")
                }
                currentVideoPath = direct to card
                // This runs for every path before the debounce, so the loading state shows even
                // for paths the debounce later drops.
                directedVideo.resumeVideos()
                showLoading()
            }
            .debounce(500, TimeUnit.MILLISECONDS)
            .switchMap {
                Observables.combineLatest(
                    TableStateHolder.instance.bettingOpen,
                    UIStateHall.instance.processing,
                    viewModel.tableUseCase
                )
            }
            .filter(LiveStateFilter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // This runs again on every change of the three sources while processing is true,
                // restarting the video with the seat number as the index. tableUseCase.value must
                // be non-null here. cdnSelect is given true only if betting is also open.
                val index = it.third.seatNumber
                directedVideo.startVideo(currentVideoPath, index, viewModel.tableUseCase.value!!)

                findViewById<ImageButton>(R.id.cdnSelect).setViewVisible(it.first && it.second)
            }.addTo(bag)

        viewModel.stopVideo
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // A selected switch means the video is off, matching VideoSwitchListener, where
                // selecting pushes processing false.
                findViewById<ImageButton>(R.id.videoSwitch)?.isSelected = true
            }
            .subscribeBy {
                directedVideo.stopVideos()
                directedVideo.visibility = View.INVISIBLE
                hideLoading()
                findViewById<View>(R.id.pokerView).visibility = View.VISIBLE
                findViewById<ImageButton>(R.id.cdnSelect).visibility = View.INVISIBLE
            }.addTo(bag)

        TableStateHolder.instance.liveSound
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                setVideoLiveSound(it)
            }.addTo(bag)

        with(TableStateHolder.instance){
            IsCdnSelected.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    findViewById<ImageButton>(R.id.cdnSelect).isSelected =it
                }.addTo(bag)
        }



        // There is no observeOn here, so bindCase runs on whatever thread tableUseCase emits on.
        viewModel.tableUseCase.subscribeOn(Schedulers.io())
            .subscribeBy {
                findViewById<DragonTigerPokerView>(R.id.pokerView).viewModel.bindCase(it)
            }.addTo(bag)
    }

    private fun setVideoLiveSound(b: Boolean) {
    }


    /**
     * A single shared instance. Selecting the switch pushes processing false, which makes
     * LiveStateFilter block any restart until the switch is deselected.
     */
    object VideoSwitchListener : View.OnClickListener {
        override fun onClick(v: View) {
            v.isSelected = !v.isSelected
            UIStateHall.instance.processing.onNext(!v.isSelected)
        }

    }

    /**
     * Passes only when the second item, processing, is true; betting state and table state do not
     * affect the result.
     */
    object LiveStateFilter : Predicate<Triple<Boolean, Boolean, TableState2>> {
        override fun test(it: Triple<Boolean, Boolean, TableState2>): Boolean {
            return it.second
        }

    }


}

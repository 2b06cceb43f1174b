/*
 * A ConstraintLayout that plays a table's live video through a DirectedVideo child, switches
 * between a loading indicator, the video and a poker view, and fills an insurance table held by
 * its parent layout. After inflation it looks up its children, wires the click listeners and calls
 * bindViewModel, which subscribes to CdnPresenter streams and shared TableStateHolder and
 * UIStateHall subjects, adding each subscription to bag. A play request turns the path into a
 * normal and card pair, shows loading, waits 500 ms, then starts the video on each combined state
 * whose processing flag is true. The DirectedVideo callback hides loading once loading ends, and a
 * stop request stops the video and shows the poker view. onDestroy clears both bags before
 * stopping and destroying the video.
 */
package bbin.mobile.xbb.application.mvvm.views.video

import CustomClass.XbbTextView
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.setViewVisible
import app.roadmap.core.TableStateHolder
import app.roadmap.core.UIStateHall
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import app.table.bet.CdnPresenter
import app.table.TableState2
import bbin.mobile.xbb.application.mvvm.views.poker.ZenlarelPokerView
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 百家乐Cdn视频视图
 */
class ZenlarelWebViewVideoView : ConstraintLayout, ViewModelHost {

    /**
     * Holds every subscription made in bindViewModel; it is cleared at the start of bindViewModel
     * and again in onDestroy.
     */
    override val bag: CompositeDisposable = BagFactory.create()
    override val viewModel: CdnPresenter = CdnPresenter()

    /**
     * Written by the play stream's doOnNext and read by its subscriber after the 500 ms delay, so
     * the subscriber starts whatever pair was stored last, even if a newer play request arrived
     * during the delay.
     */
    private var currentVideoPath = Pair("", "")

    /**
     * Reacts only to loading ending; the loading state itself is turned on by this view's own
     * showLoading calls.
     */
    private val directedVideoCallback = object : DirectedVideo.DirectedVideoCallBack {
        override fun onLoadingChanged(isLoading: Boolean) {
            if (!isLoading) {
                hideLoading()
            }
        }
    }

    /**
     * Assigned in onFinishInflate, so onDetachedFromWindow and onDestroy throw if they run before
     * inflation finishes.
     */
    private lateinit var directedVideo: DirectedVideo

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

    }

    /**
     * Leaves the view in its loading state: the video is hidden, and showLoading also hides the
     * poker view and shows the progress bar and text.
     */
    override fun onDetachedFromWindow() {
        directedVideo.resumeVideos()
        directedVideo.visibility = INVISIBLE
        showLoading()
        super.onDetachedFromWindow()
    }

    /**
     * Subscriptions are cleared before the video is stopped, so no queued play emission can call
     * startVideo on a destroyed DirectedVideo.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.clear()

        viewModel.bag.clear()

        directedVideo.stopVideos()
        directedVideo.onDestroy()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        directedVideo = findViewById(R.id.directedVideo)
        directedVideo.setCallBack(directedVideoCallback)
        // videoSwitch is looked up with a safe call, so a layout may leave it out; cdnSelect below
        // is used without one and must exist.
        findViewById<ImageButton>(R.id.videoSwitch)?.let {
            it.setOnClickListener(VideoSwitchClickListener)
        }
        // Pushes the inverse of the button's current selection into the shared subject; the
        // button's own selected state changes only through the IsCdnSelected subscription in
        // bindViewModel.
        findViewById<ImageButton>(R.id.cdnSelect).setOnClickListener {
            TableStateHolder.instance.IsCdnSelected.onNext(
                !findViewById<ImageButton>(R.id.cdnSelect).isSelected)
        }

        bindViewModel()
    }

    fun bindViewModel() {
        // Disposes earlier subscriptions so that calling bindViewModel again does not stack
        // duplicate handlers.
        bag.clear()

        // Each play request first marks videoSwitch unselected, which VideoSwitchClickListener
        // reads as video on.
        viewModel.playVideo
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { findViewById<ImageButton>(R.id.videoSwitch)?.isSelected = false }
            .doOnNext {
                // "Direct" paths are split into a normal and a card stream
                currentVideoPath = if (it.contains("Direct")) {
                    // Every occurrence is replaced: "a/Direct/b" becomes ("a/Normal/b",
                    // "a/Card/b"), "a/Normal/b" becomes ("a/Normal/b", "a/Card/b"), and a path
                    // containing neither word yields the same string twice.
                    Pair(it.replace("Direct", "Normal"), it.replace("Direct", "Card"))
                } else {
                    Pair(it, it.replace("Normal", "Card"))
                }
                // Runs before the delay, so loading is shown at once and the pokerView is hidden
                // until a later start or stop changes it.
                directedVideo.resumeVideos()
                showLoading()
            }
            .delay(500L, TimeUnit.MILLISECONDS)
            .switchMap {
                // The latest play request waits 500 ms and then plays on every combined emission of CDN
                // enabled, processing and table state that passes the filter.
                Observables.combineLatest(
                    TableStateHolder.instance.cdnEnabled,
                    UIStateHall.instance.processing,
                    viewModel.tableUseCase
                )
            }
            .filter(SecondTruePredicate)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                val pathInfo = "currentVideoPath = $currentVideoPath"
                directedVideo.startVideo(currentVideoPath, it.third.tableId, viewModel.tableUseCase.value!!)
                findViewById<ImageButton>(R.id.cdnSelect).setViewVisible(it.first && it.second)
            })
            .addTo(bag)

        // The stop path sets videoSwitch selected, stops and hides the video, hides loading, shows
        // the poker view and hides cdnSelect.
        viewModel.stopVideo
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { findViewById<ImageButton>(R.id.videoSwitch)?.isSelected = true }
            .subscribeBy(onNext = {
                directedVideo.stopVideos()
                directedVideo.visibility = INVISIBLE
                hideLoading()
                findViewById<View>(R.id.pokerView).visibility = VISIBLE
                findViewById<ImageButton>(R.id.cdnSelect).visibility = INVISIBLE
            })
            .addTo(bag)

        TableStateHolder.instance.liveSoundEnabled
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                setVideoLiveSound(it)
            })
            .addTo(bag)

        // Keeps the cdnSelect button's selected state in step with the shared subject that its
        // click handler writes.
        TableStateHolder.instance.IsCdnSelected
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                findViewById<ImageButton>(R.id.cdnSelect).isSelected = it
            })
            .addTo(bag)

        // Has no observeOn, so bind runs on whatever thread emits; pokerView must be a
        // ZenlarelPokerView or the cast throws.
        viewModel.tableUseCase
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = {
                (findViewById<View>(R.id.pokerView) as ZenlarelPokerView).viewModel.bind(it)
            })
            .addTo(bag)

        // showInsuranceInfo(true) runs on every emission, including false ones. The banker and
        // player streams fill and show the same panel, so whichever emits last decides both the
        // content and the visibility. The visibility lookup searches this view's children, while
        // showInsuranceInfo searches the parent's.
        TableStateHolder.instance.isBankerInsurance
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                showInsuranceInfo(true)
                findViewById<LinearLayout>(R.id.insurance_info).visibility = if (it) VISIBLE else GONE
            })
            .addTo(bag)

        TableStateHolder.instance.isPlayerInsurance
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                showInsuranceInfo(false)
                findViewById<LinearLayout>(R.id.insurance_info).visibility = if (!it) GONE else VISIBLE
            })
            .addTo(bag)
    }

    /**
     * hideLoading does not undo the pokerView change made here; the poker view becomes visible
     * again only through the stop stream.
     */
    fun showLoading() {
        findViewById<View>(R.id.pokerView).visibility = INVISIBLE
        findViewById<ProgressBar>(R.id.progress_bar).apply {
            visibility = VISIBLE
        }

        findViewById<XbbTextView>(R.id.loading_text).visibility = VISIBLE
    }

    fun hideLoading() {
        findViewById<ProgressBar>(R.id.progress_bar).apply {
            visibility = INVISIBLE
        }

        findViewById<XbbTextView>(R.id.loading_text).visibility = INVISIBLE
    }

    /**
     * Looks up insurance_info through the parent, which must be a ConstraintLayout or the cast
     * throws. The banker branch fills rows 1–4, 9 and 10 with fixed texts, shows rows 3, 4, 9 and
     * 10 and hides rows 5–8; neither branch changes the visibility of rows 1 and 2.
     */
    fun showInsuranceInfo(isBanker: Boolean) {
        if (isBanker) (parent as ConstraintLayout).findViewById<LinearLayout>(R.id.insurance_info).let { lay ->
            lay.findViewById<TextView>(R.id.info_title).text =
                context.resources.getString(R.string.insurance_zenlarel_banker_insurance)

            lay.findViewById<TextView>(R.id.beforeAddText).text =
                context.resources.getString(R.string.insurance_zenlarel_before_third_card)

            lay.findViewById<TextView>(R.id.info_title).setTextColor(Color.parseColor("#FF1F1F"))

            lay.findViewById<LinearLayout>(R.id.insur_info_layout3).visibility = View.VISIBLE
            lay.findViewById<LinearLayout>(R.id.insur_info_layout4).visibility = View.VISIBLE
            lay.findViewById<LinearLayout>(R.id.insur_info_layout5).visibility = View.GONE
            lay.findViewById<LinearLayout>(R.id.insur_info_layout6).visibility = View.GONE
            lay.findViewById<LinearLayout>(R.id.insur_info_layout7).visibility = View.GONE
            lay.findViewById<LinearLayout>(R.id.insur_info_layout8).visibility = View.GONE
            lay.findViewById<LinearLayout>(R.id.insur_info_layout9).visibility = View.VISIBLE
            lay.findViewById<LinearLayout>(R.id.insur_info_layout10).visibility = View.VISIBLE

            lay.findViewById<TextView>(R.id.info_bankerPoint1).text = "4"
            lay.findViewById<TextView>(R.id.info_playerPoint1).text = "0 - 3"
            lay.findViewById<TextView>(R.id.info_odd1).text = "1:1.5"

            lay.findViewById<TextView>(R.id.info_bankerPoint2).text = "5"
            lay.findViewById<TextView>(R.id.info_playerPoint2).text = "0 - 4"
            lay.findViewById<TextView>(R.id.info_odd2).text = "1:2"

            lay.findViewById<TextView>(R.id.info_bankerPoint3).text = "6"
            lay.findViewById<TextView>(R.id.info_playerPoint3).text = "0 - 5"
            lay.findViewById<TextView>(R.id.info_odd3).text = "1:3"

            lay.findViewById<TextView>(R.id.info_bankerPoint4).text = "7"
            lay.findViewById<TextView>(R.id.info_playerPoint4).text = "0 - 5"
            lay.findViewById<TextView>(R.id.info_odd4).text = "1:4"

            lay.findViewById<TextView>(R.id.info_bankerPoint9).text = "1"
            lay.findViewById<TextView>(R.id.info_playerPoint9).text = "1"
            lay.findViewById<TextView>(R.id.info_odd9).text = "1:7"

            lay.findViewById<TextView>(R.id.info_bankerPoint10).text = "1 - 3"
            lay.findViewById<TextView>(R.id.info_playerPoint10).text = "0"
            lay.findViewById<TextView>(R.id.info_odd10).text = "1:10"

        } else (parent as ConstraintLayout).findViewById<LinearLayout>(R.id.insurance_info).let { lay ->
            lay.findViewById<TextView>(R.id.info_title).text =
                context.resources.getString(R.string.insurance_zenlarel_player_insurance)

            lay.findViewById<TextView>(R.id.beforeAddText).text =
                context.resources.getString(R.string.insurance_zenlarel_before_banker_third_card)

            // The title colour tells the two variants apart: red for banker, blue for player.
            lay.findViewById<TextView>(R.id.info_title).setTextColor(Color.parseColor("#13AAFF"))

            lay.findViewById<TextView>(R.id.info_bankerPoint1).text = "0 - 5"
            lay.findViewById<TextView>(R.id.info_playerPoint1).text = "6"
            lay.findViewById<TextView>(R.id.info_odd1).text = "1:3"

            lay.findViewById<TextView>(R.id.info_bankerPoint2).text = "0 - 5"
            lay.findViewById<TextView>(R.id.info_playerPoint2).text = "7"
            lay.findViewById<TextView>(R.id.info_odd2).text = "1:4"

            // Rows 3 and 4 keep any text left from a banker fill but are hidden here. Rows 5–10
            // are shown and overwritten below, including rows 9 and 10, which the banker branch
            // also fills.
            lay.findViewById<LinearLayout>(R.id.insur_info_layout3).visibility = View.GONE
            lay.findViewById<LinearLayout>(R.id.insur_info_layout4).visibility = View.GONE
            lay.findViewById<LinearLayout>(R.id.insur_info_layout5).visibility = View.VISIBLE
            lay.findViewById<LinearLayout>(R.id.insur_info_layout6).visibility = View.VISIBLE
            lay.findViewById<LinearLayout>(R.id.insur_info_layout7).visibility = View.VISIBLE
            lay.findViewById<LinearLayout>(R.id.insur_info_layout8).visibility = View.VISIBLE
            lay.findViewById<LinearLayout>(R.id.insur_info_layout9).visibility = View.VISIBLE
            lay.findViewById<LinearLayout>(R.id.insur_info_layout10).visibility = View.VISIBLE

            lay.findViewById<TextView>(R.id.info_bankerPoint5).text = "0 - 3"
            lay.findViewById<TextView>(R.id.info_playerPoint5).text = "4"
            lay.findViewById<TextView>(R.id.info_odd5).text = "1:1.5"

            lay.findViewById<TextView>(R.id.info_bankerPoint6).text = "0 - 4"
            lay.findViewById<TextView>(R.id.info_playerPoint6).text = "5"
            lay.findViewById<TextView>(R.id.info_odd6).text = "1:2"

            lay.findViewById<TextView>(R.id.info_bankerPoint7).text = "0 - 5"
            lay.findViewById<TextView>(R.id.info_playerPoint7).text = "6"
            lay.findViewById<TextView>(R.id.info_odd7).text = "1:3"

            lay.findViewById<TextView>(R.id.info_bankerPoint8).text = "0 - 6"
            lay.findViewById<TextView>(R.id.info_playerPoint8).text = "7"
            lay.findViewById<TextView>(R.id.info_odd8).text = "1:4"

            lay.findViewById<TextView>(R.id.info_bankerPoint9).text = "0 - 6"
            lay.findViewById<TextView>(R.id.info_playerPoint9).text = "8"
            lay.findViewById<TextView>(R.id.info_odd9).text = "1:8"

            lay.findViewById<TextView>(R.id.info_bankerPoint10).text = "0 - 6"
            lay.findViewById<TextView>(R.id.info_playerPoint10).text = "9"
            lay.findViewById<TextView>(R.id.info_odd10).text = "1:10"

        }
    }

    private fun setVideoLiveSound(enable: Boolean) {
    }

    /**
     * A selected switch means video off. For example, clicking an unselected switch selects it and
     * pushes false to both processing and videoEnabled; SecondTruePredicate then blocks startVideo
     * until processing becomes true again.
     */
    object VideoSwitchClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            v.isSelected = !v.isSelected

            UIStateHall.instance.processing.onNext(!v.isSelected)
            // The big and small cards and the video's stop read the switch as videoEnabled.
            UIStateHall.instance.videoEnabled.onNext(!v.isSelected)
        }
    }

    /**
     * Passes only when the second value, UIStateHall.processing, is true; the first value,
     * cdnEnabled, only decides whether cdnSelect is visible in the subscriber.
     */
    object SecondTruePredicate : Predicate<Triple<Boolean, Boolean, TableState2>> {
        override fun test(it: Triple<Boolean, Boolean, TableState2>): Boolean {
            return it.second
        }
    }
}

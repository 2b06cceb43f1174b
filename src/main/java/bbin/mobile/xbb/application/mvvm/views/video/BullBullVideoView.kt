/*
 * A ConstraintLayout that plays a table's live video through its DirectedVideo child and shows the
 * poker card view when the video stops. onFinishInflate fills the rule texts, wires the child and
 * the click listeners, then calls bindStreams, which puts every subscription into bag. Each URL
 * from playVideo becomes a pair of stream URLs and shows loading. After a 500 ms debounce,
 * startVideo runs whenever the latest combined state has its second flag true, until stopVideo
 * emits. The DirectedVideo callback hides loading once loading ends, and onDestroy clears both
 * bags before stopping and destroying the player.
 */
package bbin.mobile.xbb.application.mvvm.views.video

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import bbin.mobile.xbb.application.mvvm.views.poker.BullPokerView

import com.rd7.xbb_game.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers


import app.roadmap.core.TableManager
import app.roadmap.core.UIStateHall
import app.roadmap.core.ViewModelHost
import app.table.bet.CdnPresenter
import app.room.BagFactory
import app.animation.setViewVisible

import java.util.concurrent.TimeUnit
import android.widget.TextView

class BullBullVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {
    /**
     * Holds every subscription made in bindStreams; cleared at the start of bindStreams and in
     * onDestroy.
     */
    override val bag = BagFactory.create()
    override val viewModel = CdnPresenter()
    /**
     * First is the table stream URL and second the card stream URL, rebuilt from each played URL
     * and read when startVideo fires; it stays an empty pair until playVideo first emits.
     */
    var videoUrls = Pair("", "")

    /**
     * Assigned in onFinishInflate, so calling onDestroy or onDetachedFromWindow before inflation
     * throws UninitializedPropertyAccessException.
     */
    lateinit var directedVideo: DirectedVideo

    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        viewModel.bag.clear()
        directedVideo.stopVideos()
        directedVideo.onDestroy()
    }

    /**
     * Leaves the player hidden with loading shown, so a later attach starts in the loading state
     * until the callback reports loading has ended.
     */
    override fun onDetachedFromWindow() {
        directedVideo.resumeVideos()
        directedVideo.visibility = View.INVISIBLE
        showLoading()
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Both card types get the same text, and each odds line appends a ratio to one prefix,
        // e.g. cardOdd9 becomes prefix plus " 1:3".
        realPeopleRule.cardType1.text = context.resources.getString(R.string.bull_description_5p_jqk)
        realPeopleRule.cardType6.text = context.resources.getString(R.string.bull_description_5p_jqk)
        realPeopleRule.cardOdd8.text = context.resources.getString(R.string.bull_description_lose) + " 1:5"
        realPeopleRule.cardOdd9.text = context.resources.getString(R.string.bull_description_lose) + " 1:3"
        realPeopleRule.cardOdd10.text = context.resources.getString(R.string.bull_description_lose) + " 1:2"
        realPeopleRule.cardOdd11.text = context.resources.getString(R.string.bull_description_lose) + " 1:1"
        realPeopleRule.cardOdd12.text = context.resources.getString(R.string.bull_description_lose) + " 1:1"
        realPeopleRule.cardOdd13.text = context.resources.getString(R.string.bull_description_lose) + " 1:1"
        realPeopleRule.cardOdd14.text = context.resources.getString(R.string.bull_description_lose) + " 1:1"
        realPeopleRule.cardOdd15.text = context.resources.getString(R.string.bull_description_lose) + " 1:1"
        // Must come before setCallBack and bindStreams, which both use directedVideo.
        directedVideo = findViewById(R.id.directedVideo)
        directedVideo.setCallBack(videoCallBack)
        videoSwitch?.setOnClickListener(CdnSelectToggle)
        // The click only pushes the inverted state; the IsCdnSelected subscription in bindStreams
        // is what sets isSelected.
        cdnSelect.setOnClickListener { TableManager.instance.IsCdnSelected.onNext(!cdnSelect.isSelected) }
        bindStreams()
    }

    fun bindStreams() {
        // Clearing first means calling bindStreams again does not duplicate subscriptions.
        bag.clear()
        viewModel.playVideo
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { videoSwitch?.isSelected = false }
            .doOnNext {
                // Derive the table stream and the card stream URLs from the played URL
                var replace1 = it
                var replace2 = replace1
                // Example: "a/Direct/b" gives ("a/Normal/b", "a/Card/b"), "a/Normal/b" gives the
                // same pair, and a URL with neither word is used unchanged for both.
                if (replace1.contains("Direct"))  {
                    replace1 = replace1.replace("Direct", "Normal")
                    replace2 = replace2.replace("Direct", "Card")
                } else replace2 = replace1.replace("Normal", "Card")
                videoUrls = Pair(replace1, replace2)
                directedVideo.resumeVideos()
                showLoading()
            }
            .debounce(500, TimeUnit.MILLISECONDS)
            .switchMap {
                // combineLatest emits only after all three sources have emitted once, then on each
                // change; switchMap drops the previous combination when a newer URL arrives, and
                // takeUntil ends it on stopVideo.
                Observables.combineLatest(
                    TableManager.instance.bettingOpen,
                    UIStateHall.instance.processing,
                    viewModel.tableUseCase
                ).takeUntil(viewModel.stopVideo)
            }
            .filter(SecondTruePredicate)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // Runs again on every combined emission that passes the filter, not just once per
                // URL.
                directedVideo.startVideo(videoUrls, it.third.seatNumber, viewModel.tableUseCase.value!!)
                // The filter already ensures the second flag is true, so visibility here follows
                // the first flag.
                cdnSelect.setViewVisible(it.first && it.second)
            }.addTo(bag)

        // Hides the player and loading and shows the card view instead.
        viewModel.stopVideo
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { videoSwitch?.isSelected = true }
            .subscribeBy {
                directedVideo.stopVideos()
                directedVideo.visibility = View.INVISIBLE
                hideLoading()
                pokerView.visibility = View.VISIBLE
                cdnSelect.visibility = View.INVISIBLE
            }.addTo(bag)
        TableManager.instance.liveSound
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { setVideoLiveSound(it) }.addTo(bag)

        TableManager.instance.IsCdnSelected
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { cdnSelect.isSelected = it }.addTo(bag)

        // With no observeOn, bindCase runs on whichever thread emits; the cast throws if pokerView
        // is not a BullPokerView.
        viewModel.tableUseCase
            .subscribeOn(Schedulers.io())
            .subscribeBy { (pokerView as BullPokerView).viewModel.bindCase(it) }.addTo(bag)

        TableManager.instance.cardsDealt
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { realPeopleRule.setViewVisible(it) }.addTo(bag)
    }

    private fun setVideoLiveSound(it: Boolean) {

    }

    /**
     * hideLoading does not restore pokerView; only the stopVideo path makes it visible again.
     */
    fun showLoading() {
        pokerView.visibility = View.INVISIBLE
        progress_bar.visibility = View.VISIBLE
        loading_text.visibility = View.VISIBLE
    }

    fun hideLoading() {
        progress_bar.visibility = View.INVISIBLE
        loading_text.visibility = View.INVISIBLE
    }

    /**
     * Only the change to not loading acts; a change to loading leaves the views as they are.
     */
    val videoCallBack = object : DirectedVideo.DirectedVideoCallBack {
        override fun onLoadingChanged(isLoading: Boolean) {
            if (!isLoading) hideLoading()
        }
    }
}

// Views of view_bull_bull_video and view_bull_real_people_rule, looked up by id.
private val View.cdnSelect: View get() = findViewById(R.id.cdnSelect)
private val View.loading_text: View get() = findViewById(R.id.loading_text)
private val View.pokerView: View get() = findViewById(R.id.pokerView)
private val View.progress_bar: View get() = findViewById(R.id.progress_bar)
private val View.realPeopleRule: View get() = findViewById(R.id.realPeopleRule)
private val View.videoSwitch: View get() = findViewById(R.id.videoSwitch)
/**
 * These are read on the realPeopleRule view, so each findViewById searches only its subtree and
 * repeats on every access.
 */
private val View.cardType1: TextView get() = findViewById(R.id.cardType1)
private val View.cardType6: TextView get() = findViewById(R.id.cardType6)
private val View.cardOdd8: TextView get() = findViewById(R.id.cardOdd8)
private val View.cardOdd9: TextView get() = findViewById(R.id.cardOdd9)
private val View.cardOdd10: TextView get() = findViewById(R.id.cardOdd10)
private val View.cardOdd11: TextView get() = findViewById(R.id.cardOdd11)
private val View.cardOdd12: TextView get() = findViewById(R.id.cardOdd12)
private val View.cardOdd13: TextView get() = findViewById(R.id.cardOdd13)
private val View.cardOdd14: TextView get() = findViewById(R.id.cardOdd14)
private val View.cardOdd15: TextView get() = findViewById(R.id.cardOdd15)

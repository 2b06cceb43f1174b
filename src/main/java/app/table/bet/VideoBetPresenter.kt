/*
 * Tracks when a betting table's video should move from the normal stream to the directed one,
 * using the round's remaining time and load callbacks from web pages. bind clears earlier
 * subscriptions and then handles remaining time, round start and shuffle on the main thread. The
 * two JavaScript bridges record that each stream finished loading, and the remaining-time handler
 * reads the directed stream's flag to decide whether to emit finishSubject.
 */
package app.table.bet

import android.webkit.JavascriptInterface
import app.room.BagFactory.RxBags
import app.roadmap.core.GameListener
import app.table.TableState2
import bbin.mobile.xbb.application.mvvm.views.video.WebViewVideoPlayer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class VideoBetPresenter : GameListener {
    private val disposables: CompositeDisposable = RxBags.create()

    override val bag: CompositeDisposable get() = disposables

    var index: Int = -1
    var pair: Pair<String, String>? = null
    val timerSubject = BehaviorSubject.create<Boolean>()
    /**
     * true when time ran out after the directed stream loaded; a new round or a shuffle sets it
     * back to false.
     */
    val finishSubject = BehaviorSubject.create<Boolean>()
    val startSubject = BehaviorSubject.create<Boolean>()
    val loadingSubject = BehaviorSubject.create<Boolean>()

    /** The normal stream has loaded (the page reported through finishListener). */
    val loadingNormalVideo get() = startSubject

    /** true from the last seconds of betting (load the directed stream), false from a new round. */
    val loadingDirectedVideo get() = timerSubject.distinctUntilChanged()

    override fun bind(case: TableState2) {
        disposables.clear()

        case.time.remainderTime
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                if (it <= 0) {
                    // At 0 or below, finish is reported only if the directed stream already
                    // loaded; otherwise nothing is emitted.
                    if (loadingSubject.value == true) {
                        finishSubject.onNext(true)
                    }
                } else if (it <= 7) {
                    // For example remaining 5 gets here: loading is marked false unless
                    // loadingListener already set it true, and the directed stream is requested.
                    if (loadingSubject.value != true) {
                        loadingSubject.onNext(false)
                    }
                    timerSubject.onNext(true)
                }
            })
            .addTo(disposables)

        // A new round clears both the directed-video and finish flags.
        case.time.beginAt
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                timerSubject.onNext(false)
                finishSubject.onNext(false)
            })
            .addTo(disposables)

        // A shuffle clears the same two flags as a new round.
        case.shuffle
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                timerSubject.onNext(false)
                finishSubject.onNext(false)
            })
            .addTo(disposables)
    }

    /**
     * JavascriptInterface methods run on a WebView background thread, so this emission is not on
     * the main thread.
     */
    val finishListener = object : WebViewVideoPlayer.JsBridge() {
        @JavascriptInterface
        override fun streamingFinishLoading() {
            startSubject.onNext(true)
        }
    }

    /**
     * Marks the directed stream as loaded, which lets a later remaining time of 0 emit
     * finishSubject true.
     */
    val loadingListener = object : WebViewVideoPlayer.JsBridge() {
        @JavascriptInterface
        override fun streamingFinishLoading() {
            loadingSubject.onNext(true)
        }
    }
}

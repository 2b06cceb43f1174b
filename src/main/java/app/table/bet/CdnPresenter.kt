/*
 * Turns a bound table's stream info into a video address for the view, driven by the shared CDN
 * selection in TableManager. bind clears earlier subscriptions, publishes the table, then chains:
 * the secondary stream's host goes into cdnSelection, each selection value updates the host and
 * the table's CDN flag, and the table's status text paired with the hall's video flag reaches
 * hostSubject only while that flag is true. A separate subscription fires resetSubject each time
 * the hall's video flag is false. Results reach the view on the main thread, and the nested
 * predicates and mappers are the steps of that chain.
 */
package app.table.bet

import app.game.StreamInfo
import app.roadmap.core.GameListener
import app.roadmap.core.SeatInfo
import app.roadmap.core.TableManager
import app.roadmap.core.UIStateHall
import app.room.BagFactory.RxBags
import app.table.TableState2
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class CdnPresenter : GameListener {
    private val disposables: CompositeDisposable = RxBags.create()

    override val bag: CompositeDisposable get() = disposables

    /**
     * Host taken first from the stream info, then replaced by the string in each cdnSelection
     * value; it is what setCdnEnabled receives.
     */
    private var host: String = ""
    val hostSubject = BehaviorSubject.create<String>()
    val resetSubject = PublishSubject.create<Boolean>()
    val statusSubject = BehaviorSubject.create<TableState2>()

    /** The video views' names for the address to play, the reset and the bound table. */
    val playVideo get() = hostSubject
    val stopVideo get() = resetSubject
    val tableUseCase get() = statusSubject

    fun onCountdown(seconds: Int) {
    }

    override fun bind(case: TableState2) {
        onCountdown(case.tableId)
        // Clearing first means a second bind leaves only the new table's subscriptions running.
        disposables.clear()
        statusSubject.onNext(case)
        Observables.combineLatest(
            case.userTableState.primaryStream(),
            case.userTableState.secondaryStream()
        )
            .subscribeOn(Schedulers.io())
            .doOnNext {
                // Both cdnInfo and its host must be non-null here; an empty host falls back to the
                // backup host, or to an empty string when that is null.
                host = it.second.cdnInfo()!!.host()!!
                if (host == "") {
                    host = it.second.cdnInfo()!!.backupHost() ?: ""
                }
                // switchMap(CdnRoomMapper) then subscribes to this same shared selection, so later
                // selections from anywhere also flow down the chain.
                TableManager.instance.cdnSelection.onNext(SeatInfo.CDN to host)
            }
            .switchMap(CdnRoomMapper)
            .doOnNext {
                val (_, cdn) = it
                host = cdn
            }
            .doOnNext {
                val (selection, _) =
                    TableManager.instance.cdnSelection.value!!
                // The flag is true only when the current selection is SeatInfo.CDN; for example a
                // selection of (CDN, "h") enables the CDN with host "h".
                val enabled = SeatInfo.CDN == selection
                case.userTableState.setCdnEnabled(enabled, host)
            }
            .switchMap(CdnStateMapper(case))
            .filter(ValueFilter)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                hostSubject.onNext(it.first)
            })
            .addTo(disposables)

        val uiHall =
            UIStateHall.instance
        uiHall.videoEnabled
            .filter(ShownFilter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                resetSubject.onNext(true)
            })
            .addTo(disposables)
    }


    /**
     * Passes a (status text, video flag) pair only while the flag is true, so text is sent only
     * with video enabled.
     */
    object ValueFilter : Predicate<Pair<String, Boolean>> {
        override fun test(it: Pair<String, Boolean>) = it.second
    }

    /**
     * Passes only false, so the reset fires each time video is turned off.
     */
    object ShownFilter : Predicate<Boolean> {
        override fun test(it: Boolean) = !it
    }

    /**
     * Ignores the stream pair and switches to the shared CDN selection, so each new stream pair
     * restarts listening to it.
     */
    object CdnRoomMapper :
        Function<Pair<StreamInfo, StreamInfo>, ObservableSource<out Pair<SeatInfo, String>>> {
        override fun apply(
            t1: Pair<StreamInfo, StreamInfo>
        ): ObservableSource<out Pair<SeatInfo, String>> = TableManager.instance.cdnSelection
    }

    /**
     * Pairs the table's status text with the hall's video flag; switchMap drops the previous
     * pairing at each new selection.
     */
    class CdnStateMapper(private val case: TableState2) :
        Function<Pair<SeatInfo, String>, ObservableSource<out Pair<String, Boolean>>> {
        override fun apply(t1: Pair<SeatInfo, String>): ObservableSource<out Pair<String, Boolean>> =
            Observables.combineLatest(
                case.userTableState.statusText(),
                UIStateHall.instance.videoEnabled
            )
    }
}

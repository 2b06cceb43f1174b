/*
 * Drives a floating CDN video view for a bound table from the shared CDN selection, the hall's
 * video flag and the round's timing. bind clears earlier subscriptions, publishes the table and
 * builds a chain: the secondary stream's host goes into cdnSelection, each selection sets the
 * host, and while the hall's video flag is true the table's CDN flag is updated and its status
 * text is sent to hostSubject. Other subscriptions hide the float when remaining time runs out,
 * show it at the stored position when betting opens with time left, mirror later changes of
 * TableManager.videoVisible, and fire a reset when video is turned off. The time and status checks
 * act only while isEnabled and videoVisible are both true.
 */
package app.table.bet

import android.content.Context
import android.graphics.Point
import app.game.GameState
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

class CdnVideoPresenter : GameListener {
    private val disposables: CompositeDisposable = RxBags.create()

    override val bag: CompositeDisposable get() = disposables

    private var host: String = ""
    val hostSubject = BehaviorSubject.create<String>()
    val resetSubject = PublishSubject.create<Boolean>()

    val visibleSubject = BehaviorSubject.createDefault(false)
    val sizeSubject = BehaviorSubject.create<Point>()
    /**
     * Position sent on sizeSubject when the float is shown; it stays (0, 0) unless a caller
     * assigns it.
     */
    var size = Point(0, 0)

    val statusSubject = BehaviorSubject.create<TableState2>()

    /** The video view's names for the address to play, the reset, the bound table, whether the
     * video floats (shown) and where it goes. */
    val playVideo get() = hostSubject
    val stopVideo get() = resetSubject
    val tableUseCase get() = statusSubject
    val enableFloating get() = visibleSubject
    val moveToPosition get() = sizeSubject

    /**
     * Read on every time and status event, so a change from setEnabled takes effect at the next
     * event without rebinding.
     */
    private var enabled = true

    val isEnabled get() = enabled

    fun setEnabled(value: Boolean, context: Context) {
        enabled = value
    }

    override fun bind(case: TableState2) {
        disposables.clear()
        statusSubject.onNext(case)
        Observables.combineLatest(
            case.userTableState.primaryStream(),
            case.userTableState.secondaryStream()
        )
            .subscribeOn(Schedulers.io())
            .doOnNext {
                // cdnInfo and its host must be non-null; an empty host falls back to the backup
                // host, or to an empty string when that is null.
                host = it.second.cdnInfo()!!.host()!!
                if (host == "") {
                    host = it.second.cdnInfo()!!.backupHost() ?: ""
                }

                // switchMap(RoomMapper) then follows this shared selection, so later selections
                // from anywhere also reach the chain.
                TableManager.instance.cdnSelection.onNext(SeatInfo.CDN to host)
            }
            .switchMap(RoomMapper)
            .doOnNext {
                val (_, cdn) = it
                host = cdn
            }
            .switchMap(NetworkStateMapper)
            .filter(VisibleFilter)
            .doOnNext {
                // Reached only after VisibleFilter let a true video flag through; the CDN is
                // enabled only when the selection is SeatInfo.CDN, using the host from the latest
                // selection.
                val (selection, _) =
                    TableManager.instance.cdnSelection.value!!
                val enabled = SeatInfo.CDN == selection
                case.userTableState.setCdnEnabled(enabled, host)
            }
            .switchMap(StatusTextMapper(case))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                hostSubject.onNext(it)
            })
            .addTo(disposables)

        case.time.remainderTime
            .filter {
                // Hides the float once remaining time is 0 or below; for example 3 passes nothing
                // and 0 sends false. videoVisible must hold a value when an event arrives.
                isEnabled &&
                        TableManager.instance.videoVisible.value!! &&
                        it <= 0
            }
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = {
                visibleSubject.onNext(false)
            })
            .addTo(disposables)

        // distinctUntilChanged drops a status equal to the previous one, so a repeated status does
        // not show the float again.
        case.status
            .filter {
                isEnabled &&
                        TableManager.instance.videoVisible.value!!
            }
            .subscribeOn(Schedulers.io())
            .distinctUntilChanged()
            .subscribeBy(onNext = {
                if (it.state == GameState.Betting.value &&
                    case.time.remainderTime.value!! > 0
                ) {
                    // Shows the float only in the betting state with remaining time above 0, and
                    // sends the stored position with it.
                    visibleSubject.onNext(true)
                    sizeSubject.onNext(size)
                }
            })
            .addTo(disposables)
        // skip(1) drops the first value received, so only later changes of videoVisible set the
        // float flag, and they do so without the isEnabled check.
        TableManager.instance.videoVisible
            .subscribeOn(Schedulers.io())
            .skip(1)
            .subscribeBy(onNext = {
                visibleSubject.onNext(it)
            })
            .addTo(disposables)

        UIStateHall.instance.videoEnabled
            .filter(HiddenFilter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                resetSubject.onNext(true)
            })
            .addTo(disposables)
    }

    /**
     * Passes only false, so the reset fires each time video is turned off.
     */
    object HiddenFilter : Predicate<Boolean> {
        override fun test(it: Boolean) = !it
    }

    /**
     * Lets the chain go on only while the hall's video flag is true.
     */
    object VisibleFilter : Predicate<Boolean> {
        override fun test(it: Boolean) = it
    }

    /**
     * Ignores the stream pair and follows the shared CDN selection, restarting at each new pair.
     */
    object RoomMapper :
        Function<Pair<StreamInfo, StreamInfo>, ObservableSource<out Pair<SeatInfo, String>>> {
        override fun apply(
            t1: Pair<StreamInfo, StreamInfo>
        ): ObservableSource<out Pair<SeatInfo, String>> = TableManager.instance.cdnSelection
    }

    /**
     * Ignores the selection and follows the hall's video flag, restarting at each new selection.
     */
    object NetworkStateMapper :
        Function<Pair<SeatInfo, String>, ObservableSource<out Boolean>> {
        override fun apply(
            t1: Pair<SeatInfo, String>
        ): ObservableSource<out Boolean> = UIStateHall.instance.videoEnabled
    }

    /**
     * Ignores the flag and follows the table's status text, which ends up on hostSubject.
     */
    class StatusTextMapper(private val case: TableState2) :
        Function<Boolean, ObservableSource<out String>> {
        override fun apply(t1: Boolean) =
            this.case.userTableState.statusText()
    }
}

/*
 * Binds to one table at a time. Each bind requests the table's info, disposes the previous bind's
 * subscriptions and publishes the state. It then feeds the open flag, the level and progress
 * streams and the shuffle stream into BehaviorSubjects that views observe. The subjects are never
 * reset, so each keeps its last value until the new table's streams emit. All upstream work is
 * subscribed on the io scheduler.
 */
package unnamed

import app.roadmap.core.GameListener
import app.roadmap.core.TableManager
import app.room.BagFactory
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.table.TableState2

class AltStatePresenter : GameListener {

    private val disposables = BagFactory.create()

    /**
     * Has no initial value, so observers get nothing before the first bind; after that, a new
     * observer receives the latest bound state at once.
     */
    val stateSubject: BehaviorSubject<TableState2> = BehaviorSubject.create()
    private val readySubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val alertSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val highlightSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    override val bag: CompositeDisposable
        get() = disposables

    override fun bind(case: TableState2) {
        case.dataSource.settings.requestTableInfo(case.tableCode)

        // Clearing has to come before the new subscriptions below, since anything added to the bag
        // before the clear would be disposed along with the old ones.
        bag.clear()

        onCountChanged(case.tableId)

        stateSubject.onNext(case)

        val tableOpen = TableManager.instance.tableOpen
            .subscribeOn(Schedulers.io())
        tableOpen.subscribeBy(
            onNext = { t -> readySubject.onNext(t) }
        ).addTo(bag)

        // Highlight once the timer lane or the position passes its threshold
        Observables.combineLatest(
            TableManager.instance.level,
            case.pokers.progress.state,
            case.pokers.progress.count
        )
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onNext = {
                    if (it.third == -1 || it.third == null) {
                        // A count of -1 or null turns highlighting off whatever the level is.
                        highlightSubject.onNext(false)
                    } else {
                        val timerLaneCount = it.second.lastIndex + 2
                        // Only the position test is strict. With lastIndex 4, the timer lane must
                        // reach 6, but the position must exceed 7, so it must reach 8.
                        val cardLaneThreshold = it.second.lastIndex + 3
                        // The level test runs first, so the count is only compared when the level
                        // is below its threshold.
                        if (it.first!! >= timerLaneCount) {
                            highlightSubject.onNext(true)
                        }
                        else if (it.third!! > cardLaneThreshold) {
                            highlightSubject.onNext(true)
                        } else {
                            highlightSubject.onNext(false)
                        }
                    }
                }
            )
            .addTo(bag)

        // Shuffle state
        val shuffleAlert = case.shuffle.subscribeOn(Schedulers.io())
        // Shuffle values pass through unchanged.
        shuffleAlert.subscribeBy(
            onNext = { alertSubject.onNext(it) }
        ).addTo(bag)

    }

    fun onCountChanged(count: Int) {}

}

/*
 * Binds to one table and publishes two lists for views: the video sources, built from the primary
 * and secondary streams, and the player names, built from the two seat streams. Each bind first
 * clears the previous subscriptions. Both lists are built as new ArrayLists on every emission,
 * with work subscribed on the io scheduler.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import app.roadmap.core.GameListener
import app.room.BagFactory
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.table.TableState2
import java.util.ArrayList

class NamesPresenter(context: Context, resources: Resources) : GameListener {

    private val disposables = BagFactory.create()

    /**
     * Holds up to two names, own seat first, then the opponent; a side with neither a non-blank
     * nickname nor a non-blank name adds nothing.
     */
    val namesSubject: BehaviorSubject<ArrayList<String>> = BehaviorSubject.create()
    /** The table's stream sources: its own feed's address, then the CDN hosts of its CDN feed. */
    val videoStreamingSelectList: BehaviorSubject<ArrayList<String>> = BehaviorSubject.create()

    override val bag: CompositeDisposable
        get() = disposables

    override fun bind(case: TableState2) {
        bag.clear()

        onCountChanged(case.tableId)

        case.alias

        Observables.combineLatest(case.userTableState.primaryStream(), case.userTableState.secondaryStream())
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = { (primary, secondary) ->
                val hosts = listOfNotNull(secondary.cdnInfo()?.host(), secondary.cdnInfo()?.backupHost())
                videoStreamingSelectList.onNext(arrayListOf(primary.url).apply { addAll(hosts.filter { it.isNotEmpty() }) })
            }).addTo(bag)

        // Player names
        val names = Observables.combineLatest(
            case.userTableState.mySeats, case.userTableState.otherSeats
        )
            .subscribeOn(Schedulers.io())
        // Emits only after both seat streams have emitted once, then on every change of either.
        names.subscribeBy(
            onNext = {
                val list = ArrayList<String>()
                // my name
                if (it.first.self?.nickname?.isNullOrBlank() == false) {
                    list.add(it.first.self?.nickname!!)
                } else if (it.first.self?.name?.isNullOrBlank() == false) {
                    list.add(it.first.self?.name!!)
                }
                // others name
                if (it.second.opponent?.nickname?.isNullOrBlank() == false) {
                    list.add(it.second.opponent?.nickname!!)
                } else if (it.second.opponent?.name?.isNullOrBlank() == false) {
                    list.add(it.second.opponent?.name!!)
                }
                namesSubject.onNext(list)
            }
        ).addTo(bag)

    }

    fun onCountChanged(count: Int) {}
}

/*
 * Turns one table's streams into view-ready state for the bull result display. bindCase subscribes
 * to the table's hand, road map, round start, countdown and result streams, and forwards each into
 * a subject that the view observes. Every subscription is subscribed on the io scheduler, delivers
 * on the main thread and is held in bag. bindCase clears bag first, so only the most recently
 * bound table feeds the subjects.
 */
package game.bull.presenter

import android.content.Context
import app.game.BullBullTable
import app.game.BullResult2
import app.game.Card2
import app.roadmap.core.GameListener
import app.room.BagFactory
import app.table.TableState2
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class BullResultPresenter(private val context: Context) : GameListener {
    override val bag: CompositeDisposable = BagFactory.RxBags.create()
    val stateSubject: BehaviorSubject<BullBullTable> = BehaviorSubject.create()
    val hasResultSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val bullSubject: BehaviorSubject<Triple<Boolean, Boolean, Boolean>> = BehaviorSubject.create()
    /**
     * Starts at false and is only ever set to true, when a round begins. Nothing in this class
     * sets it back to false.
     */
    var showingSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
        private set
    val remainderSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    /**
     * Unlike the other outputs, a PublishSubject keeps no last value, so a view only hears about
     * hand updates that arrive after it subscribes.
     */
    val soundPublisher: PublishSubject<Boolean> = PublishSubject.create()

    fun onSwitch(index: Int) {}

    override fun bindCase(case: TableState2) {
        onSwitch(case.tableId)

        // Disposes the subscriptions of any previously bound table before adding new ones. Without
        // this, binding twice would leave two sets of streams writing into the same subjects.
        bag.clear()

        case.pokers.bullPokers
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // Each hand's code is replaced by its display text through bullTypeName, and the
                // renamed data is what gets published.
                val data = it.copy().apply {
                    banker.name = bullTypeName(banker)
                    player1.name = bullTypeName(player1)
                    player2.name = bullTypeName(player2)
                    player3.name = bullTypeName(player3)
                }

                stateSubject.onNext(data)
                soundPublisher.onNext(it != null)
            }.addTo(bag)

        case.roadMap.bullBullRoadMap
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // Keeps at most the last 100 road-map entries: 150 entries become entries 50 to
                // 149. An empty list publishes nothing.
                val last = takeRecentCards(it).toList().toMutableList()
                if (last.isNotEmpty()) {
                    // Only the newest entry of the window is published.
                    val newest = last[last.size - 1]
                    // The newest entry's three flags are published together as one Triple, in
                    // first, second, third order.
                    bullSubject.onNext(Triple(newest.flagFirst, newest.flagSecond, newest.flagThird))
                }
            }.addTo(bag)

        case.time.beginAt
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { showingSubject.onNext(true) }.addTo(bag)

        case.time.remainderTime
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { remainderSubject.onNext(it) }.addTo(bag)

        case.result
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { hasResultSubject.onNext(it) }.addTo(bag)
    }

    /**
     * Maps codes 0, 10 and 11 to localized strings. Any other code, such as 7, is returned
     * unchanged as its own label.
     */
    private fun bullTypeName(result: BullResult2): String {
        return when (result.code) {
            "0" -> context.getString(R.string.bull_no_bull)
            "10" -> context.getString(R.string.bull_bull_bull)
            "11" -> context.getString(R.string.bull_five_of_jqk)
            else -> result.code
        }
    }

    /**
     * When the list is longer than 100, this returns a subList view of the tail rather than a new
     * list.
     */
    private fun takeRecentCards(cards: List<Card2>): List<Card2> {
        val size = cards.size
        return if (size > 100) cards.subList(size - 100, size) else cards
    }
}

/*
 * Bridges one table's reactive state to view-facing subjects. bind cancels earlier subscriptions,
 * then subscribes to the table's card, round-start, countdown, result and shuffle streams plus the
 * global video flag. Each stream is subscribed on the IO scheduler and delivered on the Android
 * main thread. Card results pass through toPoker into a ParsePokers snapshot; other values are
 * relayed unchanged, except round starts, which become true.
 */
package game.bull.presenter

import app.game.BetResult
import app.game.Card
import app.roadmap.core.GameListener
import app.roadmap.core.UIStateHall
import app.room.BagFactory
import app.table.TableState2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class PokerPresenter: GameListener {

    override val bag = BagFactory.RxBags.newBag()
    public val pokersSubject = BehaviorSubject.create<ParsePokers>()
    /**
     * Seeded with false, so a view subscribing before any event still receives false; subjects
     * without a seed emit nothing until their first value.
     */
    public val resultSubject = BehaviorSubject.createDefault(false)
    public val beginSubject = BehaviorSubject.createDefault(false)
    public val remainderSubject = BehaviorSubject.create<Int>()
    public val vidSubject = BehaviorSubject.createDefault(false)
    public val shuffleSubject = BehaviorSubject.create<Boolean>()

    /** The mini card view's names for the hand, a new round, the shuffle and whether it shows. */
    val pokers get() = pokersSubject
    val newGame get() = beginSubject
    val isShuffleing get() = shuffleSubject
    val hidePokerMini get() = vidSubject


    fun onTick(i: Int) {
    }

    /**
     * Builds a fresh snapshot per result; a missing card becomes a ParsePoker with all default
     * fields.
     */
    private fun pushPokers(e: BetResult){
        val parsePokers = ParsePokers()
        parsePokers.b1 = toPoker(e.b1)
        parsePokers.b2 = toPoker(e.b2)
        parsePokers.b3 = toPoker(e.b3)
        parsePokers.p1 = toPoker(e.p1)
        parsePokers.p2 = toPoker(e.p2)
        parsePokers.p3 = toPoker(e.p3)
        pokersSubject.onNext(parsePokers)
    }

    // Points above ten count as ten.
    fun clampedCount(card: Card?): Int {
        // A null card throws here, so callers must check first, as toPoker does.
        var count: Int = card!!.point
        // E.g. point 12 gives 10, point 7 stays 7.
        if (count > 10) count = 10
        return count
    }

    fun toPoker(card: Card?): ParsePoker {
        val parsePoker = ParsePoker()
        if (card == null) return parsePoker
        parsePoker.suit = card.suit
        parsePoker.point = card.point
        parsePoker.parsePoint = clampedCount(
            card
        )
        // Point is zero-padded to two digits in the drawable name.
        var cardString: String = card.point.toString()
        // E.g. point 7 becomes "07", giving pic_poker_simple_<suit>_07_84x110; point 12 stays
        // "12".
        if (cardString.toInt() < 10) cardString = "0$cardString"
        parsePoker.drawableName =
            "pic_poker_simple_" + card.suit + "_" + cardString + "_84x110"
        return parsePoker
    }

    override fun bind(case: TableState2) {

        onTick(case.tableId)

        // Clearing first means rebinding to another table stops the previous table's streams from
        // feeding these subjects.
        bag.clear()
        case.pokers.pokers.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { pushPokers(it)}).addTo(bag)

        // The emitted value is ignored; any emission pushes true, and nothing here resets it to
        // false.
        case.time.beginAt.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { beginSubject.onNext(true) }).addTo(bag)

        case.time.remainderTime.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { remainderSubject.onNext(it) }).addTo(bag)

        case.result.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { resultSubject.onNext(it) }).addTo(bag)

        UIStateHall.instance.videoEnabled.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { vidSubject.onNext(it) }).addTo(bag)

        case.shuffle.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { shuffleSubject.onNext(it) }).addTo(bag)
    }
}

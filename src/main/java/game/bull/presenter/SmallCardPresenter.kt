/*
 * Feeds the mini card view for one table. bindCase, also reached through bindTable, forwards the
 * table's hand, round start, countdown, result and shuffle streams into BehaviorSubjects, building
 * hands with 84x110 drawable names. It also combines the shuffle flag with the hall-wide
 * processing flag to decide hidePokerMini. Every subscription is held in bag, which is cleared at
 * each bind.
 */
package game.bull.presenter

import app.game.BetResult
import app.game.Card
import app.roadmap.core.GameListener
import app.roadmap.core.UIStateHall
import app.room.BagFactory
import app.table.TableState2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class SmallCardPresenter : GameListener {
    override val bag: CompositeDisposable = BagFactory.RxBags.create()
    val stateSubject: BehaviorSubject<ParsePokers> = BehaviorSubject.create()
    val openSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val timeUpSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val countSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    /**
     * Backs hidePokerMini. It is false during a shuffle and otherwise follows the hall's
     * processing flag.
     */
    val bullSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    var shuffleSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
        private set

    /** The mini card view's names for the hand, a new round, the shuffle and whether it shows. */
    val pokers get() = stateSubject
    val newGame get() = timeUpSubject
    val isShuffleing get() = shuffleSubject
    val hidePokerMini get() = bullSubject

    /** The table screen's binder binds the mini card view's presenter to its table. */
    override fun bindTable(case: TableState2) = bindCase(case)

    override fun bindCase(case: TableState2) {
        // Clears the old table's subscriptions first, so rebinding replaces the feeds rather than
        // adding to them.
        bag.clear()

        case.pokers.pokers
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { updateHand(it) }.addTo(bag)

        case.time.beginAt
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { timeUpSubject.onNext(true) }.addTo(bag)

        case.time.remainderTime
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { countSubject.onNext(it) }.addTo(bag)

        case.result
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { openSubject.onNext(it) }.addTo(bag)

        // Emits only after shuffle and processing have each emitted at least once, and then again
        // on every change of either.
        Observables.combineLatest(
            case.shuffle, UIStateHall.instance.processing
        ).subscribeOn(Schedulers.io())
            .subscribeBy {
                // Shuffle takes priority: shuffle true gives false whatever processing is, while
                // shuffle false with processing true gives true.
                if (it.first) {
                    bullSubject.onNext(false)
                } else {
                    bullSubject.onNext(it.second)
                }
            }.addTo(bag)

        case.shuffle
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { shuffleSubject.onNext(it) }.addTo(bag)
    }

    /**
     * The parsed point is the card's raw point, unchanged.
     */
    private fun cardValue(card: Card?) = card!!.point

    /**
     * 更新手牌
     */
    private fun updateHand(e: BetResult) {
        // Only the bottom card and the first card of the result are converted, and both are
        // published together.
        val parsePokers = ParsePokers().apply {
            bottomOne = toCardView(e.bottomOne)
            pokerOne = toCardView(e.pokerOne)
        }
        stateSubject.onNext(parsePokers)
    }

    /**
     * 将服务器的poker对象转换成本地的
     */
    private fun toCardView(card: Card?): ParsePoker {
        val parseCard = ParsePoker()
        // A null card returns a ParsePoker with none of its fields set.
        card ?: return parseCard
        parseCard.suit = card.suit
        parseCard.point = card.point
        parseCard.parsePoint = cardValue(card)

        val suit = card.suit
        val point = card.point.toString()
        // Points below 10 are zero-padded, so 7 becomes 07 while 11 stays 11.
        val text = if (point.toInt() < 10) "0$point" else point

        // With a suit of 3 and a point of 11, this yields pic_poker_simple_3_11_84x110, the
        // small-size counterpart of the large view's name.
        parseCard.drawableName = "pic_poker_simple_${suit}_${text}_84x110"

        return parseCard
    }
}

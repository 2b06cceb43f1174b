/*
 * Feeds the large card view for one table. bindCase forwards the table's hand, round start,
 * countdown, result and shuffle streams into BehaviorSubjects, and converts each hand into
 * ParsePokers whose drawable names use the 150x210 size. Subscriptions are subscribed on the io
 * scheduler, deliver on the main thread and live in bag. bag is cleared at each bind, so only the
 * latest table writes to the subjects.
 */
package game.bull.presenter

import app.game.BetResult
import app.game.Card
import app.roadmap.core.GameListener
import app.room.BagFactory
import app.table.TableState2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class LargeCardPresenter : GameListener {
    override val bag: CompositeDisposable = BagFactory.RxBags.create()
    val stateSubject = BehaviorSubject.create<ParsePokers>()
    val resultSubject = BehaviorSubject.createDefault(false)
    /**
     * Exposed as newGame. It is only ever set to true, when a round begins.
     */
    var bullSubject = BehaviorSubject.createDefault(false)
        private set
    val countSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    var shuffleSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
        private set

    /** The large card view's names for the hand, a new round, the result, the countdown and the shuffle. */
    val pokers get() = stateSubject
    val newGame get() = bullSubject
    val resultObservable get() = resultSubject
    val countObservable get() = countSubject
    val isShuffleing get() = shuffleSubject

    override fun bindCase(case: TableState2) {

        onSwitch(case.tableId)

        // Drops the previous table's subscriptions before subscribing to the new table.
        bag.clear()

        case.pokers.pokers
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { updateHand(it) }.addTo(bag)

        case.time.beginAt
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { bullSubject.onNext(true) }.addTo(bag)

        case.time.remainderTime
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { countSubject.onNext(it) }.addTo(bag)

        case.result
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { resultSubject.onNext(it) }.addTo(bag)

        case.shuffle
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { shuffleSubject.onNext(it) }.addTo(bag)
    }

    fun onSwitch(index: Int) {

    }

    /**
     * The parsed point is the card's raw point, unchanged.
     */
    private fun cardValue(card: Card?) = card!!.point

    /**
     * 更新手牌
     */
    private fun updateHand(e: BetResult) {
        // Only the bottom card and the first card of the result are converted, and the view
        // receives both together in one ParsePokers.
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
        // A null card yields a ParsePoker with none of its fields set, and conversion stops here.
        card ?: return parseCard
        parseCard.suit = card.suit
        parseCard.point = card.point
        parseCard.parsePoint = cardValue(card)

        val suit = card.suit
        val point = card.point.toString()
        // Points below 10 are zero-padded to two digits, so 7 becomes 07 while 12 stays 12.
        val text = if (point.toInt() < 10) "0$point" else point

        // With a suit of 2 and a point of 7, this yields pic_poker2_07_150x210.
        parseCard.drawableName = "pic_poker${suit}_${text}_150x210"

        return parseCard
    }
}

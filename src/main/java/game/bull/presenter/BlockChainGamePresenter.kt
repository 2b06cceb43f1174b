/*
 * Turns a table's reactive state into view-facing subjects for one poker table:
 * `bind(TableState2)` clears the bag and subscribes to the table streams, and each subscription
 * pushes into one of the public subjects a view observes. Card results become `ParsePokers`
 * holding a drawable name per card. Level and seat limits drive the tip flag. Round start times
 * choose between the fast and first-show flags. Shuffle events drive the ready, tip and shuffle
 * subjects.
 */
package game.bull.presenter

import app.roadmap.core.GameListener
import app.roadmap.core.TableStateHolder
import app.room.BagFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.game.Card
import app.game.CardData
import app.game.CardState
import app.game.PokerResult
import app.table.TableState2

class BlockChainGamePresenter : GameListener {


    private val disposables: CompositeDisposable = BagFactory.create()


    override val bag: CompositeDisposable get() = disposables

    override fun onStatus(index: Int) {
    }


    /**
     * Holds the latest parsed bottom and player cards built by the private `bind(PokerResult)`; it
     * has no value until the first result arrives.
     */
    val stateSubject = io.reactivex.subjects.BehaviorSubject.create<ParsePokers>()

    val resultSubject = BehaviorSubject.createDefault(false)
    val firstShowSubject = BehaviorSubject.createDefault(false)
    val fastSubject = BehaviorSubject.createDefault(false)
    val remainderSubject = BehaviorSubject.create<Int>()
    val caseSubject = BehaviorSubject.create<PokerResult>()
    val cardSubject = BehaviorSubject.create<Pair<Int, CardState>>()
    val tipSubject = BehaviorSubject.createDefault(false)
    val readySubject = BehaviorSubject.createDefault(false)
    val hideSubject = BehaviorSubject.createDefault(false)
    /**
     * A PublishSubject, so only observers already subscribed receive the `true` pushed at each
     * `bind`; late observers get no replay.
     */
    val soundSubject = PublishSubject.create<Boolean>()
    val shuffleSubject = BehaviorSubject.create<Boolean>()


    private fun bind(result: PokerResult) {
        val pokers = ParsePokers()
        pokers.bottomOne = result.bottomOne.buildCard()
        pokers.pokerOne = result.pokerOne.buildCard()
        stateSubject.onNext(pokers)
    }

    /**
     * Reads the card number and throws if the receiver is null.
     */
    fun Card?.cardValue(): Int {
        return this!!.number
    }

    /**
     * Returns an empty `ParsePoker` when there is no card data or its index is -1, so callers
     * always get an object and never null.
     */
    private fun CardData?.buildCard(): ParsePoker {
        val poker = ParsePoker()
        if (this == null) return poker
        if (this.index == -1) return poker
        val card = this.card
        poker.suit = card?.suit
        poker.point = card!!.number
        poker.parsePoint = card.cardValue()
        val point = card!!.number.toString()
        // pad single-digit points: 1,2,3 --> 01,02,03
        val convertPoint = if (point.toInt() < 10) "0$point" else point
        // For example, suit 2 with point 7 gives "pic_poker2_07_150x210", and point 12 gives
        // "pic_poker2_12_150x210".
        poker.drawableName = "pic_poker${card!!.suit}_${convertPoint}_150x210"
        return poker
    }


    override fun bind(state: TableState2) {
        onStatus(state.tableId)
        // Clearing the bag disposes every subscription from the previous table before new ones are
        // added, so streams from an old table stop feeding these subjects.
        bag.clear()

        soundSubject.onNext(true)

        // Fires once the level exceeds the seat limit; with limit 5, level 4 gives 5 > 5 (no tip)
        // and level 5 gives 6 > 5 (tip). Setting level to -1 and checking the tip flag stop
        // repeated tips until shuffle clears it.
        bag.add(Observables.combineLatest(
            TableStateHolder.instance.level,
            state.pokers.title.seats
        )
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = {
                if (it.first + 1 > it.second.limit && !tipSubject.value!!) {
                    tipSubject.onNext(true)
                    TableStateHolder.instance.level.onNext(-1)
                }
            }))

        bag.add(state.pokers.blockChainpokers.subscribeOn(Schedulers.io())
            .subscribeBy {
                bind(it)
                caseSubject.onNext(it)
            })


        // Cards, remaining time and seats are combined so a card state is forwarded only while the
        // filter passes, paired with the card value as the first element.
        bag.add(Observables.combineLatest(
            state.pokers.title.cards,
            state.time.remainderTime,
            state.pokers.title.seats
        )
            .filter(BullCountFilter)
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = {
                cardSubject.onNext(it.first to it.third)
            })
        )
        bag.add(
            state.time.beginAt
                .subscribeOn(Schedulers.io())
                .subscribeBy {
                    val c = System.currentTimeMillis()
                    // `beginAt` is compared against the current millisecond clock; a round that
                    // began 2000 ms ago counts as fast, while one that began 6000 ms ago triggers
                    // the first-show flag instead.
                    val isFast = (c - (it)) < 5000
                    if (isFast) {
                        fastSubject.onNext(true)
                    } else {
                        firstShowSubject.onNext(true)
                    }
                }
        )

        bag.add(state.time.remainderTime
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                remainderSubject.onNext(it)
            }
        )
        bag.add(
            state.result
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    resultSubject.onNext(it)
                }
        )

        bag.add(
            state.shuffle
                .subscribeOn(Schedulers.io())
                .subscribeBy {
                    // Only a `true` shuffle sets ready and clears the tip, allowing the level
                    // check to raise the tip again in the next round.
                    if (it) {
                        readySubject.onNext(it)
                        tipSubject.onNext(false)
                    }
                }
        )
        // A second subscription to the same shuffle stream forwards every value, including
        // `false`, on the main thread.
        bag.add(state.shuffle
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                shuffleSubject.onNext(it)
            }
        )
    }

    object BullCountFilter : Predicate<Triple<Int, Int, CardState>> {
        override fun test(t: Triple<Int, Int, CardState>): Boolean {
            // Passes only while the remaining time, the second element, is above 1; at 1 or 0 card
            // updates are dropped.
            return t.second > 1
        }

    }


}

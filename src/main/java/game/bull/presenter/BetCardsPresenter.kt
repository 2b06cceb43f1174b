/*
 * Turns a table's reactive state into display signals for a betting card view. bind subscribes to
 * each stream of the given TableState2 on the io scheduler and delivers on the main thread. It
 * relays the values into BehaviorSubjects, so a view that subscribes late still gets the latest
 * value. Dealt hands pass through publishHand and toCardView, which turn each Card into a
 * ParsePoker with a capped rank and a drawable name. All subscriptions go into bag, which bind
 * clears before adding new ones.
 */
package game.bull.presenter

import app.roadmap.core.GameListener
import app.room.BagFactory
import app.game.BetResult
import app.game.Card
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.audio.SoundEffect
import app.audio.SoundManager
import app.protocol.BetState
import app.table.TableState2

class BetCardsPresenter : GameListener {
    override val bag = BagFactory.create()


    // 发牌 signal  deal signal
    val handSubject: BehaviorSubject<ParsePokers> = BehaviorSubject.create()
    /**
     * Starts as false, and from then on carries whatever case.result emits.
     */
    val insuranceSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    //是否显示牌局
    var winSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    //剩余秒数
    val remainderSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    //洗牌
    var shuffleSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    /**
     * Set on every status emission, so it is true only while the latest state is PlayerInsurance
     * or BankerInsurance.
     */
    var insurancePaid: Boolean = false


    override fun playSound(soundManager: SoundManager?, sound: SoundEffect) {
        super.playSound(soundManager, sound)
    }

    fun onTick(seconds: Int) {

    }

    /**
     * Any point above 10 counts as 10, so 13 gives 10 and 7 stays 7. The only caller checks for
     * null first, so the non-null assertion holds there.
     */
    private fun cappedRank(rank: Card?): Int = if (rank!!.point > 10) 10 else rank.point

    override fun bind(case: TableState2) {
        onTick(case.tableId)
        // Clearing disposes the subscriptions of an earlier bind, so calling bind again does not
        // leave two sets of handlers feeding the same subjects.
        bag.clear()
        with(
            case.status
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ) {
            subscribeBy(onNext = {
                insurancePaid =
                    it == BetState.PlayerInsurance || it == BetState.BankerInsurance
            }).addTo(bag)
        }
        with(
            case.pokers.pokers
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ) {
            subscribeBy(onNext = {
                publishHand(it)
            }).addTo(bag)
        }
        with(case.time.beginAt
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())) {
            // Every start of a round pushes true, and nothing in this class pushes false, so the
            // view stays shown after the first round begins.
            this.subscribeBy(onNext = {
                winSubject.onNext(true)
            }).addTo(bag)
        }

        with(case.time.remainderTime
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())) {
            this.subscribeBy(onNext = {
                remainderSubject.onNext(it)
            }).addTo(bag)

        }
        with(case.result
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())) {
            subscribeBy(onNext = {
                insuranceSubject.onNext(it)
            }).addTo(bag)
        }

        with(case.shuffle
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())) {
            this.subscribeBy(onNext = {
                shuffleSubject.onNext(it)
            }).addTo(bag)
        }

    }

    /**
     * Each emission builds a new ParsePokers holding all six slots, so the view always gets a
     * complete hand and never a partly filled earlier one.
     */
    private fun publishHand(result: BetResult) {
        with(ParsePokers()) {
            bottomOne = toCardView(result.bottomOne)
            bottomTwo = toCardView(result.bottomTwo)
            bottomThree = toCardView(result.bottomThree)
            pokerOne = toCardView(result.pokerOne)
            pokerTwo = toCardView(result.pokerTwo)
            pokerThree = toCardView(result.pokerThree)
            handSubject.onNext(this)
        }
    }

    private fun toCardView(card: Card?): ParsePoker {
        val view = ParsePoker()
        // A missing card yields a ParsePoker with its default values, so an empty slot still takes
        // its place in the hand.
        if (card == null) return view
        view.suit = card.suit
        view.point = card.point
        view.parsePoint = cappedRank(card)
        val suitCode = card.suit
        val displayRank = card.point.toString()
        // Points below 10 get a leading zero so the name always has two digits. For example, suit
        // 2 and point 5 give pic_poker2_05_150x210, while point 12 gives pic_poker2_12_150x210.
        val rankCode =
            if (displayRank.toInt() < 10) "0${displayRank}" else displayRank
        view.drawableName = "pic_poker${suitCode}_${rankCode}_150x210"
        return view
    }


}

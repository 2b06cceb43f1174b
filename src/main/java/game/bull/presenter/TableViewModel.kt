/*
 * Turns a TableState2's streams into subjects that a view can observe: card data becomes
 * ParsePokers picture descriptors, alongside countdown, result and shuffle flags and a reveal
 * speed chosen from how long ago the round began. Call bindCase for each table; it clears the
 * shared bag first so that earlier subscriptions stop before new ones are added. The subjects
 * outlive each binding, so BehaviorSubjects still hold the last value from the previous table.
 * Every upstream subscribes on the io scheduler; only the remaining time, result and
 * shuffle-animation streams are delivered on the Android main thread.
 */
package game.bull.presenter

import app.audio.SoundEffect
import app.audio.SoundManager
import app.game.CardData
import app.game.CardState
import app.game.Card
import app.game.PokerResult
import app.roadmap.core.GameListener
import app.room.BagFactory
import app.table.TableState2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class TableViewModel : GameListener {

    /**
     * Returns the same CompositeDisposable as disposables, so clearing bag in bindCase disposes
     * everything added there.
     */
    override val bag: CompositeDisposable
        get() = disposables

    /** Disposable  **/
    private val disposables: CompositeDisposable = BagFactory.RxBags()

    val caseState = BehaviorSubject.create<ParsePokers>()

    val dealDone = PublishSubject.create<Boolean>()

    val resultVisible = BehaviorSubject.createDefault<Boolean>(false)

    var slowReveal = BehaviorSubject.createDefault<Boolean>(false)
    override fun setParsePoint(parsePoint : Int){

    }

    val remainingTime = BehaviorSubject.create<Int>()

    val caseInfo = BehaviorSubject.create<PokerResult>()

    var countPair = BehaviorSubject.create<Pair<Int, CardState>>()

    var shuffling = BehaviorSubject.createDefault<Boolean>(false)  // 洗牌

    var fastReveal = BehaviorSubject.createDefault<Boolean>(false)

    var awaitingRound = BehaviorSubject.createDefault<Boolean>(false)

    var resultReady = BehaviorSubject.createDefault<Boolean>(false)

    var shuffleSignal = PublishSubject.create<Boolean>()

    var shuffleResult = BehaviorSubject.create<Boolean>()

    /** 直接操作playSound**/
    override fun playSound(soundManager: SoundManager?, sound: SoundEffect) {
        super.playSound(soundManager, sound)
    }

    /**
     * Maps each of the six CardData slots on its own; a null or undealt slot still yields a
     * default ParsePoker, so the view always gets six entries.
     */
    private fun toParsePokers(p: PokerResult): ParsePokers {
        val pokers = ParsePokers()
        pokers.bottomOne = toPicture(p.bottomOne)
        pokers.bottomTwo = toPicture(p.bottomTwo)
        pokers.bottomThree = toPicture(p.bottomThree)
        pokers.pokerOne = toPicture(p.pokerOne)
        pokers.pokerTwo = toPicture(p.pokerTwo)
        pokers.pokerThree = toPicture(p.pokerThree)
        return pokers
    }

    private fun toPicture(b: CardData?): ParsePoker {
        val data = ParsePoker()
        if (b == null) return data
        // An index of -1 marks an undealt card, so its fields stay at their defaults.
        if (b.index == -1) return data
        data.suit = b.card?.suit
        data.point = b.card!!.point
        data.parsePoint = clampCount(b.card)
        // Pads the point to two digits: suit S with point 7 gives pic_pokerS_07_150x210, while
        // point 12 gives pic_pokerS_12_150x210.
        data.drawableName = """pic_poker${b.card?.suit}_${b.card!!.point.toString().let { if (it.toInt() < 10) "0$it" else it }}_150x210"""
        return data
    }

    private fun clampCount(card: Card?): Int {
        val count = card!!.point
        // Points above ten count as ten, so point 13 yields 10 and point 7 stays 7.
        return if (count > 10) 10 else count
    }

    /** 剩餘時間大於 1 **/
    object RoundFilter : Predicate<Triple<Int, Int, CardState>> {
        /**
         * The second element is the remaining time from bindCase's combineLatest; a tuple passes
         * only while that time is more than 1.
         */
        override fun test(t: Triple<Int, Int, CardState>): Boolean {
            return t.second > 1
        }
    }

    override fun bindCase(case: TableState2) {

        this.setParsePoint(case.tableId)

        /** Dispose **/
        bag.clear()

        // Emits before any subscription is made, so listeners see a shuffle signal on every
        // rebind.
        shuffleSignal.onNext(true)

        /** 卡牌資料 **/
        Observables.combineLatest(case.pokers.progress.count, case.pokers.progress.state)
                .subscribeOn(Schedulers.io())
                .subscribeBy {
                    // Fires once the count plus one exceeds the total: with a total of 52, a count
                    // of 51 does not fire but 52 does. The flag check stops repeat emissions until
                    // a true shuffle resets awaitingRound.
                    if (it.first + 1 > it.second.total && !awaitingRound.value!!) {
                        awaitingRound.onNext(true)
                    }
                }.addTo(bag)

        /** 卡牌狀態 **/
        case.pokers.blockChainpokers
                .subscribeOn(Schedulers.io())
                .subscribeBy {
                    /** 返回卡牌資訊 **/
                    if (it.pokerOne!!.index != -1) {
                        // caseInfo only receives results whose first card is dealt, while
                        // caseState and dealDone update on every emission.
                        caseInfo.onNext(it)
                    }
                    caseState.onNext(toParsePokers(it))
                    dealDone.onNext(true)
                }.addTo(bag)

        /** 牌數與卡牌狀態 **/
        Observables.combineLatest(case.pokers.progress.count, case.time.remainderTime, case.pokers.progress.state)
                .filter(RoundFilter)
                .subscribeOn(Schedulers.io())
                .subscribeBy {
                    // Drops the time and keeps the count with its card state.
                    countPair.onNext(Pair(it.first, it.third))
                }.addTo(bag)

        /** 時間差換動畫速度 **/
        case.time.beginAt
                .subscribeOn(Schedulers.io())
                .subscribeBy {
                    val current = System.currentTimeMillis()
                    val diff = current - it
                    // A round that began 3000 ms ago sets fastReveal and one that began 6000 ms
                    // ago sets slowReveal; neither subject is set back to false here.
                    if (diff < 4500) {
                        fastReveal.onNext(true)
                    } else {
                        slowReveal.onNext(true)
                    }
                }.addTo(bag)

        /** 洗牌 **/
        case.shuffle
                .subscribeOn(Schedulers.io())
                .subscribeBy {
                    if (it) {
                        // Only a true value updates shuffling and clears awaitingRound; false is
                        // ignored here.
                        shuffling.onNext(it)
                        awaitingRound.onNext(false)
                    }
                }.addTo(bag)

        /** 倒時 **/
        case.time.remainderTime
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    remainingTime.onNext(it)
                }.addTo(bag)

        /** 結果狀態 **/
        case.result
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    resultVisible.onNext(it)
                }.addTo(bag)

        /** 洗牌動畫 **/
        case.shuffle
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    // Forwards both true and false from the same shuffle stream, unlike the
                    // earlier subscription.
                    shuffleResult.onNext(it)
                }.addTo(bag)

    }


}

/*
 * Turns one table's reactive streams into subjects that a view can observe. onGameUpdate clears
 * the bag, resets the per-table flags and then subscribes to each stream of the given TableState2.
 * Every subscription is added to the bag, so calling it again for another table drops the earlier
 * wiring first. Most handlers run on the main thread and push derived values into the subjects.
 * The firstRound flag is shared between that reset and the first status emission, and
 * describeResult relabels each dealt hand before it is published.
 */
package app.fenrevex.model

import android.content.Context
import app.roadmap.core.GameListener
import app.game.BlockChainFenrevexCard
import app.game.DealtHands
import app.game.DoubleHand
import app.game.GameState
import app.game.RoadEntry
import app.protocol.BetState
import app.room.BagFactory
import app.table.TableState2
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class FenrevexPokerPresenter(private val context: Context) : GameListener {
    override var tableId: Int = 0
    private var roundActive = false
    /**
     * Starts at 8 and is overwritten with case.time.maxSize each time beginAt emits.
     */
    var countdown: Int = 8
    /**
     * While true, the next status emission sets readySubject instead of newGameSubject.
     * onGameUpdate sets it back to true.
     */
    var firstRound = true
    /**
     * Holds every subscription made in onGameUpdate. It is cleared at the start of each call.
     */
    override val bag = BagFactory.newBag()
    val pokerHandsSubject = BehaviorSubject.create<Pair<DealtHands, String>>()
    val headCardsSubject = BehaviorSubject.create<Pair<BlockChainFenrevexCard, String>>()
    /**
     * A PublishSubject, so a late subscriber gets only later progress values, unlike
     * headCardsSubject, which replays the last background value.
     */
    val headCardsRelay: PublishSubject<Pair<BlockChainFenrevexCard, String>> = PublishSubject.create()
    val winSubject = BehaviorSubject.create<Boolean>()
    val roadScoreSubject = BehaviorSubject.create<Triple<Boolean, Boolean, Boolean>>()
    /**
     * Emits false to subscribers until the first beginAt emission sets it to true.
     */
    var dealtSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val remainderSubject = BehaviorSubject.create<Int>()
    val gameStatusSubject = BehaviorSubject.create<BetState>()
    val handDoneRelay = PublishSubject.create<Boolean>()
    val newGameSubject = BehaviorSubject.create<Boolean>()
    val playingSubject = BehaviorSubject.create<Boolean>()
    val openHeadCardSubject = BehaviorSubject.create<Boolean>()
    val activeSubject = BehaviorSubject.create<Boolean>()
    val shufflingSubject = BehaviorSubject.create<Boolean>()
    val waitingSubject = BehaviorSubject.create<Boolean>()
    val readySubject = BehaviorSubject.create<Boolean>()
    /**
     * Set to true when the combined result and time filter lets a value through.
     */
    private val betSubject = BehaviorSubject.create<Boolean>()

    // Keeps only the latest 100 road entries.
    fun lastRoadEntries(roadMap: List<RoadEntry>): List<RoadEntry> {
        // For example, 150 entries give subList(50, 150), which is the newest 100. A list of 100
        // or fewer is returned as is. The sublist is a view over roadMap, not a copy.
        val length = roadMap.size
        return if (length > 100) roadMap.subList(length - 100, length) else roadMap
    }

    override fun onGameUpdate(case: TableState2) {
        tableId = case.tableId
        // Disposes the previous table's subscriptions so they stop feeding these subjects before
        // the new ones are added.
        bag.clear()
        newGameSubject.onNext(false)
        firstRound = true
        // -1 stands for no remaining time until remainderTime emits.
        remainderSubject.onNext(-1)
        val status = case.status.value
        if (status != null && status.code != GameState.Waiting.code) {
            status.code
            GameState.Dealing.code
        }
        case.stats.update(case.tableCode, case.gameType, true, 2)
        case.dataSource.backgroundStream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
            headCardsSubject.onNext(it)
        }).addTo(bag)
        case.dataSource.progressStream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
            headCardsRelay.onNext(it)
        }).addTo(bag)
        // Each of the four hands gets its name replaced by describeResult of its total. The result
        // is then published together with the table id as a string.
        case.pokers.fenrevexPoker.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
            val dealt = it.copy()
            dealt.banker.name = describeResult(dealt.banker)
            dealt.player1.name = describeResult(dealt.player1)
            dealt.player2.name = describeResult(dealt.player2)
            dealt.player3.name = describeResult(dealt.player3)
            pokerHandsSubject.onNext(Pair(dealt, case.tableId.toString()))
            handDoneRelay.onNext(it != null && it.headCard.poker != game.bull.presenter.ParsePoker())
        }).addTo(bag)
        // combineLatest emits only after both result and remainderTime have emitted, and again on
        // each later value of either. WinBetFilter passes (false, 5) but blocks (false, 0) and
        // (true, 5). There is no observeOn here, so this handler does not switch to the main
        // thread as the others do.
        Observables.combineLatest(case.result, case.time.remainderTime).filter(WinBetFilter()).subscribeOn(Schedulers.io()).subscribeBy(onNext = {
            roundActive = true
            betSubject.onNext(true)
            setPaused(false)
        }).addTo(bag)
        case.roadMap.fenrevexRoadMap.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
            val scores = lastRoadEntries(it).reversed().toMutableList()
            if (scores.isNotEmpty()) {
                roadScoreSubject.onNext(Triple(scores[0].flagFirst, scores[0].flagSecond, scores[0].flagThird))
            }
        }).addTo(bag)
        case.time.beginAt.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
            dealtSubject.onNext(true)
            countdown = case.time.maxSize
        }).addTo(bag)
        case.status.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
            if (firstRound) {
                firstRound = false
                if (it == BetState.WaitForNewGame || it == BetState.Playing) {
                    readySubject.onNext(false)
                } else {
                    readySubject.onNext(true)
                }
            } else {
                if (it == BetState.NewGameBegin) {
                    newGameSubject.onNext(true)
                }
            }
            gameStatusSubject.onNext(it)
        }).addTo(bag)
        case.status.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
            if (playingSubject.value != true) {
                playingSubject.onNext(it == BetState.Playing)
            }
            if (openHeadCardSubject.value != true) {
                openHeadCardSubject.onNext(it == BetState.OpenHeadCard)
            }
            if (it == BetState.NewGameBegin) {
                playingSubject.onNext(false)
                openHeadCardSubject.onNext(false)
            }
            activeSubject.onNext(it == BetState.Playing || it == BetState.WaitForNewGame)
            waitingSubject.onNext(it == BetState.Playing || it == BetState.WaitForNewGame)
            shufflingSubject.onNext(it == BetState.Shuffling)
        }).addTo(bag)
        case.time.remainderTime.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
            if (it > 0) {
                readySubject.onNext(true)
            }
            remainderSubject.onNext(it)
        }).addTo(bag)
        case.result.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
            winSubject.onNext(it)
        }).addTo(bag)
    }

    fun setPaused(it: Boolean) {

    }

    // Passes while there is no result yet and time remains.
    private class WinBetFilter : Predicate<Pair<Boolean, Int>> {
        /**
         * Passes only when no win has been reported and more than zero time is left.
         */
        override fun test(t: Pair<Boolean, Int>) = !t.first && t.second > 0
    }

    /**
     * Codes "1" to "21" map to localized hand names. Any other code is returned unchanged.
     */
    fun describeResult(result: DoubleHand) = when (result.total) {
        "1" -> context.getString(R.string.fenrevex_poker_day_high_nine)
        "2" -> context.getString(R.string.fenrevex_poker_teen_high_nine)
        "3" -> context.getString(R.string.fenrevex_poker_day_gong)
        "4" -> context.getString(R.string.fenrevex_poker_teen_gong)
        "5" -> context.getString(R.string.fenrevex_poker_teen_wang)
        "6" -> context.getString(R.string.fenrevex_poker_paired_chop_ng)
        "7" -> context.getString(R.string.fenrevex_poker_paired_chop_chit)
        "8" -> context.getString(R.string.fenrevex_poker_paired_chop_bot)
        "9" -> context.getString(R.string.fenrevex_poker_paired_chop_gow)
        "10" -> context.getString(R.string.fenrevex_poker_paired_look)
        "11" -> context.getString(R.string.fenrevex_poker_paired_tit)
        "12" -> context.getString(R.string.fenrevex_poker_paired_ping)
        "13" -> context.getString(R.string.fenrevex_poker_paired_foo)
        "14" -> context.getString(R.string.fenrevex_poker_paired_bon)
        "15" -> context.getString(R.string.fenrevex_poker_paired_chong)
        "16" -> context.getString(R.string.fenrevex_poker_paired_mooy)
        "17" -> context.getString(R.string.fenrevex_poker_paired_gor)
        "18" -> context.getString(R.string.fenrevex_poker_paired_yun)
        "19" -> context.getString(R.string.fenrevex_poker_gee_joon)
        "20" -> context.getString(R.string.fenrevex_poker_paired_day)
        "21" -> context.getString(R.string.fenrevex_poker_paired_teen)
        else -> result.total
    }
}

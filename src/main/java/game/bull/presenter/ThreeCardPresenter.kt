/*
 * Turns a three-card table's reactive state into signals for its view. bind resets the per-table
 * state, then subscribes to each TableState2 stream on the io scheduler and delivers on the main
 * thread. Round results get a localized hand label and readable card names before they are
 * emitted. The road map yields its newest entry as the highlight, and each round start shows the
 * table and, after the first round, asks for a reset. Every subscription goes into bag, which bind
 * clears first, so rebinding replaces the earlier handlers.
 */
package game.bull.presenter

import android.content.Context
import app.roadmap.core.GameListener
import app.room.BagFactory
import com.rd7.xbb_game.R
import app.game.HandRank
import app.game.RoundResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.audio.SoundEffect
import app.audio.SoundManager
import app.table.TableState2
import app.animation.TextUtils2

/**
 * 三张牌桌面Presenter
 *
 * ดูแล game state แล้วส่งให้ view
 */
class ThreeCardPresenter(private val context: Context) : GameListener {
    override val bag = BagFactory.create()


    //牌局历史记录信号 poker shape history signal
    val handResultSubject: BehaviorSubject<Pair<RoundResult, String>> = BehaviorSubject.create()

    /**
     * Carries whatever case.result emits.
     */
    val timerSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    //牌局足迹
    val highlightSubject: BehaviorSubject<String> = BehaviorSubject.create()
    //显示牌局
    var visibleSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    //剩余秒数
    val remainderSubject: BehaviorSubject<Int> = BehaviorSubject.create()

    /**
     * A PublishSubject, unlike the other signals, so only observers already subscribed see a
     * result; nothing is replayed to later ones.
     */
    val resultSignal = PublishSubject.create<Boolean>()

    val resetSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    /**
     * Holds the tableId from the latest bind.
     */
    var betLevel = 0

    //是否为首局
    var firstRound = true
    /**
     * Defaults to 8 and is replaced by case.time.totalSeconds at each round start.
     */
    var timerSeconds = 8

    override fun playSound(soundManager: SoundManager?, sound: SoundEffect) {
        super.playSound(soundManager, sound)
    }

    override fun bind(case: TableState2) {
        this.betLevel = case.tableId
        bag.clear()
        // Pushes false before subscribing, so a new binding begins in the no-reset state.
        resetSubject.onNext(false)
        // Set back to true here so that the first round start after every bind is skipped by the
        // reset handler.
        firstRound = true
        case.stats.update(case.tableCode, case.gameType, true, 2)
        with(
            case.pokers.threeCardPoker
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ) {
            subscribeBy(onNext = {
                with(it.copy()) {
                    playerSubject.label = cardLabel(playerSubject)
                    playerSubject.cardNames = formatCardNames(playerSubject)
                    bankerSubject.label = cardLabel(bankerSubject)
                    bankerSubject.cardNames = formatCardNames(bankerSubject)
                    handResultSubject.onNext(Pair(this, case.tableId.toString()))
                }
                resultSignal.onNext(it != null)
            }).addTo(bag)
        }

        with(case.roadMap.threeCardRoadMap.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())) {
            // The list is cut to its last 100 entries and reversed, so index 0 is the newest
            // entry. For example, with 150 entries the element at position 149 is highlighted. An
            // empty list emits nothing.
            subscribeBy(onNext = {
                val limitedList = limitHistory(it).reversed().toList()

                if (limitedList.isNotEmpty()) {
                    highlightSubject.onNext(limitedList[0])
                }
            }).addTo(bag)
        }

        with(case.time.beginAt
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())) {
            this.subscribeBy(onNext = {
                //设置可见
                visibleSubject.onNext(true)
                timerSeconds = case.time.totalSeconds
            }).addTo(bag)
        }

        with(case.time.beginAt
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())) {
            // Second subscription to the same beginAt stream, kept apart from the visibility
            // handler. It is only responsible for the firstRound flag and the reset signal.
            this.subscribeBy(onNext = {
                //第一局不需要主动洗牌
                if (firstRound) {
                    firstRound = false
                } else {
                    resetSubject.onNext(true)
                }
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
            this.subscribeBy(onNext = {
                timerSubject.onNext(it)
            }).addTo(bag)
        }

    }

    /**
     * Codes "0" to "6" map to localized hand names, and any other code is shown as its raw text.
     */
    private fun cardLabel(rank: HandRank): String {
        return when (rank.code) {
            "0" -> context.getString(R.string.three_card_poker_any_triple_killer)
            "1" -> context.getString(R.string.three_card_poker_high_card)
            "2" -> context.getString(R.string.three_card_poker_pair)
            "3" -> context.getString(R.string.three_card_poker_straight)
            "4" -> context.getString(R.string.three_card_poker_flush)
            "5" -> context.getString(R.string.three_card_poker_straight_flush)
            "6" -> context.getString(R.string.three_card_poker_any_triple)
            else -> rank.code
        }
    }

    //点数 1/11/12/13 显示为 A/J/Q/K，以 . 分隔
    private fun formatCardNames(rank: HandRank): String {
        var cards = ""
        // Each token gets a trailing dot. For example, "1.12.7" becomes "A.Q.7." before the last
        // character is removed, giving "A.Q.7".
        rank.cards.split(".").forEach {
            cards += when (it) {
                "11" -> "J."
                "12" -> "Q."
                "13" -> "K."
                "1"-> "A."
                else -> "${it}."
            }
        }
        return TextUtils2.removeLastChar(cards)
    }

    /**
     * Keeps the last 100 entries, so the newest ones survive. Lists of 100 or fewer are returned
     * unchanged.
     */
    private fun limitHistory(list: List<String>): List<String> {
        val n = list.size
        if (n > 100)
            return list.subList(n - 100, n)
        else
            return list
    }
}

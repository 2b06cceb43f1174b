/*
 * Keeps one table round's betting state: it mirrors the table's streams into its own subjects for
 * the UI, stores each item's pending and paid stakes in betItems, and checks bets before sending
 * them through GameManager. bindCase must run first. It clears the bag, resets roundId and placed,
 * and subscribes every stream. placeBet then adds stakes sized by getBetAmount from
 * selectedAmount, and submitBets checks every pending stake before sending them as one request.
 * positionChip and positionButtons are layout helpers that read only the views passed in and the
 * chip size fields.
 */
package betting.panel

import android.view.View
import android.view.ViewGroup
import app.game.CurrencyInfo
import app.game.BetSlot
import app.game.PoolInfo
import app.game.BetEntry as PrizeInfo
import app.disconnect.BetEntry
import app.protocol.GameManager
import app.roadmap.core.GameListener
import app.roadmap.core.TableStateHolder
import app.roadmap.core.UIStateHall
import app.room.BagFactory.RxBags
import app.roulette.bets.BetCache
import app.table.SessionRepository
import app.table.TableState2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject

class BetPanel : GameListener {
    var roundId: Int = 0
    /**
     * Stops visible from getting true again while a betting window is open. The combineLatest
     * subscription sets it, and the timeout subscription and bindCase clear it.
     */
    private var placed: Boolean = false
    /**
     * Holds the last UIStateHall timestamp value. placeBet and getBetAmount treat -1 and -2 as
     * special values, not amounts.
     */
    private var selectedAmount: Long = 0
    /**
     * positionChip reads chipHeight and chipWidth to centre a chip. While they stay 0, the chip's
     * top-left corner lands on the button centre.
     */
    var chipHeight = 0
    var chipWidth = 0
    /**
     * Emits an item name only after placeBet has accepted a stake for it.
     */
    private var betNameSubject = PublishSubject.create<String>()
    val betNameBus: PublishSubject<String>
        get() = betNameSubject

    private val betDetailSubject = PublishSubject.create<JSONObject>()
    val betDetailBus: PublishSubject<JSONObject>
        get() = betDetailSubject

    /**
     * Every subscription made in bindCase goes into this bag. bindCase clears it first, so binding
     * a new table drops the old table's subscriptions.
     */
    override val bag = RxBags.create()

    init {
        BehaviorSubject.create<Any>()
    }

    private val visibleSubject = BehaviorSubject.createDefault(false)
    val visible: BehaviorSubject<Boolean>
        get() = visibleSubject

    private val winBetsSubject = BehaviorSubject.create<List<String>>()
    val winBets: BehaviorSubject<List<String>>
        get() = winBetsSubject

    private val betRestoreSubject = BehaviorSubject.create<Map<String, Long>>()
    val betRestore: BehaviorSubject<Map<String, Long>>
        get() = betRestoreSubject

    private val poolSubject = BehaviorSubject.create<Map<String, PoolInfo>>()
    val poolStream: BehaviorSubject<Map<String, PoolInfo>>
        get() = poolSubject

    private val oddsSubject = BehaviorSubject.create<Pair<String, Float>>()
    val oddsStream: BehaviorSubject<Pair<String, Float>>
        get() = oddsSubject

    /**
     * The LinkedHashMap keeps insertion order, so submitBets sends entries in that order. placeBet
     * and getBetAmount use !!, so any name they get must be a key here.
     */
    var betItems: MutableMap<String, BetSlot> = LinkedHashMap()
        private set
    private val scoreSubject = BehaviorSubject.create<Pair<String, String>>()
    val scoreStream: BehaviorSubject<Pair<String, String>>
        get() = scoreSubject

    private val playerBetsSubject = BehaviorSubject.create<Map<String, CurrencyInfo>>()
    val playerBets: BehaviorSubject<Map<String, CurrencyInfo>>
        get() = playerBetsSubject

    private var startedSubject = BehaviorSubject.createDefault(false)
    val started: BehaviorSubject<Boolean>
        get() = startedSubject

    /** The table screen's binder binds the panel through bindTable. */
    override fun bindTable(case: TableState2) = bindCase(case)

    override fun bindCase(case: TableState2) {
        bag.clear()
        roundId = case.tableId
        placed = false

        // Turns the integer pair into a pair of strings before passing it on.
        case.nTRandnSFRround.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { scorePair: Pair<Int, Int> ->
                scoreSubject.onNext(
                    Pair(
                        scorePair.first.toString(),
                        scorePair.second.toString()
                    )
                )
            }).addTo(bag)

        case.poolInfo.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { map: Map<String, PoolInfo> -> poolSubject.onNext(map) })
            .addTo(bag)

        SessionRepository.instance.mapStream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { map: Map<String, CurrencyInfo> ->
                playerBetsSubject.onNext(
                    map
                )
            }).addTo(bag)

        case.belsatorSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { prizes: Array<PrizeInfo> ->
                    for (prize in prizes) {
                        // Every item whose name appears in a prize's name list takes that prize's
                        // odds and limits. If several prizes list the same name, the last one in
                        // the array wins.
                        for (s in betItems.values) {
                            // prize.names and prize.limit are dereferenced with !!, so a prize
                            // with either one null throws a NullPointerException inside this
                            // callback.
                            if (prize.names!!.contains(s.name)) {
                                oddsSubject.onNext(Pair(s.name, prize.odds))
                                s.odds = prize.odds
                                s.maxBet = prize.limit!!.max
                                s.minBet = prize.limit!!.min
                            }
                        }
                    }
                }).addTo(bag)

        // Any emission marks started as true, and nothing in this class sets it back to false.
        case.time.beginAt.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { startedSubject.onNext(true) }).addTo(bag)
        // When the remaining time reaches 0 or less, the panel is hidden and placed is cleared, so
        // the next window can show it again.
        case.time.remainderTime.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .filter(TimeoutFilter)
            .subscribeBy(
                onNext = {
                    visibleSubject.onNext(false)
                    placed = false
                }
            ).addTo(bag)
        // combineLatest waits until both streams have emitted once. For example, remainder 10
        // shows the panel and sets placed, 9 is ignored, and 0 hides it through the filter above.
        Observables.combineLatest(case.time.beginAt, case.time.remainderTime)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { message: Pair<Long, Int> ->
                if (message.second >= 1 && !placed) {
                    visibleSubject.onNext(true)
                    placed = true
                }
            }).addTo(bag)
        // handleBetDetail runs before betDetailSubject emits, so subscribers already see the
        // updated paid and bet values.
        case.bet.betDetail.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { betDetail: JSONObject ->
                this.handleBetDetail(
                    betDetail
                )
                betDetailSubject.onNext(betDetail)
            }).addTo(bag)
        case.bet.betRestore.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { betRestore: JSONObject -> this.applyBetRestore(betRestore) })
            .addTo(bag)

        // selectedAmount is written on an io thread, while placeBet reads it on whichever thread
        // calls it.
        UIStateHall.instance.timestamp.observeOn(Schedulers.io())
            .subscribeBy(onNext = { selectedAmount = it.toLong() })
            .addTo(bag)
        case.winBets.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { names: List<String> -> winBetsSubject.onNext(names) })
            .addTo(bag)
    }

    /**
     * For each key, the first slot with that name gets the value added to paid and has its pending
     * bet reset to 0. Keys with no matching slot are ignored. A value that is not an integer makes
     * toInt throw. Example: {"A":50} on slot A with paid 100 and bet 50 gives paid 150 and bet 0.
     */
    private fun handleBetDetail(betDetail: JSONObject) {
        var iterator = betDetail.keys()
        while (iterator.hasNext()) {
            val name = iterator.next()
            for (s in betItems.values) {
                if (s.name == name) {
                    s.paid += betDetail[name].toString().toInt()
                    s.bet = 0
                    betDetail[name].toString().toInt()
                    break
                }
            }
        }
    }

    /**
     * Copies the JSON into an ordered map through getLong, which throws if a value is not numeric.
     * An empty object clears the cached bets for roundId, and a non-empty one restores them from
     * the raw JSON. Both cases emit the map.
     */
    private fun applyBetRestore(betRestore: JSONObject) {
        val betsMap: MutableMap<String, Long> = LinkedHashMap()
        val iterator = betRestore.keys()
        while (iterator.hasNext()) {
            val name = iterator.next()
            betsMap[name] = betRestore.getLong(name)
        }
        if (betsMap.isEmpty()) {
            BetCache.clearMainBets(roundId)
            betRestoreSubject.onNext(betsMap)
        } else {
            BetCache.restoreMainBets(roundId, betRestore)
            betRestoreSubject.onNext(betsMap)
        }
    }

    /**
     * Skips zero stakes. The first slot that breaks a limit aborts the whole submission before
     * anything is sent. Example: minBet 10 with bet 5 signals dealRequested, and maxBet 500, paid
     * 400, bet 200 signals shuffleRequested.
     */
    fun submitBets(): Boolean {
        val betStream = arrayListOf<BetEntry>()
        var totalBets = 0L
        for (s in betItems.values) {
            if (s.bet == 0L) {
                continue
            }
            if (s.bet < s.minBet) {
                TableStateHolder.instance.dealRequested.onNext(true)
                return false
            }
            if (s.bet + s.paid > s.maxBet) {
                TableStateHolder.instance.shuffleRequested.onNext(true)
                return false
            }
            betStream.add(BetEntry(s.name, s.bet))
            totalBets += s.bet
        }
        // countStream.value!! throws if the stream has no value yet. The total is compared as a
        // Double.
        if (totalBets > SessionRepository.instance.countStream.value!!.toDouble()) {
            TableStateHolder.instance.clearRequested.onNext(true)
            return false
        }
        // When every stake is zero, this returns false without signalling anything.
        if (betStream.size == 0) {
            return false
        }
        GameManager.instance
            .sendStartAutoBet(SessionRepository.instance.prizeInfo.token, roundId, betStream)
        return true
    }

    /**
     * The checks run in order and the first failure returns without changing anything. Example:
     * with countStream at 1000, existing stakes of 900 and an added 200, the total is 1100, so
     * clearRequested fires.
     */
    fun placeBet(name: String) {
        val item = betItems[name]!!
        val addedBet = getBetAmount(name)
        var totalBets = 0L
        for (s in betItems.values) {
            totalBets += s.bet
        }
        if (totalBets + addedBet > SessionRepository.instance.countStream.value!!.toDouble()) {
            TableStateHolder.instance.clearRequested.onNext(true)
            return
        }
        // Under the -2 choice, an amount of 0 or less means the slot is already at its maximum.
        if (addedBet <= 0L && selectedAmount == -2L) {
            TableStateHolder.instance.shuffleRequested
                .onNext(true)
            return
        }
        if (item.bet + item.paid + addedBet > item.maxBet) {
            TableStateHolder.instance.shuffleRequested
                .onNext(true)
            return
        }
        if (item.bet + addedBet > SessionRepository.instance.countStream.value!!.toDouble()) {
            TableStateHolder.instance.clearRequested.onNext(true)
            return
        }
        // The stake changes only after every check has passed.
        item.bet += addedBet
        betNameSubject.onNext(name)
    }

    /**
     * Example: maxBet 500, paid 100, bet 150 under the -2 choice gives 250. Any other
     * selectedAmount is returned unchanged.
     */
    fun getBetAmount(name: String): Long {
        val baseBet = betItems[name]!!
        var totalBet = selectedAmount
        // -1 stands for the minimum bet, -2 for whatever is left up to the maximum
        if (selectedAmount == -1L) {
            totalBet = baseBet.minBet
        } else if (selectedAmount == -2L) {
            totalBet = baseBet.maxBet - baseBet.paid - baseBet.bet
        }
        return totalBet
    }

    /**
     * The halves of the widths and heights use integer division before the Float addition.
     * Example: button x 100, width 81 and chipWidth 30 give centerX 140 and chip.x 125.
     */
    fun positionChip(button: ViewGroup, chip: View) {
        val top = button.y
        val left = button.x
        val centerX = left + button.width / 2
        val centerY = top + button.height / 2
        chip.x = centerX - chipWidth / 2
        chip.y = centerY - chipHeight / 2
    }

    /**
     * yes goes one of its own widths left of the button centre and cancel one width right, both
     * one height above. Only one horizontal correction is applied, with the right edge checked
     * first. Example: screenWidth 1080, button x 1000 and width 100, cancel width 80 give cancel.x
     * 1090, which is shifted left by 90 to 1000.
     */
    fun positionButtons(
        yes: View,
        cancel: View,
        button: View,
        screenWidth: Int
    ) {
        yes.x = button.x + button.width / 2 - yes.width / 2 - yes.width
        yes.y =
            button.y + button.height / 2 - yes.height / 2 - yes.height
        cancel.x = button.x + button.width / 2 - cancel.width / 2 + cancel.width
        cancel.y =
            button.y + button.height / 2 - cancel.height / 2 - cancel.height
        if (cancel.x + cancel.width > screenWidth.toFloat()) {
            val move = cancel.x + cancel.width - screenWidth.toFloat()
            cancel.x = cancel.x - move
        } else if (yes.x < 0.0f) {
            val move = 0.0f - yes.x
            yes.x = yes.x + move
        }
        // Each button is clamped to the top edge on its own, so either one or both may move down
        // to y 0.
        if (cancel.y < 0.0f) {
            val move = 0.0f - cancel.y
            cancel.y = cancel.y + move
        }
        if (yes.y < 0.0f) {
            val move = 0.0f - yes.y
            yes.y = yes.y + move
        }
        yes.visibility = View.VISIBLE
        cancel.visibility = View.VISIBLE
    }

    // Lets through only values once the remaining time has run out.
    private object TimeoutFilter : io.reactivex.functions.Predicate<Int> {
        @Throws(Exception::class)
        override fun test(it: Int): Boolean {
            return it <= 0
        }
    }
}

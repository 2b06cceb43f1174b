/*
 * Holds one bet slot per bet key such as "b5" and checks every stake change against the slot's
 * limit and minimum and the session credit. Each failed check stops the action and signals
 * TableStateHolder instead: clearRequested when credit is exceeded, shuffleRequested when a limit
 * is exceeded, and dealRequested when a stake is below the minimum. Accepted changes are published
 * as key names through betChanged. bind ties the presenter to one table: it clears earlier
 * subscriptions, then feeds slot limits, the betting window, confirmed bet detail, the amount
 * mode, win names and restore data into the slots and subjects. The remaining methods place the
 * chip and the confirm buttons over a tapped bet button.
 */
package app.bet.manager

import android.view.View
import android.view.ViewGroup
import app.audio.SoundEffect
import app.audio.SoundManager
import app.game.BetEntry
import app.game.BetSlot
import app.game.GameState
import app.disconnect.BetEntry as BetItem
import app.protocol.BetState
import app.protocol.GameManager
import app.roadmap.core.GameListener
import app.roadmap.core.TableStateHolder
import app.roadmap.core.UIStateHall
import app.room.BagFactory
import app.roulette.bets.BetCache
import app.table.TableState2
import app.table.SessionRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class BetPresenter : GameListener {
    /**
     * Created in init and exposed as bag; bind clears it first, so binding to another table drops
     * the previous table's subscriptions.
     */
    val disposables: CompositeDisposable
    var gameId: Int = 0
    /**
     * Set from UIStateHall timestamp in bind; calculateBetAmount reads -1 as the slot minimum, -2
     * as fill up to the limit, and any other value as the literal stake.
     */
    var amountMode: Long = 0

    val betChanged = PublishSubject.create<String>()
    val betDetailSubject = PublishSubject.create<JSONObject>()
    val resultsSubject = BehaviorSubject.create<Array<BetEntry>>()
    /**
     * Starts false, goes true once when the betting window opens and false when remaining time
     * reaches zero.
     */
    val betStateSubject = BehaviorSubject.createDefault(false)
    val winBetsSubject = BehaviorSubject.create<List<String>>()
    val betRestoreSubject = BehaviorSubject.create<Map<String, Long>>()
    /**
     * amount is the stake not yet confirmed this round; restored is stake already moved in by
     * applyBetDetail. Both count towards limit.
     */
    val bets = mutableMapOf<String, BetSlot>()
    var selectedChip = ""
    var waiting = true
    var betLimit: Int = 0
    var betStep: Int = 0
    /**
     * Ensures betStateSubject gets true only once per window; bind and the zero-time tick reset
     * it. While set, win names are held back.
     */
    private var timeUp = false

    override val bag get() = disposables

    init {
        disposables = BagFactory.create()
    }

    fun hasActiveBets(): Boolean {
        // An empty map gives false.
        return bets.values.any { it.amount > 0 || it.restored > 0 }
    }

    /**
     * Adds the repeat-bet map to the slots, but only if every key passes. Example: credit 100, b5
     * with amount 20, restored 0, repeat 30: the per-key total 50 fits, 20 + 30 fits the overall
     * check, and b5 ends with amount 50. Every repeat key needs a slot, or the !! at the limit
     * check throws.
     */
    fun confirmBets() {

        val map = SessionRepository.instance.prizeInfo.fantanRepeatBetMap
        // A comma-joined key list with spaces removed, e.g. "b1,b5", so betChanged listeners get
        // all changed keys in one string.
        val occupy = map.keys.joinToString().replace(" ", "")

        var totalObug: Long = 0
        for (bet in bets.values) {
            totalObug += bet.amount
        }

        var totalOccupy: Long = 0

        for (bet in map.keys) {
            val obug = bets[bet]?.amount ?: 0L
            val restored = bets[bet]?.restored ?: 0L
            // The number after the first "b", e.g. "b12" gives 12; a key without "b" makes the
            // index throw.
            val nameInt = bet.split("b")[1].toInt()
            val value = map[bet] ?: 0L
            val total = obug + restored + value
            if (total.toDouble() > SessionRepository.instance.credit.value!!) {
                TableStateHolder.instance.clearRequested.onNext(true)
                return
            }
            if (total > bets[bet]!!.limit) {
                TableStateHolder.instance.shuffleRequested.onNext(true)
                return
            }
            // only keys up to b156 count towards the occupied credit
            if (nameInt <= 156) {
                totalOccupy += value
            }
        }
        if (totalObug + totalOccupy > SessionRepository.instance.credit.value!!) {
            TableStateHolder.instance.clearRequested.onNext(true)
            return
        }


        // Reached only after all checks pass, so either every key gets its repeat amount or none
        // does.
        for (bet in map.keys) {
            val value2 = map[bet] ?: 0L
            val obug = bets[bet]?.amount ?: 0L
            bets[bet]!!.amount = obug + value2
        }
        betChanged.onNext(occupy)
    }

    /**
     * Doubles the stake of each active slot. Example: amount 10, restored 5 gives getOccupy 15; 30
     * is checked against the limit, and amount becomes 25. The credit check adds the pre-change
     * sum of amounts to all getOccupy values.
     */
    fun submitBets() {
        val betNames = bets.values.filter { it.amount > 0 || it.restored > 0 }.map { it.key }
        val occupy = betNames.joinToString().replace(" ", "")
        var totalOccupy: Long = 0
        for (name in betNames) {
            val bet = bets[name]!!
            val getOccupy = bet.amount + bet.restored
            val totalBuy = bet.amount + bet.restored + getOccupy
            if (totalBuy > bet.limit) {
                TableStateHolder.instance.shuffleRequested.onNext(true)
                return
            }
            totalOccupy += getOccupy
        }
        var totalObug: Long = 0
        for (bet in bets.values) {
            totalObug += bet.amount
        }
        if (totalObug + totalOccupy > SessionRepository.instance.credit.value!!) {
            TableStateHolder.instance.clearRequested.onNext(true)
            return
        }

        for (name in betNames) {
            val bet = bets[name]!!
            val getOccupy = bet.amount + bet.restored
            bet.amount += getOccupy
        }
        betChanged.onNext(occupy)
    }

    /**
     * The first failing slot aborts the whole send and returns false, so nothing is sent
     * partially. Restored stake counts towards the limit but not the entries or the credit total.
     * Returns true only if at least one entry was sent.
     */
    fun sendBets(): Boolean {
        val entries = mutableListOf<BetItem>()
        var totalBuy: Long = 0
        for (bet in bets.values) {
            if (bet.amount == 0L) continue
            // minBet is filled from entry.limit.min in bind. A nonzero amount below that minimum
            // stops the send and requests a deal.
            if (bet.amount < bet.minBet) {
                TableStateHolder.instance.dealRequested.onNext(true)
                return false
            }
            if (bet.amount + bet.restored > bet.limit) {
                TableStateHolder.instance.shuffleRequested.onNext(true)
                return false
            }
            // Only the pending amount is sent; restored stake was already confirmed.
            entries.add(BetItem(bet.key, bet.amount))
            totalBuy += bet.amount
        }
        if (totalBuy > SessionRepository.instance.credit.value!!) {
            TableStateHolder.instance.clearRequested.onNext(true)
            return false
        }
        if (entries.size != 0) {
            GameManager.instance.sendBet(
                SessionRepository.instance.prizeInfo.token,
                gameId,
                entries
            )
            return true
        }
        return false
    }

    /**
     * Both branches emit the parsed map; an empty object clears the cached main bets for this game
     * instead of storing it. getLong throws for a value that can't be read as a number.
     */
    fun saveBetRestore(obj: JSONObject) {
        // This local map shadows the bets field.
        val bets = mutableMapOf<String, Long>()
        val iterator = obj.keys()
        while (iterator.hasNext()) {
            val next = iterator.next()
            val valueOf = obj.getLong(next)
            bets[next] = valueOf
        }
        if (bets.isEmpty()) {
            BetCache.clearMainBets(gameId)
            betRestoreSubject.onNext(bets)
        } else {
            BetCache.restoreMainBets(gameId, obj)
            betRestoreSubject.onNext(bets)
        }
    }

    /**
     * Moves confirmed stake into restored and zeroes the pending amount. Example: amount 20,
     * restored 0, detail {"b5":20} gives restored 20, amount 0. Keys without a slot are ignored; a
     * non-integer value throws.
     */
    private fun applyBetDetail(obj: JSONObject) {
        val iterator = obj.keys()
        while (iterator.hasNext()) {
            val next = iterator.next()
            for (bet in this.bets.values) {
                if (bet.key == next) {
                    bet.restored += obj[next].toString().toInt()
                    bet.amount = 0L
                    obj[next].toString().toInt()
                    break
                }
            }
        }
    }

    /**
     * Example for -2: limit 500, restored 100, amount 50 gives 350. At the limit the result is
     * zero or negative, and placeBet rejects that.
     */
    fun calculateBetAmount(name: String): Long {
        val bet = bets[name]!!
        var amount: Long = amountMode
        when (amountMode) {
            -1L -> {
                amount = bet.minBet
            }
            -2L -> {
                amount = bet.limit - bet.restored - bet.amount
            }
        }
        return amount
    }

    /**
     * Checks run in this order: total pending plus the new amount against credit, a non-positive
     * fill amount, the slot limit, and then this slot against credit. Only then is the amount
     * added and the name emitted.
     */
    fun placeBet(name: String) {
        val bet = bets[name]!!
        val amount = calculateBetAmount(name)

        var totalObug: Long = 0
        for (betSlot in bets.values) {
            totalObug += betSlot.amount
        }
        if (totalObug + amount > SessionRepository.instance.credit.value!!) {
            TableStateHolder.instance.clearRequested.onNext(true)
            return
        }
        if (amount <= 0L && amountMode == -2L) {
            TableStateHolder.instance.shuffleRequested.onNext(true)
            return
        }
        if (bet.amount + bet.restored + amount > bet.limit) {
            TableStateHolder.instance.shuffleRequested.onNext(true)
            return
        }
        if ((bet.amount + amount).toDouble() > SessionRepository.instance.credit.value!!) {
            TableStateHolder.instance.clearRequested.onNext(true)
            return
        }
        bet.amount = bet.amount + amount
        betChanged.onNext(name)
    }

    /**
     * "judge" opens stats only when the cache holds main bets for the current game; other strings
     * are ignored.
     */
    fun applyBetAction(action: String) {
        when (action) {
            "true" -> {
                TableStateHolder.instance.statsOpen.onNext(true)
            }
            "false" -> {
                TableStateHolder.instance.statsOpen.onNext(false)
            }
            "judge" -> {
                val map = BetCache.getMainBets(gameId)
                TableStateHolder.instance.statsOpen.onNext(map.isNotEmpty())
            }
        }
    }

    override fun playSound(ctx: SoundManager?, sound: SoundEffect) {
        super.playSound(ctx, sound)
    }

    /**
     * Centres the chip on the button. Buttons for the listed tags sit one level deeper, so the
     * grandparent's y is added. Example: button x 10, parent x 100, width 80, chip width 40 gives
     * 10 + 100 + 40 - 20 = 130. Halves use integer division.
     */
    fun positionChip(
        button: View,
        chip: View,
        chipWidth: Int,
        chipHeight: Int
    ) {
        val top: Float
        val left: Float
        val parentLeft: Float
        val tag = chip.tag
        if (tag == "b37" || tag == "b38" || tag == "b3" || tag == "b2" || tag == "b4" || tag == "b1") {
            top = button.y + (button.parent.parent as ViewGroup).y
            left = button.x
            parentLeft = (button.parent as ViewGroup).x
        } else {
            top = button.y + (button.parent as ViewGroup).y
            left = button.x
            parentLeft = (button.parent as ViewGroup).x
        }
        chip.x = left + parentLeft + button.width / 2 - chipWidth / 2
        chip.y = top + button.height / 2 - chipHeight / 2
    }

    /**
     * Places yes one width left of centre and cancel one width right, both one height above the
     * button's centre. Only one horizontal correction applies: cancel is pulled back inside
     * screenWidth if it overflows, otherwise yes is moved to x 0 if negative.
     */
    fun positionDialogButtons(
        yes: View,
        cancel: View,
        button: View,
        tag: String,
        screenWidth: Int
    ) {
        val top: Float
        val left: Float
        val parentLeft: Float
        if (tag == "b1" || tag == "b2" || tag == "b3" || tag == "b4" || tag == "b37" || tag == "b38") {
            top = button.y + (button.parent.parent as ViewGroup).y
            left = button.x
            parentLeft = (button.parent as ViewGroup).x
        } else {
            top = button.y + (button.parent as ViewGroup).y
            left = button.x
            parentLeft = (button.parent as ViewGroup).x
        }
        val originX = left + parentLeft
        yes.x = button.width / 2 + originX - yes.width / 2 - yes.width
        yes.y = button.height / 2 + top - yes.height / 2 - yes.height
        cancel.x = originX + button.width / 2 - cancel.width / 2 + cancel.width
        cancel.y = top + button.height / 2 - cancel.height / 2 - cancel.height
        val bound = screenWidth.toFloat()
        if (cancel.x + cancel.width > bound) {
            cancel.x = cancel.x - (cancel.x + cancel.width - bound)
        } else if (yes.x < 0.0f) {
            yes.x = yes.x + (0.0f - yes.x)
        }
        // buttons above the top edge are pushed down
        if (cancel.y < 0.0f) {
            // A negative y becomes -3 times itself, e.g. -10 becomes 30.
            cancel.y = cancel.y + (0.0f - cancel.y) * 4
        }
        if (yes.y < 0.0f) {
            yes.y = yes.y + (0.0f - yes.y) * 4
        }
        yes.visibility = View.VISIBLE
        cancel.visibility = View.VISIBLE
    }

    /**
     * "true" publishes betBold as given. "judge" opens the rules only when a repeat map exists, no
     * slot has stake, and both flags are set.
     */
    fun applyJudgeFlag(action: String, betBold: Boolean, isScanBet: Boolean) {
        when (action) {
            "true" -> {
                TableStateHolder.instance.rulesOpen.onNext(betBold)
            }
            "false" -> {
                TableStateHolder.instance.rulesOpen.onNext(false)
            }
            "judge" -> {
                val hasActiveBet = hasActiveBets()
                val map = SessionRepository.instance.prizeInfo.fantanRepeatBetMap
                TableStateHolder.instance
                    .rulesOpen.onNext(map.isNotEmpty() && !hasActiveBet && betBold && isScanBet)
            }
        }
    }

    /**
     * Order: clear old subscriptions, take the table id, reset the table state and read its bet
     * state. The cast throws if sedieState doesn't hold a BetState, and waiting becomes true when
     * the state code equals Waiting.
     */
    override fun bind(case: TableState2) {
        bag.clear()
        gameId = case.tableId
        case.reset()
        timeUp = false
        val betState = case.sedieState.value!! as BetState
        waiting = betState.code == GameState.Waiting.code

        // Each entry updates every slot whose key is in its names; the entries are then replayed
        // through resultsSubject.
        case.gameplay
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { entries: Array<BetEntry> ->
                for (entry in entries) {
                    for (bs in bets.values) {
                        // Server results overwrite the odds, limit and minimum of each named slot.
                        if (entry.names!!.contains(bs.key)) {
                            bs.rate = entry.result
                            bs.limit = entry.limit!!.max
                            bs.minBet = entry.limit!!.min
                        }
                    }
                }
                resultsSubject.onNext(entries)
            })
            .addTo(bag)
        case.time.remainderTime
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { t: Int -> t <= 0 }
            .subscribeBy(onNext = {
                betStateSubject.onNext(false)
                timeUp = false
            })
            .addTo(bag)
        // combineLatest emits only after both streams have emitted. The first tick with at least 1
        // remaining while timeUp is false opens the window.
        Observables.combineLatest(case.time.elapsed, case.time.remainderTime)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { s: Pair<Long, Int> ->
                if (s.second >= 1 && !timeUp) {
                    betStateSubject.onNext(true)
                    timeUp = true
                }
            })
            .addTo(bag)
        // Slots are updated before forwarding, so betDetailSubject subscribers see the new
        // restored values.
        case.bet.betDetail
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { obj: JSONObject ->
                applyBetDetail(obj)
                betDetailSubject.onNext(obj)
            })
            .addTo(bag)
        UIStateHall.instance.timestamp
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { value: Long -> this.amountMode = value })
            .addTo(bag)
        // On a loaded table the first result after a waiting state passes at once and clears
        // waiting, and later ones wait 3500 ms. On an unloaded table results pass at once. flatMap
        // lets delayed lists arrive out of order.
        case.winBets
            .filter { it.isNotEmpty() }
            .flatMap {
                if (case.isLoaded) {
                    if (waiting) {
                        waiting = false
                        Observable.just(it)
                    } else {
                        Observable.just(it).delay(3500L, TimeUnit.MILLISECONDS)
                    }
                } else {
                    Observable.just(it)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            // Read on the main thread, where the closing of bets that came before the result resets
            // timeUp; on the result's own thread it was still set, and the win was dropped.
            .filter { !timeUp }
            .subscribeBy(onNext = { names -> winBetsSubject.onNext(names) })
            .addTo(bag)
        // Empty win lists skip the delay, so they can overtake a delayed non-empty list.
        case.winBets
            .filter { it.isEmpty() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { !timeUp }
            .subscribeBy(onNext = { names -> winBetsSubject.onNext(names) })
            .addTo(bag)
        // After saving, a non-empty cache becomes the repeat-bet map that confirmBets and
        // applyJudgeFlag read.
        case.bet.betRestore
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { obj: JSONObject ->
                saveBetRestore(obj)
                if (BetCache.getMainBets(gameId).isNotEmpty()) {
                    SessionRepository.instance
                        .prizeInfo.fantanRepeatBetMap = BetCache.getMainBets(gameId)
                }
            })
            .addTo(bag)
    }
}

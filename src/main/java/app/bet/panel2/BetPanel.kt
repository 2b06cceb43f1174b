/*
 * Holds a pending stake for each betting slot in chips, checks each added stake against the
 * session credit and the slot's limits, and sends all non-zero stakes together as one auto-bet
 * request. bind subscribes to a TableState2's streams, relays their values into this class's
 * subjects on the main thread, and updates slot odds, limits, the bet mode and the countdown
 * latch. placeBet and submitBets read the limits written by the gameplay stream, so bind must run
 * and chips must be filled before they are called. Rejections are signalled by emitting true on
 * TableStateHolder's request subjects.
 */
package app.bet.panel2

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import app.audio.SoundEffect
import app.audio.SoundManager
import app.game.BetSlot
import app.game.CurrencyInfo
import app.game.PoolInfo
import app.protocol.GameManager
import app.roadmap.core.GameListener
import app.roadmap.core.TableStateHolder
import app.roadmap.core.UIStateHall
import app.room.BagFactory
import app.roulette.bets.BetCache
import app.table.TableState2
import app.table.SessionRepository
import app.disconnect.BetEntry
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject

class BetPanel : GameListener {
    var gameState = 0
    /**
     * Set from UIStateHall.timestamp on an io thread: -1 stakes the slot's minBet, -2 stakes
     * whatever is left below maxBet, and any other value is used as the stake itself.
     */
    private var betMode: Long = 0
    var chipWidth = 0
    var chipHeight = 0
    /**
     * Latch that lets timerActiveSubject turn true only once per countdown; bind and a
     * non-positive remaining time reset it.
     */
    private var betPlaced = false

    override val bag: CompositeDisposable = BagFactory.newBag()

    val selectedSubject = PublishSubject.create<String>()
    val betDetailSubject = PublishSubject.create<JSONObject>()
    val timerActiveSubject = BehaviorSubject.createDefault(false)
    private val playSoundSubject = BehaviorSubject.createDefault("")
    val winBetsSubject = BehaviorSubject.create<List<String>>()
    val restoreTimesSubject = BehaviorSubject.create<Map<String, Long>>()
    val poolInfoSubject = BehaviorSubject.create<Map<String, PoolInfo>>()
    val payoutSubject = BehaviorSubject.create<Pair<String, Float>>()
    val addBetSubject = BehaviorSubject.create<Map<String, CurrencyInfo>>()
    /**
     * Keyed by slot name; placeBet and resolveAmount use !! on lookups, so the name must already
     * be a key.
     */
    val chips = mutableMapOf<String, BetSlot>()
    val cashOutSubject = BehaviorSubject.createDefault(false)

    @SuppressLint("CheckResult")
    fun placeBet(name: String) {

        val data = chips[name]!!

        var amount = resolveAmount(name)

        // Sum of every slot's pending amount, including this slot's.
        var totalBetAmount = 0L
        for (chip in chips.values) {
            totalBetAmount += chip.amount
        }

        val countBalance = SessionRepository.instance.credit.value!!.toDouble()
        // Example: pending 300, new stake 100, credit 350 gives 400 > 350, so clearRequested fires
        // and nothing is added.
        if (totalBetAmount + amount > countBalance) {
            TableStateHolder.instance.clearRequested.onNext(true)
            return
        }

        //单边下注到最大
        if (amount <= 0L && betMode == -2L) {
            // In max mode a stake of zero or less means the slot already has maxBet taken up by
            // payout plus pending amount.
            TableStateHolder.instance.shuffleRequested.onNext(true)
            return
        }

        val countBalance2 = SessionRepository.instance.credit.value!!.toDouble()
        if (data.amount + amount > countBalance2) {
            TableStateHolder.instance.clearRequested.onNext(true)
            return
        }

        //单个下注不可超过最大注
        if (data.amount + data.payout + amount > data.maxBet) {
            // Example: maxBet 1000, payout 600, pending 300, stake 200 gives 1100 > 1000, so
            // shuffleRequested fires.
            TableStateHolder.instance.shuffleRequested.onNext(true)
            return
        }

        data.amount += amount

        // Emitted only after the amount is updated, so listeners read the new value.
        selectedSubject.onNext(name)

    }

    @SuppressLint("CheckResult")
    override fun bind(case: TableState2) {
        // Disposes the previous table's subscriptions so a second bind does not deliver every
        // value twice.
        bag.clear()
        // Table id passed to BetCache and sendStartAutoBet.
        gameState = case.tableId
        betPlaced = false

        case.poolInfo
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                poolInfoSubject.onNext(it)
            })
            .addTo(bag)

        // Copies the odds and limits onto every chip listed in names. A null names or limit throws
        // inside onNext.
        case.gameplay
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                it.forEach { info ->
                    chips.values.forEach { chip ->
                        if (info.names!!.contains(chip.name)) {
                            payoutSubject.onNext(Pair(chip.name, info.payout))
                            chip.rate = info.payout
                            chip.maxBet = info.limit!!.max
                            chip.minBet = info.limit!!.min
                        }
                    }
                }
            })
            .addTo(bag)

        // Not a table stream, but still added to the bag so the next bind disposes it.
        SessionRepository.instance.mapStream
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                addBetSubject.onNext(it)
            })
            .addTo(bag)


        // Any beginAt emission sets cashOutSubject, whatever its value.
        case.time.beginAt
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                cashOutSubject.onNext(true)
            })
            .addTo(bag)

        //倒计时结束
        case.time.remainderTime
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter(NonPositiveFilter)
            .subscribeBy(onNext = {
                timerActiveSubject.onNext(false)
                betPlaced = false
            })
            .addTo(bag)

        // Emits only after both streams have emitted. Example: remainder 10, 9, …, 0 sets
        // timerActive true at 10; the filter at 0 clears the latch, so the next round's first
        // value of 1 or more sets it again.
        Observables.combineLatest(case.time.beginAt, case.time.remainderTime)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { (index, remainderTime) ->
                if (remainderTime >= 1 && !betPlaced) {
                    timerActiveSubject.onNext(true)
                    betPlaced = true
                }
            })
            .addTo(bag)

        // Merges into chips before relaying, so listeners see payouts already updated.
        case.bet.betDetail
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                mergeBetDetail(it)
                betDetailSubject.onNext(it)
            })
            .addTo(bag)

        // betMode is written on an io thread while placeBet reads it.
        UIStateHall.instance.timestamp
            .observeOn(Schedulers.io())
            .subscribeBy(onNext = {
                betMode = it
            })
            .addTo(bag)


        case.winBets
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                winBetsSubject.onNext(it)
            })
            .addTo(bag)

        // restoreBets, and so BetCache, runs on an io thread here.
        case.bet.betRestore
            .observeOn(Schedulers.io())
            .subscribeBy(onNext = {
                restoreBets(it)
            })
            .addTo(bag)
    }


    /**
     * Each key is a slot name and its value is parsed as Int from its string form. The value is
     * added to payout and the pending amount is zeroed. Example: amount 200, payout 0, {"A":200}
     * gives payout 200, amount 0. Keys matching no slot are ignored, and a non-integer value
     * throws NumberFormatException.
     */
    private fun mergeBetDetail(data: JSONObject) {

        for (key in data.keys()) {
            for (chip in chips.values) {
                if (chip.name == key) {
                    chip.payout += data[key].toString().toInt()
                    chip.amount = 0 //自动下注不重复算 所以下完置0
                    val amount = data[key].toString().toInt()
                    break
                }
            }
        }
    }

    /**
     * getLong throws JSONException for a non-numeric value. An empty object clears the cached bets
     * and a non-empty one restores them; both emit the parsed map.
     */
    private fun restoreBets(jsonObject: JSONObject) {
        val detail = mutableMapOf<String, Long>()
        for (key in jsonObject.keys()) {
            detail[key] = jsonObject.getLong(key)
        }

        if (detail.isEmpty()) {
            BetCache.clearMainBets(gameState)
            restoreTimesSubject.onNext(detail)
        } else {
            BetCache.restoreMainBets(gameState, jsonObject)
            restoreTimesSubject.onNext(detail)
        }
    }

    /**
     * Returns true only when the request is sent. Slots are checked in map order and the first
     * failing slot stops the whole submission.
     */
    fun submitBets(): Boolean {

        val bets = mutableListOf<BetEntry>()
        var inputTotal = 0L
        for (chip in chips.values) {
            //下注金额
            if (chip.amount != 0L) {
                //单注不可小于最小注
                if (chip.amount < chip.minBet) {
                    // Example: minBet 100, pending 50 fires dealRequested and returns false.
                    TableStateHolder.instance.dealRequested.onNext(true)
                    return false
                }
                //下注 + 赔率 大于最大注
                if (chip.amount + chip.payout > chip.maxBet) {
                    TableStateHolder.instance.shuffleRequested.onNext(true)
                    return false
                }
                bets.add(BetEntry(chip.name, chip.amount.toLong()))
                inputTotal += chip.amount
            }
        }

        // Compared with the credit, not with the credit minus stakes already confirmed.
        val countBalance = SessionRepository.instance.credit.value!!.toDouble()
        if (inputTotal > countBalance) {
            TableStateHolder.instance.clearRequested.onNext(true)
            return false
        }

        // Nothing pending returns false without signalling anything.
        if (bets.size == 0) return false

        // Pending amounts are not cleared here; mergeBetDetail zeroes them when the bet detail
        // arrives.
        GameManager.instance.sendStartAutoBet(SessionRepository.instance.prizeInfo.token, gameState, bets)

        return true

    }

    /**
     * Example in mode -2: maxBet 1000, payout 400, pending 100 gives 500.
     */
    private fun resolveAmount(name: String): Long {
        var amount = 0L
        val data = chips[name]!!

        when (betMode) {
            -1L -> {
                amount = data.minBet.toLong()
            }
            -2L -> {
                amount = (data.maxBet.toLong() - data.payout.toLong() - data.amount.toLong()).toLong()
            }
            else -> amount = betMode
        }

        return amount
    }

    /**
     * Centres the chip on the button; chipWidth and chipHeight must be set first. The halves use
     * integer division, so a width of 81 offsets by 40.
     */
    fun positionChip(button: ViewGroup, chip: View) {
        val yPos = button.y
        chip.x = (button.x + button.width / 2 - chipWidth / 2)
        chip.y = (yPos + button.height / 2 - chipHeight / 2)
    }


    /**
     * yes is placed one width left of the button centre and cancel one width right, both one
     * height above. Only one horizontal side is clamped per call: cancel at rightEdge, otherwise
     * yes at 0. A button above the top moves down by three times its overshoot, so y = -10 becomes
     * 20.
     */
    fun positionButtons(yes: View, cancel: View, button: View, rightEdge: Int) {

        yes.x = (button.x + button.width / 2 - yes.width / 2 - yes.width)
        yes.y = (button.y + button.height / 2 - yes.height / 2 - yes.height)

        cancel.x = (button.x + button.width / 2 - cancel.width / 2 + cancel.width)
        cancel.y = (button.y + button.height / 2 - cancel.height / 2 - cancel.height)

        if (cancel.x + cancel.width > rightEdge) {
            val rightOffset = cancel.x + cancel.width - rightEdge
            cancel.x = (cancel.x - rightOffset)
        } else if (yes.x < 0) {
            val leftOffset = 0 - yes.x
            yes.x = (yes.x + leftOffset)
        }

        if (cancel.y < 0) {
            var topOffset = 0 - cancel.y
            cancel.y = (cancel.y + topOffset * 2 + topOffset)
        }

        if (yes.y < 0) {
            val topOffset = 0 - yes.y
            yes.y = (yes.y + topOffset * 2 + topOffset)
        }

        yes.visibility = View.VISIBLE
        cancel.visibility = View.VISIBLE

    }

    /**
     * Only delegates to GameListener's implementation.
     */
    override fun playSound(soundManager: SoundManager?, sound: SoundEffect) {
        super.playSound(soundManager, sound)
    }

    /**
     * Passes a remaining time of 0 or below, which marks the end of the countdown.
     */
    object NonPositiveFilter : Predicate<Int> {
        override fun test(value: Int): Boolean = value <= 0
    }
}

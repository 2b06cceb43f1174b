/*
 * Keeps the pending and confirmed stake for each named option of one seat, checks each new stake
 * against the account credit and the option's limits, and sends the pending stakes to GameManager.
 * bind wires a TableState2 and several singletons into the shared fields: option odds and limits,
 * the stake mode in amountMode, the strategy in betStrategy, and the betting-open flag. Its
 * subjects republish table data to views. placeBet, getBetAmount and submitBets read the bets map,
 * which must already hold every option name they are given. When something is refused, a request
 * flag on TableStateHolder is raised instead of an exception.
 */
package app.bet.manager

import android.view.View
import app.table.SessionRepository
import app.table.TableState2
import app.audio.SoundEffect
import app.audio.SoundManager
import app.disconnect.BetEntry
import app.game.BetSlot
import app.game.RoadPattern
import app.game.CurrencyInfo
import app.game.PoolInfo
import app.protocol.GameManager
import app.roadmap.classify.RoadMapClassifier
import app.roadmap.core.GameListener
import app.roadmap.core.TableStateHolder
import app.roadmap.core.UIStateHall
import app.roulette.bets.BetCache
import app.room.BagFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject

class BetPanel : GameListener {
    var seatIndex = 0

    /**
     * Set only by the UIStateHall timestamp subscription in bind, and read by placeBet and
     * getBetAmount as the stake mode.
     */
    private var amountMode = 0L
    private val disposables = BagFactory.create()
    override val bag: CompositeDisposable
        get() = disposables
    /**
     * Makes sure bettingOpen receives true only once per countdown; it is reset by bind and when
     * the remaining time reaches zero.
     */
    private var countdownStarted = false

    val betsChanged = PublishSubject.create<Map<String, BetSlot>>()
    val betDetailSubject = PublishSubject.create<JSONObject>()
    val bettingOpen = BehaviorSubject.createDefault(false)

    val winBets = BehaviorSubject.create<List<String>>()
    val restoredBets = BehaviorSubject.create<Map<String, Long>>()

    val poolInfo = BehaviorSubject.create<Map<String, PoolInfo>>()
    val odds =
        BehaviorSubject.create<Pair<String, Float>>()
    val addedBets = BehaviorSubject.create<Map<String, CurrencyInfo>>()

    /**
     * Keyed by option name: bet is the pending stake not yet sent, placed is the amount the server
     * has confirmed.
     */
    val bets = mutableMapOf<String, BetSlot>()

    var statusText = ""

    /**
     * Checks run in order and the first failure ends the call. Example: credit 1000, pending 600
     * across all options, step 500 gives 1100 > 1000, so clearRequested fires and nothing changes.
     */
    fun placeBet(name: String) {
        val bankInfo: BetSlot = bets[name]!!


        val betAmt = getBetAmount(name)
        if ((bets.values.sumOf { it.bet } + betAmt) > SessionRepository.instance.countStream.value!!) //bank credit
        {
            TableStateHolder.instance.clearRequested.onNext(true)
            return

        }

        // In the remaining-room mode a step of zero or less means the option is already at its
        // maximum.
        if (betAmt <= 0L && amountMode == -2L) {
            TableStateHolder.instance.shuffleRequested.onNext(true)
            return

        }
        // Example: maxLimit 1000, placed 300, bet 500, step 300 gives 1100 > 1000, so
        // shuffleRequested fires.
        if ((bankInfo.bet + bankInfo.placed) + betAmt > bankInfo.maxLimit) {
            TableStateHolder.instance.shuffleRequested.onNext(true)
            return
        }
        if (bankInfo.bet + betAmt > SessionRepository.instance.countStream.value!!) //bank credit
        {
            TableStateHolder.instance.clearRequested.onNext(true)
            return
        }
        bankInfo.bet += betAmt

        // Emits the same mutable map that was just changed, not a copy.
        betsChanged.onNext(bets)
    }

    override fun playSound(c: SoundManager?, sound: SoundEffect) {
        super.playSound(c, sound)
    }

    override fun bind(case: TableState2) {
        // Disposes the previous table's subscriptions, so binding again does not stack duplicate
        // handlers.
        bag.clear()
        seatIndex = case.seatNumber

        countdownStarted = false

        case.poolInfo
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    poolInfo.onNext(it)
                })
            .addTo(bag)
        SessionRepository.instance.mapStream
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    it.toString()
                    addedBets.onNext(it)
                })
            .addTo(bag)

        // When several entries name the same option, the last one in the list sets its rate and
        // limits, and odds is emitted once for each match.
        case.gameplay
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { hol ->
                    for (p2 in hol) {
                        // The odds and limits are taken from every entry whose names include
                        // the option.
                        for (pair in bets.values) {
                            if (p2.names!!.contains(pair.name)) {
                                odds.onNext(Pair<String, Float>(pair.name, p2.odds))
                                pair.rate = p2.odds
                                pair.maxLimit = p2.limit!!.max
                                pair.minLimit = p2.limit!!.min
                            }
                        }
                    }
                })
            .addTo(bag)
        case.time.remainderTime
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it <= 0 }
            .subscribeBy(
                onNext = {
                    bettingOpen.onNext(false)
                    countdownStarted = false
                })
            .addTo(bag)

        // Because timestamp ticks also trigger this, the countdownStarted check is what keeps
        // bettingOpen from being re-emitted on every tick.
        Observables.combineLatest(case.time.timestamp, case.time.remainderTime)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    if (it.second >= 1 && !countdownStarted) {
                        bettingOpen.onNext(true)
                        countdownStarted = true
                    }
                })
            .addTo(bag)
        // Moves confirmed amounts into placed before views get the raw detail, so listeners see
        // slots that are already updated.
        case.bet.betDetail
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { bet ->
                    updateBetsFromJson(bet)
                    betDetailSubject.onNext(bet)
                }
            )
            .addTo(bag)
        // Written on an io thread but read on the main thread by placeBet.
        UIStateHall.instance.timestamp
            .observeOn(Schedulers.io())
            .subscribeBy(
                onNext = { mode ->
                    amountMode = mode
                }
            )
            .addTo(bag)
        case.winBets
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {

                    winBets.onNext(it)

                }
            )
            .addTo(bag)
        case.bet.betRestore
            .observeOn(Schedulers.io())
            .subscribeBy(
                onNext = { jsonObject ->
                    restoreBets(jsonObject)
                }
            )
            .addTo(bag)


    // Re-runs the classification whenever either the message map or the big road changes; only the
    // road type in the result is kept.
    Observables.combineLatest(UIStateHall.instance.messageMap, case.roadMap.bigRoad)
        .subscribeOn(Schedulers.io())
        .subscribeBy(
            onNext = {pair->


                betStrategy = RoadMapClassifier.classify(pair.first,pair.second).first

            }
        )
        .addTo(bag)



    }


    var betStrategy: RoadMapClassifier.RoadType = RoadMapClassifier.RoadType.Normal


    /**
     * For each key that matches a slot name, the value is parsed as an int and added to placed,
     * and the pending bet is zeroed. Example: placed 200, bet 100, {"X":100} gives placed 300, bet
     * 0. Keys that match no slot are ignored; non-integer text throws NumberFormatException.
     */
    private fun updateBetsFromJson(jsonObject: JSONObject) {
        val keys = jsonObject.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            for (pair in bets.values) {
                if (pair.name == key) {
                    pair.placed += Integer.parseInt(jsonObject.get(key).toString())
                    pair.bet = 0
                    // parsed again, result unused
                    Integer.parseInt(jsonObject.get(key).toString())
                    break
                }
            }
        }

    }

    /**
     * Every key is copied as a Long, and getLong throws JSONException for a value that cannot be
     * converted. An empty object clears the seat's cache; otherwise the raw JSON goes to the
     * cache. The map is emitted in both cases.
     */
    private fun restoreBets(jsonObject: JSONObject) {
    val betMap=mutableMapOf<String,Long>()
        val keys = jsonObject.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            betMap[key]=jsonObject.getLong(key)

        }
        if (betMap.isEmpty()) {
            BetCache.clearMainBets(seatIndex)
            restoredBets.onNext(betMap)
        } else {

            BetCache.restoreMainBets(seatIndex, jsonObject)

            restoredBets.onNext(betMap)


        }



    }



    /**
     * Example in remaining-room mode: maxLimit 1000, placed 300, bet 200 gives 500.
     */
    private fun getBetAmount(key: String): Long {

        val bankInfo: BetSlot = bets[key]!!

        // -1: minimum stake, -2: remaining room up to the limit, otherwise a fixed amount
        return if (amountMode == -1L)
            bankInfo.minLimit
        else if (amountMode == -2L)
            bankInfo.maxLimit - bankInfo.placed - bankInfo.bet
        else
            amountMode //ammount

    }

    /**
     * Leaves each slot's bet unchanged; pending stakes are zeroed only when betDetail later
     * arrives through updateBetsFromJson. Returns true only after sendBet.
     */
    fun submitBets(): Boolean {

        val log: MutableList<BetEntry> = mutableListOf()
        var total = 0L
        for (pair in bets.values) {
            if (pair.bet != 0L) {


                // A nonzero stake below the minimum raises dealRequested. A stake that pushes
                // placed past the maximum raises shuffleRequested. Each stops at the first bad
                // slot, and the slots are visited in map order.
                if (pair.bet >= pair.minLimit) {
                    if ((pair.bet + pair.placed) <= pair.maxLimit) {
                        log.add(
                            BetEntry(
                                pair.name,
                                pair.bet
                            )
                        )
                        total += pair.bet
                    } else {
                        TableStateHolder.instance.shuffleRequested.onNext(true)
                        return false
                    }
                } else {

                    TableStateHolder.instance.dealRequested.onNext(true)

                    return false
                }
            }
        }


//check if total bet amount exceeds account amount
        if (total > SessionRepository.instance.countStream.value!!) {
            TableStateHolder.instance.clearRequested.onNext(true)
            return false
        }
        // If no slot has a nonzero stake, the call returns false without raising any request.
        if (log.size == 0) {
            return false
        }


        // For the Custom1 to Custom3 types, the pattern of the CUSTOM_n entry is sent with its
        // commas removed. If several entries match, the last one wins. Otherwise the pattern stays
        // empty, and so does a null rewardStream value.
        var cus = ""
        when (betStrategy) {
            RoadMapClassifier.RoadType.Custom1 -> {
                for (strategy in (SessionRepository.instance.rewardStream.value as ArrayList<RoadPattern>?).orEmpty()) {

                    if (strategy.key == "CUSTOM_1") {
                        cus = strategy.patternString.replace(",", "")
                    }
                }
            }
            RoadMapClassifier.RoadType.Custom2 -> {
                for (strategy in (SessionRepository.instance.rewardStream.value as ArrayList<RoadPattern>?).orEmpty()) {
                    if (strategy.key == "CUSTOM_2") {


                        cus = strategy.patternString.replace(",", "")
                    }
                }
            }
            RoadMapClassifier.RoadType.Custom3 -> {
                for (strategy in (SessionRepository.instance.rewardStream.value as ArrayList<RoadPattern>?).orEmpty()) {
                    if (strategy.key == "CUSTOM_3") {


                        cus = strategy.patternString.replace(",", "")
                    }
                }
            }
            else -> {}
        }


        GameManager.instance.sendBet(
            SessionRepository.instance.prizeInfo.token,
            seatIndex,
            log,
            betStrategy.value,
            cus
        )

        return true


    }

    /**
     * Puts yes one of its own widths left of the button's centre and cancel one width right, both
     * one height above it. Example: button x 100, width 40, yes width 30 gives yes.x = 120 - 15 -
     * 30 = 75.
     */
    fun positionPopups(
        yes: View,
        cancel: View,
        button: View,
        width: Int
    ) {
        yes.x = (button.x + button.width / 2) - yes.width / 2 - yes.width
        yes.y = button.y + button.height / 2 - yes.height / 2 - yes.height
        cancel.x = button.x + button.width / 2 - cancel.width / 2 + cancel.width
        cancel.y = button.y + button.height / 2 - cancel.height / 2 - cancel.height
        // Only one horizontal fix is applied: cancel is pulled in from the right edge, or, if it
        // fits, yes is pushed in from the left edge.
        if (cancel.x + cancel.width>width) {
            val delta = cancel.x + cancel.width - width
            cancel.x -= delta
        } else if (yes.x < 0) {
            val delta = 0 - yes.x
            yes.x += delta
        }
        // The vertical fixes are independent, so each popup is clamped to the top edge on its own.
        if (cancel.y < 0) {
            val delta = 0 - cancel.y
            cancel.y += delta
        }

        if (yes.y < 0) {
            val delta = 0 - yes.y
            yes.y += delta
        }
        yes.visibility = View.VISIBLE
        cancel.visibility = View.VISIBLE
    }
}

/*
 * Binds a betting panel to one table's TableState2 and drives it through RxJava subjects.
 * bindTable clears earlier subscriptions, copies the table's streams into the panel's subjects,
 * writes odds and limits into betSlots and tracks the chip amount in pendingAmount. placeBet adds
 * a checked amount to a slot's pending bet, submitBets validates and sends all pending bets, and
 * applyBetDetail moves confirmed amounts into each slot's placed total. Code here reads and
 * changes existing betSlots entries but adds none, so it depends on slots already keyed by name.
 */
package app.bet.panel2

import android.view.View
import android.view.ViewGroup
import app.disconnect.BetEntry
import app.game.BetSlot
import app.game.BlockChainThreeFaceCard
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
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject

class ThreeFaceBetPanel : GameListener {

    /**
     * Holds the table id set in bindTable; it is sent with submitted bets and used as the BetCache
     * key.
     */
    override var stage: Int = 0
    /**
     * Starts at 0, so until timestamp emits, resolveBetAmount yields 0.
     */
    private var pendingAmount = 0L
    var chipWidth = 0
    var chipHeight = 0
    /**
     * Ensures the buttons are shown only once per countdown; it is rearmed when remaining time
     * reaches zero and on every bindTable.
     */
    private var autoSelected = false

    protected val disposables = BagFactory.RxBags.create()

    /**
     * bindTable clears this bag, so binding a new table stops every subscription made for the
     * previous one.
     */
    override val bag: CompositeDisposable get() = disposables

    val betSelectedSubject = PublishSubject.create<String>()
    val betDetailSubject = PublishSubject.create<JSONObject>()

    init {
        BehaviorSubject.create<Any>()
    }

    val buttonsVisibleSubject = BehaviorSubject.createDefault(false)
    val videoStateSubject = BehaviorSubject.createDefault(false)

    init {
        BehaviorSubject.createDefault("")
    }

    val winBetsSubject = BehaviorSubject.create<List<String>>()
    val betRestoreSubject = BehaviorSubject.create<Map<String, Long>>()
    val poolInfoSubject = BehaviorSubject.create<Map<String, PoolInfo>>()
    val oddsSubject = BehaviorSubject.create<Pair<String, Float>>()
    /**
     * Insertion-ordered, so submitBets builds its entries and checks limits in the order slots
     * were added.
     */
    val betSlots: MutableMap<String, BetSlot> = LinkedHashMap()
    val cardSubject = BehaviorSubject.createDefault(BlockChainThreeFaceCard())
    val resultSubject = BehaviorSubject.createDefault(false)
    val addedBetsSubject = BehaviorSubject.create<Map<String, CurrencyInfo>>()
    val startedSubject = BehaviorSubject.createDefault(false)

    override fun bindTable(case: TableState2) {
        bag.clear()
        stage = case.tableId
        autoSelected = false

        case.poolInfo.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { poolInfoSubject.onNext(it) },
            )
            .addTo(bag)

        case.gameplay.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { resultNames ->
                    for (r in resultNames) {
                        // Every slot whose code appears in a result's names takes that result's
                        // odds and limits. names and limit must be non-null here.
                        for (slot in betSlots.values) {
                            if (r.names!!.contains(slot.code)) {
                                oddsSubject.onNext(Pair(slot.code, r.odds))
                                slot.rate = r.odds
                                slot.maxBet = r.limit!!.max
                                slot.minBet = r.limit!!.min
                            }
                        }
                    }
                },
            )
            .addTo(bag)

        case.time.beginAt.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { startedSubject.onNext(true) },
            )
            .addTo(bag)

        // combineLatest emits only after both streams have a value, then again whenever either
        // changes. If the error item's table code equals the current table code, its card is shown
        // and resultSubject gets false; for any other code only resultSubject gets true.
        Observables.combineLatest(
            case.dataSource.errorStream,
            case.tableCodeSubject,
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    if (it.first.second == it.second) {
                        cardSubject.onNext(it.first.first)
                        resultSubject.onNext(false)
                    } else {
                        resultSubject.onNext(true)
                    }
                },
            )
            .addTo(bag)

        // At zero or below, the buttons hide and autoSelected is rearmed for the next round.
        case.time.remainderTime.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it <= 0 }
            .subscribeBy(onNext = {
                buttonsVisibleSubject.onNext(false)
                autoSelected = false
            })
            .addTo(bag)

        // Shows the buttons once after beginAt has emitted, while at least one second remains;
        // later ticks in the same round do nothing until autoSelected is reset.
        Observables.combineLatest(
            case.time.beginAt,
            case.time.remainderTime,
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    if (it.second >= 1 && !autoSelected) {
                        buttonsVisibleSubject.onNext(true)
                        autoSelected = true
                    }
                },
            )
            .addTo(bag)

        // Slots are updated before betDetailSubject emits, so its subscribers see the new placed
        // totals.
        case.bet.betDetail.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    applyBetDetail(it)
                    betDetailSubject.onNext(it)
                },
            )
            .addTo(bag)

        // pendingAmount follows every value from timestamp. The values -1 and -2 select the min
        // and max modes in resolveBetAmount.
        UIStateHall.instance.timestamp.observeOn(Schedulers.io())
            .subscribeBy(
                onNext = {
                    pendingAmount = it
                },
            )
            .addTo(bag)

        case.winBets.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    winBetsSubject.onNext(it)
                },
            )
            .addTo(bag)

        // Restores run on an io thread, so betRestoreSubject emits from that thread rather than
        // the main thread.
        case.bet.betRestore.observeOn(Schedulers.io())
            .subscribeBy(
                onNext = {
                    applyBetRestore(it)
                },
            )
            .addTo(bag)

        UIStateHall.instance.processing.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { processing -> videoStateSubject.onNext(processing) },)
            .addTo(bag)

        SessionRepository.instance.mapStream.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { info -> addedBetsSubject.onNext(info) },)
            .addTo(bag)
    }

    /**
     * Checks run in order and only the first failure fires. Example: credit 1000, pending bets
     * across slots 900, amount 200 sends clearRequested. With max mode (-2), max 500, placed 300
     * and pending 200 give amount 0 and shuffleRequested. name must be a key of betSlots and
     * credit must hold a value.
     */
    fun placeBet(name: String) {
        val slot = betSlots[name]!!
        val amount = resolveBetAmount(name)
        var totalBet = 0L
        for (s in betSlots.values) totalBet += s.bet
        // Sums only pending bets, not amounts already placed.
        if (totalBet + amount > SessionRepository.instance.credit.value!!) {
            TableStateHolder.instance.clearRequested.onNext(true)
        } else if (amount <= 0L && pendingAmount == -2L) {
            TableStateHolder.instance.shuffleRequested.onNext(true)
        } else if (slot.bet + slot.placed + amount > slot.maxBet) {
            TableStateHolder.instance.shuffleRequested.onNext(true)
        } else if (slot.bet + amount > SessionRepository.instance.credit.value!!) {
            TableStateHolder.instance.clearRequested.onNext(true)
        } else {
            slot.bet = slot.bet + amount
            betSelectedSubject.onNext(name)
        }
    }

    // -1 selects the slot's minimum bet, -2 the room left up to its maximum.
    private fun resolveBetAmount(code: String): Long {
        val slot = betSlots[code]!!
        return when (pendingAmount) {
            -1L -> slot.minBet
            -2L -> slot.maxBet - slot.placed - slot.bet
            else -> pendingAmount
        }
    }

    /**
     * Returns true only when at least one entry was sent. A single slot failing its limits aborts
     * the whole submission and nothing is sent. Pending bets are not cleared here; applyBetDetail
     * zeroes them when details arrive.
     */
    fun submitBets(): Boolean {
        val betEntries: MutableList<BetEntry> = ArrayList()
        var totalBet = 0L
        for (slot in betSlots.values) {
            if (slot.bet != 0L) {
                // Example: minBet 10 and a pending bet of 5 sends dealRequested and returns false.
                if (slot.bet < slot.minBet) {
                    TableStateHolder.instance.dealRequested.onNext(true)
                    return false
                }
                if (slot.bet + slot.placed > slot.maxBet) {
                    TableStateHolder.instance.shuffleRequested.onNext(true)
                    return false
                }
                betEntries.add(BetEntry(slot.code, slot.bet))
                totalBet += slot.bet
            }
        }
        if (totalBet > SessionRepository.instance.credit.value!!) {
            TableStateHolder.instance.clearRequested.onNext(true)
            return false
        }
        // When every slot's pending bet is zero, nothing is sent and the result is false.
        if (betEntries.size != 0) {
            GameManager.instance.sendStartAutoBet(
                SessionRepository.instance.prizeInfo.token,
                stage,
                betEntries
            )
            return true
        }
        return false
    }

    /**
     * Every key is read as a long, so a non-numeric value makes getLong throw JSONException. An
     * empty object clears the cached bets; otherwise the raw JSON is cached. Both paths emit the
     * parsed map.
     */
    private fun applyBetRestore(data: JSONObject) {
        val parsed: MutableMap<String, Long> = LinkedHashMap()
        val keys = data.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            parsed[key] = data.getLong(key)
        }
        if (parsed.isEmpty()) {
            BetCache.clearMainBets(stage)
            betRestoreSubject.onNext(parsed)
        } else {
            BetCache.restoreMainBets(stage, data)
            betRestoreSubject.onNext(parsed)
        }
    }

    // Moves confirmed amounts into the placed total and clears the pending bet.
    private fun applyBetDetail(data: JSONObject) {
        val keys = data.keys()
        while (keys.hasNext()) {
            val code = keys.next()
            for (slot in betSlots.values) {
                if (slot.code == code) {
                    // The value goes through toString().toInt(), so 250 or "250" adds 250 and a
                    // non-integer string throws NumberFormatException. Codes with no matching slot
                    // are ignored.
                    slot.placed = slot.placed + data.get(code).toString().toInt()
                    slot.bet = 0L
                    data.get(code).toString().toInt()
                    break
                }
            }
        }
    }

    /**
     * Puts yes one own width left of the button's centre and cancel one own width right, both one
     * own height above it. Example: button x 100, width 80, yes width 40 gives yes.x = 100 + 40 -
     * 20 - 40 = 80, and a 40-wide cancel gets 160. Widths are halved with integer division.
     */
    fun layoutConfirmButtons(
        yes: View,
        cancel: View,
        button: View,
        maxWidth: Int,
    ) {
        yes.x =
            button.x + button.width / 2 - yes.width / 2 - yes.width
        yes.y =
            button.y + button.height / 2 - yes.height / 2 - yes.height
        cancel.x =
            button.x + button.width / 2 - cancel.width / 2 + cancel.width
        cancel.y =
            button.y + button.height / 2 - cancel.height / 2 - cancel.height
        // These branches are exclusive: when cancel is pulled back inside maxWidth, yes is not
        // moved off a negative x.
        if (cancel.x + cancel.width > maxWidth) {
            cancel.x -= cancel.x + cancel.width - maxWidth
        } else if (yes.x < 0.0f) {
            yes.x += 0.0f - yes.x
        }
        // Each button is pushed down to y 0 if it would sit above the top edge.
        if (cancel.y < 0.0f) {
            cancel.y += 0.0f - cancel.y
        }
        if (yes.y < 0.0f) {
            yes.y += 0.0f - yes.y
        }
        yes.visibility = View.VISIBLE
        cancel.visibility = View.VISIBLE
    }

    /**
     * Centres the chip on the button using chipWidth and chipHeight rather than the chip's own
     * size. Example: button x 50, width 100, chipWidth 30 gives chip.x = 50 + 50 - 15 = 85.
     */
    fun positionChip(button: ViewGroup, chip: View) {
        val bottom = button.y
        chip.x = button.x + button.width / 2 - chipWidth / 2
        chip.y = bottom + button.height / 2 - chipHeight / 2
    }

}

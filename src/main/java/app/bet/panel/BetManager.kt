/*
 * Tracks the player's bets on one table and validates new chips and submissions against each
 * slot's limits and the balance. Calling bindTable subscribes to the table's streams, updates the
 * per-slot odds, limits and confirmed totals in betSlots, and passes the values on through its own
 * subjects. placeBet adds chips to a slot's pending bet and submitBets sends all pending bets.
 * Both expect bindTable to have run and each named key to be present in betSlots, since every
 * lookup uses !!. The last two methods place the chip and the confirm buttons relative to a tapped
 * bet area.
 */
package app.bet.panel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import android.view.View
import android.view.ViewGroup
import app.protocol.GameManager
import app.room.BagFactory
import app.roadmap.core.GameListener
import app.roadmap.core.TableStateHolder
import app.roadmap.core.UIStateHall
import app.roulette.bets.BetCache
import app.table.SessionRepository
import app.table.TableState2
import app.disconnect.BetEntry as DisconnectBetEntry
import app.game.BetSlot
import app.game.CurrencyInfo
import app.game.PoolInfo
import org.json.JSONObject

class BetManager : GameListener {
    /**
     * Holds every subscription made in bindTable; it is cleared at the start of each bindTable
     * call so streams from a previous table stop updating this object.
     */
    override val bag = BagFactory.create()

    /**
     * Emits a slot name each time placeBet adds a chip to it.
     */
    var placedBets = PublishSubject.create<String>()
        private set
    val betDetailSubject = PublishSubject.create<JSONObject>()
    private val rulePending = BehaviorSubject.create<Boolean>()
    val bettingLocked = BehaviorSubject.createDefault(false)

    val winBetsSubject = BehaviorSubject.create<List<String>>()
    val restoredBetsSubject = BehaviorSubject.create<MutableMap<String, Long>>()
    val poolInfoSubject = BehaviorSubject.create<MutableMap<String, PoolInfo>>()

    val oddsSubject = BehaviorSubject.create<Pair<String, Float>>()
    var betSlots = mutableMapOf<String, BetSlot>()
        private set
    /**
     * Set from table.tableId; it is sent with submitted bets and is the key used for BetCache.
     */
    var currentRound: Int = 0
    var betFailSubject = BehaviorSubject.create<Int>()
        private set
    /**
     * Chip value received from UIStateHall's timestamp stream and read by getBetAmount.
     */
    private var chipAmount: Long = 0L
    /**
     * Stops bettingLocked from receiving true more than once until the remaining time reaches
     * zero.
     */
    private var betClosed: Boolean = false
    var chipWidth: Int = 0
    var chipHeight: Int = 0
    val balancesSubject = BehaviorSubject.create<Map<String, CurrencyInfo>>()
    val restoreStatusSubject = BehaviorSubject.create<Map<String, Boolean>>()
    /** The bet area tapped last; the confirm buttons stand beside its chip. */
    var selectedKey = ""
        private set

    fun addBet(name: String) {
        selectedKey = name
    }

    /**
     * Each value is read with getLong, so a value that is not numeric makes this throw. An empty
     * restore clears the cached bets for currentRound instead of restoring them, and both branches
     * emit the map.
     */
    private fun applyRestoredBets(betRestore: JSONObject) {
        val betMap = mutableMapOf<String, Long>()
        val keys = betRestore.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            betMap[key] = betRestore.getLong(key)
        }
        if (betMap.isEmpty()) {
            BetCache.clearMainBets(currentRound)
            restoredBetsSubject.onNext(betMap)
        } else {
            BetCache.restoreMainBets(currentRound, betRestore)
            restoredBetsSubject.onNext(betMap)
        }
    }

    /**
     * Matches each key against slot.key, not the map key, and moves the amount into the slot's
     * confirmed total while clearing its pending bet. Example: total 100, bet 50, detail {"b2":
     * 50} gives total 150, bet 0.
     */
    private fun applyBetDetail(betDetail: JSONObject) {
        val keys = betDetail.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            for (slot in betSlots.values) {
                if (slot.key == key) {
                    slot.total += betDetail.get(key).toString().toLong()
                    slot.bet = 0L
                    betDetail.get(key).toString().toLong()
                    break
                }
            }
        }
    }

    /**
     * Must run before placeBet or submitBets, because it sets currentRound and starts the odds and
     * limit updates those checks rely on.
     */
    override fun bindTable(table: TableState2) {
        bag.clear()
        currentRound = table.tableId
        betClosed = false
        table.gameMsg.betFail
            .subscribeOn(Schedulers.io())
            .subscribeBy { fail -> betFailSubject.onNext(fail) }
            .addTo(bag)
        table.poolInfo
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { pools -> poolInfoSubject.onNext(pools) }
            .addTo(bag)
        table.gameplay
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { entries ->
                for (entry in entries) {
                    // One gameplay entry can list several slot keys, and every listed slot takes
                    // the entry's odds and limits. A null names or limit throws here.
                    for (slot in betSlots.values) {
                        if (entry.names!!.contains(slot.key)) {
                            oddsSubject.onNext(slot.key to entry.amount)
                            slot.odds = entry.amount
                            slot.maxBet = entry.limit!!.max
                            slot.minBet = entry.limit!!.min
                        }
                    }
                }
            }.addTo(bag)

        table.time.remainderTime
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it <= 0 }
            .subscribeBy {
                // A remaining time of zero or less resets both flags, so the next positive
                // remainder can lock betting again.
                bettingLocked.onNext(false)
                betClosed = false
            }.addTo(bag)

        SessionRepository.instance.mapStream
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { balances -> balancesSubject.onNext(balances) }
            .addTo(bag)

        // elapsedTime only triggers re-evaluation; just the remainder is tested, and betClosed
        // makes the lock fire once per countdown.
        Observables.combineLatest(
            table.time.elapsedTime,
            table.time.remainderTime
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { (_, remainder) ->
                if (remainder >= 1 && !betClosed) {
                    bettingLocked.onNext(true)
                    betClosed = true
                }
            }.addTo(bag)
        table.bet.betDetail
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { detail ->
                applyBetDetail(detail)
                // Emitted after applyBetDetail, so subscribers see slot totals that already
                // include this detail.
                betDetailSubject.onNext(detail)
            }.addTo(bag)

        UIStateHall.instance.timestamp
            .observeOn(Schedulers.io())
            .subscribeBy { value -> chipAmount = value }
            .addTo(bag)

        table.winBets
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { names -> winBetsSubject.onNext(names) }
            .addTo(bag)
        // The restore is handled on the io scheduler, not the main thread like the other table
        // streams.
        table.bet.betRestore
            .observeOn(Schedulers.io())
            .subscribeBy { restore ->
                applyRestoredBets(restore)
                restoreStatusSubject.onNext(parseRestoreStatus(restore))
            }
            .addTo(bag)
    }

    /**
     * Checks run in order: first the sum of all pending bets plus this chip is compared with the
     * balance (clearRequested). Next a zero amount with the -2 chip means the slot is already at
     * its maximum (shuffleRequested). Then the slot's pending bet, confirmed total and chip are
     * compared with maxBet (shuffleRequested) and with the balance (clearRequested). Example:
     * balance 1000, pending 900, chip 200 gives 1100, which is over the balance.
     */
    fun placeBet(name: String) {
        var total = 0L
        val slot = betSlots[name]!!
        val amount = getBetAmount(name)
        for (entry in betSlots.values) {
            total += entry.bet
        }
        if ((total + amount).toDouble() > SessionRepository.instance.countStream.value!!) {
            TableStateHolder.instance.clearRequested.onNext(true)
        } else {
            if ((amount == 0L) && (chipAmount == -2L)) {
                TableStateHolder.instance.shuffleRequested.onNext(true)
                return
            } else if ((slot.bet + slot.total + amount) > slot.maxBet) {
                TableStateHolder.instance.shuffleRequested.onNext(true)
                return
            } else if (((slot.bet + slot.total + amount).toDouble()) > SessionRepository.instance.countStream.value!!) {
                TableStateHolder.instance.clearRequested.onNext(true)
                return
            } else {
                slot.bet += amount
                placedBets.onNext(name)
            }
        }
    }

    /**
     * Each of b2, b4 and b6 that is present marks itself false and the other two true. A later key
     * in iteration order overwrites an earlier one, other keys are ignored, and an empty restore
     * yields an empty map.
     */
    private fun parseRestoreStatus(betRestore: JSONObject): Map<String, Boolean> {
        val restoreStats = mutableMapOf<String, Boolean>()
        val keys = betRestore.keys()
        while (keys.hasNext()) {
            when (keys.next()) {
                "b2" -> {
                    restoreStats["b2"] = false
                    restoreStats["b4"] = true
                    restoreStats["b6"] = true
                }

                "b4" -> {
                    restoreStats["b2"] = true
                    restoreStats["b4"] = false
                    restoreStats["b6"] = true
                }

                "b6" -> {
                    restoreStats["b2"] = true
                    restoreStats["b4"] = true
                    restoreStats["b6"] = false
                }
            }
        }
        return restoreStats
    }

    /**
     * Stops at the first pending bet below minBet (dealRequested) or over maxBet with its total
     * (shuffleRequested). It then checks the summed bets against the balance. It returns true only
     * when something was sent, and it leaves slot.bet unchanged, because applyBetDetail clears it
     * later.
     */
    fun submitBets(): Boolean {
        val betEntries = mutableListOf<DisconnectBetEntry>()
        var totalBet = 0L
        for (slot in betSlots.values) {
            if (slot.bet != 0L) {
                if (slot.bet < slot.minBet) {
                    TableStateHolder.instance.dealRequested.onNext(true)
                    return false
                } else if (slot.bet + slot.total > slot.maxBet) {
                    TableStateHolder.instance.shuffleRequested.onNext(true)
                    return false
                }
                betEntries.add(
                    DisconnectBetEntry(
                        slot.key,
                        slot.bet
                    )
                )
                totalBet += slot.bet
            }
        }
        if (totalBet.toDouble() > SessionRepository.instance.countStream.value!!) {
            TableStateHolder.instance.clearRequested.onNext(true)
            return false
        } else {
            return if (betEntries.size != 0) {
                GameManager.instance.sendStartAutoBet(
                    SessionRepository.instance.prizeInfo.token,
                    currentRound,
                    betEntries
                )
                true
            } else false
        }
    }

    /**
     * Example with chip -2: maxBet 500, total 300, bet 100 gives 100. Any other chip value is
     * returned unchanged.
     */
    private fun getBetAmount(betKey: String): Long {
        val slot = betSlots[betKey]!!
        var credit = chipAmount
        // -1 stands for the slot's minimum bet, -2 for what is left up to its maximum
        if (credit == -1L) {
            credit = slot.minBet
        } else if (credit == -2L) {
            credit = slot.maxBet - slot.total - slot.bet
        }
        return credit
    }

    /**
     * Centres the chip on the button. chipWidth and chipHeight must be set first, or the chip's
     * top-left corner lands on the centre.
     */
    fun positionChip(button: ViewGroup, chip: View) {
        val parentTop = button.y
        chip.x = button.x + button.width / 2 - chipWidth / 2
        chip.y = parentTop + button.height / 2 - chipHeight / 2
    }

    /**
     * Puts yes one width left of the button's centre and cancel one width right, both one height
     * above it. Example: button x 100, width 200, yes width 40 gives yes.x = 100 + 100 - 20 - 40 =
     * 140.
     */
    fun layoutButtons(yes: View, cancel: View, button: View, maxWidth: Int) {
        yes.x =
            button.x + button.width / 2 - yes.width / 2 - yes.width
        yes.y =
            button.y + button.height / 2 - yes.height / 2 - yes.height

        cancel.x =
            button.x + button.width / 2 - cancel.width / 2 + cancel.width
        cancel.y =
            button.y + button.height / 2 - cancel.height / 2 - cancel.height

        // Only one horizontal clamp applies: cancel is pulled inside maxWidth, and yes is moved to
        // zero only when cancel already fits.
        if ((cancel.x + cancel.width) > maxWidth) {
            cancel.x -= ((cancel.x + cancel.width) - maxWidth)
        } else if ((yes.x) < 0) {
            yes.x += (0 - yes.x)
        }
        // Each button is clamped separately to the top edge.
        if (cancel.y < 0) {
            cancel.y += (0 - cancel.y)
        }
        if (yes.y < 0) {
            yes.y += (0 - yes.y)
        }
        yes.visibility = View.VISIBLE
        cancel.visibility = View.VISIBLE
    }
}

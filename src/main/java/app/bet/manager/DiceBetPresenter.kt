/*
 * Keeps the bet slots for one dice table and turns the table's streams into subjects that the bet
 * views observe. bindGame clears the disposable bag, takes the table id as diceValue, and
 * subscribes to the odds, timer, bet detail, chip, win and restore streams. Each stream writes
 * into betsByName or a subject on the main thread. placeBet, placeDiceBets, validateBetsMap and
 * validateBetsList check credit and limits before adding to slot amounts and emitting the affected
 * names, and submitBets sends the non-zero amounts. A failed check emits true on
 * TableStateHolder's clearRequested, shuffleRequested or dealRequested instead of throwing.
 */
package app.bet.manager

import android.view.View
import android.view.ViewGroup
import app.animation.TextUtils2
import app.audio.SoundEffect
import app.audio.SoundManager
import app.disconnect.BetEntry as BetOrder
import app.game.BetEntry
import app.game.BetSlot
import app.protocol.GameManager
import app.room.BagFactory
import app.roadmap.core.GameListener
import app.roadmap.core.TableStateHolder
import app.roadmap.core.UIStateHall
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

class DiceBetPresenter : GameListener {

    /**
     * Set from the UIStateHall timestamp stream; the negative values -1 and -2 are special cases
     * read by getBetAmount.
     */
    var selectedChip = 0L
    var remainingTime = 0
    var phaseTime = 0
    /**
     * Makes the combineLatest stream emit true only once per round; it is reset to false in
     * bindGame and whenever remaining time reaches 0 or less.
     */
    var alreadyOpened = false

    override val bag: CompositeDisposable = BagFactory.create()
    val betSelectionSubject = PublishSubject.create<String>()
    val betDetailSubject: PublishSubject<JSONObject> = PublishSubject.create()
    /**
     * BehaviorSubjects replay their last value to late subscribers, and timeOverSubject starts
     * with false.
     */
    val gameplaySubject = BehaviorSubject.create<Array<BetEntry>>()
    val timeOverSubject = BehaviorSubject.createDefault(false)
    val winBetsSubject = BehaviorSubject.create<List<String>>()
    val betRestoreSubject = BehaviorSubject.create<Map<String, Long>>()

    /**
     * Keyed by bet name. The methods look names up with !!, so any name passed to placeBet,
     * getBetAmount or placeDiceBets must already be a key. The gameplay stream only updates odds
     * and limits on existing slots and never adds slots.
     */
    var betsByName = mutableMapOf<String, BetSlot>()
    var gameId = ""
    /**
     * Table id taken in bindGame; it is the key for BetCache and is sent with submitted bets.
     */
    var diceValue = 0

    val diceSubject: BehaviorSubject<Int> = BehaviorSubject.create<Int>()

    /**
     * True when any slot has a local or pending amount above zero; an empty map gives false.
     */
    val hasPlacedBets: Boolean
        get() = betsByName.any { it.value.amount > 0L || it.value.pending > 0L }

    /** The table screen's binder binds the bet views' presenters through bindTable. */
    override fun bindTable(case: TableState2) = bindGame(case)

    override fun bindGame(
        case: TableState2
    ) {

        // Drops the subscriptions from an earlier bind, so old streams stop writing into this
        // presenter after a rebind.
        bag.clear()

        diceValue = case.tableId

        case.reset()
        alreadyOpened = false

        // The first component of each emission is destructured as the dice value.
        case.nTRandnSFRround
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { (dice) ->
                diceSubject.onNext(dice)
            })
            .addTo(bag)

        case.gameplay
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                for (bet in it) {
                    for (gameBet in betsByName.values) {
                        // Matches by containment in the entry's names, so one entry can update
                        // several slots; names and limit must be non-null here.
                        if (bet.names!!.contains(gameBet.name)) {
                            gameBet.rate = bet.odds
                            gameBet.limit = bet.limit!!.max.toLong()
                            gameBet.minBet = bet.limit!!.min.toLong()
                        }
                    }
                }

                gameplaySubject.onNext(it)
            })
            .addTo(bag)

        // Only values of 0 or less pass; each one resets alreadyOpened, so the next positive
        // reading can emit true again.
        case.time.remainderTime
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it <= 0 }
            .subscribeBy { remainTime ->
                timeOverSubject.onNext(false)
                alreadyOpened = false
            }
            .addTo(bag)

        // This observes on the main thread, so timeOverSubject emits there like the stream above.
        // It emits true once per round, when remaining time is first 1 or more.
        Observables
            .combineLatest(case.time.elapsed, case.time.remainderTime)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { (elapsedTime, remainTime) ->
                if (remainTime >= 1 && !alreadyOpened) {
                    timeOverSubject.onNext(true)
                    alreadyOpened = true
                }
            }
            .addTo(bag)

        // updateBetDetail runs before betDetailSubject emits, so observers see slots whose pending
        // amounts are already updated.
        case.bet.betDetail
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { keyObject ->
                updateBetDetail(keyObject)

                betDetailSubject.onNext(keyObject)
            }
            .addTo(bag)

        // Every value from this stream becomes the selected chip, including the special -1 and -2.
        UIStateHall.instance.timestamp
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { chip ->
                selectedChip = chip
            }
            .addTo(bag)

        case.winBets
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { betNames ->
                winBetsSubject.onNext(betNames)
            }
            .addTo(bag)

        case.bet.betRestore
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { keyObject ->
                restoreBets(keyObject)

                // Copies this table's restored main bets into the repeat-bet map that
                // validateBetsMap and emitRebetAction read; an empty cache leaves the previous map
                // in place.
                if (BetCache.getMainBets(diceValue).isNotEmpty()) {
                    SessionRepository.instance.prizeInfo.fishPrawnCrabRepeatBetMap = BetCache.getMainBets(diceValue)
                }
            }
            .addTo(bag)
    }

    override fun playSound(
        soundManager: SoundManager?,
        sound: SoundEffect,
    ) {
        super.playSound(soundManager, sound)
    }

    /**
     * Strings other than the three matched ones are ignored; judge opens stats only when BetCache
     * holds main bets for this table.
     */
    fun emitRoundAction(action: String) {
        when (action) {
            "true" -> TableStateHolder.instance.statsOpen.onNext(true)
            "false" -> TableStateHolder.instance.statsOpen.onNext(false)
            "judge" -> {
                val map = BetCache.getMainBets(diceValue)
                TableStateHolder.instance.statsOpen.onNext(map.isNotEmpty())
            }
        }
    }

    /**
     * For each key that names a slot, adds the value to pending and zeroes the local amount. Keys
     * with no matching slot are skipped, and a value that is not an integer throws
     * NumberFormatException. Example: amount 50 and pending 100 with detail {b18: 50} gives
     * pending 150 and amount 0.
     */
    fun updateBetDetail(
        detail: JSONObject,
    ) {
        val keys = detail.keys()

        while (keys.hasNext()) {
            val betName = keys.next()

            for (bet in betsByName.values) {
                if (bet.name == betName) {
                    bet.pending += detail[betName].toString().toInt()
                    bet.amount = 0
                    val amount = detail[betName].toString().toInt()
                    break
                }
            }
        }
    }

    /**
     * LinkedHashMap keeps the JSON key order. Empty detail clears this table's cached main bets;
     * otherwise the cache is restored from detail. The map is emitted in both cases.
     */
    fun restoreBets(detail: JSONObject) {
        var betMap: LinkedHashMap<String, Long> = linkedMapOf()
        val keys = detail.keys()

        while (keys.hasNext()) {
            val betName = keys.next()
            betMap[betName] = detail.getLong(betName)
        }

        if (betMap.isEmpty()) {
            BetCache.clearMainBets(diceValue)
            betRestoreSubject.onNext(betMap)
        } else {
            BetCache.restoreMainBets(diceValue, detail)
            betRestoreSubject.onNext(betMap)
        }
    }

    /**
     * Checks run in this order: total credit, a -2 chip with nothing left, the slot limit, then
     * the slot's own amount against credit. Example: credit 1000, local amounts summing to 900 and
     * a chip of 200 give 1100, which requests clear.
     */
    fun placeBet(name: String) {
        val bet = betsByName[name]!!
        val amount = getBetAmount(name)
        // Only local amounts are summed; pending amounts are not counted against credit here.
        val credit = betsByName.values.sumOf { it.amount }

        if (credit + amount > SessionRepository.instance.credit.value!!) {
            TableStateHolder.instance.clearRequested.onNext(true)
            return
        }

        // With the -2 chip, an amount of zero or less means the slot has already reached its
        // limit.
        if (amount <= 0L && selectedChip == -2L) {
            TableStateHolder.instance.shuffleRequested.onNext(true)

            return
        }

        // Example: limit 500, amount 100, pending 300 and a chip of 100 give 500, which is
        // allowed; a chip of 200 gives 600 and requests shuffle.
        if (bet.amount + bet.pending + amount <= bet.limit) {
            if (bet.amount + amount > SessionRepository.instance.credit.value!!) {
                TableStateHolder.instance.clearRequested.onNext(true)

                return
            }

            bet.amount += amount

            betSelectionSubject.onNext(name)
        } else {
            TableStateHolder.instance.shuffleRequested.onNext(true)
        }
    }

    // A chip of -1 stands for the bet's minimum, -2 for what is left up to its limit
    fun getBetAmount(name: String): Long {
        val bet = betsByName[name]!!
        var amount = selectedChip

        // Example: with -2, limit 500, pending 300 and amount 100 give 100. The callers reject a
        // result of zero or less.
        if (selectedChip == -1L) {
            amount = bet.minBet
        } else if (selectedChip == -2L) {
            amount = (bet.limit - bet.pending - bet.amount)
        }

        return amount
    }

    /**
     * value must be 1 to 6 because it picks one of six rows of nine slot names; any other value
     * throws IndexOutOfBoundsException at the lookup.
     */
    fun placeDiceBets(value: Int) {
        val betNames = listOf(
            listOf("b18", "b19", "b20", "b21", "b22", "b33", "b39", "b45", "b46"),
            listOf("b18", "b23", "b24", "b25", "b26", "b34", "b40", "b45", "b47"),
            listOf("b19", "b23", "b27", "b28", "b29", "b35", "b41", "b45", "b48"),
            listOf("b20", "b24", "b27", "b30", "b31", "b36", "b42", "b45", "b49"),
            listOf("b21", "b25", "b28", "b30", "b32", "b37", "b43", "b45", "b50"),
            listOf("b22", "b26", "b29", "b31", "b32", "b38", "b44", "b45", "b51")
        )
        val names = betNames[value - 1]
        var newCreditSum = 0L
        var oldCreditSum = 0L

        // The first pass validates every name before any amount changes, so a rejection leaves all
        // slots untouched.
        for (name in names) {
            val amount = getBetAmount(name)
            val bet = betsByName[name]!!
            val newLimit = bet.amount + bet.pending + amount

            if (newLimit > bet.limit) {
                TableStateHolder.instance.shuffleRequested.onNext(true)

                return
            }

            if (amount <= 0L && selectedChip == -2L) {
                TableStateHolder.instance.shuffleRequested.onNext(true)

                return
            }

            newCreditSum += amount
        }

        // Compares the row's new amounts plus all current local amounts with credit.
        oldCreditSum = betsByName.values.sumOf { it.amount }
        if (newCreditSum + oldCreditSum > SessionRepository.instance.credit.value!!) {
            TableStateHolder.instance.clearRequested.onNext(true)

            return
        }

        var betName = ""

        // Each row names nine different slots and selectedChip does not change between passes, so
        // the amounts added here equal the validated ones.
        for (name in names) {
            val amount = getBetAmount(name)
            val bet = betsByName[name]!!

            bet.amount += amount

            betName += "${name},"
        }
        // Drops the trailing comma, so the emitted string is the row's names joined by commas.
        betName = TextUtils2.removeLastChar(betName)

        betSelectionSubject.onNext(betName)
    }

    /**
     * Applies the stored repeat-bet map, adding each cached amount to its slot only when every
     * credit and limit check passes.
     */
    fun validateBetsMap() {
        val amounts = SessionRepository.instance.prizeInfo.fishPrawnCrabRepeatBetMap
        // joinToString separates with ", ", so removing spaces gives a plain comma list like the
        // one placeDiceBets emits.
        val betIds = amounts.keys.joinToString().replace(" ", "")
        val currentSum: Long = betsByName.values.sumOf { it.amount}
        var balanceSubtract = 0L

        for (betName in amounts.keys) {
            val betAmount = (betsByName[betName]?.amount ?: 0L) + (betsByName[betName]?.pending ?: 0L)
            // Expects names made of b followed by digits; the digits after the first b are parsed.
            val numberOnly = betName.split("b")[1].toInt()
            val cachedAmount = amounts[betName] ?: 0L
            // The per-slot check counts the cached amount on top of both the local and pending
            // amounts.
            val newCreditSum = betAmount + cachedAmount

            if (newCreditSum > SessionRepository.instance.credit.value!!) {
                TableStateHolder.instance.clearRequested.onNext(true)

                return
            }

            // This lookup is forced, so a cached name without a slot throws.
            if (newCreditSum > betsByName[betName]!!.limit) {
                TableStateHolder.instance.shuffleRequested.onNext(true)

                return
            }

            // Only bets numbered up to 156 count toward the credit check below
            if (numberOnly <= 156) {
                balanceSubtract += cachedAmount
            }
        }

        if (currentSum + balanceSubtract > SessionRepository.instance.credit.value!!) {
            TableStateHolder.instance.clearRequested.onNext(true)

            return
        }

        // Reached only after every check has passed, so either all slots are updated or none are.
        for (betName in amounts.keys) {
            val cachedAmount = amounts[betName] ?: 0L
            val oldAmount = betsByName[betName]?.amount ?: 0L

            betsByName[betName]!!.amount = oldAmount + cachedAmount
        }

        betSelectionSubject.onNext(betIds)
    }

    /**
     * Collects the slots with any local or pending amount and, if the checks pass, adds each
     * slot's amount plus pending to its amount.
     */
    fun validateBetsList() {
        val today = mutableListOf<String>()

        for (bet in betsByName.values) {
            if (bet.amount > 0 || bet.pending > 0) {
                today.add(bet.name)
            }
        }

        val currentSum: Long = betsByName.values.sumOf { it.amount }
        val betIds = today.joinToString().replace(" ", "")
        var pendingSum: Long = 0

        for (betName in today) {
            val bet = betsByName[betName]!!

            val pendingBet = bet.amount + bet.pending
            // Example: amount 100 and pending 200 give pendingBet 300 and pendingTotal 600, which
            // is compared with the limit.
            val pendingTotal = bet.amount + bet.pending + pendingBet

            if (pendingTotal > bet.limit) {
                TableStateHolder.instance.shuffleRequested.onNext(true)

                return
            }

            pendingSum += pendingBet
        }

        if (currentSum + pendingSum > SessionRepository.instance.credit.value!!) {
            TableStateHolder.instance.clearRequested.onNext(true)

            return
        }

        for (betName in today) {
            val bet = betsByName[betName]!!
            val oldAmount = bet.amount + bet.pending

            // Continuing the example, the amount becomes 100 + 300 = 400.
            bet.amount += oldAmount
        }

        betSelectionSubject.onNext(betIds)
    }

    /**
     * Returns true only after sending; it returns false when a check fails or nothing is placed.
     * Slots with a zero amount are skipped, so slots that only have pending amounts are neither
     * checked nor sent.
     */
    fun submitBets(): Boolean {
        val today = mutableListOf<BetOrder>()
        var betSum = 0L

        for (bet in betsByName.values) {
            if (bet.amount == 0L) continue

            val total = (bet.amount + bet.pending)

            // Example: minBet 10 with amount 5 requests deal and stops the whole submission.
            if (bet.amount < bet.minBet) {
                TableStateHolder.instance.dealRequested.onNext(true)
                return false
            }

            if (total > bet.limit) {
                TableStateHolder.instance.shuffleRequested.onNext(true)
                return false
            }

            today.add(BetOrder(bet.name, bet.amount))
            betSum += (bet.amount)
        }

        // Only local amounts are summed against credit.
        if (betSum > SessionRepository.instance.credit.value!!) {
            TableStateHolder.instance.clearRequested.onNext(true)
            return false
        }

        if (today.size == 0) return false

        // Sends the session token, this table id and the list of names and amounts.
        GameManager.instance.sendStartAutoBet(SessionRepository.instance.prizeInfo.token, diceValue, today)
        return true
    }

    /**
     * Centres the chip over the button. Most listed tags add the grandparent's y and the parent's
     * x, b27 uses its parent for both, and other tags add only the parent's y. Example: a button
     * at x 20 in a parent at x 100, with width 60 and chip width 20, gives left 120 and chip.x
     * 140.
     */
    fun positionChip(button: View, chip: View, chipWidth: Int, chipHeight: Int) {
        val top: Float
        val left: Float

        when (chip.tag) {
            "b28", "b29", "b30", "b31", "b32", "b33", "b19", "b18", "b20",
            "b22", "b21", "b23", "b25", "b24", "b26" -> {
                top = button.y + (button.parent.parent as ViewGroup).y
                left = button.x + (button.parent as ViewGroup).x
            }
            "b27" -> {
                top = button.y + (button.parent as ViewGroup).y
                left = button.x + (button.parent as ViewGroup).x
            }
            else -> {
                top = button.y + (button.parent as ViewGroup).y
                left = button.x
            }
        }

        chip.x = left + button.width / 2 - chipWidth / 2
        chip.y = top + button.height / 2 - chipHeight / 2
    }

    /**
     * Uses the same offsets as positionChip. yes sits one of its own widths left of the button's
     * centre, cancel one width right of it, and both are raised by their own height.
     */
    fun showConfirmButtons(yes: View, cancel: View, button: View, tag: String, parentWidth: Int) {
        val top: Float
        val left: Float

        when (tag) {
            "b18", "b19", "b20", "b21", "b22", "b23", "b24", "b25", "b26",
            "b28", "b29", "b30", "b31", "b32", "b33" -> {
                top = button.y + (button.parent.parent as ViewGroup).y
                left = button.x + (button.parent as ViewGroup).x
            }
            "b27" -> {
                top = button.y + (button.parent as ViewGroup).y
                left = button.x + (button.parent as ViewGroup).x
            }
            else -> {
                top = button.y + (button.parent as ViewGroup).y
                left = button.x
            }
        }

        // Example: a button centre at x 200 and a yes width of 40 give yes.x = 200 - 20 - 40 =
        // 140.
        yes.x = button.width / 2 + left - yes.width / 2 - yes.width
        yes.y = button.height / 2 + top - yes.height / 2 - yes.height
        cancel.x = left + button.width / 2 - cancel.width / 2 + cancel.width
        cancel.y = top + button.height / 2 - cancel.height / 2 - cancel.height

        // Keep both buttons inside the parent's bounds
        val maxX = parentWidth.toFloat()
        // Only one horizontal side is adjusted: cancel is pulled back from the right edge, and yes
        // is pushed right only when cancel fits. Example: parentWidth 300, cancel.x 280 and width
        // 40 give overflow 20, so cancel.x becomes 260.
        if (cancel.x + cancel.width > maxX) {
            val overflow = cancel.x + cancel.width - maxX
            cancel.x = cancel.x - overflow
        } else if (yes.x < 0f) {
            val overflow = 0f - yes.x
            yes.x = yes.x + overflow
        }

        // Each button is clamped to the top edge on its own.
        if (cancel.y < 0f) {
            val shift = (0f - cancel.y)
            cancel.y = cancel.y + shift
        }

        if (yes.y < 0f) {
            val shift = (0f - yes.y)
            yes.y = yes.y + shift
        }

        yes.visibility = View.VISIBLE
        cancel.visibility = View.VISIBLE
    }

    /**
     * With judge, rules open only when a repeat-bet map exists, nothing is placed or pending, and
     * both flags are true; with "true", enabled is passed through as is.
     */
    fun emitRebetAction(action: String, enabled: Boolean, canRebet: Boolean) {
        when (action) {
            "true" -> TableStateHolder.instance.rulesOpen.onNext(enabled)
            "false" -> TableStateHolder.instance.rulesOpen.onNext(false)
            "judge" -> {
                val placed = hasPlacedBets
                val amounts = SessionRepository.instance.prizeInfo.fishPrawnCrabRepeatBetMap
                TableStateHolder.instance.rulesOpen.onNext(amounts.isNotEmpty() && !placed && enabled && canRebet)
            }
        }
    }
}

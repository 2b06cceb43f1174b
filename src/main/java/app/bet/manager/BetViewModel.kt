package app.bet.manager

import android.view.View
import android.view.ViewGroup
import app.animation.TextUtils2
import app.protocol.GameManager
import app.disconnect.BetEntry
import app.game.BetSlot
import app.game.BetEntry as GameplayBet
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

/**
 * This holds the bets keyed by name and checks every stake change against bet limits and user
 * credit before emitting the affected names.
 */
class BetViewModel : GameListener {
    override val bag: CompositeDisposable = BagFactory.create()

    val summarySubject = PublishSubject.create<String>()
    val betDetailSubject = PublishSubject.create<JSONObject>()
    val gameplaySubject = BehaviorSubject.create<Array<GameplayBet>>()
    val bettingOpenSubject = BehaviorSubject.createDefault(false)
    val winBetsSubject = BehaviorSubject.create<List<String>>()
    val betRestoreSubject = BehaviorSubject.create<Map<String, Long>>()

    var roundId = 0
    private var chipAmount = 0L
    var remainderTime = 0
    var gameStage = 0

    private var betsLocked = false

    val bets = mutableMapOf<String, BetSlot>()
    val diceValueSubject = BehaviorSubject.create<Int>()

    /**
     * Checks if any bets have been placed by the user
     * Iterates through all stored bets to determine if any have been wagered
     * @return True if at least one bet exists with stake or winnings greater than zero
     */
    fun hasPlacedBets(): Boolean {
        var hasBets = false

        for (bet in bets.values) {
            // Winnings alone also count as a placed bet.
            if (bet.stake > 0 || bet.winnings > 0) {
                hasBets = true
            }
        }

        return hasBets
    }

    /**
     * Validates and processes a batch of bets against game constraints
     * Applies the amounts of the prize info map to the matching bet areas, checks maximum bet limits,
     * verifies sufficient credit, and emits the bet summary
     */
    fun validateBets() {
        val selectedBets = SessionRepository.instance.prizeInfo.thaiFishPrawnCrabRepeatBetMap
        // Keys are joined with ", " and the spaces are removed, e.g. "b1,b2".
        val summary = selectedBets.keys.joinToString().replace(" ", "")
        var currentTotalStakes = 0L

        // Calculate sum of current stakes
        for (bet in bets.values) {
            currentTotalStakes += bet.stake
        }

        // Sum of candidate amounts for bets numbered up to 156
        var newLimitStakeSum = 0L
        for (key in selectedBets.keys) {
            var currentBetAmount = 0L
            if (bets[key] != null) {
                currentBetAmount = bets[key]!!.stake
            }
            var currentBetWinnings = 0L
            if (bets[key] != null) {
                currentBetWinnings = bets[key]!!.winnings
            }
            val candidateBetAmount = selectedBets[key] ?: 0L

            val totalBetAmount = currentBetAmount + currentBetWinnings + candidateBetAmount

            // The number after "b" is parsed as the bet id, e.g. "b18" gives 18; a key without
            // digits after "b" throws.
            val betId = key.split("b")[1].toInt()

            // The credit value must be non-null; a total above it requests a clear and stops the
            // batch before the max check runs.
            if (totalBetAmount > SessionRepository.instance.credit.value!!.toDouble()) {
                TableStateHolder.instance.clearRequested.onNext(true)
                return
            }

            // Each bet has a maximum limit
            if (totalBetAmount > bets[key]!!.maxBet) {
                TableStateHolder.instance.shuffleRequested.onNext(true)
                return
            }

            // Only candidates for ids up to 156 count toward the credit total below, but every
            // candidate is still added to its stake afterwards.
            if (betId <= 156) {
                newLimitStakeSum += candidateBetAmount
            }
        }

        // User credit must be greater than or equal to sum of all bets
        if (currentTotalStakes + newLimitStakeSum > SessionRepository.instance.credit.value!!.toDouble()) {
            TableStateHolder.instance.clearRequested.onNext(true)
            return
        }

        // update bets stake
        for (key in selectedBets.keys) {
            val candidateBetAmount = selectedBets[key] ?: 0L
            bets[key]!!.stake += candidateBetAmount
        }

        // Emit the bet names
        summarySubject.onNext(summary)
    }

    /**
     * Re-applies the stake and winnings of every active bet as an additional stake
     * Checks maximum bet limits and the user credit before updating the stakes
     */
    fun validateBetList() {
        val betsStrings = mutableListOf<String>()

        for (bet in bets.values) {
            if (bet.stake > 0 || bet.winnings > 0) {
                betsStrings.add(bet.name)
            }
        }

        val summary = betsStrings.joinToString().replace(" ", "")

        var newLimitStakeSum = 0L
        for (key in betsStrings) {
            val currentBetAmount = bets[key]!!.stake

            val currentBetWinnings = bets[key]!!.winnings

            // The candidate is the bet's stake plus winnings, so the checked total is twice that
            // sum. For example, stake 100 and winnings 50 give a candidate of 150, a total of 300
            // and a new stake of 250.
            val candidate = bets[key]!!.stake + bets[key]!!.winnings
            val totalBetAmount = currentBetAmount + currentBetWinnings + candidate

            // Each bet has a maximum limit
            if (totalBetAmount > bets[key]!!.maxBet) {
                TableStateHolder.instance.shuffleRequested.onNext(true)
                return
            }

            newLimitStakeSum += candidate
        }

        var currentTotalStakes = 0L
        for (bet in bets.values) {
            currentTotalStakes += bet.stake
        }

        // User credit must be greater than or equal to sum of all bets
        if (currentTotalStakes + newLimitStakeSum > SessionRepository.instance.credit.value!!.toDouble()) {
            TableStateHolder.instance.clearRequested.onNext(true)
            return
        }

        // update bet stakes
        for (key in betsStrings) {
            val candidate = bets[key]!!.stake + bets[key]!!.winnings
            bets[key]!!.stake += candidate
        }

        // Emit the bet names
        summarySubject.onNext(summary)
    }

    // Updates the stats panel visibility for the given action
    fun handleAction(action: String) {
        // Actions other than these three are ignored.
        when (action) {
            "false" -> {
                TableStateHolder.instance.statsOpen.onNext(false)
            }
            "true" -> {
                TableStateHolder.instance.statsOpen.onNext(true)
            }
            "judge" -> {
                // The stats panel opens only when the cache holds main bets for this round.
                val mainBets = BetCache.getMainBets(roundId)
                val isBetOver13Data = mainBets.isNotEmpty()
                TableStateHolder.instance.statsOpen.onNext(isBetOver13Data)
            }
        }
    }

    /**
     * Processes a bet placement for a specific betting position
     * Validates bet amount against the maximum limit and the user credit
     * @param betType The specific bet identifier to place the wager on (e.g., "b0", "b18")
     */
    fun placeBet(betType: String) {
        // The stake may be the chip value, the bet's minimum or the room left under its maximum.
        val candidateBetMoney = resolveStake(betType)

        var currentTotalStakes = 0L
        for (bet in bets.values) {
            currentTotalStakes += bet.stake
        }

        // User credit must cover all current stakes plus the candidate amount
        if (currentTotalStakes + candidateBetMoney > SessionRepository.instance.credit.value!!.toDouble()) {
            TableStateHolder.instance.clearRequested.onNext(true)
            return
        }

        // Nothing left to stake while the -2 chip is selected
        if (candidateBetMoney <= 0L && chipAmount == -2L) {
            TableStateHolder.instance.shuffleRequested.onNext(true)
            return
        }

        // Current bet money
        val currentBetAmount = bets[betType]!!.stake

        // Winnings
        val currentBetWinnings = bets[betType]!!.winnings

        // Verify total bet amount
        if (currentBetAmount + currentBetWinnings + candidateBetMoney > bets[betType]!!.maxBet) {
            TableStateHolder.instance.shuffleRequested.onNext(true)
            return
        }

        // The bet's total must not exceed the user credit
        if (currentBetAmount + candidateBetMoney > SessionRepository.instance.credit.value!!.toDouble()) {
            TableStateHolder.instance.clearRequested.onNext(true)
            return
        }

        // place the bet
        bets[betType]!!.stake += candidateBetMoney

        // Emit the bet name
        summarySubject.onNext(betType)
    }

    /**
     * Processes multiple bet placements based on a dice roll value
     * Automatically places a set of pre-determined bets for the specified dice number
     * @param diceValue The dice roll value (1-6) that determines which set of bets to place
     */
    fun placeDiceBets(diceValue: Int) {
        // The diceValue must be 1 to 6 because it indexes this list; other values throw. Each set
        // holds nine distinct names, and b45 is in every set.
        val prizeTypesList = listOf(
            listOf("b18", "b19", "b20", "b21", "b22", "b33", "b39", "b45", "b46"),
            listOf("b18", "b23", "b24", "b25", "b26", "b34", "b40", "b45", "b47"),
            listOf("b19", "b23", "b27", "b28", "b29", "b35", "b41", "b45", "b48"),
            listOf("b20", "b24", "b27", "b30", "b31", "b36", "b42", "b45", "b49"),
            listOf("b21", "b25", "b28", "b30", "b32", "b37", "b43", "b45", "b50"),
            listOf("b22", "b26", "b29", "b31", "b32", "b38", "b44", "b45", "b51")
        )

        var newLimitStakeSum = 0L

        // Calculate bet money sum for all bets
        for (betType in prizeTypesList[diceValue - 1]) {
            // With -1 or -2 chips each bet resolves its own stake from its limits.
            val candidateBetMoney = resolveStake(betType)

            val currentBetAmount = bets[betType]!!.stake

            // Winnings
            val currentBetWinnings = bets[betType]!!.winnings

            // Is the bet amount larger than max bet?
            if (currentBetAmount + currentBetWinnings + candidateBetMoney > bets[betType]!!.maxBet) {
                TableStateHolder.instance.shuffleRequested.onNext(true)
                return
            }

            // Nothing left to stake while the -2 chip is selected
            if (candidateBetMoney <= 0L && chipAmount == -2L) {
                TableStateHolder.instance.shuffleRequested.onNext(true)
                return
            }

            // Add candidate bet money to limit stake sum
            newLimitStakeSum += candidateBetMoney
        }

        var currentTotalStakes = 0L
        for (bet in bets.values) {
            currentTotalStakes += bet.stake
        }

        // User credit must be greater than or equal to sum of all bets
        if (currentTotalStakes + newLimitStakeSum > SessionRepository.instance.credit.value!!.toDouble()) {
            TableStateHolder.instance.clearRequested.onNext(true)
            return
        }

        var betNames = ""
        for (betType in prizeTypesList[diceValue - 1]) {
            // Names within a set are distinct, so each bet's stake is unchanged when this runs and
            // the stake matches the first pass.
            val candidateBetMoney = resolveStake(betType)
            bets[betType]!!.stake += candidateBetMoney

            betNames += "$betType,"
        }

        // Remove the last comma
        betNames = TextUtils2.removeLastChar(betNames)

        // Emit the bet names
        summarySubject.onNext(betNames)
    }

    /**
     * Submits all placed bets to the game server for processing
     * Validates minimum/maximum bet limits and user credit before submission
     * @return True if bets were successfully submitted, false if validation failed
     */
    fun submitBets(): Boolean {
        // Convert stored bets to BetEntry objects for the game server
        val placedBets = mutableListOf<BetEntry>()
        var totalStakes = 0L

        for (bet in bets.values) {
            // Zero stakes are skipped. One stake below its minimum rejects the whole submission,
            // and nothing is sent.
            if (bet.stake != 0L) {
                // Minimum bet
                if (bet.stake < bet.minBet) {
                    TableStateHolder.instance.dealRequested.onNext(true)
                    return false
                }

                // Maximum bet
                if (bet.stake + bet.winnings > bet.maxBet) {
                    TableStateHolder.instance.shuffleRequested.onNext(true)
                    return false
                }

                val betEntry = BetEntry(
                    bet.name, // betType
                    bet.stake // value
                )

                placedBets.add(betEntry)
                totalStakes += bet.stake
            }
        }

        if (totalStakes > SessionRepository.instance.credit.value!!.toDouble()) {
            TableStateHolder.instance.clearRequested.onNext(true)
            return false
        }

        // When no bet has a stake, this returns false without emitting any request.
        if (placedBets.size != 0) {
            GameManager.instance.sendStartAutoBet(
                SessionRepository.instance.prizeInfo.token,
                roundId,
                placedBets,
            )

            return true
        }

        return false
    }

    /**
     * Calculates the appropriate bet stake for a chip placement
     * Resolves special chip values (-1 = the bet's minimum, -2 = the room left up to the bet's maximum)
     * @param key The bet type identifier (e.g., "b0", "b18")
     * @return Calculated stake amount for the bet
     */
    fun resolveStake(key: String): Long {
        val bet = bets[key]!!
        // Chip values other than -1 and -2 pass through as the stake. For example, with -2, maxBet
        // 1000, winnings 200 and stake 300 this returns 500.
        var candidateBetMoney = chipAmount
        if (chipAmount == -1L) {
            candidateBetMoney = bet.minBet
        } else if (chipAmount == -2L) {
            candidateBetMoney =
                bet.maxBet - bet.winnings - bet.stake
        }

        return candidateBetMoney
    }

    /**
     * Positions a chip/token visual element on the betting table
     * Places the chip at the top, bottom or vertical centre of the bet area depending on the chip's tag
     * @param button The bet area UI element where the chip should be positioned
     * @param chipAmountButton The chip UI element to be positioned
     * @param screenWidth The chip width used for horizontal centering
     * @param itemWidth The chip height used for vertical placement
     */
    fun positionChip(
        button: View,
        chipAmountButton: View,
        screenWidth: Int,
        itemWidth: Int,
    ) {
        // The parent must be a ViewGroup or the cast throws; its y is added because button.y is
        // relative to that parent.
        val containerTop = (button.parent as ViewGroup).y

        chipAmountButton.x =
            button.x + button.width / 2 - screenWidth / 2

        // The b9 and b12 chips align to the top of the bet area, b8 and b11 to the bottom, and all
        // others to the middle.
        when (chipAmountButton.tag) {
            "b9" -> {
                chipAmountButton.y = containerTop + button.y
            }
            "b12" -> {
                chipAmountButton.y = containerTop + button.y
            }
            "b8" -> {
                chipAmountButton.y = containerTop + button.y + button.height - itemWidth
            }
            "b11" -> {
                chipAmountButton.y = containerTop + button.y + button.height - itemWidth
            }
            else -> {
                chipAmountButton.y = containerTop + button.y + button.height / 2 - itemWidth / 2
            }
        }
    }

    /**
     * Positions confirmation and cancellation buttons for a bet area
     * Ensures buttons are properly placed and remain within screen boundaries
     * @param btnYes The confirmation button element
     * @param btnCancel The cancellation button element
     * @param button The bet area UI element that triggered the confirmation dialog
     * @param tag The tag identifier of the bet area
     * @param itemWidth The right boundary the cancel button must stay within
     */
    fun positionButtons(
        btnYes: View,
        btnCancel: View,
        button: View,
        tag: String,
        itemWidth: Int,
    ) {
        val containerTop = (button.parent as ViewGroup).y
        val buttonLeft = button.x
        var buttonTop = containerTop + button.y

        // For b8 and b11 the buttons anchor on the bet area's bottom edge instead of its top.
        if (tag == "b8" || tag == "b11") {
            buttonTop = containerTop + button.y + button.height
        }

        // set btnYes position
        btnYes.x = (buttonLeft + button.width / 2) - btnYes.width / 2 - btnYes.width.toFloat()
        btnYes.y = (buttonTop + button.height / 2) - btnYes.height / 2 - btnYes.height.toFloat()

        // set btnCancel position
        btnCancel.x = (buttonLeft + button.width / 2) - btnCancel.width / 2 + btnCancel.width.toFloat()
        btnCancel.y = (buttonTop + button.height / 2) - btnCancel.height / 2 - btnCancel.height.toFloat()

        // ensureVisible
        if (btnCancel.x + btnCancel.width > itemWidth) {
            btnCancel.x -= btnCancel.x + btnCancel.width - itemWidth
        } else if (btnYes.x < 0) {
            btnYes.x += 0 - btnYes.x
        }

        // ensureVisible
        if (btnCancel.y < 0) {
            // The button moves down by four times its overshoot, so y = -10 ends at 30.
            btnCancel.y += (0 - btnCancel.y) * 4
        }

        // ensureVisible
        if (btnYes.y < 0) {
            btnYes.y += (0 - btnYes.y) * 4
        }

        btnYes.visibility = View.VISIBLE
        btnCancel.visibility = View.VISIBLE
    }

    /**
     * Updates the rules panel visibility for the given action
     * For "judge" it is shown only when prize info exists, no bets are placed and both flags are set
     */
    fun emitJudgeAction(action: String, adminVisibility: Boolean, statsIsOpened: Boolean) {
        when(action) {
            "true" -> {
                TableStateHolder.instance.rulesOpen.onNext(adminVisibility)
            }
            "false" -> {
                TableStateHolder.instance.rulesOpen.onNext(false)
            }
            "judge" -> {
                // Any placed bet keeps the rules panel closed for "judge".
                val isBetOver13Data = hasPlacedBets()
                TableStateHolder.instance.rulesOpen.onNext(
                    SessionRepository.instance.prizeInfo.thaiFishPrawnCrabRepeatBetMap.isNotEmpty() && !isBetOver13Data && adminVisibility && statsIsOpened,
                )
            }
        }
    }

    /**
     * Every key of the data becomes a bet name with a Long amount; a non-numeric value makes
     * getLong throw.
     */
    private fun restoreBets(data: JSONObject) {
        val betDetails = mutableMapOf<String, Long>()

        val names = data.keys()
        while (names.hasNext()) {
            val betName = names.next()
            betDetails[betName] = data.getLong(betName)
        }

        // An empty restore clears the cached main bets for the round, but the empty map is still
        // emitted.
        if (betDetails.isEmpty()) {
            BetCache.clearMainBets(roundId)
            betRestoreSubject.onNext(betDetails)
            return
        }

        BetCache.restoreMainBets(roundId, data)
        betRestoreSubject.onNext(betDetails)
    }

    private fun updateBets(details: JSONObject) {
        val betNames = details.keys()
        while (betNames.hasNext()) {
            val betName = betNames.next()

            for (bet in bets.values) {
                if (bet.name == betName) {
                    // The detail value is added to winnings and the stake is cleared. Only the
                    // first bet with this name is updated, and the value must parse as an Int or
                    // this throws.
                    bet.winnings += details.get(betName).toString().toInt()
                    bet.stake = 0L

                    val allstake = details.get(betName).toString().toInt()
                    break
                }
            }
        }
    }

    override fun bind(case: TableState2) {
        // This ends the subscriptions from an earlier bind and keeps the bag for this one.
        bag.clear()

        // The roundId takes the case's tableId, and BetCache entries are keyed by it.
        roundId = case.tableId
        case.reset()

        // This is reset so that the next positive remainder can open betting for this case.
        betsLocked = false

        case.nTRandnSFRround
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { limits ->
                    diceValueSubject.onNext(limits.first)
                },
            )
            .addTo(bag)

        // Observe the gameplay
        case.gameplay
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { data ->
                    for (element in data) {
                        for (bet in bets.values) {
                            // Each gameplay element applies its odds and limits to every bet
                            // whose name it lists; names and limit must be non-null.
                            if (element.names!!.contains(bet.name)) {
                                bet.rate = element.result
                                bet.maxBet = element.limit!!.max
                                bet.minBet = element.limit!!.min
                            }
                        }
                    }

                    gameplaySubject.onNext(data)
                },
            )
            .addTo(bag)

        // Observe the remainder time
        case.time.remainderTime
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it <= 0 }
            .subscribeBy(
                onNext = {
                    bettingOpenSubject.onNext(false)
                    betsLocked = false
                },
            )
            .addTo(bag)

        // observe game started
        Observables.combineLatest(
            case.time.elapsed,
            case.time.remainderTime,
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { (elapsed, remainder) ->
                    if (remainder >= 1 && !betsLocked) {
                        // This opens betting once per countdown; betsLocked is cleared again when
                        // the remainder reaches zero or below.
                        bettingOpenSubject.onNext(true)
                        betsLocked = true
                    }
                },
            )
            .addTo(bag)

        case.bet.betDetail
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { data ->
                    // Apply the details to the bets and re-emit them
                    updateBets(data)
                    betDetailSubject.onNext(data)
                },
            )
            .addTo(bag)

        // Save the chip amount when it changes
        UIStateHall.instance.timestamp
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { amount ->
                    chipAmount = amount
                },
            )
            .addTo(bag)

        case.winBets
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { data ->
                    winBetsSubject.onNext(data)
                },
            )
            .addTo(bag)

        // Restore of placed bets
        case.bet.betRestore
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { data ->
                    restoreBets(data)

                    if (BetCache.getMainBets(roundId).isNotEmpty()) {
                        // The cached main bets are copied to prizeInfo only when the restore left
                        // some for this round.
                        SessionRepository.instance.prizeInfo.thaiFishPrawnCrabRepeatBetMap = BetCache.getMainBets(roundId)
                    }
                },
            )
            .addTo(bag)
    }
}

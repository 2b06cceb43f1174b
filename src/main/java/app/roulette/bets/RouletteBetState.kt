/*
 * Keeps one process-wide store of roulette stakes for each match: the unsent table bets, the
 * confirmed and pending bet maps, and a limit record for each of the 161 positions b0 to b160. The
 * limits arrive through the game state subscription made in init. The entries b157 to b160 are
 * zone entries whose limits are derived from the positions in each BetZone numbers string. Each
 * place method except placeRouletteAutoBets checks every position against its maxBet and the
 * session credit, and returns before touching tableBets if a check fails. It signals
 * clearRequested (credit) or shuffleRequested (limit) on TableStateHolder, and on success writes
 * tableBets and emits the changed totals on betsSubject. Refunds subtract from tableBets and emit
 * the names they touched on refundSubject or specialRefundSubject.
 */
package app.roulette.bets

import app.animation.TextUtils2
import app.disconnect.BetEntry
import app.game.Bet
import app.game.BetEntry as BetLimitGroup
import app.protocol.GameManager
import app.roadmap.core.GameState
import app.roadmap.core.TableStateHolder
import app.room.BagFactory
import app.roulette.ui.BetZone
import app.table.SessionRepository
import app.table.TableState2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/** The roulette bet views' name for the table bets they place, remove and send. */
typealias RouletteBetManager = RouletteBetState

/**
 * All maps are plain mutable maps with no locking. The limit updates from init are delivered on
 * the Android main thread.
 */
class RouletteBetState {
    /**
     * Emits a map with one key, the match id as a string, whose value holds only the positions
     * changed by the last placement, each with its new table amount.
     */
    var betsSubject: PublishSubject<MutableMap<String, MutableMap<String, Long>>> =
        PublishSubject.create()
    /**
     * Emits true each time clearBets runs for a match.
     */
    var clearSubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Keyed by matchId.toString(), then by position name, giving the unsent stake. Stakes from
     * BetCache.getMainBets are kept apart and are added in only for the limit and credit checks.
     */
    private var tableBets: MutableMap<String, MutableMap<String, Long>> = mutableMapOf()
    /**
     * Keyed by the Int match id. Maps are stored and returned as given; no other method here reads
     * them.
     */
    private var confirmedBets: MutableMap<Int, MutableMap<String, MutableMap<String, Long>>> =
        mutableMapOf()
    /**
     * Keyed by the Int match id, like confirmedBets, and likewise only stored, removed and
     * returned.
     */
    private val pendingBets: MutableMap<Int, MutableMap<String, Long>> = mutableMapOf()
    /**
     * One Bet per name b0 to b160, filled in init. Every lookup uses !!, so a position name
     * outside that range throws.
     */
    private var betStates: MutableMap<String, Bet> = mutableMapOf()
    /**
     * Emits the match id mapped to the comma-joined names of the positions refundBets changed.
     */
    var refundSubject: PublishSubject<MutableMap<Int, String>> = PublishSubject.create()
    /**
     * Same shape as refundSubject, but emitted by refundSpecialBets.
     */
    var specialRefundSubject: PublishSubject<MutableMap<Int, String>> = PublishSubject.create()
    var limitSubject: PublishSubject<Boolean> = PublishSubject.create()
    /** The streams and calls above under the names the roulette bet view reads: bets removed
     *  (plain and zone), bets placed, the table's bets cleared, the French bet view's confirm
     *  (limitSubject) asking the classic one to send the table's pending bets. */
    val submitRequested get() = limitSubject
    val betChanged get() = refundSubject
    val betReverted get() = specialRefundSubject
    val tmpBetsRestored get() = betsSubject
    val tmpBetsCleared get() = clearSubject
    fun tmpBets(tableId: String) = getTableBets(tableId)
    fun cancelBets(matchId: Int) = clearBets(matchId)

    // -1: minimum bet of each position, -2: largest stake the limits allow, otherwise a fixed amount
    private var betMode = 0L
    private val disposables = BagFactory.create()
    private var stateDisposable: Disposable? = null

    companion object {
        /**
         * Created eagerly. After clearInstance the getter builds a new object, with empty maps and
         * a new limit subscription.
         */
        private var held: RouletteBetState? = RouletteBetState()

        /**
         * Without this JVM name the property getter would also compile to getInstance() and clash
         * with the function below. Java callers therefore see instance() as well as getInstance().
         */
        @get:JvmName("instance")
        val instance: RouletteBetState
            get() {
                if (held == null) {
                    held = RouletteBetState()
                }
                return held!!
            }

        fun getInstance() = instance

        /**
         * Disposes the limit subscription before dropping the object, so the old instance stops
         * receiving state updates. When nothing is held, the call does nothing.
         */
        fun clearInstance() {
            held?.stateDisposable?.dispose()
            held = null
        }
    }

    /**
     * Returns the live inner map, so changes the caller makes show up in tableBets. When the match
     * has none, it returns a new empty map that is not stored.
     */
    fun getTableBets(tableId: String): MutableMap<String, Long> {
        return if (tableBets[tableId] == null) mutableMapOf() else tableBets[tableId]!!
    }

    fun setConfirmedBets(
        matchId: Int,
        confirmBetList: MutableMap<String, MutableMap<String, Long>>
    ) {
        confirmedBets[matchId] = confirmBetList
    }

    fun removeConfirmedBets(matchId: Int) {
        confirmedBets.remove(matchId)
    }

    /**
     * Returns the stored map itself, or an unstored empty map when the match has none.
     */
    fun getConfirmedBets(matchId: Int): MutableMap<String, MutableMap<String, Long>> {
        return if (confirmedBets[matchId] == null) mutableMapOf() else confirmedBets[matchId]!!
    }

    fun setPendingBets(matchId: Int, confirmBetList: MutableMap<String, Long>) {
        pendingBets[matchId] = confirmBetList
    }

    fun removePendingBets(matchId: Int) {
        pendingBets.remove(matchId)
    }

    /**
     * Like getConfirmedBets: the live stored map, or an empty map that is not kept.
     */
    fun getPendingBets(matchId: Int): MutableMap<String, Long> {
        return if (pendingBets[matchId] == null) mutableMapOf() else pendingBets[matchId]!!
    }

    /**
     * Removes by the string form of the id. clearSubject fires even if the match had no table
     * bets.
     */
    fun clearBets(matchId: Int) {
        tableBets.remove(matchId.toString())
        clearSubject.onNext(true)
    }

    init {
        // The range is inclusive, so this creates 161 entries: the ordinary positions up to b156
        // and the zone entries b157 to b160.
        for (x in 0..160) {
            betStates["b$x"] = Bet(null, "b$x")
        }
        // The subscription is made on the io scheduler and results are handled on the main thread,
        // so betStates is written there.
        val disposable = GameState.instance
            .currentCase.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe { state: TableState2 ->
                val fiveCashRange: Array<BetLimitGroup> =
                    (state.belsatorSubject.value as Array<BetLimitGroup>?) ?: arrayOf()
                // A null limit value gives an empty array. The per-position limits are then left
                // as they were, but the zone entries below are still recomputed.
                for (o in fiveCashRange) {
                    for (bet in betStates.values) {
                        // When a position appears in several groups, the last group wins. A group
                        // with null betTypes or limit throws here inside the subscriber.
                        if (o.betTypes!!.contains(bet.betName)) {
                            bet.odds = o.odds
                            bet.minBet = o.limit!!.minBet
                            bet.maxBet = o.limit!!.maxBet
                        }
                    }
                }
                // The zone entries are computed after the loop so they use the limits just copied.
                // maxBet becomes the smallest per-occurrence maximum of the zone's positions, and
                // minBet the largest per-occurrence minimum.
                betStates["b157"]!!.maxBet = computeMaxStakeByLimit(BetZone.VOISINS.numbers)
                betStates["b157"]!!.minBet = computeMaxStakeByMinimum(BetZone.VOISINS.numbers)
                betStates["b158"]!!.maxBet = computeMaxStakeByLimit(BetZone.TIERS.numbers)
                betStates["b158"]!!.minBet = computeMaxStakeByMinimum(BetZone.TIERS.numbers)
                betStates["b159"]!!.maxBet = computeMaxStakeByLimit(BetZone.ORPHELINS.numbers)
                betStates["b159"]!!.minBet = computeMaxStakeByMinimum(BetZone.ORPHELINS.numbers)
                betStates["b160"]!!.maxBet = computeMaxStakeByLimit(BetZone.ZERO.numbers)
                betStates["b160"]!!.minBet = computeMaxStakeByMinimum(BetZone.ZERO.numbers)
            }
        // The subscription is kept both in the bag and in stateDisposable, so clearInstance can
        // dispose it through the companion.
        disposables.add(disposable)
        stateDisposable = disposable
    }

    /**
     * Checks only the total of the non-zero amounts against credit; no per-position limit is
     * checked and tableBets is not changed. Example: {b1:100, b2:0, b3:50} with credit 120 gives a
     * total of 150, which is over 120, so clearRequested fires and nothing is sent.
     */
    fun placeRouletteAutoBets(rouletteAutoBetList: MutableMap<String, Long>, matchId: Int) {
        var totalAutoBetAmount: Long = 0
        val betEntityList: MutableList<BetEntry> = ArrayList()
        for (key in rouletteAutoBetList.keys) {
            val amount = rouletteAutoBetList[key] ?: 0
            if (amount != 0L) {
                betEntityList.add(BetEntry(key, amount))
                totalAutoBetAmount += amount
            }
        }
        // credit!! throws if the session credit has no value yet.
        val credit = SessionRepository.instance.credit.value
        if (totalAutoBetAmount > credit!!) {
            TableStateHolder.getInstance().clearRequested.onNext(true)
            return
        }
        val size = betEntityList.size
        // Nothing is sent when the map is empty or every amount is zero.
        if (size != 0) {
            GameManager.getInstance().sendStartAutoBet(SessionRepository.instance.account.token, matchId, betEntityList)
        }
    }

    /**
     * Returns the largest stake every listed position can take, counting repeats. Each occurrence
     * gets maxBet divided by the number of times its name appears, and the smallest quotient wins.
     * Example: "b1,b2,b2" with b1 max 1000 and b2 max 600 gives 1000, 300 and 300, so the result
     * is 300.
     */
    private fun computeMaxStakeByLimit(betName: String): Long {
        var sum = 0L
        val modBetTemp: MutableMap<String, Long> =
            LinkedHashMap()
        // Count the occurrences first so the second loop can divide each position's limit among
        // its repeats.
        for (bet in betName.split(",")) {
            if (!modBetTemp.containsKey(bet)) {
                modBetTemp[bet] = 1L
            } else {
                modBetTemp[bet] = modBetTemp[bet]!! + 1L
            }
        }
        for (bet in betName.split(",")) {
            // sum == 0 lets the first entry set the starting value. A quotient of 0 is likewise
            // replaced by the next entry.
            if (sum > betStates[bet]!!.maxBet / (modBetTemp[bet] ?: 1L) || sum == 0L) {
                sum = betStates[bet]!!.maxBet / (modBetTemp[bet] ?: 1L)
            }
        }
        return sum
    }

    /**
     * Works like computeMaxStakeByLimit, but skips the last two entries of the list and keeps the
     * largest minBet per occurrence. Example: "b1,b2,b2,b3,b4" with b1 min 10 and b2 min 40 reads
     * only b1, b2, b2, giving 10, 20 and 20, so the result is 20. With fewer than three entries
     * the loops never run and the result is 0.
     */
    private fun computeMaxStakeByMinimum(betName: String): Long {
        var sum = 0L
        val modBetTemp: MutableMap<String, Long> =
            LinkedHashMap()
        val betSplit = betName.split(",")
        for(index in 0 until betSplit.size-2){
            val bet = betSplit[index]
            if (!modBetTemp.containsKey(bet)) {
                modBetTemp[bet] = 1L
            } else {
                modBetTemp[bet] = modBetTemp[bet]!! + 1L
            }
        }
        for(index in 0 until betSplit.size-2){
            val bet = betSplit[index]
            if (sum < betStates[bet]!!.minBet / (modBetTemp[bet] ?: 1L) || sum == 0L) {
                sum = betStates[bet]!!.minBet / (modBetTemp[bet] ?: 1L)
            }
        }
        return sum
    }

    /**
     * Adds a remembered set of stakes to the match's table bets. All checks run before any write,
     * so a failed check leaves tableBets unchanged.
     */
    fun placeRepeatBets(matchId: Int, repeatBetList: MutableMap<String, Long>) {
        val repeatBetTemp = (mutableMapOf(matchId.toString() to mutableMapOf<String, Long>()))
        // Table-wide total of the match's current stakes, used in the combined credit check below.
        val tableTotalAmount = tableBets[matchId.toString()] ?: mutableMapOf()
        var sumTableTotal: Long = 0
        // positions above b156 are the zone bets and do not count towards the table total
        tableTotalAmount.forEach {
            val lastIndex = it.key.split("b")[1].toInt()
            if (lastIndex <= 156) {
                sumTableTotal += it.value
            }
        }
        var sumRepeatTotal: Long = 0
        repeatBetList.keys.forEach {
            val currentBet = tableBets[matchId.toString()]?.get(it) ?: 0
            val cacheBet = BetCache.getMainBets(matchId)[it] ?: 0
            val limitedBet = betStates[it]!!
            val lastIndex = it.split("b")[1].toInt()

            val prevRepeatBet = repeatBetList[it] ?: 0
            // Each position is checked with its table stake, its cached stake and the repeat
            // amount together.
            val betOnNumber = currentBet + cacheBet + prevRepeatBet
            val credit = SessionRepository.instance.credit.value
            // The credit check comes before the limit check, so a position that breaks both raises
            // only clearRequested.
            if (betOnNumber > credit!!) {
                TableStateHolder.getInstance().clearRequested.onNext(true)
                return
            }
            if (betOnNumber > limitedBet.maxBet) {
                TableStateHolder.getInstance().shuffleRequested.onNext(true)
                return
            }

            if (lastIndex <= 156) {
                sumRepeatTotal += prevRepeatBet
            }
        }

        val creditTemp = SessionRepository.instance.credit.value
        // Example: a table total of 500 plus repeats of 300 against a credit of 700 gives 800,
        // which is over 700, so clearRequested fires.
        if (sumTableTotal + sumRepeatTotal > creditTemp!!) {
            TableStateHolder.getInstance().clearRequested.onNext(true)
            return
        }

        // Only the repeat amount is added to the table stake. The cached stake is never copied
        // into tableBets.
        repeatBetList.keys.forEach {
            val currentBet = tableBets[matchId.toString()]?.get(it) ?: 0
            val prevRepeatBet = repeatBetList[it] ?: 0
            if (tableBets[matchId.toString()] != null) {
                tableBets[matchId.toString()]!![it] = currentBet + prevRepeatBet
            } else {
                tableBets[matchId.toString()] = mutableMapOf(it to currentBet + prevRepeatBet)
            }
            repeatBetTemp[matchId.toString()]!![it] = currentBet + prevRepeatBet
        }
        betsSubject.onNext(repeatBetTemp)
    }

    /**
     * Doubles the listed positions. It does nothing when the match has neither table bets nor
     * cached main bets.
     */
    fun placeBets(matchId: Int, betName: String) {
        if ((tableBets[matchId.toString()] != null) || BetCache.getMainBets(matchId).isNotEmpty()) {
            val betTemp = (mutableMapOf(matchId.toString() to mutableMapOf<String, Long>()))
            var sumTableTotal: Long = 0
            var sumCurrentAmount: Long = 0
            val betResource = betName.split(",")
            betResource.forEach {
                val currentBet = tableBets[matchId.toString()]?.get(it) ?: 0
                val cacheBet = BetCache.getMainBets(matchId)[it] ?: 0
                val totalCache = (currentBet + cacheBet)
                val limitedBet = betStates[it]!!
                val lastIndex = it.split("b")[1].toInt()

                // The check value is twice the table-plus-cache stake. Example: table 20 and cache
                // 30 give totalCache 50 and a check value of 100 against the limit and the credit.
                val betOnNumber = (totalCache) + totalCache
                val credit = SessionRepository.instance.credit.value
                if (betOnNumber > credit!!) {
                    TableStateHolder.getInstance().clearRequested.onNext(true)
                    return
                }
                if (betOnNumber > limitedBet.maxBet) {
                    TableStateHolder.getInstance().shuffleRequested.onNext(true)
                    return
                }

                if (lastIndex <= 156) {
                    // Both sums get the same amount, so the combined check below compares twice
                    // the listed positions' stake with credit. Other positions on the table are
                    // not counted there.
                    sumCurrentAmount += totalCache
                    sumTableTotal += totalCache
                }
            }

            val creditTemp = SessionRepository.instance.credit.value
            if (sumTableTotal + sumCurrentAmount > creditTemp!!) {
                TableStateHolder.getInstance().clearRequested.onNext(true)
                return
            }

            betResource.forEach {
                val currentBet = tableBets[matchId.toString()]?.get(it) ?: 0
                val cacheBet = BetCache.getMainBets(matchId)[it] ?: 0
                val totalCache = (currentBet + cacheBet)
                if (tableBets[matchId.toString()] != null) {
                    // The new table stake is the table stake plus totalCache. With table 20 and
                    // cache 30, the table becomes 70.
                    tableBets[matchId.toString()]!![it] = currentBet + totalCache
                } else {
                    tableBets[matchId.toString()] = mutableMapOf(it to currentBet + totalCache)
                }
                betTemp[matchId.toString()]!![it] = currentBet + totalCache
            }

            betsSubject.onNext(betTemp)
        }
    }

    /**
     * Read by placeBetsWithSpecial and placeSingleBet at the time of each call.
     */
    fun setBetMode(betMode: Long) {
        this.betMode = betMode
    }

    /**
     * The last entry of the comma list names the zone for specialBetMap. That entry is itself
     * processed as a position, but its index above 156 keeps it out of the totals. betList and
     * specialBetMap are updated only when betList is given. specialBetMap is then dereferenced
     * with !! whenever the last entry is b157 to b160, so it must not be null.
     */
    fun placeBetsWithSpecial(
        matchId: Int,
        betName: String,
        betList: MutableMap<String, Bet>? = null,
        specialBetMap: MutableMap<String, MutableMap<String, Long>>? = null
    ) {
        val betTemp = (mutableMapOf(matchId.toString() to mutableMapOf<String, Long>()))
        val betResource = betName.split(",")
        val tableTotalAmount = tableBets[matchId.toString()] ?: mutableMapOf()
        var sumTableTotal: Long = 0
        var sumCurrentAmount: Long = 0
        // Table-wide total of the match's stakes, used in each mode's combined credit check.
        tableTotalAmount.forEach {
            val lastIndex = it.key.split("b")[1].toInt()
            if (lastIndex <= 156) {
                sumTableTotal += it.value
            }
        }
        if (betMode == -1L) {
            betResource.forEach {
                val currentBet = tableBets[matchId.toString()]?.get(it) ?: 0
                val cacheBet = BetCache.getMainBets(matchId)[it] ?: 0
                val limitedBet = betStates[it]!!
                val lastIndex = it.split("b")[1].toInt()

                // Minimum mode: each listed position gets its own minBet on top of what it already
                // holds.
                val betOnNumber = (currentBet + cacheBet) + limitedBet.minBet
                val credit = SessionRepository.instance.credit.value
                if (betOnNumber > credit!!) {
                    TableStateHolder.getInstance().clearRequested.onNext(true)
                    return
                }
                if (betOnNumber > limitedBet.maxBet) {
                    TableStateHolder.getInstance().shuffleRequested.onNext(true)
                    return
                }

                if (lastIndex <= 156) {
                    sumCurrentAmount += limitedBet.minBet
                }
            }

            val creditTemp = SessionRepository.instance.credit.value
            if (sumTableTotal + sumCurrentAmount > creditTemp!!) {
                TableStateHolder.getInstance().clearRequested.onNext(true)
                return
            }

            betResource.forEach {
                val currentBet = tableBets[matchId.toString()]?.get(it) ?: 0
                val limitedBet = betStates[it]!!
                val minBetAmount = limitedBet.minBet
                // The Bet in betList must exist for every listed name, because of the !! lookup.
                if (betList != null) {
                    val bet = betList[it]!!
                    bet.amount = bet.amount + minBetAmount
                    // Only positions found in the selected zone's numbers get a share in
                    // specialBetMap. The zone's inner map is created on first use.
                    val betZone = betResource[betResource.size - 1]
                    when (betZone) {
                        "b157" -> {
                            if (specialBetMap!!["b157"] == null) {
                                specialBetMap["b157"] = mutableMapOf()
                            }
                            val specialBet = specialBetMap["b157"]
                            if (BetZone.VOISINS.numbers.contains(it)) {
                                if (specialBet != null) {
                                    specialBet[it] = (specialBet[it] ?: 0) + minBetAmount
                                }
                            }
                        }
                        "b158" -> {
                            if (specialBetMap!!["b158"] == null) {
                                specialBetMap["b158"] = mutableMapOf()
                            }
                            val specialBet = specialBetMap["b158"]
                            if (BetZone.TIERS.numbers.contains(it)) {
                                if (specialBet != null) {
                                    specialBet[it] = (specialBet[it] ?: 0) + minBetAmount
                                }
                            }
                        }
                        "b159" -> {
                            if (specialBetMap!!["b159"] == null) {
                                specialBetMap["b159"] = mutableMapOf()
                            }
                            val specialBet = specialBetMap["b159"]
                            if (BetZone.ORPHELINS.numbers.contains(it)) {
                                if (specialBet != null) {
                                    specialBet[it] = (specialBet[it] ?: 0) + minBetAmount
                                }
                            }
                        }
                        "b160" -> {
                            if (specialBetMap!!["b160"] == null) {
                                specialBetMap["b160"] = mutableMapOf()
                            }
                            val specialBet = specialBetMap["b160"]
                            if (BetZone.ZERO.numbers.contains(it)) {
                                if (specialBet != null) {
                                    specialBet[it] = (specialBet[it] ?: 0) + minBetAmount
                                }
                            }
                        }
                    }
                }

                if (tableBets[matchId.toString()] != null) {
                    tableBets[matchId.toString()]!![it] = currentBet + minBetAmount
                } else {
                    tableBets[matchId.toString()] = mutableMapOf(it to currentBet + minBetAmount)
                }
                betTemp[matchId.toString()]!![it] = currentBet + minBetAmount
            }
        } else if (betMode == -2L) {
            // Maximum mode: one shared target stake for all listed positions, already divided
            // among repeated names.
            val maxStake = computeMaxStakeByLimit(betName)
            var sumAutoCash: Long = 0

            betResource.forEach {
                val currentBet = tableBets[matchId.toString()]?.get(it) ?: 0
                val cacheBet = BetCache.getMainBets(matchId)[it] ?: 0
                val limitedBet = betStates[it]!!
                val lastIndex = it.split("b")[1].toInt()
                // The stake needed to bring this position up to the shared maxStake. Example:
                // maxStake 300, table 100 and cache 50 give autoCash 150 and a check value of 300.
                // A result of zero or less means the position is already full and the shuffle
                // request fires.
                val autoCash = maxStake - currentBet - cacheBet
                if (autoCash <= 0L && betMode == -2L) {
                    TableStateHolder.getInstance().shuffleRequested.onNext(true)
                    return
                }
                val betOnNumber = (currentBet + cacheBet) + autoCash
                val credit = SessionRepository.instance.credit.value
                if (betOnNumber > credit!!) {
                    TableStateHolder.getInstance().clearRequested.onNext(true)
                    return
                }
                if (betOnNumber > limitedBet.maxBet) {
                    TableStateHolder.getInstance().shuffleRequested.onNext(true)
                    return
                }

                if (lastIndex <= 156) {
                    sumAutoCash += autoCash
                }
                // Accumulates maxStake minus the cached stake, so a name listed twice receives the
                // amount twice. For a single listing this equals the table stake plus autoCash,
                // for example 300 − 50 = 250.
                betTemp[matchId.toString()]!![it] = (betTemp[matchId.toString()]!![it] ?: 0) + maxStake - cacheBet
            }

            val creditTemp = SessionRepository.instance.credit.value
            if (sumTableTotal + sumAutoCash > creditTemp!!) {
                TableStateHolder.getInstance().clearRequested.onNext(true)
                return
            }

            // Sets, rather than adds, the table stake, the Bet amount and the zone share to the
            // value built above. toList copies the keys before the loop.
            betTemp[matchId.toString()]!!.keys.toList().forEach {
                val currentBet = betTemp[matchId.toString()]?.get(it) ?: 0

                if (betList != null) {
                    val bet = betList[it]!!
                    bet.amount = currentBet
                    val betZone = betResource[betResource.size - 1]
                    when (betZone) {
                        "b157" -> {
                            if (specialBetMap!!["b157"] == null) {
                                specialBetMap["b157"] = mutableMapOf()
                            }
                            val specialBet = specialBetMap["b157"]
                            if (BetZone.VOISINS.numbers.contains(it)) {
                                if (specialBet != null) {
                                    specialBet[it] = currentBet
                                }
                            }
                        }
                        "b158" -> {
                            if (specialBetMap!!["b158"] == null) {
                                specialBetMap["b158"] = mutableMapOf()
                            }
                            val specialBet = specialBetMap["b158"]
                            if (BetZone.TIERS.numbers.contains(it)) {
                                if (specialBet != null) {
                                    specialBet[it] = currentBet
                                }
                            }
                        }
                        "b159" -> {
                            if (specialBetMap!!["b159"] == null) {
                                specialBetMap["b159"] = mutableMapOf()
                            }
                            val specialBet = specialBetMap["b159"]
                            if (BetZone.ORPHELINS.numbers.contains(it)) {
                                if (specialBet != null) {
                                    specialBet[it] = currentBet
                                }
                            }
                        }
                        "b160" -> {
                            if (specialBetMap!!["b160"] == null) {
                                specialBetMap["b160"] = mutableMapOf()
                            }
                            val specialBet = specialBetMap["b160"]
                            if (BetZone.ZERO.numbers.contains(it)) {
                                if (specialBet != null) {
                                    specialBet[it] = currentBet
                                }
                            }
                        }
                    }
                }
                if (tableBets[matchId.toString()] != null) {
                    tableBets[matchId.toString()]!![it] = currentBet
                } else {
                    tableBets[matchId.toString()] = mutableMapOf(it to currentBet)
                }
            }
        } else {
            // Fixed mode: betMode itself is the amount added. Here the limit is checked before the
            // credit. With the initial mode 0, zero is added to each position.
            betResource.forEach {
                val currentBet = tableBets[matchId.toString()]?.get(it) ?: 0
                val cacheBet = BetCache.getMainBets(matchId)[it] ?: 0
                val limitedBet = betStates[it]!!
                val lastIndex = it.split("b")[1].toInt()
                val betOnNumber = currentBet + cacheBet + betMode
                if (betOnNumber > limitedBet.maxBet) {
                    TableStateHolder.getInstance().shuffleRequested.onNext(true)
                    return
                }
                val credit = SessionRepository.instance.credit.value
                if (betOnNumber > credit!!) {
                    TableStateHolder.getInstance().clearRequested.onNext(true)
                    return
                }

                if (lastIndex <= 156) {
                    sumCurrentAmount += betMode
                }
            }

            val credit = SessionRepository.instance.credit.value
            if (sumTableTotal + sumCurrentAmount> credit!!) {
                TableStateHolder.getInstance().clearRequested.onNext(true)
                return
            }

            betResource.forEach {
                val currentBet = tableBets[matchId.toString()]?.get(it) ?: 0
                if (betList != null) {
                    val bet = betList[it]!!
                    bet.amount = bet.amount + betMode
                    val betZone = betResource[betResource.size - 1]
                    when (betZone) {
                        "b157" -> {
                            if (specialBetMap!!["b157"] == null) {
                                specialBetMap["b157"] = mutableMapOf()
                            }
                            val specialBet = specialBetMap["b157"]
                            if (BetZone.VOISINS.numbers.contains(it)) {
                                if (specialBet != null) {
                                    specialBet[it] = (specialBet[it] ?: 0) + betMode
                                }
                            }
                        }
                        "b158" -> {
                            if (specialBetMap!!["b158"] == null) {
                                specialBetMap["b158"] = mutableMapOf()
                            }
                            val specialBet = specialBetMap["b158"]
                            if (BetZone.TIERS.numbers.contains(it)) {
                                if (specialBet != null) {
                                    specialBet[it] = (specialBet[it] ?: 0) + betMode
                                }
                            }
                        }
                        "b159" -> {
                            if (specialBetMap!!["b159"] == null) {
                                specialBetMap["b159"] = mutableMapOf()
                            }
                            val specialBet = specialBetMap["b159"]
                            if (BetZone.ORPHELINS.numbers.contains(it)) {
                                if (specialBet != null) {
                                    specialBet[it] = (specialBet[it] ?: 0) + betMode
                                }
                            }
                        }
                        "b160" -> {
                            if (specialBetMap!!["b160"] == null) {
                                specialBetMap["b160"] = mutableMapOf()
                            }
                            val specialBet = specialBetMap["b160"]
                            if (BetZone.ZERO.numbers.contains(it)) {
                                if (specialBet != null) {
                                    specialBet[it] = (specialBet[it] ?: 0) + betMode
                                }
                            }
                        }
                    }
                }
                if (tableBets[matchId.toString()] != null) {
                    tableBets[matchId.toString()]!![it] = currentBet + betMode
                } else {
                    tableBets[matchId.toString()] = mutableMapOf(it to currentBet + betMode)
                }
                betTemp[matchId.toString()]!![it] = currentBet + betMode
            }
        }
        // Reached only when every check in the chosen mode has passed. It emits the positions just
        // written.
        betsSubject.onNext(betTemp)
    }

    /**
     * Removes the part of each listed position's stake that belongs to the zone named by the last
     * entry, or the plain part when that entry is not a zone. It does nothing when the match has
     * no table bets.
     */
    fun refundSpecialBets(
        matchId: Int,
        betName: String,
        betList: MutableMap<String, Bet>,
        specialBetMap: MutableMap<String, MutableMap<String, Long>>
    ) {
        if (tableBets[matchId.toString()] != null) {
            val refundOrder = (mutableMapOf<Int, String>())
            var removedCash = ""
            val betResource = betName.split(",")
            betResource.forEach {
                val betZone = betResource[betResource.size - 1]
                // stays 0 for a position outside the selected zone
                var currentBet = 0L
                when (betZone) {
                    "b157" -> {
                        val specialBet = specialBetMap["b157"] ?: mutableMapOf()
                        if (BetZone.VOISINS.numbers.contains(it)) {
                            val amount = specialBet[it] ?: 0
                            currentBet = specialBet[it] ?: 0
                            // amount equals currentBet, so the zone share is set to 0 and
                            // currentBet holds what gets removed. Example: a b157 share of 20 for
                            // b12 with a table stake of 50 leaves 30 on the table.
                            specialBet[it] = currentBet - amount
                        }
                    }
                    "b158" -> {
                        val specialBet = specialBetMap["b158"] ?: mutableMapOf()
                        if (BetZone.TIERS.numbers.contains(it)) {
                            val amount = specialBet[it] ?: 0
                            currentBet = specialBet[it] ?: 0
                            specialBet[it] = currentBet - amount
                        }
                    }
                    "b159" -> {
                        val specialBet = specialBetMap["b159"] ?: mutableMapOf()
                        if (BetZone.ORPHELINS.numbers.contains(it)) {
                            val amount = specialBet[it] ?: 0
                            currentBet = specialBet[it] ?: 0
                            specialBet[it] = currentBet - amount
                        }
                    }
                    "b160" -> {
                        val specialBet = specialBetMap["b160"] ?: mutableMapOf()
                        if (BetZone.ZERO.numbers.contains(it)) {
                            val amount = specialBet[it] ?: 0
                            currentBet = specialBet[it] ?: 0
                            specialBet[it] = currentBet - amount
                        }
                    }
                    else -> {
                        // Plain part: the Bet amount minus every zone share recorded for this
                        // position. Example: an amount of 50 with shares of 20 and 10 gives 20 to
                        // remove.
                        currentBet = betList[it]!!.amount
                        specialBetMap.keys.forEach { map ->
                            val tempMap = specialBetMap[map]!!
                            tempMap.keys.forEach { key ->
                                if (key == it) {
                                    val specialOtherBet = (tempMap[it] ?: 0)
                                    currentBet -= specialOtherBet
                                }
                            }
                        }

                    }
                }
                // The table stake is reduced only when the position is present there. Its name is
                // recorded even when the amount removed is 0.
                if (tableBets[matchId.toString()]!![it] != null) {
                    tableBets[matchId.toString()]!![it] = tableBets[matchId.toString()]!![it]!! - currentBet
                    removedCash += "%s,".format(it)
                }
                // Every listed name must exist in betList, because of the !! lookup.
                betList[it]!!.amount = betList[it]!!.amount - currentBet
            }
            removedCash = TextUtils2.removeLastChar(removedCash)

            // The event is emitted only when at least one listed position was on the table.
            if (removedCash != "") {
                refundOrder[matchId] = removedCash
                specialRefundSubject.onNext(refundOrder)
            }
        }
    }

    /**
     * Subtracts the same amount from every listed position present on the match's table. Absent
     * names are skipped. Example: b1 at 50 and b2 at 30 with amount 10 become 40 and 20, and
     * "b1,b2" is emitted.
     */
    fun refundBets(matchId: Int, betName: String, amount: Long) {
        if (tableBets[matchId.toString()] != null) {
            val refundOrder = (mutableMapOf<Int, String>())
            var removedCash = ""
            val betResource = betName.split(",")
            betResource.forEach {
                if (tableBets[matchId.toString()]!![it] != null) {
                    tableBets[matchId.toString()]!![it] = tableBets[matchId.toString()]!![it]!! - amount
                    removedCash += "%s,".format(it)
                }
            }
            removedCash = TextUtils2.removeLastChar(removedCash)

            if (removedCash != "") {
                refundOrder[matchId] = removedCash
                refundSubject.onNext(refundOrder)
            }
        }
    }

    /**
     * Places one position using betMode. All checks run before the write, so a failure leaves
     * tableBets unchanged.
     */
    fun placeSingleBet(matchId: Int, betName: String) {
        val limitedBet = betStates[betName]!!
        val betTemp = (mutableMapOf(matchId.toString() to mutableMapOf<String, Long>()))

        val currentBet = tableBets[matchId.toString()]?.get(betName) ?: 0
        val cacheBet = BetCache.getMainBets(matchId)[betName] ?: 0

        // The mode maps -1 to minBet, -2 to the room left under maxBet, and any other value to
        // itself. Example for -2: maxBet 1000, cache 200 and table 300 give an autoCash of 500.
        var autoCash = betMode
        if (autoCash == -1L) {
            autoCash = limitedBet.minBet
        } else if (autoCash == -2L) {
            autoCash = limitedBet.maxBet - cacheBet - currentBet
        }
        // In maximum mode, a position with no room left raises shuffleRequested instead of placing
        // 0 or less.
        if (autoCash <= 0L && betMode == -2L) {
            TableStateHolder.getInstance().shuffleRequested.onNext(true)
            return
        }
        val betOnNumber: Long = cacheBet + currentBet + autoCash
        // The limit is checked before the credit, using the table, cache and new stake together.
        if (betOnNumber > limitedBet.maxBet) {
            TableStateHolder.getInstance().shuffleRequested.onNext(true)
            return
        }
        val credit = SessionRepository.instance.credit.value
        if (betOnNumber > credit!!) {
            TableStateHolder.getInstance().clearRequested.onNext(true)
            return
        }

        // Sums the match's table stakes for b0 to b156 only, leaving out the zone entries.
        var sumTableTotal: Long = 0
        if (tableBets[matchId.toString()] != null) {
            val mapTable = tableBets[matchId.toString()]

            mapTable!!.keys.forEach { key ->
                val betRange = key.split("b")[1].toInt()
                if (betRange <= 156) {
                    sumTableTotal += mapTable[key]!!
                }
            }
        }
        val creditTemp = SessionRepository.instance.credit.value
        // The cached stake is left out of this combined credit check.
        if (sumTableTotal + autoCash > creditTemp!!) {
            TableStateHolder.getInstance().clearRequested.onNext(true)
            return
        }

        if (tableBets[matchId.toString()] != null) {
            // The stored table stake does not include the cached stake.
            tableBets[matchId.toString()]!![betName] = currentBet + autoCash
        } else {
            tableBets[matchId.toString()] = mutableMapOf(betName to currentBet + autoCash)
        }
        betTemp[matchId.toString()]!![betName] = currentBet + autoCash
        betsSubject.onNext(betTemp)
    }

}

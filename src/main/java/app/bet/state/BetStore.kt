/*
 * Keeps per-table roulette stakes in memory and checks new stakes against per-bet limits and the
 * session's countStream value before recording them. Placement runs in two passes. Each requested
 * bet is checked first, and any failure emits clearRequested or shuffleRequested on
 * TableStateHolder and returns with nothing changed. Only after all checks pass are betsByTable,
 * the caller's Bet objects and the zone maps updated, and the changed stakes emitted on
 * betsSubject. The stake size comes from betMode, set beforehand with setBetMode, and the limits
 * come from betTypes, which init fills from page events, deriving the four zone bets b157 to b160
 * from their component bets.
 */
package app.bet.state

import app.game.Bet
import app.game.BetEntry
import app.roulette.bets.BetCache
import app.roulette.ui.BetZone
import app.room.BagFactory
import app.roadmap.core.TableStateHolder
import app.roadmap.core.UIStateHall
import app.table.SessionRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject
import app.animation.removeLastChar

class BetStore {
    /**
     * Emits true whenever betsByTable is cleared, either for one table or entirely.
     */
    private var clearedSubject = PublishSubject.create<Boolean>()
    /**
     * Emits a map from table id to the stakes changed by one placement call. Each value is the new
     * total stake for that bet on the table, not the amount added.
     */
    private var betsSubject = PublishSubject.create<Map<String,Map<String,Long>>>()
    /**
     * Emits table id to the comma-joined names of the bets that reduceBets reduced.
     */
    private var ticketSubject = PublishSubject.create<Map<Int,String>>()
    /**
     * Same shape as ticketSubject, fed by cancelBets instead.
     */
    private var specialTicketSubject = PublishSubject.create<Map<Int,String>>()
    private var refreshSubject = PublishSubject.create<Boolean>()

    /**
     * Holds the init subscription and is disposed by clearInstance.
     */
    private var disposable = BagFactory.create()

    /**
     * Unconfirmed stakes, keyed by table id as a string, then bet name such as b12, then stake.
     * Zone bets b157 to b160 can be stored here too, but they are left out of the table totals.
     */
    private var betsByTable = mutableMapOf<String, MutableMap<String, Long>>()
    /**
     * Confirmed zone stakes, keyed by the Int table id, then zone bet name, then component bet
     * name. Each table's map is replaced or removed whole and never merged.
     */
    private var confirmedSpecialBets: MutableMap<Int, MutableMap<String,MutableMap<String, Long>>> = mutableMapOf()
    /**
     * Confirmed stakes, keyed by the Int table id, unlike the string keys of betsByTable.
     */
    private var confirmedBets = mutableMapOf<Int, MutableMap<String, Long>>()
    /**
     * Read by placeBets and placeSingleBet on every call, so a change applies from the next
     * placement on.
     */
    private var betMode: kotlin.Long = 0
    /**
     * Limits and odds for b0 to b160, created in init and updated from page events. Placement code
     * looks names up here with !!, so any name outside that range throws.
     */
    private var betTypes = mutableMapOf<String, Bet>()
    private var jsonSubject = PublishSubject.create<JSONObject>()
    private var limitSubject = PublishSubject.create<Boolean>()

    /**
     * Returns the live map for the table, so later placements show through it. With no entry, a
     * fresh empty map is returned and not stored.
     */
    fun getBetsForTable(tableID:String):Map<String,Long>{
        return betsByTable[tableID] ?: mutableMapOf<String,Long>()
    }

    fun clearConfirmedBets(tableID:Int){
        confirmedBets.remove(tableID)
    }

    fun clearConfirmedSpecialBets(tableID:Int){
        confirmedSpecialBets.remove(tableID)
    }

    fun setBetMode(kbetMode:kotlin.Long){
        betMode = kbetMode
    }

    /**
     * A missing table yields an empty map that is not stored, so writes to it are lost.
     */
    fun getConfirmedSpecialBets(tableID:Int):MutableMap<String, MutableMap<String, Long>>{
        return confirmedSpecialBets.get(tableID) ?: mutableMapOf<String, MutableMap<String, Long>>()
    }

    /**
     * Stores the caller's map instance itself, so the store and the caller share it, and any
     * previous confirmed set for the table is replaced.
     */
    fun setConfirmedBets(tableID:Int, confirmBetList:MutableMap<String, Long>){
        confirmedBets.put(tableID, confirmBetList)
    }

    fun setConfirmedSpecialBets(tableID:Int, confirmBetList:MutableMap<String, MutableMap<String, Long>>){
        confirmedSpecialBets.put(tableID, confirmBetList)
    }

    /**
     * Subtracts the same reduction from every listed bet already staked on the table and reports
     * the touched names on ticketSubject. Names with no stake are skipped, and nothing happens if
     * the table has no bets. Example: for b1,b2 with only b1 staked at 30 and a reduction of 10,
     * b1 becomes 20 and the ticket is b1.
     */
    fun reduceBets(tableID:Int, betNames:String, reduction:Long){
        var ticketItem = mutableMapOf<Int,String>()
        var betTicket = ""
        val betArray = betNames.split(",")
        if (betsByTable[tableID.toString()] != null){
            betArray.forEachIndexed { index, element ->
                if (betsByTable[tableID.toString()]!![element] != null){
                    betsByTable[tableID.toString()]!![element] = betsByTable[tableID.toString()]!![element]!!.minus(reduction)
                    // Collects names with a trailing comma, which removeLastChar strips below.
                    betTicket += "%s,".format(element)
                }
            }
            betTicket = betTicket.removeLastChar()
            if (betTicket != ""){
                ticketItem.put(tableID, betTicket)
                ticketSubject.onNext(ticketItem)
            }
        }
    }

    fun getConfirmedBets(tableID: Int): MutableMap<String, Long>{
        return confirmedBets.get(tableID) ?: mutableMapOf<String, Long>()
    }

    /**
     * Adds betMode's stake to each comma-separated bet in betNames for one table. When the last
     * name is a zone bet b157 to b160, every component of that zone also gets the same stake
     * recorded under the zone in specialBetList, so cancelBets can later tell zone stakes from
     * direct ones. betList and specialBetList are changed in place, and specialBetList must be
     * non-null whenever betList is non-null and the last name is a zone.
     */
    fun placeBets(tableID: Int, betNames: String, betList:Map<String,Bet>?, specialBetList:MutableMap<String,MutableMap<String,Long>>?) {
        //betMode: -1 min stake, -2 max stake, any other value is the stake itself
        var pendingBets = mutableMapOf(tableID.toString() to mutableMapOf<String, Long>())
        val betArray = betNames.split(",")
        // The table's current total before this call, counting direct bets only.
        var betsSum = 0L
        betsByTable[tableID.toString()]?.forEach {
            // Names look like b12: splitting on b gives an empty first part and the number second.
            var betID = it.key.split("b")[1].toInt()
            // only the bets up to b156 count towards the table total
            if (betID <= 156) {
              betsSum += it.value
            }
        }
        when (betMode) {
            -1L -> {
                // The first pass only checks; nothing is written until every bet passes, so a
                // rejection leaves all state as it was.
                var betsStakeSum = 0L
                betArray.forEach {
                    var betStake = betsByTable[tableID.toString()]?.get(it) ?: 0L
                    var betStakeInCache = BetCache.getMainBets(tableID)[it] ?: 0L
                    var bet = betTypes[it]!!
                    var betID = it.split("b")[1].toInt()
                    val betStakeRest = bet.minStake
                    val containerBetStake = betStake + betStakeInCache + betStakeRest
                    // Per-bet check: the table stake, the BetCache stake and the new minimum
                    // together may not exceed the countStream value. Example: 20 on the table, 10
                    // cached and a minimum of 5 give 35.
                    if (containerBetStake > SessionRepository.instance.countStream.value!!) {
                        TableStateHolder.getInstance().clearRequested.onNext(true)
                        return
                    }
                    // Going over this bet's own maximum signals shuffleRequested instead of
                    // clearRequested.
                    if (containerBetStake > +bet.maxStake) {
                        TableStateHolder.getInstance().shuffleRequested.onNext(true)
                        return
                    }
                    if (betID <= 156) {
                        betsStakeSum += betStakeRest
                    }
                }
                // Whole-table check: the existing direct total plus the new direct stakes, with
                // the cache not counted.
                if ((betsStakeSum + betsSum) > SessionRepository.instance.countStream.value!!) {
                    TableStateHolder.getInstance().clearRequested.onNext(true)
                    return
                }
                // The second pass applies the stakes checked above.
                betArray.forEach {
                    var betStake = betsByTable[tableID.toString()]?.get(it) ?: 0L
                    var betStakeRest = betTypes[it]!!.minStake
                    if (betList != null) {
                        // The caller's Bet amount grows by the same stake that is added to the
                        // table.
                        betList[it]!!.amount = (betList[it]!!.amount + betStakeRest)
                        // The last name picks the zone, and every name that belongs to that zone
                        // is credited there.
                        val bZone = betArray[betArray.size - 1]
                        when (bZone) {
                            "b157" -> {
                                // Creates the zone map on first use so that later placements add
                                // into it.
                                if (specialBetList!!["b157"] == null) {
                                    specialBetList["b157"] = mutableMapOf()
                                }
                                var specialBet = specialBetList["b157"]
                                if (BetZone.VOISINS.numbers.contains(it) && specialBet != null) {
                                    specialBet[it] = (specialBet[it] ?: 0L) + betStakeRest
                                }
                            }
                            "b158" -> {
                                if (specialBetList!!["b158"] == null) {
                                    specialBetList["b158"] = mutableMapOf()
                                }
                                var specialBet = specialBetList["b158"]
                                if (BetZone.TIERS.numbers.contains(it) && specialBet != null) {
                                    specialBet[it] = (specialBet[it] ?: 0L) + betStakeRest
                                }
                            }
                            "b159" -> {
                                if (specialBetList!!["b159"] == null) {
                                    specialBetList["b159"] = mutableMapOf()
                                }
                                var specialBet = specialBetList["b159"]
                                if (BetZone.ORPHELINS.numbers.contains(it) && specialBet != null) {
                                    specialBet[it] = (specialBet[it] ?: 0L) + betStakeRest
                                }
                            }
                            "b160" -> {
                                if (specialBetList!!["b160"] == null) {
                                    specialBetList["b160"] = mutableMapOf()
                                }
                                var specialBet = specialBetList["b160"]
                                if (BetZone.ZERO.numbers.contains(it) && specialBet != null) {
                                    specialBet[it] = (specialBet[it] ?: 0L) + betStakeRest
                                }
                            }
                        }
                    }
                    if (betsByTable[tableID.toString()] != null) {
                        // Stores the running total for the bet, not the amount added.
                        betsByTable[tableID.toString()]!![it] = betStake + betStakeRest
                    } else {
                        betsByTable[tableID.toString()] = mutableMapOf(it to (betStake + betStakeRest))
                    }
                    pendingBets.get(tableID.toString())!![it] = (betStake + betStakeRest)
                }
            }
            -2L -> {
                // One target stake for every listed bet, taken from maxStakeFor: the smallest
                // maximum divided by how often a name repeats.
                val betSkeleton = maxStakeFor(betNames)
                var pendingBetSum = 0L
                betArray.forEach {
                    var betStake = betsByTable[tableID.toString()]?.get(it) ?: 0L
                    var betStakeInCache = BetCache.getMainBets(tableID)[it] ?: 0L
                    var bet = betTypes[it]!!
                    var betID = it.split("b")[1].toInt()
                    // Increment needed to reach the target. With target 50, 20 on the table and 10
                    // in BetCache, it is 20. Zero or less means the bet is already at or above the
                    // target, so nothing is placed.
                    val betStakeRest = betSkeleton - betStake - betStakeInCache
                    if (betStakeRest <= 0L && betMode == -2L){
                        TableStateHolder.getInstance().shuffleRequested.onNext(true)
                        return
                    }
                    // The same checks as the minimum mode, now using the top-up amount.
                    val containerBetStake = betStake + betStakeInCache + betStakeRest
                    if (containerBetStake > SessionRepository.instance.countStream.value!!) {
                        TableStateHolder.getInstance().clearRequested.onNext(true)
                        return
                    }
                    if (containerBetStake > +bet.maxStake) {
                        TableStateHolder.getInstance().shuffleRequested.onNext(true)
                        return
                    }
                    if (betID <= 156) {
                        pendingBetSum += betStakeRest
                    }
                    // Records the table stake that reaches the target once the cached part is
                    // counted. Example: a target of 50 with 10 cached gives 40, and a name listed
                    // twice adds this twice.
                    pendingBets.get(tableID.toString())!![it] = (pendingBets.get(tableID.toString())!![it] ?: 0L) + betSkeleton - betStakeInCache
                }
                // The whole-table check counts only the top-up amounts of direct bets.
                if ((betsSum + pendingBetSum) > SessionRepository.instance.countStream.value!!) {
                    TableStateHolder.getInstance().clearRequested.onNext(true)
                    return
                }
                // In the second pass the pending values are totals, so they replace the Bet
                // amount, the zone entry and the table stake rather than adding to them.
                pendingBets.get(tableID.toString())!!.forEach {
                    val pbet = pendingBets.get(tableID.toString())?.get(it.key)
                    if (pbet != null) {
                        if (betList != null) {
                            betList[it.key]!!.amount = pbet
                            val bZone = betArray[betArray.size - 1]
                            when (bZone) {
                                "b157" -> {
                                    if (specialBetList!!["b157"] == null) {
                                        specialBetList["b157"] = mutableMapOf()
                                    }
                                    var specialBet = specialBetList["b157"]
                                    if (BetZone.VOISINS.numbers.contains(it.key) && specialBet != null) {
                                        specialBet[it.key] = pbet
                                    }
                                }
                                "b158" -> {
                                    if (specialBetList!!["b158"] == null) {
                                        specialBetList["b158"] = mutableMapOf()
                                    }
                                    var specialBet = specialBetList["b158"]
                                    if (BetZone.TIERS.numbers.contains(it.key) && specialBet != null) {
                                        specialBet[it.key] = pbet
                                    }
                                }
                                "b159" -> {
                                    if (specialBetList!!["b159"] == null) {
                                        specialBetList["b159"] = mutableMapOf()
                                    }
                                    var specialBet = specialBetList["b159"]
                                    if (BetZone.ORPHELINS.numbers.contains(it.key) && specialBet != null) {
                                        specialBet[it.key] = pbet
                                    }
                                }
                                "b160" -> {
                                    if (specialBetList!!["b160"] == null) {
                                        specialBetList["b160"] = mutableMapOf()
                                    }
                                    var specialBet = specialBetList["b160"]
                                    if (BetZone.ZERO.numbers.contains(it.key) && specialBet != null) {
                                        specialBet[it.key] = pbet
                                    }
                                }
                            }
                        }
                        if (betsByTable[tableID.toString()] != null) {
                            betsByTable[tableID.toString()]!![it.key] = pbet
                        } else {
                            betsByTable[tableID.toString()] = mutableMapOf(it.key to pbet)
                        }
                    }
                }
            }
            else -> {
                var betsStakeSum = 0L
                betArray.forEach {
                    var betStake = betsByTable[tableID.toString()]?.get(it) ?: 0L
                    var betStakeInCache = BetCache.getMainBets(tableID)[it] ?: 0L
                    var bet = betTypes[it]!!
                    var betID = it.split("b")[1].toInt()
                    // Fixed-stake mode: betMode itself is the amount added to each bet.
                    val betSkeleton = betMode
                    val containerBetStake = betStake + betStakeInCache + betSkeleton
                    // Here the bet's own maximum is tested before the countStream value, so a
                    // stake that breaks both gives shuffleRequested.
                    if (containerBetStake > +bet.maxStake) {
                        TableStateHolder.getInstance().shuffleRequested.onNext(true)
                        return
                    }
                    if (containerBetStake > SessionRepository.instance.countStream.value!!) {
                        TableStateHolder.getInstance().clearRequested.onNext(true)
                        return
                    }
                    if (betID <= 156) {
                        betsStakeSum += betSkeleton
                    }
                }
                // The table-wide check works as in the minimum mode.
                if ((betsStakeSum + betsSum) > SessionRepository.instance.countStream.value!!) {
                    TableStateHolder.getInstance().clearRequested.onNext(true)
                    return
                }
                betArray.forEach {
                    var betStake = betsByTable[tableID.toString()]?.get(it) ?: 0L
                    var betStakeRest = betMode
                    if (betList != null) {
                        // Adds the fixed stake to the caller's Bet amount.
                        betList[it]!!.amount = (betList[it]!!.amount  + betStakeRest)
                        val bZone = betArray[betArray.size - 1]
                        when (bZone) {
                            "b157" -> {
                                if (specialBetList!!["b157"] == null) {
                                    specialBetList["b157"] = mutableMapOf()
                                }
                                var specialBet = specialBetList["b157"]
                                if (BetZone.VOISINS.numbers.contains(it) && specialBet != null) {
                                    specialBet[it] = (specialBet[it] ?: 0L) + betStakeRest
                                }
                            }
                            "b158" -> {
                                if (specialBetList!!["b158"] == null) {
                                    specialBetList["b158"] = mutableMapOf()
                                }
                                var specialBet = specialBetList["b158"]
                                if (BetZone.TIERS.numbers.contains(it) && specialBet != null) {
                                    specialBet[it] = (specialBet[it] ?: 0L) + betStakeRest
                                }
                            }
                            "b159" -> {
                                if (specialBetList!!["b159"] == null) {
                                    specialBetList["b159"] = mutableMapOf()
                                }
                                var specialBet = specialBetList["b159"]
                                if (BetZone.ORPHELINS.numbers.contains(it) && specialBet != null) {
                                    specialBet[it] = (specialBet[it] ?: 0L) + betStakeRest
                                }
                            }
                            "b160" -> {
                                if (specialBetList!!["b160"] == null) {
                                    specialBetList["b160"] = mutableMapOf()
                                }
                                var specialBet = specialBetList["b160"]
                                if (BetZone.ZERO.numbers.contains(it) && specialBet != null) {
                                    specialBet[it] = (specialBet[it] ?: 0L) + betStakeRest
                                }
                            }
                        }
                    }
                    if (betsByTable[tableID.toString()] != null) {
                        betsByTable[tableID.toString()]!![it] = betStake + betStakeRest
                    } else {
                        betsByTable[tableID.toString()] = mutableMapOf(it to (betStake + betStakeRest))
                    }
                    pendingBets.get(tableID.toString())!![it] = (betStake + betStakeRest)
                }
            }
        }
        // Reached only when no check failed, and emits just this call's bets.
        betsSubject.onNext(pendingBets)
    }

    /**
     * Removes stakes for the listed bets, and every name must be in betList. If the last name is a
     * zone bet, only the share each component holds in that zone is removed, and that zone entry
     * is set to zero. Otherwise each bet loses its direct part, which is its Bet amount minus
     * whatever any zone map holds for it. Changed names are reported on specialTicketSubject.
     */
    fun cancelBets(tableID:Int, betNames:String, betList:Map<String,Bet>, specialBetMap:MutableMap<String,MutableMap<String,Long>>){
        var ticketItem = mutableMapOf<Int,String>()
        var betTicket = ""
        if (betsByTable[tableID.toString()] != null){
            val betArray = betNames.split(",")
            betArray.forEachIndexed { index, element ->
                var bZone = betArray[betArray.size - 1]
                var betStakeRest = 0L
                when (bZone) {
                    "b157" -> {
                        // A zone that is not yet in the map yields a detached empty map, so
                        // nothing is removed for it.
                        val specialBet = specialBetMap.get(bZone) ?: mutableMapOf()
                        if (BetZone.VOISINS.numbers.contains(element)) {
                            // Takes the whole zone share of this bet and sets it to zero.
                            betStakeRest = specialBet.get(element) ?: 0L
                            specialBet[element] = (specialBet[element] ?: 0L) - betStakeRest
                        }

                    }
                    "b158" -> {
                        val specialBet = specialBetMap.get(bZone) ?: mutableMapOf()
                        if (BetZone.TIERS.numbers.contains(element)) {
                            betStakeRest = specialBet.get(element) ?: 0L
                            specialBet[element] = (specialBet[element] ?: 0L) - betStakeRest
                        }

                    }
                    "b159" -> {
                        val specialBet = specialBetMap.get(bZone) ?: mutableMapOf()
                        if (BetZone.ORPHELINS.numbers.contains(element)) {
                            betStakeRest = specialBet.get(element) ?: 0L
                            specialBet[element] = (specialBet[element] ?: 0L) - betStakeRest
                        }

                    }
                    "b160" -> {
                        val specialBet = specialBetMap.get(bZone) ?: mutableMapOf()
                        if (BetZone.ZERO.numbers.contains(element)) {
                            betStakeRest = specialBet.get(element) ?: 0L
                            specialBet[element] = (specialBet[element] ?: 0L) - betStakeRest
                        }
                    }
                    else -> {
                        // Example: an amount of 30 with 10 held under b157 removes 20 and leaves
                        // the zone stake in place.
                        betStakeRest = betList[element]!!.amount
                        specialBetMap.values.forEach {
                            it.keys.forEach {inner ->
                                if (inner == element){
                                    betStakeRest -= it[element] ?: 0L
                                }
                            }
                        }
                    }
                }

                // Bets not on the table are left out of the ticket, but their Bet amount is still
                // reduced below.
                if (betsByTable[tableID.toString()]!![element] != null){
                    betsByTable[tableID.toString()]!![element] = betsByTable[tableID.toString()]!![element]!!.minus(betStakeRest)
                    betTicket += "%s,".format(element)
                }
                betList[element]!!.amount = betList[element]!!.amount - betStakeRest
            }
            betTicket = betTicket.removeLastChar()
            if (betTicket != ""){
                ticketItem.put(tableID, betTicket)
                specialTicketSubject.onNext(ticketItem)
            }
        }
    }

    /**
     * Places one bet according to betMode: -1 adds the bet's minimum, -2 tops it up to its own
     * maximum, and any other value adds betMode. Unlike placeBets, it does not touch Bet objects
     * or zone maps.
     */
    fun placeSingleBet(tableID: Int, betName: String) {
        var bet = betTypes[betName]!!
        var pendingBet = mutableMapOf(tableID.toString() to mutableMapOf<String, Long>())
        val betSkeleton = when(betMode){
            -1L -> bet.minStake
            -2L -> bet.maxStake
            else -> betMode
        }
        var betStake = betsByTable[tableID.toString()]?.get(betName) ?: 0L
        var betStakeInCache = BetCache.getMainBets(tableID)[betName] ?: 0L
        // Example in -2 mode: a maximum of 100, 30 on the table and 20 cached give 50 to add.
        val betStakeRest = when(betMode){
            -1L -> betSkeleton
            -2L -> betSkeleton - betStake - betStakeInCache
            else -> betSkeleton
        }
        if (betStakeRest <= 0L && betMode == -2L){
            TableStateHolder.getInstance().shuffleRequested.onNext(true)
            return
        }
        var betsSum = 0L
        betsByTable[tableID.toString()]?.forEach {
            var betID = it.key.split("b")[1].toInt()
            if (betID <= 156) {
                betsSum += it.value
            }
        }
        // The checks run in this order: the bet's maximum, then this bet's total against
        // countStream, then the table's direct total plus the new stake against countStream.
        if (betStakeRest + betStakeInCache + betStake > bet.maxStake) {
            TableStateHolder.getInstance().shuffleRequested.onNext(true)
            return
        }
        if ((betStakeInCache + betStake + betStakeRest) > SessionRepository.instance.countStream.value!!){
            TableStateHolder.getInstance().clearRequested.onNext(true)
            return
        }
        if ((betsSum + betStakeRest) > SessionRepository.instance.countStream.value!!){
            TableStateHolder.getInstance().clearRequested.onNext(true)
            return
        }

        // Stores the new running total and emits it on betsSubject, as placeBets does.
        if (betsByTable[tableID.toString()] != null) {
            betsByTable[tableID.toString()]!![betName] = betStake + betStakeRest
        } else {
            betsByTable[tableID.toString()] = mutableMapOf(betName to (betStake + betStakeRest))
        }
        pendingBet.get(tableID.toString())!![betName] = betStake + betStakeRest
        betsSubject.onNext(pendingBet)
    }

    /**
     * Only the unconfirmed stakes are dropped; the confirmed maps keep their entries.
     */
    fun clearTableBets(tableID: Int) {
        betsByTable.remove(tableID.toString())
        clearedSubject.onNext(true)
    }

    fun getBetsSubject(): PublishSubject<Map<String,Map<String,Long>>> {
        return betsSubject
    }
    fun getClearedSubject(): PublishSubject<Boolean> {
        return clearedSubject
    }

    /**
     * Empties betsByTable for every table, while the confirmed maps remain.
     */
    fun clearAllBets(){
        betsByTable.clear()
        clearedSubject.onNext(true)
    }

    companion object {
        /**
         * Created when the class loads; getInstance builds a new one only after clearInstance.
         */
        private var instance: BetStore? = BetStore()

        fun getInstance(): BetStore {
            if (instance == null){
                instance = BetStore()
            }
            return instance!!
        }

        /**
         * Disposes the page-event subscription before dropping the instance, so the old store
         * stops updating betTypes and the next getInstance starts with empty state.
         */
        fun clearInstance(){
            instance?.disposable?.dispose()
            instance = null
        }
    }

    fun getTicketStream(): PublishSubject<Map<Int,String>>{
        return ticketSubject
    }

    fun getSpecialTicketStream(): PublishSubject<Map<Int,String>>{
        return specialTicketSubject
    }

    fun getJsonSubject(): PublishSubject<JSONObject> {
        return jsonSubject
    }

    fun getRefreshSubject(): PublishSubject<Boolean> {
        return refreshSubject
    }

    fun getLimitSubject(): PublishSubject<Boolean> {
        return limitSubject
    }

    /**
     * Finds the largest stake every listed bet can take: for each name, its maximum divided by how
     * many times the name appears, keeping the smallest. Example: b1,b1,b2 with maxima 100 and 80
     * gives 50 and 80, so 50. A quotient of zero counts as unset and is replaced by the next one.
     */
    fun maxStakeFor(bet: String): kotlin.Long {
        val betMap = mutableMapOf<String, kotlin.Long>()
        bet.split(",").forEach {
            betMap[it] = (betMap[it] ?: 0) + 1
        }
        var minCeil = 0L
        bet.split(",").forEach {
            val betObject = betTypes[it]!!
            var ntimes = betMap[it] ?: 1
            if (minCeil > ((betObject?.maxStake)!! / ntimes) || minCeil == 0L) {
                minCeil = (betObject?.maxStake!! / ntimes)
            }
        }
        return minCeil
    }

    /**
     * Works like maxStakeFor but keeps the largest minimum per repeat, and only over names up to
     * the third-to-last. Example: b1,b2,b3,b4 looks at b1 and b2 only, and fewer than three names
     * return 0.
     */
    fun minStakeFor(bet: String): kotlin.Long {
        var betMap = mutableMapOf<String, kotlin.Long>()
        var betArray = bet.split(",")
        var maxCeil = 0L
        for (i in 0..(betArray.size - 3)) {
            betMap[betArray[i]] = (betMap[betArray[i]] ?: 0) + 1
        }
        for (i in 0..(betArray.size - 3)) {
            val ptime = betTypes[betArray[i]]!!
            var ntimes = betMap[betArray[i]] ?: 1
            // As in maxStakeFor, a result of zero is replaced by the next candidate.
            if (maxCeil < (ptime?.minStake!! / ntimes) || maxCeil == 0L) {
                maxCeil = (ptime?.minStake!! / ntimes)
            }
        }
        return maxCeil
    }
    /**
     * Creates Bet entries b0 to b160 with default limits, then keeps them updated from page
     * events.
     */
    init {
        for (i in 0..160) {
            betTypes["b" + i] = Bet(null, "b" + i)
        }
        // The handler for each page event runs on the Android main thread, while subscribeOn moves
        // only the subscription onto the io scheduler.
        var c = UIStateHall.instance.pageEvents
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe {
                // Reads the entry array from the event. A missing value counts as an empty array,
                // which leaves the limits unchanged apart from the zone recalculation below.
                var ret = it?.belsatorSubject?.value as Array<BetEntry>?
                if (ret == null){
                    ret = emptyArray()
                }
                for (i in ret!!) {
                    betTypes.values.forEach {
                        // An entry applies to every bet for which betNames.contains(name) is true.
                        if (i.betNames!!.contains(it.name)){
                            it.odds = i.odds
                            it.minStake = i.limit!!.min
                            it.maxStake = i.limit!!.max
                        }
                    }
                }
                // Zone limits are derived only after the component limits are updated, because
                // maxStakeFor and minStakeFor read those limits.
                betTypes["b157"]!!.maxStake = maxStakeFor(BetZone.VOISINS.numbers)
                betTypes["b157"]!!.minStake = minStakeFor(BetZone.VOISINS.numbers)
                betTypes["b158"]!!.maxStake = maxStakeFor(BetZone.TIERS.numbers)
                betTypes["b158"]!!.minStake = minStakeFor(BetZone.TIERS.numbers)
                betTypes["b159"]!!.maxStake = maxStakeFor(BetZone.ORPHELINS.numbers)
                betTypes["b159"]!!.minStake = minStakeFor(BetZone.ORPHELINS.numbers)
                betTypes["b160"]!!.maxStake = maxStakeFor(BetZone.ZERO.numbers)
                betTypes["b160"]!!.minStake = minStakeFor(BetZone.ZERO.numbers)
            }
        c.addTo(disposable)
    }
}

/*
 * Stages one seat's bets, checks them against each bet's minimum and maximum and the session
 * credit, and sends them through GameManager. bindTable must run first: it drops earlier
 * subscriptions, records the seat index and wires the table's streams into the bets map and the
 * subjects the screen observes. placeBet adds chip amounts to existing entries of bets, and
 * submitBets sends every nonzero staged amount. The shared TableManager.isBetting flag blocks
 * another send until a bet detail or a bet failure arrives. Rejected actions push true onto
 * TableStateHolder request subjects instead of throwing.
 */
package app.bet.manager

import android.view.View
import app.disconnect.BetEntry
import app.game.BetClassZenlarel
import app.game.CurrencyInfo
import app.game.PoolInfo
import app.protocol.GameManager
import app.roadmap.core.GameListener
import app.roadmap.core.TableStateHolder
import app.table.TableManager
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
import org.json.JSONArray
import org.json.JSONObject
import app.roadmap.classify.RoadMapClassifier

class ZenlarelBetViewModel : GameListener {

    /**
     * Holds every subscription made in bindTable; clearing it at the start of bindTable keeps a
     * rebinding from leaving the previous table's streams active.
     */
    override val bag: CompositeDisposable = CompositeDisposable()
    val betChangeSubject :PublishSubject<Map<String,BetClassZenlarel>> = PublishSubject.create()
    val betDetailSubject :PublishSubject<JSONObject> = PublishSubject.create()
    private val unusedSubject : BehaviorSubject<Boolean> = BehaviorSubject.create()
    val timerRunningSubject :BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val winBetsSubject : BehaviorSubject<List<String>> = BehaviorSubject.create()
    val betRestoreSubject :BehaviorSubject<Map<String,Long>> = BehaviorSubject.create()
    val poolInfoSubject : BehaviorSubject<Map<String,PoolInfo>> =  BehaviorSubject.create()
    val addedBetsSubject :  BehaviorSubject<Map<String,CurrencyInfo>>  = BehaviorSubject.create()

    val winRateSubject : BehaviorSubject<Pair<String,Float>> =BehaviorSubject.create()
    /**
     * Keyed by bet name; placeBet and resolveBetAmount use !!, so a name must already be present.
     * amount is the staged, unsent stake and placed accumulates what bet details report back.
     */
    val bets = mutableMapOf<String, BetClassZenlarel>()
    /**
     * Taken from the bound table's id and turned into a string key for the per-table lookups.
     */
    var seatIndex = 0
    var sessionKey = ""

    /**
     * Chip value pushed from UIStateHall.timestamp; -1 and -2 are treated specially by
     * resolveBetAmount.
     */
    private var autoBetAmount = 0L
    val creditLowSubject : BehaviorSubject<Boolean> =BehaviorSubject.create()

    /**
     * Set by the road-map classification in bindTable and sent with each submission; for the
     * custom types it also chooses the saved pattern.
     */
    var betSetType : RoadMapClassifier.RoadType = RoadMapClassifier.RoadType.Normal

    val overLimitSubject :  BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * Makes the running-timer signal fire once per countdown; it is reset when the remaining time
     * reaches zero.
     */
    private var timerStarted = false

    val maxBetSubject : BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val longTimeSubject : BehaviorSubject<Boolean> = BehaviorSubject.create()
    /** The bet area tapped last; the confirm buttons stand beside its chip. */
    var selectedKey = ""
        private set

    fun selectBet(name: String) {
        selectedKey = name
    }

    /**
     * Returns true only when a send happened. The first failing bet aborts the whole submission
     * and nothing is sent. For example, min 10 and staged 5 push dealRequested and return false.
     */
    fun submitBets(): Boolean {
        val entries = ArrayList<BetEntry>()
        var total = 0L
        for (bet in bets.values) {
            if (bet.amount != 0L) {
                if (bet.amount < bet.min) {
                    TableStateHolder.instance.dealRequested.onNext(true)
                    return false
                }
                // Example: max 500, already placed 400 and staged 150 give 550, so
                // shuffleRequested is pushed.
                if (bet.amount + bet.placed > bet.max) {
                    TableStateHolder.instance.shuffleRequested.onNext(true)
                    return false
                }
                // With the table's no-commission switch on, the banker's stake goes as the banker without commission.
                val noCommission = bet.name == "b1" && TableStateHolder.instance.noCommission["$seatIndex"] == true
                entries.add(BetEntry(if (noCommission) "b10" else bet.name, bet.amount))
                total += bet.amount
            }
        }
        // The staged total is compared with the current credit, which must already hold a value
        // because of !!.
        if (total > SessionRepository.instance.credit.value!!) {
            TableStateHolder.instance.clearRequested.onNext(true)
            return false
        }
        // With nothing staged, or with a send still unanswered, this returns false without pushing
        // any request signal.
        if (entries.size != 0 && !TableManager.instance.isBetting) {
            TableManager.instance.isBetting = true
            // custom bet types send the matching saved setting with its commas removed
            var customChips = ""
            // When several saved settings share the key, the last one wins. With no match, or a
            // non-custom type, an empty pattern is sent.
            when (betSetType) {
                RoadMapClassifier.RoadType.Custom1 -> {
                    SessionRepository.instance.rewardStream.value?.forEach {
                        if (it.key == "CUSTOM_1") {
                            customChips = it.patternString.replace(",", "")
                        }
                    }
                }
                RoadMapClassifier.RoadType.Custom2 -> {
                    SessionRepository.instance.rewardStream.value?.forEach {
                        if (it.key == "CUSTOM_2") {
                            customChips = it.patternString.replace(",", "")
                        }
                    }
                }
                RoadMapClassifier.RoadType.Custom3 -> {
                    SessionRepository.instance.rewardStream.value?.forEach {
                        if (it.key == "CUSTOM_3") {
                            customChips = it.patternString.replace(",", "")
                        }
                    }
                }
                else -> {
                }
            }
            GameManager.instance.sendBet(SessionRepository.instance.prizeInfo.getId(), seatIndex, entries, betSetType.value, customChips)
            return true
        }
        return false
    }
    /**
     * Resolves the chip amount and then runs three checks in order. Example: credit 1000, staged
     * total 900 and chip 200 give 1100, so clearRequested is pushed and nothing changes.
     */
    fun placeBet(opt :String) {
        val bet: BetClassZenlarel = bets[opt]!!
        val amount = resolveBetAmount(opt)
        val total = bets.values.sumOf { it.amount }

        // Checks the credit against all staged stakes plus this chip, then checks this single
        // bet's staged total below.
        if (total + amount > SessionRepository.instance.credit.value!!) {
            TableStateHolder.instance.clearRequested.onNext(true)
            return
        }

        // && binds tighter than ||. The first part rejects a max-room chip (-2) when no room is
        // left, for example max 500 with placed 300 and staged 200, which resolves to 0. The
        // second part rejects any chip that would pass the bet's maximum.
        if (amount <= 0L && autoBetAmount == -2L || bet.amount + bet.placed + amount > bet.max) {
            TableStateHolder.instance.shuffleRequested.onNext(true)
            return
        }
        if (bet.amount + amount > SessionRepository.instance.credit.value!!) {
            TableStateHolder.instance.clearRequested.onNext(true)
            return
        }

        bet.amount = bet.amount + amount
        // Emits the live mutable map itself, so subscribers see the entries as they currently
        // stand.
        betChangeSubject.onNext(bets)
    }

    /**
     * Reads every key as a long, and getLong throws when a value is not numeric. An empty object
     * clears the seat's cached main bets; otherwise the cache is restored from the JSON. The map
     * is emitted in both cases.
     */
    private fun restoreBets(json: JSONObject) {
        val map = mutableMapOf<String, Long>()
        json.keys().forEach {
            map[it] = json.getLong(it)
        }
        if (map.isEmpty()) {
            BetCache.clearMainBets(this.seatIndex)
            betRestoreSubject.onNext(map)
        } else {
            BetCache.restoreMainBets(this.seatIndex, json)
            betRestoreSubject.onNext(map)
        }
    }

    /** A banker stake sent without commission (b10, see submitBets) is answered under b10: that part confirms the staged banker (b1). */
    private fun confirmBankerWithoutCommission(detail: JSONObject) {
        // Example: staged banker 200 and detail {b10: 300} become {b1: 200, b10: 100}; {b10: 200}
        // becomes {b1: 200}. The detail is left unchanged when no banker is staged, when b1 is
        // already answered, or when b10 is smaller (optLong gives 0 when absent).
        val banker = bets["b1"]?.amount ?: 0L
        if (banker == 0L || detail.has("b1") || detail.optLong("b10") < banker) return
        detail.put("b1", banker)
        if (detail.getLong("b10") == banker) detail.remove("b10") else detail.put("b10", detail.getLong("b10") - banker)
    }

    /**
     * True while a nonzero stake is staged on b1 or b10.
     */
    fun hasActiveSingleBet(): Boolean {
        return bets.values.any {
            it.amount != 0L && (it.name == "b1" ||  it.name == "b10")
        }
    }

    // -1 selects the bet's minimum, -2 the room left up to its maximum
    fun resolveBetAmount(betName: String): Long {
        // Example for -2: max 500, placed 100 and staged 50 give 350. If placed plus staged
        // already exceed max, the result is negative, and placeBet's room check rejects it.
        val bet = bets[betName]!!
        return when (autoBetAmount) {
            -1L -> bet.min
            -2L -> bet.max - bet.placed - bet.amount
            else -> autoBetAmount
        }
    }

    /**
     * For each detail key that names a bet, the reported value is added to placed and the staged
     * amount is cleared. Keys naming no bet are skipped. Values go through toString().toInt(),
     * which throws for non-integers or values beyond Int range.
     */
    private fun applyWinnings(winData: JSONObject) {
        winData.keys().forEach { key ->
            val bet = bets.values.firstOrNull { it.name == key } ?: return@forEach
            bet.placed = bet.placed + winData[key].toString().toInt()
            bet.amount = 0L
            winData[key].toString().toInt()
        }
    }

    /**
     * Centres view one width to the left of btn2's centre and view2 one width to the right, both
     * one height above it. Example: btn2.x 100, width 40, view width 30 gives view.x = 100 + 20 -
     * 15 - 30 = 75. Both views are then clamped into the screen and shown.
     */
    fun positionButtons(view: View ,view2 : View, btn2: View, screenWidth: Int) {
        view.x = btn2.x + (btn2.width/2) - (view.width/2) - view.width
        view.y = btn2.y + (btn2.height/2) - (view.height/2) - view.height

        view2.x = btn2.x + (btn2.width/2) - (view2.width/2) + view2.width
        view2.y = btn2.y + (btn2.height/2) - (view2.height/2) - view2.height

        val btn2EndPosition = view2.x  + view2.width
        val maxWidth = screenWidth
        // Only one horizontal clamp runs per call. When view2 runs past the right edge, view is
        // not checked for the left edge.
        if (btn2EndPosition > maxWidth) {
            val diff = btn2EndPosition - maxWidth

            view2.x = view2.x  - diff
        } else if (view.x < 0) {
            val diff = -view.x
            view.x = view.x + diff
        }



        // Each top is clamped to zero on its own, so either view may end up at the top edge.
        if (view2.y < 0) {
            val diff = -view2.y
            view2.y = view2.y + diff
        }


        if (view.y < 0) {
            val diff = -view.y
            view.y = view.y + diff
        }
        view.visibility = View.VISIBLE
        view2.visibility = View.VISIBLE
    }

    /**
     * Pushes only on a change, so repeated calls with the same value emit nothing.
     */
    fun updateTableFlag(isLongTime : Boolean) {
        val flag = TableManager.instance.getTableState("${seatIndex}")
        if (isLongTime != flag.value) {
            flag.onNext(isLongTime)
        }
    }

    override fun bindTable(gameCase: TableState2) {
        bag.clear()
        seatIndex = gameCase.tableId
        timerStarted = false

        // the boots-round limit is replaced by the group limit when the user is in one of the limit groups
        Observables.combineLatest(
            SessionRepository.instance.prizeInfo.userGroups,
            TableManager.instance.tableSelection,
            TableManager.instance.tableCount,
            TableManager.instance.favoriteTables,
            gameCase.belsatorBetSubject
        ) { t1, t2, t3, t4, t5 -> arrayOf(t1, t2, t3, t4, t5) }
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = {
                val groups = arrayListOf<String>()
                for (i in 0 until (it[0] as JSONArray).length()) {
                    // Array positions are: 0 the user's groups, 1 the default limit, 2 the group
                    // limit, 3 the groups that earn it and 4 the compared count.
                    groups.add((it[0] as JSONArray).optString(i, ""))
                }
                val limitGroups = arrayListOf<String>()
                for (i in 0 until (it[3] as JSONArray).length()) {
                    limitGroups.add((it[3] as JSONArray).optString(i, ""))
                }
                var limit = it[1] as Int
                for (group in limitGroups) {
                    // Example: user groups [a] and limit groups [a] switch the limit from it[1] =
                    // 10 to it[2] = 20, so a count of 15 gives false.
                    if (groups.contains(group)) {
                        limit = it[2] as Int
                        break
                    }
                }
                longTimeSubject.onNext((it[4] as Int) > limit)
            }).addTo(bag)
        // Emits true whenever the value exceeds 30.
        gameCase.belsatorBetSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                creditLowSubject.onNext(it > 30)
                }
            ).addTo(bag)
        // Emits true while the first stream's value exceeds the round limit.
        Observables.combineLatest(gameCase.belsatorBetSubject,gameCase.roundLimit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    overLimitSubject.onNext(it.first > it.second)
                }
            ).addTo(bag)
        SessionRepository.instance.mapStream.
        subscribeOn(Schedulers.io()).
        observeOn(AndroidSchedulers.mainThread()).
        subscribeBy(
            onNext = {
                "$it"
                addedBetsSubject.onNext(it)
            }
        ).addTo(bag)
        gameCase.poolInfo
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    poolInfoSubject.onNext(it)
                }
            )
            .addTo(bag)
        // Every bet whose name is listed in an entry takes that entry's odds and limits; betNames
        // and limit must be non-null. The new min and max govern the later checks in placeBet and
        // submitBets.
        gameCase.gameplay.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = { entries ->
                entries.forEach { entry ->
                    bets.values.forEach { betClass ->
                        if (entry.betNames!!.contains(betClass.name)) {
                            winRateSubject.onNext(Pair(betClass.name, entry.odds))
                            betClass.odds = entry.odds
                            betClass.max = entry.limit!!.max
                            betClass.min = entry.limit!!.min
                        }
                    }
                }
            }).addTo(bag)

        // Remaining time at or below zero ends the countdown and resets timerStarted, so the next
        // positive remainder starts a new one.
        gameCase.time.remainderTime.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it <= 0 }
            .subscribeBy(
                onNext = {
                    timerRunningSubject.onNext(false)
                    timerStarted = false
                    updateTableFlag(false)
                }
            )
            .addTo(bag)

        // The first pair with at least one second remaining marks the timer as running and sets
        // the table flag; later pairs do nothing until the reset above.
        Observables.combineLatest(
            gameCase.time.beginAt,
            gameCase.time.remainderTime
        ).
        observeOn(Schedulers.io()).
        subscribeBy (
            onNext = {
                if (it.second >= 1 && !timerStarted) {
                    timerStarted = true
                    timerRunningSubject.onNext(true)
                    updateTableFlag(true)
                }
            }
        ).addTo(bag)


        // The banker rewrite runs before applyWinnings, so a b10 answer is credited to the staged
        // b1 bet, and subscribers receive the rewritten object. Clearing isBetting last lets the
        // next submitBets send.
        gameCase.bet.betDetail
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    confirmBankerWithoutCommission(it)
                    applyWinnings(it)
                    betDetailSubject.onNext(it)
                    TableManager.instance.isBetting = false
                }
            )
            .addTo(bag)

        // A failed bet also clears the pending-send flag; the staged amounts are kept.
        gameCase.gameMsg.betFail
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    TableManager.instance.isBetting = false
                }
            )
            .addTo(bag)

        // Stores the chip value that resolveBetAmount reads.
        UIStateHall.instance.timestamp
            .observeOn(Schedulers.io())
            .subscribeBy(
                onNext = {
                    autoBetAmount = it
                }
            ).addTo(bag)

        gameCase.winBets
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    winBetsSubject.onNext(it)
                }
            )
            .addTo(bag)


        // After restoring, the table flag is false when the seat's cache holds b1 or b10, and true
        // otherwise.
        gameCase.bet.betRestore
            .observeOn(Schedulers.io())
            .subscribeBy(
                onNext = {
                    restoreBets(it)
                    if (BetCache.getMainBets(seatIndex).keys.contains("b1") || BetCache.getMainBets(seatIndex).keys.contains("b10")) {
                        updateTableFlag(false)
                    } else {
                        updateTableFlag(true)
                    }
                }
            ).addTo(bag)


        // skip(1) ignores the stream's first emission, so only later changes reach maxBetSubject.
        TableStateHolder.instance.getTableLoading("${seatIndex}").skip(1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                maxBetSubject.onNext(it)
            })
            .addTo(bag)


        // Reclassifies on every message-map or big-road change and keeps only the road type from
        // the result.
        Observables.combineLatest(
            UIStateHall.instance.messageMap,
            gameCase.roadMap.bigRoad
        )
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onNext = {
                    betSetType = RoadMapClassifier.classify(it.first,it.second).first
                }
            ).addTo(bag)

    }

}

/*
 * Collects table lists, chip settings, bet limits and placed bets from shared repositories and
 * republishes them as subjects for a roulette betting screen. subscribe() sets up long-lived
 * subscriptions in loadBag: each page event rebinds per-table streams through onStateChanged, and
 * the combined session and table data picks the table list and pushes its first entry back into
 * pageEvents, which loops into onStateChanged. onStateChanged clears bag and rebinds messages, the
 * bet total, the chip lookup, the table name and the limit for that table. subscribe() must run
 * before events arrive, and clearSubscriptions() stops both groups.
 */
package app.taldator

import android.content.Context
import app.animation.NumberFormatUtils
import app.animation.TextUtils2
import app.game.BetLimit
import app.game.Chip
import app.game.ChipConfig
import app.game.GameType
import app.roadmap.core.GameListener
import app.roadmap.core.TableManager
import app.roadmap.core.UIStateHall
import app.room.BagFactory
import app.roulette.bets.BetCache as BetManager
import app.sort.ItemOrderComparator
import app.table.SessionRepository
import app.table.TableManager as TableRepository
import app.table.TableState2
import platformUsecase.TableUseCase
import app.tabledata.TableData
import com.rd7.xbb_game.R
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.json.JSONArray

class BetViewModel(val context: Context) : GameListener {
    /**
     * Index into tablesSubject's list of the table sent to pageEvents; reset to 0 whenever the
     * list is rebuilt or the current table changes status.
     */
    var selectedIndex = 0

    /**
     * Holds the per-table subscriptions from onStateChanged, which clears it on every table
     * change; loadBag holds those from subscribe() and is cleared at its start so repeated calls
     * do not stack.
     */
    override val bag = BagFactory.create()
    private val loadBag = BagFactory.create()

    /**
     * Rebuilt by adjustChips on each chip/limit/timestamp emission and read by findBetItem;
     * entries are either strings whose part before "_" is an amount, or keys into limits.
     */
    private var chipArray = JSONArray()

    /**
     * findBetItem reads the "min" and "max" entries with !!, so the map must contain both.
     */
    private var limits = ChipConfig(context.resources).chipMap

    override var tableId: Int  = 0

    /**
     * Emits true when a refresh finds the current tableId flagged on its active, VIP or favorite
     * stream.
     */
    val tableChangedSubject = PublishSubject.create<Boolean>()

    /**
     * Starts with all sorted roulette tables; later replaced with filterTables output.
     */
    val tablesSubject = BehaviorSubject.createDefault(
            TableRepository.instance.findSortedTablesByType(GameType.Roulette, ItemOrderComparator())
    )

    /**
     * Carries the sprite and label of the chip found by findBetItem, or (0, "") when none is
     * found.
     */
    val limitMessageSubject = BehaviorSubject.create<Pair<Int, String>>()
    val tableNameSubject = BehaviorSubject.create<String>()

    val betLimitSubject = BehaviorSubject.create<BetLimit>()

    val balanceSubject = BehaviorSubject.create<String>()

    val messageSubject = BehaviorSubject.create<String>()

    /**
     * Type codes chosen in subscribe(); the refresh subscriptions filter tables from this same
     * list.
     */
    var tableNames = arrayListOf<String>()

    /**
     * Wires the page, table-list and refresh pipelines; each page event first rebinds the table's
     * streams, then fires updateTableSubject so both refresh pipelines re-filter.
     */
    fun subscribe() {
        loadBag.clear()
        UIStateHall.instance.pageEvents.subscribeOn(Schedulers.io())
                .subscribe {
                    onStateChanged(it)
                    updateTableSubject.onNext(true)
                }.addTo(loadBag)

        // Emits only after all four sources have emitted once, then again on any change.
        Observables.combineLatest(
                SessionRepository.instance.prizeInfo.userGroups,
                TableRepository.instance.historyTables,
                TableRepository.instance.tableList,
                TableRepository.instance.recentTables
        ) { t1, t2, t3, t4 -> arrayOf(t1, t2, t3, t4) }
                .subscribeOn(Schedulers.io())
                .subscribe {
                    val prizeIds = arrayListOf<String>()
                    val prizeInfo = it[0]
                    (0 until prizeInfo.length()).mapTo(prizeIds) { i ->
                        prizeInfo.optString(i, "")
                    }
                    val tables = arrayListOf<String>()
                    val recentTables = it[3]
                    (0 until recentTables.length()).mapTo(tables) { r ->
                        recentTables.optString(r, "")
                    }
                    // Defaults to the history tables; if any recent table id appears among the
                    // user groups, the full table list is used instead. Example: groups ["a","b"]
                    // and recent ["c","b"] match on "b", so it[2] is chosen.
                    var temp = it[1]
                    for (table in tables) {
                        if (prizeIds.contains(table)) {
                            temp = it[2]
                            break
                        }
                    }
                    tableNames = arrayListOf<String>().apply {
                        (0 until temp.length()).mapTo(this) {
                            temp.optString(it, "")
                        }
                    }
                    selectedIndex = 0
                    tablesSubject.onNext(filterTables(tableNames))
                    // The first filtered table is pushed into pageEvents, which the first
                    // subscription turns into an onStateChanged call; an empty list sends
                    // closeEvents instead.
                    if (tablesSubject.value!!.size > 0) {
                        UIStateHall.instance.pageEvents.onNext(tablesSubject.value!![selectedIndex] as TableUseCase)
                    } else {
                        UIStateHall.instance.closeEvents.onNext(true)
                    }
                }.addTo(loadBag)

        // Every emission replaces the inner subscription to resetEvents; each item from it
        // re-filters the tables.
        updateTableSubject.switchMap {
            // switchMap drops the previous inner subscription on each page event, so only one
            // resetEvents subscription is active at a time.
            LimitTableMapper.apply(it)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    TableRepository.instance.tables.forEach {
                        if (it.key == tableId) {
                            if (it.value.activeStream.value == true || it.value.vipStream.value == true) {
                                tableChangedSubject.onNext(true)
                                selectedIndex = 0
                            }
                        }
                    }
                    tablesSubject.onNext(filterTables(tableNames))
                }.addTo(loadBag)

        updateTableSubject.switchMap {
            BlockchainTableMapper.apply(it)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    TableRepository.instance.tables.forEach {
                        if (it.key == tableId) {
                            // favoriteStream must hold a value here, because !! throws otherwise.
                            if (!it.value.favoriteStream.value!!) {
                                tableChangedSubject.onNext(true)
                                selectedIndex = 0
                            }
                        }
                    }
                    tablesSubject.onNext(filterTables(tableNames))
                }.addTo(loadBag)
    }

    /**
     * Stops every subscription; subscribe() must be called again to resume.
     */
    fun clearSubscriptions() {
        loadBag.clear()
        bag.clear()
    }

    /**
     * Fired once per page event; it only triggers the two switchMap pipelines.
     */
    private val updateTableSubject = PublishSubject.create<Boolean>()

    // A balance of -1 selects the minimum chip, -2 the maximum chip
    private fun findBetItem(balance: Long?, limit: BetLimit): Chip? {
        if (balance == null || balance != -1L) {
            if (balance == null || balance != -2L) {
                for (i in 0 until chipArray.length()) {
                    val item = chipArray[i]
                    // String entries carry the amount before "_", e.g. "250_x" gives 250. The base
                    // chip is custom2 unless custom1 exists with amount 0, and it is copied before
                    // amount and label are set.
                    if (item is String) {
                        val spl = item.split("_")[0]
                        var key = "custom1"
                        if (limits["custom1"]?.amount != 0L) {
                            key = "custom2"
                        }
                        val chip = limits[key]!!.copy()
                        if (spl != "null" && spl.toLong() > 0) {
                            chip.amount = spl.toLong()
                            chip.label = NumberFormatUtils.formatInteger(spl.toDouble())
                            if (balance != null && chip.amount == balance) {
                                // A matching custom amount outside limit.min..limit.max is
                                // skipped. With a 100..500 limit, balance 250 matches "250_x", but
                                // balance 600 matching "600_x" continues the loop.
                                if (chip.amount < limit.min || chip.amount > limit.max) {
                                    continue
                                }
                                return chip
                            }
                        }
                    } else {
                        // Other entries are used as keys into limits; a match on amount is
                        // returned without a range check.
                        val chip: Chip? = limits[item.toString()]
                        if (chip != null) {
                            chip.label = NumberFormatUtils.formatAbbreviated(chip.amount, true)
                            if (balance != null && chip.amount == balance) {
                                return chip
                            }
                        }
                    }
                }
                // timestamp is a source of the combineLatest in onStateChanged, so the pipeline
                // runs again with the minimum amount as the balance, unless that is already it.
                if (balance != limits["min"]!!.amount) {
                    UIStateHall.instance.timestamp.onNext(limits["min"]!!.amount)
                }
                return limits["min"]
            }
            return limits["max"]
        }
        return limits["min"]
    }

    /**
     * Returns a copy of the chip list; an empty list gets up to three defaults from the fixed
     * ladder, and a single 0 entry yields an empty list.
     */
    private fun adjustChips(chips: JSONArray, limit: BetLimit): JSONArray {
        val temp = JSONArray()
        for (i in 0 until chips.length()) {
            temp.put(chips.get(i))
        }
        if (temp.length() == 0) {
            val chips = arrayListOf<Int>()
            chips.add(1)
            chips.add(5)
            chips.add(10)
            chips.add(20)
            chips.add(50)
            chips.add(100)
            chips.add(500)
            chips.add(1000)
            chips.add(5000)
            chips.add(10000)
            chips.add(50000)
            chips.add(100000)
            chips.add(500000)
            chips.add(1000000)
            chips.add(5000000)
            chips.add(10000000)
            chips.add(50000000)
            chips.add(100000000)

            var removed = arrayListOf<Int>()
            val extra = arrayListOf<Int>()

            for (chip in chips) {
                if (chip < limit.min) {
                    removed.add(chip)
                } else if (chip > limit.max) {
                    extra.add(chip)
                }
            }
            // Of the amounts below the minimum, all but the two largest are dropped; with two or
            // fewer, none are. The next loop applies strict bounds anyway.
            if(removed.size > 2){
                removed.removeAt(removed.size-1)
                removed.removeAt(removed.size-1)
            }else{
                removed = arrayListOf()
            }
            for (chip in removed) {
                chips.remove(chip)
            }
            for (chip in extra) {
                chips.remove(chip)
            }
            // Keeps the first three amounts strictly between min and max. Example: limit 15..600
            // leaves 5,10,20,50,100,500 in the ladder, and 20, 50 and 100 are kept.
            for(chip in chips) {
                if(chip > limit.min && chip < limit.max && temp.length() < 3){
                    temp.put(chip)
                }
            }
            return temp
        } else if(temp.length() == 1 && temp.get(0) == 0) {
            return JSONArray()
        }
        return temp
    }

    override fun onStateChanged(case: TableState2) {
        this.tableId = case.tableId
        // Disposing the previous table's subscriptions before rebinding keeps messages and totals
        // from the old table out of the subjects.
        bag.clear()

        // Each of the four request streams shows its localized message only for a true value,
        // since the filters pass the boolean through.
        TableManager.instance.dealRequested.subscribeOn(Schedulers.io())
                .filter(NotEnoughLimitFilter)
                .subscribe {
                    messageSubject.onNext(TextUtils2.toUpperFirstWord(context.resources.getString(R.string.video_auto_bet_not_enough_limit)))
                }.addTo(bag)

        TableManager.instance.shuffleRequested.subscribeOn(Schedulers.io())
                .filter(AboveMaxFilter)
                .subscribe {
                    messageSubject.onNext(TextUtils2.toUpperFirstWord(context.resources.getString(R.string.message_above_max)))
                }.addTo(bag)

        TableManager.instance.clearRequested.subscribeOn(Schedulers.io())
                .filter(InsufficientCreditFilter)
                .subscribe {
                    messageSubject.onNext(TextUtils2.toUpperFirstWord(context.resources.getString(R.string.common_insufficient_credit)))
                }.addTo(bag)

        TableManager.instance.minRoundUnaffordable.subscribeOn(Schedulers.io())
                .filter(MinRoundFilter)
                .subscribe {
                    // The "#0#" placeholder in the string is replaced with the literal 10.
                    messageSubject.onNext(context.getString(R.string.video_auto_bet_credit_not_enough_for_min_round).replace("#0#", "10"))
                }.addTo(bag)

        BetManager.getDetailBetsSubject().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe{
                    var balance = 0.0
                    // Recomputed on each detail-bets change for the current tableId; the total
                    // stays 0 when that table has no detail bets.
                    if(BetManager.hasDetailBets(tableId)) {
                        val detailBets = BetManager.getDetailBets(tableId)
                        balance = this.sumBetAmounts(detailBets)
                    }
                    balanceSubject.onNext(NumberFormatUtils.formatInteger(balance.toString().toDouble()))
                }.addTo(bag)

        // findBetItem may push into timestamp, which makes this combineLatest run again with the
        // minimum amount.
        Observables.combineLatest(
                SessionRepository.instance.listStream,
                case.limit,
                UIStateHall.instance.timestamp
        ).subscribeOn(Schedulers.io())
                .subscribe {
                    chipArray = adjustChips(it.first, it.second)
                    val via = findBetItem(it.third, it.second)
                    // Despite their names, these hold the chip's sprite and label.
                    val balance = via?.sprite ?: 0
                    val color = via?.label ?: ""
                    limitMessageSubject.onNext(Pair(balance, color))
                }.addTo(bag)

        case.tableName
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    tableNameSubject.onNext(it)
                }.addTo(bag)

        case.limit
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    betLimitSubject.onNext(it)
                }.addTo(bag)
    }

    /**
     * Keys look like "b<number>"; the text after the first "b" is parsed as an Int. Example:
     * {"b10":100, "b200":50} gives 100.0. A key without "b" or with non-numeric text there throws.
     */
    private fun sumBetAmounts(detailBets: Map<String, Long>): Double {
        var amount = 0.0
        for(item in detailBets) {
            // only bet ids up to 156 count toward the total
            if ((item.key.split("b")[1]).toInt() <= 156) {
                amount += item.value.toDouble()
            }
        }
        return amount
    }

    /**
     * Each Roulette code adds the unloaded roulette tables and each BlockchainRoulette code the
     * loaded ones; other codes add nothing, and a repeated code adds its tables again.
     */
    private fun filterTables(tableNames: ArrayList<String>): ArrayList<TableData>{
        val temp = arrayListOf<TableData>()
        for (tn in tableNames) {
            if (tn == GameType.Roulette.code) {
                for (table in TableRepository.instance.findSortedTablesByType(GameType.Roulette, ItemOrderComparator())) {
                    if(table.currentType.code == GameType.Roulette.code && table.isLoaded == false){
                        temp.add(table)
                    }
                }
                continue
            }
            if (tn == GameType.BlockchainRoulette.code) {
                for (table in TableRepository.instance.findSortedTablesByType(GameType.Roulette, ItemOrderComparator())) {
                    if(table.currentType.code == GameType.Roulette.code && table.isLoaded == true){
                        temp.add(table)
                    }
                }
                continue
            }
        }
        return temp
    }
}

object LimitTableMapper {
    /**
     * Ignores its argument and always returns resetEvents, so each page event resubscribes to the
     * same stream.
     */
    fun apply(it: Boolean): ObservableSource<out Boolean> {
        return TableRepository.instance.resetEvents
    }

}

object BlockchainTableMapper {
    /**
     * Ignores its argument and always returns loadingEvents.
     */
    fun apply(it: Boolean): ObservableSource<out Boolean> {
        return TableRepository.instance.loadingEvents
    }

}

/**
 * Passes the emitted boolean through, so only true values reach the message; the three filters
 * below behave the same way.
 */
private object NotEnoughLimitFilter : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return it
    }

}


private object AboveMaxFilter : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return it
    }

}


private object InsufficientCreditFilter : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return it
    }

}


private object MinRoundFilter : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return it
    }

}

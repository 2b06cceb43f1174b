/*
 * Turns a stream of roulette bet summaries into per-number counts, hot and cold numbers, pie
 * slices and percentage strings, and publishes the results through RxJava BehaviorSubjects. A
 * GameListener host calls onCaseChanged first, which disposes the old subscriptions and stores the
 * new TableState2. loadStatistics then reads that stored state with !!, so it must come after
 * onCaseChanged. Once both the summaries stream and tableSizeSubject have emitted, buildStatistics
 * counts each number over a recent window and fills zero counts for 0 to 36. It then ranks five
 * numbers each way, builds 37 slices and a StatisticsData, adds the percentages and emits it on
 * statisticsSubject.
 */
package app.statistics.viewmodel

import app.roadmap.core.GameListener
import app.room.BagFactory
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import brinevo.mvvm.game.gameStatisticsView.XbbPieChartView
import app.game.BetSummary
import app.roulette.bets.RouletteBetState
import sort.ColdSortComparator
import sort.HotSortComparator
import app.table.TableState2
import java.util.Collections

/**
 * Acts as the GameListener for the statistics view. Every subscription it makes goes into one
 * CompositeDisposable, so a case change can drop them all at once.
 */
class StatisticsViewModel : GameListener {

    /**
     * Holds every subscription made in loadStatistics. It is exposed through bag to meet the
     * GameListener contract.
     */
    private val disposables = BagFactory.create()

    /**
     * Returns the same instance on every read, so clearing bag clears exactly the subscriptions
     * this class added.
     */
    override val bag: CompositeDisposable
        get() = disposables

    /**
     * Holds the latest TableState2. loadStatistics reads its value with !!, so it throws
     * NullPointerException if called before onCaseChanged has pushed a state.
     */
    val useCaseSubject: BehaviorSubject<TableState2> = BehaviorSubject.create()
    /**
     * Receives one StatisticsData for each buildStatistics run that passes its guards. Being a
     * BehaviorSubject, it hands the latest one to late subscribers.
     */
    val statisticsSubject: BehaviorSubject<StatisticsData> = BehaviorSubject.create()
    /**
     * Sets the window size, supplied from outside. Nothing is built until it has emitted, and
     * values below 51 make buildStatistics return without emitting.
     */
    val tableSizeSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    /**
     * Reports the number of summaries, with any list of 500 or more reported as 501. For example,
     * 499 gives 499 but 500 gives 501.
     */
    val countSubject: BehaviorSubject<Int> = BehaviorSubject.create()

    /**
     * Copies the table id from the last TableState2 seen in onCaseChanged. It starts at 0 and is
     * passed on by trackBet.
     */
    var selectedIndex = 0
    /**
     * Replaced on every tableCodeSubject emission once loadStatistics has subscribed.
     */
    private var routeName: String? = null

    /**
     * Subscribes to three streams of the current state. Call it again after each onCaseChanged,
     * because that call clears the earlier subscriptions and does not resubscribe.
     */
    fun loadStatistics() {
        // The count comes from the full emitted list, not from the 500-entry window that
        // buildStatistics uses.
        useCaseSubject.value!!.stats.betSummaries.subscribeOn(Schedulers.io()).subscribeBy {
            if (it.size < 500) {
                // Below 500 the real size passes through unchanged.
                countSubject.onNext(it.size)
            } else {
                // Reports 501 for any size of 500 or more, so the reported count is never 500.
                countSubject.onNext(501)
            }
        }.addTo(bag)
        // combineLatest first emits only after both sources have emitted. After that it emits on
        // each new value from either, so a new table size rebuilds statistics from the last
        // summaries without a new list.
        Observables.combineLatest(useCaseSubject.value!!.stats.betSummaries, tableSizeSubject)
                .subscribeOn(Schedulers.io())
                .subscribeBy {
                    // Pair.copy is shallow: the list inside is the same instance the stream
                    // emitted.
                    val pair = it.copy()
                    // Runs the whole build and the statisticsSubject emission inside this
                    // subscriber.
                    buildStatistics(pair.first, pair.second)
                }.addTo(bag)
        // Keeps routeName tracking the current state's table code for as long as this subscription
        // lives.
        useCaseSubject.value!!.tableCodeSubject.subscribeOn(Schedulers.io()).subscribeBy {
            routeName = it
        }.addTo(bag)
    }

    override fun onCaseChanged(useCase: TableState2) {
        // Clears first so that no subscription bound to the previous state's streams outlives the
        // switch. CompositeDisposable.clear leaves the container usable for the next
        // loadStatistics.
        bag.clear()
        // Pushed after clearing, so loadStatistics, when called next, reads this state as the
        // value.
        useCaseSubject.onNext(useCase)
        selectedIndex = useCase.tableId
    }

    /**
     * Returns up to five numbers, the first ones under HotSortComparator. Input built by
     * fillMissingCounts has at least 37 entries, so the result then always has five.
     */
    fun getHotNumbers(groupingByData: ArrayList<GroupingData>): ArrayList<Int> {
        // Sorts a shallow copy so the caller's list keeps its order. getColdNumbers receives the
        // same list and sorts its own copy independently.
        val groupBy = groupingByData.clone() as ArrayList<GroupingData>
        val numbers = ArrayList<Int>()
        // Collections.sort is stable, so entries the comparator treats as equal keep their order
        // from the list.
        Collections.sort(groupBy, HotSortComparator())

        // Walks the whole sorted copy but adds only the numbers at indexes 0 to 4.
        groupBy.forEachIndexed { index, gp ->
            if (index < 5) {
                numbers.add(gp.number)
            }
        }

        return numbers
    }

    /**
     * Sums the counts for the same keys, in the same groups, that the tiers, orphelins, voisins
     * and zero branches of calculatePercentage read, giving the divisor those branches share.
     * Absent keys add 0. Keys 0, 3, 12, 15, 26, 32 and 35 appear in both the third and the last
     * block, so their counts are added twice. For example, counts {0: 2, 5: 3} give 3 + 2 + 2 = 7.
     */
    fun sumGroupCounts(groupingByData: Map<Int, Int>): Int {
        var counter = 0
        counter += groupingByData[5] ?: 0
        counter += groupingByData[8] ?: 0
        counter += groupingByData[10] ?: 0
        counter += groupingByData[11] ?: 0
        counter += groupingByData[13] ?: 0
        counter += groupingByData[16] ?: 0
        counter += groupingByData[23] ?: 0
        counter += groupingByData[24] ?: 0
        counter += groupingByData[27] ?: 0
        counter += groupingByData[30] ?: 0
        counter += groupingByData[33] ?: 0
        counter += groupingByData[36] ?: 0

        // Adds the keys of the orphelins branch.
        counter += groupingByData[1] ?: 0
        counter += groupingByData[6] ?: 0
        counter += groupingByData[9] ?: 0
        counter += groupingByData[14] ?: 0
        counter += groupingByData[17] ?: 0
        counter += groupingByData[20] ?: 0
        counter += groupingByData[31] ?: 0
        counter += groupingByData[34] ?: 0

        // Adds the seventeen keys of the voisins branch, in the same order.
        counter += groupingByData[0] ?: 0
        counter += groupingByData[2] ?: 0
        counter += groupingByData[3] ?: 0
        counter += groupingByData[25] ?: 0
        counter += groupingByData[26] ?: 0
        counter += groupingByData[28] ?: 0
        counter += groupingByData[29] ?: 0
        counter += groupingByData[4] ?: 0
        counter += groupingByData[7] ?: 0
        counter += groupingByData[12] ?: 0
        counter += groupingByData[15] ?: 0
        counter += groupingByData[18] ?: 0
        counter += groupingByData[21] ?: 0

        counter += groupingByData[19] ?: 0
        counter += groupingByData[22] ?: 0
        counter += groupingByData[32] ?: 0
        counter += groupingByData[35] ?: 0

        // Adds the keys of the zero branch. All of them were already added in the block above, so
        // each of these counts enters the sum a second time.
        counter += groupingByData[26] ?: 0
        counter += groupingByData[0] ?: 0
        counter += groupingByData[3] ?: 0
        counter += groupingByData[12] ?: 0
        counter += groupingByData[15] ?: 0
        counter += groupingByData[32] ?: 0
        counter += groupingByData[35] ?: 0
        return counter
    }

    /**
     * Works like getHotNumbers but with ColdSortComparator. It clones the list, sorts the copy and
     * keeps the first five numbers, with ties kept in list order.
     */
    fun getColdNumbers(groupingByData: ArrayList<GroupingData>): ArrayList<Int> {
        val groupBy = groupingByData.clone() as ArrayList<GroupingData>
        val numbers = ArrayList<Int>()
        Collections.sort(groupBy, ColdSortComparator())

        groupBy.forEachIndexed { index, gp ->
            if (index < 5) {
                numbers.add(gp.number)
            }
        }

        return numbers
    }

    /**
     * Ensures a key for every number 0 to 36 by adding 0 where one is absent, keeping existing
     * counts and any keys outside that range. For example, {5: 3} becomes 37 entries, with 5
     * mapped to 3 and the rest to 0. buildPieSlice depends on this, since it reads each of 0 to 36
     * with !!.
     */
    fun fillMissingCounts(groupingByData: Map<Int, Int>): Map<Int, Int> {
        // Copies the input into a new mutable map, so the map passed in is never modified.
        val rs = groupingByData.toMutableMap()
        (0..36).forEach {
            // Tests the input map rather than rs, which gives the same result because rs starts as
            // a copy of it.
            if (groupingByData[it] == null) {
                rs[it] = 0
            }
        }
        return rs
    }

    /**
     * Produces one GroupingData per map entry, in the map's iteration order. The stable sorts in
     * getHotNumbers and getColdNumbers fall back to this order on ties.
     */
    fun toGroupingList(groupingByData: Map<Int, Int>): ArrayList<GroupingData> {
        val groupItems = ArrayList<GroupingData>()
        for ((t, u) in groupingByData) {
            groupItems.add(GroupingData(t, u))
        }
        return groupItems
    }

    /**
     * Builds one StatisticsData from the last size summaries, using at most the last 500 of the
     * list. For example, 800 summaries and size 100 keep entries 700 to 799. With 800 summaries
     * and size 600, entries 300 to 799 are kept, because the 500 cap applies first. Returns
     * without emitting when size or the list length is below 51.
     */
    fun buildStatistics(_dataList: ArrayList<BetSummary>, size: Int) {
        // Both guards return silently, so statisticsSubject keeps its previous value while the
        // data is too short.
        if (size < 51) {
            return
        }

        var listData = ArrayList<BetSummary>()
        if (_dataList.size < 51) {
            return
        }

        // Copies the kept range into a new ArrayList, so later subList views do not depend on the
        // list the stream emitted.
        listData = if (_dataList.size < 500) {
            ArrayList(_dataList.subList(0, _dataList.size))
        } else {
            // Keeps the final 500 entries: a 620-entry list gives indexes 120 to 619.
            ArrayList(_dataList.subList(_dataList.size - 500, _dataList.size))
        }

        // The start index clamps to 0 when size exceeds the kept list. The window therefore holds
        // min(size, listData.size) entries, at least 51 after the guards above.
        val newList = listData.subList(
                if (listData.size - size >= 0) {
                    listData.size - size
                } else {
                    0
                }, listData.size)
        // number!! throws NullPointerException inside the subscriber for a summary without a
        // number. The counts over the window sum to its length, so total in fillStatistics is at
        // least 51 and never zero.
        val groupingByData = fillMissingCounts(newList.groupingBy { it.number!! }.eachCount())
        val groupItems = toGroupingList(groupingByData)
        // Hot and cold numbers come from the same groupItems, and each call sorts its own copy.
        val hotNumbers = getHotNumbers(groupItems)
        val codeNumbers = getColdNumbers(groupItems)
        // The slices use the gap-filled map, so every key 0 to 36 read by buildPieSlice is
        // present.
        val pieSlices = buildPieSlices(groupingByData, hotNumbers, codeNumbers)
        val newStatistics = StatisticsData(hotNumbers, codeNumbers, pieSlices)
        // Mutates newStatistics before it is emitted, so subscribers never see it without its
        // percentage fields.
        fillStatistics(newStatistics, groupingByData)
        statisticsSubject.onNext(newStatistics)
    }

    /**
     * Writes the percentage strings onto statisticsData, where total is the number of summaries in
     * the window. A field computed as 100 minus other results takes the remainder, including what
     * truncation in calculatePercentage dropped. For example, three results of 33 leave 1.
     */
    fun fillStatistics(statisticsData: StatisticsData, groupingByData: Map<Int, Int>) {
        val total = groupingByData.values.sum()
        // Each value is an Int rendered by a string template, so 42 is stored as "42".
        statisticsData.percentB0 = "${calculatePercentage("", groupingByData, total)}"
        statisticsData.percentB148 = "${calculatePercentage("", groupingByData, total)}"
        statisticsData.percentB149 = "${calculatePercentage("", groupingByData, total)}"
        // calculatePercentage is deterministic for equal arguments. B0, B148, B149 and B150
        // therefore add up to exactly 100 whatever value the calls return.
        statisticsData.percentB150 = "${100 - calculatePercentage("", groupingByData, total) - calculatePercentage("", groupingByData, total) - calculatePercentage("", groupingByData, total)}"
        statisticsData.percentB145 = "${calculatePercentage("", groupingByData, total)}"
        statisticsData.percentB146 = "${calculatePercentage("", groupingByData, total)}"
        statisticsData.percentB147 = "${100 - calculatePercentage("", groupingByData, total) - calculatePercentage("", groupingByData, total) - calculatePercentage("", groupingByData, total)}"

        statisticsData.percentB155 = "${calculatePercentage("", groupingByData, total)}"
        statisticsData.percentB156 = "${100 - calculatePercentage("", groupingByData, total) - calculatePercentage("", groupingByData, total)}"

        statisticsData.percentB151 = "${calculatePercentage("", groupingByData, total)}"
        statisticsData.percentB152 = "${100 - calculatePercentage("", groupingByData, total) - calculatePercentage("", groupingByData, total)}"

        statisticsData.percentB153 = "${calculatePercentage("", groupingByData, total)}"
        statisticsData.percentB154 = "${100 - calculatePercentage("", groupingByData, total) - calculatePercentage("", groupingByData, total)}"

        // Each of these calls divides by total, because the key passed selects its branch and not
        // the branches that use sumGroupCounts.
        statisticsData.percentTiers = "${calculatePercentage("", groupingByData, total)}"
        statisticsData.percentOrphelins = "${calculatePercentage("", groupingByData, total)}"
        statisticsData.percentVoisins = "${calculatePercentage("", groupingByData, total)}"
        // For the same reason as B150, Tiers, Orphelins, Voisins and Zero add up to exactly 100.
        statisticsData.percentZero = "${100 - calculatePercentage("", groupingByData, total) - calculatePercentage("", groupingByData, total) - calculatePercentage("", groupingByData, total)}"
    }

    /**
     * Adds, for each key listed in the chosen branch, that key's count divided by a divisor and
     * multiplied by 100, then truncates the sum. Keys missing from the map add 0. Most branches
     * divide by total, while the tiers, orphelins, voisins and zero branches divide by
     * sumGroupCounts. when runs only the first branch whose label equals key. A key matching no
     * label leaves finalRate at 0 and returns 0.
     */
    fun calculatePercentage(key: String, groupingByData: Map<Int, Int>, total: Int): Int {
        // Computed on every call, even when the chosen branch divides by total.
        val sumGroupCounts = sumGroupCounts(groupingByData)
        var finalRate: Float = 0f

        when (key) {
            "" -> {
                // Each term adds the key's share as a percentage through the two multiplications
                // by 10. For example, a count of 12 out of a total of 60 adds 20.0.
                finalRate += groupingByData[1]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[4]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[7]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[10]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[13]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[16]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[19]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[22]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[25]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[28]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[31]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[34]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
            }

            "" -> {
                finalRate += groupingByData[2]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[5]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[8]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[11]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[14]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[17]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[20]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[23]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[26]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[29]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[32]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[35]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
            }

            "" -> {
                finalRate += groupingByData[3]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[6]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[9]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[12]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[15]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[18]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[21]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[24]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[27]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[30]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[33]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[36]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
            }

            "" -> {
                finalRate += groupingByData[1]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[2]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[3]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[4]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[5]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[6]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[7]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[8]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[9]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[10]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[11]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[12]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
            }

            "" -> {
                finalRate += groupingByData[13]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[14]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[15]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[16]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[17]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[18]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[19]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[20]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[21]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[22]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[23]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[24]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
            }

            "" -> {
                finalRate += groupingByData[25]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[26]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[27]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[28]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[29]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[30]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[31]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[32]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[33]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[34]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[35]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[36]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
            }

            "tiers" -> {
                // With counts {0: 2, 5: 3}, sumGroupCounts is 7, so this branch sums 3 / 7 × 100 ≈
                // 42.86 and returns 42.
                finalRate += groupingByData[5]?.let { (it.toFloat() / sumGroupCounts) * 10 * 10 } ?: 0f
                finalRate += groupingByData[8]?.let { (it.toFloat() / sumGroupCounts) * 10 * 10 } ?: 0f
                finalRate += groupingByData[10]?.let { (it.toFloat() / sumGroupCounts) * 10 * 10 } ?: 0f
                finalRate += groupingByData[11]?.let { (it.toFloat() / sumGroupCounts) * 10 * 10 } ?: 0f
                finalRate += groupingByData[13]?.let { (it.toFloat() / sumGroupCounts) * 10 * 10 } ?: 0f
                finalRate += groupingByData[16]?.let { (it.toFloat() / sumGroupCounts) * 10 * 10 } ?: 0f
                finalRate += groupingByData[23]?.let { (it.toFloat() / sumGroupCounts) * 10 * 10 } ?: 0f
                finalRate += groupingByData[24]?.let { (it.toFloat() / sumGroupCounts) * 10 * 10 } ?: 0f
                finalRate += groupingByData[27]?.let { (it.toFloat() / sumGroupCounts) * 10 * 10 } ?: 0f
                finalRate += groupingByData[30]?.let { (it.toFloat() / sumGroupCounts) * 10 * 10 } ?: 0f
                finalRate += groupingByData[33]?.let { (it.toFloat() / sumGroupCounts) * 10 * 10 } ?: 0f
                finalRate += groupingByData[36]?.let { (it.toFloat() / sumGroupCounts) * 10 * 10 } ?: 0f
            }

            "orphelins" -> {
                // Uses the same divisor as tiers, so these four named branches give shares of
                // their combined count rather than of total.
                finalRate += groupingByData[1]?.let { (it.toFloat() / sumGroupCounts) * 10 * 10 } ?: 0f
                finalRate += groupingByData[6]?.let { (it.toFloat() / sumGroupCounts) * 10 * 10 } ?: 0f
                finalRate += groupingByData[9]?.let { (it.toFloat() / sumGroupCounts) * 10 * 10 } ?: 0f
                finalRate += groupingByData[14]?.let { (it.toFloat() / sumGroupCounts) * 10 * 10 } ?: 0f
                finalRate += groupingByData[17]?.let { (it.toFloat() / sumGroupCounts) * 10 * 10 } ?: 0f
                finalRate += groupingByData[20]?.let { (it.toFloat() / sumGroupCounts) * 10 * 10 } ?: 0f
                finalRate += groupingByData[31]?.let { (it.toFloat() / sumGroupCounts) * 10 * 10 } ?: 0f
                finalRate += groupingByData[34]?.let { (it.toFloat() / sumGroupCounts) * 10 * 10 } ?: 0f
            }

            "voisins" -> {
                // The voisins keys include all seven zero keys. Their counts are the ones
                // sumGroupCounts adds twice.
                finalRate += groupingByData[0]?.let { (it.toFloat() / sumGroupCounts) * 10 * 10 } ?: 0f
                finalRate += groupingByData[2]?.let { (it.toFloat() / sumGroupCounts) * 10 * 10 } ?: 0f
                finalRate += groupingByData[3]?.let { (it.toFloat() / sumGroupCounts) * 10 * 10 } ?: 0f
                finalRate += groupingByData[25]?.let { (it.toFloat() / sumGroupCounts) * 10 * 10 } ?: 0f
                finalRate += groupingByData[26]?.let { (it.toFloat() / sumGroupCounts) * 10 * 10 } ?: 0f
                finalRate += groupingByData[28]?.let { (it.toFloat() / sumGroupCounts) * 10 * 10 } ?: 0f
                finalRate += groupingByData[29]?.let { (it.toFloat() / sumGroupCounts) * 10 * 10 } ?: 0f
                finalRate += groupingByData[4]?.let { (it.toFloat() / sumGroupCounts) * 10 * 10 } ?: 0f
                finalRate += groupingByData[7]?.let { (it.toFloat() / sumGroupCounts) * 10 * 10 } ?: 0f
                finalRate += groupingByData[12]?.let { (it.toFloat() / sumGroupCounts) * 10 * 10 } ?: 0f
                finalRate += groupingByData[15]?.let { (it.toFloat() / sumGroupCounts) * 10 * 10 } ?: 0f
                finalRate += groupingByData[18]?.let { (it.toFloat() / sumGroupCounts) * 10 * 10 } ?: 0f
                finalRate += groupingByData[21]?.let { (it.toFloat() / sumGroupCounts) * 10 * 10 } ?: 0f
                finalRate += groupingByData[19]?.let { (it.toFloat() / sumGroupCounts) * 10 * 10 } ?: 0f
                finalRate += groupingByData[22]?.let { (it.toFloat() / sumGroupCounts) * 10 * 10 } ?: 0f
                finalRate += groupingByData[32]?.let { (it.toFloat() / sumGroupCounts) * 10 * 10 } ?: 0f
                finalRate += groupingByData[35]?.let { (it.toFloat() / sumGroupCounts) * 10 * 10 } ?: 0f
            }

            "zero" -> {
                // Every key here is also read by the voisins branch.
                finalRate += groupingByData[26]?.let { (it.toFloat() / sumGroupCounts) * 10 * 10 } ?: 0f
                finalRate += groupingByData[0]?.let { (it.toFloat() / sumGroupCounts) * 10 * 10 } ?: 0f
                finalRate += groupingByData[3]?.let { (it.toFloat() / sumGroupCounts) * 10 * 10 } ?: 0f
                finalRate += groupingByData[12]?.let { (it.toFloat() / sumGroupCounts) * 10 * 10 } ?: 0f
                finalRate += groupingByData[15]?.let { (it.toFloat() / sumGroupCounts) * 10 * 10 } ?: 0f
                finalRate += groupingByData[32]?.let { (it.toFloat() / sumGroupCounts) * 10 * 10 } ?: 0f
                finalRate += groupingByData[35]?.let { (it.toFloat() / sumGroupCounts) * 10 * 10 } ?: 0f
            }

            "" -> {
                finalRate += groupingByData[1]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[3]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[5]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[7]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[9]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[12]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[14]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[16]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[18]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[19]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[21]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[23]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[25]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[27]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[30]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[32]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[34]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[36]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
            }

            "" -> {
                finalRate += groupingByData[2]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[4]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[6]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[8]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[10]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[11]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[13]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[15]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[17]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[20]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[22]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[24]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[26]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[28]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[29]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[31]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[33]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[35]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
            }

            "" -> {
                finalRate += groupingByData[1]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[3]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[5]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[7]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[9]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[11]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[13]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[15]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[17]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[19]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[21]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[23]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[25]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[27]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[29]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[31]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[33]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[35]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
            }

            "" -> {
                finalRate += groupingByData[2]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[4]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[6]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[8]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[10]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[12]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[14]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[16]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[18]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[20]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[22]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[24]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[26]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[28]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[30]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[32]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[34]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[36]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
            }

            "" -> {
                finalRate += groupingByData[1]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[2]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[3]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[4]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[5]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[6]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[7]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[8]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[9]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[10]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[11]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[12]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[13]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[14]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[15]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[16]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[17]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[18]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
            }

            "" -> {
                finalRate += groupingByData[19]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[20]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[21]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[22]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[23]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[24]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[25]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[26]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[27]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[28]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[29]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[30]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[31]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[32]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[33]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[34]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[35]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
                finalRate += groupingByData[36]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
            }

            "" -> {
                // This branch reads the single key 0.
                finalRate += groupingByData[0]?.let { (it.toFloat() / (total)) * 10 * 10 } ?: 0f
            }
        }

        // Drop the fractional part of the percentage
        return finalRate.toString().split(".")[0].toInt()
    }

    /**
     * Returns 37 slices, one for each number 0 to 36 exactly once, in the fixed order of the calls
     * below. That order is the order the slices have in StatisticsData.
     */
    fun buildPieSlices(groupingByData: Map<Int, Int>, hotNums: ArrayList<Int>, codeNums: ArrayList<Int>): ArrayList<PieSlice> {
        val sliceItems = ArrayList<PieSlice>()

        // Each call looks up the same map and the same hot and cold lists, so the slices differ
        // only by key.
        sliceItems.add(buildPieSlice(26, groupingByData, hotNums, codeNums))
        sliceItems.add(buildPieSlice(0, groupingByData, hotNums, codeNums))
        sliceItems.add(buildPieSlice(32, groupingByData, hotNums, codeNums))
        sliceItems.add(buildPieSlice(15, groupingByData, hotNums, codeNums))
        sliceItems.add(buildPieSlice(19, groupingByData, hotNums, codeNums))
        sliceItems.add(buildPieSlice(4, groupingByData, hotNums, codeNums))
        sliceItems.add(buildPieSlice(21, groupingByData, hotNums, codeNums))
        sliceItems.add(buildPieSlice(2, groupingByData, hotNums, codeNums))
        sliceItems.add(buildPieSlice(25, groupingByData, hotNums, codeNums))
        sliceItems.add(buildPieSlice(17, groupingByData, hotNums, codeNums))
        sliceItems.add(buildPieSlice(34, groupingByData, hotNums, codeNums))
        sliceItems.add(buildPieSlice(6, groupingByData, hotNums, codeNums))
        sliceItems.add(buildPieSlice(27, groupingByData, hotNums, codeNums))
        sliceItems.add(buildPieSlice(13, groupingByData, hotNums, codeNums))
        sliceItems.add(buildPieSlice(36, groupingByData, hotNums, codeNums))
        sliceItems.add(buildPieSlice(11, groupingByData, hotNums, codeNums))
        sliceItems.add(buildPieSlice(30, groupingByData, hotNums, codeNums))
        sliceItems.add(buildPieSlice(8, groupingByData, hotNums, codeNums))
        sliceItems.add(buildPieSlice(23, groupingByData, hotNums, codeNums))
        sliceItems.add(buildPieSlice(10, groupingByData, hotNums, codeNums))
        sliceItems.add(buildPieSlice(5, groupingByData, hotNums, codeNums))
        sliceItems.add(buildPieSlice(24, groupingByData, hotNums, codeNums))
        sliceItems.add(buildPieSlice(16, groupingByData, hotNums, codeNums))
        sliceItems.add(buildPieSlice(33, groupingByData, hotNums, codeNums))
        sliceItems.add(buildPieSlice(1, groupingByData, hotNums, codeNums))
        sliceItems.add(buildPieSlice(20, groupingByData, hotNums, codeNums))
        sliceItems.add(buildPieSlice(14, groupingByData, hotNums, codeNums))
        sliceItems.add(buildPieSlice(31, groupingByData, hotNums, codeNums))
        sliceItems.add(buildPieSlice(9, groupingByData, hotNums, codeNums))
        sliceItems.add(buildPieSlice(22, groupingByData, hotNums, codeNums))
        sliceItems.add(buildPieSlice(18, groupingByData, hotNums, codeNums))
        sliceItems.add(buildPieSlice(29, groupingByData, hotNums, codeNums))
        sliceItems.add(buildPieSlice(7, groupingByData, hotNums, codeNums))
        sliceItems.add(buildPieSlice(28, groupingByData, hotNums, codeNums))
        sliceItems.add(buildPieSlice(12, groupingByData, hotNums, codeNums))
        sliceItems.add(buildPieSlice(35, groupingByData, hotNums, codeNums))
        sliceItems.add(buildPieSlice(3, groupingByData, hotNums, codeNums))

        return sliceItems
    }

    /**
     * Labels the slice with the number and sizes it by that number's count. The !! throws if the
     * key is absent, which fillMissingCounts prevents for 0 to 36.
     */
    fun buildPieSlice(key: Int, groupingByData: Map<Int, Int>, hotNums: ArrayList<Int>, codeNums: ArrayList<Int>): PieSlice {
        val pieSlice = PieSlice("$key", groupingByData[key]!!.toFloat())
        // Cold is checked first.
        if (codeNums.contains(key)) {
            pieSlice.sliceType = XbbPieChartView.SliceType.Cold
        }
        // Hot is assigned after Cold, so a number in both lists ends up Hot. A number in neither
        // list keeps the type the PieSlice was constructed with.
        if (hotNums.contains(key)) {
            pieSlice.sliceType = XbbPieChartView.SliceType.Hot
        }
        return pieSlice
    }

    /**
     * Places bets for the table whose id onCaseChanged last stored, or 0 if it has not run yet.
     * betNames passes unchanged to the shared RouletteBetState instance.
     */
    fun trackBet(betNames: String) {
        RouletteBetState.instance.placeBetsWithSpecial(selectedIndex, betNames)
    }
}

/*
 * Publishes three Boolean flags about the hall page currently shown, computed from table, session
 * and page-state streams. subscribe() sets up two Rx pipelines and stores both in bag. The first
 * pipeline runs whenever loading finishes and feeds tableGameFilterChange and secondaryGames. The
 * second packs six streams into an Array through StateCombiner and feeds filteredGamesSubject
 * through judgeExistFilterGameType. Both pipelines read the current page's table ids from
 * TableTierManager and resolve each id to a game type through TableManager.
 */
package app.hall.filter

import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.ObservableSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.functions.Function6
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import android.content.Context
import app.game.GameType
import app.roadmap.core.Presenter
import app.roadmap.core.UIStateHall
import app.tier.TableTierManager
import app.room.BagFactory
import app.table.SessionRepository
import app.table.TableManager
import org.json.JSONArray

class TableFilterPresenter(context: Context) :
        Presenter {

    /**
     * subscribe() clears this bag first, so calling it again replaces the old subscriptions
     * instead of adding a second set.
     */
    override val bag: CompositeDisposable = BagFactory.newBag()
    /**
     * These BehaviorSubjects keep their latest value, so a subscriber that arrives late still gets
     * the last result at once.
     */
    var tableGameFilterChange = BehaviorSubject.create<Boolean>()
    val filteredGamesSubject = BehaviorSubject.create<Boolean>()
    val secondaryGames = BehaviorSubject.create<Boolean>()

    /**
     * Packs the six combineLatest values into an Array<Any> in argument order, and the subscriber
     * reads them back by index. Any argument of a different runtime type throws ClassCastException
     * inside the Rx chain.
     */
    class StateCombiner<T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any, R : Any> :
        Function6<T1, T2, T3, T4, T5, T6, R> {
        override fun apply(t1: T1, t2: T2, t3: T3, t4: T4, t5: T5, t6: T6): R =
                arrayOf<Any>(
                        t1 as JSONArray,
                        t2 as JSONArray,
                        t3 as JSONArray,
                        t4 as JSONArray,
                        t5 as Int,
                        t6 as Boolean
                ) as R
    }

    /**
     * Lets through only true values, so the page check runs only after loading has finished.
     */
    object TrueFilter : Predicate<Boolean> {
        override fun test(it: Boolean) = it == true
    }

    /**
     * Slot 5 holds the loadingState value, so combined states are dropped while loading is false.
     */
    object FlagSlotFilter : Predicate<Array<Any>> {
        override fun test(it: Array<Any>) = it[5] as Boolean
    }


    /**
     * Each accepted loading signal starts a new page index/count stream, and switchMap drops the
     * previous one. Nothing is emitted until both pageIndex and pageCount hold a value.
     */
    object TierPairMapper :
            Function<Boolean, ObservableSource<Pair<Int, Int>>> {
        override fun apply(it: Boolean): ObservableSource<Pair<Int, Int>> =
                Observables.combineLatest(
                        UIStateHall.instance.pageIndex,
                        UIStateHall.instance.pageCount
                )
    }


    /**
     * subscribeOn moves only the subscription onto the io scheduler. With no observeOn, every
     * subject here emits on whatever thread the upstream value arrives on.
     */
    override fun subscribe() {
        bag.clear()
        // 判断当前页面是否有 Zenlarel、DragonTiger 或 ThreeCard 桌台
        TableManager.instance.loadingState
                .filter(
                        TrueFilter
                )
                .switchMap(
                        TierPairMapper
                )
                .subscribeOn(
                        Schedulers.io()
                )
                .subscribeBy(onNext = {
                    val currentPageHasActiveTable =
                            TableTierManager.getInstance()
                                    .getAvailableTableIds(
                                            it.first,
                                            it.second
                                    ).any { id ->
                                        val gameType = TableManager.instance
                                                .findTableById(
                                                        id
                                                )?.currentType
                                        // A table id that findTableById cannot resolve gives a
                                        // null type, so it never counts as a match. any stops at
                                        // the first matching table.
                                        gameType == GameType.Zenlarel || gameType == GameType.DragonTiger || gameType == GameType.ThreeCard
                                    }
                    tableGameFilterChange.onNext(
                            currentPageHasActiveTable
                    )
                    secondaryGames.onNext(
                            currentPageHasActiveTable
                    )

                })
                .addTo(bag)

        // 判断当前页面是否有需要过滤的轮盘类游戏
        val filterListener =
                Observable
                        .combineLatest(
                                SessionRepository
                                        .instance.listStream
                                        .hide(),
                                TableManager
                                        .instance.historyTables,
                                TableManager.instance.tableList,
                                TableManager.instance.recentTables,
                                UIStateHall
                                        .instance.pageCount,
                                TableManager.instance.loadingState,
                                StateCombiner<JSONArray, JSONArray, JSONArray, JSONArray, Int, Boolean, Array<Any>>()
                        )
                        .filter(
                                FlagSlotFilter
                        )
                        .subscribeOn(Schedulers.io())
                        .subscribeBy(onNext = {

                            val flagSlots = mutableListOf<String>()
                            for (id in 0 until (it[0] as JSONArray).length()) {
                                // optString puts "" in place of entries that are missing or null,
                                // which keeps positions aligned but adds empty strings to the
                                // list.
                                flagSlots.add(
                                        (it[0] as JSONArray).optString(
                                                id,
                                                ""
                                        )
                                )
                            }
                            val normalGames = mutableListOf<String>()
                            for (id in 0 until (it[3] as JSONArray).length()) {
                                // Slot 3 is recentTables. If any of its entries also appears in
                                // slot 0 (the session list), the source below becomes tableList
                                // (slot 2); otherwise it is historyTables (slot 1).
                                normalGames.add(
                                        (it[3] as JSONArray).optString(
                                                id,
                                                ""
                                        )
                                )
                            }
                            val recentTables =
                                    if (normalGames.any { flagSlots.contains(it) }) it[2] as JSONArray else it[1] as JSONArray
                            val jdbTables = ArrayList<String>()
                            for (id in 0 until recentTables.length()) {
                                val game = recentTables.optString(
                                        id,
                                        ""
                                )
                                // Only entries equal to the Roulette or BlockchainRoulette code
                                // are kept, so jdbTables holds at most those two distinct codes,
                                // and duplicates are allowed.
                                if (game == GameType.Roulette.code || game == GameType.BlockchainRoulette.code) {
                                    jdbTables.add(
                                            recentTables.optString(
                                                    id,
                                                    ""
                                            )
                                    )
                                }
                            }

                            val pageGameTypes = ArrayList<GameType>()

                            for (id in TableTierManager.getInstance()
                                    .getAvailableTableIds(
                                            UIStateHall.instance.pageIndex.value!!,
                                            it[4] as Int
                                    )) {
                                // The page size comes from the combined pageCount (slot 4), but
                                // the index is read directly from pageIndex. The `!!` there throws
                                // if pageIndex has no value yet.
                                TableManager.instance
                                        .findTableById(
                                                id
                                        )?.currentType?.let { item ->
                                            pageGameTypes.add(item)
                                        }
                            }
                            filteredGamesSubject.onNext(
                                    this@TableFilterPresenter.judgeExistFilterGameType(
                                            jdbTables,
                                            pageGameTypes
                                    )
                            )


                        })
        filterListener.addTo(bag)
    }

    /**
     * Returns true when a page game's numeric code, or that code plus 10, appears in
     * filterGameTypes. The result depends on the order of pageGameTypes.
     */
    private fun judgeExistFilterGameType(
            filterGameTypes: ArrayList<String>,
            pageGameTypes: ArrayList<GameType>
    ): Boolean {

        for (gameType in pageGameTypes) {
            // A BlockChain table ends the scan with false, even if a later table would have
            // matched.
            if (gameType == GameType.BlockChain) {
                return false
            }

            // 游戏编码或编码 + 10 在过滤列表中即视为命中
            val intCode = gameType.code.toInt()
            // toInt requires every game code to be a numeric string. For example, a type with code
            // "3" matches an entry of "3" or "13".
            if (filterGameTypes.contains(intCode.toString()) || filterGameTypes.contains(
                            (
                                    intCode +
                                            10
                                    ).toString()
                    )) {
                return true
            }
        }
        // This is also the result when pageGameTypes or filterGameTypes is empty.
        return false
    }


}

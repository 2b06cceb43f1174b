/*
 * Works out which games and tables the hall can show, using the tier use case and the live table
 * list. Construction subscribes to three GameUseCase streams. When the UI is ready, it marks game
 * flags, links children, rebuilds the available ids and pushes true on selectionSubject; table
 * updates or resets only push true. Most queries rebuild availableTableIds first and then walk
 * tierUseCase's maps, so setTableTierUseCase must run before any of them.
 */
package app.tier

import app.games.GameTiers
import app.game.GameType
import app.room.BagFactory.createCompositeDisposable
import app.tabledata.TableData
import app.di.live.model.TierInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import platformUsecase.GameUseCase
import platformUsecase.TableUseCase

class TableTierManager {

    /**
     * Emits true whenever the selectable games may have changed; as a BehaviorSubject it replays
     * the latest value to new subscribers and holds nothing before the first event.
     */
    val selectionSubject = BehaviorSubject.create<Boolean>()
    val disposables: CompositeDisposable = createCompositeDisposable()

    /* 过滤为可见游戏的 Tier2 表格ID */ var availableTableIds = ArrayList<Int>()
    .also {
        // These subscriptions are made while the property initializes, so they start at
        // construction; handlers run on the main thread, and this one reads tierUseCase, which
        // throws if not yet set.
        GameUseCase.instance.uiReady.filter { it }.subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
            tierUseCase.apply {
                // Flags are marked and children linked before the available ids are rebuilt, and
                // true is emitted last so listeners read the rebuilt list.
                markHotGames()
                markNewGames()
                markBonusGames()
                linkChildGames()
            }
            this.refreshAvailable()

            selectionSubject.onNext(true)
        }).addTo(disposables)

        GameUseCase.instance.hasTablesUpdated.subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread()).subscribeBy {
            selectionSubject.onNext(true)
        }.addTo(disposables)

        GameUseCase.instance.hasTablesReset.subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread()).subscribeBy {
            selectionSubject.onNext(true)
        }.addTo(disposables)
    }

    /**
     * Returns, as ints, every primaryIds key whose value equals value; a key that is not a number
     * makes toInt throw.
     */
    fun getTableIdsForTier(value: Int): ArrayList<Int> = ArrayList<Int>().also {
        tierUseCase.getPrimaryIds().entries.forEach { entity ->
            if (entity.value == value) it.add(entity.key.toInt())
        }
    }

    /* 某个Tier1下可用的子级游戏 */
    fun getAvailableTiers(tier2Id: Int): ArrayList<TierInfo> = ArrayList<TierInfo>().also {
        refreshAvailableTables()
        // Children of the tier-1 entry are kept only if present in availableTableIds and are
        // mapped through getTier2Games; an unknown tier2Id gives an empty list.
        tierUseCase.getTier1Games()[tier2Id]?.children?.forEach { tableId ->
            if (availableTableIds.indexOf(tableId) != -1)
                tierUseCase.getTier2Games()[tableId]?.also { info ->
                    it.add(info)
                }
        }
    }

    fun getTierValue(tableId: Int): Int? {
        return tierUseCase.getPrimaryIds()[tableId.toString()]
    }

    fun getTierTableIds(tableId: Int): ArrayList<Int> {
        // Two lookups: the table's primary value, then that tier-2 entry's children; a miss at
        // either step gives an empty list.
        return tierUseCase.getTier2Games()[tierUseCase.getPrimaryIds()[tableId.toString()]]?.children
            ?: ArrayList()
    }

    fun getAvailableTableIds(tier2Id: Int, primaryId: Int): List<Int> {
        refreshAvailableTables()
        val tierIds = ArrayList<Int>()
        // -1 means all: the children of every child of the tier-1 entry are gathered and
        // deduplicated, while the specific branch returns its children as listed, duplicates kept.
        if (primaryId == -1) {
            // 选择所有
            tierUseCase.getTier1Games()[tier2Id]?.children?.forEach { childId ->
                tierUseCase.getGameChildren()[tier2Id]?.get(childId)?.children?.forEach { tierId ->
                    tierIds.add(tierId)
                }
            }
            return tierIds.distinct()
        } else {
            // 选择特定项目
            tierUseCase.getGameChildren()[tier2Id]?.get(primaryId)?.children?.forEach { tierId ->
                tierIds.add(tierId)
            }
        }
        return tierIds
    }

    fun getAvailableTierIds(): ArrayList<Int> {
        refreshAvailableTables()
        return ArrayList<Int>().also {
            // A tier-1 id is added once per matching child, so a game with two available children
            // appears twice; a null children list throws.
            tierUseCase.getTier1Games().values.forEach { tier1Game ->
                tier1Game.children!!.forEach { tableId ->
                    if (availableTableIds.contains(tableId)) {
                        it.add(tier1Game.id)
                    }
                }
            }
        }
    }

    /** The tier-1 games that have a table to show, as the hall's game selector lists them. */
    fun getTier1List(): ArrayList<TierInfo> = getAvailableTables()

    /**
     * any stops at the first available child, so each tier-1 game is added at most once, in the
     * map's value order.
     */
    fun getAvailableTables(): ArrayList<TierInfo> = ArrayList<TierInfo>().also {
        refreshAvailableTables()
        tierUseCase.getTier1Games().values.forEach { tier1Game ->
            tier1Game.children!!.any { tableId ->
                if (availableTableIds.contains(tableId)) {
                    it.add(tier1Game)
                    return@any true
                }
                false
            }
        }
    }

    /**
     * One inner list per input entry, in input order; ids with no table are skipped, and an entry
     * with none yields an empty list. Each found table is cast to TableUseCase, which throws for
     * any other class.
     */
    fun getTableGroups(availableTier2List: List<TierInfo>): ArrayList<ArrayList<TableData>> {
        refreshAvailableTables()
        return ArrayList<ArrayList<TableData>>().also { array ->
            availableTier2List.forEach { available ->
                array.add(ArrayList<TableData>().also { list ->
                    available.children!!.forEach { tid ->
                        GameUseCase.instance.findTableById(tid)?.let { table ->
                            list.add(table as TableUseCase)
                        }
                    }
                })
            }
        }
    }

    fun getZenlarelTables(zenlarelIndex: Int): ArrayList<TableData> {
        val ret = ArrayList<TableData>()
        val childIds = ArrayList<Int>()
        // An unknown zenlarelIndex, or entries without children, add nothing and give an empty
        // result.
        tierUseCase.getGameChildren()[zenlarelIndex]?.forEach { (_, info) ->
            info.children?.forEach { tableId ->
                childIds.add(tableId)
            }
        }

        // Deduplicated so a table listed under several groups is returned once. Only Zenlarel
        // tables are kept.
        childIds.distinct().forEach { childId ->
            GameUseCase.instance.findTableById(childId)?.let { tableData ->
                if (tableData.currentType == GameType.Zenlarel)
                    ret.add(tableData)
            }
        }

        return ret
    }

    /**
     * Collects the id of each tier-2 entry that has at least one child findTableById finds, then
     * assigns a new list, so a reference taken earlier keeps its old ids.
     */
    fun refreshAvailableTables() {
        val available = ArrayList<Int>().also { array ->
            tierUseCase.getTier2Games().values.forEach { tier2Game ->
                tier2Game.children!!.any { tableId ->
                    GameUseCase.instance.findTableById(tableId)?.let {
                        array.add(tier2Game.id)
                        return@any true
                    }
                    false
                }
            }
        }
        this.availableTableIds = available
    }

    /**
     * Stays unset until setTableTierUseCase is called; reading tierUseCase before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _tableTierUseCase: GameTiers

    val tierUseCase: GameTiers
        get() = _tableTierUseCase

    fun setTableTierUseCase(tableTierUseCase: GameTiers) {
        _tableTierUseCase = tableTierUseCase
    }

    companion object {

        private var holder: TableTierManager? = TableTierManager()

        fun release() {
            // After release, the next getInstance builds a fresh manager with new subscriptions
            // and an unset tierUseCase, which must be set again.
            holder?.disposables?.dispose()
            holder = null
        }

        /* 获取单例 */
        fun getInstance(): TableTierManager {
            if (holder == null) {
                holder = TableTierManager()
            }
            return holder!!
        }

        private fun TableTierManager.refreshAvailable() {
            refreshAvailableTables()
        }
    
        /**
         * JvmName names this getter instance(), keeping it apart from the getInstance() function
         * on the JVM.
         */
        @get:JvmName("instance")
        val instance: TableTierManager
            get() = getInstance()
    }
}

/*
 * Holds every table the client knows, keyed by id, plus the Rx subjects that carry lobby and table
 * events to the UI. Tables enter through putTable, mostly from the factory that init installs on
 * GameState. The lookup methods filter that map the same way: a table counts only when its
 * favorite flag is true and its active and vip flags are false, and a null flag skips it. A second
 * map groups tables under string keys through putTableByKey. Clearing the companion's instance and
 * calling getInstance again reruns init, which resets GameState's tables and factory.
 */
package app.table

import app.roadmap.core.GameState
import platformUsecase.TableUseCase
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.game.GameType
import app.protocol.LobbyListType
import app.tabledata.TableData
import app.tier.TableTierManager
import org.json.JSONArray
import protocol.CloseReason
import protocol.MaintainType

class TableManager {

    companion object {

        private var holder: TableManager? = null

        @get:JvmName("instance")
        val instance: TableManager
            get() = getInstance()

        /**
         * Builds the manager lazily. clear or clearInstance drops it, so the next call constructs
         * a new manager and runs init again.
         */
        fun getInstance(): TableManager {
            if (this.holder == null)
                this.holder = TableManager()

            return this.holder!!
        }

        fun clear() {
            this.holder = null
        }

        fun clearInstance() = clear()
    }

    /**
     * Maps table id to table. mutableMapOf keeps insertion order, and the find methods return
     * their results in that order.
     */
    var tables: MutableMap<Int, TableData> = mutableMapOf()

    init {
        // The tables the game state makes from the server's table messages are the ones listed here,
        // so a new list (a hall opened again) starts the game state's tables afresh.
        GameState.instance.tables.clear()
        // The factory registers each table it makes here through putTable before returning it. It
        // also subscribes to the table's name: on each distinct name change, tableNames is rebuilt
        // from all of GameState's tables, leaving out empty names.
        GameState.instance.tableFactory = { id, type -> TableUseCase(id, type).also { table ->
            putTable(id, table)
            // the tables' names, which a table's marquee shows when it has no players
            table.tableName.distinctUntilChanged().subscribe { tableNames.onNext(ArrayList(GameState.instance.tables.values.map { it.tableName.value!! }.filter { it.isNotEmpty() })) }
        } }
    }

    /**
     * Maps a string key to the tables added under it, in the order they were added.
     */
    var tablesByKey: MutableMap<String, ArrayList<TableData>> = mutableMapOf()

    /**
     * A BehaviorSubject hands its latest value to a new subscriber. A PublishSubject only delivers
     * values sent after the subscription.
     */
    var loadingState: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    var pendingMessage: BehaviorSubject<Pair<LobbyListType, String>> = BehaviorSubject.create()
    var loadingEvents: PublishSubject<Boolean> = PublishSubject.create()
    var resetEvents: PublishSubject<Boolean> = PublishSubject.create()
    var tableOddsEvents: PublishSubject<Pair<TableData, Float>> = PublishSubject.create()

    val maintenanceEvents: PublishSubject<Boolean> = PublishSubject.create()

    // Hall events from the live-game server
    val uiReady: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val hasLoaded: PublishSubject<Boolean> = PublishSubject.create()
    val hasReset: PublishSubject<Boolean> = PublishSubject.create()
    val hasTablesUpdated: PublishSubject<Boolean> = PublishSubject.create()
    val hasTablesReset: PublishSubject<Boolean> = PublishSubject.create()
    val noTableAvailable: PublishSubject<Boolean> = PublishSubject.create()
    /** A table and the amount the player won there. */
    val gameWin: PublishSubject<Pair<TableData, Double>> = PublishSubject.create()
    val gameMaintain: PublishSubject<Pair<MaintainType, String>> = PublishSubject.create()
    /** The close code and reason when the server closes the connection. */
    val disconnectReason: BehaviorSubject<Pair<String, CloseReason>> = BehaviorSubject.createDefault(Pair("", CloseReason.None))

    // 桌子狀態
    val tableState = TableState()

    /**
     * Starts empty. The name subscriptions set up in init replace it with a new list on each name
     * change.
     */
    val tableNames: BehaviorSubject<ArrayList<String>> = BehaviorSubject.createDefault(ArrayList())

    val tableIdSubject: BehaviorSubject<Int> = BehaviorSubject.create()

    val tableList: BehaviorSubject<JSONArray> = BehaviorSubject.create()
    val recentTables: BehaviorSubject<JSONArray> = BehaviorSubject.create()
    val tableCount: BehaviorSubject<Int> = BehaviorSubject.create()
    val favoriteTables: BehaviorSubject<JSONArray> = BehaviorSubject.create()
    val historyTables: BehaviorSubject<JSONArray> = BehaviorSubject.create()
    val tableSelection: BehaviorSubject<Int> = BehaviorSubject.create()
    /** Set while a bet is on its way to the server, until its betDetail or betFail arrives. */
    var isBetting = false
    /** Asks every open live dialog to close. */
    val closeDialogSubject: PublishSubject<Boolean> = PublishSubject.create()
    /** Each table's betting timer flag (table id to it, false at first): whether the commission can be chosen now. */
    private val tableFlags = mutableMapOf<String, BehaviorSubject<Boolean>>()
    /**
     * getOrPut creates the flag the first time an id is asked for and returns the same subject
     * afterwards, so every caller for that id shares one stream.
     */
    fun getTableState(tableID: String) = tableFlags.getOrPut(tableID) { BehaviorSubject.createDefault(false) }


    // 獲取沒在維護的桌子
    fun getAvailableTables() : ArrayList<TableData> {
        val tables = arrayListOf<TableData>()
        for (table in this.tables) {
            val tableData = table.value
            // A table whose favorite, active or vip stream has no value yet is skipped by continue
            // rather than treated as false.
            val favorite = tableData.favoriteStream.value ?: continue
            val active = tableData.activeStream.value ?: continue
            val vip = tableData.vipStream.value ?: continue
            if (favorite && !active && !vip) {
                tables.add(tableData)
            }
        }

        return tables
    }

    fun putTable(tableId: Int, table: TableData?) {
        if (table == null) {
            this.tables.remove(tableId)
            return
        }

        // On every SDK the entry for the id is overwritten and setStatus runs, so re-putting the
        // same id behaves the same on every platform.
        this.tables[tableId] = table
        this.tables[tableId]?.setStatus(tableId)
    }

    /**
     * Returns the tier value of the first Belsator table that has one, not a table id. The order
     * follows map insertion order.
     */
    fun findBelsatorTableId(): Int? {
        for (table in this.findTablesByType(GameType.Belsator)) {
            TableTierManager.getInstance().getTierValue(table.tableId)?.let {
                return it
            }
        }

        return null
    }

    /**
     * Checks FishPrawnCrab tables first and only then ThaiFishPrawnCrab tables. Like the Belsator
     * lookup, it returns the first tier value found, not a table id.
     */
    fun findFishPrawnCrabTableId(): Int? {
        for (table in this.findTablesByType(GameType.FishPrawnCrab)) {
            TableTierManager.getInstance().getTierValue(table.tableId)?.let {
                return it
            }
        }

        for (table in this.findTablesByType(GameType.ThaiFishPrawnCrab)) {
            TableTierManager.getInstance().getTierValue(table.tableId)?.let {
                return it
            }
        }

        return null
    }

    /**
     * Ids with no qualifying table are dropped, and a repeated id repeats its table. For example,
     * [3, 3, 9] with 9 missing gives [table 3, table 3].
     */
    fun findTablesByIds(tableIDs: ArrayList<Int>) : ArrayList<TableData> {
        val tables = arrayListOf<TableData>()
        for (tableID in tableIDs) {
            val table = this.findTableById(tableID) ?: continue
            tables.add(table)
        }

        return tables
    }

    /**
     * Same body as the ArrayList overload. Kotlin picks that overload for an ArrayList argument
     * and this one for other lists.
     */
    fun findTablesByIds(tableIDs: List<Int>) : ArrayList<TableData> {
        val tables = arrayListOf<TableData>()
        for (tableID in tableIDs) {
            val table = this.findTableById(tableID) ?: continue
            tables.add(table)
        }
        return tables
    }

    /**
     * The loop keeps scanning after a match, so if two entries carried the same tableId, the later
     * one in map order would win. A table that exists but is not favorite, or is active or vip,
     * gives null just as a missing id does.
     */
    fun findTableById(tableId: Int) : TableData? {
        var table: TableData? = null

        for (tableData in this.tables) {
            val item = tableData.value
            if (item.tableId != tableId) {
                continue
            }
            
            val favorite = item.favoriteStream.value ?: continue
            val active = item.activeStream.value ?: continue
            val vip = item.vipStream.value ?: continue
            if (favorite && !active && !vip) {
                table = item
            }
        }

        return table
    }
    
    /**
     * The BlockChain case ignores currentType and requires isLoaded instead, so it can return
     * tables of any type. Every other type must match currentType.
     */
    fun findSortedTablesByType(tableType: GameType, tableUseCaseComparator: Comparator<TableData>) : ArrayList<TableData> {
        val tables = arrayListOf<TableData>()
        
        for (item in this.tables) {
            val tableData = item.value
            when (tableType) {
                GameType.BlockChain -> {
                    val isLoaded = tableData.isLoaded
                    val favorite = tableData.favoriteStream.value ?: continue
                    val active = tableData.activeStream.value ?: continue
                    val vip = tableData.vipStream.value ?: continue
                    if (isLoaded &&
                        favorite &&
                        !active &&
                        !vip
                    ) {
                        tables.add(tableData)
                    }
                }
                else -> {
                    if (tableType == tableData.currentType) {
                        val favorite = tableData.favoriteStream.value ?: continue
                        val active = tableData.activeStream.value ?: continue
                        val vip = tableData.vipStream.value ?: continue
                        if (favorite && !active && !vip) {
                            tables.add(tableData)
                        }
                    }
                }
            }
            
        }

        // The tables are sorted once, after filtering, with the comparator the caller supplies.
        tables.sortWith(tableUseCaseComparator)
        return tables
    }

    /**
     * Uses the same filtering as findSortedTablesByType but does not sort, so results keep map
     * insertion order. The Belsator and FishPrawnCrab lookups take their first tier value in this
     * order.
     */
    fun findTablesByType(tableType: GameType) : ArrayList<TableData> {
        val tables = arrayListOf<TableData>()

        for (item in this.tables) {
            val tableData = item.value

            when (tableType) {
                GameType.BlockChain -> {
                    val isLoaded = tableData.isLoaded
                    val favorite = tableData.favoriteStream.value ?: continue
                    val active = tableData.activeStream.value ?: continue
                    val vip = tableData.vipStream.value ?: continue
                    if (isLoaded &&
                        favorite &&
                        !active &&
                        !vip
                    ) {
                        tables.add(tableData)
                    }
                }
                else -> {
                    if (tableType == tableData.currentType) {
                        val favorite = tableData.favoriteStream.value ?: continue
                        val active = tableData.activeStream.value ?: continue
                        val vip = tableData.vipStream.value ?: continue
                        if (favorite && !active && !vip) {
                            tables.add(tableData)
                        }
                    }
                }
            }
        }

        return tables
    }

    /**
     * A null table removes the whole list for the key, not a single entry.
     */
    fun putTableByKey(id: String, table: TableData?) {
        if (table == null) {
            this.tablesByKey.remove(id)
            return
        }

        // The first table for a key creates its list. Later tables are appended without any
        // duplicate check.
        val tables = this.tablesByKey[id]
        if (tables == null) {
            val gTables = arrayListOf<TableData>()
            gTables.add(table)
            this.tablesByKey[id] = gTables

            return
        }

        tables.add(table)
    }

}

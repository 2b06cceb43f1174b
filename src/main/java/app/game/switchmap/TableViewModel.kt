/*
 * Builds the table-picker state for a game screen from reactive streams on GameUseCase,
 * TableTierManager, TableManager, SessionRepository and the UI state singletons. Several
 * subscriptions take one page index and recompute the shared fields tableUseCaseList, siteIds and
 * tableUseCaseLists. They then publish a fresh TableSiteAdapter on stateSubject. Other
 * subscriptions emit join state, a table list, odds updates, roulette availability and a site
 * index. Lists of more than one item are wrapped: the last item is copied to the front and the
 * first to the end, and findWrappedIndex skips those copies. All subscriptions start in init and
 * are added to disposables, and any of them may overwrite the shared fields.
 */
package app.game.switchmap

import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.android.schedulers.AndroidSchedulers
import activity.XBBActivity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import app.game.GameType
import app.hall.TableSiteAdapter
import protocol.DisconnectReason
import app.roadmap.core.TableManager
import app.roadmap.core.UIStateHall
import app.roadmap.core.UIState_game
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import app.tier.TableTierManager
import app.di.live.model.TierInfo
import platformUsecase.GameUseCase
import app.table.SessionRepository
import platformUsecase.TableUseCase
import app.tabledata.TableData
import org.json.JSONArray

class TableViewModel(activity: XBBActivity) {
    /**
     * Every subscription created in init is added to this bag.
     */
    internal val disposables = BagFactory.create()

    /**
     * Receives a new adapter whenever the tier data or tableId is rebuilt; as a BehaviorSubject it
     * replays the latest adapter to late subscribers.
     */
    val stateSubject = BehaviorSubject.create<TableSiteAdapter>()
    val dialogSubject = BehaviorSubject.create<AlertDialog>()
    val tableListSubject = BehaviorSubject.create<ArrayList<TableData>>()
    /**
     * Starts false and is only ever set to true, by the reset-event subscription.
     */
    val joinedSubject = BehaviorSubject.createDefault(false)
    var gameType = GameType.Zenlarel
    /**
     * Tiers in their original order. tableUseCaseLists and siteIds below hold the wrapped forms.
     */
    var tableUseCaseList : List<TierInfo> = ArrayList<TierInfo>()
    var tableUseCaseLists : ArrayList<ArrayList<TableData>> = ArrayList<ArrayList<TableData>>()
    var siteIds : ArrayList<Int> = ArrayList<Int>()
    /**
     * Pushing a table id here stores it in tableId and triggers a full rebuild (see the
     * subscription on this subject in init).
     */
    val isRandomGetTableList = BehaviorSubject.create<Int>()

    var tableId = 0
    private val context: Context = activity
    val indexSubject = PublishSubject.create<Int>()
    val gameMoneySubject = PublishSubject.create<Pair<TableData, Float>>()

    val prizeInfoSubject = BehaviorSubject.createDefault<Pair<Int, Boolean>>(Pair(-1, false))
    val hasTablesSubject = BehaviorSubject.createDefault(false)


    init {
        // Each reset event is replaced by the first page index, and the tiers are rebuilt from it.
        // If the current table is present with its active or VIP stream true, joinedSubject
        // becomes true. Otherwise the current table is re-emitted and a new adapter is published.
        disposables.add(GameUseCase.instance.resetEvents
                .flatMap(TickMapper())
                .doOnNext {
                    var tierList = TableTierManager.instance.getAvailableTiers(it)
                    tableUseCaseList = tierList.toMutableList()
                    siteIds = toWrappedSiteIds(tierList)
                    var ts = TableTierManager.instance.getTableGroups(tierList)
                    tableUseCaseLists = wrapTableUseCaseLists(ts)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    var joined = false
                    for (entry in GameUseCase.instance.tables.entries) {
                        if (entry.key == tableId && (entry.value.activeStream.value == true || entry.value.vipStream.value == true)) {
                            joinedSubject.onNext(true)
                            joined = true
                        }
                    }
                    if (!joined) {
                        // Re-emitting the same value makes currentTable subscribers such as t9 and
                        // the combineLatest below run again. The !! throws if no current table has
                        // been set yet.
                        UIState_game.instance.currentTable.onNext(UIState_game.instance.currentTable.value!!)
                        stateSubject.onNext(TableSiteAdapter(activity,context, tableUseCaseLists, tableId, gameType))
                    }
                })
        )

        // Same rebuild as above, driven by loading events. A current-table entry whose
        // favoriteStream value is false selects the table-list branch. A null value compares
        // unequal to false, so that case takes the adapter branch.
        disposables.add(GameUseCase.instance.loadingEvents
                .flatMap(RetryDelayMapper())
                .doOnNext {
                    var tierList = TableTierManager.instance.getAvailableTiers(it)
                    tableUseCaseList = tierList.toMutableList()
                    siteIds = toWrappedSiteIds(tierList)
                    var ts = TableTierManager.instance.getTableGroups(tierList)
                    tableUseCaseLists = wrapTableUseCaseLists(ts)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    var tableList = ArrayList<TableData>()
                    var freeJoined = false
                    for (entry in GameUseCase.instance.tables.entries) {
                        if (entry.key == tableId && entry.value.favoriteStream.value == false) {
                            freeJoined = true
                        }
                    }
                    if (!freeJoined) {
                        UIState_game.instance.currentTable.onNext(UIState_game.instance.currentTable.value!!)
                        stateSubject.onNext(TableSiteAdapter(activity,context, tableUseCaseLists, tableId, gameType))
                    } else {
                        // only the tables of the first tier are listed
                        tableUseCaseList.firstOrNull()?.let { tierInfo ->
                            for (id in tierInfo.children!!) {
                                val table = GameUseCase.instance.findTableById(id)
                                if (table != null) {
                                    tableList.add(table)
                                }
                            }
                        }
                        tableListSubject.onNext(tableList)
                    }
                })
        )

        // Only true selections pass. SourceMapper yields the whole pageIndex stream, so take(1)
        // limits this subscription to the first page index after the first true selection.
        disposables.add(TableTierManager.instance.selectionSubject
                .filter(TruthyFilter())
                .flatMap(SourceMapper())
                .take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    var tierList = TableTierManager.instance.getAvailableTiers(it)
                    tableUseCaseList = tierList.toMutableList()
                    siteIds = toWrappedSiteIds(tierList)
                    var ts = TableTierManager.instance.getTableGroups(tierList)
                    tableUseCaseLists = wrapTableUseCaseLists(ts)
                }
                .subscribeBy(onNext = {
                    tableId = activity.intent.getIntExtra("TableID", 0)
                    gameType = GameType.fromCode(activity.intent.getIntExtra("TableType", 3310).toString())!!
                    onTableUpdated(GameUseCase.instance.findTableById(tableId) as? TableUseCase)
                    stateSubject.onNext(TableSiteAdapter(activity,context, tableUseCaseLists, tableId, gameType))
                })
        )
        // Pairs whose second value equals the current table id are dropped. The second value of
        // each remaining pair becomes tableId. There is no observeOn, so the adapter is built on
        // whatever thread emits.
        disposables.add(TableManager.instance.betLimitChanges
                .filter(TableChangeFilter)
             .doOnNext {
                    tableId = it.second
                }
                .subscribeBy(onNext = {
                    stateSubject.onNext(TableSiteAdapter(activity,context, tableUseCaseLists, tableId, gameType))
                })
        )
        // Emits nothing until all five sources have emitted once, then emits on every change. Slot
        // 0 is the open list, 3 the popular list, 1 and 2 the candidate table lists, and 4 the
        // current table.
        val s1 = Observables.combineLatest(
                SessionRepository.instance.listStream,
                GameUseCase.instance.historyTables,
                GameUseCase.instance.tableList,
                GameUseCase.instance.recentTables,
                UIState_game.instance.currentTable
        ) { t1, t2, t3, t4, t5 ->
            arrayOf<Any?>(t1, t2, t3, t4, t5)
        }
                .subscribeOn(Schedulers.io())
                .subscribeBy(onNext = {
                    var openTables = ArrayList<String>()
                    for (i in 0 until (it[0] as JSONArray).length()) {
                        // optString falls back to "" for entries that are missing or null.
                        openTables.add((it[0] as JSONArray).optString(i, ""))
                    }
                    var popTables = ArrayList<String>()
                    for (i in 0 until (it[3] as JSONArray).length()) {
                        popTables.add((it[3] as JSONArray).optString(i, ""))
                    }
                    var tables = it[1] as JSONArray
                    for (t in popTables) {
                        if (openTables.contains(t)) {
                            tables = it[2] as JSONArray
                            break
                        }
                    }
                    var rouletteTables = ArrayList<String>()
                    for (i in 0 until tables.length()) {
                        val text = tables.optString(i, "")
                        // Only the Roulette and BlockchainRoulette codes are kept. The result is
                        // true when one of them equals the current table's game type code.
                        if (text == GameType.Roulette.code || text == (GameType.BlockchainRoulette.code)) {
                            rouletteTables.add(tables.optString(i, ""))
                        }
                    }
                    var result = false
                    for (t in rouletteTables) {
                        // The casts throw ClassCastException if a source emits a different type
                        // than assumed here.
                        if (t == (it[4] as TableUseCase).gameType.code) {
                            result = true
                        }
                    }
                    hasTablesSubject.onNext(result)
                })
        disposables.add(s1)

        disposables.add(GameUseCase.instance.tableOddsEvents
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    if (it.first.tableId != UIState_game.instance.currentTable.value!!.tableId && it.second > 0) {
                        gameMoneySubject.onNext(it)
                    }
                })
        )


        // 连接状态监听
        disposables.add(GameUseCase.instance.disconnectReason
                .hide()
                .filter(ConnectionStatusFilter())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    when (it.second) {
                        DisconnectReason.DueToMaintain -> activity.finish()
                        else -> {
                            activity.finish()
                        }
                    }
                }))

        // Each group id is mapped to its position in the wrapped siteIds. Ids that are missing or
        // only present at the wrapped ends give 0.
        disposables.add((UIStateHall.instance.groupFilter as io.reactivex.Observable<Int>)
                .subscribeOn(Schedulers.io())
                .subscribeBy(onNext = {
                    indexSubject.onNext(findWrappedIndex(siteIds, it))
                }))

        // Each current-table change calls onTableUpdated and stores the table type as gameType, on
        // the main thread.
        val t9 = UIState_game.instance.currentTable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe {
                    onTableUpdated(it as? TableUseCase)
                    gameType = it.tableType
                }
        disposables.add(t9)
        // The id is stored before the switch to the first page index, so the rebuilt adapter
        // already carries it.
        val t11 = isRandomGetTableList
                .doOnNext {
                    tableId = it
                }
                .flatMap(IntervalMapper())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).doOnNext {
                    var tierList = TableTierManager.instance.getAvailableTiers(it)
                    tableUseCaseList = tierList.toMutableList()
                    siteIds = toWrappedSiteIds(tierList)
                    var ts = TableTierManager.instance.getTableGroups(tierList)
                    tableUseCaseLists = wrapTableUseCaseLists(ts)
                }
                .subscribe {
                    stateSubject.onNext(TableSiteAdapter(activity,context, tableUseCaseLists, tableId, gameType))
                }
        disposables.add(t11)
    }

    /**
     * Called from the selection and current-table subscriptions; the body is empty.
     */
    fun onTableUpdated(tableState: TableUseCase?) {}

    /**
     * Only the outer list is copied, so each inner group of more than one item is changed in place
     * in the caller's list too. For example, [[A,B,C],[D]] makes the inner group [C,A,B,C,A],
     * leaves [D] as is, and returns [[D],[C,A,B,C,A],[D],[C,A,B,C,A]]. The end slots hold the same
     * list objects as the inner ones.
     */
    private fun wrapTableUseCaseLists(tableUseCaseLists : ArrayList<ArrayList<TableData>>) : ArrayList<ArrayList<TableData>>  {
        var ts = ArrayList<ArrayList<TableData>>()
        for (t in tableUseCaseLists) {
            ts.add(t)
        }
        for (i in ts) {
            if (i.size > 1) {
                val fst = i[0]
                val lst = i[i.size - 1]
                i.add(0, lst)
                i.add(fst)
            }
        }
        if (ts.size > 1) {
            val fst = ts[0]
            val lst = ts[ts.size - 1]
            ts.add(0, lst)
            ts.add(fst)
        }
        return ts
    }

    /**
     * Wraps tier ids the same way as the groups. For example, [10,20,30] becomes [30,10,20,30,10],
     * and [10] stays [10].
     */
    private fun toWrappedSiteIds(tierList:ArrayList<TierInfo>) : ArrayList<Int> {
        var ts = ArrayList<Int>()
        for (tier in tierList) {
            ts.add(tier.id)
        }
        if (ts.size > 1) {
            val fst = ts[0]
            val lst = ts[ts.size - 1]
            ts.add(0, lst)
            ts.add(fst)
        }

        return ts
    }

    // first matching index that is not one of the wrapped ends, else 0
    private fun findWrappedIndex(siteIds: ArrayList<Int>, i:Int) : Int {
        for (index in 0 until siteIds.size) {
            if (siteIds[index] == i && 1 <= index && siteIds.size - 1 > index) return index
        }
        return 0
    }
    /**
     * Finds the first tier whose children contain tid and returns that tier's wrapped index. When
     * no tier matches, siteId stays -1, which gives 0 unless -1 is itself a tier id. children!!
     * throws for a tier without a child list.
     */
    fun selectSiteIndex(tid:Int) : Int {
        var siteId = -1
        for (tierInfo in tableUseCaseList) {
            val index = tierInfo.children!!.indexOf(tid)
            if (index != -1) {
                siteId = tierInfo.id
                break;
            }
        }
        return findWrappedIndex(siteIds, siteId)
    }

    /**
     * When there is no current table, the comparison is against null, so every pair passes.
     */
    object TableChangeFilter: Predicate<Pair<Int, Int>> {
        override fun test(v: Pair<Int, Int>): Boolean {
            return v.second != (UIState_game.instance.currentTable.value?.tableId)
        }
    }

    class ConnectionStatusFilter: Predicate<Pair<String, DisconnectReason>> {
        override fun test(tableState: Pair<String, DisconnectReason>): Boolean {
            return tableState.second != DisconnectReason.GateDisconnectedShouldIgnore && tableState.second != DisconnectReason.None
        }
    }

    /// 处理荷官台
    protected fun bindTableToViews(tableUseCase: TableUseCase, rootView: View?) {
        if (rootView == null)
            return

        tableId = tableUseCase.tableId
        rootView as ViewGroup
        rootView
        .children
        .filter { it is ViewModelHost }
        .forEach {
            (it as ViewModelHost)
                    .viewModel
            .bindTable(tableUseCase)
        }
    }



    /**
     * The !! throws with no current table. Each listed category passes its own value, any other
     * category falls back to GameRule, and tableId is sent as text.
     */
    fun createWebView(webViewCategory: RecordWebDialog.WebViewCategory): RecordWebDialog {
        val gameCode = UIState_game.instance.currentTable.value!!.tableType.code
        return when (webViewCategory) {
            RecordWebDialog.WebViewCategory.TaldaTor -> RecordWebDialog.FACTORY.create(RecordWebDialog.WebViewCategory.TaldaTor.value, gameCode, tableId.toString())
            RecordWebDialog.WebViewCategory.TransactionRecord -> RecordWebDialog.FACTORY.create(RecordWebDialog.WebViewCategory.TransactionRecord.value, gameCode, tableId.toString())
            RecordWebDialog.WebViewCategory.GameRule -> RecordWebDialog.FACTORY.create(RecordWebDialog.WebViewCategory.GameRule.value, gameCode, tableId.toString())
            RecordWebDialog.WebViewCategory.HistoricalMarquee -> RecordWebDialog.FACTORY.create(RecordWebDialog.WebViewCategory.HistoricalMarquee.value, gameCode, tableId.toString())
            RecordWebDialog.WebViewCategory.Payment -> RecordWebDialog.FACTORY.create(RecordWebDialog.WebViewCategory.Payment.value, gameCode, tableId.toString())
            else -> RecordWebDialog.FACTORY.create(RecordWebDialog.WebViewCategory.GameRule.value, gameCode, tableId.toString())
        }
    }

    /**
     * Draws the background, or plain white when there is none, then the view itself into an
     * ARGB_4444 bitmap. Bitmap.createBitmap throws if the view has zero width or height, for
     * example before layout.
     */
    fun captureView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_4444)
        val canvas = Canvas(bitmap)
        val bgDrawable = view.background
        bgDrawable?.draw(canvas) ?: canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return bitmap
    }


    /**
     * Ignores the tick and yields only the first current page index. RetryDelayMapper and
     * TickMapper below do the same with a Boolean input.
     */
    class IntervalMapper: Function<Int, ObservableSource<out Int>> {
        override fun apply(tick: Int): ObservableSource<out Int> = UIStateHall.instance.pageIndex.take(1)

    }

    class RetryDelayMapper: Function<Boolean, ObservableSource<out Int>> {
        override fun apply(isAuthenticated: Boolean): ObservableSource<out Int> = UIStateHall.instance.pageIndex.take(1)
    }

    class TickMapper: Function<Boolean, ObservableSource<out Int>> {
        override fun apply(isAuthenticated: Boolean): ObservableSource<out Int> =
                UIStateHall.instance.pageIndex.take(1)
    }


    /**
     * Passes true values only.
     */
    class TruthyFilter: Predicate<Boolean> {
        override fun test(b: Boolean): Boolean = b
    }

    /**
     * Returns the unlimited page-index stream; the caller applies take(1).
     */
    class SourceMapper: Function<Boolean, ObservableSource<out Int>> {
        override fun apply(t1: Boolean): ObservableSource<out Int> = UIStateHall.instance.pageIndex
    }
}

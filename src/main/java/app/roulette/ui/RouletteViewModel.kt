/*
 * Backs a betting board screen: it holds Bet objects by name, board views keyed by bet code, and
 * Rx subjects for the UI to observe. observeAuthState feeds UIStateHall page events into
 * onGameUpdate, which switches tableId, disposes the previous table's subscriptions, replays
 * amounts saved in SharedPreferences into BetCache and betSumSubject, and relays three upstream
 * streams onto the main thread. Most actions read the tableId field and hand work to BetStore,
 * BetCache or TableStateHolder; validateAndSendBets checks limits and credit first. initBetViews
 * must run before getBetView, and betsByName must be filled before the methods that look it up
 * with !!.
 */
package app.roulette.ui

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.android.schedulers.AndroidSchedulers
import android.content.Context
import android.graphics.PointF
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.bet.state.BetStore
import app.game.Bet
import app.game.BetEntry
import app.roadmap.core.GameListener
import app.roadmap.core.TableStateHolder
import app.roadmap.core.UIStateHall
import app.room.BagFactory
import app.roulette.bets.BetCache
import app.table.TableState
import app.table.SessionRepository
import org.json.JSONObject

/**
 * Implements GameListener through the overridden bag, tableId and onGameUpdate members. The
 * constructor's context is a plain parameter, not a property, so it is used only while
 * offlineRestoreChipPrefs is initialized; initBetViews therefore takes its own Context. The
 * preferences file name reads SessionRepository.instance.prizeInfo.account once, at construction,
 * so it stays fixed for the lifetime of the instance.
 */
class RouletteViewModel(context: Context): GameListener {

    /**
     * Holds only the page-event subscription made by observeAuthState. It is kept apart from bag
     * because onGameUpdate clears bag on every table switch; if the page-event subscription lived
     * there, the first update would dispose the very stream that delivers later updates.
     */
    private val disposables = BagFactory.createBag()
    /**
     * Per-table subscriptions created by onGameUpdate. CompositeDisposable.clear disposes every
     * member but leaves the container open for new additions, unlike dispose, which is why
     * onGameUpdate can clear it and immediately add the next table's three relays.
     */
    override val bag: CompositeDisposable = BagFactory.createBag()
    /**
     * One preferences file per account, named from prizeInfo.account. Inside it there is one
     * string entry per tableId, written by saveConfirmedBets.
     */
    private val offlineRestoreChipPrefs = context.getSharedPreferences(
        "offLineRestoreChip_${SessionRepository.instance.prizeInfo.account}",
        Context.MODE_PRIVATE
    )
    /**
     * Bet objects keyed by name, filled outside this class. updateBetHighlights and
     * positionButtonsAboveBet read entries with !!, so every key they name, "b1" to "b36" and the
     * B152, B153 and B156 entries, must be present, and for the positioning method their markers
     * must be set; otherwise NullPointerException is thrown. positionButtons does not read this
     * map.
     */
    val betsByName = mutableMapOf<String, Bet>()

    /**
     * The table that table-scoped actions use. This class assigns it only in onGameUpdate, and
     * persistChips, cancelBet, handleSpecialAction, submitFrenchBets, placeBetAmount, submitBets
     * and updateCancelFlag read it, so each acts on the table named by the most recent update.
     * saveConfirmedBets and loadConfirmedBets take the id as an argument and ignore this field.
     */
    override var tableId = 0
    var gameId = 0
    var roundId: Int = 0
    var playerLimit = 0

    var selectedChip: Int = 0
    /**
     * submitFrenchBets, placeBetAmount and submitBets each declare a parameter named betNames that
     * shadows this property, so those methods work on the string passed in and never read or write
     * this field.
     */
    var betNames = ""
    /**
     * Starts as an empty map, so getBetView throws for every code until initBetViews has run. The
     * private setter limits replacement to this class, and initBetViews swaps in a whole new map
     * rather than editing entries, so readers see either the empty map or a complete one.
     */
    var betViews = mapOf<String, Pair<View, BetPosition>>()
        private set

    /**
     * Chip sizes the bet views take from their laid-out cells, 0 until then: the chips on the
     * numbers, and the square chips on the outside bets b151..b156, a cell's height wide.
     */
    var chipWidth = 0
    var chipHeight = 0
    var sideChipWidth = 0
    var sideChipHeight = 0

    /**
     * Writes one value into both side-chip fields and leaves chipWidth and chipHeight untouched; a
     * height of 48 gives sideChipWidth 48 and sideChipHeight 48.
     */
    fun setCellHeight(height: Int) {
        sideChipWidth = height
        sideChipHeight = height
    }

    /**
     * A BehaviorSubject stores the last array and replays it to every new subscriber, so a screen
     * that subscribes late still gets current data. bag.clear does not reset it, so right after a
     * table switch it still holds the previous table's last array until the new gameplay stream
     * emits.
     */
    val gamesSubject = BehaviorSubject.create<Array<BetEntry>>()
    /**
     * A PublishSubject delivers each relayed JSON object only to observers subscribed at that
     * moment; nothing is stored, so a later subscriber misses earlier objects.
     */
    val jsonSubject = PublishSubject.create<JSONObject>()
    /**
     * Receives the amounts map from persistChips on each table update. As a BehaviorSubject it
     * keeps the latest map, so a subscriber attaching after the update still gets the restored
     * amounts.
     */
    val betSumSubject = BehaviorSubject.create<Map<String, Long>>()


    //設定每個號碼周圍的組合注
    fun updateBetHighlights(){
        // Every lookup below uses !!, so "b1" through "b36" must already be in betsByName; the
        // first missing key throws NullPointerException and the calls after it never run. Cells
        // are set in three runs, b1, b4 … b34, then b2, b5 … b35, then b3, b6 … b36, and each cell
        // receives up to eight directional keys through its neighbors() object.
        betsByName["b1"]!!.neighbors().setTop("b37")
        betsByName["b1"]!!.neighbors().setTopRight("b109")
        betsByName["b1"]!!.neighbors().setRight("b40")
        betsByName["b1"]!!.neighbors().setLeft("b97")
        betsByName["b1"]!!.neighbors().setBottomRight("b111")
        betsByName["b1"]!!.neighbors().setBottom("b41")
        // Along the first run the left keys step one at a time from "b97" to "b108" and the
        // top-left keys from "b133" to "b144", and each cell's bottom-left key is the next cell's
        // top-left: b1 sets "b134" here, and b4 sets the same key as its top-left below.
        betsByName["b1"]!!.neighbors().setBottomLeft("b134")
        betsByName["b1"]!!.neighbors().setTopLeft("b133")
        // Neighbouring cells name the same key from opposite sides. "b41" is b1's bottom and b4's
        // top, and "b111" appears four times: as the bottom-right of b1, the top-right of b4, the
        // bottom-left of b2 and the top-left of b5.
        betsByName["b4"]!!.neighbors().setTop("b41")
        betsByName["b4"]!!.neighbors().setTopRight("b111")
        betsByName["b4"]!!.neighbors().setRight("b45")
        betsByName["b4"]!!.neighbors().setLeft("b98")
        betsByName["b4"]!!.neighbors().setBottomRight("b113")
        betsByName["b4"]!!.neighbors().setBottom("b46")
        betsByName["b4"]!!.neighbors().setBottomLeft("b135")
        betsByName["b4"]!!.neighbors().setTopLeft("b134")
        betsByName["b7"]!!.neighbors().setTop("b46")
        betsByName["b7"]!!.neighbors().setTopRight("b113")
        betsByName["b7"]!!.neighbors().setTopLeft("b135")
        betsByName["b7"]!!.neighbors().setRight("b50")
        betsByName["b7"]!!.neighbors().setLeft("b99")
        betsByName["b7"]!!.neighbors().setBottomRight("b115")
        betsByName["b7"]!!.neighbors().setBottom("b51")
        betsByName["b7"]!!.neighbors().setBottomLeft("b136")
        betsByName["b10"]!!.neighbors().setTop("b51")
        betsByName["b10"]!!.neighbors().setTopRight("b115")
        betsByName["b10"]!!.neighbors().setTopLeft("b136")
        betsByName["b10"]!!.neighbors().setRight("b55")
        betsByName["b10"]!!.neighbors().setLeft("b100")
        betsByName["b10"]!!.neighbors().setBottomRight("b117")
        betsByName["b10"]!!.neighbors().setBottomLeft("b137")
        betsByName["b10"]!!.neighbors().setBottom("b56")
        betsByName["b13"]!!.neighbors().setTop("b56")
        betsByName["b13"]!!.neighbors().setTopRight("b117")
        betsByName["b13"]!!.neighbors().setTopLeft("b137")
        betsByName["b13"]!!.neighbors().setRight("b60")
        betsByName["b13"]!!.neighbors().setLeft("b101")
        betsByName["b13"]!!.neighbors().setBottomRight("b119")
        betsByName["b13"]!!.neighbors().setBottom("b61")
        betsByName["b13"]!!.neighbors().setBottomLeft("b138")
        betsByName["b16"]!!.neighbors().setTop("b61")
        betsByName["b16"]!!.neighbors().setTopRight("b119")
        betsByName["b16"]!!.neighbors().setTopLeft("b138")
        betsByName["b16"]!!.neighbors().setRight("b65")
        betsByName["b16"]!!.neighbors().setLeft("b102")
        betsByName["b16"]!!.neighbors().setBottomRight("b121")
        betsByName["b16"]!!.neighbors().setBottom("b66")
        betsByName["b16"]!!.neighbors().setBottomLeft("b139")
        betsByName["b19"]!!.neighbors().setTop("b66")
        betsByName["b19"]!!.neighbors().setTopRight("b121")
        betsByName["b19"]!!.neighbors().setTopLeft("b139")
        betsByName["b19"]!!.neighbors().setRight("b70")
        betsByName["b19"]!!.neighbors().setLeft("b103")
        betsByName["b19"]!!.neighbors().setBottomRight("b123")
        betsByName["b19"]!!.neighbors().setBottomLeft("b140")
        betsByName["b19"]!!.neighbors().setBottom("b71")
        betsByName["b22"]!!.neighbors().setTop("b71")
        betsByName["b22"]!!.neighbors().setTopRight("b123")
        betsByName["b22"]!!.neighbors().setTopLeft("b140")
        betsByName["b22"]!!.neighbors().setRight("b75")
        betsByName["b22"]!!.neighbors().setLeft("b104")
        betsByName["b22"]!!.neighbors().setBottomRight("b125")
        betsByName["b22"]!!.neighbors().setBottomLeft("b141")
        betsByName["b22"]!!.neighbors().setBottom("b76")
        betsByName["b25"]!!.neighbors().setTop("b76")
        betsByName["b25"]!!.neighbors().setTopRight("b125")
        betsByName["b25"]!!.neighbors().setTopLeft("b141")
        betsByName["b25"]!!.neighbors().setRight("b80")
        betsByName["b25"]!!.neighbors().setLeft("b105")
        betsByName["b25"]!!.neighbors().setBottomRight("b127")
        betsByName["b25"]!!.neighbors().setBottom("b81")
        betsByName["b25"]!!.neighbors().setBottomLeft("b142")
        betsByName["b28"]!!.neighbors().setTop("b81")
        betsByName["b28"]!!.neighbors().setTopRight("b127")
        betsByName["b28"]!!.neighbors().setTopLeft("b142")
        betsByName["b28"]!!.neighbors().setRight("b85")
        betsByName["b28"]!!.neighbors().setLeft("b106")
        betsByName["b28"]!!.neighbors().setBottomRight("b129")
        betsByName["b28"]!!.neighbors().setBottom("b86")
        betsByName["b28"]!!.neighbors().setBottomLeft("b143")
        betsByName["b31"]!!.neighbors().setTop("b86")
        betsByName["b31"]!!.neighbors().setTopRight("b129")
        betsByName["b31"]!!.neighbors().setTopLeft("b143")
        betsByName["b31"]!!.neighbors().setRight("b90")
        betsByName["b31"]!!.neighbors().setLeft("b107")
        betsByName["b31"]!!.neighbors().setBottomRight("b131")
        betsByName["b31"]!!.neighbors().setBottom("b91")
        betsByName["b31"]!!.neighbors().setBottomLeft("b144")
        // b34 ends the first run with only top, top-right, top-left, right and left; no bottom,
        // bottom-left or bottom-right key is set for it.
        betsByName["b34"]!!.neighbors().setTop("b91")
        betsByName["b34"]!!.neighbors().setTopRight("b131")
        betsByName["b34"]!!.neighbors().setTopLeft("b144")
        betsByName["b34"]!!.neighbors().setRight("b95")
        betsByName["b34"]!!.neighbors().setLeft("b108")
        // The second run lists the directions in a different order. Its left keys repeat the first
        // run's right keys, so "b40" is both b1's right and b2's left, and "b45" is both b4's
        // right and b5's left.
        betsByName["b2"]!!.neighbors().setLeft("b40")
        betsByName["b2"]!!.neighbors().setTopLeft("b109")
        betsByName["b2"]!!.neighbors().setTop("b38")
        betsByName["b2"]!!.neighbors().setTopRight("b110")
        betsByName["b2"]!!.neighbors().setRight("b42")
        betsByName["b2"]!!.neighbors().setBottomRight("b112")
        betsByName["b2"]!!.neighbors().setBottom("b43")
        betsByName["b2"]!!.neighbors().setBottomLeft("b111")
        betsByName["b5"]!!.neighbors().setLeft("b45")
        betsByName["b5"]!!.neighbors().setTopLeft("b111")
        betsByName["b5"]!!.neighbors().setTop("b43")
        betsByName["b5"]!!.neighbors().setTopRight("b112")
        betsByName["b5"]!!.neighbors().setRight("b47")
        betsByName["b5"]!!.neighbors().setBottomRight("b114")
        betsByName["b5"]!!.neighbors().setBottom("b48")
        betsByName["b5"]!!.neighbors().setBottomLeft("b113")
        betsByName["b8"]!!.neighbors().setLeft("b50")
        betsByName["b8"]!!.neighbors().setTopLeft("b113")
        betsByName["b8"]!!.neighbors().setTop("b48")
        betsByName["b8"]!!.neighbors().setTopRight("b114")
        betsByName["b8"]!!.neighbors().setRight("b52")
        betsByName["b8"]!!.neighbors().setBottomRight("b116")
        betsByName["b8"]!!.neighbors().setBottom("b53")
        betsByName["b8"]!!.neighbors().setBottomLeft("b115")
        betsByName["b11"]!!.neighbors().setLeft("b55")
        betsByName["b11"]!!.neighbors().setTopLeft("b115")
        betsByName["b11"]!!.neighbors().setTop("b53")
        betsByName["b11"]!!.neighbors().setTopRight("b116")
        betsByName["b11"]!!.neighbors().setRight("b57")
        betsByName["b11"]!!.neighbors().setBottomRight("b118")
        betsByName["b11"]!!.neighbors().setBottom("b58")
        betsByName["b11"]!!.neighbors().setBottomLeft("b117")
        betsByName["b14"]!!.neighbors().setLeft("b60")
        betsByName["b14"]!!.neighbors().setTopLeft("b117")
        betsByName["b14"]!!.neighbors().setTop("b58")
        betsByName["b14"]!!.neighbors().setTopRight("b118")
        betsByName["b14"]!!.neighbors().setRight("b62")
        betsByName["b14"]!!.neighbors().setBottomRight("b120")
        betsByName["b14"]!!.neighbors().setBottom("b63")
        betsByName["b14"]!!.neighbors().setBottomLeft("b119")
        betsByName["b17"]!!.neighbors().setLeft("b65")
        betsByName["b17"]!!.neighbors().setTopLeft("b119")
        betsByName["b17"]!!.neighbors().setTop("b63")
        betsByName["b17"]!!.neighbors().setTopRight("b120")
        betsByName["b17"]!!.neighbors().setRight("b67")
        betsByName["b17"]!!.neighbors().setBottomRight("b122")
        betsByName["b17"]!!.neighbors().setBottom("b68")
        betsByName["b17"]!!.neighbors().setBottomLeft("b121")
        betsByName["b20"]!!.neighbors().setLeft("b70")
        betsByName["b20"]!!.neighbors().setTopLeft("b121")
        betsByName["b20"]!!.neighbors().setTop("b68")
        betsByName["b20"]!!.neighbors().setTopRight("b122")
        betsByName["b20"]!!.neighbors().setRight("b72")
        betsByName["b20"]!!.neighbors().setBottomRight("b124")
        betsByName["b20"]!!.neighbors().setBottom("b73")
        betsByName["b20"]!!.neighbors().setBottomLeft("b123")
        betsByName["b23"]!!.neighbors().setLeft("b75")
        betsByName["b23"]!!.neighbors().setTopLeft("b123")
        betsByName["b23"]!!.neighbors().setTop("b73")
        betsByName["b23"]!!.neighbors().setTopRight("b124")
        betsByName["b23"]!!.neighbors().setRight("b77")
        betsByName["b23"]!!.neighbors().setBottomRight("b126")
        betsByName["b23"]!!.neighbors().setBottom("b78")
        betsByName["b23"]!!.neighbors().setBottomLeft("b125")
        betsByName["b26"]!!.neighbors().setLeft("b80")
        betsByName["b26"]!!.neighbors().setTopLeft("b125")
        betsByName["b26"]!!.neighbors().setTop("b78")
        betsByName["b26"]!!.neighbors().setTopRight("b126")
        betsByName["b26"]!!.neighbors().setRight("b82")
        betsByName["b26"]!!.neighbors().setBottomRight("b128")
        betsByName["b26"]!!.neighbors().setBottom("b83")
        betsByName["b26"]!!.neighbors().setBottomLeft("b127")
        betsByName["b29"]!!.neighbors().setLeft("b85")
        betsByName["b29"]!!.neighbors().setTopLeft("b127")
        betsByName["b29"]!!.neighbors().setTop("b83")
        betsByName["b29"]!!.neighbors().setTopRight("b128")
        betsByName["b29"]!!.neighbors().setRight("b87")
        betsByName["b29"]!!.neighbors().setBottomRight("b130")
        betsByName["b29"]!!.neighbors().setBottom("b88")
        betsByName["b29"]!!.neighbors().setBottomLeft("b129")
        betsByName["b32"]!!.neighbors().setLeft("b90")
        betsByName["b32"]!!.neighbors().setTopLeft("b129")
        betsByName["b32"]!!.neighbors().setTop("b88")
        betsByName["b32"]!!.neighbors().setTopRight("b130")
        betsByName["b32"]!!.neighbors().setRight("b92")
        betsByName["b32"]!!.neighbors().setBottomRight("b132")
        betsByName["b32"]!!.neighbors().setBottom("b93")
        betsByName["b32"]!!.neighbors().setBottomLeft("b131")
        // b35 ends the second run with left, top-left, top, top-right and right only, and its
        // right key "b96" is the same one b36 sets as its left.
        betsByName["b35"]!!.neighbors().setLeft("b95")
        betsByName["b35"]!!.neighbors().setTopLeft("b131")
        betsByName["b35"]!!.neighbors().setTop("b93")
        betsByName["b35"]!!.neighbors().setTopRight("b132")
        betsByName["b35"]!!.neighbors().setRight("b96")
        // The third run sets no right, top-right or bottom-right keys; each cell gets left,
        // top-left, top, bottom and bottom-left. b3's top is "b39", and its bottom "b44" is also
        // b6's top, so the vertical chain continues as in the other runs.
        betsByName["b3"]!!.neighbors().setLeft("b42")
        betsByName["b3"]!!.neighbors().setTopLeft("b110")
        betsByName["b3"]!!.neighbors().setTop("b39")
        betsByName["b3"]!!.neighbors().setBottom("b44")
        betsByName["b3"]!!.neighbors().setBottomLeft("b112")
        betsByName["b6"]!!.neighbors().setLeft("b47")
        betsByName["b6"]!!.neighbors().setTopLeft("b112")
        betsByName["b6"]!!.neighbors().setTop("b44")
        betsByName["b6"]!!.neighbors().setBottom("b49")
        betsByName["b6"]!!.neighbors().setBottomLeft("b114")
        betsByName["b9"]!!.neighbors().setLeft("b52")
        betsByName["b9"]!!.neighbors().setTopLeft("b114")
        betsByName["b9"]!!.neighbors().setTop("b49")
        betsByName["b9"]!!.neighbors().setBottom("b54")
        betsByName["b9"]!!.neighbors().setBottomLeft("b116")
        betsByName["b12"]!!.neighbors().setLeft("b57")
        betsByName["b12"]!!.neighbors().setTopLeft("b116")
        betsByName["b12"]!!.neighbors().setTop("b54")
        betsByName["b12"]!!.neighbors().setBottom("b59")
        betsByName["b12"]!!.neighbors().setBottomLeft("b118")
        betsByName["b15"]!!.neighbors().setLeft("b62")
        betsByName["b15"]!!.neighbors().setTopLeft("b118")
        betsByName["b15"]!!.neighbors().setTop("b59")
        betsByName["b15"]!!.neighbors().setBottom("b64")
        betsByName["b15"]!!.neighbors().setBottomLeft("b120")
        betsByName["b18"]!!.neighbors().setLeft("b67")
        betsByName["b18"]!!.neighbors().setTopLeft("b120")
        betsByName["b18"]!!.neighbors().setTop("b64")
        betsByName["b18"]!!.neighbors().setBottom("b69")
        betsByName["b18"]!!.neighbors().setBottomLeft("b122")
        betsByName["b21"]!!.neighbors().setLeft("b72")
        betsByName["b21"]!!.neighbors().setTopLeft("b122")
        betsByName["b21"]!!.neighbors().setTop("b69")
        betsByName["b21"]!!.neighbors().setBottom("b74")
        betsByName["b21"]!!.neighbors().setBottomLeft("b124")
        betsByName["b24"]!!.neighbors().setLeft("b77")
        betsByName["b24"]!!.neighbors().setTopLeft("b124")
        betsByName["b24"]!!.neighbors().setTop("b74")
        betsByName["b24"]!!.neighbors().setBottom("b79")
        betsByName["b24"]!!.neighbors().setBottomLeft("b126")
        betsByName["b27"]!!.neighbors().setLeft("b82")
        betsByName["b27"]!!.neighbors().setTopLeft("b126")
        betsByName["b27"]!!.neighbors().setTop("b79")
        betsByName["b27"]!!.neighbors().setBottom("b84")
        betsByName["b27"]!!.neighbors().setBottomLeft("b128")
        betsByName["b30"]!!.neighbors().setLeft("b87")
        betsByName["b30"]!!.neighbors().setTopLeft("b128")
        betsByName["b30"]!!.neighbors().setTop("b84")
        betsByName["b30"]!!.neighbors().setBottom("b89")
        betsByName["b30"]!!.neighbors().setBottomLeft("b130")
        betsByName["b33"]!!.neighbors().setLeft("b92")
        betsByName["b33"]!!.neighbors().setTopLeft("b130")
        betsByName["b33"]!!.neighbors().setTop("b89")
        betsByName["b33"]!!.neighbors().setBottom("b94")
        betsByName["b33"]!!.neighbors().setBottomLeft("b132")
        // b36 closes the table with only three keys: left, top-left and top.
        betsByName["b36"]!!.neighbors().setLeft("b96")
        betsByName["b36"]!!.neighbors().setTopLeft("b132")
        betsByName["b36"]!!.neighbors().setTop("b94")
    }


    /**
     * Connects UIStateHall's page events to onGameUpdate, so every TableState emitted there
     * switches tableId and rebuilds the per-table relays. It does not touch bag itself;
     * onGameUpdate clears that on each event.
     */
    fun observeAuthState(){
        // Clearing first means a second call replaces the earlier page-event subscription instead
        // of adding another one, which would otherwise run onGameUpdate twice for each event.
        disposables.clear()
        // subscribeOn moves subscription to the io scheduler and observeOn delivers items on the
        // Android main thread, so onGameUpdate and every field it writes run on the UI thread.
        // With no onError given, subscribeBy's default hands an error to RxJavaPlugins and the
        // subscription ends, so no further table updates arrive until observeAuthState runs again.
        UIStateHall.instance.pageEvents
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    onGameUpdate(it)
                }
            )
            .addTo(disposables)
    }

    /**
     * Clears both groups, ending the page-event subscription and the three per-table relays.
     * Because clear leaves both composites open, observeAuthState and onGameUpdate can subscribe
     * again later; the subjects are untouched and keep their last values.
     */
    fun disposeAll(){
        disposables.clear()
        bag.clear()
    }

    /**
     * Order matters here. tableId must be assigned before loadConfirmedBets and persistChips,
     * because persistChips passes the field tableId, not an argument, to
     * BetCache.restoreDetailBets.
     */
    override fun onGameUpdate(case: TableState) {
        tableId = case.tableId
        // Disposes the previous table's relays before the new ones are added, so each subject is
        // fed by one table at a time. Without it, every update would add another set of
        // subscriptions, and gamesSubject would mix arrays from every table seen so far.
        bag.clear()

        // Saved amounts for this table reach BetCache and betSumSubject before any live stream for
        // it is subscribed. A table with nothing stored still emits an empty map.
        persistChips(loadConfirmedBets(tableId))  //加载暂存的筹码区

        // Each gameplay array is forwarded to gamesSubject. This relay and the two below all
        // subscribe on io, deliver on the main thread and are added to bag, so the next
        // onGameUpdate or disposeAll ends them together.
        case.gameplay
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { data ->
                gamesSubject.onNext(data)
            }).addTo(bag)

        // Forwards everything BetStore's JSON stream emits to jsonSubject. validateAndSendBets
        // pushes its bet JSON onto whatever getJsonSubject returns; when that is the stream
        // subscribed here, those objects also reach jsonSubject observers, but only while this
        // relay is alive.
        BetStore.getInstance().getJsonSubject()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                jsonSubject.onNext(it)
            }).addTo(bag)

        // The timestamp values are Longs; each one goes first to onCreditChanged and then to
        // BetStore.setBetMode, in that order, on the main thread.
        UIStateHall.instance.timestamp
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext ={
                onCreditChanged(it)
                BetStore.getInstance().setBetMode(it)
            }).addTo(bag)
    }



    fun onCreditChanged(totalBets: Long) {}


    //儲存並註冊玩家確認下注的籌碼
    fun persistChips(map: MutableMap<String, Long>){
        // Copies the map into a JSONObject in the map's iteration order. BetCache receives it
        // under the current tableId field, not a parameter.
        val json = JSONObject()
        // For a map built with x then y holding 10 and 5 the object becomes {"x":10,"y":5}. An
        // empty map gives an empty object, which is still passed to BetCache.
        map.forEach { (type, amount) ->
            json.put(type, amount)
        }
        BetCache.restoreDetailBets(tableId, json)
        // Runs only after restoreDetailBets returns; if that call throws, betSumSubject keeps its
        // previous map and the exception leaves persistChips and with it onGameUpdate, before any
        // relay is subscribed.
        betSumSubject.onNext(map)
    }

    //主動取消單筆投注
    fun cancelBet(betName: String){
        // Passes the current tableId and the name unchanged to BetStore.placeSingleBet; no amount
        // is sent and nothing in this class changes.
        BetStore.getInstance().placeSingleBet(tableId, betName)
    }

    //統計頁面開啟狀態
    fun handleSpecialAction(action: String){
        // Matches exact strings. "true" and "false" emit that Boolean on statsOpen, "judge"
        // derives it from BetCache, and any other value, including a different capitalisation such
        // as "True", emits nothing because there is no else branch.
        when(action){
            "true" -> {
                TableStateHolder.instance.statsOpen.onNext(true)
            }
            "false" -> {
                TableStateHolder.instance.statsOpen.onNext(false)
            }
            "judge" -> {
                // Stats open only while BetCache still holds detail bets for this table.
                TableStateHolder.instance.statsOpen.onNext(BetCache.getDetailBets(tableId).isNotEmpty())
            }
        }
    }

    //下注名稱不為空時，用tableId交給下注管理器
    fun submitFrenchBets(betNames: String, frenchBetList: Map<String, Bet>, specialBetMap: MutableMap<String,MutableMap<String, Long>>) {
        // Tests the parameter, not the betNames property. An empty string sends nothing; any other
        // string, even one of only spaces, reaches BetStore.placeBets together with the current
        // tableId and both maps as given.
        if (betNames.isNotEmpty()){
            BetStore.getInstance().placeBets(tableId, betNames, frenchBetList, specialBetMap)
        }
    }


    /**
     * Returns the view and BetPosition that initBetViews stored for a code. getValue throws
     * NoSuchElementException for a code with no entry, which includes every code before
     * initBetViews has run, since betViews starts empty.
     */
    fun getBetView(betLocation: String): Pair<View, BetPosition> {
        return betViews.getValue(betLocation)
    }

    //暫存確認下注的籌碼
    fun saveConfirmedBets(
        tableId: Int, confirmBetList: MutableMap<String, Long>
    ) {
        // MutableMap.toString writes entries as {key=value, key=value}, for example {x=10, y=5}.
        // loadConfirmedBets parses exactly this form by stripping braces and spaces and splitting
        // on commas and equals signs, so the two methods must change together.
        val jsonString = confirmBetList.toString()
        // The entry key is the tableId argument as text, not the tableId field, so each table
        // keeps one string and a new save for it replaces the old one. apply updates the in-memory
        // preferences at once and writes to disk in the background, so a following
        // loadConfirmedBets already sees the new value.
        offlineRestoreChipPrefs
            .edit()
            .putString("${tableId}", jsonString)
            .apply()
    }

    //重啟後恢復確認下注的金額
    fun loadConfirmedBets(tableID: Int): MutableMap<String, Long> {
        // Parsing trace: the stored "{x=10, y=5}" loses its braces and then its spaces, becoming
        // "x=10,y=5", splits on commas into "x=10" and "y=5", and each part splits on "=" into a
        // key and a Long, giving x to 10 and y to 5.
        val map = mutableMapOf<String, Long>()
        // The !! holds because getString returns the supplied non-null default when this table has
        // no entry.
        val jsonString = offlineRestoreChipPrefs.getString(tableID.toString(), "")!!
        val pairs = jsonString.replace("{","").replace("}","").replace(" ","").split(",")
        for (pair in pairs){
            // Only parts that split into exactly two pieces are used. A saved empty map, stored as
            // "{}", reduces to a single empty part and yields nothing, as does a missing entry; a
            // part with no "=" or with more than one is skipped as well.
            if (pair.split("=").size == 2){
                val key = pair.split("=")[0]
                // toLong throws NumberFormatException for a value that is not a whole number in
                // Long range; the exception leaves this method and, through it, onGameUpdate. A
                // key appearing twice keeps the value of its last occurrence.
                val value = pair.split("=")[1].toLong()
                map[key] = value
            }
        }
        return map
    }


    //前端的下注條件確認
    fun validateAndSendBets(betList: MutableMap<String, Bet>) {
        // Walks betList.values in the map's iteration order and stops at the first bet that breaks
        // a per-bet limit: it emits true on one TableStateHolder subject and returns, so nothing
        // is sent and later bets are not checked. Only bets with a non-zero amount go into json,
        // keyed by Bet.name rather than by the map key.
        val json = JSONObject()
        // Running total of the new, non-zero amounts that will be sent.
        var deal = 0L
        var drunkBet = 0L
        //檢查下注條件
        for (values in betList.values){
            //有給注
            if (values.amount != 0L) {
                //未達到單注限額
                if (values.amount < values.minBet) {
                    // The minimum is checked before the maximum, so a bet below its minimum
                    // reports dealRequested even when amount plus confirmedAmount would also
                    // exceed maxBet.
                    TableStateHolder.instance.dealRequested.onNext(true)
                    return
                }
                //超過單注限額
                if ((values.amount + values.confirmedAmount) > values.maxBet) {
                    // The maximum covers the new amount plus the amount already confirmed: with
                    // maxBet 500, confirmedAmount 450 and amount 60, the total 510 exceeds it and
                    // shuffleRequested emits true.
                    TableStateHolder.instance.shuffleRequested.onNext(true)
                    return
                }
                // JSONObject.put replaces an earlier value under the same key, so two bets sharing
                // a name send only the later amount, while deal below still counts both.
                json.put(values.name, values.amount)
                deal += values.amount
            }
            //有飲水
            if (values.confirmedAmount != 0L) {
               // confirmedAmount is added for every bet, including bets whose new amount is zero
               // and which are therefore not sent.
               drunkBet += values.confirmedAmount
            }
        }

        //給注超出餘額
        if (deal.toDouble() > SessionRepository.instance.credit.value!!) {
            // Credit checks run only after every bet has passed its own limits. This first one
            // compares just the new amounts with credit.value, read with !!, so the credit must
            // hold a value when this runs.
            TableStateHolder.instance.clearRequested.onNext(true)
            return
        }

        //給注+飲水的10倍超出餘額
        if ((deal + drunkBet) * 10 > SessionRepository.instance.credit.value!!) {
            // Example with credit 1000 and one bet of amount 50, minBet 10, maxBet 500 and
            // confirmedAmount 30: deal is 50 and drunkBet 30, 50 is within credit, and (50 + 30)
            // times 10 = 800 is too, so the JSON is sent. With confirmedAmount 60 the product is
            // 1100, resetRequested emits true and nothing is sent.
            TableStateHolder.instance.resetRequested.onNext(true)
            return
        }

        //送出下注資訊
        if (json.length() > 0) {
            // Sends only when at least one bet had a non-zero amount; otherwise the method ends
            // without emitting anything, even if every check above passed.
            BetStore.getInstance().getJsonSubject().onNext(json)
        }
    }


    //減少下注的筹码數量
    fun placeBetAmount(betNames: String, amount: Long) {
        // Passes the current tableId, the names string and the amount straight to
        // BetStore.reduceBets; unlike submitBets and submitFrenchBets there is no empty-name
        // check.
        BetStore.getInstance().reduceBets(tableId, betNames, amount)
    }

    fun submitBets(betNames: String, betList: MutableMap<String, Bet>, specialBetMap: MutableMap<String,MutableMap<String, Long>>) {
        // An empty betNames does nothing; otherwise BetStore.cancelBets receives the current
        // tableId, the names and both maps, the same arguments submitFrenchBets gives placeBets.
        if (betNames.isNotEmpty()){
            BetStore.getInstance().cancelBets(tableId, betNames, betList, specialBetMap)
        }
    }



    /**
     * Constrains all four edges of view to the matching edges of targetView. With both sides of
     * each axis pinned and the default bias, ConstraintLayout centres view over the target; only
     * constraintSet changes, so nothing moves until the caller applies it to the layout.
     */
    fun anchorCornerViews(constraintSet: ConstraintSet, view: View, targetView: View) {
        constraintSet.connect(view.id, ConstraintSet.START, targetView.id, ConstraintSet.START)
        constraintSet.connect(view.id, ConstraintSet.END, targetView.id, ConstraintSet.END)
        constraintSet.connect(view.id, ConstraintSet.TOP, targetView.id, ConstraintSet.TOP)
        constraintSet.connect(view.id, ConstraintSet.BOTTOM, targetView.id, ConstraintSet.BOTTOM)
    }


    /**
     * Pins only the start and top edges, with the point's coordinates as pixel margins; end and
     * bottom stay unconstrained, so view keeps its own size at that offset from the target's
     * top-left corner.
     */
    fun anchorViewAtOffset(position: PointF, constraintSet: ConstraintSet, view: View, targetView: View) {
        // toInt truncates toward zero, so PointF(12.7, 30.2) gives margins of 12 and 30.
        constraintSet.connect(view.id, ConstraintSet.START, targetView.id, ConstraintSet.START, position.x.toInt())
        constraintSet.connect(view.id, ConstraintSet.TOP, targetView.id, ConstraintSet.TOP, position.y.toInt())
    }


    //依下注名稱把確認、取消按鈕移到b152或b156的位置
    fun positionButtons(
        yes: View,
        cancel: View,
        betName: String,
        betList: MutableMap<String, Bet>
    ) {
        // Names in this set anchor the buttons at B152's marker and every other name at B156's
        // marker. The set holds fixed constants only, so the choice depends on betName alone, not
        // on where that bet's chip sits on screen.
        val betsString = setOf(
            B0, B3, B4, B7, B12, B15, B19, B21,
            B26, B28, B29, B32, B35,  B153, B156,  B157,
            B160
        )
        // A when over a Boolean with both true and false branches covers every case; the branches
        // differ only in which betList entry they read.
        when(betName in betsString){
            true ->{
                // The marker comes from the betList argument, not betsByName. When the entry or
                // its marker is null, the buttons are neither moved nor shown and keep whatever
                // state they had.
                val view = betList[B152]?.marker
                if (view != null){
                    // Placement: yes is centred horizontally on the marker, then lifted by its own
                    // height above the vertical centre, and cancel sits directly to its right.
                    // With marker x 100, y 200, width 80, height 60 and buttons 40 by 30: yes.x =
                    // 100 + 40 - 20 = 120, yes.y = 200 + 30 - 15 - 30 = 185, cancel.x = 160. The
                    // halves use Int division, so a width of 81 halves to 40.
                    yes.x = (view.x + view.width / 2 - yes.width / 2)
                    yes.y = (view.y + view.height / 2 - yes.height / 2
                            - yes.height)
                    // cancel.y uses cancel's own height, so the two buttons line up at the top
                    // only when their heights are equal.
                    cancel.x = (yes.x + yes.width)
                    cancel.y = (view.y + view.height / 2 - cancel.height / 2
                            - cancel.height)
                    yes.visibility = View.VISIBLE
                    cancel.visibility = View.VISIBLE
                }
            }
            false ->{
                // B156 anchors every name outside the set, including names betList does not
                // contain; if betList has no B156 entry or its marker is null, nothing moves.
                val view = betList[B156]?.marker
                if (view != null){
                    // Sizes are read as they stand; before layout they are 0, and the arithmetic
                    // then puts both buttons' top-left corners on the marker's centre.
                    yes.x = (view.x + view.width / 2 - yes.width / 2)
                    yes.y = (view.y + view.height / 2 - yes.height / 2
                            - yes.height)
                    cancel.x = (yes.x + yes.width)
                    cancel.y = (view.y + view.height / 2 - cancel.height / 2
                            - cancel.height)
                    yes.visibility = View.VISIBLE
                    cancel.visibility = View.VISIBLE
                }
            }
        }
    }

    //內圍的號碼區按鈕
    fun positionButtonsAboveBet(yes: View, cancel: View, betName: String){
        // Builds a betsByName key from the tag of the view that initBetViews stored for betName,
        // prefixed with "b", so a tag of 17 gives "b17". Codes that share one number's view
        // resolve to the same key. getValue throws for a code missing from betViews, and a view
        // without a tag yields "bnull".
        val tag2 = String.format("b%s", getBetView(betName).first.tag.toString())
        // Compares marker heights on screen: a bet marker with a smaller y than B153's marker,
        // that is higher up, anchors the buttons at B156, while an equal or larger y anchors them
        // at B152. Each lookup and marker is read with !!, so a missing entry or null marker
        // throws NullPointerException.
        when (betsByName[tag2]!!.marker!!.y < betsByName[B153]!!.marker!!.y) {
            true -> {
                val view = betsByName[B156]!!.marker!!
                yes.x = (view.x + view.width / 2 - yes.width / 2)
                yes.y = (view.y + view.height / 2 - yes.height / 2
                        - yes.height)
                cancel.x = (yes.x + yes.width)
                cancel.y = (view.y + view.height / 2 - cancel.height / 2
                        - cancel.height)
                yes.visibility = View.VISIBLE
                cancel.visibility = View.VISIBLE
            }
            false -> {
                // Unlike positionButtons, the anchor comes from betsByName and must exist, and the
                // choice follows the bet's laid-out position rather than a fixed list of names.
                val view = betsByName[B152]!!.marker!!
                yes.x = (view.x + view.width / 2 - yes.width / 2)
                yes.y = (view.y + view.height / 2 - yes.height / 2
                        - yes.height)
                cancel.x = (yes.x + yes.width)
                cancel.y = (view.y + view.height / 2 - cancel.height / 2
                        - cancel.height)
                yes.visibility = View.VISIBLE
                cancel.visibility = View.VISIBLE
            }
        }
    }

    //更新規則選項視窗狀態
    fun updateCancelFlag(action: String, flag: Boolean){
        // For "true" the emitted value is the flag argument, not a literal true, so a caller can
        // pass false through it; "false" always emits false whatever flag holds, and any other
        // action emits nothing.
        when(action){
            "true" -> {
                TableStateHolder.instance.rulesOpen.onNext(flag)
            }
            "false" -> {
                TableStateHolder.instance.rulesOpen.onNext(false)
            }
            "judge" -> {
                // Rules open only when all four hold: prizeMap is non-empty, BetCache has no
                // detail bets for this table, the offline manager has no bets for it, and flag is
                // true.
                val condition =  BetCache.getDetailBets(tableId)
                // BetStore looks the table up by its id as a String while BetCache takes the Int.
                // All three values are fetched before the test below, even when an earlier one
                // already decides it.
                val condition2 =  BetStore.getInstance().getBetsForTable(tableId.toString())
                val condition3 =  SessionRepository.instance.prizeInfo.prizeMap()
                TableStateHolder.instance.rulesOpen.onNext((((condition3.isNotEmpty()) && condition.isEmpty()) && condition2.isEmpty()) && flag)
            }
        }
    }

    /**
     * Turns a combination code into the comma-joined values of the constants it covers, with no
     * spaces, so callers can split on commas. A null code gives an empty string, and any code that
     * matches no branch is returned as it is.
     */
    fun expandBetCode(code: String?): String {
        return when (code) {
            // B40 to B96 each expand to two constants whose numbers differ by one or by three, for
            // example B40 to B1 and B2, and B41 to B1 and B4; B37, B38 and B39 instead pair B0
            // with B1, B2 and B3.
            B37 -> "${B0},${B1}"
            B38 -> "${B0},${B2}"
            B39 -> "${B0},${B3}"
            B40 -> "${B1},${B2}"
            B41 -> "${B1},${B4}"
            B42 -> "${B2},${B3}"
            B43 -> "${B2},${B5}"
            B44 -> "${B3},${B6}"
            B45 -> "${B4},${B5}"
            B46 -> "${B4},${B7}"
            B47 -> "${B5},${B6}"
            B48 -> "${B5},${B8}"
            B49 -> "${B6},${B9}"
            B50 -> "${B7},${B8}"
            B51 -> "${B7},${B10}"
            B52 -> "${B8},${B9}"
            B53 -> "${B8},${B11}"
            B54 -> "${B9},${B12}"
            B55 -> "${B10},${B11}"
            B56 -> "${B10},${B13}"
            B57 -> "${B11},${B12}"
            B58 -> "${B11},${B14}"
            B59 -> "${B12},${B15}"
            B60 -> "${B13},${B14}"
            B61 -> "${B13},${B16}"
            B62 -> "${B14},${B15}"
            B63 -> "${B14},${B17}"
            B64 -> "${B15},${B18}"
            B65 -> "${B16},${B17}"
            B66 -> "${B16},${B19}"
            B67 -> "${B17},${B18}"
            B68 -> "${B17},${B20}"
            B69 -> "${B18},${B21}"
            B70 -> "${B19},${B20}"
            B71 -> "${B19},${B22}"
            B72 -> "${B20},${B21}"
            B73 -> "${B20},${B23}"
            B74 -> "${B21},${B24}"
            B75 -> "${B22},${B23}"
            B76 -> "${B22},${B25}"
            B77 -> "${B23},${B24}"
            B78 -> "${B23},${B26}"
            B79 -> "${B24},${B27}"
            B80 -> "${B25},${B26}"
            B81 -> "${B25},${B28}"
            B82 -> "${B26},${B27}"
            B83 -> "${B26},${B29}"
            B84 -> "${B27},${B30}"
            B85 -> "${B28},${B29}"
            B86 -> "${B28},${B31}"
            B87 -> "${B29},${B30}"
            B88 -> "${B29},${B32}"
            B89 -> "${B30},${B33}"
            B90 -> "${B31},${B32}"
            B91 -> "${B31},${B34}"
            B92 -> "${B32},${B33}"
            B93 -> "${B32},${B35}"
            B94 -> "${B33},${B36}"
            B95 -> "${B34},${B35}"
            B96 -> "${B35},${B36}"
            // B97 to B108 take three consecutive constants, starting at B1, B4, B7 and so on up to
            // B34 to B36; B109 and B110 below join B0 with B1 and B2, and with B2 and B3.
            B97 -> "${B1},${B2},${B3}"
            B98 -> "${B4},${B5},${B6}"
            B99 -> "${B7},${B8},${B9}"
            B100 -> "${B10},${B11},${B12}"
            B101 -> "${B13},${B14},${B15}"
            B102 -> "${B16},${B17},${B18}"
            B103 -> "${B19},${B20},${B21}"
            B104 -> "${B22},${B23},${B24}"
            B105 -> "${B25},${B26},${B27}"
            B106 -> "${B28},${B29},${B30}"
            B107 -> "${B31},${B32},${B33}"
            B108 -> "${B34},${B35},${B36}"
            B109 -> "${B0},${B1},${B2}"
            B110 -> "${B0},${B2},${B3}"
            // B111 to B132 take four constants as two consecutive pairs three apart: B111 is B1,
            // B2, B4, B5 and B132 is B32, B33, B35, B36. B133 groups B0 with B1 to B3.
            B111 -> "${B1},${B2},${B4},${B5}"
            B112 -> "${B2},${B3},${B5},${B6}"
            B113 -> "${B4},${B5},${B7},${B8}"
            B114 -> "${B5},${B6},${B8},${B9}"
            B115 -> "${B7},${B8},${B10},${B11}"
            B116 -> "${B8},${B9},${B11},${B12}"
            B117 -> "${B10},${B11},${B13},${B14}"
            B118 -> "${B11},${B12},${B14},${B15}"
            B119 -> "${B13},${B14},${B16},${B17}"
            B120 -> "${B14},${B15},${B17},${B18}"
            B121 -> "${B16},${B17},${B19},${B20}"
            B122 -> "${B17},${B18},${B20},${B21}"
            B123 -> "${B19},${B20},${B22},${B23}"
            B124 -> "${B20},${B21},${B23},${B24}"
            B125 -> "${B22},${B23},${B25},${B26}"
            B126 -> "${B23},${B24},${B26},${B27}"
            B127 -> "${B25},${B26},${B28},${B29}"
            B128 -> "${B26},${B27},${B29},${B30}"
            B129 -> "${B28},${B29},${B31},${B32}"
            B130 -> "${B29},${B30},${B32},${B33}"
            B131 -> "${B31},${B32},${B34},${B35}"
            B132 -> "${B32},${B33},${B35},${B36}"
            B133 -> "${B0},${B1},${B2},${B3}"
            // B134 to B144 take six consecutive constants, starting at B1 and moving up by three
            // each time until B31 to B36.
            B134 -> "${B1},${B2},${B3},${B4},${B5},${B6}"
            B135 -> "${B4},${B5},${B6},${B7},${B8},${B9}"
            B136 -> "${B7},${B8},${B9},${B10},${B11},${B12}"
            B137 -> "${B10},${B11},${B12},${B13},${B14},${B15}"
            B138 -> "${B13},${B14},${B15},${B16},${B17},${B18}"
            B139 -> "${B16},${B17},${B18},${B19},${B20},${B21}"
            B140 -> "${B19},${B20},${B21},${B22},${B23},${B24}"
            B141 -> "${B22},${B23},${B24},${B25},${B26},${B27}"
            B142 -> "${B25},${B26},${B27},${B28},${B29},${B30}"
            B143 -> "${B28},${B29},${B30},${B31},${B32},${B33}"
            B144 -> "${B31},${B32},${B33},${B34},${B35},${B36}"
            // B145 to B156 end with the code itself after the constants they cover, so splitting
            // the result on commas gives the code as the last part and callers must expect it.
            // B145 to B147 step by three from B1, B2 and B3; B148 to B150 cover B1 to B12, B13 to
            // B24 and B25 to B36; none of these include B0.
            B145 -> "${B1},${B4},${B7},${B10},${B13},${B16},${B19},${B22},${B25},${B28},${B31},${B34},${B145}"
            B146 -> "${B2},${B5},${B8},${B11},${B14},${B17},${B20},${B23},${B26},${B29},${B32},${B35},${B146}"
            B147 -> "${B3},${B6},${B9},${B12},${B15},${B18},${B21},${B24},${B27},${B30},${B33},${B36},${B147}"
            B148 -> "${B1},${B2},${B3},${B4},${B5},${B6},${B7},${B8},${B9},${B10},${B11},${B12},${B148}"
            B149 -> "${B13},${B14},${B15},${B16},${B17},${B18},${B19},${B20},${B21},${B22},${B23},${B24},${B149}"
            B150 -> "${B25},${B26},${B27},${B28},${B29},${B30},${B31},${B32},${B33},${B34},${B35},${B36},${B150}"
            // The last six list eighteen constants each: B151 and B152 are fixed lists that
            // between them hold B1 to B36 exactly once, B153 the odd ones from B1 to B35, B154 the
            // even ones from B2 to B36, B155 B1 to B18 and B156 B19 to B36.
            B151 -> "${B1},${B3},${B5},${B7},${B9},${B12},${B14},${B16},${B18},${B19},${B21},${B23},${B25},${B27},${B30},${B32},${B34},${B36},${B151}"
            B152 -> "${B2},${B4},${B6},${B8},${B10},${B11},${B13},${B15},${B17},${B20},${B22},${B24},${B26},${B28},${B29},${B31},${B33},${B35},${B152}"
            B153 -> "${B1},${B3},${B5},${B7},${B9},${B11},${B13},${B15},${B17},${B19},${B21},${B23},${B25},${B27},${B29},${B31},${B33},${B35},${B153}"
            B154 -> "${B2},${B4},${B6},${B8},${B10},${B12},${B14},${B16},${B18},${B20},${B22},${B24},${B26},${B28},${B30},${B32},${B34},${B36},${B154}"
            B155 -> "${B1},${B2},${B3},${B4},${B5},${B6},${B7},${B8},${B9},${B10},${B11},${B12},${B13},${B14},${B15},${B16},${B17},${B18},${B155}"
            B156 -> "${B19},${B20},${B21},${B22},${B23},${B24},${B25},${B26},${B27},${B28},${B29},${B30},${B31},${B32},${B33},${B34},${B35},${B36},${B156}"
            else -> code ?: ""
        }
    }



    /**
     * Rebuilds betViews from scratch. For each entry the id resource is found by a constant's name
     * with getIdentifier in this package, and the layout's child with that id is taken with
     * getViewById; getIdentifier gives 0 when no resource has the name, so no child matches. Call
     * it once the layout is inflated and before getBetView or positionButtonsAboveBet.
     */
    fun initBetViews(rouletteBetView: ConstraintLayout, context: Context) {
        // B0 to B36 and B145 to B156 use their own views with MIDDLE. B37 to B144 reuse the view
        // of one of B1 to B35 with a side or corner: B37 is B1's view with TOP, B40 RIGHT, B41
        // BOTTOM, B97 LEFT, B109 TOP_RIGHT, B111 BOTTOM_RIGHT and B133 TOP_LEFT, so several codes
        // share one View object.
        betViews = mapOf(
            B0 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B0, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE),
            B1 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B1, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE),
            B2 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B2, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE),
            B3 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B3, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE),
            B4 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B4, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE),
            B5 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B5, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE),
            B6 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B6, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE),
            B7 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B7, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE),
            B8 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B8, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE),
            B9 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B9, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE),
            B10 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B10, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE),
            B11 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B11, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE),
            B12 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B12, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE),
            B13 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B13, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE),
            B14 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B14, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE),
            B15 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B15, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE),
            B16 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B16, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE),
            B17 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B17, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE),
            B18 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B18, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE),
            B19 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B19, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE),
            B20 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B20, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE),
            B21 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B21, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE),
            B22 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B22, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE),
            B23 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B23, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE),
            B24 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B24, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE),
            B25 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B25, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE),
            B26 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B26, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE),
            B27 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B27, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE),
            B28 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B28, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE),
            B29 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B29, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE),
            B30 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B30, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE),
            B31 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B31, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE),
            B32 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B32, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE),
            B33 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B33, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE),
            B34 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B34, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE),
            B35 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B35, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE),
            B36 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B36, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE),
            B37 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B1, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.TOP),
            B38 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B2, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.TOP),
            B39 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B3, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.TOP),
            B40 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B1, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.RIGHT),
            B41 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B1, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM),
            B42 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B2, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.RIGHT),
            B43 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B2, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM),
            B44 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B3, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM),
            B45 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B4, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.RIGHT),
            B46 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B4, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM),
            B47 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B5, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.RIGHT),
            B48 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B5, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM),
            B49 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B6, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM),
            B50 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B7, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.RIGHT),
            B51 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B7, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM),
            B52 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B8, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.RIGHT),
            B53 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B8, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM),
            B54 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B9, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM),
            B55 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B10, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.RIGHT),
            B56 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B10, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM),
            B57 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B11, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.RIGHT),
            B58 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B11, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM),
            B59 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B12, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM),
            B60 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B13, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.RIGHT),
            B61 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B13, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM),
            B62 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B14, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.RIGHT),
            B63 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B14, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM),
            B64 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B15, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM),
            B65 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B16, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.RIGHT),
            B66 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B16, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM),
            B67 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B17, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.RIGHT),
            B68 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B17, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM),
            B69 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B18, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM),
            B70 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B19, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.RIGHT),
            B71 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B19, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM),
            B72 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B20, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.RIGHT),
            B73 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B20, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM),
            B74 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B21, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM),
            B75 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B22, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.RIGHT),
            B76 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B22, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM),
            B77 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B23, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.RIGHT),
            B78 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B23, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM),
            B79 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B24, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM),
            B80 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B25, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.RIGHT),
            B81 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B25, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM),
            B82 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B26, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.RIGHT),
            B83 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B26, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM),
            B84 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B27, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM),
            B85 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B28, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.RIGHT),
            B86 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B28, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM),
            B87 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B29, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.RIGHT),
            B88 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B29, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM),
            B89 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B30, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM),
            B90 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B31, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.RIGHT),
            B91 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B31, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM),
            B92 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B32, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.RIGHT),
            B93 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B32, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM),
            B94 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B33, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM),
            B95 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B34, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.RIGHT),
            B96 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B35, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.RIGHT),
            B97 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B1, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.LEFT),
            B98 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B4, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.LEFT),
            B99 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B7, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.LEFT),
            B100 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B10, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.LEFT),
            B101 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B13, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.LEFT),
            B102 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B16, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.LEFT),
            B103 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B19, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.LEFT),
            B104 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B22, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.LEFT),
            B105 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B25, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.LEFT),
            B106 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B28, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.LEFT),
            B107 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B31, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.LEFT),
            B108 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B34, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.LEFT),
            B109 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B1, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.TOP_RIGHT),
            B110 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B2, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.TOP_RIGHT),
            B111 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B1, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM_RIGHT),
            B112 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B2, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM_RIGHT),
            B113 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B4, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM_RIGHT),
            B114 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B5, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM_RIGHT),
            B115 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B7, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM_RIGHT),
            B116 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B8, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM_RIGHT),
            B117 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B10, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM_RIGHT),
            B118 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B11, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM_RIGHT),
            B119 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B13, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM_RIGHT),
            B120 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B14, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM_RIGHT),
            B121 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B16, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM_RIGHT),
            B122 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B17, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM_RIGHT),
            B123 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B19, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM_RIGHT),
            B124 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B20, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM_RIGHT),
            B125 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B22, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM_RIGHT),
            B126 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B23, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM_RIGHT),
            B127 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B25, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM_RIGHT),
            B128 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B26, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM_RIGHT),
            B129 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B28, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM_RIGHT),
            B130 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B29, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM_RIGHT),
            B131 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B31, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM_RIGHT),
            B132 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B32, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.BOTTOM_RIGHT),
            B133 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B1, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.TOP_LEFT),
            B134 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B4, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.TOP_LEFT),
            B135 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B7, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.TOP_LEFT),
            B136 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B10, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.TOP_LEFT),
            B137 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B13, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.TOP_LEFT),
            B138 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B16, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.TOP_LEFT),
            B139 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B19, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.TOP_LEFT),
            B140 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B22, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.TOP_LEFT),
            B141 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B25, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.TOP_LEFT),
            B142 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B28, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.TOP_LEFT),
            B143 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B31, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.TOP_LEFT),
            B144 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B34, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.TOP_LEFT),
            B145 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B145, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE),
            B146 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B146, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE),
            B147 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B147, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE),
            B148 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B148, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE),
            B149 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B149, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE),
            B150 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B150, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE),
            B151 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B151, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE),
            B152 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B152, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE),
            B153 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B153, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE),
            B154 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B154, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE),
            B155 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B155, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE),
            B156 to (rouletteBetView.getViewById(
                context.resources.getIdentifier(
                    B156, RES_TYPE_ID, context.packageName
                )
            ) to BetPosition.MIDDLE)
        )
    }
}

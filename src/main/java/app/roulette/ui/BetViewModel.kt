/*
 * Serves the betting board of one roulette table. bindGame subscribes to a TableState2's streams
 * and republishes bets, bet details, win results and restored bets through this class's own
 * subjects on the main thread. It also derives an open/closed flag for the betting window from the
 * remaining-time stream. initBetViews anchors every bet name to a number-cell view plus a
 * BetPosition, loadSpecialBets records which combined bets touch each number cell, and
 * expandBetName turns a bet name into the cells it covers. Chip placement, refunds, repeat bets
 * and panel flags are forwarded to RouletteBetState, BetCache and TableStateHolder, keyed by
 * tableId, while placeBets checks limits and credit before handing bets to GameManager.
 * initBetViews must run before any anchor lookup, and betList must already hold b1 to b36 before
 * loadSpecialBets runs.
 */
package app.roulette.ui

import android.content.Context
import android.graphics.PointF
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.animation.TextUtils2
import app.animation.setViewVisible
import app.audio.SoundEffect
import app.audio.SoundManager
import app.roulette.bets.RouletteBetState
import app.roulette.bets.BetCache
import app.disconnect.BetEntry
import com.rd7.xbb_game.R
import app.table.TableState2
import app.table.SessionRepository
import app.game.Bet
import app.game.GameState
import app.game.BetEntry as Gameplay
import app.protocol.GameManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.roadmap.core.GameListener
import app.roadmap.core.UIStateHall
import app.room.BagFactory.RxBags
import app.roadmap.core.TableStateHolder
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * One instance can be rebound to another table: bindGame drops the previous subscriptions and
 * replaces tableId, so all per-table calls below act on whichever table was bound last.
 */
class BetViewModel : GameListener {
    /**
     * Key passed to every RouletteBetState and BetCache call in this class. It stays 0 until
     * bindGame runs, so calls made before binding act on table 0.
     */
    override var tableId = 0
    /**
     * Receives every subscription made in bindGame and is exposed to GameListener as bag. bindGame
     * clears it at the start of each binding rather than disposing it, so the same bag can be
     * reused.
     */
    private val disposableBag: CompositeDisposable = RxBags.create()

    override val bag: CompositeDisposable get() = disposableBag
    /**
     * Mirrors the last value this class pushed to bettingClosedSubject. bindGame and the
     * remaining-time streams set and reset it, and the win-result pipelines read it to drop
     * results that arrive while it is true.
     */
    private var bettingClosed = false

    /**
     * These table-wide values are held here and are read and written only through the getters and
     * setters further down.
     */
    private var minBet = 0
    private var maxBet = 0
    private var countdown = 0
    private var roundNumber = 0
    /**
     * Keyed by bet name. This class never inserts entries itself; callers fill it through
     * getBetList or betMap, which both return this same mutable map. loadSpecialBets, saveBetNames
     * and positionButtonsForBet read entries from it, and the last two read their markers.
     */
    private val betList: MutableMap<String, Bet> = mutableMapOf()
    /**
     * Stays empty until initBetViews replaces it with a complete map. getBetView uses getValue, so
     * any lookup made before that call throws.
     */
    private var betViews: Map<String, Pair<View, BetPosition>> = emptyMap()
    /**
     * Because this is a BehaviorSubject, a view that subscribes after bindGame still receives the
     * most recent bets array from case.gameplay.
     */
    private val betsSubject: BehaviorSubject<Array<Gameplay>> = BehaviorSubject.create()
    /**
     * Created with false, so a subscriber receives a value immediately. It becomes true when the
     * remaining time is first seen at 1 or more, and false again when it reaches 0 or less.
     */
    private val bettingClosedSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * Because this is a PublishSubject, there is no replay: a subscriber sees only the bet details
     * that arrive after it subscribes.
     */
    private val betDetailSubject: PublishSubject<JSONObject> = PublishSubject.create()
    /**
     * Receives both non-empty results (possibly delayed) and empty lists from the two winBets
     * pipelines in bindGame.
     */
    private val winBetsSubject: BehaviorSubject<List<String>> = BehaviorSubject.create()
    /**
     * restoreBetDetails publishes here. An empty map means every cached and pending bet for the
     * table was just removed.
     */
    private val betRestoreSubject: BehaviorSubject<Map<String, Long>> = BehaviorSubject.create()
    /**
     * bindGame sets this to true when the table's bet state is Waiting at bind time. The first
     * non-empty live win result flips it back to false.
     */
    private var firstBet = true
    /**
     * Starts empty and changes only through setCurrentGameId.
     */
    private var currentGameId = ""

    // Links each number cell to the bets on its edges and corners.
    fun loadSpecialBets() {
        // Each betList["bN"]!! throws if that cell is missing, so b1 to b36 must be in betList
        // before this runs; b0 gets no links. Worked example: b1's right is b40, which
        // expandBetName turns into "b1,b2"; its bottom b41 gives "b1,b4"; its bottomRight b111
        // gives "b1,b2,b4,b5". initBetViews anchors b40 to b1's view at RIGHT and b111 at
        // BOTTOM_RIGHT, so these direction names agree with the BetPosition values used there.
        betList["b1"]!!.neighbors.top = "b37"
        betList["b1"]!!.neighbors.topRight = "b109"
        betList["b1"]!!.neighbors.right = "b40"
        // b1's left, b97, expands to "b1,b2,b3". Its topLeft, b133, gives "b0,b1,b2,b3", and its
        // bottomLeft, b134, gives the six cells b1 to b6.
        betList["b1"]!!.neighbors.left = "b97"
        betList["b1"]!!.neighbors.bottomRight = "b111"
        betList["b1"]!!.neighbors.bottom = "b41"
        betList["b1"]!!.neighbors.bottomLeft = "b134"
        betList["b1"]!!.neighbors.topLeft = "b133"
        betList["b4"]!!.neighbors.top = "b41"
        betList["b4"]!!.neighbors.topRight = "b111"
        betList["b4"]!!.neighbors.right = "b45"
        betList["b4"]!!.neighbors.left = "b98"
        betList["b4"]!!.neighbors.bottomRight = "b113"
        betList["b4"]!!.neighbors.bottom = "b46"
        betList["b4"]!!.neighbors.bottomLeft = "b135"
        betList["b4"]!!.neighbors.topLeft = "b134"
        betList["b7"]!!.neighbors.top = "b46"
        betList["b7"]!!.neighbors.topRight = "b113"
        betList["b7"]!!.neighbors.topLeft = "b135"
        betList["b7"]!!.neighbors.right = "b50"
        betList["b7"]!!.neighbors.left = "b99"
        betList["b7"]!!.neighbors.bottomRight = "b115"
        betList["b7"]!!.neighbors.bottom = "b51"
        betList["b7"]!!.neighbors.bottomLeft = "b136"
        betList["b10"]!!.neighbors.top = "b51"
        betList["b10"]!!.neighbors.topRight = "b115"
        betList["b10"]!!.neighbors.topLeft = "b136"
        betList["b10"]!!.neighbors.right = "b55"
        betList["b10"]!!.neighbors.left = "b100"
        betList["b10"]!!.neighbors.bottomRight = "b117"
        betList["b10"]!!.neighbors.bottomLeft = "b137"
        betList["b10"]!!.neighbors.bottom = "b56"
        betList["b13"]!!.neighbors.top = "b56"
        betList["b13"]!!.neighbors.topRight = "b117"
        betList["b13"]!!.neighbors.topLeft = "b137"
        betList["b13"]!!.neighbors.right = "b60"
        betList["b13"]!!.neighbors.left = "b101"
        betList["b13"]!!.neighbors.bottomRight = "b119"
        betList["b13"]!!.neighbors.bottom = "b61"
        betList["b13"]!!.neighbors.bottomLeft = "b138"
        betList["b16"]!!.neighbors.top = "b61"
        betList["b16"]!!.neighbors.topRight = "b119"
        betList["b16"]!!.neighbors.topLeft = "b138"
        betList["b16"]!!.neighbors.right = "b65"
        betList["b16"]!!.neighbors.left = "b102"
        betList["b16"]!!.neighbors.bottomRight = "b121"
        betList["b16"]!!.neighbors.bottom = "b66"
        betList["b16"]!!.neighbors.bottomLeft = "b139"
        betList["b19"]!!.neighbors.top = "b66"
        betList["b19"]!!.neighbors.topRight = "b121"
        betList["b19"]!!.neighbors.topLeft = "b139"
        betList["b19"]!!.neighbors.right = "b70"
        betList["b19"]!!.neighbors.left = "b103"
        betList["b19"]!!.neighbors.bottomRight = "b123"
        betList["b19"]!!.neighbors.bottomLeft = "b140"
        betList["b19"]!!.neighbors.bottom = "b71"
        betList["b22"]!!.neighbors.top = "b71"
        betList["b22"]!!.neighbors.topRight = "b123"
        betList["b22"]!!.neighbors.topLeft = "b140"
        betList["b22"]!!.neighbors.right = "b75"
        betList["b22"]!!.neighbors.left = "b104"
        betList["b22"]!!.neighbors.bottomRight = "b125"
        betList["b22"]!!.neighbors.bottomLeft = "b141"
        betList["b22"]!!.neighbors.bottom = "b76"
        betList["b25"]!!.neighbors.top = "b76"
        betList["b25"]!!.neighbors.topRight = "b125"
        betList["b25"]!!.neighbors.topLeft = "b141"
        betList["b25"]!!.neighbors.right = "b80"
        betList["b25"]!!.neighbors.left = "b105"
        betList["b25"]!!.neighbors.bottomRight = "b127"
        betList["b25"]!!.neighbors.bottom = "b81"
        betList["b25"]!!.neighbors.bottomLeft = "b142"
        betList["b28"]!!.neighbors.top = "b81"
        betList["b28"]!!.neighbors.topRight = "b127"
        betList["b28"]!!.neighbors.topLeft = "b142"
        betList["b28"]!!.neighbors.right = "b85"
        betList["b28"]!!.neighbors.left = "b106"
        betList["b28"]!!.neighbors.bottomRight = "b129"
        betList["b28"]!!.neighbors.bottom = "b86"
        betList["b28"]!!.neighbors.bottomLeft = "b143"
        betList["b31"]!!.neighbors.top = "b86"
        betList["b31"]!!.neighbors.topRight = "b129"
        betList["b31"]!!.neighbors.topLeft = "b143"
        betList["b31"]!!.neighbors.right = "b90"
        betList["b31"]!!.neighbors.left = "b107"
        betList["b31"]!!.neighbors.bottomRight = "b131"
        betList["b31"]!!.neighbors.bottom = "b91"
        betList["b31"]!!.neighbors.bottomLeft = "b144"
        // b34 gets only top, topRight, topLeft, right and left. No bottom-side links are set, so
        // those fields keep whatever value Bet's neighbors start with.
        betList["b34"]!!.neighbors.top = "b91"
        betList["b34"]!!.neighbors.topRight = "b131"
        betList["b34"]!!.neighbors.topLeft = "b144"
        betList["b34"]!!.neighbors.right = "b95"
        betList["b34"]!!.neighbors.left = "b108"
        // A shared edge is stored on both cells it touches. b2's left is b40, the same name stored
        // as b1's right, and b2's topLeft b109 is b1's topRight.
        betList["b2"]!!.neighbors.left = "b40"
        betList["b2"]!!.neighbors.topLeft = "b109"
        betList["b2"]!!.neighbors.top = "b38"
        betList["b2"]!!.neighbors.topRight = "b110"
        betList["b2"]!!.neighbors.right = "b42"
        betList["b2"]!!.neighbors.bottomRight = "b112"
        betList["b2"]!!.neighbors.bottom = "b43"
        betList["b2"]!!.neighbors.bottomLeft = "b111"
        betList["b5"]!!.neighbors.left = "b45"
        betList["b5"]!!.neighbors.topLeft = "b111"
        betList["b5"]!!.neighbors.top = "b43"
        betList["b5"]!!.neighbors.topRight = "b112"
        betList["b5"]!!.neighbors.right = "b47"
        betList["b5"]!!.neighbors.bottomRight = "b114"
        betList["b5"]!!.neighbors.bottom = "b48"
        betList["b5"]!!.neighbors.bottomLeft = "b113"
        betList["b8"]!!.neighbors.left = "b50"
        betList["b8"]!!.neighbors.topLeft = "b113"
        betList["b8"]!!.neighbors.top = "b48"
        betList["b8"]!!.neighbors.topRight = "b114"
        betList["b8"]!!.neighbors.right = "b52"
        betList["b8"]!!.neighbors.bottomRight = "b116"
        betList["b8"]!!.neighbors.bottom = "b53"
        betList["b8"]!!.neighbors.bottomLeft = "b115"
        betList["b11"]!!.neighbors.left = "b55"
        betList["b11"]!!.neighbors.topLeft = "b115"
        betList["b11"]!!.neighbors.top = "b53"
        betList["b11"]!!.neighbors.topRight = "b116"
        betList["b11"]!!.neighbors.right = "b57"
        betList["b11"]!!.neighbors.bottomRight = "b118"
        betList["b11"]!!.neighbors.bottom = "b58"
        betList["b11"]!!.neighbors.bottomLeft = "b117"
        betList["b14"]!!.neighbors.left = "b60"
        betList["b14"]!!.neighbors.topLeft = "b117"
        betList["b14"]!!.neighbors.top = "b58"
        betList["b14"]!!.neighbors.topRight = "b118"
        betList["b14"]!!.neighbors.right = "b62"
        betList["b14"]!!.neighbors.bottomRight = "b120"
        betList["b14"]!!.neighbors.bottom = "b63"
        betList["b14"]!!.neighbors.bottomLeft = "b119"
        betList["b17"]!!.neighbors.left = "b65"
        betList["b17"]!!.neighbors.topLeft = "b119"
        betList["b17"]!!.neighbors.top = "b63"
        betList["b17"]!!.neighbors.topRight = "b120"
        betList["b17"]!!.neighbors.right = "b67"
        betList["b17"]!!.neighbors.bottomRight = "b122"
        betList["b17"]!!.neighbors.bottom = "b68"
        betList["b17"]!!.neighbors.bottomLeft = "b121"
        betList["b20"]!!.neighbors.left = "b70"
        betList["b20"]!!.neighbors.topLeft = "b121"
        betList["b20"]!!.neighbors.top = "b68"
        betList["b20"]!!.neighbors.topRight = "b122"
        betList["b20"]!!.neighbors.right = "b72"
        betList["b20"]!!.neighbors.bottomRight = "b124"
        betList["b20"]!!.neighbors.bottom = "b73"
        betList["b20"]!!.neighbors.bottomLeft = "b123"
        betList["b23"]!!.neighbors.left = "b75"
        betList["b23"]!!.neighbors.topLeft = "b123"
        betList["b23"]!!.neighbors.top = "b73"
        betList["b23"]!!.neighbors.topRight = "b124"
        betList["b23"]!!.neighbors.right = "b77"
        betList["b23"]!!.neighbors.bottomRight = "b126"
        betList["b23"]!!.neighbors.bottom = "b78"
        betList["b23"]!!.neighbors.bottomLeft = "b125"
        betList["b26"]!!.neighbors.left = "b80"
        betList["b26"]!!.neighbors.topLeft = "b125"
        betList["b26"]!!.neighbors.top = "b78"
        betList["b26"]!!.neighbors.topRight = "b126"
        betList["b26"]!!.neighbors.right = "b82"
        betList["b26"]!!.neighbors.bottomRight = "b128"
        betList["b26"]!!.neighbors.bottom = "b83"
        betList["b26"]!!.neighbors.bottomLeft = "b127"
        betList["b29"]!!.neighbors.left = "b85"
        betList["b29"]!!.neighbors.topLeft = "b127"
        betList["b29"]!!.neighbors.top = "b83"
        betList["b29"]!!.neighbors.topRight = "b128"
        betList["b29"]!!.neighbors.right = "b87"
        betList["b29"]!!.neighbors.bottomRight = "b130"
        betList["b29"]!!.neighbors.bottom = "b88"
        betList["b29"]!!.neighbors.bottomLeft = "b129"
        betList["b32"]!!.neighbors.left = "b90"
        betList["b32"]!!.neighbors.topLeft = "b129"
        betList["b32"]!!.neighbors.top = "b88"
        betList["b32"]!!.neighbors.topRight = "b130"
        betList["b32"]!!.neighbors.right = "b92"
        betList["b32"]!!.neighbors.bottomRight = "b132"
        betList["b32"]!!.neighbors.bottom = "b93"
        betList["b32"]!!.neighbors.bottomLeft = "b131"
        // Like b34, b35 gets no bottom-side links; its right is b96, which expands to "b35,b36".
        betList["b35"]!!.neighbors.left = "b95"
        betList["b35"]!!.neighbors.topLeft = "b131"
        betList["b35"]!!.neighbors.top = "b93"
        betList["b35"]!!.neighbors.topRight = "b132"
        betList["b35"]!!.neighbors.right = "b96"
        // The b3 column (b3, b6 … b36) never gets right, topRight or bottomRight. Its bottomLeft,
        // such as b112 for b3, is the same corner stored as b2's bottomRight.
        betList["b3"]!!.neighbors.left = "b42"
        betList["b3"]!!.neighbors.topLeft = "b110"
        betList["b3"]!!.neighbors.top = "b39"
        betList["b3"]!!.neighbors.bottom = "b44"
        betList["b3"]!!.neighbors.bottomLeft = "b112"
        betList["b6"]!!.neighbors.left = "b47"
        betList["b6"]!!.neighbors.topLeft = "b112"
        betList["b6"]!!.neighbors.top = "b44"
        betList["b6"]!!.neighbors.bottom = "b49"
        betList["b6"]!!.neighbors.bottomLeft = "b114"
        betList["b9"]!!.neighbors.left = "b52"
        betList["b9"]!!.neighbors.topLeft = "b114"
        betList["b9"]!!.neighbors.top = "b49"
        betList["b9"]!!.neighbors.bottom = "b54"
        betList["b9"]!!.neighbors.bottomLeft = "b116"
        betList["b12"]!!.neighbors.left = "b57"
        betList["b12"]!!.neighbors.topLeft = "b116"
        betList["b12"]!!.neighbors.top = "b54"
        betList["b12"]!!.neighbors.bottom = "b59"
        betList["b12"]!!.neighbors.bottomLeft = "b118"
        betList["b15"]!!.neighbors.left = "b62"
        betList["b15"]!!.neighbors.topLeft = "b118"
        betList["b15"]!!.neighbors.top = "b59"
        betList["b15"]!!.neighbors.bottom = "b64"
        betList["b15"]!!.neighbors.bottomLeft = "b120"
        betList["b18"]!!.neighbors.left = "b67"
        betList["b18"]!!.neighbors.topLeft = "b120"
        betList["b18"]!!.neighbors.top = "b64"
        betList["b18"]!!.neighbors.bottom = "b69"
        betList["b18"]!!.neighbors.bottomLeft = "b122"
        betList["b21"]!!.neighbors.left = "b72"
        betList["b21"]!!.neighbors.topLeft = "b122"
        betList["b21"]!!.neighbors.top = "b69"
        betList["b21"]!!.neighbors.bottom = "b74"
        betList["b21"]!!.neighbors.bottomLeft = "b124"
        betList["b24"]!!.neighbors.left = "b77"
        betList["b24"]!!.neighbors.topLeft = "b124"
        betList["b24"]!!.neighbors.top = "b74"
        betList["b24"]!!.neighbors.bottom = "b79"
        betList["b24"]!!.neighbors.bottomLeft = "b126"
        betList["b27"]!!.neighbors.left = "b82"
        betList["b27"]!!.neighbors.topLeft = "b126"
        betList["b27"]!!.neighbors.top = "b79"
        betList["b27"]!!.neighbors.bottom = "b84"
        betList["b27"]!!.neighbors.bottomLeft = "b128"
        betList["b30"]!!.neighbors.left = "b87"
        betList["b30"]!!.neighbors.topLeft = "b128"
        betList["b30"]!!.neighbors.top = "b84"
        betList["b30"]!!.neighbors.bottom = "b89"
        betList["b30"]!!.neighbors.bottomLeft = "b130"
        betList["b33"]!!.neighbors.left = "b92"
        betList["b33"]!!.neighbors.topLeft = "b130"
        betList["b33"]!!.neighbors.top = "b89"
        betList["b33"]!!.neighbors.bottom = "b94"
        betList["b33"]!!.neighbors.bottomLeft = "b132"
        // b36 gets only left, topLeft and top, because it has no cell below it or to its right in
        // this scheme.
        betList["b36"]!!.neighbors.left = "b96"
        betList["b36"]!!.neighbors.topLeft = "b132"
        betList["b36"]!!.neighbors.top = "b94"
    }

    /** The chip sizes the bet views measure from their bet areas: on a number or split, and on
     *  the larger outside areas (b151 to b156), which hold confirmed chips in the French view. */
    @set:JvmName("assignChipWidth") var chipWidth = 0
    /**
     * The four setters are renamed for the JVM because the setChipWidth-style functions below
     * would otherwise compile to the same method signatures as the property setters.
     */
    @set:JvmName("assignChipHeight") var chipHeight = 0
    @set:JvmName("assignConfirmedChipWidth") var confirmedChipWidth = 0
    @set:JvmName("assignConfirmedChipHeight") var confirmedChipHeight = 0
    /** The bet the player last put a chip on. */
    var selectedBet = ""

    /**
     * These aliases read and write the same four fields as the properties. For example,
     * setLargeChipWidth(48) followed by largeChipWidth() returns 48.
     */
    fun chipWidth() = chipWidth
    fun chipHeight() = chipHeight
    fun largeChipWidth() = confirmedChipWidth
    fun largeChipHeight() = confirmedChipHeight
    fun setChipWidth(width: Int) { chipWidth = width }
    fun setChipHeight(height: Int) { chipHeight = height }
    fun setLargeChipWidth(width: Int) { confirmedChipWidth = width }
    fun setLargeChipHeight(height: Int) { confirmedChipHeight = height }
    /**
     * selectBet and the selectedBet property write the same field.
     */
    fun selectBet(betName: String) { selectedBet = betName }
    fun selectedBet() = selectedBet

    /** The members above under the names the roulette bet view reads. */
    val gamePlay get() = betsSubject
    val betDetail get() = betDetailSubject
    val bettingState get() = bettingClosedSubject
    val winBets get() = winBetsSubject
    val betRestore get() = betRestoreSubject
    fun betMap() = betList
    fun anchors() = betViews
    /**
     * Throws NoSuchElementException for any name that initBetViews did not map, which covers every
     * name before initBetViews has run.
     */
    fun anchorOf(betName: String) = getBetView(betName)
    /**
     * A null name comes back as an empty string, and an unknown name comes back unchanged.
     */
    fun relatedBetIds(betName: String?) = expandBetName(betName)
    /**
     * placeChip and highlightBet both end in clearBets, which passes the single name to
     * RouletteBetState.placeSingleBet for the bound table.
     */
    fun placeChip(betName: String) = clearBets(betName)
    /**
     * Passes the name and amount to RouletteBetState.refundBets for the bound table, with no check
     * for an empty name.
     */
    fun removeChip(betName: String, amount: Long) = saveBetAmount(betName, amount)
    /**
     * Only the strings "true", "false" and "judge" have any effect; see publishBetAction.
     */
    fun setBetMode(action: String) = publishBetAction(action)
    /**
     * Only the strings "true", "false" and "judge" have any effect. With "true", the enabled flag
     * itself is what gets published; see publishBetFlag.
     */
    fun applyBetMode(action: String, enabled: Boolean) = publishBetFlag(action, enabled)
    /**
     * Throws if betName has no anchor view or if the derived cell, b153, b156 or b152 has no Bet
     * or marker; see positionButtonsForBet.
     */
    fun showConfirmButtons(yes: View, cancel: View, betName: String) = positionButtonsForBet(yes, cancel, betName)
    /**
     * onRemoveModeChanged and updateRemoveMode reach the same method with the same arguments.
     */
    fun onRemoveModeChanged(open: Boolean, removeButton: TextView, betView: ConstraintLayout) =
        positionRemoveButton(open, removeButton, betView)
    /**
     * Requires betList to already hold b1 to b36; see loadSpecialBets.
     */
    fun prepareTaldaTor() = loadSpecialBets()
    /**
     * Replaces every anchor, so call it again whenever the bet layout is recreated, or the map
     * will keep the old views.
     */
    fun register(betView: ConstraintLayout, context: Context) = initBetViews(betView, context)
    /**
     * May send nothing and instead raise one of three TableStateHolder requests; see placeBets.
     */
    fun submit(bets: Map<String, Bet>) = placeBets(bets)
    /**
     * Places the session's stored repeat-bet map onto the bound table.
     */
    fun rebet() = saveUserBets()
    /**
     * Collects the names of bets that have a chip, placed or pending, and hands them to
     * RouletteBetState.placeBets.
     */
    fun refresh() = saveBetNames()
    /**
     * Reaches GameListener's own playSound through the override below.
     */
    fun handleAction(soundManager: SoundManager?, sound: SoundEffect) = playSound(soundManager, sound)
    fun highlightBet(betName: String) = clearBets(betName)
    /**
     * An empty betNames string is ignored, and otherwise the call goes to
     * RouletteBetState.placeBetsWithSpecial.
     */
    fun placeBet(betNames: String, bets: MutableMap<String, Bet>, zoneBets: MutableMap<String, MutableMap<String, Long>>) =
        saveBetGroup(betNames, bets, zoneBets)
    /**
     * An empty betNames string is ignored, and otherwise the call goes to
     * RouletteBetState.refundSpecialBets.
     */
    fun removeBet(betNames: String, bets: MutableMap<String, Bet>, zoneBets: MutableMap<String, MutableMap<String, Long>>) =
        saveBets(betNames, bets, zoneBets)
    /**
     * Unlike showConfirmButtons, this reads markers from the map passed in rather than from
     * betList, and leaves the buttons untouched when the marker is missing.
     */
    fun updateButtons(yes: View, cancel: View, betName: String, bets: Map<String, Bet>) = positionBetButtons(yes, cancel, betName, bets)
    fun updateRemoveMode(open: Boolean, removeButton: TextView, betView: ConstraintLayout) =
        positionRemoveButton(open, removeButton, betView)
    /**
     * Only edits the constraint set; the caller must apply it to the layout before the chip moves.
     */
    fun constrainChipToView(constraintSet: ConstraintSet, chip: View, betView: View) = connectViews(constraintSet, chip, betView)
    /**
     * Only edits the constraint set; the caller must apply it to the layout before the chip moves.
     */
    fun constrainChipAt(position: PointF, constraintSet: ConstraintSet, chip: View, betView: View) =
        connectViewsWithOffset(position, constraintSet, chip, betView)

    /** The table screen binds its bet view's model under bind. */
    override fun bind(case: TableState2) = bindGame(case)

    /**
     * Adds nothing to GameListener's implementation; it only forwards to it.
     */
    override fun playSound(soundManager: SoundManager?, sound: SoundEffect) {
        super.playSound(soundManager, sound)
    }

    /**
     * Returns the same subject as betDetail, so subscribers through either name share one stream
     * with no replay.
     */
    fun getBetDetailSubject(): PublishSubject<JSONObject> {
        return betDetailSubject
    }

    /**
     * Returns the same subject as gamePlay, so a late subscriber still receives the last bets
     * array.
     */
    fun getBetsSubject(): BehaviorSubject<Array<Gameplay>> {
        return betsSubject
    }

    /**
     * Same subject as bettingState: it starts at false and is driven by the remaining-time streams
     * bound in bindGame.
     */
    fun getBettingClosedSubject(): BehaviorSubject<Boolean> {
        return bettingClosedSubject
    }

    fun getWinBetsSubject(): BehaviorSubject<List<String>> {
        return winBetsSubject
    }

    fun getBetRestoreSubject(): BehaviorSubject<Map<String, Long>> {
        return betRestoreSubject
    }

    /**
     * Returns the current map. A later initBetViews call replaces the field, so a reference kept
     * from here does not see the new anchors.
     */
    fun getBetViews(): Map<String, Pair<View, BetPosition>> {
        return betViews
    }

    /**
     * getValue throws NoSuchElementException when the name is absent, instead of returning null.
     */
    fun getBetView(betLocation: String): Pair<View, BetPosition> {
        return betViews.getValue(betLocation)
    }

    fun getRoundNumber(): Int {
        return roundNumber
    }

    fun setRoundNumber(roundNumber: Int) {
        this.roundNumber = roundNumber
    }

    fun isFirstBet(): Boolean {
        return firstBet
    }

    /**
     * Overrides the value bindGame chose. Setting it to true while the table is live makes the
     * next non-empty win result appear without the 3.5 s delay.
     */
    fun setFirstBet(firstBet: Boolean) {
        this.firstBet = firstBet
    }

    fun getMinBet(): Int {
        return minBet
    }

    fun setMinBet(minBet: Int) {
        this.minBet = minBet
    }

    fun getMaxBet(): Int {
        return maxBet
    }

    fun setMaxBet(maxBet: Int) {
        this.maxBet = maxBet
    }

    fun getCountdown(): Int {
        return countdown
    }

    fun setCountdown(countdown: Int) {
        this.countdown = countdown
    }

    fun getCurrentGameId(): String {
        return currentGameId
    }

    fun setCurrentGameId(currentGameId: String) {
        this.currentGameId = currentGameId
    }

    /**
     * Returns the live map, not a copy, so entries added or changed by the caller are what
     * loadSpecialBets, saveBetNames and positionButtonsForBet read.
     */
    fun getBetList(): MutableMap<String, Bet> {
        return betList
    }

    /**
     * Passes the single bet name to RouletteBetState.placeSingleBet for the bound table; nothing
     * is removed here.
     */
    fun clearBets(betName: String) {
        RouletteBetState.instance.placeSingleBet(tableId, betName)
    }

    /**
     * The empty check means refundSpecialBets is never called with an empty name list. The Bet map
     * and the special-bet map are passed through as given.
     */
    fun saveBets(betNames: String, betList: MutableMap<String, Bet>, specialBetMap: MutableMap<String, MutableMap<String, Long>>) {
        if (betNames.isNotEmpty()) {
            RouletteBetState.instance.refundSpecialBets(tableId, betNames, betList, specialBetMap)
        }
    }

    /**
     * Pushes the statistics-panel state into TableStateHolder.statsOpen. Any string other than the
     * three handled cases publishes nothing.
     */
    fun publishBetAction(action: String) {
        when (action) {
            "true" -> TableStateHolder.instance.statsOpen.onNext(true)
            "false" -> TableStateHolder.instance.statsOpen.onNext(false)
            "judge" -> {
                // With "judge", the panel opens exactly when BetCache still holds main bets for
                // this table, and closes when it holds none.
                val mainBets = BetCache.getMainBets(tableId)
                TableStateHolder.instance.statsOpen.onNext(mainBets.isNotEmpty())
            }
        }
    }

    /**
     * Refunds the given amount on the named bets through RouletteBetState. Unlike its neighbours,
     * it does not skip an empty name string.
     */
    fun saveBetAmount(betNames: String, amount: Long) {
        RouletteBetState.instance.refundBets(tableId, betNames, amount)
    }

    /**
     * An empty betNames string skips the call. Otherwise the names, the French bet map and the
     * special-bet map go to placeBetsWithSpecial for the bound table.
     */
    fun saveBetGroup(betNames: String, frenchBetList: MutableMap<String, Bet>, specialBetMap: MutableMap<String, MutableMap<String, Long>>) {
        if (betNames.isNotEmpty()) {
            RouletteBetState.instance.placeBetsWithSpecial(tableId, betNames, frenchBetList, specialBetMap)
        }
    }

    // Expands a combined bet into the numbers it covers; other names come back unchanged.
    fun expandBetName(betName: String?): String {
        // Split names b37 to b96 yield two cells, b97 to b110 three, b111 to b133 four, and b134
        // to b144 six. Outside bets b145 to b156 list their cells and then their own name, so
        // "b145" yields twelve cells followed by "b145" and "b151" yields eighteen cells followed
        // by "b151". Worked example: "b40" returns "b1,b2", "b5" returns "b5", and null returns
        // "".
        return when (betName) {
            "b37" -> "b0,b1"
            "b38" -> "b0,b2"
            "b39" -> "b0,b3"
            "b40" -> "b1,b2"
            "b41" -> "b1,b4"
            "b42" -> "b2,b3"
            "b43" -> "b2,b5"
            "b44" -> "b3,b6"
            "b45" -> "b4,b5"
            "b46" -> "b4,b7"
            "b47" -> "b5,b6"
            "b48" -> "b5,b8"
            "b49" -> "b6,b9"
            "b50" -> "b7,b8"
            "b51" -> "b7,b10"
            "b52" -> "b8,b9"
            "b53" -> "b8,b11"
            "b54" -> "b9,b12"
            "b55" -> "b10,b11"
            "b56" -> "b10,b13"
            "b57" -> "b11,b12"
            "b58" -> "b11,b14"
            "b59" -> "b12,b15"
            "b60" -> "b13,b14"
            "b61" -> "b13,b16"
            "b62" -> "b14,b15"
            "b63" -> "b14,b17"
            "b64" -> "b15,b18"
            "b65" -> "b16,b17"
            "b66" -> "b16,b19"
            "b67" -> "b17,b18"
            "b68" -> "b17,b20"
            "b69" -> "b18,b21"
            "b70" -> "b19,b20"
            "b71" -> "b19,b22"
            "b72" -> "b20,b21"
            "b73" -> "b20,b23"
            "b74" -> "b21,b24"
            "b75" -> "b22,b23"
            "b76" -> "b22,b25"
            "b77" -> "b23,b24"
            "b78" -> "b23,b26"
            "b79" -> "b24,b27"
            "b80" -> "b25,b26"
            "b81" -> "b25,b28"
            "b82" -> "b26,b27"
            "b83" -> "b26,b29"
            "b84" -> "b27,b30"
            "b85" -> "b28,b29"
            "b86" -> "b28,b31"
            "b87" -> "b29,b30"
            "b88" -> "b29,b32"
            "b89" -> "b30,b33"
            "b90" -> "b31,b32"
            "b91" -> "b31,b34"
            "b92" -> "b32,b33"
            "b93" -> "b32,b35"
            "b94" -> "b33,b36"
            "b95" -> "b34,b35"
            "b96" -> "b35,b36"
            "b97" -> "b1,b2,b3"
            "b98" -> "b4,b5,b6"
            "b99" -> "b7,b8,b9"
            "b100" -> "b10,b11,b12"
            "b101" -> "b13,b14,b15"
            "b102" -> "b16,b17,b18"
            "b103" -> "b19,b20,b21"
            "b104" -> "b22,b23,b24"
            "b105" -> "b25,b26,b27"
            "b106" -> "b28,b29,b30"
            "b107" -> "b31,b32,b33"
            "b108" -> "b34,b35,b36"
            "b109" -> "b0,b1,b2"
            "b110" -> "b0,b2,b3"
            "b111" -> "b1,b2,b4,b5"
            "b112" -> "b2,b3,b5,b6"
            "b113" -> "b4,b5,b7,b8"
            "b114" -> "b5,b6,b8,b9"
            "b115" -> "b7,b8,b10,b11"
            "b116" -> "b8,b9,b11,b12"
            "b117" -> "b10,b11,b13,b14"
            "b118" -> "b11,b12,b14,b15"
            "b119" -> "b13,b14,b16,b17"
            "b120" -> "b14,b15,b17,b18"
            "b121" -> "b16,b17,b19,b20"
            "b122" -> "b17,b18,b20,b21"
            "b123" -> "b19,b20,b22,b23"
            "b124" -> "b20,b21,b23,b24"
            "b125" -> "b22,b23,b25,b26"
            "b126" -> "b23,b24,b26,b27"
            "b127" -> "b25,b26,b28,b29"
            "b128" -> "b26,b27,b29,b30"
            "b129" -> "b28,b29,b31,b32"
            "b130" -> "b29,b30,b32,b33"
            "b131" -> "b31,b32,b34,b35"
            "b132" -> "b32,b33,b35,b36"
            "b133" -> "b0,b1,b2,b3"
            "b134" -> "b1,b2,b3,b4,b5,b6"
            "b135" -> "b4,b5,b6,b7,b8,b9"
            "b136" -> "b7,b8,b9,b10,b11,b12"
            "b137" -> "b10,b11,b12,b13,b14,b15"
            "b138" -> "b13,b14,b15,b16,b17,b18"
            "b139" -> "b16,b17,b18,b19,b20,b21"
            "b140" -> "b19,b20,b21,b22,b23,b24"
            "b141" -> "b22,b23,b24,b25,b26,b27"
            "b142" -> "b25,b26,b27,b28,b29,b30"
            "b143" -> "b28,b29,b30,b31,b32,b33"
            "b144" -> "b31,b32,b33,b34,b35,b36"
            "b145" -> "b1,b4,b7,b10,b13,b16,b19,b22,b25,b28,b31,b34,b145"
            "b146" -> "b2,b5,b8,b11,b14,b17,b20,b23,b26,b29,b32,b35,b146"
            "b147" -> "b3,b6,b9,b12,b15,b18,b21,b24,b27,b30,b33,b36,b147"
            "b148" -> "b1,b2,b3,b4,b5,b6,b7,b8,b9,b10,b11,b12,b148"
            "b149" -> "b13,b14,b15,b16,b17,b18,b19,b20,b21,b22,b23,b24,b149"
            "b150" -> "b25,b26,b27,b28,b29,b30,b31,b32,b33,b34,b35,b36,b150"
            "b151" -> "b1,b3,b5,b7,b9,b12,b14,b16,b18,b19,b21,b23,b25,b27,b30,b32,b34,b36,b151"
            "b152" -> "b2,b4,b6,b8,b10,b11,b13,b15,b17,b20,b22,b24,b26,b28,b29,b31,b33,b35,b152"
            "b153" -> "b1,b3,b5,b7,b9,b11,b13,b15,b17,b19,b21,b23,b25,b27,b29,b31,b33,b35,b153"
            "b154" -> "b2,b4,b6,b8,b10,b12,b14,b16,b18,b20,b22,b24,b26,b28,b30,b32,b34,b36,b154"
            "b155" -> "b1,b2,b3,b4,b5,b6,b7,b8,b9,b10,b11,b12,b13,b14,b15,b16,b17,b18,b155"
            "b156" -> "b19,b20,b21,b22,b23,b24,b25,b26,b27,b28,b29,b30,b31,b32,b33,b34,b35,b36,b156"
            else -> betName ?: ""
        }
    }

    /**
     * Each name's view is found by looking up the resource id of that name in the app's package
     * and then fetching it from the given layout. Cells b0 to b36 and outside bets b145 to b156
     * use their own view at MIDDLE. Names b37 to b144 reuse a number cell's view with an edge or
     * corner position: for example, b40 maps to b1 RIGHT, b109 to b1 TOP_RIGHT, and b134 to b4
     * TOP_LEFT. These match the directions that loadSpecialBets records for b1.
     */
    fun initBetViews(rouletteBetView: ConstraintLayout, context: Context) {
        // Replaces the whole field in one assignment, so a lookup never sees a half-built map.
        betViews = mapOf(
                "b0" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b0", "id", context.packageName)), BetPosition.MIDDLE),
                "b1" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b1", "id", context.packageName)), BetPosition.MIDDLE),
                "b2" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b2", "id", context.packageName)), BetPosition.MIDDLE),
                "b3" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b3", "id", context.packageName)), BetPosition.MIDDLE),
                "b4" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b4", "id", context.packageName)), BetPosition.MIDDLE),
                "b5" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b5", "id", context.packageName)), BetPosition.MIDDLE),
                "b6" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b6", "id", context.packageName)), BetPosition.MIDDLE),
                "b7" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b7", "id", context.packageName)), BetPosition.MIDDLE),
                "b8" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b8", "id", context.packageName)), BetPosition.MIDDLE),
                "b9" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b9", "id", context.packageName)), BetPosition.MIDDLE),
                "b10" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b10", "id", context.packageName)), BetPosition.MIDDLE),
                "b11" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b11", "id", context.packageName)), BetPosition.MIDDLE),
                "b12" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b12", "id", context.packageName)), BetPosition.MIDDLE),
                "b13" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b13", "id", context.packageName)), BetPosition.MIDDLE),
                "b14" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b14", "id", context.packageName)), BetPosition.MIDDLE),
                "b15" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b15", "id", context.packageName)), BetPosition.MIDDLE),
                "b16" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b16", "id", context.packageName)), BetPosition.MIDDLE),
                "b17" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b17", "id", context.packageName)), BetPosition.MIDDLE),
                "b18" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b18", "id", context.packageName)), BetPosition.MIDDLE),
                "b19" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b19", "id", context.packageName)), BetPosition.MIDDLE),
                "b20" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b20", "id", context.packageName)), BetPosition.MIDDLE),
                "b21" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b21", "id", context.packageName)), BetPosition.MIDDLE),
                "b22" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b22", "id", context.packageName)), BetPosition.MIDDLE),
                "b23" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b23", "id", context.packageName)), BetPosition.MIDDLE),
                "b24" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b24", "id", context.packageName)), BetPosition.MIDDLE),
                "b25" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b25", "id", context.packageName)), BetPosition.MIDDLE),
                "b26" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b26", "id", context.packageName)), BetPosition.MIDDLE),
                "b27" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b27", "id", context.packageName)), BetPosition.MIDDLE),
                "b28" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b28", "id", context.packageName)), BetPosition.MIDDLE),
                "b29" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b29", "id", context.packageName)), BetPosition.MIDDLE),
                "b30" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b30", "id", context.packageName)), BetPosition.MIDDLE),
                "b31" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b31", "id", context.packageName)), BetPosition.MIDDLE),
                "b32" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b32", "id", context.packageName)), BetPosition.MIDDLE),
                "b33" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b33", "id", context.packageName)), BetPosition.MIDDLE),
                "b34" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b34", "id", context.packageName)), BetPosition.MIDDLE),
                "b35" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b35", "id", context.packageName)), BetPosition.MIDDLE),
                "b36" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b36", "id", context.packageName)), BetPosition.MIDDLE),
                "b37" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b1", "id", context.packageName)), BetPosition.TOP),
                "b38" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b2", "id", context.packageName)), BetPosition.TOP),
                "b39" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b3", "id", context.packageName)), BetPosition.TOP),
                "b40" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b1", "id", context.packageName)), BetPosition.RIGHT),
                "b41" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b1", "id", context.packageName)), BetPosition.BOTTOM),
                "b42" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b2", "id", context.packageName)), BetPosition.RIGHT),
                "b43" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b2", "id", context.packageName)), BetPosition.BOTTOM),
                "b44" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b3", "id", context.packageName)), BetPosition.BOTTOM),
                "b45" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b4", "id", context.packageName)), BetPosition.RIGHT),
                "b46" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b4", "id", context.packageName)), BetPosition.BOTTOM),
                "b47" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b5", "id", context.packageName)), BetPosition.RIGHT),
                "b48" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b5", "id", context.packageName)), BetPosition.BOTTOM),
                "b49" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b6", "id", context.packageName)), BetPosition.BOTTOM),
                "b50" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b7", "id", context.packageName)), BetPosition.RIGHT),
                "b51" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b7", "id", context.packageName)), BetPosition.BOTTOM),
                "b52" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b8", "id", context.packageName)), BetPosition.RIGHT),
                "b53" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b8", "id", context.packageName)), BetPosition.BOTTOM),
                "b54" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b9", "id", context.packageName)), BetPosition.BOTTOM),
                "b55" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b10", "id", context.packageName)), BetPosition.RIGHT),
                "b56" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b10", "id", context.packageName)), BetPosition.BOTTOM),
                "b57" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b11", "id", context.packageName)), BetPosition.RIGHT),
                "b58" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b11", "id", context.packageName)), BetPosition.BOTTOM),
                "b59" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b12", "id", context.packageName)), BetPosition.BOTTOM),
                "b60" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b13", "id", context.packageName)), BetPosition.RIGHT),
                "b61" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b13", "id", context.packageName)), BetPosition.BOTTOM),
                "b62" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b14", "id", context.packageName)), BetPosition.RIGHT),
                "b63" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b14", "id", context.packageName)), BetPosition.BOTTOM),
                "b64" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b15", "id", context.packageName)), BetPosition.BOTTOM),
                "b65" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b16", "id", context.packageName)), BetPosition.RIGHT),
                "b66" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b16", "id", context.packageName)), BetPosition.BOTTOM),
                "b67" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b17", "id", context.packageName)), BetPosition.RIGHT),
                "b68" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b17", "id", context.packageName)), BetPosition.BOTTOM),
                "b69" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b18", "id", context.packageName)), BetPosition.BOTTOM),
                "b70" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b19", "id", context.packageName)), BetPosition.RIGHT),
                "b71" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b19", "id", context.packageName)), BetPosition.BOTTOM),
                "b72" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b20", "id", context.packageName)), BetPosition.RIGHT),
                "b73" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b20", "id", context.packageName)), BetPosition.BOTTOM),
                "b74" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b21", "id", context.packageName)), BetPosition.BOTTOM),
                "b75" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b22", "id", context.packageName)), BetPosition.RIGHT),
                "b76" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b22", "id", context.packageName)), BetPosition.BOTTOM),
                "b77" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b23", "id", context.packageName)), BetPosition.RIGHT),
                "b78" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b23", "id", context.packageName)), BetPosition.BOTTOM),
                "b79" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b24", "id", context.packageName)), BetPosition.BOTTOM),
                "b80" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b25", "id", context.packageName)), BetPosition.RIGHT),
                "b81" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b25", "id", context.packageName)), BetPosition.BOTTOM),
                "b82" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b26", "id", context.packageName)), BetPosition.RIGHT),
                "b83" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b26", "id", context.packageName)), BetPosition.BOTTOM),
                "b84" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b27", "id", context.packageName)), BetPosition.BOTTOM),
                "b85" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b28", "id", context.packageName)), BetPosition.RIGHT),
                "b86" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b28", "id", context.packageName)), BetPosition.BOTTOM),
                "b87" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b29", "id", context.packageName)), BetPosition.RIGHT),
                "b88" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b29", "id", context.packageName)), BetPosition.BOTTOM),
                "b89" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b30", "id", context.packageName)), BetPosition.BOTTOM),
                "b90" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b31", "id", context.packageName)), BetPosition.RIGHT),
                "b91" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b31", "id", context.packageName)), BetPosition.BOTTOM),
                "b92" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b32", "id", context.packageName)), BetPosition.RIGHT),
                "b93" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b32", "id", context.packageName)), BetPosition.BOTTOM),
                "b94" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b33", "id", context.packageName)), BetPosition.BOTTOM),
                "b95" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b34", "id", context.packageName)), BetPosition.RIGHT),
                "b96" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b35", "id", context.packageName)), BetPosition.RIGHT),
                "b97" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b1", "id", context.packageName)), BetPosition.LEFT),
                "b98" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b4", "id", context.packageName)), BetPosition.LEFT),
                "b99" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b7", "id", context.packageName)), BetPosition.LEFT),
                "b100" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b10", "id", context.packageName)), BetPosition.LEFT),
                "b101" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b13", "id", context.packageName)), BetPosition.LEFT),
                "b102" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b16", "id", context.packageName)), BetPosition.LEFT),
                "b103" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b19", "id", context.packageName)), BetPosition.LEFT),
                "b104" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b22", "id", context.packageName)), BetPosition.LEFT),
                "b105" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b25", "id", context.packageName)), BetPosition.LEFT),
                "b106" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b28", "id", context.packageName)), BetPosition.LEFT),
                "b107" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b31", "id", context.packageName)), BetPosition.LEFT),
                "b108" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b34", "id", context.packageName)), BetPosition.LEFT),
                "b109" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b1", "id", context.packageName)), BetPosition.TOP_RIGHT),
                "b110" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b2", "id", context.packageName)), BetPosition.TOP_RIGHT),
                "b111" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b1", "id", context.packageName)), BetPosition.BOTTOM_RIGHT),
                "b112" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b2", "id", context.packageName)), BetPosition.BOTTOM_RIGHT),
                "b113" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b4", "id", context.packageName)), BetPosition.BOTTOM_RIGHT),
                "b114" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b5", "id", context.packageName)), BetPosition.BOTTOM_RIGHT),
                "b115" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b7", "id", context.packageName)), BetPosition.BOTTOM_RIGHT),
                "b116" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b8", "id", context.packageName)), BetPosition.BOTTOM_RIGHT),
                "b117" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b10", "id", context.packageName)), BetPosition.BOTTOM_RIGHT),
                "b118" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b11", "id", context.packageName)), BetPosition.BOTTOM_RIGHT),
                "b119" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b13", "id", context.packageName)), BetPosition.BOTTOM_RIGHT),
                "b120" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b14", "id", context.packageName)), BetPosition.BOTTOM_RIGHT),
                "b121" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b16", "id", context.packageName)), BetPosition.BOTTOM_RIGHT),
                "b122" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b17", "id", context.packageName)), BetPosition.BOTTOM_RIGHT),
                "b123" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b19", "id", context.packageName)), BetPosition.BOTTOM_RIGHT),
                "b124" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b20", "id", context.packageName)), BetPosition.BOTTOM_RIGHT),
                "b125" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b22", "id", context.packageName)), BetPosition.BOTTOM_RIGHT),
                "b126" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b23", "id", context.packageName)), BetPosition.BOTTOM_RIGHT),
                "b127" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b25", "id", context.packageName)), BetPosition.BOTTOM_RIGHT),
                "b128" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b26", "id", context.packageName)), BetPosition.BOTTOM_RIGHT),
                "b129" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b28", "id", context.packageName)), BetPosition.BOTTOM_RIGHT),
                "b130" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b29", "id", context.packageName)), BetPosition.BOTTOM_RIGHT),
                "b131" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b31", "id", context.packageName)), BetPosition.BOTTOM_RIGHT),
                "b132" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b32", "id", context.packageName)), BetPosition.BOTTOM_RIGHT),
                "b133" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b1", "id", context.packageName)), BetPosition.TOP_LEFT),
                "b134" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b4", "id", context.packageName)), BetPosition.TOP_LEFT),
                "b135" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b7", "id", context.packageName)), BetPosition.TOP_LEFT),
                "b136" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b10", "id", context.packageName)), BetPosition.TOP_LEFT),
                "b137" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b13", "id", context.packageName)), BetPosition.TOP_LEFT),
                "b138" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b16", "id", context.packageName)), BetPosition.TOP_LEFT),
                "b139" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b19", "id", context.packageName)), BetPosition.TOP_LEFT),
                "b140" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b22", "id", context.packageName)), BetPosition.TOP_LEFT),
                "b141" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b25", "id", context.packageName)), BetPosition.TOP_LEFT),
                "b142" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b28", "id", context.packageName)), BetPosition.TOP_LEFT),
                "b143" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b31", "id", context.packageName)), BetPosition.TOP_LEFT),
                "b144" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b34", "id", context.packageName)), BetPosition.TOP_LEFT),
                "b145" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b145", "id", context.packageName)), BetPosition.MIDDLE),
                "b146" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b146", "id", context.packageName)), BetPosition.MIDDLE),
                "b147" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b147", "id", context.packageName)), BetPosition.MIDDLE),
                "b148" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b148", "id", context.packageName)), BetPosition.MIDDLE),
                "b149" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b149", "id", context.packageName)), BetPosition.MIDDLE),
                "b150" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b150", "id", context.packageName)), BetPosition.MIDDLE),
                "b151" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b151", "id", context.packageName)), BetPosition.MIDDLE),
                "b152" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b152", "id", context.packageName)), BetPosition.MIDDLE),
                "b153" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b153", "id", context.packageName)), BetPosition.MIDDLE),
                "b154" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b154", "id", context.packageName)), BetPosition.MIDDLE),
                "b155" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b155", "id", context.packageName)), BetPosition.MIDDLE),
                "b156" to Pair(rouletteBetView.getViewById(context.resources.getIdentifier("b156", "id", context.packageName)), BetPosition.MIDDLE)
        )
    }

    fun onChipSelected(value: Long) {
    }

    /**
     * Copies the JSON into a Long map first. getLong throws for a value that cannot be read as a
     * number, and it does so before any cache or state is touched.
     */
    fun restoreBetDetails(betRestore: JSONObject) {
        val betReJson = mutableMapOf<String, Long>()
        for (key in betRestore.keys()) {
            betReJson[key] = betRestore.getLong(key)
        }
        // An empty restore clears BetCache's main bets and RouletteBetState's pending and
        // confirmed bets for this table, then publishes the empty map so the view can clear its
        // chips.
        if (betReJson.isEmpty()) {
            BetCache.clearMainBets(tableId)
            RouletteBetState.instance.removePendingBets(tableId)
            RouletteBetState.instance.removeConfirmedBets(tableId)
            betRestoreSubject.onNext(betReJson)
        } else {
            // BetCache receives the original JSONObject, while subscribers receive the converted
            // map. With {"b1":20,"b40":10}, both branches hold the same two entries.
            BetCache.restoreMainBets(tableId, betRestore)
            betRestoreSubject.onNext(betReJson)
        }
    }

    /**
     * Validates every bet before sending anything. The first bet that breaks a limit stops the
     * method, so bets earlier in the loop are not sent either. Whatever passes is sent as one list
     * through GameManager.
     */
    fun placeBets(betList: Map<String, Bet>) {
        val betEntryList = mutableListOf<BetEntry>()
        var betTotal = 0L

        for (bet in betList.values) {
            // Bets whose amount is 0 are skipped entirely, so they neither add an entry nor count
            // toward the total.
            if (bet.amount != 0L) {
                // The amount is compared to minLimit by itself. For example, with minLimit 10, an
                // amount of 5 publishes dealRequested and returns.
                if (bet.amount < bet.minLimit) {
                    TableStateHolder.instance.dealRequested.onNext(true)
                    return
                } else if (bet.amount + bet.placedAmount > bet.maxLimit) {
                    TableStateHolder.instance.shuffleRequested.onNext(true)
                    return
                } else {
                    // Only the pending amount is added to the entry and to betTotal. placedAmount
                    // was used only for the limit check above.
                    betEntryList.add(BetEntry(bet.name, bet.amount))
                    betTotal += bet.amount
                }
            }
        }

        // The credit check happens after all limit checks. credit.value!! throws if the session
        // has no credit yet. For example, a total of 300 against a credit of 250 publishes
        // clearRequested and sends nothing.
        if (betTotal.toDouble() > SessionRepository.instance.credit.value!!.toDouble()) {
            TableStateHolder.instance.clearRequested.onNext(true)
        } else if (betEntryList.isNotEmpty()) {
            // When every bet had amount 0, the list is empty and nothing is sent.
            GameManager.instance.sendStartAutoBet(SessionRepository.instance.prizeInfo.token, tableId, betEntryList)
        }
    }

    /**
     * Builds a comma-separated list of the names of bets that have a pending or placed chip, in
     * the map's insertion order, and hands it to RouletteBetState.placeBets for the bound table.
     */
    fun saveBetNames() {
        var names = ""
        for ((key, value) in betList) {
            // A bet is kept if either its amount or its placedAmount is positive. For example,
            // with b1 at amount 20, b2 at 0/0 and b5 with 10 placed, the string becomes "b1,b5,".
            if (value.amount <= 0L && value.placedAmount <= 0L) {
                continue
            }
            names += String.format("%s,", key)
        }
        // Every kept name adds a trailing comma, so the last character of a non-empty list is that
        // comma.
        names = TextUtils2.removeLastChar(names)
        RouletteBetState.instance.placeBets(tableId, names)
    }

    /**
     * Bet names in the first list anchor the confirm buttons on b152's marker, and every other
     * name uses b156's marker. If that Bet or its marker is null, the buttons are left where they
     * were and their visibility is not changed.
     */
    fun positionBetButtons(yes: View, cancel: View, betName: String, betList: Map<String, Bet>) {
        when (betName) {
            "b0", "b3", "b4", "b7", "b12", "b15", "b19", "b21", "b26", "b28", "b29", "b32", "b35", "b153", "b156", "b157", "b160" -> {
                val bet = betList["b152"]
                val marker: ImageView? = bet?.marker
                if (marker != null) {
                    // Centers yes horizontally on the marker and places it one full button height
                    // above the marker's center. For example, with a marker at x 100, y 200 and
                    // size 60, and yes at 40 by 40, yes goes to x 110 and y 170. The width / 2
                    // terms use integer division.
                    yes.x = (marker.x + marker.width / 2 - yes.width / 2)
                    yes.y = (marker.y + marker.height / 2 - yes.height / 2 - yes.height)
                    // cancel sits directly to the right of yes at the same height offset, computed
                    // from cancel's own height.
                    cancel.x = (yes.x + yes.width)
                    cancel.y = (marker.y + marker.height / 2 - cancel.height / 2 - cancel.height)
                    yes.visibility = View.VISIBLE
                    cancel.visibility = View.VISIBLE
                }
            }
            else -> {
                val bet = betList["b156"]
                val marker: ImageView? = bet?.marker
                if (marker != null) {
                    yes.x = (marker.x + marker.width / 2 - yes.width / 2)
                    yes.y = (marker.y + marker.height / 2 - yes.height / 2 - yes.height)
                    cancel.x = (yes.x + yes.width)
                    cancel.y = (marker.y + marker.height / 2 - cancel.height / 2 - cancel.height)
                    yes.visibility = View.VISIBLE
                    cancel.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Moves and resizes the given remove button to match the remove_betchips view in betView's
     * parent, then shows or hides it.
     */
    fun positionRemoveButton(visible: Boolean, remove_betchips: TextView, betView: ConstraintLayout) {
            val location = IntArray(2)
            val location1 = IntArray(2)

            // The cast throws if betView's parent is not a ConstraintLayout, and the reference
            // view must exist there.
            val view = (betView.parent as ConstraintLayout).findViewById<TextView>(R.id.remove_betchips)
            view.getLocationOnScreen(location)
            remove_betchips.getLocationOnScreen(location1)
            // Shifts the button by the difference between the two on-screen positions. For
            // example, with the reference at (300, 900) and the button at (280, 950), x grows by
            // 20 and y shrinks by 50.
            remove_betchips.x += location[0] - location1[0]
            remove_betchips.y += location[1] - location1[1]

            val width = remove_betchips.width
        // Only a width mismatch triggers resizing, but the height is copied too. applyTo then
        // re-lays out betView.
        if (width != view.width) {
                val set = ConstraintSet()
                set.clone(betView)
                set.constrainWidth(remove_betchips.id, view.width)
                set.constrainHeight(remove_betchips.id, view.height)
                set.applyTo(betView)
            }
            setViewVisible(remove_betchips, visible)
    }

    /**
     * Pins all four edges to the target view. A chip with a fixed size is therefore centred on the
     * target, since ConstraintLayout's default bias is 0.5.
     */
    fun connectViews(constraintSet: ConstraintSet, view: View, targetView: View) {
        constraintSet.connect(view.id, ConstraintSet.START, targetView.id, ConstraintSet.START)
        constraintSet.connect(view.id, ConstraintSet.END, targetView.id, ConstraintSet.END)
        constraintSet.connect(view.id, ConstraintSet.TOP, targetView.id, ConstraintSet.TOP)
        constraintSet.connect(view.id, ConstraintSet.BOTTOM, targetView.id, ConstraintSet.BOTTOM)
    }

    /**
     * Sets only START and TOP, using the point truncated to Int as margins, so PointF(12.7, 30.2)
     * gives margins 12 and 30. END and BOTTOM keep whatever the set already had.
     */
    fun connectViewsWithOffset(position: PointF, constraintSet: ConstraintSet, view: View, targetView: View) {
        constraintSet.connect(view.id, ConstraintSet.START, targetView.id, ConstraintSet.START, position.x.toInt())
        constraintSet.connect(view.id, ConstraintSet.TOP, targetView.id, ConstraintSet.TOP, position.y.toInt())
    }

    /**
     * Chooses where the confirm buttons go from the vertical position of the betted cell's marker.
     * The marker is found by turning the anchor view's tag into a cell name, so a tag of 17 gives
     * b17. Every lookup here uses !! or getValue and throws when an entry or marker is missing.
     */
    fun positionButtonsForBet(yes: View, cancel: View, betName: String) {
        val cellName = String.format("b%s", getBetView(betName).first.tag.toString())
        val marker: ImageView = betList[cellName]!!.marker!!
        val markerY = marker.y
        val width: ImageView = betList["b153"]!!.marker!!

        // A marker above b153's marker (a smaller y) puts the buttons on b156's marker. One at the
        // same level or lower uses b152's marker. For example, a y of 120 against 300 chooses
        // b156.
        if (markerY < width.y) {
            val height: ImageView = betList["b156"]!!.marker!!

            // Uses the same centre-and-lift arithmetic as positionBetButtons: yes is centred on
            // the chosen marker and raised one button height, and cancel sits to its right.
            yes.x = (height.x + height.width / 2 - yes.width / 2)
            yes.y = (height.y + height.height / 2 - yes.height / 2 - yes.height)
            cancel.x = (yes.x + yes.width)
            cancel.y = (height.y + height.height / 2 - cancel.height / 2 - cancel.height)
            yes.visibility = View.VISIBLE
            cancel.visibility = View.VISIBLE
        } else {
            val height: ImageView = betList["b152"]!!.marker!!

            yes.x = (height.x + height.width / 2 - yes.width / 2)
            yes.y = (height.y + height.height / 2 - yes.height / 2 - yes.height)
            cancel.x = (yes.x + yes.width)
            cancel.y = (height.y + height.height / 2 - cancel.height / 2 - cancel.height)
            yes.visibility = View.VISIBLE
            cancel.visibility = View.VISIBLE
        }
    }

    /**
     * Pushes the rules-panel state into TableStateHolder.rulesOpen. Any string other than the
     * three handled cases publishes nothing.
     */
    fun publishBetFlag(action: String, enabled: Boolean) {
        when (action) {
            "true" -> TableStateHolder.instance.rulesOpen.onNext(enabled)
            "false" -> TableStateHolder.instance.rulesOpen.onNext(false)
            "judge" -> {
                val records = BetCache.getMainBets(tableId)
                val tableBets = RouletteBetState.instance.getTableBets(tableId.toString())
                val mainRuleBet = SessionRepository.instance.prizeInfo.rouletteRepeatBetMap
                // The panel opens only if the session has repeat bets and the table has neither
                // cached main bets nor table bets, with enabled true. For example, a non-empty
                // repeat map with no bets but enabled false publishes false.
                val isRulesOpen = mainRuleBet.isNotEmpty() && records.isEmpty() && tableBets.isEmpty() && enabled
                TableStateHolder.instance.rulesOpen.onNext(isRulesOpen)
            }
        }
    }

    /**
     * Rebinds this model to one table: it resets state and then wires each stream of the case into
     * this class's subjects, so call it again whenever the table changes.
     */
    override fun bindGame(case: TableState2) {
        // Disposes the previous table's subscriptions first, so streams from an old table cannot
        // keep writing to these subjects after rebinding.
        disposableBag.clear()
        this.tableId = case.tableId
        bettingClosed = false
        // betState.value!! throws if the bet state has no value yet. A table in Waiting at bind
        // time lets its first non-empty live result skip the delay.
        firstBet = case.betState.value!!.code == GameState.Waiting.code

        case.gameplay
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { betsSubject.onNext(it) })
            .addTo(disposableBag)

        // A remaining time of 0 or less publishes false and resets the flag. This lets the
        // combined stream below publish true once again in the next round.
        case.time.remainderTime
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it <= 0 }
            .subscribeBy(onNext = {
                bettingClosedSubject.onNext(false)
                bettingClosed = false
            })
            .addTo(disposableBag)

        // combineLatest emits only after both time streams have produced a value. The flag makes
        // true publish once per round: with remaining times 15, 14 … 1, only the 15 publishes, and
        // the value at 0 re-arms it through the stream above. This pipeline delivers on the io
        // scheduler, not the main thread.
        Observables.combineLatest(case.time.currentTime, case.time.remainderTime)
            .observeOn(Schedulers.io())
            .subscribeBy(onNext = {
                if (it.second >= 1 && !bettingClosed)  {
                    bettingClosedSubject.onNext(true)
                    bettingClosed = true
                }
            })
            .addTo(disposableBag)

        // Forwards each bet detail JSON on the main thread. Only subscribers already present
        // receive it, because betDetailSubject is a PublishSubject.
        case.bet.betDetail
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { betDetailSubject.onNext(it) })
            .addTo(disposableBag)

        // Each timestamp value is passed to onChipSelected and then to
        // RouletteBetState.setBetMode.
        UIStateHall.instance.timestamp
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                onChipSelected(it)
                RouletteBetState.instance.setBetMode(it)
            })
            .addTo(disposableBag)

        // Non-empty results are held back 3.5 s when animated, except on the first one.
        case.winBets
            .filter { it.isNotEmpty() }
            .flatMap {
                // When the table is not live, results pass without delay. When it is live, only
                // the first result after binding in Waiting skips the 3.5 s delay. The
                // bettingClosed filter below runs after any delay, so a result that comes due
                // after the flag turns true is dropped.
                if (case.isLive) {
                    if (firstBet) {
                        firstBet = false
                        Observable.just(it)
                    } else {
                        Observable.just(it).delay(3500L, TimeUnit.MILLISECONDS)
                    }
                } else {
                    Observable.just(it)
                }
            }
            .filter { !bettingClosed }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { winBetsSubject.onNext(it) })
            .addTo(disposableBag)

        // Empty result lists skip the delay entirely and pass straight through whenever
        // bettingClosed is false.
        case.winBets
            .filter { it.isEmpty() }
            .filter { !bettingClosed }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { winBetsSubject.onNext(it) })
            .addTo(disposableBag)

        // Each restore JSON goes through restoreBetDetails on the main thread, so BetCache and
        // RouletteBetState are updated before betRestoreSubject emits.
        case.bet.betRestore
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { restoreBetDetails(it) })
            .addTo(disposableBag)
    }

    /**
     * Reads the session's repeat-bet map at call time and places it on the bound table through
     * RouletteBetState.placeRepeatBets.
     */
    fun saveUserBets() {
        val map = SessionRepository.instance.prizeInfo.rouletteRepeatBetMap
        RouletteBetState.instance.placeRepeatBets(tableId, map)
    }
}

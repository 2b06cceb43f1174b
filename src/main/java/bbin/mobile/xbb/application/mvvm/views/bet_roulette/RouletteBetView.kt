/*
 * Draws the roulette betting map as a ConstraintLayout. Hot-zone ImageViews named b0 to b160 feed
 * an edge-aware touch listener, and chip views for pending (tmpAmount) and confirmed amounts are
 * pinned to guidelines or to the zone views. State changes arrive as Rx streams subscribed in
 * init, from BetViewModel, TableStateHolder, UIStateHall and RouletteBetManager; each subscription
 * is added to bag, which onDestroy clears. onAttachedToWindow clears confirmed chips and rebuilds
 * betMap and the zone listeners. onLayout records chip sizes once zone b151 has a width, and every
 * chip placement depends on those sizes. Amounts live on the Bet objects in viewModel.betMap(),
 * which every other method reads or mutates.
 */
package bbin.mobile.xbb.application.mvvm.views.bet_roulette

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.TextViewCompat
import app.roadmap.core.UIStateHall
import app.roadmap.core.TableStateHolder
import app.roadmap.core.ViewModelHost
import app.roulette.ui.BetPosition
import app.roulette.ui.BetViewModel
import app.roulette.ui.EdgeTouchListener
import app.room.BagFactory
import com.rd7.xbb_game.R
import core.bet.record.RecordedBets
import app.roulette.bets.RouletteBetManager
import app.audio.SoundManager
import app.audio.SoundEffect
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.game.Bet
import org.json.JSONObject
import app.table.SessionRepository
import app.animation.setViewVisible
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale

/**
 * 轮盘投注地图View，负责投注筹码和投注选项UI
 */
class RouletteBetView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), ViewModelHost {


    /**
     * 该变量是View内部使用的Rx订阅管理容器
     */
    override val bag = BagFactory.create()

    /**
     * 该变量是View的ViewModel，ViewModel约束该View的状态,同时View的状态改变时会同步改变ViewModel
     * ，View的状态包括用户投注操作信息，任何有数据操作的都交给ViewModel处理
     * @see BetViewModel
     */
    override val viewModel: BetViewModel = BetViewModel()

    /**
     * View内部使用的筹码计数器，便于管理筹码
     */
    private var chipIdCounter: Int = 1

    /**
     * View内部使用的临时筹码容器，用于管理、取消投注操作
     */
    private var tmpChips: ArrayList<ChipViewRoulette> = ArrayList()

    /**
     * View内部使用的已投注筹码，用于管理、取消投注操作
     */
    private var confirmedChips: ArrayList<ChipViewRoulette> = ArrayList()

    /**
     * Debounce flag for submitBetsOnce: a submit sets it to true and a handler callback resets it
     * to false 2000 ms later, so calls within that window are dropped.
     */
    private var busy: Boolean = false

    /**
     * 投注地图热区的手势回调
     * @see EdgeTouchListener
     */
    private val touchListener = object : EdgeTouchListener() {
        // Fires when the touch settles on an edge of a zone. resolveBet maps the zone and edge to
        // a Bet, and unless remove mode is open the chip is placed and that bet is selected. A
        // disabled zone or an unresolved bet does nothing.
        override fun onEdgeChanged(v: View, edge: BetPosition) {
            if (!v.isEnabled) return
            val bet = resolveBet(v, edge)
            bet?.let {
                //移除模式下不能下注
                if (!TableStateHolder.instance.IS_REMOVE_MODE_OPEN.value!!) {
                    // Both calls use the resolved key, not the touched zone's own key, so a corner
                    // touch on a number cell stakes the neighbouring bet.
                    viewModel.placeChip(it.key)
                    viewModel.selectBet(it.key)
                }
            }
        }

        // On press, relatedBetIds gives a comma-separated list of view id names, and each matching
        // zone is shown as pressed. On release, pressed is cleared on every key in betMap, because
        // the set that was highlighted is not kept.
        override fun onEdgeHighlight(v: View, edge: BetPosition, highlight: Boolean) {
            if (!v.isEnabled) return
            val bet = resolveBet(v, edge)
            //移除模式下不能下注
            if (!TableStateHolder.instance.IS_REMOVE_MODE_OPEN.value!!) {
                if (highlight) {
                    val split = viewModel.relatedBetIds(bet?.key).split(",")
                    for (s in split) {
                        // The name is resolved to an id resource at run time; a name with no
                        // matching view leaves imageView null, which the safe call skips.
                        val edgeId = resources.getIdentifier(s, "id", context.packageName)
                        val imageView = findViewById<ImageView?>(edgeId)
                        imageView?.isPressed = highlight
                    }
                } else {
                    for (key in viewModel.betMap().keys) {
                        val edgeId = resources.getIdentifier(key, "id", context.packageName)
                        val imageView = findViewById<ImageView?>(edgeId)
                        imageView?.isPressed = highlight
                    }
                }

            }
        }
    }


    /**
     * Subscriptions are made once per instance and live until onDestroy disposes bag. Most of them
     * observe on the main thread because they touch views.
     */
    init {
        // Mirrors the shared BET_VIEW_VISIBLE flag onto this view; unlike the other subscriptions
        // it has no observeOn.
        TableStateHolder.instance.BET_VIEW_VISIBLE
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = {
                setViewVisible(it)
            })
            .addTo(bag)

        // Copies odds and min/max limits from each game-play entry onto every bet whose key is in
        // entry.betKeys. A bet listed by several entries ends with the values of the last one.
        viewModel.gamePlay
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { entries ->
                for (entry in entries) {
                    for (bet in viewModel.betMap().values) {
                        if (bet.key in entry.betKeys!!) {
                            bet.odds = entry.odds
                            bet.maxLimit = entry.limit!!.max
                            bet.minLimit = entry.limit!!.min
                        }
                    }
                }
            })
            .addTo(bag)

        // Confirmed-bet detail arrives as JSON of key to amount. The map step runs before
        // observeOn, so the chips are inflated before the switch to the main thread, where
        // restoreBetDetail attaches them. The controls are then raised above the new chips and
        // yes/cancel are hidden.
        viewModel.betDetail
            .subscribeOn(Schedulers.io())
            .map { json ->
                val betMap = LinkedHashMap<String, Long>()
                val keys = json.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    // optLong gives 0 for a value that is not a number; such keys get no chip from
                    // createChips.
                    betMap[key] = json.optLong(key)
                }
                // The raw JSON travels with the chip list. restoreBetDetail walks the same JSON
                // keys in order, so the chips line up with the positive amounts that createChips
                // saw.
                Pair(json, createChips(betMap))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                restoreBetDetail(it.first, it.second)
                bringControlsToFront()
                findViewById<Button>(R.id.yes).setViewVisible(false)
                findViewById<Button>(R.id.cancel).setViewVisible(false)
            })
            .addTo(bag)

        // A value of true opens betting: chips and win highlights from the last round are cleared
        // and the map returns to full size. A value of false closes betting, and the scale then
        // depends on autoShrink and IS_BET_MAP_EXPANDED. In both cases the zones take the new
        // enabled state and this table's pending bets are cancelled first.
        viewModel.bettingState
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                isEnabled = it
                applyEnabledState()
                RouletteBetManager.instance.cancelBets(viewModel.tableId)
                if (it) {
                    clearConfirmedChips()
                    resetBetBackgrounds()
                    animateScale("big")
                    viewModel.setBetMode("judge")
                    viewModel.applyBetMode("judge", isEnabled)
                } else {
                    // Closed betting stays full size unless autoShrink is on and the map is not
                    // expanded. For example, autoShrink=true with expanded=false shrinks the map
                    // to "little".
                    if (!UIStateHall.instance.autoShrink.value!!) {
                        animateScale("big")
                    } else if (TableStateHolder.instance.IS_BET_MAP_EXPANDED.value!!) {
                        animateScale("big")
                    } else {
                        animateScale("little")
                    }
                    viewModel.setBetMode("false")
                    viewModel.applyBetMode("false", isEnabled)
                }
            })
            .addTo(bag)

        // Re-runs the scale rule when the expanded flag or autoShrink changes; combineLatest waits
        // until both have emitted once. it.first is the expanded flag and it.second is autoShrink.
        // An open betting round forces full size, otherwise the closed-betting rule applies.
        Observables.combineLatest(
            TableStateHolder.instance.IS_BET_MAP_EXPANDED,
            UIStateHall.instance.autoShrink
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                if (viewModel.bettingState.value!!) {
                    animateScale("big")
                } else if (!it.second) {
                    animateScale("big")
                } else if (it.first) {
                    animateScale("big")
                } else {
                    animateScale("little")
                }
            })
            .addTo(bag)

        // Restores confirmed chips from a key-to-amount map. If RecordedBets holds records for
        // this table, they are applied and then merged into the config's betCache before the chips
        // are inflated.
        viewModel.betRestore
            .subscribeOn(Schedulers.io())
            .doOnNext {
                if (RecordedBets.of(viewModel.tableId).isNotEmpty()) {
                    SessionRepository.getConfig().betCache.applyRecords(RecordedBets.of(viewModel.tableId))
                    SessionRepository.getConfig().betCache.mergeRecords(RecordedBets.of(viewModel.tableId))
                }
            }
            .map { Pair(it, createChips(it)) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                restoreChips(it.first, it.second)
                if (isEnabled) {
                    // The bet mode is re-evaluated only while betting is open.
                    viewModel.setBetMode("judge")
                    viewModel.applyBetMode("judge", isEnabled)
                }
            })
            .addTo(bag)

        // A non-empty list of zone id names starts a blinking highlight on each zone found. An
        // empty list resets all zone backgrounds and stops their animations.
        viewModel.winBets
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { list ->
                if (list.isNotEmpty()) {
                    for (key in list) {
                        val identifier = resources.getIdentifier(key, "id", context.packageName)
                        val imageView = findViewById<ImageView?>(identifier)
                        if (imageView != null) {
                            highlightWinBet(imageView)
                        }
                    }
                } else {
                    resetBetBackgrounds()
                }
            })
            .addTo(bag)

        // The filter runs after observeOn, so isEnabled is read on the main thread; refresh
        // requests that arrive while betting is closed are dropped.
        TableStateHolder.instance.REFRESH_BET_MAP
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { isEnabled }
            .subscribeBy(onNext = {
                refreshViewModel()
            })
            .addTo(bag)

        // Rebet requests are ignored while the view is disabled; submitBets only forwards to
        // viewModel.rebet.
        TableStateHolder.instance.REBET
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { isEnabled }
            .subscribeBy(onNext = {
                submitBets()
            })
            .addTo(bag)

        // changes maps a table id to a comma-separated key list, and empty pieces are filtered
        // out, so "" or "b5,,b9" are handled. Each listed key has its pending chip rebuilt from
        // the manager's current pending amount. A missing amount becomes 0, which clears tmpAmount
        // and draws no chip. Afterwards remove mode is closed if no pending chips remain.
        RouletteBetManager.instance.betChanged
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { isEnabled }
            .subscribeBy(onNext = { changes ->
                val keys = changes[viewModel.tableId]
                for (key in (keys ?: "").split(",").filter { it.isNotEmpty() }) {
                    // Removing first keeps at most one pending chip per key on the map.
                    removeChipByTag(key)
                    val amount = RouletteBetManager.instance.tmpBets(viewModel.tableId.toString())[key]
                    setTmpChipOnTable(mapOf(key to (amount ?: 0L)))
                }
                updateEmptyState()
                viewModel.applyBetMode("judge", isEnabled)
            })
            .addTo(bag)

        // Handled the same way as betChanged: each key listed for this table is redrawn from
        // RouletteBetManager's current pending amount.
        RouletteBetManager.instance.betReverted
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { isEnabled }
            .subscribeBy(onNext = { changes ->
                val keys = changes[viewModel.tableId]
                for (key in (keys ?: "").split(",").filter { it.isNotEmpty() }) {
                    removeChipByTag(key)
                    val amount = RouletteBetManager.instance.tmpBets(viewModel.tableId.toString())[key]
                    setTmpChipOnTable(mapOf(key to (amount ?: 0L)))
                }
                updateEmptyState()
                viewModel.applyBetMode("judge", isEnabled)
            })
            .addTo(bag)

        // Restores the pending chips for this table from a map keyed by the table id string. While
        // the view is INVISIBLE, each key up to b156 with a positive amount is also selected. The
        // remove button is enabled even when this table has no entry.
        RouletteBetManager.instance.tmpBetsRestored
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { isEnabled }
            .subscribeBy(onNext = { allBets ->
                val bets = allBets[viewModel.tableId.toString()]
                if (bets != null) {
                    if (visibility == INVISIBLE) {
                        for ((key, value) in bets) {
                            // The index is the text after "b": "b42" gives 42 and is kept, while
                            // "b158" gives 158 and is skipped. Keys must have the form b<number>
                            // or this line throws.
                            if (key.split("b")[1].toInt() <= 156 && value > 0) {
                                viewModel.selectBet(key)
                            }
                        }
                    }
                    setTmpChipOnTable(bets)
                    viewModel.applyBetMode("false", isEnabled)
                    viewModel.setBetMode("true")
                }
                TableStateHolder.instance.IS_REMOVE_BUTTON_ENABLED.onNext(true)
            })
            .addTo(bag)

        // Not filtered by isEnabled, so pending chips are cleared and the remove button is
        // disabled even while betting is closed. The bet mode is re-evaluated only when the view
        // is enabled.
        RouletteBetManager.instance.tmpBetsCleared
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                TableStateHolder.instance.IS_REMOVE_BUTTON_ENABLED.onNext(false)
                clearTmpChips()
                if (isEnabled) {
                    viewModel.setBetMode("judge")
                    viewModel.applyBetMode("judge", isEnabled)
                }
            })
            .addTo(bag)

        // Submit requests from the manager go through the same 2-second debounce as the yes
        // button.
        RouletteBetManager.instance.submitRequested
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                submitBetsOnce()
            })
            .addTo(bag)

        // distinctUntilChanged skips repeated values, so the mask, the remove button and each
        // pending chip's click state and cancel icon switch only on a real change. Confirmed chips
        // are left as they are.
        TableStateHolder.instance.IS_REMOVE_MODE_OPEN.distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { open ->
                findViewById<TextView>(R.id.remove_betchips).isSelected = open
                findViewById<ImageView>(R.id.removeModeMask).setViewVisible(open)
                viewModel.onRemoveModeChanged(open, findViewById<TextView>(R.id.remove_betchips), this)
                for (chip in tmpChips) {
                    chip.isClickable = open
                    chip.findViewById<ImageView>(R.id.btn_cancel).setViewVisible(open)
                }
            })
            .addTo(bag)

        // Keeps the remove button's enabled state equal to the shared flag; updateEmptyState,
        // tmpBetsRestored and tmpBetsCleared write that flag.
        TableStateHolder.instance.IS_REMOVE_BUTTON_ENABLED
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                findViewById<TextView>(R.id.remove_betchips).isEnabled = it
            })
            .addTo(bag)
    }

    /**
     * Called by the REFRESH_BET_MAP subscription while the view is enabled.
     */
    fun refreshViewModel() {
        viewModel.refresh()
    }

    /**
     * 记录筹码尺寸并设置确认、取消按钮大小
     */
    private fun layoutActionButtons() {
        // Both the large and normal chip widths come from zone b151, and both heights come from
        // zone b10, so the two sizes start out equal.
        val firstChip: ImageView = findViewById(R.id.b151)
        viewModel.setLargeChipWidth(firstChip.width)
        val firstChip2: ImageView = findViewById(R.id.b151)
        viewModel.setChipWidth(firstChip2.width)
        val firstChip3: ImageView = findViewById(R.id.b10)
        viewModel.setLargeChipHeight(firstChip3.height)
        val firstChip4: ImageView = findViewById(R.id.b10)
        viewModel.setChipHeight(firstChip4.height)
        // The yes and cancel buttons are made square at 1.5 times the chip width, truncated: 40 px
        // gives 60 px and 41 px gives 61 px.
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        val cancel = findViewById<Button>(R.id.cancel)
        constraintSet.constrainWidth(cancel.id, (viewModel.chipWidth() * 1.5).toInt())
        constraintSet.constrainHeight(cancel.id, (viewModel.chipWidth() * 1.5).toInt())
        val yes = findViewById<Button>(R.id.yes)
        constraintSet.constrainWidth(yes.id, (viewModel.chipWidth() * 1.5).toInt())
        constraintSet.constrainHeight(yes.id, (viewModel.chipWidth() * 1.5).toInt())
        constraintSet.applyTo(this)
    }

    /**
     * 1st 12、2nd 12、3rd 12 标签格式
     */
    private fun formatDozenLabels() {
        // Rebuilds each dozen label from its current text with spaces removed. Outside zh_tw and
        // zh_cn the first five characters are split 3+2 over two lines, so "1st 12" becomes
        // "1st\n12" with "1" at 0.8x and "st" at 0.6x. Characters after the fifth are dropped, and
        // a text shorter than five characters throws.
        val views = listOf(
            findViewById<TextView>(R.id.textDozen1),
            findViewById<TextView>(R.id.textDozen2),
            findViewById<TextView>(R.id.textDozen3)
        )
        if (SessionRepository.getConfig().language != "zh_tw"
            && SessionRepository.getConfig().language != "zh_cn"
        ) {
            views.forEach {
                val s = it.text.toString().replace(" ", "").toCharArray()
                val s2 = "${s[0]}${s[1]}${s[2]}${"\n"}${s[3]}${s[4]}"
                val spannable = SpannableString(s2)
                spannable.setSpan(
                    RelativeSizeSpan(0.8F),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    RelativeSizeSpan(0.6F),
                    1,
                    3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Autosizing is turned off, so the label keeps a fixed base size that the relative
                // spans scale from.
                TextViewCompat.setAutoSizeTextTypeWithDefaults(
                    it,
                    TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
                )
                it.text = spannable
            }
        } else {
            views.forEach {
                val s = it.text.toString().replace(" ", "").toCharArray()
                // The Chinese layout needs at least seven characters: s0, s1 and s2..s4 go on
                // separate lines and s5 and s6 on a fourth. The spans at 4..5 and 5..7 cover s2 at
                // 0.8x and s3-s4 at 0.6x, because the inserted line breaks shift the indices.
                val s2 = "${s[0]}${"\n"}${s[1]}${"\n"}${s[2]}${s[3]}${s[4]}${"\n"}${s[5]}${s[6]}"
                val spannable = SpannableString(s2)
                spannable.setSpan(
                    RelativeSizeSpan(0.8F),
                    4,
                    5,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    RelativeSizeSpan(0.6F),
                    5,
                    7,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                TextViewCompat.setAutoSizeTextTypeWithDefaults(
                    it,
                    TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
                )
                it.text = spannable
            }
        }
    }

    /**
     * 投注热区手势事件监听，这里转换点中的压注热区角落位置具体赔率类型
     * @param edge 热区具体角落点
     * @return 最终压下的赔率类型
     */
    private fun resolveBet(view: View, edge: BetPosition): Bet? {
        // Reads the integer tag set in initBetViews. For cells 1-36 the edge chooses a neighbour
        // key from the cell's Bet.neighbors; for example, a TOP_RIGHT touch on b5 returns
        // betMap[neighbors.topRight], and MIDDLE returns the cell itself. Any other tag returns
        // its own Bet whatever the edge. The result is null when the chosen key has no entry.
        val id = view.tag.toString().toInt()
        //1~36号码格按触点所在角落换算实际投注位置
        return if (id in 1..36) {
            when (edge) {
                BetPosition.TOP_LEFT -> viewModel.betMap()[viewModel.betMap()["b" + view.tag]!!.neighbors.topLeft]
                BetPosition.BOTTOM_LEFT -> viewModel.betMap()[viewModel.betMap()["b" + view.tag]!!.neighbors.bottomLeft]
                BetPosition.TOP_RIGHT -> viewModel.betMap()[viewModel.betMap()["b" + view.tag]!!.neighbors.topRight]
                BetPosition.BOTTOM_RIGHT -> viewModel.betMap()[viewModel.betMap()["b" + view.tag]!!.neighbors.bottomRight]
                BetPosition.TOP -> viewModel.betMap()[viewModel.betMap()["b" + view.tag]!!.neighbors.top]
                BetPosition.BOTTOM -> viewModel.betMap()[viewModel.betMap()["b" + view.tag]!!.neighbors.bottom]
                BetPosition.LEFT -> viewModel.betMap()[viewModel.betMap()["b" + view.tag]!!.neighbors.left]
                BetPosition.RIGHT -> viewModel.betMap()[viewModel.betMap()["b" + view.tag]!!.neighbors.right]
                BetPosition.MIDDLE -> viewModel.betMap()["b${view.tag}"]
                else -> null
            }
        } else {
            viewModel.betMap()["b${view.tag}"]
        }
    }


    /**
     * 找到对应赔率区域内的筹码其定位锚点，筹码跟随赔率区域移动
     * @param edge 所在赔率角落位置
     * @return 所在赔率具体横轴、纵轴（定位点）
     * @see BetPosition
     */
    private fun findGuidelines(view: View, edge: BetPosition): Pair<Guideline?, Guideline?> {
        // Returns the (horizontal, vertical) guideline pair that pins a chip to a cell's edge or
        // corner, for tags 1-36 only. A side gives one guideline and null for the other; MIDDLE or
        // any other tag gives (null, null), and callers then fall back to the zone view. For
        // example, tag 5 with BOTTOM_RIGHT gives guidelineH3 and guidelineV3.
        var hId: Guideline? = null
        val vId: Guideline?
        val id = view.tag.toString().toInt()
        if (id in 1..36) {
            when (edge) {
                BetPosition.TOP_LEFT -> {
                    hId = findHorizontalGuideline(view.tag.toString().toInt(), BetPosition.TOP)
                    vId = findVerticalGuideline(view.tag.toString().toInt(), BetPosition.LEFT)
                }
                BetPosition.BOTTOM_LEFT -> {
                    hId = findHorizontalGuideline(view.tag.toString().toInt(), BetPosition.BOTTOM)
                    vId = findVerticalGuideline(view.tag.toString().toInt(), BetPosition.LEFT)
                }
                BetPosition.TOP_RIGHT -> {
                    hId = findHorizontalGuideline(view.tag.toString().toInt(), BetPosition.TOP)
                    vId = findVerticalGuideline(view.tag.toString().toInt(), BetPosition.RIGHT)
                }
                BetPosition.BOTTOM_RIGHT -> {
                    hId = findHorizontalGuideline(view.tag.toString().toInt(), BetPosition.BOTTOM)
                    vId = findVerticalGuideline(view.tag.toString().toInt(), BetPosition.RIGHT)
                }
                BetPosition.RIGHT -> {
                    hId = null
                    vId = findVerticalGuideline(view.tag.toString().toInt(), BetPosition.RIGHT)
                }
                BetPosition.LEFT -> {
                    hId = null
                    vId = findVerticalGuideline(view.tag.toString().toInt(), BetPosition.LEFT)
                }
                BetPosition.TOP -> {
                    hId = findHorizontalGuideline(view.tag.toString().toInt(), BetPosition.TOP)
                    vId = null
                }
                BetPosition.BOTTOM -> {
                    hId = findHorizontalGuideline(view.tag.toString().toInt(), BetPosition.BOTTOM)
                    vId = null
                }
                else -> {
                    vId = null
                }
            }
        } else {
            vId = null
        }

        return Pair(hId, vId)
    }

    /**
     * 将移除模式遮罩、移除按钮、取消按钮和确定按钮置于最上层
     */
    private fun bringControlsToFront() {
        // Used after confirmed chips are added: addView places new children last in drawing order,
        // which puts them above these controls.
        findViewById<ImageView>(R.id.removeModeMask).bringToFront()
        findViewById<TextView>(R.id.remove_betchips).bringToFront()
        findViewById<Button>(R.id.cancel).bringToFront()
        findViewById<Button>(R.id.yes).bringToFront()
    }

    /**
     * 查找所在纵向参考线，定位筹码位置
     * @param shift 赔率编号
     * @param series  (BetPosition.LEFT || BetPosition.RIGHT) 左侧还是右侧
     * @return 纵向参考线
     * @see BetPosition
     */
    private fun findVerticalGuideline(shift: Int, series: BetPosition): Guideline? {
        // Finds the cell's column within its row of three: shift % 3, with 0 mapped to 3, so 1→1,
        // 3→3 and 4→1. LEFT gives guidelineV<s> and RIGHT gives guidelineV<s+1>, so 6 with RIGHT
        // gives guidelineV4. The result is null when no view has that id name.
        var s = shift % 3
        if (s == 0) {
            s = 3
        }
        return  if (series == BetPosition.LEFT) findViewById<Guideline?>(
            resources.getIdentifier(
                "guidelineV$s",
                "id",
                context.packageName
            )
        ) else findViewById<Guideline?>(
            resources.getIdentifier(
                "guidelineV${s + 1}",
                "id",
                context.packageName
            )
        )
    }

    /**
     * 查找所在横向参考线，定位筹码位置
     * @param shift 赔率编号
     * @param series  (BetPosition.TOP || BetPosition.BOTTOM) 上方还是下方
     * @return 横向参考线
     */
    private fun findHorizontalGuideline(shift: Int, series: BetPosition): Guideline? {
        // Finds the 0-based row: shift / 3, minus one when shift is a multiple of 3, so 1-3 give
        // 0, 4-6 give 1 and 34-36 give 11. TOP gives guidelineH<s+1>, so 36 with TOP gives
        // guidelineH12; BOTTOM gives guidelineH<s+2>.
        var s = shift / 3
        if (shift % 3 == 0) {
            s--
        }
        return if (series == BetPosition.TOP) findViewById<Guideline?>(
            resources.getIdentifier(
                "guidelineH${s + 1}",
                "id",
                context.packageName
            )
        ) else {
            if ((s + 2) == 13) {//最后一行下方没有参考线
                null
            } else {
                findViewById<Guideline?>(
                    resources.getIdentifier(
                        "guidelineH${s + 2}",
                        "id",
                        context.packageName
                    )
                )
            }
        }
    }

    /**
     * 删除某个赔率区域内的临时筹码
     */
    private fun removeChipByTag(tag: String) {
        // Removes only the first pending chip with this tag, from both the list and the layout.
        // The break right after the removal stops the for-each before it steps over the modified
        // list. Confirmed chips are not searched.
        for (iterator in tmpChips) {
            if (iterator.tag == tag) {
                tmpChips.remove(iterator)
                removeView(iterator)
                break
            }
        }
    }


    /**
     * 恢复已投注的筹码状态
     * @param bets 投注数据
     * @param chips 用于投注的的投注筹码
     */
    fun restoreBetDetail(bets: JSONObject, chips: ArrayList<ChipViewRoulette>) {
        // For each JSON key that matches a bet, adds the amount to confirmed and clears tmpAmount.
        // A positive amount with an anchor also gets a confirmed chip. The sum of the matched
        // amounts is then taken from the balance. Pending amounts for keys b157 and up are moved
        // into confirmed, and the repeat-bet map is rebuilt from every bet with confirmed > 0.
        var restored = 0.0
        val iterator = bets.keys()
        while (iterator.hasNext()) {
            val next = iterator.next()
            for (bet in viewModel.betMap().values) {
                if (bet.key == next) {
                    // Values are read through toString().toInt(), so each must be integer text
                    // within Int range. For example, 500 adds 500 to confirmed and to restored,
                    // and a zero or negative value still counts toward restored.
                    bet.confirmed = bet.confirmed + bets.get(next).toString().toInt()
                    bet.tmpAmount = 0L
                    restored += bets.get(next).toString().toInt()
                    // anchors() pairs a key with its zone view and edge. A key without an anchor
                    // updates the amounts but takes no chip from the list.
                    val pair = viewModel.anchors()[bet.key]
                    if (pair != null && bets.get(next).toString().toInt() > 0) {
                        val guidelines = findGuidelines(pair.first, pair.second)
                        // chips holds one inflated chip per positive amount, made by createChips.
                        // Each matched key with a positive amount and an anchor takes the next chip
                        // from the front.
                        val chip = chips[0]
                        chips.removeAt(0)

                        chip.tag = bet.key
                        addView(chip)

                        confirmedChips.add(chip)
                        chip.setConfirmChipOnTable(bet)

                        // When a guideline is missing, the anchor zone view itself is used for
                        // that axis, and also for the vertical one.
                        val h = if (guidelines.first != null) guidelines.first else pair.first
                        val v = if (guidelines.second != null) guidelines.second else pair.first

                        // Each chip needs a fresh id so that ConstraintSet can address it. Pending
                        // and confirmed chips draw from the same counter, and clearConfirmedChips
                        // resets it to 1.
                        chip.id = chipIdCounter++
                        val constraintSet = ConstraintSet()
                        constraintSet.clone(this)
                        // Linking START and END to one anchor, and TOP and BOTTOM to another,
                        // centres the chip on those lines, so a corner chip sits where the two
                        // guidelines cross.
                        constraintSet.connect(chip.id, ConstraintSet.START, v!!.id, ConstraintSet.START)
                        constraintSet.connect(chip.id, ConstraintSet.END, v.id, ConstraintSet.END)
                        constraintSet.connect(chip.id, ConstraintSet.TOP, h!!.id, ConstraintSet.TOP)
                        constraintSet.connect(chip.id, ConstraintSet.BOTTOM, h.id, ConstraintSet.BOTTOM)

                        // Keys b151-b156 use the large chip size and all other keys the normal
                        // size, both recorded in layoutActionButtons.
                        when(bet.key){
                            "b151", "b152", "b153", "b154", "b155", "b156" -> {
                                constraintSet.constrainWidth(chip.id, viewModel.largeChipWidth())
                                constraintSet.constrainHeight(
                                    chip.id,
                                    viewModel.largeChipHeight()
                                )
                            }
                            else -> {
                                constraintSet.constrainWidth(chip.id, viewModel.chipWidth())
                                constraintSet.constrainHeight(
                                    chip.id,
                                    viewModel.chipHeight()
                                )
                            }
                        }
                        constraintSet.applyTo(this)
                    }
                    // Only the first bet with a matching key is handled; the scan then moves on to
                    // the next JSON key.
                    break
                }
            }
        }
        //编号157及以上的临时投注直接计入已投注金额
        val tmpBets =
            RouletteBetManager.instance.tmpBets(viewModel.tableId.toString())
        for ((key, value) in tmpBets) {
            // For example, pending b158 = 200 with confirmed 0 ends with confirmed 200 and
            // tmpAmount 0, and no chip is drawn. The key must exist in betMap, which initBetViews
            // fills up to b160.
            if (key.split("b")[1].toInt() >= 157 && value > 0) {
                val bet = viewModel.betMap()[key]!!
                bet.confirmed = bet.confirmed + value
                viewModel.betMap()[key]!!.tmpAmount = 0L
            }
        }
        // The round's confirmed bets are the last bets, which repeat bet places again.
        SessionRepository.instance.prizeInfo.rouletteRepeatBetMap = viewModel.betMap().values.filter { it.confirmed > 0 }.associate { it.key to it.confirmed }.toMutableMap()

        // The cancel icon is hidden on every confirmed chip, including chips added by earlier
        // restores.
        confirmedChips.forEach {
            val imageView = it.findViewById<ImageView>(R.id.btn_cancel)
            imageView.setViewVisible(false)
        }
        val config = SessionRepository.getConfig()
        // The balance drops by restored: a balance of 1000 with JSON {b5: 100, b17: 50} becomes
        // 850. Amounts moved from pending b157+ bets are not subtracted here.
        config.setBalance(SessionRepository.getConfig().balance.value!!.toDouble() - restored)
    }

    /**
     * 还原投注场景中的数据状态，筹码
     * @param betMapState 当前投注筹码地图、状态、金额信息
     * @param chips 用于本次投注恢复需要的筹码列表
     */
    fun restoreChips(betMapState: Map<String, Long>, chips: ArrayList<ChipViewRoulette>) {
        // Sets confirmed to each map value, replacing it rather than adding as restoreBetDetail
        // does, and clears tmpAmount. Positive amounts with an anchor take chips from the front of
        // the list in map order. The balance and the repeat-bet map are not touched.
        for ((k, v) in betMapState) {
            for (bet in viewModel.betMap().values) {
                if (bet.key == k) {
                    bet.confirmed = v
                    bet.tmpAmount = 0L
                    if (bet.confirmed > 0) {
                        val pair = viewModel.anchors()[bet.key]

                        // continue skips to the next bet in betMap, so a key with no anchor places
                        // nothing and takes no chip.
                        pair ?: continue

                        val guidelines = findGuidelines(pair.first, pair.second)
                        val chip = chips[0]
                        chips.removeAt(0)

                        chip.tag = bet.key
                        addView(chip)
                        confirmedChips.add(chip)

                        chip.setConfirmChipOnTable(bet)

                        val h = if (guidelines.first != null) guidelines.first else pair.first
                        val v = if (guidelines.second != null) guidelines.second else pair.first

                        chip.id = chipIdCounter++
                        val constraintSet = ConstraintSet()
                        constraintSet.clone(this)
                        constraintSet.connect(chip.id, ConstraintSet.START, v!!.id, ConstraintSet.START)
                        constraintSet.connect(chip.id, ConstraintSet.END, v.id, ConstraintSet.END)
                        constraintSet.connect(chip.id, ConstraintSet.TOP, h!!.id, ConstraintSet.TOP)
                        constraintSet.connect(chip.id, ConstraintSet.BOTTOM, h.id, ConstraintSet.BOTTOM)

                        when(bet.key){
                            "b151", "b152", "b153", "b154", "b155", "b156" -> {
                                constraintSet.constrainWidth(chip.id, viewModel.largeChipWidth())
                                constraintSet.constrainHeight(
                                    chip.id,
                                    viewModel.largeChipHeight()
                                )
                            }
                            else -> {
                                constraintSet.constrainWidth(chip.id, viewModel.chipWidth())
                                constraintSet.constrainHeight(
                                    chip.id,
                                    viewModel.chipHeight()
                                )
                            }
                        }

                        constraintSet.applyTo(this)
                    }
                }
            }
        }
    }

    /**
     * 等比缩放投注地图：big为原尺寸，其余缩小至0.7
     */
    fun animateScale(flag: String?) {
        // Any flag other than "big", including null, shrinks the map to 0.7 around its
        // bottom-centre pivot (width/2, height) and emits BET_MAP_SHRUNK. Growing back keeps
        // whatever pivot was last set and emits nothing.
        if (flag == "big") {
            animate().scaleX(1f).scaleY(1f)
        } else {
            pivotX = width / 2f
            pivotY = height / 1f
            animate().scaleX(0.7f).scaleY(0.7f)
            TableStateHolder.instance.BET_MAP_SHRUNK.onNext(true)
        }
    }

    /**
     * 闪烁获奖赔率区域提示
     */
    private fun highlightWinBet(iv: ImageView?) {
        // Sets the win background and blinks it: alpha goes 0→1 over 500 ms and reverses without
        // end until resetBetBackgrounds clears the animation.
        iv?.setBackgroundResource(R.drawable.win_light_bg)
        val animation = AlphaAnimation(0F, 1F)
        animation.apply {
            duration = 500
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        }
        iv?.startAnimation(animation)
    }

    /**
     * 清空已投注筹码
     */
    private fun clearConfirmedChips() {
        // Zeroes confirmed on every bet, removes the confirmed chip views, hides yes/cancel and
        // restarts chipIdCounter at 1. Pending chips and tmpAmount are left as they are.
        viewModel.betMap().values.forEach {
            it.confirmed = 0L
        }
        confirmedChips.forEach { chipView ->
            removeView(chipView)
        }
        confirmedChips.clear()
        findViewById<Button>(R.id.cancel).visibility = INVISIBLE
        findViewById<Button>(R.id.yes).visibility = INVISIBLE
        chipIdCounter = 1
    }


    /**
     * 清空临时筹码
     */
    private fun clearTmpChips() {
        // Works like clearConfirmedChips but for pending chips: zeroes tmpAmount on every bet and
        // removes the pending chip views. chipIdCounter is not reset here.
        viewModel.betMap().values.forEach {
            it.tmpAmount = 0L
        }
        tmpChips.forEach { chipView ->
            removeView(chipView)
        }
        tmpChips.clear()
        findViewById<Button>(R.id.cancel).visibility = INVISIBLE
        findViewById<Button>(R.id.yes).visibility = INVISIBLE
    }

    /**
     * 通知ViewModel重复投注
     */
    private fun submitBets() {
        viewModel.rebet()
    }


    /**
     * 根据View启用状态更新投注热区和按钮
     */
    fun applyEnabledState() {
        // Zones b0-b156 take the view's enabled state and lose any pressed highlight; b157-b160
        // are not visited. The touch listener returns early for a disabled zone.
        for (i in 0..156) {
            val view =
                findViewById<ImageView?>(resources.getIdentifier("b$i", "id", context.packageName))
            view?.let {
                it.isEnabled = isEnabled
                it.isPressed = false
            }
        }
        val cancel = findViewById<Button>(R.id.cancel)
        cancel.isEnabled = isEnabled
        val yes = findViewById<Button>(R.id.yes)
        yes.isEnabled = isEnabled
    }

    /**
     * 没有临时筹码时关闭移除模式，并隐藏确定、取消按钮
     */
    private fun updateEmptyState() {
        // Does nothing while any pending chip remains. Otherwise remove mode and the remove button
        // are turned off only while this view is VISIBLE, and yes/cancel are hidden either way.
        if (tmpChips.isEmpty()){
            if (visibility == VISIBLE){
                TableStateHolder.instance.IS_REMOVE_MODE_OPEN.onNext(false)
                TableStateHolder.instance.IS_REMOVE_BUTTON_ENABLED.onNext(false)
            }
            findViewById<Button>(R.id.cancel).visibility = INVISIBLE
            findViewById<Button>(R.id.yes).visibility = INVISIBLE
        }
    }

    /**
     * 重置投注热区背景并停止闪烁动画
     */
    private fun resetBetBackgrounds() {
        // Stops the win blink and restores the selector on zones b0-b156. Zone b0 gets its own
        // selector, set after the shared one so that it replaces it.
        for (i in 0..156) {
            val view =
                findViewById<ImageView?>(resources.getIdentifier("b$i", "id", context.packageName))
            view?.let {
                it.clearAnimation()
                it.setBackgroundResource(R.drawable.bet_view_selector)
                if (i == 0) {
                    it.setBackgroundResource(R.drawable.bet_view_selector_b0)
                }
            }
        }
    }

    /**
     * 取消旧投注地图所有监听
     */
    @SuppressLint("ClickableViewAccessibility")
    fun clearTouchListeners() {
        // Runs on detach and drops the listeners on zones b0-b156 and on the yes/cancel buttons;
        // initBetViews attaches them again on the next attach.
        for (i in 0..156) {
            val view: ImageView? = findViewById(resources.getIdentifier("b$i", "id", context.packageName))
            view?.setOnTouchListener(null)
        }
        findViewById<Button>(R.id.cancel).setOnClickListener(null)
        findViewById<Button>(R.id.yes).setOnClickListener(null)
    }

    /**
     * 初始化投注地图
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initBetViews() {
        // Replaces betMap with a new Bet for each key b0-b160, with view null where the layout has
        // no such zone. Each zone that is found gets its index as tag, which resolveBet and
        // findGuidelines read back, and gets the shared touch listener.
        for (i in 0..160) {
            val imageView: ImageView? =
                findViewById(resources.getIdentifier("b$i", "id", context.packageName))
            viewModel.betMap()["b$i"] = Bet(null, "b$i")
            imageView?.let { view ->
                viewModel.betMap()["b$i"] =
                    Bet(view, "b$i")
                view.tag = i
                view.setOnTouchListener(touchListener)
            }
        }
        // Cancel plays a sound and asks RouletteBetManager to cancel this table's bets; yes plays
        // a sound and submits through the debounce.
        findViewById<Button>(R.id.cancel).setOnClickListener {
            viewModel.playSound(
                SoundManager.init(context), SoundEffect.Cancel
            )
            RouletteBetManager.instance.cancelBets(viewModel.tableId)
        }
        findViewById<Button>(R.id.yes).setOnClickListener {
            viewModel.playSound(
                SoundManager.init(context), SoundEffect.GeneralClick
            )
            submitBetsOnce()
        }
    }

    /**
     * 绑定View完毕
     * @see initBetViews
     */
    override fun onAttachedToWindow() {
        // Pending bets are cancelled and confirmed chips cleared before initBetViews replaces the
        // Bet objects. The view model is then prepared and registered with this view, and the
        // shared visibility flag is set to true, which the first init subscription applies back to
        // this view.
        super.onAttachedToWindow()
        RouletteBetManager.instance.cancelBets(viewModel.tableId)
        clearConfirmedChips()
        resetBetBackgrounds()
        initBetViews()//初始化投注地图
        viewModel.prepareTaldaTor()
        viewModel.register(this, context)//注册ViewModel
        TableStateHolder.instance.BET_VIEW_VISIBLE.onNext(true)//显示投注地图
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the touch and click listeners are dropped here; the Rx subscriptions stay until
        // onDestroy clears the bags.
        clearTouchListeners()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // For "en" the textLow, textEven, textOdd and textHigh labels are set from their string
        // resources in upper case using the default locale. For "zh_cn" the remove button gets its
        // own background, and other languages keep the inflated layout.
        if (SessionRepository.getConfig().language == "en") {
            val low = findViewById<TextView>(R.id.textLow)
            low.text = resources.getString(R.string.roulette_low).uppercase(Locale.getDefault())

            val even = findViewById<TextView>(R.id.textEven)
            even.text = resources.getString(R.string.roulette_even).uppercase(Locale.getDefault())

            val odd = findViewById<TextView>(R.id.textOdd)
            odd.text = resources.getString(R.string.roulette_odd).uppercase(Locale.getDefault())

            val high = findViewById<TextView>(R.id.textHigh)
            high.text = resources.getString(R.string.roulette_high).uppercase(Locale.getDefault())
        }



        if(SessionRepository.getConfig().language == "zh_cn") {
            findViewById<TextView>(R.id.remove_betchips)
                .setBackgroundResource(R.drawable.roulette_remove_betchips_seletor_cn)
        }
    }

    /**
     * Guards formatDozenLabels, which reads the labels' current text; a second run would split
     * text that had already been split.
     */
    private var dozenLabelsFormatted = false

    /**
     * 首次完成布局时记录筹码尺寸并格式化标签
     */
    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        // chipWidth stays 0 until layoutActionButtons records a width, so sizing runs on the first
        // layout that gives b151 a width. While b151 still measures 0 it runs again on the next
        // layout; the labels are formatted once.
        if (viewModel.chipWidth() == 0)  {
            layoutActionButtons()
            if (!dozenLabelsFormatted) {
                dozenLabelsFormatted = true
                formatDozenLabels()
            }
        }
    }

    /**
     * 跟踪可视状态变化
     */
    override fun onVisibilityChanged(
        changedView: View,
        visibility: Int
    ) {
        super.onVisibilityChanged(changedView, visibility)
        // Runs on a visibility change of this view or of an ancestor, and re-applies the "judge"
        // mode with the current enabled state.
        viewModel.applyBetMode("judge", isEnabled)
    }

    /**
     * 确定按钮防抖，2秒内只提交一次
     */
    private fun submitBetsOnce() {
        // The first call submits and later calls are dropped until the callback posted on the
        // calling thread's Looper clears busy after 2000 ms. The submitted map keeps betMap's
        // order without b157-b160, and its Bet objects are the same instances as in betMap.
        if (!busy) {
            busy = true
            Handler().postDelayed(
                { busy = false },
                2000
            )
            val chips = LinkedHashMap<String, Bet>()
            viewModel.betMap().entries.forEach { entry ->
                chips[entry.key] = entry.value
            }
            chips.remove("b157")
            chips.remove("b158")
            chips.remove("b159")
            chips.remove("b160")

            viewModel.submit(chips)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes both this view's subscriptions and the view model's own bag.
        bag.clear()
        viewModel.bag.clear()
    }

    /**
     * Inflates one chip for each entry with a positive amount, in map order; the restore methods
     * take them from the front. For example, {b5: 100, b7: 0, b9: 50} gives 2 chips. A null amount
     * throws on !!.
     */
    private fun createChips(betMapState: Map<String, Long>): ArrayList<ChipViewRoulette> {
        val chips: ArrayList<ChipViewRoulette> = ArrayList()
        betMapState.keys.forEach {
            val amount = betMapState[it]!!
            if (amount > 0) {
                val chip =
                    inflate(context, R.layout.chip_roulette, null) as ChipViewRoulette
                chips.add(chip)
            }
        }
        return chips
    }

    /**
     * Plays the place-chip sound once per call, even when nothing is drawn. Each entry sets
     * tmpAmount, 0 included. A positive amount for a key up to b156 replaces any existing pending
     * chip with a new one, placed through anchorOf and the guidelines; the new chip shows its
     * cancel icon and takes clicks only while remove mode is open.
     */
    private fun setTmpChipOnTable(betMapState: Map<String, Long>) {
        viewModel.playSound(
            SoundManager.init(context), SoundEffect.PlaceChip
        )
        betMapState.forEach { (k, v) ->
            val bet: Bet = viewModel.betMap()[k] as Bet
            bet.tmpAmount = v
            if (v > 0 && bet.key.split("b")[1].toInt() <= 156) {
                removeChipByTag(bet.key) //已经存在则删除原来的筹码
                val pair = viewModel.anchorOf(bet.key)
                val guidelines = findGuidelines(pair.first, pair.second)
                val chip =
                    inflate(context, R.layout.chip_roulette, null) as ChipViewRoulette
                chip.tag = bet.key
                chip.setTmpChipOnTable(bet)
                chip.id = chipIdCounter++
                chip.findViewById<ImageView>(R.id.btn_cancel)
                    .setViewVisible(TableStateHolder.instance.IS_REMOVE_MODE_OPEN.value!!)
                // In remove mode a click asks the view model to remove this key's pendingAmount,
                // read at the time of the click.
                chip.setOnClickListener {
                    viewModel.removeChip(
                        bet.key, viewModel.betMap()[bet.key]!!.pendingAmount
                    )
                }
                chip.isClickable = TableStateHolder.instance.IS_REMOVE_MODE_OPEN.value!!
                addView(chip)
                tmpChips.add(chip)
                //没有参考线时以热区View定位
                val h = guidelines.first ?: pair.first
                val v = guidelines.second ?: pair.first
                val constraintSet = ConstraintSet()
                constraintSet.clone(this)
                // Centred on the anchor lines in the same way as confirmed chips, with explicit
                // zero margins.
                constraintSet.connect(chip.id, ConstraintSet.START, v.id, ConstraintSet.START, 0)
                constraintSet.connect(chip.id, ConstraintSet.END, v.id, ConstraintSet.END, 0)
                constraintSet.connect(chip.id, ConstraintSet.TOP, h.id, ConstraintSet.TOP, 0)
                constraintSet.connect(chip.id, ConstraintSet.BOTTOM, h.id, ConstraintSet.BOTTOM, 0)
                when(bet.key){
                    "b151", "b152", "b153", "b154", "b155", "b156" -> {
                        constraintSet.constrainWidth(chip.id, viewModel.largeChipWidth())
                        constraintSet.constrainHeight(
                            chip.id,
                            viewModel.largeChipHeight()
                        )
                    }
                    else -> {
                        constraintSet.constrainWidth(chip.id, viewModel.chipWidth())
                        constraintSet.constrainHeight(
                            chip.id,
                            viewModel.chipHeight()
                        )
                    }
                }
                constraintSet.applyTo(this)
                // Yes/cancel are shown for the selected key. A chip for another key also brings
                // them up while yes is still INVISIBLE.
                if (k == viewModel.selectedBet()){
                    viewModel.showConfirmButtons(findViewById(R.id.yes), findViewById(R.id.cancel), k)
                }else{
                    if (findViewById<Button>(R.id.yes).visibility == INVISIBLE){
                        viewModel.showConfirmButtons(findViewById(R.id.yes), findViewById(R.id.cancel), k)
                    }
                }
            }
        }
    }
}

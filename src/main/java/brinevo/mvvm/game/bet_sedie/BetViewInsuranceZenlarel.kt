/*
 * Renders a betting board as a ConstraintLayout and keeps it in step with
 * ZenlarelInsuranceBetPresenter. Each presenter stream is subscribed in onFinishInflate, moved to
 * the main thread and turned into text, visibility, lock or chip-view changes, and every
 * subscription goes into bag until onDestroy disposes it. Taps on the b1 to b17 buttons that exist
 * go back to the presenter through selectBet and placeBet, and its betsChanged emission draws a
 * temporary chip over the matching text view. When betDetailSubject reports accepted amounts,
 * those chips move to a second list, and the timeAlertSubject flag clears one list or the other at
 * each change. Views are fetched through getCachedView, and chip ids come from a counter that
 * clearConfirmedChips resets.
 */
package brinevo.mvvm.game.bet_sedie

import CustomClass.XbbTextView
import activity.XBBActivity
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.audio.SoundEffect
import app.audio.SoundManager
import logic.table.game.bet.InsuranceHighlight
import app.bet.manager.ZenlarelInsuranceBetPresenter
import app.game.BetClassZenlarel
import app.game.PoolInfo
import app.animation.NumberFormatUtils
import app.animation.TextUtils2
import app.animation.gameMsgFadeInAndOutAnimation
import app.animation.setViewVisible
import app.protocol.BetState
import app.roadmap.core.TableStateHolder
import app.roadmap.core.ViewModelHost
import app.room.BagFactory.RxBags
import app.table.SessionRepository
import com.rd7.xbb_game.R
import org.json.JSONObject

/**
 * 保险百家乐的投注视图
 */
class BetViewInsuranceZenlarel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {

    // =========================================================================
    // FIELDS
    // =========================================================================

    override val bag = RxBags.create()
    /**
     * Owns the bet map that bindClickListeners fills and the chip code reads; its own bag is
     * disposed together with this view's bag in onDestroy.
     */
    override val viewModel = ZenlarelInsuranceBetPresenter(context)

    /**
     * Set by lockBetButtons and cleared by a delayed Handler post two seconds later; while it is
     * true, further confirm taps do nothing.
     */
    private var inCooldown = false
    /**
     * Half of b1's width once it has been measured, used as the width of the yes and cancel
     * buttons; zero means not yet measured, which lets initChipSizes run again.
     */
    private var chipWidth = 0
    /**
     * Also taken from b1's width, not its height, so the yes and cancel buttons come out square.
     */
    private var chipHeight = 0
    /**
     * The pixel text size of b1_text, used as both width and height of every chip view; a 36px
     * text size gives 36 by 36 chips.
     */
    private var textSizeWidth = 0
    private var textSizeHeight = 0
    /**
     * Next id handed to a new chip view so ConstraintSet can address it; starts at 1, grows by one
     * per chip and returns to 1 only in clearConfirmedChips.
     */
    private var nextChipId = 1

    /**
     * Chips for amounts not yet submitted, matched by a tag equal to the bet name;
     * setTmpChipOnTable removes the old chip of a name before adding a new one, so there is at
     * most one per name.
     */
    private val tmpChipViews = mutableListOf<ChipViewZenlarel>()
    /**
     * Chips for accepted amounts, either moved over from tmpChipViews or inflated fresh; emptied
     * only by clearConfirmedChips.
     */
    private val confirmedChipViews = mutableListOf<ChipViewZenlarel>()
    /**
     * Lookup cache for getCachedView, keyed by resource id.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    // =========================================================================
    // 生命周期
    // =========================================================================

    override fun onFinishInflate() {
        // super runs first so the inflated children exist before any lookup below.
        super.onFinishInflate()

        // 初始状态：所有按钮禁用
        setCustomClickable(false)
        // An empty map makes setPoolInfo write 0 / 0 into all nine pool labels.
        setPoolInfo(emptyMap())

        // 禁用保险投注按钮
        getCachedView<ImageButton>(R.id.b16).isEnabled = false
        // These two are disabled outright; setCustomClickable later only toggles isClickable,
        // which does not undo isEnabled = false.
        getCachedView<ImageButton>(R.id.b17).isEnabled = false

        // 格式化按钮文本
        listOf(
            R.id.b1_text, R.id.b2_text, R.id.b3_text, R.id.b4_text,
            R.id.b5_text, R.id.b6_text, R.id.b7_text, R.id.b16_text, R.id.b17_text
        ).forEach { id ->
            getCachedView<TextView>(id).text =
                TextUtils2.toUpperAllWord(getCachedView<XbbTextView>(id).text.toString())
        }

        // 保险玩家闲家图标按下监听
        getCachedView<ImageView>(R.id.insur_player_info).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // On DOWN the icon shows as selected, the press is published on the shared
                // TableStateHolder, and hints are turned off for as long as the finger stays down.
                getCachedView<ImageView>(R.id.insur_player_info).isSelected = true
                TableStateHolder.instance.playerInfoPressed.onNext(true)
                TableStateHolder.instance.hintsOn.onNext(false)
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                // CANCEL is handled like UP, so a gesture taken over by a parent still clears the
                // selected state, publishes false and turns hints back on.
                getCachedView<ImageView>(R.id.insur_player_info).isSelected = false
                TableStateHolder.instance.playerInfoPressed.onNext(false)
                TableStateHolder.instance.hintsOn.onNext(true)
            }
            // Consuming every event keeps the rest of the gesture, including UP or CANCEL, coming
            // to this listener, so the true sent on DOWN is always followed by a false.
            true
        }

        // 保险庄家图标按下监听
        getCachedView<ImageView>(R.id.insur_banker_info).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Same press protocol as the player icon, publishing on bankerInfoPressed instead.
                getCachedView<ImageView>(R.id.insur_banker_info).isSelected = true
                TableStateHolder.instance.bankerInfoPressed.onNext(true)
                TableStateHolder.instance.hintsOn.onNext(false)
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                getCachedView<ImageView>(R.id.insur_banker_info).isSelected = false
                TableStateHolder.instance.bankerInfoPressed.onNext(false)
                TableStateHolder.instance.hintsOn.onNext(true)
            }
            true
        }

        // 赔率更新
        viewModel.oddsSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { (key, data) ->
                val formatted = "1:" + data.toFloat().toString().removeSuffix(".0")
                // Odds arrive as a key and a numeric string, and the toFloat round trip normalises
                // them: "8" or "8.00" both become 1:8, while "0.95" stays 1:0.95. Keys other than
                // the nine listed are ignored.
                when (key) {
                    "b1" -> getCachedView<TextView>(R.id.b1_Odds).text = formatted
                    "b2" -> getCachedView<TextView>(R.id.b2_Odds).text = formatted
                    "b3" -> getCachedView<TextView>(R.id.b3_Odds).text = formatted
                    "b4" -> getCachedView<TextView>(R.id.b4_Odds).text = formatted
                    "b5" -> getCachedView<TextView>(R.id.b5_Odds).text = formatted
                    "b6" -> getCachedView<TextView>(R.id.b6_Odds).text = formatted
                    "b7" -> getCachedView<TextView>(R.id.b7_Odds).text = formatted
                    "b16" -> getCachedView<TextView>(R.id.b16_Odds).text = formatted
                    "b17" -> getCachedView<TextView>(R.id.b17_Odds).text = formatted
                }
            }.addTo(bag)

        // 池信息更新
        viewModel.poolInfoSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { setPoolInfo(it) }
            .addTo(bag)

        // 确认选码到台面
        viewModel.betDetailSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { setConfirmChipOnTable(it) }
            .addTo(bag)

        // 投注状态变化
        viewModel.timeAlertSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // A true value opens a betting round: the buttons become clickable and the
                // previous round's confirmed chips and win highlights are removed. A false value
                // closes it, dropping chips that were never submitted and keeping confirmed ones
                // on the table.
                setCustomClickable(it)
                if (it) {
                    clearConfirmedChips()
                    hideHighlights()
                } else {
                    clearTmpChips()
                }
                // This runs for both values, so sharedView is made visible on every change of the
                // betting flag.
                XBBActivity.sharedView?.visibility = View.VISIBLE
            }
            .addTo(bag)

        // 恢复投注
        viewModel.restoredBetsSubject
            .subscribeOn(Schedulers.io())
            .map { it to createChipViews(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { (betList, chips) -> restoreBets(betList, chips) }
            .addTo(bag)

        // 选码临时摆放
        viewModel.betsChanged
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { setTmpChipOnTable(it) }
            .addTo(bag)

        // 中奖区域闪烁
        viewModel.winBetsSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { betList ->
                if (betList.isNotEmpty()) {
                    // Each bet name is turned into the id <name>_light at run time and its overlay
                    // starts blinking; startBlink accepts a null view. An empty list instead stops
                    // and hides every highlight.
                    betList.forEach { betName ->
                        val id = resources.getIdentifier(
                            "${betName}_light", "id", context.packageName
                        )
                        val highlightView = findViewById<ImageView>(id)
                        startBlink(highlightView)
                    }
                } else hideHighlights()
            }
            .addTo(bag)

        // 保险高亮
        viewModel.highlightSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { bet ->
                when (bet) {
                    // Only the else branch restores both buttons, so a PlayerHighlight followed by
                    // a BankerHighlight leaves both showing insurance_primary until another value
                    // arrives.
                    InsuranceHighlight.PlayerHighlight -> {
                        getCachedView<ImageButton>(R.id.b17).background =
                            context.getDrawable(R.drawable.insurance_primary)
                    }
                    InsuranceHighlight.BankerHighlight -> {
                        getCachedView<ImageButton>(R.id.b16).background =
                            context.getDrawable(R.drawable.insurance_primary)
                    }
                    else -> {
                        getCachedView<ImageButton>(R.id.b17).background =
                            context.getDrawable(R.drawable.btn_primary_insurance)
                        getCachedView<ImageButton>(R.id.b16).background =
                            context.getDrawable(R.drawable.btn_primary_insurance)
                    }
                }
            }
            .addTo(bag)

        // 隐藏保险赔率
        viewModel.newGameSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy {
            // A new game hides both insurance odds labels; statusMessageSubject shows one of them
            // again with its value.
            getCachedView<TextView>(R.id.b16_Odds).visibility = View.INVISIBLE
            getCachedView<TextView>(R.id.b17_Odds).visibility = View.INVISIBLE
        }.addTo(bag)

        // 投注区锁定
        viewModel.stakeAllowed.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { setBet56Locked(it) }.addTo(bag)
        // limitReached drives setBet34Locked and stakeAllowed drives setBet56Locked; in both, true
        // disables the two buttons and shows their masks.
        viewModel.limitReached.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { setBet34Locked(it) }.addTo(bag)

        // 游戏消息显示
        viewModel.insuranceMessageSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { showGameMessage(it) }.addTo(bag)

        // 保险赔率更新
        viewModel.statusMessageSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { bet ->
                if (bet.first == BetState.BankerInsurance) {
                    // BankerInsurance writes the b16 label and every other state writes b17. The
                    // string is used as sent except for dropping a trailing .0, so "11.0" shows as
                    // 1:11 while "11.00" stays 1:11.00.
                    getCachedView<TextView>(R.id.b16_Odds).visibility = View.VISIBLE
                    getCachedView<TextView>(R.id.b16_Odds).text =
                        "1:" + bet.second.removeSuffix(".0")
                } else {
                    getCachedView<TextView>(R.id.b17_Odds).visibility = View.VISIBLE
                    getCachedView<TextView>(R.id.b17_Odds).text =
                        "1:" + bet.second.removeSuffix(".0")
                }
            }.addTo(bag)

        // 筹码选择栏显示状态
        TableStateHolder.instance.soundMuted
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { applyLayoutForMenu(it) }
            .addTo(bag)

        // 货币变化
        viewModel.currencyInfoSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // Re-renders the last pool snapshot with the rate of the current prize currency,
                // so amounts follow a currency change without a new pool emission. Because of the
                // !!, the currency must be in the map even when no snapshot exists yet.
                val map = viewModel.poolInfoSubject.value
                val multiplier = SessionRepository.instance.getCurrencyMap()[
                    SessionRepository.instance.prizeInfo.currency
                ]!!.rate
                if (map == null) return@subscribeBy

                // For b1 the amount must be non-null. The other keys let a null amount through,
                // and the string template prints it as null. Keys outside the nine skip the label
                // update.
                map.forEach { (key, pool) ->
                    val (id, poolText) = when (key) {
                        "b1" -> R.id.b1_PoolInfo to
                                "${NumberFormatUtils.formatAbbreviated(pool.amount!! * multiplier, true)} / ${pool.count}"
                        "b2", "b3", "b4", "b5", "b6", "b7", "b16", "b17" ->
                            when (key) {
                                "b2" -> R.id.b2_PoolInfo to
                                        "${pool.amount?.let { NumberFormatUtils.formatAbbreviated(it * multiplier, true) }} / ${pool.count}"
                                "b3" -> R.id.b3_PoolInfo to
                                        "${pool.amount?.let { NumberFormatUtils.formatAbbreviated(it * multiplier, true) }} / ${pool.count}"
                                "b4" -> R.id.b4_PoolInfo to
                                        "${pool.amount?.let { NumberFormatUtils.formatAbbreviated(it * multiplier, true) }} / ${pool.count}"
                                "b5" -> R.id.b5_PoolInfo to
                                        "${pool.amount?.let { NumberFormatUtils.formatAbbreviated(it * multiplier, true) }} / ${pool.count}"
                                "b6" -> R.id.b6_PoolInfo to
                                        "${pool.amount?.let { NumberFormatUtils.formatAbbreviated(it * multiplier, true) }} / ${pool.count}"
                                "b7" -> R.id.b7_PoolInfo to
                                        "${pool.amount?.let { NumberFormatUtils.formatAbbreviated(it * multiplier, true) }} / ${pool.count}"
                                "b16" -> R.id.b16_PoolInfo to
                                        "${pool.amount?.let { NumberFormatUtils.formatAbbreviated(it * multiplier, true) }} / ${pool.count}"
                                else -> R.id.b17_PoolInfo to
                                        "${pool.amount?.let { NumberFormatUtils.formatAbbreviated(it * multiplier, true) }} / ${pool.count}"
                            }
                        else -> return@forEach
                    }
                    // The label keeps the form formatted amount / count, the same as in
                    // setPoolInfo.
                    getCachedView<TextView>(id).text = poolText
                }
            }.addTo(bag)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // This runs on every layout pass, but initChipSizes returns at once after the first pass
        // that gave b1 a usable width.
        initChipSizes()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // These clears remove chip views, yes and cancel, and highlights left from a previous
        // attachment; bindClickListeners then installs fresh bet objects and listeners.
        clearTmpChips()
        clearConfirmedChips()
        hideHighlights()
        bindClickListeners()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Listeners are removed and both locked pairs are disabled, so a reattached view keeps
        // them locked until the next stakeAllowed or limitReached value.
        clearButtonListeners()
        setBet34Locked(true)
        setBet56Locked(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes this view's subscriptions and then the presenter's; after this the streams no
        // longer update the view.
        bag.dispose()
        viewModel.bag.dispose()
    }

    // =========================================================================
    // 点击监听器
    // =========================================================================

    @SuppressLint("ClickableViewAccessibility")
    fun bindClickListeners() {
        // Resolves the ids b1 to b17 by name; ids without a view in this layout are skipped by the
        // continue below.
        for (i in 1..17) {
            val btnId = resources.getIdentifier("b$i", "id", context.packageName)
            val view = findViewById<ImageButton>(btnId) ?: continue

            // Each attach puts a fresh BetClassZenlarel in betMap for every button found, so
            // earlier bet amounts for that key are replaced. Missing ids such as gaps in 1..17 are
            // skipped.
            viewModel.bets["b$i"] = BetClassZenlarel("b$i")

            // In Android, setting a click listener makes a view clickable again, so the check
            // inside is what limits bets to an open round. It reads timeAlertSubject's current
            // value, which must already exist because of !!, and calls selectBet before placeBet
            // for the same key.
            view.setOnClickListener {
                if (viewModel.timeAlertSubject.value!!) {
                    viewModel.selectBet("b$i")
                    viewModel.placeBet("b$i")
                }
            }
        }

        getCachedView<Button>(R.id.cancel).setOnClickListener {
            // Cancel drops only unsubmitted chips and their tmpMoney; confirmed chips stay on the
            // table.
            viewModel.playSound(
                SoundManager.init(context),
                SoundEffect.Cancel
            )
            clearTmpChips()
        }

        getCachedView<Button>(R.id.yes).setOnClickListener {
            viewModel.playSound(
                SoundManager.init(context),
                SoundEffect.GeneralClick
            )
            // Confirmation goes through lockBetButtons, which ignores repeated taps for two
            // seconds.
            lockBetButtons()
        }
    }

    // =========================================================================
    // 筹码管理
    // =========================================================================

    private fun setTmpChipOnTable(betList: Map<String, BetClassZenlarel>) {
        // The sound plays once per emission, even when no bet in the map has a positive tmpMoney.
        viewModel.playSound(
            SoundManager.init(context),
            SoundEffect.PlaceChip
        )

        betList.forEach { (_, bet) ->
            val id = resources.getIdentifier(
                "${bet.name}_text", "id", context.packageName
            )
            // Bets without a <name>_text view are skipped; that view anchors the chip and is
            // passed to positionButtons.
            val view = findViewById<TextView>(id) ?: return@forEach

            // Only a positive tmpMoney redraws: the old chip for that name is removed and a new
            // one is added. A bet whose tmpMoney is zero keeps any temporary chip it already had.
            if (bet.tmpMoney > 0L) {
                removeTmpChip(bet)

                val newView = View.inflate(
                    context,
                    R.layout.chip_zenlarel,
                    null
                ) as ChipViewZenlarel
                newView.tag = bet.name
                addView(newView)
                tmpChipViews.add(newView)

                newView.setTmpChipOnTable(bet)
                // The id is assigned before the ConstraintSet clone below, so the clone records
                // the chip under this id.
                newView.id = nextChipId++

                val set = ConstraintSet()
                // The clone copies the current constraints of the children. The chip is then
                // centred horizontally on the text view with its bottom aligned, and applyTo
                // writes the set back to this layout.
                set.clone(this)
                set.connect(newView.id, ConstraintSet.START, view.id, ConstraintSet.START)
                set.connect(newView.id, ConstraintSet.END, view.id, ConstraintSet.END)
                set.connect(newView.id, ConstraintSet.BOTTOM, view.id, ConstraintSet.BOTTOM)
                // Both sides use the text size in pixels, so the chip is square.
                set.constrainWidth(newView.id, textSizeWidth)
                set.constrainHeight(newView.id, textSizeHeight)
                set.applyTo(this)

                // Only the bet that was just selected moves yes and cancel next to its text view,
                // passing this layout's width along.
                if (bet.name == viewModel.selectedKey) {
                    viewModel.positionButtons(
                        getCachedView(R.id.yes),
                        getCachedView(R.id.cancel),
                        view,
                        width
                    )
                }
            }
        }
    }

    private fun setConfirmChipOnTable(betDetail: JSONObject) {
        // Sums the accepted amounts for the balance update below; for example {"b1": 100, "b16":
        // 50} gives 150. Each value must print as a whole number, since it is parsed with toInt.
        var totalBetMoney = 0.0
        // Keys that match no bet name are neither drawn nor counted.
        betDetail.keys().forEach { key ->
            viewModel.bets.values.forEach { bet ->
                if (bet.name == key) {
                    totalBetMoney += betDetail.get(key).toString().toInt().toDouble()
                    // A temporary chip with the same name is reused: it moves to
                    // confirmedChipViews and is redrawn in confirmed form in place, keeping its id
                    // and constraints.
                    val existingChip = tmpChipViews.find { it.tag == bet.name }
                    if (existingChip != null) tmpChipViews.remove(existingChip)

                    if (existingChip != null) {
                        confirmedChipViews.add(existingChip)
                        existingChip.setConfirmChipOnTable(bet)
                        // This return ends only the current bet step of the inner loop; the outer
                        // loop goes on to the next key.
                        return@forEach
                    }

                    val id = resources.getIdentifier(
                        "${bet.name}_text", "id", context.packageName
                    )
                    val view = findViewById<TextView>(id)
                    val newView = View.inflate(
                        context,
                        R.layout.chip_zenlarel,
                        null
                    ) as ChipViewZenlarel
                    newView.tag = bet.name
                    newView.setConfirmChipOnTable(bet)
                    // The id is set before addView here, and both happen before the clone, so the
                    // constraints below find the chip.
                    newView.id = nextChipId++
                    addView(newView)
                    confirmedChipViews.add(newView)

                    val set = ConstraintSet()
                    set.clone(this)
                    set.connect(newView.id, ConstraintSet.START, view.id, ConstraintSet.START)
                    set.connect(newView.id, ConstraintSet.END, view.id, ConstraintSet.END)
                    set.connect(newView.id, ConstraintSet.BOTTOM, view.id, ConstraintSet.BOTTOM)
                    set.constrainWidth(newView.id, textSizeWidth)
                    set.constrainHeight(newView.id, textSizeHeight)
                    set.applyTo(this)
                    return@forEach
                }
            }
        }

        // setRate gets the current countStream value minus the total; with a count of 1000 and the
        // 150 above it receives 850. countStream must hold a value because of the !!.
        SessionRepository.instance.setRate(
            SessionRepository.instance.countStream.value!!.toDouble() - totalBetMoney
        )
    }

    fun restoreBets(
        map: Map<String, Long>,
        newViews: MutableList<ChipViewZenlarel>
    ) {
        // Restoring starts from an empty confirmed list, which also zeroes every betMoney and
        // resets the id counter before the restored amounts are written.
        clearConfirmedChips()

        // Each matching bet gets its restored betMoney and a zero tmpMoney; bets missing from the
        // map keep the zero that clearConfirmedChips left.
        map.forEach { (key, value) ->
            viewModel.bets.values.forEach { bet ->
                if (bet.name == key) {
                    bet.betMoney = value
                    bet.tmpMoney = 0L
                    if (bet.betMoney > 0L) {
                        // Each positive amount takes the first chip left in newViews, following
                        // the map's iteration order; createChipViews builds one chip per positive
                        // value for this.
                        val newView = newViews[0]
                        newViews.removeAt(0)
                        newView.tag = bet.name
                        addView(newView)
                        confirmedChipViews.add(newView)

                        newView.setConfirmChipOnTable(bet)
                        newView.id = nextChipId++

                        val id = resources.getIdentifier(
                            "${newView.tag}_text", "id", context.packageName
                        )
                        val view = findViewById<TextView>(id)

                        val set = ConstraintSet()
                        set.clone(this)
                        set.connect(newView.id, ConstraintSet.START, view.id, ConstraintSet.START)
                        set.connect(newView.id, ConstraintSet.END, view.id, ConstraintSet.END)
                        set.connect(newView.id, ConstraintSet.BOTTOM, view.id, ConstraintSet.BOTTOM)
                        set.constrainWidth(newView.id, textSizeWidth)
                        set.constrainHeight(newView.id, textSizeHeight)
                        set.applyTo(this)
                    }
                }
            }
        }
    }

    // =========================================================================
    // 辅助方法
    // =========================================================================

    fun createChipViews(map: Map<String, Long>): ArrayList<ChipViewZenlarel> {
        // Called on the io scheduler in the restoredBetsSubject chain, so the chips are inflated
        // before the main-thread step; {b1=100, b2=0, b16=50} yields two chips.
        return map.values.filter { it > 0L }
            .map { View.inflate(context, R.layout.chip_zenlarel, null) as ChipViewZenlarel }
            .toCollection(ArrayList())
    }

    fun removeTmpChip(bet: BetClassZenlarel) {
        // Removes at most one chip, the first whose tag equals the bet name, from both the list
        // and the layout.
        tmpChipViews.find { it.tag == bet.name }?.let {
            tmpChipViews.remove(it)
            removeView(it)
        }
    }

    private fun setPoolInfo(map: Map<String, PoolInfo>) {
        // An empty map resets all nine labels. A non-empty map updates only the keys it holds, so
        // labels for missing keys keep their previous text.
        if (map.isEmpty()) {
            getCachedView<TextView>(R.id.b1_PoolInfo).text = "0 / 0"
            getCachedView<TextView>(R.id.b2_PoolInfo).text = "0 / 0"
            getCachedView<TextView>(R.id.b3_PoolInfo).text = "0 / 0"
            getCachedView<TextView>(R.id.b4_PoolInfo).text = "0 / 0"
            getCachedView<TextView>(R.id.b5_PoolInfo).text = "0 / 0"
            getCachedView<TextView>(R.id.b6_PoolInfo).text = "0 / 0"
            getCachedView<TextView>(R.id.b7_PoolInfo).text = "0 / 0"
            getCachedView<TextView>(R.id.b16_PoolInfo).text = "0 / 0"
            getCachedView<TextView>(R.id.b17_PoolInfo).text = "0 / 0"
        } else {
            // The rate of the current prize currency scales each pool amount before formatting;
            // because of the !!, the currency must be present in the map.
            val multiplier = SessionRepository.instance.getCurrencyMap()[
                SessionRepository.instance.prizeInfo.currency
            ]!!.rate
            // A null amount skips the formatting, and the template prints null before the count.
            map.forEach { (key, pool) ->
                when (key) {
                    "b1" -> getCachedView<TextView>(R.id.b1_PoolInfo).text =
                        "${pool.amount?.let { NumberFormatUtils.formatAbbreviated(it * multiplier, true) }} / ${pool.count}"
                    "b2" -> getCachedView<TextView>(R.id.b2_PoolInfo).text =
                        "${pool.amount?.let { NumberFormatUtils.formatAbbreviated(it * multiplier, true) }} / ${pool.count}"
                    "b3" -> getCachedView<TextView>(R.id.b3_PoolInfo).text =
                        "${pool.amount?.let { NumberFormatUtils.formatAbbreviated(it * multiplier, true) }} / ${pool.count}"
                    "b4" -> getCachedView<TextView>(R.id.b4_PoolInfo).text =
                        "${pool.amount?.let { NumberFormatUtils.formatAbbreviated(it * multiplier, true) }} / ${pool.count}"
                    "b5" -> getCachedView<TextView>(R.id.b5_PoolInfo).text =
                        "${pool.amount?.let { NumberFormatUtils.formatAbbreviated(it * multiplier, true) }} / ${pool.count}"
                    "b6" -> getCachedView<TextView>(R.id.b6_PoolInfo).text =
                        "${pool.amount?.let { NumberFormatUtils.formatAbbreviated(it * multiplier, true) }} / ${pool.count}"
                    "b7" -> getCachedView<TextView>(R.id.b7_PoolInfo).text =
                        "${pool.amount?.let { NumberFormatUtils.formatAbbreviated(it * multiplier, true) }} / ${pool.count}"
                    "b16" -> getCachedView<TextView>(R.id.b16_PoolInfo).text =
                        "${pool.amount?.let { NumberFormatUtils.formatAbbreviated(it * multiplier, true) }} / ${pool.count}"
                    "b17" -> getCachedView<TextView>(R.id.b17_PoolInfo).text =
                        "${pool.amount?.let { NumberFormatUtils.formatAbbreviated(it * multiplier, true) }} / ${pool.count}"
                }
            }
        }
    }

    private fun setCustomClickable(enable: Boolean) {
        // Toggles isClickable on whichever of b1 to b17 exist; isEnabled, which the lock methods
        // and the b16 and b17 setup use, is left alone.
        for (i in 1..17) {
            val buttonId = resources.getIdentifier(
                "b$i",
                "id",
                context.packageName
            )
            findViewById<ImageButton>(buttonId)?.isClickable = enable
        }
    }

    fun clearButtonListeners() {
        for (i in 1..17) {
            val id = resources.getIdentifier(
                "b$i",
                "id",
                context.packageName
            )
            // The buttons stay without listeners until the next bindClickListeners on attach.
            findViewById<ImageButton>(id)?.setOnClickListener(null)
        }
    }

    fun hideHighlights() {
        for (i in 1..17) {
            val id = resources.getIdentifier(
                "b${i}_light",
                "id",
                context.packageName
            )
            findViewById<ImageView>(id)?.apply {
                // clearAnimation ends the endless blink and the alpha of 0 hides the light;
                // startBlink sets alpha back to 1 when it is needed again.
                clearAnimation()
                alpha = 1f
                alpha = 0f
            }
        }
    }

    fun clearConfirmedChips() {
        // Zeroes betMoney on every bet, removes the confirmed chip views and hides yes and cancel;
        // the id counter restarts at 1 here and nowhere else.
        viewModel.bets.values.forEach { it.betMoney = 0L }
        confirmedChipViews.forEach { removeView(it) }
        confirmedChipViews.clear()
        getCachedView<Button>(R.id.cancel).visibility = View.INVISIBLE
        getCachedView<Button>(R.id.yes).visibility = View.INVISIBLE
        nextChipId = 1
    }

    fun clearTmpChips() {
        // Counterpart for unsubmitted bets: zeroes tmpMoney and removes the temporary chips,
        // leaving nextChipId unchanged.
        viewModel.bets.values.forEach { it.tmpMoney = 0L }
        tmpChipViews.forEach { removeView(it) }
        tmpChipViews.clear()
        getCachedView<Button>(R.id.cancel).visibility = View.INVISIBLE
        getCachedView<Button>(R.id.yes).visibility = View.INVISIBLE
    }

    fun startBlink(view: ImageView?) {
        // The animation fades from 0 to 0.6 over 500 ms and back, without end, so one full pulse
        // takes one second; only clearAnimation in hideHighlights stops it.
        val blink = AlphaAnimation(0f, 0.6f).apply {
            duration = 500
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        }
        // hideHighlights leaves the view's alpha at 0, which would also hide the animation, so it
        // is raised to 1 first.
        view?.alpha = 1f
        view?.startAnimation(blink)
    }

    fun lockBetButtons() {
        // Taps within two seconds of the last accepted one return here without submitting; taps at
        // 0 s and 1.5 s submit once, and a third tap at 2.1 s submits again.
        if (inCooldown) return
        inCooldown = true
        // 2 秒内忽略重复点击
        Handler().postDelayed({ inCooldown = false }, 2000)
        // yes and cancel are hidden only when submitBets reports success; otherwise they stay for
        // another try.
        if (viewModel.submitBets()) {
            setViewVisible(getCachedView<Button>(R.id.yes), false)
            setViewVisible(getCachedView<Button>(R.id.cancel), false)
        }
    }

    fun showGameMessage(msg: String) {
        // The text and its background run the same fade in and out, so each new message replays
        // it.
        getCachedView<TextView>(R.id.gameStatusMsg).text = msg
        getCachedView<TextView>(R.id.gameStatusMsg).gameMsgFadeInAndOutAnimation()
        getCachedView<ImageView>(R.id.gameMsgBg).gameMsgFadeInAndOutAnimation()
    }

    fun initChipSizes() {
        // The sizes are taken only once b1 is at least 2 pixels wide; below that, width / 2 is 0
        // and the next layout pass tries again.
        if (chipWidth != 0) return
        // yes and cancel become half of b1's width in both dimensions; a 200px-wide b1 gives 100
        // by 100.
        chipWidth = getCachedView<ImageButton>(R.id.b1).width / 2
        chipHeight = getCachedView<ImageButton>(R.id.b1).width / 2
        // Chip size comes from b1_text's text size in pixels, truncated to Int.
        textSizeWidth =
            getCachedView<XbbTextView>(R.id.b1_text).textSize.toInt()
        textSizeHeight =
            getCachedView<XbbTextView>(R.id.b1_text).textSize.toInt()

        val set = ConstraintSet()
        set.clone(this)
        set.constrainWidth(getCachedView<Button>(R.id.cancel).id, chipWidth)
        set.constrainHeight(getCachedView<Button>(R.id.cancel).id, chipHeight)
        set.constrainWidth(getCachedView<Button>(R.id.yes).id, chipWidth)
        set.constrainHeight(getCachedView<Button>(R.id.yes).id, chipHeight)
        set.applyTo(this)
    }

    fun setBet34Locked(lock: Boolean) {
        // true disables b3 and b4 and shows their masks; false enables them and hides the masks
        // with GONE.
        getCachedView<ImageButton>(R.id.b3).isEnabled = !lock
        getCachedView<ImageButton>(R.id.b4).isEnabled = !lock
        getCachedView<ImageView>(R.id.b3_mask).visibility =
            if (lock) View.VISIBLE else View.GONE
        getCachedView<ImageView>(R.id.b4_mask).visibility =
            if (lock) View.VISIBLE else View.GONE
    }

    fun setBet56Locked(lock: Boolean) {
        // Same scheme for b5 and b6 and their masks.
        getCachedView<ImageButton>(R.id.b5).isEnabled = !lock
        getCachedView<ImageButton>(R.id.b6).isEnabled = !lock
        getCachedView<ImageView>(R.id.b5_mask).visibility =
            if (lock) View.VISIBLE else View.GONE
        getCachedView<ImageView>(R.id.b6_mask).visibility =
            if (lock) View.VISIBLE else View.GONE
    }

    fun applyLayoutForMenu(chipSelectVisible: Boolean) {
        val set = ConstraintSet()
        // Works on the parent's constraints, so the parent must be a ConstraintLayout holding
        // newChipSelect, statistic and new_side_menu; otherwise the cast fails.
        val parent = parent as ConstraintLayout
        set.clone(parent)
        val betChip = parent.findViewById<View>(R.id.newChipSelect)
        val stats = parent.findViewById<View>(R.id.statistic)
        val side = parent.findViewById<View>(R.id.new_side_menu)
        // When the chip bar is visible, this board sits on top of it and the side menu ends at the
        // bar's bottom. Otherwise the board sits on statistic and the side menu ends at the
        // board's bottom.
        if (chipSelectVisible) {
            set.connect(id, ConstraintSet.BOTTOM, betChip.id, ConstraintSet.TOP)
            set.connect(side.id, ConstraintSet.BOTTOM, betChip.id, ConstraintSet.BOTTOM)
            set.applyTo(parent)
        } else {
            set.connect(id, ConstraintSet.BOTTOM, stats.id, ConstraintSet.TOP)
            set.connect(side.id, ConstraintSet.BOTTOM, id, ConstraintSet.BOTTOM)
            set.applyTo(parent)
        }
    }

    // =========================================================================
    // 缓存 View
    // =========================================================================
    fun <T : View?> getCachedView(id: Int): T {
        // Only found views stay cached; a null entry is looked up again on the next call. The cast
        // to T is unchecked, so asking for the wrong type fails where the result is used.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            viewCache[id] = view
        }
        return view as T
    }
}

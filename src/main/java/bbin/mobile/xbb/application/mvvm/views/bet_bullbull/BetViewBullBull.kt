/*
 * Draws a betting table as a ConstraintLayout and binds it to a BullBullBetPanel view model
 * through Rx streams that are subscribed on io and observed on the main thread. A tap on a slot's
 * btn image asks the view model to place a bet. Selection events then draw temporary chips, the
 * yes button submits them, and bet-detail events turn them into confirmed chips while lowering the
 * session balance. Pool, odds, lock, card, restore and win streams redraw the per-slot labels, the
 * head card and the slot highlights. Child views come from a lookup cache, chips get increasing
 * ids so ConstraintSet can size them, and attach and detach rebuild or drop the slot listeners.
 */
package bbin.mobile.xbb.application.mvvm.views.bet_bullbull

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import activity.XBBActivity

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.TextViewCompat

import app.animation.setViewVisible
import app.animation.startCardBackFlip
import app.animation.startCardFrontFlip
import app.animation.NumberFormatUtils.formatCompact

import app.audio.SoundEffect
import app.audio.SoundManager

import app.game.BetSlot
import app.game.BlockChainBullCard
import app.game.PoolInfo

import app.room.BagFactory

import app.roadmap.core.TableStateHolder
import app.roadmap.core.ViewModelHost

import app.table.SessionRepository

import betting.panel.BullBullBetPanel

import com.rd7.xbb_game.R

import org.json.JSONObject

import brinevo.mvvm.game.bet_sedie.ChipViewDragonTiger

class BetViewBullBull @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {
    /**
     * Holds every subscription made in init and onFinishInflate; onDestroy clears it together with
     * the view model's own bag.
     */
    override val bag = BagFactory.RxBags.create()
    override val viewModel = BullBullBetPanel()
    /**
     * Keyed by resource id and filled by getChildView; entries are never removed, so each id goes
     * through findViewById once for the life of this view.
     */
    private val viewCache: HashMap<Int, View> = hashMapOf()

    /**
     * Chip views get ids from 1 upward; clearConfirmedChips sets this back to 1 when no chips remain.
     */
    private var nextChipId = 1
    /**
     * Temporary chips, each tagged with its slot key; setTmpChipOnTable removes a key's old chip
     * before adding a new one, so each key has at most one here.
     */
    private val tableChips = ArrayList<ChipViewDragonTiger>()
    /**
     * Chips for accepted bets, moved in from tableChips by setConfirmChipOnTable or created by
     * restoreBets; only clearConfirmedChips removes them.
     */
    private val confirmedChips = ArrayList<ChipViewDragonTiger>()
    /**
     * Both are a third of b1's width, so yes and cancel end up square; for example, a 300px b1
     * gives 100x100 buttons. Zero means updateColumnSizes has not produced a size yet, which is
     * the guard in onLayout.
     */
    private var columnWidth = 0
    private var columnHeight = 0

    /**
     * True for two seconds after yes is pressed; startCooldown ignores presses while it is set.
     */
    private var cooldown: Boolean = false

    /**
     * Flip animations started by showCard, kept so resetHeadCard can cancel them.
     */
    private val animators = mutableListOf<AnimatorSet>()

    init {
        // Odds arrive as key and value pairs; the value is printed after "1:" with a trailing ".0"
        // removed, so 2.0 shows as 1:2 and 0.95 as 1:0.95. Keys other than the six listed are
        // ignored.
        viewModel.oddsSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = { odds ->
                when (odds.first) {
                    "b1" -> getChildView(R.id.b1).findViewById<TextView>(R.id.betOdds).text =
                        "1:${odds.second.toString().removeSuffix(".0")}"

                    "b2" -> getChildView(R.id.b2).findViewById<TextView>(R.id.betOdds).text =
                        "1:${odds.second.toString().removeSuffix(".0")}"

                    "b4" -> getChildView(R.id.b4).findViewById<TextView>(R.id.betOdds).text =
                        "1:${odds.second.toString().removeSuffix(".0")}"

                    "b5" -> getChildView(R.id.b5).findViewById<TextView>(R.id.betOdds).text =
                        "1:${odds.second.toString().removeSuffix(".0")}"

                    "b7" -> getChildView(R.id.b7).findViewById<TextView>(R.id.betOdds).text =
                        "1:${odds.second.toString().removeSuffix(".0")}"
                    "b8" -> getChildView(R.id.b8).findViewById<TextView>(R.id.betOdds).text =
                        "1:${odds.second.toString().removeSuffix(".0")}"
                }
            }).addTo(bag)
    }

    /**
     * Keys are bet types and values are amounts. Keys that match no BetSlot are not counted.
     * Example: {"b1":100,"b4":50} moves both temporary chips to the confirmed list and lowers the
     * balance by 150.
     */
    private fun setConfirmChipOnTable(betDetail: JSONObject) {
        // Sum of the amounts for every key that matches a slot; it is subtracted from the current
        // count once, after the loop.
        var sum = 0.0
        // A matching key counts towards sum even if it has no temporary chip; when it has one,
        // only the first chip with that tag is moved.
        betDetail.keys().forEach { betType ->
            viewModel.betClasses.values.firstOrNull { it.key == betType }?.let { betClass ->
                sum += betDetail.get(betType).toString().toDouble()
                tableChips.firstOrNull { it.tag == betClass.key }?.let { chip ->
                    chip.setConfirmChipOnTable(betClass)
                    tableChips.remove(chip)
                    confirmedChips.add(chip)
                }
            }

        }
        // countStream must already hold a value or the !! throws. For example, count 1000 with the
        // amounts in the doc example gives setRate(850.0).
        SessionRepository.instance.setRate(SessionRepository.instance.countStream.value!!.toDouble() - sum)
    }

    private fun setPoolInfo(info: Map<String, PoolInfo>) {
        // onDetachedFromWindow passes an empty map, so detaching resets every slot label to "0 /
        // 0".
        if (info.isEmpty()) {
            getChildView(R.id.b1).findViewById<TextView>(R.id.poolInfo).text =
                "0 / 0"
            getChildView(R.id.b2).findViewById<TextView>(R.id.poolInfo).text =
                "0 / 0"
            getChildView(R.id.b4).findViewById<TextView>(R.id.poolInfo).text =
                "0 / 0"
            getChildView(R.id.b5).findViewById<TextView>(R.id.poolInfo).text =
                "0 / 0"
            getChildView(R.id.b7).findViewById<TextView>(R.id.poolInfo).text =
                "0 / 0"
            getChildView(R.id.b8).findViewById<TextView>(R.id.poolInfo).text =
                "0 / 0"
        } else {
            // Amounts are converted with the rate of the current prize currency, which must be in
            // the map. For example, amount 2000 at rate 0.5 prints formatCompact(1000, true), then
            // " / " and the count.
            val rate = SessionRepository.instance.map.get(SessionRepository.instance.prizeInfo.currency)!!.rate
            for (pool in info) {
                // Keys not listed leave their labels alone, so a slot missing from the map keeps
                // its earlier text.
                when (pool.key) {
                    "b1" -> getChildView(R.id.b1).findViewById<TextView>(R.id.poolInfo).text =
                        "${formatCompact(pool.value.amount!! * rate, true)} / ${pool.value.count}"

                    "b2" -> getChildView(R.id.b2).findViewById<TextView>(R.id.poolInfo).text =
                        "${pool.value.amount?.times(rate)?.let { formatCompact(it, true) }} / ${pool.value.count}"

                    "b4" -> getChildView(R.id.b4).findViewById<TextView>(R.id.poolInfo).text =
                        "${pool.value.amount?.times(rate)?.let { formatCompact(it, true) }} / ${pool.value.count}"

                    "b5" -> getChildView(R.id.b5).findViewById<TextView>(R.id.poolInfo).text =
                        "${pool.value.amount?.times(rate)?.let { formatCompact(it, true) }} / ${pool.value.count}"

                    "b7" -> getChildView(R.id.b7).findViewById<TextView>(R.id.poolInfo).text =
                        "${pool.value.amount?.times(rate)?.let { formatCompact(it, true) }} / ${pool.value.count}"

                    "b8" -> getChildView(R.id.b8).findViewById<TextView>(R.id.poolInfo).text =
                        "${pool.value.amount?.times(rate)?.let { formatCompact(it, true) }} / ${pool.value.count}"

                }
            }
        }
    }

    /**
     * betString is a comma-separated list of slot keys that are also id names in this layout;
     * "b1,b4" would be handled as b1 and then b4.
     */
    private fun setTmpChipOnTable(betString: String) {
        betString.split(",").forEach { displayView ->
            val viewId = context.resources.getIdentifier(displayView, "id", context.packageName)
            val view = findViewById<ViewGroup?>(viewId)
            // A key is skipped when no view has that id name or its slot has no pending amount.
            if (view != null && (viewModel.betClasses[displayView]?.tmpAmount ?: 0L) > 0L) {
                // 移除此位置上原有的暫存籌碼
                removeTableChip(viewModel.betClasses[displayView]!!)
                // The chip is inflated without a parent and then added here, so its size and place
                // come only from the constraint set below and positionChip.
                val chip = inflate(context, R.layout.chip_bull, null) as ChipViewDragonTiger
                chip.tag = displayView
                addView(chip)
                tableChips.add(chip)
                chip.setTmpChipOnTable(viewModel.betClasses[displayView]!!)
                // 給Chip分配一個唯一的ID
                chip.id = nextChipId++
                // 設置Chip的大小和位置
                val set = ConstraintSet()
                // The set is cloned from the current layout so that applying it keeps every other
                // view's constraints. The chip must already be added and have its id for the size
                // to reach it.
                set.clone(this)
                set.constrainWidth(chip.id, viewModel.chipWidth)
                set.constrainHeight(chip.id, viewModel.chipHeight)
                set.applyTo(this)
                viewModel.positionChip(view, chip)

                // Yes and cancel are moved next to the slot just bet on, using this layout's
                // width.
                val yesButton: Button = getChildView(R.id.yes) as Button
                val cancelButton: Button = getChildView(R.id.cancel) as Button
                viewModel.positionYesCancel(
                    yesButton, cancelButton, view, width
                )
            }
        }
    }

    /**
     * Runs from onLayout while columnWidth is zero. If b1 has no width yet, both sizes stay zero
     * and the method runs again on the next layout.
     */
    private fun updateColumnSizes() {
        columnWidth = getChildView(R.id.b1).width / 3
        columnHeight = getChildView(R.id.b1).width / 3

        // Chips are squares sized from b1's betText size in pixels, read before autoSizeBetTexts
        // runs; 36px text gives 36x36 chips.
        getChildView(R.id.b1).findViewById<TextView>(R.id.betText).let {
            viewModel.chipWidth = it.textSize.toInt()
            viewModel.chipHeight = it.textSize.toInt()
        }
        // 根据列的宽度等比例调整宽和高
        // 更新yes和cancel按钮的大小
        val set = ConstraintSet()
        set.clone(this)
        set.constrainWidth((getChildView(R.id.cancel) as Button).id, columnWidth)
        set.constrainHeight((getChildView(R.id.cancel) as Button).id, columnHeight)
        set.constrainWidth((getChildView(R.id.yes) as Button).id, columnWidth)
        set.constrainHeight((getChildView(R.id.yes) as Button).id, columnHeight)
        set.applyTo(this)
    }

    /**
     * Turns the card face down again: front hidden, back shown, unrotated and opaque. Running
     * flips are cancelled so they can't turn the card after the reset.
     */
    fun resetHeadCard() {
        getChildView(R.id.headCard).apply {
            findViewById<ImageView>(R.id.card_front).visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.card_back).apply {
                visibility = View.VISIBLE
                alpha = 1f
                rotationY = 0f
            }
        }
        animators.forEach {
            it.cancel()
        }
        animators.clear()
    }

    private fun autoSizeBetTexts() {
        // 關閉所有 betText 的 auto-size，統一使用其中最小的字級
        val betTexts = arrayListOf(
            getChildView(R.id.b1).findViewById<TextView>(R.id.betText),
            getChildView(R.id.b2).findViewById<TextView>(R.id.betText),
            getChildView(R.id.b4).findViewById<TextView>(R.id.betText),
            getChildView(R.id.b5).findViewById<TextView>(R.id.betText),
            getChildView(R.id.b7).findViewById<TextView>(R.id.betText),
            getChildView(R.id.b8).findViewById<TextView>(R.id.betText)
        )
        // The loop lowers this to the smallest of the six sizes; for example, 40, 32 and 36 leave
        // 32.
        var minSize = 1000f
        for (it in betTexts) {
            if (minSize > it.textSize) {
                minSize = it.textSize
            }
        }

        for (it in betTexts) {
            // Auto-size is switched off first so the fixed size set next is not resized again by
            // the TextView.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(
                it, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
            )
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, minSize)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindClickListeners() {
        // BetSlot entries are created for b1 through b9 on every attach, replacing earlier
        // entries, even where no view exists.
        for (it in 1..9) {
            val id = context.resources.getIdentifier("b$it", "id", context.packageName)
            val parent = findViewById<ViewGroup?>(id)
            val buttonImg = parent?.findViewById<ImageView>(R.id.btn)
            viewModel.betClasses["b$it"] = BetSlot("b$it")

            buttonImg?.apply {
                // The tap only acts while lockedSubject holds true; the !! requires that subject
                // to already have a value.
                setOnClickListener { clickedView ->
                    if (viewModel.lockedSubject.value!!) {
                        // b1, b4 and b7 place a single bet, and b2, b5 and b8 place a pair with
                        // the next key, so b5 pairs with b6. b3, b6 and b9 get listeners, but the
                        // when has no branch for them.
                        when ("b$it") {
                            "b1", "b4", "b7" -> viewModel.placeBet("b$it")
                            "b2", "b5", "b8" -> viewModel.placePairBet(
                                Pair(
                                    "b$it", "b${it + 1}"
                                )
                            )
                        }
                        // The tapped image is shown while betting is open and hidden otherwise.
                        clickedView.alpha = 1f
                    } else {
                        clickedView.alpha = 0f
                    }
                }
            }
        }
        (getChildView(R.id.cancel) as Button).setOnClickListener {
            viewModel.playSound(SoundManager.init(context), SoundEffect.Cancel)
            // Only pending chips and tmpAmount are dropped; confirmed chips stay.
            clearTableChips()
        }
        (getChildView(R.id.yes) as Button).setOnClickListener {
            viewModel.playSound(SoundManager.init(context), SoundEffect.GeneralClick)
            // Submission goes through startCooldown, so repeated presses within two seconds do
            // nothing.
            startCooldown()
        }
    }

    /**
     * Order matters here: chips and buttons are cleared before the listeners and the BetSlot
     * entries are rebuilt.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        clearTableChips()
        clearConfirmedChips()
        resetBetButtons()
        bindClickListeners()
        resetHeadCard()
    }

    /**
     * Once both bags are cleared the view reacts to no view-model stream. A later attach rebuilds
     * listeners but not these subscriptions.
     */
    override fun onDestroy() {
        super<ViewModelHost>.onDestroy()
        bag.clear()
        viewModel.bag.clear()
    }

    override fun onDetachedFromWindow() {
        // Only the slot tap listeners are removed here; the Rx subscriptions keep running until
        // onDestroy.
        super.onDetachedFromWindow()
        clearButtonListeners()
        setPoolInfo(mutableMapOf())
    }

    override fun onFinishInflate() {
        // Subscriptions are made here, once per inflation, because every handler looks up child
        // views that exist only after inflation.
        super.onFinishInflate()
        getChildView(R.id.b1).findViewById<TextView>(R.id.betText).text =
            context.getString(R.string.bull_equal)
        getChildView(R.id.b4).findViewById<TextView>(R.id.betText).text =
            context.getString(R.string.bull_equal)
        getChildView(R.id.b7).findViewById<TextView>(R.id.betText).text =
            context.getString(R.string.bull_equal)

        // Full player names come from resources only for these two language codes; every other
        // value gets fixed English labels.
        if (SessionRepository.instance.nameText == "zh_tw" || SessionRepository.instance.nameText == "zh_cn") {
            (getChildView(R.id.textName1) as TextView).text =
                context.getString(R.string.bull_player1_full_name)
            (getChildView(R.id.textName2) as TextView).text =
                context.getString(R.string.bull_player2_full_name)
            (getChildView(R.id.textName3) as TextView).text =
                context.getString(R.string.bull_player3_full_name)
        } else {
            (getChildView(R.id.textName1) as TextView).text = "PLAYER1"
            (getChildView(R.id.textName2) as TextView).text = "PLAYER2"
            (getChildView(R.id.textName3) as TextView).text = "PLAYER3"
        }

        (getChildView(R.id.ruleButton) as ImageView).setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                (getChildView(R.id.ruleButton) as ImageView).isSelected = true
                // While the rule button is held, cardsDealt is true and hintsOn false; release or
                // cancel sets both back.
                TableStateHolder.instance.cardsDealt.onNext(true)
                TableStateHolder.instance.hintsOn.onNext(false)
            } else if (motionEvent.action == MotionEvent.ACTION_UP || motionEvent.action == MotionEvent.ACTION_CANCEL) {
                (getChildView(R.id.ruleButton) as ImageView).isSelected = false
                TableStateHolder.instance.cardsDealt.onNext(false)
                TableStateHolder.instance.hintsOn.onNext(true)
            }
            // Returning true consumes the gesture, so the matching ACTION_UP or ACTION_CANCEL is
            // delivered to this listener.
            true
        }

        // Emits when either the disabled flag or the card changes, once both have emitted. Every
        // emission first resets the card face down and shows b2's headCard; the card is flipped up
        // only when disabled is false.
        Observables.combineLatest(
            viewModel.disabledSubject, viewModel.cardSubject
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).doOnNext(Consumer {
                resetHeadCard()
                getChildView(R.id.b2).findViewById<View>(R.id.headCard).setViewVisible(true)
            }).filter { it.first == false }.subscribeBy(onNext = {
                showCard(
                    getChildView(R.id.b2).findViewById(R.id.headCard), it.second
                )
            }).addTo(bag)

        // 幣別資訊更新時，以新的匯率重新顯示彩池資訊
        viewModel.addInfoSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
                val pools = viewModel.poolSubject.value as Map<String, PoolInfo>?
                val rate =
                    SessionRepository.instance.map.get(SessionRepository.instance.prizeInfo.currency)!!.rate
                pools?.let { pools ->
                    for (pool in pools) {
                        // Uses the same format as setPoolInfo with the new rate. If poolSubject
                        // has no value yet, nothing is redrawn, and keys that are not listed keep
                        // their text.
                        when (pool.key) {
                            "b1" -> getChildView(R.id.b1).findViewById<TextView>(R.id.poolInfo).text =
                                "${formatCompact(pool.value.amount!! * rate, true)} / ${pool.value.count}"

                            "b2" -> getChildView(R.id.b2).findViewById<TextView>(R.id.poolInfo).text =
                                "${
                                    pool.value.amount?.times(rate)?.let {
                                        formatCompact(it, true)
                                    }
                                } / ${pool.value.count}"

                            "b4" -> getChildView(R.id.b4).findViewById<TextView>(R.id.poolInfo).text =
                                "${
                                    pool.value.amount?.times(rate)?.let {
                                        formatCompact(it, true)
                                    }
                                } / ${pool.value.count}"

                            "b5" -> getChildView(R.id.b5).findViewById<TextView>(R.id.poolInfo).text =
                                "${
                                    pool.value.amount?.times(rate)?.let {
                                        formatCompact(it, true)
                                    }
                                } / ${pool.value.count}"

                            "b7" -> getChildView(R.id.b7).findViewById<TextView>(R.id.poolInfo).text =
                                "${
                                    pool.value.amount?.times(rate)?.let {
                                        formatCompact(it, true)
                                    }
                                } / ${pool.value.count}"

                            "b8" -> getChildView(R.id.b8).findViewById<TextView>(R.id.poolInfo).text =
                                "${
                                    pool.value.amount?.times(rate)?.let {
                                        formatCompact(it, true)
                                    }
                                } / ${pool.value.count}"
                        }
                    }
                }
            }).addTo(bag)


        // Each pool update redraws the listed slot labels; an empty map resets them all to "0 /
        // 0".
        viewModel.poolSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = { pools ->
                setPoolInfo(pools)
            }).addTo(bag)

        // Each bet-detail map moves matching temporary chips to confirmed and lowers the balance
        // in setConfirmChipOnTable.
        viewModel.betDetailSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = { betDetail ->
                setConfirmChipOnTable(betDetail)
            }).addTo(bag)

        viewModel.lockedSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = { canPlace ->
                isClickable = canPlace
                if (canPlace) {
                    clearConfirmedChips()
                    resetBetButtons()
                    for (i in 1..9) {
                        val id = context.resources.getIdentifier(
                            "b$i", "id", context.packageName
                        )
                        val parent = findViewById<ViewGroup?>(id)
                        val buttonImg = parent?.findViewById<ImageView>(R.id.btn)
                        buttonImg?.alpha = 1f
                    }
                } else {
                    for (i in 1..9) {
                        val id = context.resources.getIdentifier(
                            "b$i", "id", context.packageName
                        )
                        val parent = findViewById<ViewGroup?>(id)
                        val buttonImg = parent?.findViewById<ImageView>(R.id.btn)
                        buttonImg?.alpha = 0f
                    }
                    clearTableChips()
                }
                XBBActivity.overlayView?.visibility = View.VISIBLE
            }).addTo(bag)

        viewModel.restoredBetsSubject.subscribeOn(Schedulers.io()).map {
            // One chip is inflated for each positive amount before the main thread runs
            // restoreBets. That is at least as many chips as restoreBets takes, since it only uses
            // chips for keys that match a slot.
            val maxChip = this@BetViewBullBull.inflateChips(it)
            Pair(it, maxChip)
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { pairs: Pair<Map<String, Long>, ArrayList<ChipViewDragonTiger>> ->
                    this@BetViewBullBull.restoreBets(
                        pairs.first, pairs.second
                    )
                }) .addTo(bag)

        // Each selection plays the place-chip sound, then redraws temporary chips for the listed
        // keys.
        viewModel.selectionSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
                viewModel.playSound(SoundManager.init(context), SoundEffect.PlaceChip)
                setTmpChipOnTable(it)
            }).addTo(bag)

        viewModel.winBetsSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
                if (it.isNotEmpty()) {
                    it.forEach {
                        animateBlink(
                            findViewById<ViewGroup?>(
                                context.resources.getIdentifier(
                                    it, "id", context.packageName
                                )
                            )?.findViewById<ImageView>(R.id.btn)
                        )
                    }
                } else {
                    resetBetButtons()
                }
            }).addTo(bag)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Sizes are computed on the first layout where b1 has a width, and not again afterwards,
        // even if the view is resized.
        if (columnWidth == 0) {
            updateColumnSizes()
            autoSizeBetTexts()
        }
    }

    /**
     * Zeroes every pending amount and removes the temporary chips; nextChipId is reset only in
     * clearConfirmedChips.
     */
    private fun clearTableChips() {
        viewModel.betClasses.values.forEach { betClass ->
            betClass.tmpAmount = 0
        }
        tableChips.forEach {
            removeView(it)
        }
        tableChips.clear()
        (getChildView(R.id.cancel) as Button).visibility = View.INVISIBLE
        (getChildView(R.id.yes) as Button).visibility = View.INVISIBLE
    }

    /**
     * Stops any blink started by animateBlink, re-enables each slot image and leaves it fully
     * transparent.
     */
    private fun resetBetButtons() {
        for (it in 1..9) { // 假設從b1到b9
            val id = context.resources.getIdentifier("b$it", "id", context.packageName)
            val containerView = findViewById<ViewGroup>(id)
            val imageView = containerView?.findViewById<ImageView>(R.id.btn)
            imageView?.apply {
                this.isEnabled = true
                this.clearAnimation()
                this.alpha = 1f
                this.alpha = 0f
            }
        }
    }

    /**
     * Undoes the slot listeners set in bindClickListeners; cancel and yes keep their listeners.
     */
    private fun clearButtonListeners() {
        for (it in 1..9) {
            val id = context.resources.getIdentifier("b$it", "id", context.packageName)
            val parent = findViewById<ViewGroup?>(id)
            val buttonImg = parent?.findViewById<ImageView>(R.id.btn)
            buttonImg?.setOnClickListener(null)
        }
    }

    private fun clearConfirmedChips() {
        viewModel.betClasses.values.forEach { betClass ->
            betClass.confirmedAmount = 0
        }
        confirmedChips.forEach {
            removeView(it)
        }
        confirmedChips.clear()
        (getChildView(R.id.cancel) as Button).visibility = View.INVISIBLE
        (getChildView(R.id.yes) as Button).visibility = View.INVISIBLE
        // Once no chips of either list remain in the layout, ids can restart at 1 without two
        // chips sharing an id.
        if (tableChips.isEmpty()) nextChipId = 1
    }

    /**
     * Changes only the front image and the flip; a null card, or one with a blank suit or a zero
     * point, leaves the card untouched.
     */
    private fun showCard(p: View, r: BlockChainBullCard?) {
        val card = p.findViewById<ImageView>(R.id.card_front)
        val cardBack = p.findViewById<ImageView>(R.id.card_back)

        if (r?.poker != null && r.poker?.suit != null && r.poker!!.suit!! != "" && r.poker!!.point != 0) {
            val pxPoker = r.poker!!.miniDrawableName

            // The front drawable is looked up by the name from miniDrawableName in this package.
            card.setImageResource(
                resources.getIdentifier(
                    pxPoker, "drawable", context.packageName
                )
            )
            // A card that is already face up only gets its image swapped; the flip runs once after
            // each resetHeadCard.
            if (card.visibility != View.VISIBLE) {
                val anim3 = cardBack.startCardBackFlip()
                val anim4 = card.startCardFrontFlip()
                animators.add(anim3)
                animators.add(anim4)
                // 確保圖片可見
                p.visibility = View.VISIBLE
                card.visibility = View.VISIBLE
                cardBack.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Returns one new chip per positive amount; {b1:100, b2:0, b4:50} gives two chips. Chips get
     * no tag here; restoreBets tags them as it places them.
     */
    private fun inflateChips(map: Map<String, Long>): ArrayList<ChipViewDragonTiger> {
        val max = ArrayList<ChipViewDragonTiger>()
        map.values.forEach {
            if (it > 0) {
                val chip = inflate(context, R.layout.chip_bull, null) as ChipViewDragonTiger
                max.add(chip)
            }
        }
        return max
    }


    /**
     * Rebuilds confirmed chips from a key-to-amount map after clearing the old ones. Each key that
     * matches a slot gets its confirmed amount set and its pending amount zeroed, and each
     * positive amount takes the next chip from the front of the list.
     */
    private fun restoreBets(
        map: Map<String, Long>, chips: ArrayList<ChipViewDragonTiger>
    ) {
        clearConfirmedChips()
        for (it in map) {
            viewModel.betClasses.values.forEach { betClass ->
                if (betClass.key == it.key) {
                    betClass.confirmedAmount = it.value
                    betClass.tmpAmount = 0
                    if (betClass.confirmedAmount > 0) {
                        val chip = chips[0]
                        chips.removeAt(0)
                        chip.tag = betClass.key
                        addView(chip)
                        confirmedChips.add(chip)
                        chip.setConfirmChipOnTable(betClass)
                        // 給Chip分配一個唯一的ID
                        chip.id = nextChipId++
                        val itView = chip.tag.toString()
                        val viewId = context.resources.getIdentifier(itView, "id", context.packageName)
                        val parent = findViewById<ViewGroup?>(viewId)
                        // 設置Chip的大小和位置
                        if (parent != null) {
                            val set = ConstraintSet()
                            set.clone(this)
                            set.constrainWidth(chip.id, viewModel.chipWidth)
                            set.constrainHeight(chip.id, viewModel.chipHeight)
                            set.applyTo(this)
                            viewModel.positionChip(parent, chip)
                        }
                    }
                }
            }
        }


    }

    /**
     * Removes the first temporary chip tagged with this slot. Returning right after the remove
     * ends the iteration, which would otherwise throw ConcurrentModificationException on its next
     * step.
     */
    private fun removeTableChip(betClass: BetSlot) {
        tableChips.iterator().forEach { chip ->
            if (chip.tag == betClass.key) {
                tableChips.remove(chip)
                removeView(chip)
                return
            }
        }
    }

    /**
     * The image blinks between transparent and 60% opacity every 500 ms, reversing each cycle,
     * until resetBetButtons clears the animation. It is disabled meanwhile so taps don't act on
     * it, and a null image does nothing.
     */
    private fun animateBlink(targetImageView: ImageView?) {

        // 創建閃爍動畫
        val fadeInOut = AlphaAnimation(0.0f, 0.6f).apply {
            duration = 500
            repeatCount = Animation.INFINITE // 無限次重複
            repeatMode = Animation.REVERSE    // 每次重複都反向執行
        }

        targetImageView?.apply {
            this.isEnabled = false
            alpha = 1f
            // 應用動畫到 ImageView
            startAnimation(fadeInOut)
        }
    }

    private fun startCooldown() {
        if (!cooldown) {
            cooldown = true
            // The two-second window starts even if submitBets returns false; only a true result
            // hides yes and cancel.
            Handler().postDelayed(
                {
                    cooldown = false
                }, 2000
            )
            if (viewModel.submitBets()) {
                getChildView(R.id.yes).setViewVisible(false)
                getChildView(R.id.cancel).setViewVisible(false)
            }
        }
    }

    /**
     * Memoizes findViewById; since that returns the first match in this tree, ids that repeat
     * inside slot containers are looked up through the container, as with betText and poolInfo.
     */
    private fun getChildView(i: Int): View {
        return viewCache.getOrPut(i){
            findViewById(i)
        }
    }
}

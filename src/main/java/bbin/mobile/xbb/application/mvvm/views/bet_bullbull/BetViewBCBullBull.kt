/*
 * Drives the betting panel of a bull-bull table as a ConstraintLayout whose child areas b1 to b9
 * each hold a btn image, plus shared yes and cancel buttons. The view model's subjects flow in on
 * the main thread: odds, pool totals, betting-open state, pending bet keys, server bet details,
 * restored bets and winning keys. Each one updates text, adds or removes chip views, or shows and
 * blinks the buttons. Chips live in one of two lists. tmpChips holds pending chips, which become
 * confirmedChips once a bet detail names their key. Listeners are bound on attach and removed on
 * detach, and onDestroy disposes both subscription bags.
 */
package bbin.mobile.xbb.application.mvvm.views.bet_bullbull

import activity.XBBActivity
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
import app.animation.NumberFormatUtils.formatCompact
import app.animation.setViewVisible
import app.audio.SoundEffect
import app.audio.SoundManager
import app.game.BetSlot
import app.game.PoolInfo
import app.roadmap.core.TableStateHolder
import app.roadmap.core.ViewModelHost
import app.room.BagFactory.RxBags
import app.table.SessionRepository
import betting.panel.BCBullBullBetPanel
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import brinevo.mvvm.game.bet_sedie.ChipViewDragonTiger

/**
 * Subscriptions made in init and onFinishInflate live in bag for the life of the view, while click
 * listeners are rebound on every attach.
 */
class BetViewBCBullBull @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {

    override val bag = RxBags.create()
    override val viewModel = BCBullBullBetPanel()

    /**
     * Set for two seconds by lockBetting, so repeated taps on yes within that time do not submit
     * again.
     */
    private var bettingLocked = false
    /**
     * Zero means the bet views have not been measured yet, and onLayout keeps calling
     * measureBetViews until this is non-zero.
     */
    private var betWidth = 0
    private var betHeight = 0
    /**
     * Source of the view ids given to chips, which ConstraintSet needs for its width and height
     * constraints. It counts up across pending and confirmed chips.
     */
    private var nextChipId = 1;

    /**
     * Pending chips, at most one per key, found by their tag, which holds the bet key.
     */
    private val tmpChips = arrayListOf<ChipViewDragonTiger>()
    /**
     * Chips for bets the server has accepted. clearConfirmedChips removes them from the layout.
     */
    private val confirmedChips = arrayListOf<ChipViewDragonTiger>()

    /**
     * Only b1, b2, b4, b5, b7 and b8 have odds labels. For example, 2.0 shows as "1:2" and 0.95 as
     * "1:0.95", because removeSuffix drops only a trailing ".0".
     */
    init {
        // show the odds of each bet area as "1:<odds>"
        viewModel.rateSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                when(it.first) {
                    "b1" -> {findViewById<View>(R.id.b1).findViewById<TextView>(R.id.betOdds).text = "1:" + it.second.toString().removeSuffix(".0")}
                    "b2" -> {findViewById<View>(R.id.b2).findViewById<TextView>(R.id.betOdds).text = "1:" + it.second.toString().removeSuffix(".0")}
                    "b4" -> {findViewById<View>(R.id.b4).findViewById<TextView>(R.id.betOdds).text = "1:" + it.second.toString().removeSuffix(".0")}
                    "b5" -> {findViewById<View>(R.id.b5).findViewById<TextView>(R.id.betOdds).text = "1:" + it.second.toString().removeSuffix(".0")}
                    "b7" -> {findViewById<View>(R.id.b7).findViewById<TextView>(R.id.betOdds).text = "1:" + it.second.toString().removeSuffix(".0")}
                    "b8" -> {findViewById<View>(R.id.b8).findViewById<TextView>(R.id.betOdds).text = "1:" + it.second.toString().removeSuffix(".0")}
                }
            }).addTo(bag)
    }

    /**
     * Moves each pending chip named in the bet detail into confirmedChips and sums the amounts of
     * every key that matches a bet class, even a key with no pending chip.
     */
    private fun setConfirmChipOnTable(betDetail: JSONObject) {
        val keysIterator: Iterator<String> = betDetail.keys()
        var totalBet = 0.0
        while (keysIterator.hasNext()) {
            val keyStr = keysIterator.next()
            val betClass = viewModel.betClasses.values
                .find { it.key == keyStr }
            if (betClass != null) {
                // Each value is read through its string form as an Int, so amounts are whole
                // numbers here.
                totalBet += betDetail.get(keyStr).toString().toInt().toDouble()
                val chip = tmpChips.firstOrNull { it.tag == betClass.key }
                if (chip != null) {
                    chip.setConfirmChipOnTable(betClass)
                    tmpChips.remove(chip)
                    confirmedChips.add(chip)
                }
            }
        }
        val session = SessionRepository.getInstance()
        // Worked example: if the count stream holds 1000 and the detail is {b1:100, b4:50},
        // totalBet is 150 and setRate receives 850. The count stream must already hold a value, or
        // the !! throws.
        session.setRate(session.getCountStream().value!!.toDouble() - totalBet)
    }

    /**
     * An empty map resets all six labels to "0 / 0", and onDetachedFromWindow uses this to blank
     * them. Otherwise each amount is scaled by the rate of the prize currency and shown as "amount
     * / count".
     */
    private fun setPoolInfo(pool: Map<String, PoolInfo>) {
        if (pool.isEmpty()) {
            findViewById<View>(R.id.b1).findViewById<TextView>(R.id.poolInfo).text = "0 / 0"
            findViewById<View>(R.id.b2).findViewById<TextView>(R.id.poolInfo).text = "0 / 0"
            findViewById<View>(R.id.b4).findViewById<TextView>(R.id.poolInfo).text = "0 / 0"
            findViewById<View>(R.id.b5).findViewById<TextView>(R.id.poolInfo).text = "0 / 0"
            findViewById<View>(R.id.b7).findViewById<TextView>(R.id.poolInfo).text = "0 / 0"
            findViewById<View>(R.id.b8).findViewById<TextView>(R.id.poolInfo).text = "0 / 0"
        }
        else {
            val s = SessionRepository.getInstance()
            // The session map must hold an entry for the current prize currency, or this throws.
            val rate: Float = s.map.get(s.getPrizeInfo().currency)!!.rate
            pool.forEach {
                when(it.key) {
                    "b1" -> {findViewById<View>(R.id.b1).findViewById<TextView>(R.id.poolInfo).text = it.value.amount?.let { amount -> formatCompact(amount * rate, true) } + " / " +  it.value.count}
                    "b2" -> {findViewById<View>(R.id.b2).findViewById<TextView>(R.id.poolInfo).text = it.value.amount?.let { amount -> formatCompact(amount * rate, true) } + " / " +  it.value.count}
                    "b4" -> {findViewById<View>(R.id.b4).findViewById<TextView>(R.id.poolInfo).text = it.value.amount?.let { amount -> formatCompact(amount * rate, true) } + " / " +  it.value.count}
                    "b5" -> {findViewById<View>(R.id.b5).findViewById<TextView>(R.id.poolInfo).text = it.value.amount?.let { amount -> formatCompact(amount * rate, true) } + " / " +  it.value.count}
                    "b7" -> {findViewById<View>(R.id.b7).findViewById<TextView>(R.id.poolInfo).text = it.value.amount?.let { amount -> formatCompact(amount * rate, true) } + " / " +  it.value.count}
                    "b8" -> {findViewById<View>(R.id.b8).findViewById<TextView>(R.id.poolInfo).text = it.value.amount?.let { amount -> formatCompact(amount * rate, true) } + " / " +  it.value.count}
                }
            }
        }
    }

    /**
     * betString lists bet keys separated by commas. Each key is resolved by name to a view id in
     * this layout, so a key with no matching view, or with no pending amount, is skipped.
     */
    private fun setTmpChipOnTable(betString: String) {
        betString.split(",").forEach { key ->
            val parent: ViewGroup? = findViewById(context.resources.getIdentifier(key, "id", context.packageName))
            val amount = viewModel.betClasses[key]?.tmpAmount ?: 0L
            if (parent != null && amount > 0L) {
                // Drops any earlier pending chip for this key, so each area shows one chip
                // reflecting its latest tmpAmount.
                removeTmpChip(viewModel.betClasses[key]!!)
                val chip = View.inflate(context, R.layout.chip_bull, null) as ChipViewDragonTiger
                chip.tag = key
                addView(chip)
                tmpChips.add(chip)
                chip.setTmpChipOnTable(viewModel.betClasses[key]!!)

                // The id must be set before the ConstraintSet is built, because its width and
                // height constraints are keyed by view id. nextChipId is reset only by
                // clearConfirmedChips, when no pending chip remains.
                chip.id = nextChipId++
                ConstraintSet().run {
                    clone(this@BetViewBCBullBull)
                    constrainWidth(chip.id, viewModel.chipWidth)
                    constrainHeight(chip.id, viewModel.chipHeight)
                    applyTo(this@BetViewBCBullBull)
                }

                // Positioning runs after applyTo, so the chip already has its size constraints
                // when the view model places it inside parent.
                viewModel.positionChip(parent, chip)

                val yes = findViewById<Button>(R.id.yes)
                val cancel = findViewById<Button>(R.id.cancel)
                // The yes and cancel buttons follow the latest placed chip, and width is this
                // panel's current width.
                viewModel.layoutButtons(yes, cancel, parent, width)
            }
        }
    }

    /**
     * Removes the first pending chip tagged with the key. Returning right after the removal keeps
     * the forEach from continuing over the list it just changed.
     */
    private fun removeTmpChip(betClass: BetSlot) {
        tmpChips.forEach { chip ->
            if (chip.tag == betClass.key) {
                tmpChips.remove(chip)
                removeView(chip)
                return
            }
        }
    }

    /**
     * Creates one chip for each strictly positive amount. For example, {b1:100, b4:0, b7:50} gives
     * two chips, which restoreBets later takes in order.
     */
    private fun inflateChips(restoredBetAmount: Map<String, Long>): ArrayList<ChipViewDragonTiger> {
        val restoredChips = arrayListOf<ChipViewDragonTiger>()
        for (key in restoredBetAmount.values) {
            if (key > 0L) {
                restoredChips.add(View.inflate(context, R.layout.chip_bull, null) as ChipViewDragonTiger)
            }
        }
        return restoredChips
    }

    /**
     * Rebuilds confirmed chips from a map of key to amount. Each positive amount whose key matches
     * a bet class takes the next chip from restoredChips, so the list from inflateChips holds at
     * least enough chips.
     */
    private fun restoreBets(restoredBet: Map<String, Long>, restoredChips: ArrayList<ChipViewDragonTiger>) {
        // Clearing first removes old confirmed chips and zeroes every confirmedAmount, and it
        // restarts nextChipId only when no pending chip exists.
        clearConfirmedChips()
        restoredBet.forEach { restore ->
            viewModel.betClasses.values.forEach { betClasses ->
                if (betClasses.key == restore.key) {
                    betClasses.confirmedAmount = restore.value
                    betClasses.tmpAmount = 0L
                    if (betClasses.confirmedAmount > 0L) {
                        // Chips are taken from the front, one for each positive restored amount,
                        // matching the count made by inflateChips.
                        val chip = restoredChips[0]
                        restoredChips.removeAt(0)
                        chip.tag = betClasses.key
                        addView(chip)
                        confirmedChips.add(chip)
                        chip.setConfirmChipOnTable(betClasses)

                        chip.id = nextChipId++
                        val parent: ViewGroup? = findViewById(context.resources.getIdentifier(chip.tag.toString(), "id", context.packageName))
                        if (parent != null) {
                            ConstraintSet().run {
                                clone(this@BetViewBCBullBull)
                                constrainWidth(chip.id, viewModel.chipWidth)
                                constrainHeight(chip.id, viewModel.chipHeight)
                                applyTo(this@BetViewBCBullBull)
                            }

                            viewModel.positionChip(parent, chip)
                        }
                    }
                }
            }
        }
    }

    /**
     * Undoes the btn listeners set in bindClickListeners. The yes and cancel listeners are left in
     * place.
     */
    fun clearBetClickListeners() {
        for (i in 1..9) {
            val parent: ViewGroup? = findViewById(context.resources.getIdentifier("b${i}", "id", context.packageName))
            val bet = parent?.findViewById<ImageView>(R.id.btn)
            bet?.setOnClickListener(null)
        }
    }

    /**
     * Runs from onLayout, once b1 has a width. Both button sides come from a third of b1's width,
     * so yes and cancel are square.
     */
    private fun measureBetViews() {
        betWidth = findViewById<View>(R.id.b1).width / 3
        betHeight = findViewById<View>(R.id.b1).width / 3

        // Chip size is taken from b1's betText size in pixels, read before equalizeBetTextSize may
        // shrink it.
        viewModel.chipWidth=findViewById<View>(R.id.b1).findViewById<TextView>(R.id.betText).textSize.toInt()
        viewModel.chipHeight=findViewById<View>(R.id.b1).findViewById<TextView>(R.id.betText).textSize.toInt()

        ConstraintSet().run {
            clone(this@BetViewBCBullBull)
            constrainWidth(findViewById<Button>(R.id.cancel).id, betWidth)
            constrainHeight(findViewById<Button>(R.id.cancel).id, betHeight)
            constrainWidth(findViewById<Button>(R.id.yes).id, betWidth)
            constrainHeight(findViewById<Button>(R.id.yes).id, betHeight)
            applyTo(this@BetViewBCBullBull)
        }
    }

    /**
        unified betText size of all bet views
     */
    private fun equalizeBetTextSize() {
        val textViews = sequenceOf<TextView>(
            findViewById<View>(R.id.b1).findViewById<TextView>(R.id.betText),
            findViewById<View>(R.id.b2).findViewById<TextView>(R.id.betText),
            findViewById<View>(R.id.b4).findViewById<TextView>(R.id.betText),
            findViewById<View>(R.id.b5).findViewById<TextView>(R.id.betText),
            findViewById<View>(R.id.b7).findViewById<TextView>(R.id.betText),
            findViewById<View>(R.id.b8).findViewById<TextView>(R.id.betText)
        )
        // The start value of 1000 px is above any expected text size, so the first real size
        // replaces it. For example, sizes of 42, 36 and 40 px leave 36.
        var smallest: Float = 1000.0F
        textViews.forEach {
            if (it.textSize < smallest) {
                smallest = it.textSize
            }
        }
        textViews.forEach {
            // Auto-sizing is turned off first, or it would override the fixed pixel size set next.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(it, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallest);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindClickListeners() {
        // Covers all nine areas, although only b1, b2, b4, b5, b7 and b8 trigger a bet. A tap on
        // b3, b6 or b9 while betting is open only makes its btn visible.
        for (i in 1..9) {
            val parent: ViewGroup? = findViewById(context.resources.getIdentifier("b${i}", "id", context.packageName))
            val bet = parent?.findViewById<ImageView>(R.id.btn)

            // Each attach replaces every BetSlot with a fresh one, so amounts from an earlier
            // attach do not carry over.
            viewModel.betClasses["b${i}"] = BetSlot("b${i}")
            bet?.setOnClickListener {
                // limitSubject must already hold a value before any tap, or the !! throws. True
                // means betting is open.
                if (viewModel.limitSubject.value!!) {
                    // Areas b2, b5 and b8 bet on a pair formed with the next area, so a tap on b2
                    // sends ("b2", "b3").
                    when("b${i}") {
                        "b2","b5","b8" -> {viewModel.placePairBet(Pair("b${i}", "b${i+1}"))}
                        "b1","b4","b7" -> {viewModel.placeBet("b${i}")}
                    }
                    // The btn stays fully visible once tapped while open, and it is hidden if
                    // tapped while betting is closed.
                    it.alpha = 1F
                } else {
                    it.alpha = 0F
                }
            }
        }

        findViewById<Button>(R.id.cancel).setOnClickListener {
            viewModel.playSound(SoundManager.init(context), SoundEffect.Cancel)
            clearTmpChips()
        }

        findViewById<Button>(R.id.yes).setOnClickListener {
            viewModel.playSound(SoundManager.init(context), SoundEffect.GeneralClick)
            lockBetting()
        }
    }

    /**
     * Clearing pending chips before confirmed ones leaves tmpChips empty, so nextChipId restarts
     * at 1. bindClickListeners runs last and replaces the bet slots.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        clearTmpChips()
        clearConfirmedChips()
        resetBetViews()
        bindClickListeners()
    }

    /**
     * Blanks the pool labels through the empty-map branch of setPoolInfo.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearBetClickListeners()
        setPoolInfo(mutableMapOf<String, PoolInfo>())
    }

    /**
     * Disposes this view's bag and the view model's bag. No subscription in either delivers
     * updates after this.
     */
    override fun onDestroy() {
        unbind()
        bag.dispose()
        viewModel.bag.dispose()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onFinishInflate() {
        super.onFinishInflate()

        findViewById<View>(R.id.b1).findViewById<TextView>(R.id.betText).setText(context.getString(R.string.bull_equal))
        findViewById<View>(R.id.b4).findViewById<TextView>(R.id.betText).setText(context.getString(R.string.bull_equal))
        findViewById<View>(R.id.b7).findViewById<TextView>(R.id.betText).setText(context.getString(R.string.bull_equal))

        // Chinese language codes get the localized full player names, and every other language
        // gets fixed English labels.
        val lang =  SessionRepository.getInstance().nameText
        if (lang == "zh_tw" || lang == "zh_cn") {
            findViewById<TextView>(R.id.textName1).text = context.getString(R.string.bull_player1_full_name)
            findViewById<TextView>(R.id.textName2).text = context.getString(R.string.bull_player2_full_name)
            findViewById<TextView>(R.id.textName3).text = context.getString(R.string.bull_player3_full_name)
        } else {
            findViewById<TextView>(R.id.textName1).text = "PLAYER1"
            findViewById<TextView>(R.id.textName2).text = "PLAYER2"
            findViewById<TextView>(R.id.textName3).text = "PLAYER3"
        }

        // While the description button is held, cardsDealt is true and hintsOn is false. Release
        // or cancel flips both back.
        findViewById<ImageView>(R.id.descriptionButton).setOnTouchListener { v, event ->
            if(event.action == MotionEvent.ACTION_DOWN) {
                findViewById<ImageView>(R.id.descriptionButton).isSelected = true
                TableStateHolder.getInstance().cardsDealt.onNext(true)
                TableStateHolder.getInstance().hintsOn.onNext(false)
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                findViewById<ImageView>(R.id.descriptionButton).isSelected = false
                TableStateHolder.getInstance().cardsDealt.onNext(false)
                TableStateHolder.getInstance().hintsOn.onNext(true)
            }
            // Returning true consumes the touch, so the view keeps receiving the UP or CANCEL
            // event for this gesture.
            true
        }

        // bind the view model's observables
        viewModel.poolSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = ::setPoolInfo).addTo(bag)

        viewModel.betDetailSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = ::setConfirmChipOnTable).addTo(bag)

        // The panel is clickable only while betting is open.
        viewModel.limitSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                isClickable = it
                when(it) {
                    true -> {
                        // Opening betting clears confirmed chips from the last round and shows
                        // every btn at full alpha.
                        clearConfirmedChips()
                        resetBetViews()

                        for (i in 1..9) {
                            val parent: ViewGroup? = findViewById(context.resources.getIdentifier("b${i}", "id", context.packageName))
                            val bet = parent?.findViewById<ImageView>(R.id.btn)
                            bet?.alpha = 1F
                        }
                    }
                    // Closing betting hides every btn and drops pending chips, which also zeroes
                    // their tmpAmount.
                    false -> {
                        for (i in 1..9) {
                            val parent: ViewGroup? = findViewById(context.resources.getIdentifier("b${i}", "id", context.packageName))
                            val bet = parent?.findViewById<ImageView>(R.id.btn)
                            bet?.alpha = 0F
                        }
                        clearTmpChips()
                    }
                }
                XBBActivity.getDescongelListener()?.visibility = View.VISIBLE
            }).addTo(bag)

        // Chips are inflated before observeOn, and restoreBets then adds them on the main thread.
        viewModel.restoreSubject.subscribeOn(Schedulers.io())
            .map {
                val chips = inflateChips(it)
                Pair(it, chips)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                restoreBets(it.first, it.second)
            }).addTo(bag)

        // Each emission is a comma-separated string of bet keys, and it plays the chip sound
        // before the chips are placed.
        viewModel.betPublisher.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                viewModel.playSound(SoundManager.init(context), SoundEffect.PlaceChip)
                setTmpChipOnTable(it)
            })
            .addTo(bag)

        // A non-empty list blinks the btn of each winning key. An empty list stops the blinking
        // and hides the buttons again.
        viewModel.winBetsSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { winBets: List<String>  ->
                when(winBets.isNotEmpty()) {
                    true -> {
                        for (i in winBets) {
                            val parent: ViewGroup? = findViewById(context.resources.getIdentifier(i, "id", context.packageName))
                            val bet = parent?.findViewById<ImageView>(R.id.btn)
                            blinkImage(bet)
                        }
                    }
                    false -> {
                        resetBetViews()
                    }
                }
            }).addTo(bag)

        // Redraws the pool labels from the latest pool value using the rate of the current prize
        // currency. Nothing is drawn while poolSubject has no value.
        viewModel.chipSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                val pool = viewModel.poolSubject.value
                val s = SessionRepository.getInstance()
                val rate: Float = s.map.get(s.getPrizeInfo().currency)!!.rate
                pool?.forEach {
                    when(it.key) {
                        "b1" -> {findViewById<View>(R.id.b1).findViewById<TextView>(R.id.poolInfo).text = it.value.amount?.let { amount -> formatCompact(amount * rate, true) } + " / " +  it.value.count}
                        "b2" -> {findViewById<View>(R.id.b2).findViewById<TextView>(R.id.poolInfo).text = it.value.amount?.let { amount -> formatCompact(amount * rate, true) } + " / " +  it.value.count}
                        "b4" -> {findViewById<View>(R.id.b4).findViewById<TextView>(R.id.poolInfo).text = it.value.amount?.let { amount -> formatCompact(amount * rate, true) } + " / " +  it.value.count}
                        "b5" -> {findViewById<View>(R.id.b5).findViewById<TextView>(R.id.poolInfo).text = it.value.amount?.let { amount -> formatCompact(amount * rate, true) } + " / " +  it.value.count}
                        "b7" -> {findViewById<View>(R.id.b7).findViewById<TextView>(R.id.poolInfo).text = it.value.amount?.let { amount -> formatCompact(amount * rate, true) } + " / " +  it.value.count}
                        "b8" -> {findViewById<View>(R.id.b8).findViewById<TextView>(R.id.poolInfo).text = it.value.amount?.let { amount -> formatCompact(amount * rate, true) } + " / " +  it.value.count}
                    }
                }
            }).addTo(bag)
    }

    /**
     * If b1 is narrower than 3 px, betWidth stays 0, so measurement and text equalizing run again
     * on the next layout.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (betWidth == 0) {
            measureBetViews()
            equalizeBetTextSize()
        }
    }

    /**
     * Zeroes every pending amount, so the view model and the chips shown stay in step.
     */
    fun clearTmpChips() {
        viewModel.betClasses.values.forEach { it.tmpAmount = 0L }
        tmpChips.forEach { removeView(it) }
        tmpChips.clear()
        findViewById<Button>(R.id.cancel).visibility = View.INVISIBLE
        findViewById<Button>(R.id.yes).visibility = View.INVISIBLE
    }

    /**
     * Re-enables each btn, stops any blink animation and leaves it at alpha 0.
     */
    fun resetBetViews() {
        for (i in 1..9) {
            val parent: ViewGroup? = findViewById(context.resources.getIdentifier("b${i}", "id", context.packageName))
            val bet = parent?.findViewById<ImageView>(R.id.btn)
            bet?.isEnabled = true
            bet?.clearAnimation()
            bet?.alpha = 1F
            bet?.alpha = 0F
        }
    }

    /**
     * Zeroes every confirmed amount and removes the confirmed chips from the layout.
     */
    fun clearConfirmedChips() {
        viewModel.betClasses.values.forEach { it.confirmedAmount = 0L }
        confirmedChips.forEach { removeView(it) }
        confirmedChips.clear()
        findViewById<Button>(R.id.cancel).visibility = View.INVISIBLE
        findViewById<Button>(R.id.yes).visibility = View.INVISIBLE
        // Restarting at 1 is done only when no pending chip holds an id, so a new chip cannot take
        // an id that a live chip still uses.
        if (tmpChips.isEmpty()) nextChipId = 1
    }

    /**
     * Disables the btn and pulses its alpha between 0 and 0.6 every 500 ms, reversing for as long
     * as the animation runs. resetBetViews stops it.
     */
    private fun blinkImage(iv: ImageView?) {
        iv?.isEnabled = false
        val anim = AlphaAnimation(0.0f, 0.6f)
        anim.duration = 500L
        anim.repeatCount = Animation.INFINITE
        anim.repeatMode = Animation.REVERSE
        // The view alpha is raised from 0 to 1 first, since the animation's alpha is applied on
        // top of the view's own alpha.
        iv?.alpha = 1F
        iv?.startAnimation(anim)
    }

    /**
     * Submits pending bets at most once every two seconds.
     */
    fun lockBetting() {
        if (!bettingLocked) {
            bettingLocked = true
            // The lock is released after two seconds whether or not the submission succeeded.
            Handler().postDelayed({ bettingLocked = false }, 2000)
            // The yes and cancel buttons are hidden only when submitBets returns true, so after a
            // failed submission they stay visible for another try.
            if (viewModel.submitBets()) {
                findViewById<Button>(R.id.yes).setViewVisible(false)
                findViewById<Button>(R.id.cancel).setViewVisible(false)
            }
        }
    }
}

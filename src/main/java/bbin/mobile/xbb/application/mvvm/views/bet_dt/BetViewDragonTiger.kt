/*
 * Shows a bet table of up to eleven buttons named b1 to b11, turning BetManager streams into chip
 * views, odds, pool figures and win lights, and turning button taps back into calls on that
 * manager. Subscriptions are made once in onFinishInflate and kept in bag, while
 * onAttachedToWindow resets the table and registers each found button as a BetSlot in
 * viewModel.betSlots, which the chip methods read. A tap hands the slot name to the manager, and
 * each placedBets emission redraws the temporary chips from betSlots. When betDetailSubject
 * reports confirmed amounts, those chips move from tmpChips to confirmedChips. Both lists hold
 * views added directly to this layout and pinned to their button with a ConstraintSet.
 */
package bbin.mobile.xbb.application.mvvm.views.bet_dt

import CustomClass.XbbTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import activity.XBBActivity
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.animation.toUpperAllWord
import app.animation.setViewVisible
import app.audio.SoundEffect
import app.audio.SoundManager
import app.bet.panel.BetManager
import app.game.BetSlot
import app.game.PoolInfo
import app.roadmap.core.ViewModelHost
import app.room.BagFactory.RxBags
import app.table.SessionRepository
import com.rd7.xbb_game.R
import org.json.JSONObject
import brinevo.mvvm.game.bet_sedie.ChipViewDragonTiger
import app.animation.NumberFormatUtils.formatCompact

/**
 * Chip views are added as children of this ConstraintLayout, so each one needs a view id before a
 * ConstraintSet can pin it to a button.
 */
class BetViewDragonTiger @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    ViewModelHost {
    /**
     * Next view id handed to a new chip; it grows with every chip placed and goes back to 1 only
     * in clearConfirmedChips.
     */
    private var chipIdCounter = 1

    override val viewModel = BetManager()
    override val bag: CompositeDisposable = RxBags.create()

    /**
     * Set for two seconds after the yes button is handled, so repeated taps in that window do not
     * submit again.
     */
    private var clickLocked = false

    /**
     * Chips for amounts not yet confirmed, each tagged with its slot name; setConfirmChipOnTable
     * finds them by that tag and moves them into confirmedChips.
     */
    private var tmpChips = arrayListOf<ChipViewDragonTiger>()
    private var confirmedChips = arrayListOf<ChipViewDragonTiger>()

    /**
     * Each attach starts from an empty table with dark lights, then registers slots and listeners
     * again, since onDetachedFromWindow removes the bet button listeners.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        clearTmpChips()
        clearConfirmedChips()
        resetChipLights()
        bindButtons()
    }

    /**
     * Disposes this view's subscriptions and the manager's own bag; the subscriptions made in
     * onFinishInflate are not created again afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.dispose()
        viewModel.bag.dispose()
    }

    /**
     * The pool labels go back to "0 / 0" through the empty-map branch of setPoolInfo.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearButtonListeners()
        setPoolInfo(mutableMapOf())
    }

    /**
     * Bet buttons start unclickable until bettingLocked emits; every stream below is subscribed
     * off the main thread and its result is applied on the main thread.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Disable custom clickable
        setCustomClickable(false)

        //textView
        findViewById<XbbTextView>(R.id.b1_text).text = findViewById<AppCompatTextView>(R.id.b1_text).text.toString().toUpperAllWord()
        findViewById<XbbTextView>(R.id.b2_text).text = findViewById<AppCompatTextView>(R.id.b2_text).text.toString().toUpperAllWord()
        findViewById<XbbTextView>(R.id.b3_text).text = findViewById<AppCompatTextView>(R.id.b3_text).text.toString().toUpperAllWord()


        // Odds
        viewModel.oddsSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // Only keys b1 to b3 have odds labels, and other keys are ignored. An odds value
                // of 11.0 is shown as "1:11", while 0.95 stays "1:0.95", since only a trailing
                // ".0" is dropped.
                when (it.first) {
                    "b1" -> findViewById<XbbTextView>(R.id.b1_Odds).text = "1:${it.second.toString().removeSuffix(".0")}"
                    "b2" -> findViewById<XbbTextView>(R.id.b2_Odds).text = "1:${it.second.toString().removeSuffix(".0")}"
                    "b3" -> findViewById<XbbTextView>(R.id.b3_Odds).text = "1:${it.second.toString().removeSuffix(".0")}"
                }
            }.addTo(bag)

        // Pool info
        viewModel.poolInfoSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                setPoolInfo(it)
            }.addTo(bag)

        // confirm chips on the table
        viewModel.betDetailSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                setConfirmChipOnTable(it)
            }.addTo(bag)

        // enable or disable betting
        viewModel.bettingLocked
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // A true value is what the bet button click reads as betting allowed, so true
                // makes the buttons clickable and clears the previous round's confirmed chips and
                // lights, while false drops any unsent temporary chips.
                setCustomClickable(it)
                if (it) {
                    clearConfirmedChips()
                    resetChipLights()
                } else {
                    clearTmpChips()
                }

                // The shared overlay is made visible on every emission, whichever way the flag
                // goes.
                XBBActivity.overlayView?.visibility = VISIBLE

            }.addTo(bag)

        // Chip views are built in the map step, one per positive amount, so restoreBets can take
        // them in order; a map {b1=100, b2=0, b3=50} yields two chips.
        viewModel.restoredBetsSubject
            .subscribeOn(Schedulers.io())
            .map { bets ->
                val chips = createChipViews(bets)
                bets to chips
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { (bets, chips) ->
                restoreBets(bets, chips)
            }
            .addTo(bag)

        // ⭐ Setup TEMPORARY chips
        viewModel.placedBets
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // The emitted value is not used; the whole set of temporary chips is redrawn from
                // viewModel.betSlots.
                setTmpChipOnTable(bets = viewModel.betSlots)
            }
            .addTo(bag)

        // After calculation winner !, setup the blink of each bet

        viewModel.winBetsSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { winners ->
                if (winners.isNotEmpty()) {
                    // Each winning key k lights the view whose id is "k_light"; an empty list
                    // instead turns every light off.
                    winners.forEach { key ->
                        val identifier = context.resources.getIdentifier("${key}_light", "id", context.packageName)
                        val lightView = findViewById<ImageView>(identifier)
                        blinkLight(lightView)
                    }
                } else {
                    resetChipLights()
                }
            }.addTo(bag)

        // currency or rate changes
        viewModel.balancesSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // Map currency
                val pools = viewModel.poolInfoSubject.value
                // The prize currency must be present in the session map, as the double-bang throws
                // otherwise. Its rate scales each pool amount before compact formatting, so an
                // amount of 1500 at rate 2 is formatted from 3000.
                val currency = SessionRepository.getInstance().map[SessionRepository.getInstance().prizeInfo.currency]!!
                val rate = currency.rate

                // Redraws the pool labels from the latest pool map with the new rate; if no pool
                // map has arrived yet, nothing is redrawn.
                pools?.let {
                    it.entries.forEach { (key, pool) ->
                        when (key) {
                            "b1" -> {
                                // The b1 amount must be non-null here, while b2 and b3 pass their
                                // amount through let.
                                findViewById<XbbTextView>(R.id.b1_PoolInfo).text = "${formatCompact(pool.amount!! * rate, true)} / ${pool.limit}"
                            }
                            "b2" -> {
                                findViewById<XbbTextView>(R.id.b2_PoolInfo).text = "${pool.amount?.let { formatCompact(it * rate, true) }} / ${pool.limit}"
                            }
                            "b3" -> {
                                findViewById<XbbTextView>(R.id.b3_PoolInfo).text = "${pool.amount?.let { formatCompact(it * rate, true) }} / ${pool.limit}"
                            }
                        }
                    }
                }
            }
            .addTo(bag)
    }

    // Bind click listeners for bet buttons

    @SuppressLint("ClickableViewAccessibility")
    fun bindButtons() {
        // Init list
        for (i in 1..11) {
            // A name missing from the resources gives id 0, which no button carries, so that
            // number is skipped and layouts with fewer than eleven buttons still bind.
            val id = context.resources.getIdentifier("b$i", "id", context.packageName)
            val btn = findViewById<ImageButton>(id) ?: continue
            // Each attach replaces the slot stored under this key with a new BetSlot for the
            // button.
            viewModel.betSlots["b$i"] = BetSlot(btn, "b$i")

            btn.setOnClickListener {
                // The flag must already hold a value when a button is tapped, as the double-bang
                // throws on null; taps are ignored while it is false.
                val isBettingAllowed = viewModel.bettingLocked.value!!
                if (isBettingAllowed) {
                        viewModel.placeBet("b$i")
                    viewModel.addBet("b$i")
                }
            }
        }

        // Cancel button
        findViewById<Button>(R.id.cancel).setOnClickListener {
            viewModel.playSound(
                SoundManager.init(context),
                SoundEffect.Cancel
            )

            // Cancel drops only unsent temporary chips and zeroes their slot amounts; confirmed
            // chips stay.
            clearTmpChips()
        }
        // Yes button (confirm)
        findViewById<Button>(R.id.yes).setOnClickListener {
            viewModel.playSound(
                SoundManager.init(context),
                SoundEffect.GeneralClick
            )

            // Confirmation goes through lockBetting so that rapid taps are throttled.
            lockBetting()
        }
    }

    /**
     * Zero means the sizes have not been measured yet; layoutButtons fills them once.
     */
    private var buttonWidth = 0
    private var buttonHeight = 0
    private var chipWidth = 0
    private var chipHeight = 0

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs after every layout pass, but layoutButtons does work only until a non-zero size has
        // been found.
        layoutButtons()
    }


    // Responsive layout for buttons (size)
    fun layoutButtons() {
        // If b1 still has width 0, the sizes stay 0 and the next layout pass tries again. With b1
        // 200 px wide, yes and cancel become 100 by 100 px, and the chip side equals the b1 label
        // text size in pixels.
        if (buttonWidth == 0) {
            buttonWidth = findViewById<ImageButton>(R.id.b1).width / 2
            buttonHeight = findViewById<ImageButton>(R.id.b1).width / 2

            chipWidth = findViewById<XbbTextView>(R.id.b1_text).textSize.toInt()
            chipHeight = findViewById<XbbTextView>(R.id.b1_text).textSize.toInt()

            val set = ConstraintSet()
            set.clone(this)

            val cancel = findViewById<Button>(R.id.cancel)

            set.constrainWidth(cancel.id, buttonWidth)
            set.constrainHeight(cancel.id, buttonHeight)

            val yes = findViewById<Button>(R.id.yes)
            set.constrainWidth(yes.id, buttonWidth)
            set.constrainHeight(yes.id, buttonHeight)

            set.applyTo(this)
        }
    }


    // Confirm chips to permanent area
    private fun setConfirmChipOnTable(betDetail: JSONObject) {
        betDetail.let { bet ->
            var totalSpent = 0.0
            // Each key of betDetail is a slot name and its value the confirmed amount; keys that
            // match no slot add nothing to the total.
            bet.keys().forEach { amountIndex ->
                // find the bet slot named by the key
               val dest = viewModel.betSlots.values.find {  it.name == amountIndex }

                // The amount is read through its string form as an Int, so a value such as 12.5
                // makes toInt throw. Only the first temporary chip tagged with the slot moves to
                // confirmedChips and is redrawn in its confirmed state.
                dest?.let { match ->
                   totalSpent += bet.get(amountIndex).toString().toInt()
                        tmpChips.find { it.tag == match.name }?.apply {
                            setConfirmChipOnTable(match)
                            tmpChips.remove(this)
                            confirmedChips.add(this)
                        }
                }
            }
            // The spent total is taken off the current count stream value; with a count of 1000
            // and {"b1":100,"b3":50}, setRate receives 850.
            SessionRepository.getInstance().setRate(SessionRepository.getInstance().countStream.value!! - totalSpent)
        }
    }

    // Enable or disable the bet buttons
    private fun setCustomClickable(boolean: Boolean) {
        // Goes through the same eleven names as bindButtons, skipping any that are not in the
        // layout.
        for (i in 1..11) {
            findViewById<ImageButton?>(
                context.resources.getIdentifier("b$i", "id", context.packageName),
            )?.let {
                    it.isClickable = boolean
                }
        }
    }

    private fun setPoolInfo(pools: MutableMap<String, PoolInfo>) {
        // An empty map sets all three labels to "0 / 0". Otherwise only keys b1 to b3 change a
        // label, and labels whose key is absent keep their text.
        if (pools.isEmpty()) {
            findViewById<XbbTextView>(R.id.b1_PoolInfo).text = "0 / 0"
            findViewById<XbbTextView>(R.id.b2_PoolInfo).text = "0 / 0"
            findViewById<XbbTextView>(R.id.b3_PoolInfo).text = "0 / 0"
        } else {
            // Map currency
            val pool = pools.entries
            // Same currency lookup and rate scaling as the balance subscription, so both paths
            // render the labels the same way.
            val currency = SessionRepository.getInstance().map[SessionRepository.getInstance().prizeInfo.currency]!!
            val rate = currency.rate

            pool.forEach { (key, pool) ->
                when (key) {
                    "b1" -> {
                        findViewById<XbbTextView>(R.id.b1_PoolInfo).text = "${formatCompact(pool.amount!! * rate, true)} / ${pool.limit}"
                    }
                    "b2" -> {
                        findViewById<XbbTextView>(R.id.b2_PoolInfo).text = "${ pool.amount?.let { formatCompact(it * rate, true) }} / ${pool.limit}"
                    }
                    "b3" -> {
                        findViewById<XbbTextView>(R.id.b3_PoolInfo).text = "${ pool.amount?.let { formatCompact(it * rate, true) }} / ${pool.limit}"
                    }
                }
            }
        }
    }

    private fun setTmpChipOnTable(bets: MutableMap<String, BetSlot>) {
        var chip: ChipViewDragonTiger
        // The place-chip sound plays once per call, even when no slot has a temporary amount.
        viewModel.playSound(SoundManager.init(context), SoundEffect.PlaceChip)

        bets.values.forEach { bet ->
           findViewById<ImageButton?>(context.resources.getIdentifier("${bet.name}", "id", context.packageName))?.let { btn ->
                if (bet.tmpAmount > 0L) {
                    // Replaces rather than stacks: the slot's old temporary chip is removed before
                    // a new one shows its current tmpAmount.
                    removeChipFor(bet)

                    chip = View.inflate(context, R.layout.chip_dragon_tiger, null) as ChipViewDragonTiger
                    chip.tag = bet.name
                    addView(chip)
                    tmpChips.add(chip)
                    chip.setTmpChipOnTable(bet)

                    // The id is set before set.clone so the cloned constraints include the chip,
                    // which is then centered on its button at chipWidth by chipHeight.
                    chip.id = chipIdCounter++
                    val set = ConstraintSet()
                    set.clone(this)
                    set.connect(chip.id, ConstraintSet.START, btn.id, ConstraintSet.START)
                    set.connect(chip.id, ConstraintSet.END, btn.id, ConstraintSet.END)
                    set.connect(chip.id, ConstraintSet.TOP, btn.id, ConstraintSet.TOP)
                    set.connect(chip.id, ConstraintSet.BOTTOM, btn.id, ConstraintSet.BOTTOM)

                    set.constrainWidth(chip.id, chipWidth)
                    set.constrainHeight(chip.id, chipHeight)
                    set.applyTo(this)

                    // Only the slot matching selectedKey moves the yes and cancel buttons, using
                    // that button and this view's width.
                    if (bet.name == viewModel.selectedKey) {
                        val yesBtn = findViewById<Button>(R.id.yes)
                        val cancelBtn = findViewById<Button>(R.id.cancel)
                        viewModel.layoutButtons(yesBtn, cancelBtn, btn, this.width)
                    }
                }
            }
        }
    }

    // remove click listeners of bet buttons
    private fun clearButtonListeners() {
        // The BetSlot entries remain in viewModel.betSlots; bindButtons replaces them on the next
        // attach.
        for (i in 1..11) {
            val id = context.resources.getIdentifier("b$i", "id", context.packageName)
            findViewById<ImageButton>(id)?.setOnClickListener(null)
        }
    }

    // After calculation reset lights
    fun resetChipLights() {
        // Stops any blink started by blinkLight and leaves every light view at alpha 0.
        for (i in 1..11) {
            val lightId = context.resources.getIdentifier("b${i}_light", "id", context.packageName)
            val lightView = findViewById<ImageView?>(lightId)
            lightView?.let { view ->
                view.clearAnimation()   // reset old state
                view.alpha = 1f         // make sure visible
                view.alpha = 0f         // then hide
            }
        }
    }

    // reset tmp value = 0 from chip view
    private fun clearTmpChips() {
        // Resets slot amounts as well as views, so a later redraw from betSlots shows no temporary
        // chip; chipIdCounter is left unchanged.
        viewModel.betSlots.values.forEach { bet ->
            bet.tmpAmount = 0
        }

        for (chip in tmpChips) {
            removeView(chip)
        }

        tmpChips.clear()

        findViewById<Button>(R.id.cancel).visibility = INVISIBLE
        findViewById<Button>(R.id.yes).visibility = INVISIBLE
    }

    // reset confirmed value = 0 from chip view
    private fun clearConfirmedChips() {
        viewModel.betSlots.values.forEach { bet -> bet.confirmedAmount = 0 }
        confirmedChips.forEach { removeView(it) }
        confirmedChips.clear()
        findViewById<Button>(R.id.cancel).visibility = INVISIBLE
        findViewById<Button>(R.id.yes).visibility = INVISIBLE
        // Chip ids restart from 1 whenever confirmed chips are cleared.
        chipIdCounter = 1
    }

    // remove the tmp chip of a bet
    private fun removeChipFor(bet: BetSlot) {
        // The loop stops after the first match, which also avoids changing tmpChips while it is
        // still being iterated.
        for (chip in tmpChips) {
            if (chip.tag == bet.name) {
                tmpChips.remove(chip)
                removeView(chip)
                break
            }
        }
    }

    // Create "copies" of chips for restore
    private fun createChipViews(bets: MutableMap<String, Long>): ArrayList<ChipViewDragonTiger> {
        val list = arrayListOf<ChipViewDragonTiger>()
        // Only positive amounts get a view, matching the confirmedAmount > 0 check in restoreBets.
        for(bet in bets.values) { if (bet > 0L) { list.add(View.inflate(context, R.layout.chip_dragon_tiger, null) as ChipViewDragonTiger) } }
        return list
    }

    // restore confirmed chips
    private fun restoreBets(bets: Map<String, Long>, chips: ArrayList<ChipViewDragonTiger>) {
            // Confirmed chips from the previous state are removed first, and the id counter
            // restarts.
            clearConfirmedChips()

            bets.forEach { (key, amount) ->
                viewModel.betSlots.values.filter { it.name == key }.forEach { it.apply {
                    confirmedAmount = amount
                    tmpAmount = 0L

                    if (confirmedAmount > 0) {
                        // Relies on one prepared chip per positive amount, as built by
                        // createChipViews.
                        val chip = chips[0]
                        chips.removeAt(0)
                        chip.tag = name
                        addView(chip)
                        confirmedChips.add(chip)
                        chip.setConfirmChipOnTable(this)

                        chip.id = chipIdCounter++
                        val btn = findViewById<ImageButton>(context.resources.getIdentifier(chip.tag.toString(), "id", context.packageName))
                        val set = ConstraintSet()
                        set.clone(this@BetViewDragonTiger)
                        set.connect(chip.id, ConstraintSet.START, btn.id, ConstraintSet.START)
                        set.connect(chip.id, ConstraintSet.END, btn.id, ConstraintSet.END)
                        set.connect(chip.id, ConstraintSet.TOP, btn.id, ConstraintSet.TOP)
                        set.connect(chip.id, ConstraintSet.BOTTOM, btn.id, ConstraintSet.BOTTOM)
                        set.constrainWidth(chip.id, chipWidth)
                        set.constrainHeight(chip.id, chipHeight)
                        set.applyTo(this@BetViewDragonTiger)
                    }
                } }
            }
    }

    // After calculation winner !, setup the blink of each bet
    fun blinkLight(v: ImageView?) {
        // Fades between alpha 0 and 0.6 over 500 ms each way until cleared, so one full pulse
        // takes one second.
        val blink = AlphaAnimation(0f, 0.6f).apply {
            duration = 500
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        }
        // The view alpha is raised to 1 first because resetChipLights leaves it at 0, and the
        // animation alpha is applied on top of the view's own alpha.
        v?.alpha = 1f
        v?.startAnimation(blink)
    }

    fun lockBetting() {
        if (!clickLocked) {
            clickLocked = true
            // The lock lifts two seconds later whether or not submitBets succeeded; the
            // no-argument Handler runs on the calling thread's looper, which is the main thread
            // for a click.
            Handler().postDelayed({ clickLocked = false }, 2000L)

            // Yes and cancel are hidden only when submitBets returns true; otherwise they stay
            // visible for another try.
            if (viewModel.submitBets()) {
                val yesBtn = findViewById<Button>(R.id.yes)
                yesBtn.setViewVisible(false)
                val cancelBtn = findViewById<Button>(R.id.cancel)
                cancelBtn.setViewVisible(false)
            }
        }
    }
}

/*
 * Shows the six Sedie betting cases b1 to b6 with their odds and pool totals, and lays chip views
 * over each case as a bet moves from pending to confirmed. The init block subscribes to the
 * subjects of its BetManager, works on the io scheduler and renders on the main thread, and adds
 * each subscription to bag, which onDestroy clears. Pending chips come from betsChanged, move into
 * confirmedChips when betDetailSubject reports the bet, and are rebuilt from restoredBetsSubject.
 * timeAlertSubject opens or closes betting. bindButtonClicks, run on attach, fills viewModel.bets,
 * which every chip method searches by case key.
 */
package brinevo.mvvm.game.bet_sedie

import CustomClass.XbbTextView
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.roadmap.core.ViewModelHost
import app.room.BagFactory.RxBags
import com.rd7.xbb_game.R
import app.bet.manager.BetManager
import app.audio.SoundEffect
import app.audio.SoundManager
import app.game.BetSlot
import app.game.PoolInfo
import app.table.SessionRepository
import app.animation.NumberFormatUtils
import app.animation.setViewVisible
import java.util.Locale
import org.json.JSONObject

class SedieBetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {


    /**
     * Set to true by lockBetting and set back to false by a delayed Handler callback.
     */
    private var clickLocked = false
    /**
     * Holds every subscription made in init; onDestroy clears it together with the view model's
     * own bag.
     */
    override val bag: CompositeDisposable = RxBags.newBag()
    override val viewModel: BetManager = BetManager()


    /**
     * Chips for bets not yet submitted, each tagged with its case key; setTmpChipOnTable removes
     * the old chip for a key before adding a new one, so each key has at most one.
     */
    private val pendingChips = ArrayList<ChipViewDragonTiger>()
    /**
     * Chips for submitted bets, filled by setConfirmChipOnTable and restoreBets and emptied by
     * clearConfirmedChips.
     */
    private val confirmedChips = ArrayList<ChipViewDragonTiger>()
    /**
     * Source of the view ids given to chips, which ConstraintSet needs to key their constraints;
     * clearConfirmedChips resets it to 1, clearPendingChips does not.
     */
    private var chipIdCounter = 1
    /**
     * These four stay 0 until applyButtonSizes measures the layout, and 0 doubles as its "not yet
     * measured" flag.
     */
    var buttonHalfWidth = 0
    var buttonHalfHeight = 0
    var chipWidth = 0
    var chipHeight = 0

    init {

        //Observable<Pair<String, Float>>
        viewModel.oddsSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = { oddPair ->
            when (oddPair.first) {
                "b1" -> {
                    // The odds show as "1:" plus the value with a trailing ".0" removed, e.g. 2.0
                    // becomes "1:2" and 1.5 stays "1:1.5".
                    findViewById<XbbTextView>(R.id.b1SedieOdds).text = "1:${oddPair.second.toString().removeSuffix(".0")}"
                }

                "b2" -> {
                    findViewById<XbbTextView>(R.id.b2SedieOdds).text = "1:${oddPair.second.toString().removeSuffix(".0")}"
                }

                "b3" -> {
                    findViewById<XbbTextView>(R.id.b3SedieOdds).text = "1:${oddPair.second.toString().removeSuffix(".0")}"
                }

                "b4" -> {
                    findViewById<XbbTextView>(R.id.b4SedieOdds).text = "1:${oddPair.second.toString().removeSuffix(".0")}"
                }

                "b5" -> {
                    findViewById<XbbTextView>(R.id.b5SedieOdds).text = "1:${oddPair.second.toString().removeSuffix(".0")}"
                }

                "b6" -> {
                    findViewById<XbbTextView>(R.id.b6SedieOdds).text = "1:${oddPair.second.toString().removeSuffix(".0")}"
                }

            }
        }).addTo(bag)

        //Observable<Map<String, PoolInfo>>
        viewModel.poolInfoSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = { poolInfo ->

            setPoolInfo(poolInfo)
        }).addTo(bag)

        //Observable<Map<String, CurrencyInfo>>
        viewModel.userBetsSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = { betsChanged ->
            val poolInfo = viewModel.poolInfoSubject.value
            val rate = SessionRepository.instance.map[SessionRepository.instance.prizeInfo.currency]!!.rate
            poolInfo?.forEach {
                // The emitted bets value is not read: each change re-renders the pool text from
                // the latest poolInfoSubject value, scaled by the rate of the prize currency, and
                // keys other than b1 to b6 are skipped.
                when (it.key) {
                    "b1" -> {
                        // The text is the compact-formatted amount times rate, a slash, then the
                        // bet count; b1 unwraps amount with !!, while b2 to b6 go through ?.let.
                        findViewById<XbbTextView>(R.id.b1SediePoolInfo).text = "${NumberFormatUtils.formatCompact(it.value.amount!! * rate, true)} / ${it.value.count}"

                    }

                    "b2" -> {
                        findViewById<XbbTextView>(R.id.b2SediePoolInfo).text = "${it.value.amount?.let { amount -> NumberFormatUtils.formatCompact(amount * rate, true) }} / ${it.value.count}"
                    }

                    "b3" -> {
                        findViewById<XbbTextView>(R.id.b3SediePoolInfo).text = "${it.value.amount?.let { amount -> NumberFormatUtils.formatCompact(amount * rate, true) }} / ${it.value.count}"
                    }

                    "b4" -> {
                        findViewById<XbbTextView>(R.id.b4SediePoolInfo).text = "${it.value.amount?.let { amount -> NumberFormatUtils.formatCompact(amount * rate, true) }} / ${it.value.count}"
                    }

                    "b5" -> {
                        findViewById<XbbTextView>(R.id.b5SediePoolInfo).text = "${it.value.amount?.let { amount -> NumberFormatUtils.formatCompact(amount * rate, true) }} / ${it.value.count}"
                    }

                    "b6" -> {
                        findViewById<XbbTextView>(R.id.b6SediePoolInfo).text = "${it.value.amount?.let { amount -> NumberFormatUtils.formatCompact(rate * amount, true) }} / ${it.value.count}"
                    }

                }
            }
        }).addTo(bag)

        //Observable<JSONObject>
        viewModel.betDetailSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {

            setConfirmChipOnTable(it)
        }).addTo(bag)

        //Observable<Boolean>
        viewModel.timeAlertSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
            isClickable = it

            if (it) {
                // Betting opened: confirmed chips from the last round and their amounts are
                // cleared, and any blinking win animation is stopped.
                clearConfirmedChips()
                resetButtons()

                // 1 until 7 covers b1 to b6; resetButtons has just set alpha to 0, so this makes
                // the cases visible again.
                for (i in 1 until 7) {
                    // Ids are resolved by name at runtime, and the !! below requires all six
                    // buttons to exist in the layout.
                    val btn = findViewById<ImageButton>(context.resources.getIdentifier("b${i}", "id", context.packageName))
                    btn!!.alpha = 1f
                }
            } else {

                // Betting closed: the cases are hidden and unsubmitted pending chips are
                // discarded, while confirmed chips stay on the table.
                for (i in 1 until 7) {
                    val btn = findViewById<ImageButton>(context.resources.getIdentifier("b${i}", "id", context.packageName))
                    btn!!.alpha = 0f
                }
                clearPendingChips()
            }
            XBBActivity.btnLayout?.visibility = View.VISIBLE
        }).addTo(bag)

        //Observable<Map<String, Long>>
        viewModel.restoredBetsSubject.subscribeOn(Schedulers.io())
                .map { betList ->
                    val tmp: ArrayList<ChipViewDragonTiger> = createChips(betList)
                    // Chips are inflated inside map on the io thread, one per positive amount, and
                    // paired with the original map so restoreBets can attach them on the main
                    // thread.
                    Pair(betList, tmp)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    restoreBets(it.first, it.second)
                }).addTo(bag)

        //Observable<Map<String, BetSlot>>
        viewModel.betsChanged.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = { betList ->
            setTmpChipOnTable(betList)
        }).addTo(bag)

        //Observable<List<String>>
        viewModel.winBetsSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = { winBets ->
            if (winBets.isNotEmpty()) {

                // Each entry is used as an id name as it stands, so it must match a button id such
                // as "b3"; every matching button blinks, and an empty list resets all cases.
                for (s in winBets) {
                    val btn = findViewById<ImageButton>(context.resources.getIdentifier("${s}", "id", context.packageName))
                    blinkButton(btn)
                }
            } else {
                resetButtons()
            }
        }).addTo(bag)
    }


    // CONFIRMED BET
    private fun setConfirmChipOnTable(betsDetail: JSONObject) {

        // Confirmed amounts for every key are added up here and used below to update the session.
        var sum = 0.0
        // For each confirmed key, the matching BetSlot is found and the first pending chip with
        // that tag is moved to confirmedChips.
        for (detail in betsDetail.keys()) {
            for (item in viewModel.bets.values) {
                if (item.key == detail) {
                    // The JSON value goes through toString().toInt(), so it must be written as an
                    // integer: "50" gives 50, while "50.5" throws NumberFormatException.
                    val v = betsDetail[detail].toString().toInt()
                    sum += (v)
                    for (chip in pendingChips) {
                        if (chip.tag == item.key) {
                            chip.setConfirmChipOnTable(item)
                            pendingChips.remove(chip)
                            confirmedChips.add(chip)
                            // Exiting right after remove stops the for-each over pendingChips from
                            // going on past the change, which would throw
                            // ConcurrentModificationException.
                            break
                        }
                    }
                    // Once the slot for this key is found, the rest of the bets are not searched.
                    break
                }
            }
        }
        val session = SessionRepository.instance
        // Passes the current countStream value minus the confirmed sum, e.g. 500 with confirmed 50
        // and 30 gives 420; countStream must already hold a value because of the !!.
        session.setRate(SessionRepository.instance.countStream.value!!.toDouble() - sum)
    }

    /**
     * An empty map shows "0 / 0" on all six cases, which onDetachedFromWindow uses to reset the
     * table; otherwise the format matches the userBetsSubject handler.
     */
    private fun setPoolInfo(poolInfo: Map<String, PoolInfo>) {
        if (poolInfo.isEmpty()) {
            findViewById<XbbTextView>(R.id.b1SediePoolInfo).setText("0 / 0")
            findViewById<XbbTextView>(R.id.b2SediePoolInfo).setText("0 / 0")
            findViewById<XbbTextView>(R.id.b3SediePoolInfo).setText("0 / 0")
            findViewById<XbbTextView>(R.id.b4SediePoolInfo).setText("0 / 0")
            findViewById<XbbTextView>(R.id.b5SediePoolInfo).setText("0 / 0")
            findViewById<XbbTextView>(R.id.b6SediePoolInfo).setText("0 / 0")
        } else {

            // The prize currency must be present in the session map, or the !! throws.
            val rate = SessionRepository.instance.map[SessionRepository.instance.prizeInfo.currency]!!.rate
            poolInfo.forEach {
                when (it.key) {
                    "b1" -> {
                        findViewById<XbbTextView>(R.id.b1SediePoolInfo).text = "${NumberFormatUtils.formatCompact(it.value.amount!! * rate, true)} / ${it.value.count}"

                    }

                    "b2" -> {
                        findViewById<XbbTextView>(R.id.b2SediePoolInfo).text = "${it.value.amount?.let { amount -> NumberFormatUtils.formatCompact(amount * rate, true) }} / ${it.value.count}"

                    }

                    "b3" -> {
                        findViewById<XbbTextView>(R.id.b3SediePoolInfo).text = "${it.value.amount?.let { amount -> NumberFormatUtils.formatCompact(amount * rate, true) }} / ${it.value.count}"

                    }

                    "b4" -> {
                        findViewById<XbbTextView>(R.id.b4SediePoolInfo).text = "${it.value.amount?.let { amount -> NumberFormatUtils.formatCompact(amount * rate, true) }} / ${it.value.count}"

                    }

                    "b5" -> {
                        findViewById<XbbTextView>(R.id.b5SediePoolInfo).text = "${it.value.amount?.let { amount -> NumberFormatUtils.formatCompact(amount * rate, true) }} / ${it.value.count}"

                    }

                    "b6" -> {
                        findViewById<XbbTextView>(R.id.b6SediePoolInfo).text = "${it.value.amount?.let { amount -> NumberFormatUtils.formatCompact(rate * amount, true) }} / ${it.value.count}"

                    }

                }
            }
        }
    }

    // TMP BET
    private fun setTmpChipOnTable(betList: Map<String, BetSlot>) {

        // The sound plays once per emission, even when no slot has a positive tmpAmount.
        viewModel.playSound(SoundManager.init(context), SoundEffect.PlaceChip)
        betList.values.forEach { betDetail ->
            //If Bet was Placed by user
            val caseField = context.resources.getIdentifier("${betDetail.key}_text", "id", context.packageName)
            // The label view "<key>_text" anchors the chip; slots without that view or with
            // tmpAmount 0 are skipped, and any chip they already have is kept.
            val itemCase = findViewById<View>(caseField)
            if (itemCase != null && betDetail.tmpAmount > 0) {
                //Clear prev bind
                removeChip(betDetail)
                // The old chip for this key has been removed, so the new one shows the current
                // tmpAmount.
                val chip = View.inflate(context, R.layout.chip_dragon_tiger, null) as ChipViewDragonTiger
                chip.tag = betDetail.key
                addView(chip)
                pendingChips.add(chip)
                chip.setTmpChipOnTable(betDetail)
                // The id is set before clone(this), so the copied constraint set includes the chip
                // under that id.
                chip.id = chipIdCounter++
                val lp = ConstraintSet()
                // Centres the chip across the label and aligns their bottom edges, sized chipWidth
                // by chipHeight, both 0 until applyButtonSizes has measured.
                lp.clone(this)
                lp.connect(chip.id, ConstraintSet.START, itemCase.id, ConstraintSet.START)
                lp.connect(chip.id, ConstraintSet.END, itemCase.id, ConstraintSet.END)
                lp.connect(chip.id, ConstraintSet.BOTTOM, itemCase.id, ConstraintSet.BOTTOM)
                lp.constrainWidth(chip.id, chipWidth)
                lp.constrainHeight(chip.id, chipHeight)
                lp.applyTo(this)
                // The confirm and cancel buttons move next to the case clicked last.
                if (betDetail.key == viewModel.currentBet) {
                    val b1 = findViewById<Button>(R.id.yes)
                    val b2 = findViewById<Button>(R.id.cancel)
                    viewModel.positionButtons(b1, b2, itemCase, width)
                }
            }
        }
    }


    /**
     * Called on detach so that detached buttons keep no listeners.
     */
    fun clearButtonClicks() {
        for (i in 1 until 7) {

            val btn = findViewById<ImageButton>(context.resources.getIdentifier("b${i}", "id", context.packageName))
            btn?.setOnClickListener(null)
        }
    }

    /**
     * Runs on every layout but measures once; if b1 still has width 0, the fields stay 0 and the
     * next layout tries again.
     */
    fun applyButtonSizes() {
        if (buttonHalfWidth == 0) {
            buttonHalfWidth = (findViewById<ImageButton>(R.id.b1).width / 2)
            // Height is also taken from b1's width, so both buttons come out square: a 200 px wide
            // b1 gives 100 by 100 buttons.
            buttonHalfHeight = (findViewById<ImageButton>(R.id.b1).width) / 2

            // Chip size equals the text size of b5_text in pixels, e.g. 36 px text gives 36 by 36
            // chips.
            chipWidth = findViewById<XbbTextView>(R.id.b5_text).textSize.toInt()
            chipHeight = findViewById<XbbTextView>(R.id.b5_text).textSize.toInt()

            val lp = ConstraintSet()
            lp.clone(this)
            lp.constrainWidth(findViewById<Button>(R.id.cancel).id, buttonHalfWidth)
            lp.constrainHeight(findViewById<Button>(R.id.cancel).id, buttonHalfHeight)
            lp.constrainWidth(findViewById<Button>(R.id.yes).id, buttonHalfWidth)
            lp.constrainHeight(findViewById<Button>(R.id.yes).id, buttonHalfHeight)
            lp.applyTo(this)
        }
    }

    /**
     * Wires the six case buttons and the confirm and cancel buttons.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun bindButtonClicks() {
        for (i in 1 until 7) {
            val btn = findViewById<ImageButton>(context.resources.getIdentifier("b${i}", "id", context.packageName))
            if (btn != null) {
                // Each of the six cases gets a fresh BetSlot on every attach, replacing the entry
                // stored before.
                viewModel.bets["b${i}"] = BetSlot(btn, "b${i}")
                btn.setOnClickListener {
                    // The value is cast to Boolean, so timeAlertSubject must have emitted before
                    // any case is clicked.
                    val btnClickable = viewModel.timeAlertSubject.value
                    if (btnClickable as Boolean) {
                        btn.alpha = 1f
                        viewModel.currentBet = "b${i}"
                        viewModel.placeBet("b${i}")
                    } else {
                        btn.alpha = 0f
                    }
                }
            }
        }
        // Cancel discards only pending chips and their tmpAmount; confirmed bets stay.
        findViewById<Button>(R.id.cancel).setOnClickListener {
            viewModel.playSound(SoundManager.init(context), SoundEffect.Cancel)
            clearPendingChips()

        }
        // Confirm is routed through lockBetting, which rate-limits submission.
        findViewById<Button>(R.id.yes).setOnClickListener {
            viewModel.playSound(SoundManager.init(context), SoundEffect.GeneralClick)
            lockBetting()
        }
    }


    /**
     * The odd and even labels are uppercased with the default locale. The clears run before
     * bindButtonClicks, so they zero the slots from before the new BetSlots replace them.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findViewById<XbbTextView>(R.id.b6_text).text = context.resources.getString(R.string.sedie_even).uppercase(Locale.getDefault())
        findViewById<XbbTextView>(R.id.b5_text).text = context.resources.getString(R.string.sedie_odd).uppercase(Locale.getDefault())
        clearPendingChips()
        clearConfirmedChips()
        resetButtons()
        bindButtonClicks()
    }

    /**
     * CompositeDisposable.clear disposes every subscription but leaves the bag usable.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        viewModel.bag.clear()

    }

    /**
     * Detaching removes click listeners and resets the pool text, but subscriptions stay active
     * until onDestroy.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearButtonClicks()
        setPoolInfo(mutableMapOf())
    }

    /**
     * Sizes can only be measured after layout, so they are applied here.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        applyButtonSizes()
    }


    /**
     * Enables each case and stops any blink; the final alpha is 0, and the timeAlertSubject
     * handler sets it back to 1 when betting opens.
     */
    private fun resetButtons() {
        for (i in 1 until 7) {
            val btn = findViewById<ImageButton>(context.resources.getIdentifier("b${i}", "id", context.packageName))
            btn?.let {
                it.isEnabled = true
                it.clearAnimation()
                it.alpha = 1f
                it.alpha = 0f
            }
        }
    }

    /**
     * Zeroes every confirmedAmount, removes the chip views and hides confirm and cancel;
     * chipIdCounter restarts at 1.
     */
    private fun clearConfirmedChips() {

        viewModel.bets.values.forEach { betDetail ->
            betDetail.confirmedAmount = 0L
        }

        confirmedChips.forEach { chip ->
            removeView(chip)
        }
        confirmedChips.clear()
        findViewById<Button>(R.id.cancel).visibility = View.INVISIBLE
        findViewById<Button>(R.id.yes).visibility = View.INVISIBLE
        chipIdCounter = 1
    }

    /**
     * Zeroes every tmpAmount and removes pending chip views, leaving confirmed ones alone.
     */
    private fun clearPendingChips() {
        viewModel.bets.values.forEach { betDetail ->
            betDetail.tmpAmount = 0L
        }
        pendingChips.forEach {
            removeView(it)
        }
        pendingChips.clear()
        findViewById<Button>(R.id.cancel).visibility = View.INVISIBLE
        findViewById<Button>(R.id.yes).visibility = View.INVISIBLE
    }

    /**
     * Removes only the first chip tagged with this key, and returning at once keeps the for-each
     * from going on after the list changes.
     */
    private fun removeChip(betItem2: BetSlot) {
        pendingChips.forEach {
            if (it.tag == betItem2.key) {
                pendingChips.remove(it)
                removeView(it)
                return
            }
        }
    }

    /**
     * One chip per positive amount, in the order of the map's values, e.g. {b1=100, b3=0, b5=20}
     * gives two chips.
     */
    private fun createChips(betList: Map<String, Long>): ArrayList<ChipViewDragonTiger> {
        val tmpChips = arrayListOf<ChipViewDragonTiger>()
        betList.values.forEach {
            if (it > 0L) {
                val chip = View.inflate(context, R.layout.chip_dragon_tiger, null) as ChipViewDragonTiger
                tmpChips.add(chip)
            }
        }
        return tmpChips
    }

    /**
     * Replaces confirmed chips with the restored amounts, which also zeroes their pending
     * tmpAmount.
     */
    private fun restoreBets(betList: Map<String, Long>, tmpChips: ArrayList<ChipViewDragonTiger>) {

        clearConfirmedChips()

        betList.forEach { betIt ->
            viewModel.bets.values.forEach {
                if (it.key == betIt.key) {
                    it.confirmedAmount = betIt.value
                    it.tmpAmount = 0L

                    if (it.confirmedAmount > 0) {

                        // Chips are taken from the front only for keys that match a slot and have
                        // a positive amount, so with {b1=100, b5=20} b1 takes the first chip and
                        // b5 the second.
                        val chip = tmpChips[0]
                        tmpChips.removeAt(0)

                        chip.tag = it.key
                        addView(chip)
                        confirmedChips.add(chip)
                        chip.setConfirmChipOnTable(it)

                        chip.id = chipIdCounter++
                        val caseField = context.resources.getIdentifier("${chip.tag}_text", "id", context.packageName)
                        // The result is used without a null check, so a "<key>_text" view must
                        // exist for every restored key.
                        val itemCase = findViewById<View>(caseField)
                        val lp = ConstraintSet()
                        lp.clone(this)
                        lp.connect(chip.id, ConstraintSet.START, itemCase.id, ConstraintSet.START)
                        lp.connect(chip.id, ConstraintSet.END, itemCase.id, ConstraintSet.END)
                        lp.connect(chip.id, ConstraintSet.BOTTOM, itemCase.id, ConstraintSet.BOTTOM)
                        lp.constrainWidth(chip.id, chipWidth)
                        lp.constrainHeight(chip.id, chipHeight)
                        lp.applyTo(this)
                    }
                }
            }
        }
    }

    /**
     * Disables the button and blinks it between alpha 0 and 0.6, 500 ms each way, reversing
     * without end until resetButtons clears the animation.
     */
    private fun blinkButton(betButton: ImageButton) {

        betButton.isEnabled = false
        val anim = AlphaAnimation(0.0f, 0.6f)
        anim.duration = 500

        anim.repeatCount = Animation.INFINITE
        anim.repeatMode = Animation.REVERSE
        betButton.alpha = 1f
        betButton.startAnimation(anim)
    }

    // ignores repeated confirm clicks for two seconds
    private fun lockBetting(){
        // The lock is set before submitBets, so it holds for the full 2000 ms whether submission
        // succeeds or not.
        if(!clickLocked){

            clickLocked = true
            // Handler() uses the looper of the calling thread, here the main thread of the click
            // listener.
            Handler().postDelayed({
                clickLocked = false
            }, 2000)
            // Confirm and cancel are hidden only when submitBets returns true; otherwise they stay
            // visible for another try.
            if(viewModel.submitBets()){
                findViewById<Button>(R.id.yes).setViewVisible(false)
                findViewById<Button>(R.id.cancel).setViewVisible(false)
            }
        }
    }
}

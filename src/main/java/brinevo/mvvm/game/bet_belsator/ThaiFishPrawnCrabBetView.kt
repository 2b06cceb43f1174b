/*
 * A ConstraintLayout betting board that draws chip views over bet buttons looked up by resource
 * name ("b1" to "b53") and reacts to streams from its BetViewModel and from TableManager, all
 * subscribed in init and held in bag. A click on a bet button calls viewModel.placeBet. The
 * summary stream then names the keys whose tmpAmount changed, and setTmpChipOnTable draws one
 * pending chip per key and moves the yes and cancel buttons next to it. Yes submits through
 * startBetCooldown. The bet-detail stream then moves matching chips from pendingChips to
 * confirmedChips and lowers the session count. The betting-open stream sets isEnabled, and the
 * table streams only act while isEnabled is true. Chip size is measured once, on the first layout
 * pass that leaves chipWidth non-zero.
 */
package brinevo.mvvm.game.bet_belsator

import activity.XBBActivity
import io.reactivex.schedulers.Schedulers
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.roadmap.core.TableManager
import app.roadmap.core.ViewModelHost
import app.room.BagFactory.RxBags
import app.audio.SoundEffect
import app.audio.SoundManager
import app.bet.manager.BetViewModel
import com.rd7.xbb_game.R
import app.animation.playAnimation
import app.animation.setViewVisible
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import app.game.BetSlot
import brinevo.mvvm.game.bet_sedie.ChipViewDragonTiger
import org.json.JSONObject
import app.table.SessionRepository

@SuppressLint("ClickableViewAccessibility")
class ThaiFishPrawnCrabBetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {

    /**
     * Every subscription made in init is added to this bag, and onDestroy clears it together with
     * the view model's own bag.
     */
    override val bag = RxBags.create()
    override val viewModel = BetViewModel()

    /**
     * Zero means not measured yet, and onLayout keeps remeasuring until this is non-zero.
     */
    private var chipWidth = 0
    private var chipHeight = 0
    /**
     * Ids for chip views start at 1 and go up with each chip added; clearConfirmedChips resets the
     * counter.
     */
    private var nextChipId = 1
    /**
     * Chips for unconfirmed (tmp) amounts, each tagged with its bet key; setTmpChipOnTable keeps
     * at most one per key.
     */
    private var pendingChips = arrayListOf<ChipViewDragonTiger>()
    /**
     * Chips moved here from pendingChips on confirmation, or created by restoreBets.
     */
    private var confirmedChips = arrayListOf<ChipViewDragonTiger>()
    /**
     * True for 2000 ms after a yes tap, so repeated taps in that window do not submit again.
     */
    private var cooldownActive = false

    init {
        viewModel.betDetailSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                setConfirmChipOnTable(it)
            }.addTo(bag)

        // While open, old confirmed chips and win flashes are cleared for the new round; when
        // closed, unconfirmed chips are dropped. The overlay is made visible in both cases.
        viewModel.bettingOpenSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                isEnabled = it
                setClickableState(it)
                TableManager.instance.zoomed.onNext(it)

                if (it) {
                    clearConfirmedChips()
                    clearWinFlashes()
                    viewModel.handleAction("judge")
                    viewModel.emitJudgeAction("judge", isEnabled, visibility == VISIBLE)
                } else {
                    clearPendingChips()
                    viewModel.handleAction("false")
                    viewModel.emitJudgeAction("false", isEnabled, visibility == VISIBLE)
                }

                XBBActivity.overlayView?.visibility = VISIBLE
            }.addTo(bag)

        // Chip views are inflated in the map step, before the switch to the main thread: one view
        // per positive amount, so restoreBets can take them off the front of the list in order.
        viewModel.betRestoreSubject
            .subscribeOn(Schedulers.io())
            .map { it to createChipViews(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { (map, views) ->
                restoreBets(map, views)
                if (isEnabled) {
                    viewModel.handleAction("judge")
                    viewModel.emitJudgeAction("judge", isEnabled, visibility == VISIBLE)
                }
            }.addTo(bag)

        // The emitted string is a comma-separated list of bet keys, such as "b1,b14".
        viewModel.summarySubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                setTmpChipOnTable(it)
                viewModel.playSound(SoundManager.init(context), SoundEffect.PlaceChip)
                viewModel.handleAction("true")
                viewModel.emitJudgeAction("false", isEnabled, visibility == VISIBLE)
            }.addTo(bag)

        viewModel.winBetsSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // An empty list means there are no winners, so it clears any flashes left over.
                if (it.isNotEmpty()) highlightWinBets(it) else clearWinFlashes()
            }.addTo(bag)

        // The three table streams below are filtered on isEnabled, which bettingOpenSubject sets,
        // so undo, bet changes and rebet requests are ignored while betting is closed.
        TableManager.instance.undoAvailable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { isEnabled }
            .subscribeBy { viewModel.validateBetList() }
            .addTo(bag)

        TableManager.instance.betChanges
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { isEnabled }
            .subscribeBy { viewModel.placeDiceBets(it) }
            .addTo(bag)

        TableManager.instance.rebetRequested
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { isEnabled }
            .subscribeBy { viewModel.validateBets() }
            .addTo(bag)
    }

    /**
     * An id that does not resolve gives null, and the safe calls skip it. Clearing isPressed stops
     * a button from staying highlighted when it is disabled mid-press.
     */
    private fun setClickableState(z: Boolean) {
        for (i in 1..53) {
            val buttonB = findViewById<ViewGroup>(resources.getIdentifier("b" + i, "id", context.packageName))

            buttonB?.isEnabled = z
            buttonB?.isPressed = false
        }
    }

    /**
     * For each key in the JSON that has a BetSlot, its value is added to rates and the first
     * pending chip with that tag is moved to confirmedChips. Keys without a slot neither count nor
     * move a chip. Example: {"b1":100,"b5":50} with a count of 1000 sets the rate to 850. A value
     * that is not an integer, such as "12.5", throws NumberFormatException, and countStream must
     * already hold a value.
     */
    private fun setConfirmChipOnTable(betDetail: JSONObject) {
        var rates = 0.0
        betDetail.keys().forEach { key ->
            for (item in viewModel.bets.values) {
                if (item.key == key) {
                    rates += betDetail.get(key).toString().toInt()
                    for (view in pendingChips) {
                        if (view.tag == item.key) {
                            view.setConfirmChipOnTable(item)
                            // Leaving the loop right after the removal keeps the iterator from
                            // being advanced over a list it no longer matches.
                            pendingChips.remove(view)
                            confirmedChips.add(view)
                            break
                        }
                    }
                    break
                }
            }
        }
        SessionRepository.instance.setRate(SessionRepository.instance.countStream.value!! - rates)
    }

    /**
     * Keys whose button is missing, or whose tmpAmount is zero or less, are skipped. For each
     * remaining key, the old pending chip is removed first, so a key never shows two.
     */
    private fun setTmpChipOnTable(betString: String) {
        val betKeys = betString.split(",")

        for (key in betKeys) {
            val buttonB = findViewById<ViewGroup>(resources.getIdentifier(key, "id", context.packageName))
            val amount = viewModel.bets[key]?.tmpAmount ?: 0L

            if (buttonB != null && amount > 0L) {
                removeChipFor(viewModel.bets[key]!!)

                val view = View.inflate(context, R.layout.chip_dragon_tiger, null) as ChipViewDragonTiger
                view.tag = key
                // Inserting at childCount - 1 keeps the current last child drawn above the new
                // chip.
                addView(view, childCount - 1)
                pendingChips.add(view)
                view.setTmpChipOnTable(viewModel.bets[key]!!)

                // The id must be set before the ConstraintSet below refers to it. The set is
                // cloned from the current layout so that other children keep their constraints.
                view.id = nextChipId++

                val constraintSet = ConstraintSet()
                constraintSet.clone(this)
                constraintSet.constrainWidth(view.id, chipWidth)
                constraintSet.constrainHeight(view.id, chipHeight)
                constraintSet.applyTo(this)

                viewModel.positionChip(buttonB, view, chipWidth, chipHeight)
                val yesBtn = findViewById<Button>(R.id.yes)!!
                val cancelBtn = findViewById<Button>(R.id.cancel)!!

                // The buttons follow the chip, so with several keys they end up next to the last
                // key handled.
                viewModel.positionButtons(
                    yesBtn, cancelBtn, buttonB,
                    view.tag.toString(),
                    width
                )
            }
        }
    }

    /**
     * Labels and the info button can only be bound here, once the children have been inflated.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        bindBetLabels()
        bindInfoButton()
    }

    /**
     * Listeners are removed on detach and bound again in onAttachedToWindow.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearBetClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        viewModel.bag.clear()
    }

    /**
     * On the first pass the children have sizes. applyButtonSizes sizes the yes and cancel
     * buttons, then initChipSize sets the final chip size, overwriting the value applyButtonSizes
     * left in chipWidth and chipHeight.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (chipWidth == 0) {
            applyButtonSizes()
            initChipSize()
        }
    }

    /**
     * Each attach starts from an empty board, and bindClickListeners rebuilds the bets map.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        clearPendingChips()
        clearConfirmedChips()
        clearWinFlashes()
        bindClickListeners()
    }

    // UI stuff
    fun clearPendingChips() {
        for (it in viewModel.bets.values) it.tmpAmount = 0
        for (it in pendingChips) removeView(it)
        pendingChips.clear()

        val cancel = findViewById<Button>(R.id.cancel)!!
        val yes = findViewById<Button>(R.id.yes)!!
        cancel.visibility = INVISIBLE
        yes.visibility = INVISIBLE
    }

    /**
     * Only b1 to b21 can flash. Each of these buttons must exist, and one without a win_flash
     * child is skipped.
     */
    fun clearWinFlashes() {
        for (i in 1..21) {
            val flashView = findViewById<ViewGroup>(resources.getIdentifier("b$i","id",context.packageName))!!.findViewById<ImageView>(R.id.win_flash) ?: continue
            flashView.clearAnimation()
            flashView.setViewVisible(false)
        }
    }

    fun clearBetClickListeners() {
        for (i in 1..53) findViewById<ViewGroup>(resources.getIdentifier("b" + i, "id", context.packageName))?.setOnClickListener(null)
    }

    /**
     * The yes and cancel buttons are made square, with a side of half b5's height: for a height of
     * 120 px they are 60 by 60. The constraints are applied inside constrainGroup.
     */
    private fun applyButtonSizes() {
        chipWidth = (findViewById<View>(R.id.b5)!!.height * 0.5).toInt()
        chipHeight = (findViewById<View>(R.id.b5)!!.height * 0.5).toInt()

        val constraintSet = ConstraintSet()
        constraintSet.clone(findViewById<ConstraintLayout>(R.id.constrainGroup))

        val btnCancel = findViewById<Button>(R.id.cancel)
        constraintSet.constrainWidth(btnCancel.id, chipWidth)
        constraintSet.constrainHeight(btnCancel.id, chipHeight)
        val btnYes = findViewById<Button>(R.id.yes)
        constraintSet.constrainWidth(btnYes.id, chipWidth)
        constraintSet.constrainHeight(btnYes.id, chipHeight)

        constraintSet.applyTo(findViewById(R.id.constrainGroup))

        height
    }

    @SuppressLint("SetTextI18n")
    private fun bindBetLabels() {
        val numbers = context.getString(R.string.belsator_single_dice)
        findViewById<TextView>(R.id.textOdd).text = "$numbers 1 : 1"

        val double = context.getString(R.string.belsator_double_dice)
        findViewById<TextView>(R.id.textEven).text = "$double 1 : 2"

        val triple = context.getString(R.string.belsator_triple_dice)
        findViewById<TextView>(R.id.textTriple).text = "$triple 1 : 12"

        findViewById<TextView>(R.id.textTwoCombination).text = "${  findViewById<TextView>(R.id.textTwoCombination).text.toString()}  1:5 / 1:7"

        findViewById<View>(R.id.b5)!!.findViewById<ImageView>(R.id.pic_1).setImageResource(R.drawable.pic_dicecrab_detail)
        findViewById<View>(R.id.b1)!!.findViewById<ImageView>(R.id.pic_1).setImageResource(R.drawable.pic_dicefish_detail)
        findViewById<View>(R.id.b3)!!.findViewById<ImageView>(R.id.pic_1).setImageResource(R.drawable.pic_dicegourd_detail)
        findViewById<View>(R.id.b4)!!.findViewById<ImageView>(R.id.pic_1).setImageResource(R.drawable.pic_dicetiger_detail)
        findViewById<View>(R.id.b6)!!.findViewById<ImageView>(R.id.pic_1).setImageResource(R.drawable.pic_dicerooster_detail)
        findViewById<View>(R.id.b2)!!.findViewById<ImageView>(R.id.pic_1).setImageResource(R.drawable.pic_diceprawn_detail)

        findViewById<View>(R.id.b14)!!.findViewById<ImageView>(R.id.pic_1).setImageResource(R.drawable.pic_dicecrab_detail)
        findViewById<View>(R.id.b14)!!.findViewById<ImageView>(R.id.pic_2).setImageResource(R.drawable.pic_diceprawn_detail)
        findViewById<View>(R.id.b15)!!.findViewById<ImageView>(R.id.pic_1).setImageResource(R.drawable.pic_dicecrab_detail)
        findViewById<View>(R.id.b15)!!.findViewById<ImageView>(R.id.pic_2).setImageResource(R.drawable.pic_dicegourd_detail)
        findViewById<View>(R.id.b19)!!.findViewById<ImageView>(R.id.pic_1).setImageResource(R.drawable.pic_diceprawn_detail)
        findViewById<View>(R.id.b19)!!.findViewById<ImageView>(R.id.pic_2).setImageResource(R.drawable.pic_dicefish_detail)
        findViewById<View>(R.id.b20)!!.findViewById<ImageView>(R.id.pic_1).setImageResource(R.drawable.pic_dicerooster_detail)
        findViewById<View>(R.id.b20)!!.findViewById<ImageView>(R.id.pic_2).setImageResource(R.drawable.pic_dicegourd_detail)
        findViewById<View>(R.id.b18)!!.findViewById<ImageView>(R.id.pic_1).setImageResource(R.drawable.pic_dicetiger_detail)
        findViewById<View>(R.id.b18)!!.findViewById<ImageView>(R.id.pic_2).setImageResource(R.drawable.pic_dicefish_detail)
        findViewById<View>(R.id.b16)!!.findViewById<ImageView>(R.id.pic_1).setImageResource(R.drawable.pic_dicetiger_detail)
        findViewById<View>(R.id.b16)!!.findViewById<ImageView>(R.id.pic_2).setImageResource(R.drawable.pic_diceprawn_detail)
        findViewById<View>(R.id.b17)!!.findViewById<ImageView>(R.id.pic_1).setImageResource(R.drawable.pic_dicetiger_detail)
        findViewById<View>(R.id.b17)!!.findViewById<ImageView>(R.id.pic_2).setImageResource(R.drawable.pic_dicegourd_detail)
        findViewById<View>(R.id.b21)!!.findViewById<ImageView>(R.id.pic_1).setImageResource(R.drawable.pic_dicerooster_detail)
        findViewById<View>(R.id.b21)!!.findViewById<ImageView>(R.id.pic_2).setImageResource(R.drawable.pic_dicecrab_detail)
    }

    /**
     * Press and hold shows the combination hint, and release or cancel hides it. Returning true
     * consumes the touch, so this listener also receives the later UP or CANCEL events.
     */
    private fun bindInfoButton() {
        findViewById<ImageView>(R.id.infoBtn).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                findViewById<ImageView>(R.id.infoBtn).isSelected = true
                findViewById<View>(R.id.combinationHint).visibility = View.VISIBLE
            }

            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                findViewById<ImageView>(R.id.infoBtn).isSelected = false
                findViewById<View>(R.id.combinationHint).visibility = View.INVISIBLE
            }

            true
        }
    }

    /**
     * The chip is a square whose side is the smaller of b9's width and b7's height. Example: with
     * w = 90 and h = 70 the side is 70.
     */
    private fun initChipSize() {
        val w = findViewById<View>(R.id.b9)!!.width
        val h = findViewById<View>(R.id.b7)!!.height

        if (w > h) {
            chipWidth = h
            chipHeight = h
        } else {
            chipWidth = w
            chipHeight = w
        }
    }

    /**
     * Each button found gets a new BetSlot in the bets map, replacing any earlier one. A click
     * forwards its key only while the board is enabled.
     */
    private fun bindClickListeners() {
        for (i in 1..53) {
            val button = findViewById<ViewGroup>(resources.getIdentifier("b" + i, "id", context.packageName))
            if (button != null) {
                viewModel.bets["b" + i] = BetSlot(null, "b" + i)
                button.setOnClickListener {
                    if (isEnabled) viewModel.placeBet("b$i")
                }
            }
        }

        // Cancel drops only the pending chips; confirmed chips stay.
        findViewById<Button>(R.id.cancel).setOnClickListener {
            clearPendingChips()
            viewModel.playSound(SoundManager.init(context), SoundEffect.Cancel)
            viewModel.handleAction("judge")
            viewModel.emitJudgeAction("judge", isEnabled, visibility == VISIBLE)
        }
        findViewById<Button>(R.id.yes).setOnClickListener {
            viewModel.playSound(SoundManager.init(context), SoundEffect.GeneralClick)
            startBetCooldown()
        }
    }

    /**
     * Confirmed amounts go to zero and the chip id counter restarts at 1.
     */
    fun clearConfirmedChips() {
        for (it in viewModel.bets.values) it.confirmedAmount = 0
        for (it in confirmedChips) removeView(it)
        confirmedChips.clear()

        val cancel = findViewById<Button>(R.id.cancel)!!
        val yes = findViewById<Button>(R.id.yes)!!
        cancel.visibility = INVISIBLE
        yes.visibility = INVISIBLE
        nextChipId = 1
    }

    /**
     * The 2000 ms lock starts before the submit and holds whatever submitBets returns. Handler()
     * posts to the looper of the calling thread, which is the main thread for a click.
     */
    fun startBetCooldown() {
        if (cooldownActive) return
        cooldownActive = true
        Handler().postDelayed({ cooldownActive = false }, 2000L)

        // 回傳 true 時才隱藏確認與取消按鈕
        if (viewModel.submitBets()) {
            findViewById<Button>(R.id.yes)!!.setViewVisible(false)
            findViewById<Button>(R.id.cancel)!!.setViewVisible(false)
        }
    }

    /**
     * Removes at most one chip, the first pending chip tagged with the slot's key; the break ends
     * the loop right after the removal.
     */
    fun removeChipFor(item: BetSlot) {
        for (it in pendingChips) {
            if (it.tag == item.key) {
                pendingChips.remove(it)
                removeView(it)
                break
            }
        }
    }

    /**
     * The keys are not used here: restoreBets tags each view when it takes it off the list.
     */
    private fun createChipViews(data: Map<String, Long>): ArrayList<ChipViewDragonTiger> {
        val chipViews = arrayListOf<ChipViewDragonTiger>()

        for (chip in data.values) {
            if (chip > 0) {
                val chipView = View.inflate(context, R.layout.chip_dragon_tiger, null) as ChipViewDragonTiger
                chipViews.add(chipView)
            }
        }
        return chipViews
    }

    /**
     * Clears the confirmed chips, then sets confirmedAmount from the map and zeroes tmpAmount for
     * each key that has a slot. Each positive amount takes the next prepared view and is drawn as
     * a confirmed chip, so a map entry without a slot leaves a spare view unused.
     */
    private fun restoreBets(map: Map<String, Long>, list: ArrayList<ChipViewDragonTiger>) {
        clearConfirmedChips()
        for ((key, value) in map) {
            viewModel.bets.values.forEach {
                if (it.key == key) {
                    it.confirmedAmount = value
                    it.tmpAmount = 0

                    if (it.confirmedAmount > 0) {
                        val view = list[0]
                        list.removeAt(0)

                        view.tag = it.key
                        addView(view, childCount - 1)
                        confirmedChips.add(view)

                        view.setConfirmChipOnTable(it)

                        view.id = nextChipId++

                        val button = findViewById<ViewGroup>(resources.getIdentifier(view.tag.toString(), "id", context.packageName))

                        val constraintSet = ConstraintSet()
                        constraintSet.clone(this)

                        constraintSet.constrainWidth(view.id, chipWidth)
                        constraintSet.constrainHeight(view.id, chipHeight)

                        constraintSet.applyTo(this)

                        viewModel.positionChip(button, view, chipWidth, chipHeight)
                    }

                    // This only ends the lambda call for the current slot; forEach still visits
                    // the remaining slots.
                    return@forEach
                }
            }
        }
    }

    /**
     * Every id must resolve to a bet button with a win_flash child, which is shown and set
     * flashing until clearWinFlashes stops it.
     */
    private fun highlightWinBets(winBets: List<String>) {
        for (id in winBets) {
            val bg = findViewById<ViewGroup>(resources.getIdentifier(id,"id",context.packageName)).findViewById<ImageView>(R.id.win_flash)
            bg.setViewVisible(true)
            bg.playAnimation(R.anim.animation_flash)
        }
    }
}

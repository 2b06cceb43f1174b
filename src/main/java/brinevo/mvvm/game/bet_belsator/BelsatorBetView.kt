/*
 * Runs a dice-betting table: a ConstraintLayout whose bet cells b1 to b53 become chips, odds
 * labels, flashing winners and panel moves. The init block subscribes to presenter and table
 * streams, handles them on the main thread and puts each subscription in bag so onDestroy can
 * dispose them. A tap goes to viewModel.placeBet, which sends cell names back through
 * betSelectionSubject; setTmpChipOnTable then draws temporary chips, and betDetailSubject later
 * moves matching chips from tmpChips to confirmedChips. onLayout must have run measureCells before
 * chips are sized, because chip sizes come from values it stores on the presenter.
 * setPanelPosition moves the view inside its parent and animates with boundsTransition, whose
 * listener hides the confirmed chips and then places them again.
 */
package brinevo.mvvm.game.bet_belsator

import CustomClass.XbbTextView
import activity.XBBActivity
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.transition.ChangeBounds
import android.transition.Transition
import android.transition.TransitionManager
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.TextViewCompat
import app.animation.setViewVisible
import app.audio.SoundEffect
import app.audio.SoundManager
import app.bet.manager.DiceBetPresenter
import brinevo.mvvm.game.bet_sedie.ChipViewDragonTiger
import app.game.BetSlot
import app.roadmap.core.GameState
import app.roadmap.core.TableManager
import app.roadmap.core.UIStateHall
import app.roadmap.core.ViewModelHost
import app.roadmap.core.format.OddsFormatter
import app.room.BagFactory
import app.table.SessionRepository
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Timer
import java.util.TimerTask
import org.json.JSONObject

class BelsatorBetView @JvmOverloads constructor(context : Context, attr : AttributeSet? = null, defStyleAttr : Int = 0)
    : ConstraintLayout(context, attr, defStyleAttr), ViewModelHost {

    /**
     * Holds betsByName, the chip size fields and the last applied panel, all read and written by
     * the methods below.
     */
    override val viewModel = DiceBetPresenter()
    /**
     * Collects every subscription made in init and bindStaticViews; onDestroy clears it.
     */
    override val bag = BagFactory.create()

    /**
     * Set by lockBetInputBriefly for 2000 ms, so repeated taps on yes within that window do
     * nothing.
     */
    private var clickLocked=false
    /**
     * View id for the next chip, counting up from 1; clearConfirmedBets resets it to 1.
     */
    private var nextChipId = 1
    /**
     * Stays 0 until measureCells stores a nonzero height of b51, and onLayout uses that zero to
     * decide whether to measure again.
     */
    private var cellWidth = 0
    private var cellHeight = 0
    /**
     * Chips for picked but unconfirmed bets; each chip's tag is its cell name, such as b7, which
     * is how removeChipFor and setConfirmChipOnTable find it.
     */
    private val tmpChips = arrayListOf<ChipViewDragonTiger>()
    /**
     * Chips for confirmed bets; relayoutConfirmedChips places them again after a panel transition.
     */
    private val confirmedChips = arrayListOf<ChipViewDragonTiger>()
    /**
     * One ChangeBounds shared by every setPanelPosition call; its listener is added in
     * onFinishInflate.
     */
    private val boundsTransition = ChangeBounds()
    /**
     * The one pending timer that restarts the win flash; flashGroup replaces it, and stopWinFlash
     * and onDetachedFromWindow cancel it.
     */
    private var flashTimer: Timer? = null

    /**
     * Subscriptions are made once, at construction; each switches to the main thread because every
     * handler touches views.
     */
    init{
        viewModel.diceSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy{
                // Counts above 999 are capped, so 1000 shows as 999+ and 42 as 42.
                val number = if (it > 999) "999+" else it.toString()
                findViewById<TextView>(R.id.textAllTripleHint).text = number
            }.addTo(bag)
        // Confirmation details arrive as JSON keyed by cell code and go to setConfirmChipOnTable.
        viewModel.betDetailSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy{setConfirmChipOnTable(it)}.addTo(bag)
        // true opens betting and false closes it; the same flag enables this view and its cells
        // and is passed on to TableManager zoomed.
        viewModel.timeOverSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy{
                isEnabled = it
                setClickableState(it)
                TableManager.instance.zoomed.onNext(it)
                // On opening, the last round's confirmed chips and flashing are cleared and the
                // panel grows before the round and rebet states are worked out again with judge.
                if (it){  //開始下注
                    clearConfirmedBets()
                    stopWinFlash()
                    setPanelPosition("big")
                    viewModel.emitRoundAction("judge")
                    viewModel.emitRebetAction("judge",isEnabled,visibility == View.VISIBLE)
                }else{
                    // On closing, only unconfirmed chips and amounts are dropped; confirmed chips
                    // stay on the table.
                    clearTmpBets()
                    viewModel.emitRoundAction("false")
                    viewModel.emitRebetAction("false",isEnabled,visibility == View.VISIBLE)
                }
                when {
                    !it&& GameState.instance.tableState.value!!.isLive-> setPanelPosition("little")
                    !it&& UIStateHall.instance.processing.value!! -> setPanelPosition("little")
                    UIStateHall.instance.processing.value!! -> {
                        if(GameState.instance.tableState.value!!.isLive) setPanelPosition("big")
                    }
                    else -> setPanelPosition("big")
                }
                // Shown after every time-over event, whichever branch ran; the ?. skips it when
                // getStatusView returns null.
                XBBActivity.getStatusView()?.visibility=View.VISIBLE
            }.addTo(bag)
        // little only while the hall is processing and betting is closed; any other combination
        // gives big.
        UIStateHall.instance.processing.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy{
                if(it && !isEnabled) setPanelPosition("little")
                else setPanelPosition("big")
            }.addTo(bag)
        // createChipViews runs in map before observeOn, so chips are made on the emitting thread
        // and only added to the layout in restoreBets on the main thread; the Pair keeps the
        // amounts and their chips together.
        viewModel.betRestoreSubject.subscribeOn(Schedulers.io())
            .map{ Pair(it, createChipViews(it)) }.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy{
                restoreBets(it.first, it.second)
                // Round and rebet states are worked out again only while betting is open.
                if(isEnabled){
                    viewModel.emitRoundAction("judge")
                    viewModel.emitRebetAction("judge",isEnabled,visibility == View.VISIBLE)
                }
            }.addTo(bag)
        // Carries comma-separated cell names whose picks changed; after drawing chips it plays the
        // chip sound and emits round true and rebet false.
        viewModel.betSelectionSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy{
                setTmpChipOnTable(it)
                viewModel.playSound(SoundManager.init(context), SoundEffect.PlaceChip)
                viewModel.emitRoundAction("true")
                viewModel.emitRebetAction("false",isEnabled,visibility == View.VISIBLE)
            }.addTo(bag)
        viewModel.winBetsSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy{
                // Each winning cell name is turned into a view id at runtime and given the flash
                // animation background before flashWinBets starts it; an empty list stops all
                // flashing.
                if (!it.isEmpty()){
                    it.forEach{
                        findViewById<ViewGroup>(context.resources.getIdentifier(it, "id", context.packageName)).setBackgroundResource(R.drawable.belsator_bet_view_flash_animation)
                    }
                    flashWinBets(it)
                }
                else stopWinFlash()
            }.addTo(bag)
        // These three TableManager streams act only while betting is open, through the filter on
        // isEnabled.
        TableManager.instance.undoAvailable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .filter{isEnabled}
            .subscribeBy{viewModel.validateBetsList()}.addTo(bag)
        TableManager.instance.betChanges.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .filter{isEnabled}
            .subscribeBy{viewModel.placeDiceBets(it)}.addTo(bag)
        TableManager.instance.rebetRequested.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .filter{isEnabled}
            .subscribeBy{viewModel.validateBetsMap()}.addTo(bag)
    }

    /**
     * Looks up cells b1 to b53 by name, sets enabled to the flag and clears the pressed state, so
     * a cell held down at close does not stay drawn as pressed; the ?.let skips any cell not
     * found.
     */
    private fun setClickableState(id:Boolean){
        for(i in 1..53){
            findViewById<ViewGroup>(resources.getIdentifier("b$i", "id", context.packageName))?.let{
                it.isEnabled = id
                it.isPressed = false
            }
        }
    }

    /**
     * Hides or shows each confirmed chip through setViewVisible; called from the transition
     * listener.
     */
    private fun setCofirmChipVisible(visible: Boolean) {
        confirmedChips.forEach { setViewVisible(it, visible) }
    }

    /**
     * For each key in betDetail that matches a slot code, adds its value to gameRate and moves the
     * first temporary chip tagged with that code into confirmedChips, redrawn as confirmed; keys
     * with no slot are skipped. With count 1000 and detail {b1:100, b7:50}, setRate gets 850.
     */
    private fun setConfirmChipOnTable(betDetail: JSONObject) {
        var gameRate = 0.0
        betDetail.keys().forEach { resName ->
            for (n in viewModel.betsByName.values) {
                if (n.code == resName) {
                    // Values are read as text and parsed as Int, so a value such as 12.5 throws
                    // NumberFormatException.
                    gameRate += betDetail.get(resName).toString().toInt()
                    for (chip in tmpChips) {
                        if (chip.tag == n.code) {
                            chip.setConfirmChipOnTable(n)
                            // The list is changed inside the for loop but break follows at once,
                            // so the loop never steps on after the change.
                            tmpChips.remove(chip)
                            confirmedChips.add(chip)
                            break
                        }
                    }
                    // Stops at the first slot whose code matches the key.
                    break
                }
            }
        }
        // countStream.value!! needs the stream to hold a value; the confirmed total is taken off
        // it as a Double.
        SessionRepository.instance.setRate( SessionRepository.instance.countStream.value!!.toDouble() - gameRate)
    }

    /**
     * Splits the comma list; for each cell that exists and has an amount above zero, swaps its old
     * temporary chip for a new one and shows yes and cancel beside it. Example: b3,b9 with b9 at 0
     * draws a chip only on b3.
     */
    private fun setTmpChipOnTable(jbet: String) {
        jbet.split(",").forEach { resName ->
            val betSeat = findViewById<ViewGroup?>(
                resources.getIdentifier(resName, "id", context.packageName)
            )
            // A name missing from betsByName counts as 0 and is skipped.
            val betAmount = viewModel.betsByName[resName]?.amount ?: 0L
            if (betSeat != null && betAmount > 0) {
                // 清掉原本在上面的, 然後再把新的放上去
                removeChipFor(viewModel.betsByName[resName]!!)
                (View.inflate(context, R.layout.chip_dragon_tiger, null) as ChipViewDragonTiger)
                    .apply {
                        tag = resName
                        // Inserted at childCount - 1, just before the last child, so that child
                        // still draws above the chips.
                        this@BelsatorBetView.addView(this, this@BelsatorBetView.childCount - 1)
                        tmpChips.add(this)
                        // This is the chip's own setTmpChipOnTable taking the BetSlot, not this
                        // view's method of the same name.
                        setTmpChipOnTable(viewModel.betsByName[resName]!!)
                        // The id is given before the ConstraintSet below, which needs it to size
                        // the chip.
                        id = nextChipId++
                    }.let { chip ->
                        ConstraintSet()
                            .apply {
                                // Cloning the whole layout and applying it back sizes the chip to
                                // remainingTime by phaseTime, both set by measureCells.
                                clone(this@BelsatorBetView)
                                constrainWidth(chip.id, viewModel.remainingTime)
                                constrainHeight(chip.id, viewModel.phaseTime)
                                applyTo(this@BelsatorBetView)
                            }.also {
                                // positionChip puts the chip over its cell, then
                                // showConfirmButtons places yes and cancel using the cell, its
                                // name and this view's width.
                                viewModel.positionChip(betSeat, chip, viewModel.remainingTime, viewModel.phaseTime)
                                val yes= findViewById<Button>(R.id.yes)
                                val cancel=findViewById<Button>(R.id.cancel)
                                viewModel.showConfirmButtons(yes,cancel, betSeat,chip.tag.toString(),width)
                            }
                    }
            }

        }
    }
    /**
     * Drops the listeners bindClicks set on each cell; onDetachedFromWindow calls it and the next
     * attach binds them again.
     */
    fun unbindCellClicks() {
        for (i in 1..53){
            findViewById<ViewGroup>(resources.getIdentifier("b$i", "id", context.packageName))?.setOnClickListener(null) }
    }

    /**
     * Reads sizes only known after layout: the height of b30 goes to remainingTime and phaseTime,
     * the chip size used by setTmpChipOnTable, restoreBets and relayoutConfirmedChips, and the
     * height of b51 sizes yes and cancel inside constrainGroup.
     */
    fun measureCells(){
        viewModel.remainingTime = findViewById<View>(R.id.b30).height
        viewModel.phaseTime = findViewById<View>(R.id.b30).height
        cellWidth = findViewById<View>(R.id.b51).height
        cellHeight = findViewById<View>(R.id.b51).height
        findViewById<TextView>(R.id.divider_1).height
        ConstraintSet().apply {
            clone(findViewById<ConstraintLayout>(R.id.constrainGroup))
            constrainWidth(findViewById<Button>(R.id.cancel).id,cellWidth)
            constrainHeight(findViewById<Button>(R.id.cancel).id,cellHeight)
            constrainWidth(findViewById<Button>(R.id.yes).id,cellWidth)
            constrainHeight(findViewById<Button>(R.id.yes).id,cellHeight)
        }.applyTo( findViewById<ConstraintLayout>(R.id.constrainGroup))
        height
    }

    /**
     * Gives the labels of b1, b52, b53 and b2 the smallest of their current pixel sizes, with
     * autosize turned off first so it cannot resize them again. Example: 40, 36, 38 and 42 px all
     * become 36 px; the start value of 1000 only has to exceed any real size.
     */
    fun fitTextViews() {
        arrayListOf(
            findViewById<View>(R.id.b1).findViewById<TextView>(R.id.textName),
            findViewById<View>(R.id.b52).findViewById<TextView>(R.id.textName),
            findViewById<View>(R.id.b53).findViewById<TextView>(R.id.textName),
            findViewById<View>(R.id.b2).findViewById<TextView>(R.id.textName)
        ).let { tvs ->
            var minTextSize = 1000F
            tvs.forEach { if (minTextSize > it.textSize) minTextSize = it.textSize }
            tvs.forEach {
                TextViewCompat.setAutoSizeTextTypeWithDefaults(it, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
                it.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    minTextSize
                )
            }
        }

        // Each space in the all-triple label becomes a line break, so every word takes its own
        // line.
        findViewById<TextView>(R.id.textAllTriple).text =
            findViewById<TextView>(R.id.textAllTriple).text.toString().replace(" ", "\n")
    }

    /**
     * Fills odds from the gameplay stream and sets fixed dice images and number labels;
     * onFinishInflate calls it once the child views exist.
     */
    @SuppressLint("SetTextI18n")
    fun bindStaticViews() {
        viewModel.gameplaySubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy{
                it.forEach{
                    // Each gameplay item is keyed by its first name, and names!! throws if the
                    // list is null; a name with no view is skipped, otherwise that cell's textOdds
                    // shows 1 : odds.
                    findViewById<View?>(resources.getIdentifier(it.names!![0], "id", context.packageName))
                        ?.findViewById<TextView>(R.id.textOdds)?.let{v -> v.text = "1 : ${OddsFormatter.format(it .odds)}"}

                    // Some odds also fill labels outside their cell: b18 fills divider_1, b33
                    // divider_2, b39 both divider_3 and divider_4, and b45 the all-triple odds.
                    when(it.names!![0]){
                        "b18" -> findViewById<TextView>(R.id.divider_1).text = "1 : ${OddsFormatter.format(it.odds)}"
                        "b33" -> findViewById<TextView>(R.id.divider_2).text = "1 : ${OddsFormatter.format(it.odds)}"
                        "b39" -> {
                            findViewById<TextView>(R.id.divider_3).text = "1 : ${OddsFormatter.format(it.odds)}"
                            findViewById<TextView>(R.id.divider_4).text = "1 : ${OddsFormatter.format(it.odds)}"
                        }
                        "b45" -> {
                            findViewById<TextView>(R.id.textAllTripleOdds).text = "1 : ${OddsFormatter.format(it.odds)}"
                        }

                        "b46" -> {
                            // b46 odds feed three labels at one, two and three times the odds;
                            // odds 2 go to OddsFormatter as 2, 4 and 6.
                            findViewById<XbbTextView>(R.id.textOdd).text =
                                context.getString(R.string.belsator_single_dice) + " " + "1 : ${OddsFormatter.format(it.odds)}"
                            findViewById<XbbTextView>(R.id.textEven).text =
                                context.getString(R.string.belsator_double_dice) + " " + "1 : ${OddsFormatter.format(it.odds * 2)}"
                            findViewById<XbbTextView>(R.id.textTriple).text =
                                context.getString(R.string.belsator_triple_dice) + " " + "1 : ${OddsFormatter.format(it.odds * 3)}"
                        }
                    }
                }
            }.addTo(bag)
        // Cells b18 to b32 each take a pair of different faces, from 1 and 2 up to 5 and 6; b33 to
        // b38 take doubles 1 to 6; b46 to b51 take one face each, 1 to 6.
        findViewById<View>(R.id.b28).findViewById<ImageView>(R.id.pic_1).setImageResource(R.drawable.sic_pic_white_dice3)
        findViewById<View>(R.id.b28).findViewById<ImageView>(R.id.pic_2).setImageResource(R.drawable.sic_pic_white_dice5)
        findViewById<View>(R.id.b29).findViewById<ImageView>(R.id.pic_1).setImageResource(R.drawable.sic_pic_white_dice3)
        findViewById<View>(R.id.b29).findViewById<ImageView>(R.id.pic_2).setImageResource(R.drawable.sic_pic_white_dice6)
        findViewById<View>(R.id.b30).findViewById<ImageView>(R.id.pic_1).setImageResource(R.drawable.sic_pic_white_dice4)
        findViewById<View>(R.id.b30).findViewById<ImageView>(R.id.pic_2).setImageResource(R.drawable.sic_pic_white_dice5)
        findViewById<View>(R.id.b31).findViewById<ImageView>(R.id.pic_1).setImageResource(R.drawable.sic_pic_white_dice4)
        findViewById<View>(R.id.b31).findViewById<ImageView>(R.id.pic_2).setImageResource(R.drawable.sic_pic_white_dice6)
        findViewById<View>(R.id.b32).findViewById<ImageView>(R.id.pic_1).setImageResource(R.drawable.sic_pic_white_dice5)
        findViewById<View>(R.id.b32).findViewById<ImageView>(R.id.pic_2).setImageResource(R.drawable.sic_pic_white_dice6)
        findViewById<View>(R.id.b23).findViewById<ImageView>(R.id.pic_1).setImageResource(R.drawable.sic_pic_white_dice2)
        findViewById<View>(R.id.b23).findViewById<ImageView>(R.id.pic_2).setImageResource(R.drawable.sic_pic_white_dice3)
        findViewById<View>(R.id.b24).findViewById<ImageView>(R.id.pic_1).setImageResource(R.drawable.sic_pic_white_dice2)
        findViewById<View>(R.id.b24).findViewById<ImageView>(R.id.pic_2).setImageResource(R.drawable.sic_pic_white_dice4)
        findViewById<View>(R.id.b25).findViewById<ImageView>(R.id.pic_1).setImageResource(R.drawable.sic_pic_white_dice2)
        findViewById<View>(R.id.b25).findViewById<ImageView>(R.id.pic_2).setImageResource(R.drawable.sic_pic_white_dice5)
        findViewById<View>(R.id.b26).findViewById<ImageView>(R.id.pic_1).setImageResource(R.drawable.sic_pic_white_dice2)
        findViewById<View>(R.id.b26).findViewById<ImageView>(R.id.pic_2).setImageResource(R.drawable.sic_pic_white_dice6)
        findViewById<View>(R.id.b27).findViewById<ImageView>(R.id.pic_1).setImageResource(R.drawable.sic_pic_white_dice3)
        findViewById<View>(R.id.b27).findViewById<ImageView>(R.id.pic_2).setImageResource(R.drawable.sic_pic_white_dice4)
        findViewById<View>(R.id.b18).findViewById<ImageView>(R.id.pic_1).setImageResource(R.drawable.sic_pic_white_dice1)
        findViewById<View>(R.id.b18).findViewById<ImageView>(R.id.pic_2).setImageResource(R.drawable.sic_pic_white_dice2)
        findViewById<View>(R.id.b19).findViewById<ImageView>(R.id.pic_1).setImageResource(R.drawable.sic_pic_white_dice1)
        findViewById<View>(R.id.b19).findViewById<ImageView>(R.id.pic_2).setImageResource(R.drawable.sic_pic_white_dice3)
        findViewById<View>(R.id.b20).findViewById<ImageView>(R.id.pic_1).setImageResource(R.drawable.sic_pic_white_dice1)
        findViewById<View>(R.id.b20).findViewById<ImageView>(R.id.pic_2).setImageResource(R.drawable.sic_pic_white_dice4)
        findViewById<View>(R.id.b21).findViewById<ImageView>(R.id.pic_1).setImageResource(R.drawable.sic_pic_white_dice1)
        findViewById<View>(R.id.b21).findViewById<ImageView>(R.id.pic_2).setImageResource(R.drawable.sic_pic_white_dice5)
        findViewById<View>(R.id.b22).findViewById<ImageView>(R.id.pic_1).setImageResource(R.drawable.sic_pic_white_dice1)
        findViewById<View>(R.id.b22).findViewById<ImageView>(R.id.pic_2).setImageResource(R.drawable.sic_pic_white_dice6)
        findViewById<View>(R.id.b33).findViewById<ImageView>(R.id.pic_1).setImageResource(R.drawable.sic_pic_white_dice1)
        findViewById<View>(R.id.b33).findViewById<ImageView>(R.id.pic_2).setImageResource(R.drawable.sic_pic_white_dice1)
        findViewById<View>(R.id.b34).findViewById<ImageView>(R.id.pic_1).setImageResource(R.drawable.sic_pic_white_dice2)
        findViewById<View>(R.id.b34).findViewById<ImageView>(R.id.pic_2).setImageResource(R.drawable.sic_pic_white_dice2)
        findViewById<View>(R.id.b35).findViewById<ImageView>(R.id.pic_1).setImageResource(R.drawable.sic_pic_white_dice3)
        findViewById<View>(R.id.b35).findViewById<ImageView>(R.id.pic_2).setImageResource(R.drawable.sic_pic_white_dice3)
        findViewById<View>(R.id.b36).findViewById<ImageView>(R.id.pic_1).setImageResource(R.drawable.sic_pic_white_dice4)
        findViewById<View>(R.id.b36).findViewById<ImageView>(R.id.pic_2).setImageResource(R.drawable.sic_pic_white_dice4)
        findViewById<View>(R.id.b37).findViewById<ImageView>(R.id.pic_1).setImageResource(R.drawable.sic_pic_white_dice5)
        findViewById<View>(R.id.b37).findViewById<ImageView>(R.id.pic_2).setImageResource(R.drawable.sic_pic_white_dice5)
        findViewById<View>(R.id.b38).findViewById<ImageView>(R.id.pic_1).setImageResource(R.drawable.sic_pic_white_dice6)
        findViewById<View>(R.id.b38).findViewById<ImageView>(R.id.pic_2).setImageResource(R.drawable.sic_pic_white_dice6)
        findViewById<View>(R.id.b46).findViewById<ImageView>(R.id.pic_1).setImageResource(R.drawable.sic_pic_white_dice1)
        findViewById<View>(R.id.b47).findViewById<ImageView>(R.id.pic_1).setImageResource(R.drawable.sic_pic_white_dice2)
        findViewById<View>(R.id.b48).findViewById<ImageView>(R.id.pic_1).setImageResource(R.drawable.sic_pic_white_dice3)
        findViewById<View>(R.id.b49).findViewById<ImageView>(R.id.pic_1).setImageResource(R.drawable.sic_pic_white_dice4)
        findViewById<View>(R.id.b50).findViewById<ImageView>(R.id.pic_1).setImageResource(R.drawable.sic_pic_white_dice5)
        findViewById<View>(R.id.b51).findViewById<ImageView>(R.id.pic_1).setImageResource(R.drawable.sic_pic_white_dice6)

        // Cells b4 to b17 show totals 4 to 17; b1, b2, b52 and b53 take their names from string
        // resources, and b2 also shows the range 11 to 17.
        findViewById<View>(R.id.b17).findViewById<TextView>(R.id.textName).text = "17"
        findViewById<View>(R.id.b16).findViewById<TextView>(R.id.textName).text = "16"
        findViewById<View>(R.id.b15).findViewById<TextView>(R.id.textName).text = "15"
        findViewById<View>(R.id.b14).findViewById<TextView>(R.id.textName).text = "14"
        findViewById<View>(R.id.b13).findViewById<TextView>(R.id.textName).text = "13"
        findViewById<View>(R.id.b12).findViewById<TextView>(R.id.textName).text = "12"
        findViewById<View>(R.id.b11).findViewById<TextView>(R.id.textName).text = "11"
        findViewById<View>(R.id.b10).findViewById<TextView>(R.id.textName).text = "10"
        findViewById<View>(R.id.b9).findViewById<TextView>(R.id.textName).text = "9"
        findViewById<View>(R.id.b8).findViewById<TextView>(R.id.textName).text = "8"
        findViewById<View>(R.id.b7).findViewById<TextView>(R.id.textName).text = "7"
        findViewById<View>(R.id.b6).findViewById<TextView>(R.id.textName).text = "6"
        findViewById<View>(R.id.b5).findViewById<TextView>(R.id.textName).text = "5"
        findViewById<View>(R.id.b4).findViewById<TextView>(R.id.textName).text = "4"
        findViewById<View>(R.id.b52).findViewById<TextView>(R.id.textName).text = context.getString(R.string.belsator_odd)
        findViewById<View>(R.id.b53).findViewById<TextView>(R.id.textName).text = context.getString(R.string.belsator_even)
        findViewById<View>(R.id.b1).findViewById<TextView>(R.id.textName).text = context.getString(R.string.belsator_small)
        findViewById<View>(R.id.b2).findViewById<TextView>(R.id.textRange).text = "(11 - 17)"
        findViewById<View>(R.id.b2).findViewById<TextView>(R.id.textName).text = context.getString(R.string.belsator_big)
    }

    /**
     * Puts a new BetSlot under each found cell name, replacing any slot stored there, and routes
     * taps to placeBet; only cells present in the layout get a slot.
     */
    fun bindClicks() {

        for (i in 1..53){
            findViewById<ViewGroup>(resources.getIdentifier("b$i", "id", context.packageName))?.let {
                viewModel.betsByName["b$i"] = BetSlot(null, "b$i")
                it.setOnClickListener{
                    // isEnabled is checked at tap time, so taps while betting is closed are
                    // dropped even though the listener stays bound.
                    if(isEnabled)viewModel.placeBet("b$i")
                    }
                }
            }
        // Drops the temporary chips and amounts, then works out round and rebet states again with
        // judge.
        findViewById<Button>(R.id.cancel).setOnClickListener {
            clearTmpBets()
            viewModel.playSound(SoundManager.init(context), SoundEffect.Cancel)
            viewModel.emitRoundAction("judge")
            viewModel.emitRebetAction("judge", isEnabled, visibility == View.VISIBLE)
        }

        // Plays a click, then submits through lockBetInputBriefly.
        findViewById<Button>(R.id.yes).setOnClickListener {
                viewModel.playSound(SoundManager.init(context), SoundEffect.GeneralClick)
            lockBetInputBriefly()
        }
    }

    /**
     * Each attach starts with an empty table: chips and flashing are cleared before the click
     * listeners are bound.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        clearTmpBets()
        clearConfirmedBets()
        stopWinFlash()
        bindClicks()
    }
    /**
     * Cancelling the timer stops its posted tick from rerunning flashWinBets after the view leaves
     * the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unbindCellClicks()
        flashTimer?.cancel()
        flashTimer=null
    }

    /**
     * Disposes this view's subscriptions and the presenter's own bag; init does not run again, so
     * the view stops reacting after this.
     */
    override fun onDestroy() {
        super<ViewModelHost>.onDestroy()
        bag.clear()
        viewModel.bag.clear()
    }

    /**
     * Child views exist only after inflation, so static labels, the triple touch and the
     * transition listener are set up here.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        bindStaticViews()
        bindTripleTouch()
        boundsTransition.addListener(object : Transition.TransitionListener {
            // Chips are hidden while bounds animate, since their positions belong to the old cell
            // bounds.
            override fun onTransitionStart(transition: Transition) {
                // 動畫開始前，先隱藏 Chip
                setCofirmChipVisible(false)
            }

            // At the end, chips are placed from the new cell bounds and shown again.
            override fun onTransitionEnd(transition: Transition) {
                // 動畫結束後，重新計算位置
                relayoutConfirmedChips()
                // 重新顯示 Chip
                setCofirmChipVisible(true)
            }

            override fun onTransitionCancel(transition: Transition) {}
            override fun onTransitionPause(transition: Transition) {}
            override fun onTransitionResume(transition: Transition) {}
        })
    }

    /**
     * Measuring and text fitting repeat on each layout until cellWidth is nonzero, then stop.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b);
        if (cellWidth == 0) {
            measureCells()
            fitTextViews()
        }
    }

    /**
     * Ignores calls for 2000 ms after each accepted one, then submits; yes and cancel are hidden
     * only when submitBets returns true, and stay visible otherwise.
     */
    fun lockBetInputBriefly() {
        if(clickLocked)return
        clickLocked = true
        Handler().postDelayed(object : Runnable {
            override fun run() {
                clickLocked = false
            }
        }, 2000)
        if(viewModel.submitBets()){
            val sure = findViewById<Button>(R.id.yes)
            setViewVisible(sure,false)
            val cancel = findViewById<Button>(R.id.cancel)
            setViewVisible(cancel,false)
        }
    }
    /**
     * Zeroes every slot's tmpAmount, removes the temporary chips and hides yes and cancel;
     * confirmed chips and amounts are not touched.
     */
    fun clearTmpBets(){
        viewModel.betsByName.forEach { it.value.tmpAmount = 0 }
        tmpChips.forEach{
            removeView(it)
        }
        tmpChips.clear()
        findViewById<Button>(R.id.cancel).visibility = View.INVISIBLE
        findViewById<Button>(R.id.yes).visibility = View.INVISIBLE
    }

    /**
     * Cancels the timer first so no later tick restarts an animation, then stops any running
     * animation on each cell and puts back belsator_bet_view_selector.
     */
    fun stopWinFlash(){
        flashTimer?.cancel()
        flashTimer=null
        for (i in 1..53){
            findViewById<ViewGroup?>(resources.getIdentifier("b$i", "id", context.packageName))?.let {
                if(it.background is AnimationDrawable){
                    (it.background as AnimationDrawable).stop()
                }
                it.background = context.getDrawable(R.drawable.belsator_bet_view_selector)
            }
        }
    }

    /**
     * Zeroes confirmedAmount, removes the confirmed chips, hides yes and cancel and restarts chip
     * ids at 1; temporary chips are not touched.
     */
    fun clearConfirmedBets() {
        viewModel.betsByName.forEach { it.value.confirmedAmount = 0 }
        confirmedChips.forEach{
            removeView(it)
        }
        confirmedChips.clear()
        findViewById<Button>(R.id.cancel).visibility = View.INVISIBLE
        findViewById<Button>(R.id.yes).visibility = View.INVISIBLE
        nextChipId = 1
    }


    /*全d按鍵*/
    fun bindTripleTouch() {

        // While a finger is down, the all-triple image is selected and tripleNoOpen shown; both go
        // back on up or cancel. Returning true consumes the gesture, so the view's own touch
        // handling, clicks included, is skipped.
        findViewById<TextView>(R.id.textAllTripleHint).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    findViewById<ImageView>(R.id.textAllTripleDrawable).isSelected = true
                    findViewById<TextView>(R.id.tripleNoOpen).visibility = View.VISIBLE
                }
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    findViewById<ImageView>(R.id.textAllTripleDrawable).isSelected = false
                    findViewById<TextView>(R.id.tripleNoOpen).visibility = View.INVISIBLE
                }
                return true
            }
        })
        // The same handling on the image, so pressing either element shows the same hint.
        findViewById<ImageView>(R.id.textAllTripleDrawable).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    findViewById<ImageView>(R.id.textAllTripleDrawable).isSelected = true
                    findViewById<TextView>(R.id.tripleNoOpen).visibility = View.VISIBLE
                }
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    findViewById<ImageView>(R.id.textAllTripleDrawable).isSelected = false
                    findViewById<TextView>(R.id.tripleNoOpen).visibility = View.INVISIBLE
                }
                return true
            }
        })
    }
    /**
     *
     * 底下為佈局轉換引起Chip報廢 Chip也需要重新丟志表格
     *
     */

    /** 依監結果重設 Chip 位置 */
    fun relayoutConfirmedChips() {
        // Each confirmed chip finds its cell by tag and is placed again with the current chip
        // size; the cast throws if a tag names no cell.
        confirmedChips.forEach { chip ->
            val v = findViewById<View>( resources.getIdentifier(chip.tag.toString(), "id", context.packageName))
            viewModel.positionChip(v as ViewGroup, chip, viewModel.remainingTime, viewModel.phaseTime)
        }
    }
    /**
     * Removes the first temporary chip tagged with the slot's code from both tmpChips and the
     * layout; return leaves after one match, and nothing changes if none matches.
     */
    fun removeChipFor(n: BetSlot) { tmpChips.asSequence().firstOrNull { it.tag == n.code }?.let { tmpChips.remove(it); removeView(it); return } }

    /**
     * Applies one visibility to the odds of b1, b2, b52, b53 and b4 to b17, the dividers, the
     * all-triple group and linear7; tripleNoOpen is made INVISIBLE whatever the argument.
     * setPanelPosition passes VISIBLE for big and GONE otherwise.
     */
    fun setOddsVisibility(visible:Int) {
        findViewById<View>(R.id.b1).findViewById<TextView>(R.id.textOdds).visibility = visible
        findViewById<View>(R.id.b2).findViewById<TextView>(R.id.textOdds).visibility = visible
        findViewById<View>(R.id.b52).findViewById<TextView>(R.id.textOdds).visibility = visible
        findViewById<View>(R.id.b53).findViewById<TextView>(R.id.textOdds).visibility = visible
        findViewById<View>(R.id.b17).findViewById<TextView>(R.id.textOdds).visibility = visible
        findViewById<View>(R.id.b16).findViewById<TextView>(R.id.textOdds).visibility = visible
        findViewById<View>(R.id.b15).findViewById<TextView>(R.id.textOdds).visibility = visible
        findViewById<View>(R.id.b14).findViewById<TextView>(R.id.textOdds).visibility = visible
        findViewById<View>(R.id.b13).findViewById<TextView>(R.id.textOdds).visibility = visible
        findViewById<View>(R.id.b12).findViewById<TextView>(R.id.textOdds).visibility = visible
        findViewById<View>(R.id.b11).findViewById<TextView>(R.id.textOdds).visibility = visible
        findViewById<View>(R.id.b10).findViewById<TextView>(R.id.textOdds).visibility = visible
        findViewById<View>(R.id.b9).findViewById<TextView>(R.id.textOdds).visibility = visible
        findViewById<View>(R.id.b8).findViewById<TextView>(R.id.textOdds).visibility = visible
        findViewById<View>(R.id.b7).findViewById<TextView>(R.id.textOdds).visibility = visible
        findViewById<View>(R.id.b6).findViewById<TextView>(R.id.textOdds).visibility = visible
        findViewById<View>(R.id.b5).findViewById<TextView>(R.id.textOdds).visibility = visible
        findViewById<View>(R.id.b4).findViewById<TextView>(R.id.textOdds).visibility = visible

        findViewById<TextView>(R.id.divider_1).visibility = visible
        findViewById<TextView>(R.id.divider_2).visibility = visible
        findViewById<ConstraintLayout>(R.id.constrain_1).findViewById<TextView>(R.id.divider_3).visibility = visible
        findViewById<ConstraintLayout>(R.id.constrain_2).findViewById<TextView>(R.id.divider_4).visibility = visible
        findViewById<ConstraintLayout>(R.id.b45).findViewById<TextView>(R.id.textAllTripleOdds).visibility = visible
        findViewById<LinearLayout>(R.id.linear7).visibility = visible
        findViewById<TextView>(R.id.textAllTripleHint).visibility = visible
        findViewById<ImageView>(R.id.textAllTripleDrawable).visibility = visible
        findViewById<ImageView>(R.id.textAllTripleBackground).visibility = visible
        findViewById<TextView>(R.id.tripleNoOpen).visibility = View.INVISIBLE

    }

    /**
     * Inflates one chip per amount above zero, not tied to any key; {b1:0, b3:50, b9:20} gives two
     * chips.
     */
    fun createChipViews(bets: Map<String, Long>): ArrayList<ChipViewDragonTiger> = arrayListOf<ChipViewDragonTiger>().apply {
        bets.values.forEach { if (it > 0L) add(View.inflate(context, R.layout.chip_dragon_tiger, null) as ChipViewDragonTiger) }
    }

    /**
     * Clears confirmed state, then for each restored amount sets the matching slot's
     * confirmedAmount, zeroes its tmpAmount and, when the amount is positive, attaches the next
     * ready-made chip at its cell as confirmed.
     */
    fun restoreBets(bets: Map<String, Long>, chips: ArrayList<ChipViewDragonTiger>) {
        clearConfirmedBets()

        bets.forEach { (resName, score) ->
            viewModel.betsByName.values.forEach { n ->
                if (n.code == resName) {
                    n.confirmedAmount = score
                    n.tmpAmount = 0
                    if (n.confirmedAmount > 0) {
                        // Chips are taken from the front, one per positive slot, so this throws if
                        // there are more positive matches than chips.
                        chips.removeAt(0).apply {
                            tag = n.code
                            this@BelsatorBetView.addView(this, this@BelsatorBetView.childCount - 1)
                            confirmedChips.add(this)
                            setConfirmChipOnTable(n)
                            id = nextChipId++
                        }.let { chip ->
                            val view = findViewById<View>( resources.getIdentifier(chip.tag.toString(), "id", context.packageName))
                            val v = view as ViewGroup
                            ConstraintSet().apply {
                                clone(this@BelsatorBetView)
                                constrainWidth(chip.id,viewModel.remainingTime)
                                constrainHeight(chip.id,viewModel.phaseTime)
                                applyTo(this@BelsatorBetView)
                            }.also {
                                viewModel.positionChip(v,chip,viewModel.remainingTime,viewModel.phaseTime)
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Restarts each winning cell's animation through flashGroup. Each flashGroup call replaces the
     * timer, so only the last cell's timer survives, and after one second it reruns this for the
     * whole list, restarting every cell about once a second until stopWinFlash or detach.
     */
    fun flashWinBets(f:List<String>) { f.forEach {
        flashGroup(findViewById(resources.getIdentifier(it, "id", context.packageName)),f)
    }}
    /**
     * stop then start rewinds the AnimationDrawable so it plays again from its first frame.
     */
    fun flashGroup(group: ViewGroup,f: List<String>) {
        if (group.background is AnimationDrawable) {
            (group.background as AnimationDrawable).stop()
            (group.background as AnimationDrawable).start()
        }
        // Cancelling the old timer first leaves at most one pending tick.
        flashTimer?.cancel()
        flashTimer=null
        val timer = Timer()
        flashTimer = timer
        timer.schedule(object : TimerTask() {
            override public fun run() {
                // The tick runs on the timer's thread, so the work is posted to the UI thread; the
                // identity check drops ticks from a timer that was replaced or cleared before the
                // post ran.
                post { if (flashTimer === timer) flashWinBets(f) }
            }
        }, 1000)
    }

    /**
     * Moves this view's top inside the parent ConstraintLayout: big pins it under guildline_2 with
     * odds shown, any other string pins it under video with odds GONE. gameId holds the last
     * applied panel, so a repeat call with the same string returns at once; the parent casts throw
     * if it is not a ConstraintLayout.
     */
    fun setPanelPosition(panel: String) {
        if (panel == viewModel.gameId) return

        val playfieldSet = ConstraintSet()

        if (panel == "big") {
            setOddsVisibility(View.VISIBLE)
            playfieldSet.clone(this.parent as ConstraintLayout)
            playfieldSet.connect( id,ConstraintSet.TOP,
                (this.parent as ConstraintLayout).findViewById<Guideline>(R.id.guildline_2).id,ConstraintSet.BOTTOM)
            playfieldSet.applyTo(this.parent as ConstraintLayout)

        } else {
            setOddsVisibility(View.GONE)
            playfieldSet.clone(this.parent as ConstraintLayout)
            playfieldSet.connect( id,ConstraintSet.TOP,
                (this.parent as ConstraintLayout).findViewById<View>(R.id.video).id,ConstraintSet.BOTTOM)
            playfieldSet.applyTo(this.parent as ConstraintLayout)
        }
        // Layout has not run again yet, so the move to the new constraints is animated with
        // boundsTransition, whose listener hides and then places the confirmed chips.
        TransitionManager.beginDelayedTransition(this.parent as ConstraintLayout, boundsTransition)
        // Stored only after applying, so the check at the top skips the next call with the same
        // panel.
        viewModel.gameId = panel
    }
}

/*
 * Draws a betting table of areas b1 to b38 and turns BetPresenter streams into chips, highlights
 * and placement changes on screen. Tapping an area calls placeBet. betChanged then draws a
 * temporary chip and positions the yes/cancel buttons. Yes sends the bets, and betDetailSubject
 * moves the matching temporary chips into the confirmed list and lowers the session count by the
 * confirmed sum. betStateSubject opens or closes betting, which clears one chip list or the other
 * and moves this view between its "big" and "little" anchors. A ChangeBounds transition hides
 * confirmed chips while the view moves and repositions them when it ends. Winning areas flash on a
 * one-second timer chain until resetBetAreaBackgrounds cancels it.
 */
package brinevo.mvvm.game.bet_belsator

import activity.XBBActivity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.transition.ChangeBounds
import android.transition.Transition
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline

import app.animation.setViewVisible
import app.audio.SoundEffect
import app.audio.SoundManager
import app.bet.manager.BetPresenter
import app.game.BetSlot
import brinevo.mvvm.game.bet_sedie.ChipViewDragonTiger
import app.roadmap.core.GameState
import app.roadmap.core.TableStateHolder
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

/**
 * Owns one BetPresenter. Every subscription made in init and bindOddsText goes into bag, and
 * onDestroy disposes that bag together with the presenter's own bag.
 */
class FantanBetView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {
    private val disposables = BagFactory.newBag()
    override val viewModel = BetPresenter()

    /**
     * Chips for bets that are placed but not yet confirmed, at most one per bet key, because
     * setTmpChipOnTable removes the old chip for a key before it adds a new one.
     */
    private var tableChips = ArrayList<ChipViewDragonTiger>()
    /**
     * Chips for confirmed bets. They are hidden while the bounds transition runs and repositioned
     * when it ends.
     */
    private var confirmedChips = ArrayList<ChipViewDragonTiger>()
    /**
     * The single live flash timer. Replacing it or setting it to null ends the re-flash chain,
     * because the posted callback checks that it is still this exact timer.
     */
    private var flashTimer: Timer? = null
    /**
     * Stays 0 until updateLayoutSizes reads a measured b37, and onLayout treats 0 as meaning not
     * sized yet.
     */
    private var buttonWidth = 0
    private var buttonHeight = 0
    /**
     * View ids handed to chips, counting up from 1. clearConfirmedChips sets it back to 1.
     */
    private var nextChipId = 1
    /**
     * One drawable instance is shared by b1 and b3, and fan24Animation is shared by b2 and b4.
     * Restarting it for one area therefore restarts it for the other as well.
     */
    private val fan13Animation = AnimationDrawable()
    private val fan24Animation = AnimationDrawable()
    /**
     * True for 2000 ms after a yes tap, which makes repeated taps in that window do nothing.
     */
    private var clickLocked = false

    /**
     * Bounds transition reused by every setLayoutSide call. Its listener is attached in
     * onFinishInflate.
     */
    private val boundsTransition = ChangeBounds()

    override val bag get() = disposables

    init {
        // A JSONObject of bet key to confirmed amount, which turns the matching temporary chips
        // into confirmed ones.
        viewModel.betDetailSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = {
                            setConfirmChipOnTable(it)
                        }
                )
                .addTo(bag)

        // true opens betting and false closes it. Both branches refresh applyBetAction and
        // applyJudgeFlag, where visibility == 0 means View.VISIBLE.
        viewModel.betStateSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = {
                            isEnabled = it
                            setClickableState(it)
                            TableStateHolder.instance.zoomed.onNext(it)
                            if (it) {
                                // Opening a round wipes the previous round's confirmed chips and
                                // win highlights before anything new is placed.
                                clearConfirmedChips()
                                resetBetAreaBackgrounds()
                                setLayoutSide("big")
                                viewModel.applyBetAction("judge")
                                viewModel.applyJudgeFlag("judge", isEnabled, visibility==0)
                            } else {
                                // Closing drops only the unconfirmed chips. Confirmed chips stay
                                // on the table.
                                clearTableChips()
                                viewModel.applyBetAction("false")
                                viewModel.applyJudgeFlag("false", isEnabled, visibility==0)
                            }
                            if (!it && GameState.instance.tableState.value!!.isLive){
                                setLayoutSide("little")
                            } else if (!it && UIStateHall.instance.processing.value!!) {
                                setLayoutSide("little")
                            } else if (UIStateHall.instance.processing.value!!) {
                                if (GameState.instance.tableState.value!!.isLive) {
                                    setLayoutSide("big")
                                }
                            } else {
                                setLayoutSide("big")
                            }
                            XBBActivity.betPanel?.visibility = View.VISIBLE
                        }
                )
                .addTo(bag)

        // The compact placement applies only while processing is true and betting is closed. Every
        // other combination restores "big".
        UIStateHall.instance.processing
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = {
                            if (it && !isEnabled) {
                                setLayoutSide("little")
                            } else {
                                setLayoutSide("big")
                            }
                        }
                )
                .addTo(bag)


        // Pairs each restored map with one inflated chip per positive amount, so restoreBets on
        // the main thread only has to attach and place them.
        viewModel.betRestoreSubject
                .subscribeOn(Schedulers.io())
                .map {
                    Pair(it, createChipViews(it))
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = {
                            restoreBets(it.first, it.second)
                            if (isEnabled) {
                                viewModel.applyBetAction("judge")
                                viewModel.applyJudgeFlag("judge", isEnabled, visibility==0)
                            }
                        }
                )
                .addTo(bag)

        // Each emission is a comma-separated list of bet keys whose temporary amounts changed, for
        // example "b5,b6".
        viewModel.betChanged
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = {
                            setTmpChipOnTable(it)
                            viewModel.playSound(SoundManager.init(context), SoundEffect.PlaceChip)
                            viewModel.applyBetAction("true")
                            viewModel.applyJudgeFlag("false", isEnabled, visibility==0)
                        }
                )
                .addTo(bag)

        // Receives the list of winning bet keys. A non-empty list sets flashing backgrounds, and
        // an empty list clears all highlights.
        viewModel.winBetsSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = {
                            if (it.isNotEmpty()) {
                                // b1 and b3 get the shared fan13 frames and b2 and b4 the fan24
                                // frames. Every other key gets the generic flash drawable
                                // resource.
                                it.forEach { betId ->
                                    val id = context.resources.getIdentifier(betId, "id", context.packageName)
                                    val button = findViewById<TextView>(id)
                                    when (betId) {
                                        "b1" -> button.background = fan13Animation
                                        "b3" -> button.background = fan13Animation
                                        "b2" -> button.background = fan24Animation
                                        "b4" -> button.background = fan24Animation
                                        else -> button.setBackgroundResource(R.drawable.fantan_bet_view_flash_animation)
                                    }
                                }
                                // Starts the restart-every-second chain described at flashWinBet.
                                flashWinBets(it)
                            } else {
                                // resetBetAreaBackgrounds also cancels any running flash timer.
                                resetBetAreaBackgrounds()
                            }
                        }
                )
                .addTo(bag)

        // Emissions arriving while this view is disabled are dropped by the filter, so submitBets
        // runs only during an open round.
        TableStateHolder.instance.undoAvailable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter { isEnabled }
                .subscribeBy(
                        onNext = {
                            viewModel.submitBets()
                        }
                )
                .addTo(bag)

        // Same isEnabled gate as above, here leading to confirmBets.
        TableStateHolder.instance.rebetRequested
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter { isEnabled }
                .subscribeBy(
                        onNext = {
                            viewModel.confirmBets()
                        }
                )
                .addTo(bag)
    }

    /**
     * Each attach starts with an empty table, then re-registers the area listeners and fresh
     * BetSlots.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        clearTableChips()
        clearConfirmedChips()
        setupClickListeners()
    }

    /**
     * Cancelling the timer here stops any pending re-flash from posting back after teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.dispose()
        viewModel.bag.dispose()
        flashTimer?.cancel()
        flashTimer = null
    }

    /**
     * Resets the backgrounds, which also cancels the flash timer, and removes the area listeners
     * that onAttachedToWindow set.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        resetBetAreaBackgrounds()
        clearBetAreaClickListeners()
    }

    /**
     * Runs after the children are inflated, which bindOddsText and initAnimations need because
     * they look up child views and set their text and frames.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        bindOddsText()
        initAnimations()
        boundsTransition.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {
                // Confirmed chips would otherwise sit at stale coordinates while the table moves.
                setConfirmChipVisible(false)
            }

            override fun onTransitionEnd(transition: Transition) {
                // Once bounds settle, every confirmed chip is placed again over its area's new
                // position before it is shown.
                refreshChipPositions()
                setConfirmChipVisible(true)
            }

            override fun onTransitionCancel(transition: Transition) {
            }

            override fun onTransitionPause(transition: Transition) {

            }

            override fun onTransitionResume(transition: Transition) {

            }
        })
    }

    /**
     * Sizes are taken on the first layout in which b37 has a non-zero width. If b37 still measures
     * 0, buttonWidth stays 0 and the next layout tries again.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (buttonWidth == 0) updateLayoutSizes()
    }

    /**
     * Looks up b1 to b38 by resource name. A name with no view in the layout gives null and is
     * skipped by the null-checked calls. Clearing isPressed drops any pressed look left over when
     * the state flips.
     */
    private fun setClickableState(enabled: Boolean) {
        for (i in 1..38) {
            val id = context.resources.getIdentifier("b$i", "id", context.packageName)
            val button = findViewById<TextView>(id)
            button?.isEnabled = enabled
            button?.isPressed = false
        }
    }

    /**
     * For each key in betDetail, finds the BetSlot with that key, adds the amount to the total and
     * moves that key's temporary chip into confirmedChips. Keys with no BetSlot add nothing.
     */
    private fun setConfirmChipOnTable(betDetail: JSONObject) {
        var totalConfirmBet = 0.0
        val iter: Iterator<String> = betDetail.keys()
        while (iter.hasNext()) {
            val key = iter.next()
            for (i in viewModel.bets.values) {
                if (i.key == key) {
                    // The value must parse as an Int through its string form. Anything else throws
                    // NumberFormatException.
                    totalConfirmBet += betDetail[key].toString().toInt()
                    for (confirmChipView in tableChips) {
                        if (confirmChipView.tag == i.key) {
                            confirmChipView.setConfirmChipOnTable(i)
                            // The break right after remove ends the loop over tableChips, so the
                            // ArrayList iterator never advances over a list it has just changed.
                            tableChips.remove(confirmChipView)
                            confirmedChips.add(confirmChipView)
                            break
                        }
                    }
                    break
                }
            }

        }
        // Example: betDetail {"b1":100,"b5":50} with a count of 1000 gives a total of 150, so
        // setRate receives 850. The !! throws if the count stream has no value.
        SessionRepository.getInstance().setRate((SessionRepository.getInstance().getCountStream().value!! - totalConfirmBet))
    }

    private fun setConfirmChipVisible(visible: Boolean) {
        confirmedChips.forEach {
            setViewVisible(it, visible)
        }
    }

    /**
     * Builds one fresh temporary chip per listed key that has a view and a positive tmpAmount.
     * Keys at 0 or without a view are skipped and keep any chip they already have.
     */
    private fun setTmpChipOnTable(betString: String) {
        betString.split(",").forEach {
            val id = context.resources.getIdentifier(it, "id", context.packageName)
            val button = findViewById<TextView>(id)
            val wager = viewModel.bets[it]?.tmpAmount ?: 0L
            if (button != null && wager > 0) {
                removeTableChip(viewModel.bets[it]!!)
                val chipView = inflate(context, R.layout.chip_dragon_tiger, null) as ChipViewDragonTiger
                chipView.tag = it
                // Inserting at childCount - 1 keeps the last existing child drawn above the new
                // chip.
                addView(chipView, childCount - 1)
                tableChips.add(chipView)
                chipView.setTmpChipOnTable(viewModel.bets[it]!!)
                // The chip needs its id before the ConstraintSet below can constrain it. The size
                // is betLimit by betStep, both derived from b37's width.
                chipView.id = nextChipId++

                val set = ConstraintSet()
                set.clone(this)
                set.constrainWidth(chipView.id, viewModel.betLimit)
                set.constrainHeight(chipView.id, viewModel.betStep)
                set.applyTo(this)

                viewModel.positionChip(button, chipView, viewModel.betLimit, viewModel.betStep)
                val btnOk = findViewById<Button>(R.id.yes)
                val btnCancel = findViewById<Button>(R.id.cancel)
                // Moves the yes/cancel buttons next to the area just bet on, using the view's
                // current width.
                viewModel.positionDialogButtons(btnOk, btnCancel, button, chipView.tag.toString(), width)
            }
        }
    }

    /**
     * Fills the odds labels whenever results arrive and sets the fixed area captions once at
     * inflate.
     */
    @SuppressLint("SetTextI18n")
    private fun bindOddsText() {
        viewModel.resultsSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = {
                            it.forEach {
                                // The first name of each result picks which label shows its odds.
                                // b17 fills two labels, and names not listed here are ignored. The
                                // !! throws if names is null.
                                when (it.names!![0]) {
                                    "b1" -> {
                                        findViewById<TextView>(R.id.divider_5).text = context.getString(R.string.fantan_bet_area_fan) + " 1 : " + OddsFormatter.format(it.odds)
                                    }
                                    "b5" -> {
                                        findViewById<TextView>(R.id.divider_1).text = context.getString(R.string.fantan_bet_area_nim) + " 1 : " + OddsFormatter.format(it.odds)
                                    }
                                    "b17" -> {
                                        findViewById<TextView>(R.id.divider_4).text = context.getString(R.string.fantan_bet_area_kwok) + " 1 : " + OddsFormatter.format(it.odds)
                                        findViewById<TextView>(R.id.divider_6).text = context.getString(R.string.fantan_bet_area_kwok) + " 1 : " + OddsFormatter.format(it.odds)
                                    }
                                    "b21" -> {
                                        findViewById<TextView>(R.id.divider_2).text = context.getString(R.string.fantan_bet_area_nga) + " 1 : " + OddsFormatter.format(it.odds)
                                    }
                                    "b33" -> {
                                        findViewById<TextView>(R.id.divider_3).text = context.getString(R.string.fantan_bet_area_ssh) + " 1 : " + OddsFormatter.format(it.odds)
                                    }
                                    "b37" -> {
                                        findViewById<TextView>(R.id.b37Text2).text = "1:" + OddsFormatter.format(it.odds)
                                    }
                                    "b38" -> {
                                        findViewById<TextView>(R.id.b38Text2).text = "1 : " + OddsFormatter.format(it.odds)
                                    }
                                }
                            }
                        }
                ).addTo(bag)

        // Captions for b5 to b36 are built from localized words plus fixed numbers, so they follow
        // the device language.
        findViewById<TextView>(R.id.b5).text = "1 " + context.getString(R.string.fantan_bet_area_nim) + " 2"
        findViewById<TextView>(R.id.b6).text = "1 " + context.getString(R.string.fantan_bet_area_nim) + " 3"
        findViewById<TextView>(R.id.b7).text = "1 " + context.getString(R.string.fantan_bet_area_nim) + " 4"
        findViewById<TextView>(R.id.b8).text = "2 " + context.getString(R.string.fantan_bet_area_nim) + " 1"
        findViewById<TextView>(R.id.b9).text = "2 " + context.getString(R.string.fantan_bet_area_nim) + " 3"
        findViewById<TextView>(R.id.b10).text = "2 " + context.getString(R.string.fantan_bet_area_nim) + " 4"
        findViewById<TextView>(R.id.b11).text = "3 " + context.getString(R.string.fantan_bet_area_nim) + " 1"
        findViewById<TextView>(R.id.b12).text = "3 " + context.getString(R.string.fantan_bet_area_nim) + " 2"
        findViewById<TextView>(R.id.b13).text = "3 " + context.getString(R.string.fantan_bet_area_nim) + " 4"
        findViewById<TextView>(R.id.b14).text = "4 " + context.getString(R.string.fantan_bet_area_nim) + " 1"
        findViewById<TextView>(R.id.b15).text = "4 " + context.getString(R.string.fantan_bet_area_nim) + " 2"
        findViewById<TextView>(R.id.b16).text = "4 " + context.getString(R.string.fantan_bet_area_nim) + " 3"
        findViewById<TextView>(R.id.b21).text = "2 3 " + context.getString(R.string.fantan_bet_area_one_nga)
        findViewById<TextView>(R.id.b22).text = "2 4 " + context.getString(R.string.fantan_bet_area_one_nga)
        findViewById<TextView>(R.id.b23).text = "3 4 " + context.getString(R.string.fantan_bet_area_one_nga)
        findViewById<TextView>(R.id.b24).text = "1 3 " + context.getString(R.string.fantan_bet_area_two_nga)
        findViewById<TextView>(R.id.b25).text = "1 4 " + context.getString(R.string.fantan_bet_area_two_nga)
        findViewById<TextView>(R.id.b26).text = "3 4 " + context.getString(R.string.fantan_bet_area_two_nga)
        findViewById<TextView>(R.id.b27).text = "1 2 " + context.getString(R.string.fantan_bet_area_three_nga)
        findViewById<TextView>(R.id.b28).text = "1 4 " + context.getString(R.string.fantan_bet_area_three_nga)
        findViewById<TextView>(R.id.b29).text = "2 4 " + context.getString(R.string.fantan_bet_area_three_nga)
        findViewById<TextView>(R.id.b30).text = "1 2 " + context.getString(R.string.fantan_bet_area_four_nga)
        findViewById<TextView>(R.id.b31).text = "1 3 " + context.getString(R.string.fantan_bet_area_four_nga)
        findViewById<TextView>(R.id.b32).text = "2 3 " + context.getString(R.string.fantan_bet_area_four_nga)
        findViewById<TextView>(R.id.b33).text = "4 3 2"
        findViewById<TextView>(R.id.b34).text = "1 4 3"
        findViewById<TextView>(R.id.b35).text = "2 1 4"
        findViewById<TextView>(R.id.b36).text = "3 2 1"
    }

    /**
     * Each confirmed chip's tag is its bet key, which is resolved back to the area view so the
     * chip can be positioned over it again.
     */
    private fun refreshChipPositions() {
        confirmedChips.forEach {
            val chipId = context.resources.getIdentifier(it.tag.toString(), "id", context.packageName)
            val chipLocationTv = findViewById<View>(chipId) as TextView
            viewModel.positionChip(chipLocationTv, it, viewModel.betLimit, viewModel.betStep)
        }
    }

    /**
     * Must run after inflation and before any tap. placeBet is ignored while this view is
     * disabled.
     */
    private fun setupClickListeners() {
        for (i in 1..38) {
            val id = context.resources.getIdentifier("b$i", "id", context.packageName)
            val button = findViewById<TextView>(id)
            if (button != null) {
                // Each attach puts a fresh BetSlot for every b1..b38 view that exists, replacing
                // any earlier entry for that id.
                viewModel.bets.put("b$i", BetSlot(null, "b$i"))
                button.setOnClickListener {
                    if (isEnabled) viewModel.placeBet("b$i")
                }
            }
        }

        // Cancel discards only temporary chips and their amounts, then re-applies the judge state.
        findViewById<Button>(R.id.cancel).setOnClickListener {
            clearTableChips()
            viewModel.playSound(SoundManager.init(context), SoundEffect.Cancel)
            viewModel.applyBetAction("judge")
            viewModel.applyJudgeFlag("judge", isEnabled, visibility==0)
        }

        // Sending goes through lockBetting, which debounces repeated taps.
        findViewById<Button>(R.id.yes).setOnClickListener {
            viewModel.playSound(SoundManager.init(context), SoundEffect.GeneralClick)
            lockBetting()
        }
    }

    /**
     * Cancelling the timer first keeps a pending re-flash from restarting an animation that is
     * about to be replaced.
     */
    private fun resetBetAreaBackgrounds() {
        flashTimer?.cancel()
        flashTimer = null
        for (i in 1..38) {
            val id = context.resources.getIdentifier("b$i", "id", context.packageName)
            val button = findViewById<TextView>(id)
            if (button != null) {
                // A running animation is stopped before its background is swapped. This matters
                // because the fan drawables are shared between two areas.
                if (button.background is AnimationDrawable) {
                    (button.background as AnimationDrawable).stop()
                }
                when ("b$i") {
                    "b1" -> {
                        button.background = context.getDrawable(R.drawable.fantan_bet_view_1fan_3fan_selector)
                    }
                    "b3" -> {
                        button.background = context.getDrawable(R.drawable.fantan_bet_view_1fan_3fan_selector)
                    }
                    "b2" -> {
                        button.background = context.getDrawable(R.drawable.fantan_bet_view_2fan_4fan_selector)
                    }
                    "b4" -> {
                        button.background = context.getDrawable(R.drawable.fantan_bet_view_2fan_4fan_selector)
                    }
                    else -> {
                        button.background = context.getDrawable(R.drawable.fantan_bet_view_selector)
                    }
                }
            }
        }
    }

    private fun clearBetAreaClickListeners() {
        for (i in 1..38) {
            val id = context.resources.getIdentifier("b$i", "id", context.packageName)
            val button = findViewById<TextView>(id)
            button?.setOnClickListener(null)
        }
    }

    /**
     * Example: b37 width 100 gives betLimit 80 and betStep 80 for chips, and the yes/cancel
     * buttons become 100 by 100 inside constrainGroup.
     */
    private fun updateLayoutSizes() {
        val betButton = findViewById<TextView>(R.id.b37)
        viewModel.betLimit = (betButton.width * 0.8).toInt()
        viewModel.betStep = (betButton.width * 0.8).toInt()

        buttonWidth = betButton.width
        // Height is taken from the width, so the buttons are square.
        buttonHeight = betButton.width
        val buttonHeight2 = findViewById<TextView>(R.id.divider_1).height

        val set = ConstraintSet()
        set.clone(findViewById<ConstraintLayout>(R.id.constrainGroup))

        set.constrainWidth(findViewById<Button>(R.id.cancel).id, buttonWidth)
        set.constrainHeight(findViewById<Button>(R.id.cancel).id, buttonHeight)
        set.constrainWidth(findViewById<Button>(R.id.yes).id, buttonWidth)
        set.constrainHeight(findViewById<Button>(R.id.yes).id, buttonHeight)
        set.applyTo(findViewById<ConstraintLayout>(R.id.constrainGroup))
    }

    /**
     * Two frames of 500 ms each make a 1000 ms cycle, which matches the flash timer's delay.
     */
    private fun initAnimations() {
        fan13Animation.addFrame(context.getDrawable(R.drawable.fan_pic_betarea13fan_game_down)!!, 500)
        fan13Animation.addFrame(context.getDrawable(R.drawable.fan_pic_betarea13fan_game_up)!!, 500)
        fan24Animation.addFrame(context.getDrawable(R.drawable.fan_pic_betarea24fan_game_down)!!, 500)
        fan24Animation.addFrame(context.getDrawable(R.drawable.fan_pic_betarea24fan_game_up)!!, 500)
    }

    /**
     * Zeroes every tmpAmount and removes all temporary chips. The yes/cancel buttons are hidden
     * because nothing is left to confirm.
     */
    private fun clearTableChips() {
        viewModel.bets.values.forEach {
            it.tmpAmount = 0
        }
        tableChips.forEach {
            removeView(it)
        }
        tableChips.clear()
        findViewById<Button>(R.id.cancel).visibility = View.INVISIBLE
        findViewById<Button>(R.id.yes).visibility = View.INVISIBLE
    }

    /**
     * Zeroes every total and removes all confirmed chips. It also restarts chip ids at 1.
     */
    private fun clearConfirmedChips() {
        viewModel.bets.values.forEach {
            it.total = 0
        }
        confirmedChips.forEach {
            removeView(it)
        }
        confirmedChips.clear()

        findViewById<Button>(R.id.cancel).visibility = View.INVISIBLE
        findViewById<Button>(R.id.yes).visibility = View.INVISIBLE
        nextChipId = 1
    }

    /**
     * Removes at most one chip, the first whose tag matches the slot key. Returning right after
     * remove ends the iteration before the changed list is read again.
     */
    private fun removeTableChip(i: BetSlot) {
        tableChips.forEach {
            if (it.tag == i.key) {
                tableChips.remove(it)
                removeView(it)
                return
            }
        }
    }

    /**
     * Inflates one chip per positive amount in the map. For example, {b1:100, b2:0, b5:50} gives 2
     * chips.
     */
    private fun createChipViews(betSlips: Map<String, Long>): ArrayList<ChipViewDragonTiger> {
        val chipViews = ArrayList<ChipViewDragonTiger>()
        betSlips.values.forEach {
            if (it > 0) {
                chipViews.add(inflate(context, R.layout.chip_dragon_tiger, null) as ChipViewDragonTiger)
            }
        }
        return chipViews
    }

    /**
     * Odds labels shown in the "big" placement and hidden as GONE in any other.
     */
    private fun setBetLabelsVisibility(visibility: Int) {
        findViewById<TextView>(R.id.divider_1).visibility = visibility
        findViewById<TextView>(R.id.divider_2).visibility = visibility
        findViewById<TextView>(R.id.divider_3).visibility = visibility
        findViewById<LinearLayout>(R.id.linear8).visibility = visibility
        findViewById<TextView>(R.id.b37Text2).visibility = visibility
        findViewById<TextView>(R.id.b38Text2).visibility =visibility
    }

    /**
     * Clears confirmed chips first, then sets each slot's total from the map, zeroes its tmpAmount
     * and attaches one confirmed chip per positive total.
     */
    private fun restoreBets(betSlips: Map<String, Long>, chipViews: ArrayList<ChipViewDragonTiger>) {
        clearConfirmedChips()
        betSlips.forEach {
            val key = it.key
            val amount = it.value
            viewModel.bets.values.forEach {
                if (it.key == key) {
                    it.total = amount
                    it.tmpAmount = 0
                    if (it.total > 0) {
                        // createChipViews inflated exactly one chip per positive amount, and each
                        // positive total here takes one from the front. The two counts match as
                        // long as every positive key has a BetSlot; unmatched keys leave spare
                        // chips unused.
                        val chipView = chipViews[0]
                        chipViews.removeAt(0)
                        chipView.tag = it.key

                        // Inserted at childCount - 1, the same as temporary chips, so the last
                        // child stays on top.
                        addView(chipView, childCount - 1)
                        confirmedChips.add(chipView)

                        chipView.setConfirmChipOnTable(it)
                        chipView.id = nextChipId++

                        val id = context.resources.getIdentifier(chipView.tag.toString(), "id", context.packageName)
                        val button = findViewById<View>(id) as TextView

                        val set = ConstraintSet()
                        set.clone(this)

                        set.constrainWidth(chipView.id, viewModel.betLimit)
                        set.constrainHeight(chipView.id, viewModel.betStep)
                        set.applyTo(this)
                        viewModel.positionChip(button, chipView, viewModel.betLimit, viewModel.betStep)
                    }
                }

            }
        }
    }

    /**
     * Each call restarts every listed area's animation, and the timer set by the last one
     * schedules the next round.
     */
    private fun flashWinBets(betIds: List<String>) {
        betIds.forEach {
            val id = context.resources.getIdentifier(it, "id", context.packageName)
            flashWinBet(findViewById(id), betIds)
        }
    }

    /**
     * Every call cancels and replaces flashTimer, so after a loop over n ids only the last timer
     * survives and fires.
     */
    private fun flashWinBet(button: TextView, f: List<String>) {
        if (button.background is AnimationDrawable) {
            (button.background as AnimationDrawable).stop()
            (button.background as AnimationDrawable).start()
        }
        flashTimer?.cancel()
        flashTimer = null
        val timer = Timer()
        flashTimer = timer
        timer.schedule(object : TimerTask() {
            override fun run() {
                // Timer runs on its own thread, so the work is posted to the view's thread. If
                // flashTimer has since been replaced or cleared, the chain stops.
                post { if (flashTimer === timer) flashWinBets(f) }
            }
        }, 1000)
    }

    /**
     * The first tap locks for 2000 ms. Taps during that window do nothing.
     */
    private fun lockBetting() {
        if (!clickLocked) {
            clickLocked = true
            // The default Handler uses the calling thread's looper, which here is the click
            // thread.
            Handler().postDelayed({
                clickLocked = false
            }, 2000)

            // The yes and cancel buttons are hidden only when sendBets reports success, so a
            // failed send leaves them available.
            if (viewModel.sendBets()) {
                setViewVisible(findViewById(R.id.yes), false)
                setViewVisible(findViewById(R.id.cancel), false)
            }
        }
    }

    // "big" anchors this view below the guideline, any other size below the video.
    private fun setLayoutSide(size: String) {
        // selectedChip holds the last size applied. Asking for the same size again, for example
        // "big" from both the state stream and the processing stream, does nothing.
        if (size == viewModel.selectedChip) return
        val set = ConstraintSet()
        if (size == "big") {
            setBetLabelsVisibility(VISIBLE)
            val guideline = (parent as ConstraintLayout).findViewById<Guideline>(R.id.guildline_2)
            set.clone(parent as ConstraintLayout)
            set.connect(
                    this.id,
                    ConstraintSet.TOP,
                    guideline.id,
                    ConstraintSet.BOTTOM
            )
            set.applyTo(parent as ConstraintLayout)
        } else {
            setBetLabelsVisibility(GONE)
            val video = (parent as ConstraintLayout).findViewById<View>(R.id.video)
            set.clone(parent as ConstraintLayout)
            set.connect(
                    this.id,
                    ConstraintSet.TOP,
                    video.id,
                    ConstraintSet.BOTTOM
            )
            set.applyTo(parent as ConstraintLayout)
        }
        // Animates the parent's constraint change with the shared ChangeBounds, whose listener
        // hides and then repositions the confirmed chips.
        TransitionManager.beginDelayedTransition(parent as ConstraintLayout, boundsTransition)
        viewModel.selectedChip = size
    }
}

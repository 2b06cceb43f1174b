/*
 * Shows a grid of bet positions with ids b1 to b32, turns taps on them into bets on the view
 * model, and draws chip views for pending and confirmed bets. onFinishInflate subscribes to the
 * view model's and TableManager's Rx streams and handles every emission on the main thread,
 * updating odds text, pool totals, chips, masks, blinking lights or the parent's layout. Chips
 * move in one direction: betChangeSubject creates pending chips in chipsOnTable, betDetailSubject
 * moves them to confirmedChips, and betRestoreSubject rebuilds confirmed chips. When the timer
 * starts, the previous confirmed chips are cleared, and when it stops, pending chips are cleared.
 * Chip sizes come from measureChipSizes, which runs once b1 has been laid out, so chips placed
 * before that get zero sizes.
 */
package brinevo.mvvm.game.bet_sedie

import activity.XBBActivity
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import app.animation.NumberFormatUtils
import app.animation.TextUtils2
import app.animation.setViewVisible
import app.audio.SoundEffect
import app.audio.SoundManager
import app.bet.manager.ZenlarelBetViewModel as BetViewModel
import app.game.BetClassZenlarel
import app.game.PoolInfo
import app.roadmap.core.TableManager
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import app.table.SessionRepository
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import brinevo.mvvm.game.betview.XbbBetViewItem
import java.util.ArrayList
import java.util.HashMap

class BetViewMultiplePairZenlarel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {


    /**
     * Holds every subscription made in onFinishInflate. onDestroy disposes it, so the
     * subscriptions outlive detach and reattach.
     */
    override val bag = BagFactory.RxBags()
    /**
     * The view writes the entries of this view model's bets map directly: it adds fresh entries,
     * zeroes amounts and sets restored amounts.
     */
    override val viewModel = BetViewModel()

    /**
     * Upper bound of the b1..b32 id scan. Positions missing from the inflated layout resolve to no
     * view and are skipped everywhere.
     */
    private val slotCount = 32

    /**
     * Zero until measureChipSizes succeeds. A zero halfWidth is also the signal that measuring
     * still has to happen.
     */
    private var halfWidth = 0
    private var halfHeight = 0
    /**
     * Both chip dimensions come from the pixel text size of b1's name label, so chips scale with
     * that font size.
     */
    private var chipWidth = 0
    private var chipHeight = 0

    /**
     * Pending chips, each tagged with its bet name. setTmpChipOnTable removes a bet's old chip
     * before adding a new one, so there is at most one chip per name.
     */
    private val chipsOnTable = mutableListOf<ChipViewZenlarel>()
    /**
     * Chips for accepted bets, either moved here from chipsOnTable or created by restoreBets.
     * clearConfirmedChips removes them from their parents.
     */
    private val confirmedChips = mutableListOf<ChipViewZenlarel>()
    /**
     * The next view id for a chip. ConstraintSet can only address children that have ids. Only
     * clearConfirmedChips resets it to 1.
     */
    private var chipIdCounter = 1
    /**
     * True for two seconds after a confirm press, so repeated presses in that window submit
     * nothing.
     */
    private var clickLocked = false

    private var viewCache: HashMap<Int, View?>? = null  // allocated on first lookup

    /**
     * Memoizes findViewById per id. A null result is stored, but because null counts as a miss,
     * the lookup is repeated next time. The cast is unchecked, so a wrong T only fails where the
     * caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewCached(id: Int): T? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view = cache[id]
        if (view == null) {
            view = findViewById<View>(id)
            cache[id] = view
        }
        return view as T?
    }


    /**
     * Writes fixed three-line odds text to b29 and b30. The winRateSubject handler skips these two
     * ids, so this text is never overwritten. The !! makes a layout without b29 or b30 throw.
     */
    fun setOddTexts() {
        val extraB29 = findViewCached<XbbBetViewItem>(R.id.b29)!!.findViewById<View>(R.id.oddString) as TextView
        extraB29.text = TextUtils2.toUpperAllWord(
            context.getString(R.string.zenlarel_mixed_colored) + " 1:5\n" +
                    context.getString(R.string.zenlarel_colored) + " 1:10\n" +
                    context.getString(R.string.zenlarel_perfect) + " 1:20"
        )

        val extraB30 = findViewCached<XbbBetViewItem>(R.id.b30)!!.findViewById<View>(R.id.oddString) as TextView
        extraB30.text = TextUtils2.toUpperAllWord(
            context.getString(R.string.zenlarel_mixed_colored) + " 1:5\n" +
                    context.getString(R.string.zenlarel_colored) + " 1:10\n" +
                    context.getString(R.string.zenlarel_perfect) + " 1:20"
        )
    }


    /**
     * Order matters here. Pending amounts and chips, confirmed amounts and chips, and lights are
     * reset first. Then bindBetClickListeners puts fresh bet objects into the map.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        clearPendingChips()
        clearConfirmedChips()
        clearLightAnimations()
        bindBetClickListeners()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun bindBetClickListeners() {
        for (i in 1..slotCount) {
            val betLayout = findViewById<ConstraintLayout>(
                resources.getIdentifier("b$i", "id", context.packageName)
            )
            betLayout?.let {
                // Register an empty bet for every bet position present in the layout
                viewModel.bets["b$i"] = BetClassZenlarel("b$i")
                it.setOnClickListener {
                    if (viewModel.timerRunningSubject.value!!) {
                        viewModel.selectBet("b$i")
                        viewModel.placeBet("b$i")
                    }
                }
            }
        }

        // Cancel discards only pending chips and amounts. Confirmed chips stay.
        findViewCached<Button>(R.id.cancel)!!.setOnClickListener {
            viewModel.playSound(SoundManager.init(context), SoundEffect.Cancel)
            clearPendingChips()
        }

        // Submission goes through lockConfirmButtons, which rejects repeats within two seconds.
        findViewCached<Button>(R.id.yes)!!.setOnClickListener {
            viewModel.playSound(SoundManager.init(context), SoundEffect.GeneralClick)
            lockConfirmButtons()
        }
    }

    /**
     * Removes the position listeners, hides b10 and masks the dimmed positions. Rx subscriptions
     * remain active until onDestroy.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearBetClickListeners()

        setPoolVisible(false)
        setBankerPairMasks(true)
        setPlayerPairMasks(true)
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        // measureChipSizes runs after each layout pass but does real work only while halfWidth is
        // still zero.
        measureChipSizes()
    }

    fun clearBetClickListeners() {
        for (i in 1..slotCount) {
            findViewById<ConstraintLayout>(
                resources.getIdentifier("b$i", "id", context.packageName)
            )?.setOnClickListener(null)
        }
    }

    /**
     * Measures b1 and sizes the cancel and yes buttons. Both dimensions use half of b1's width: a
     * 200 px wide b1 gives 100×100 px buttons. If b1 still reports width 0, the guard stays open
     * and the next layout pass tries again.
     */
    fun measureChipSizes() {
        if (halfWidth == 0) {
            halfWidth = (findViewCached<XbbBetViewItem>(R.id.b1))!!.width / 2
            halfHeight = (findViewCached<XbbBetViewItem>(R.id.b1))!!.width / 2
            chipWidth = ((findViewCached<XbbBetViewItem>(R.id.b1))!!.findViewById<View>(R.id.nameString) as TextView).textSize.toInt()
            chipHeight = ((findViewCached<XbbBetViewItem>(R.id.b1))!!.findViewById<View>(R.id.nameString) as TextView).textSize.toInt()
            // Cloning copies the current constraints of every child, so applyTo changes only the
            // two button sizes and keeps the rest.
            val cancelParams = ConstraintSet()
            cancelParams.clone(this)
            cancelParams.constrainWidth(findViewCached<Button>(R.id.cancel)!!.id, halfWidth)
            cancelParams.constrainHeight(findViewCached<Button>(R.id.cancel)!!.id, halfHeight)
            cancelParams.constrainWidth(findViewCached<Button>(R.id.yes)!!.id, halfWidth)
            cancelParams.constrainHeight(findViewCached<Button>(R.id.yes)!!.id, halfHeight)
            cancelParams.applyTo(this)
        }
    }

    /**
     * An empty map resets every position's pool label to "0 / 0". A non-empty map updates only the
     * positions named by its keys and leaves the others as they are. Keys with no matching view
     * are skipped.
     */
    private fun setPoolInfo(poolInfo: Map<String, PoolInfo>) {
        if (poolInfo.isEmpty()) {
            for (i in 1..slotCount) {
                val bet =
                    findViewById<ConstraintLayout>(
                        resources.getIdentifier(
                            "b$i",
                            "id",
                            context.packageName
                        )
                    )
                bet?.let {
                    val poolText = it.findViewById<TextView>(R.id.poolString)
                    poolText?.text = "0 / 0"
                }
            }
        } else {
            // The conversion rate of the current prize currency. The !! throws if that currency is
            // missing from the currency map.
            val rate = SessionRepository.obtain()
                .getCurrencyMap()[SessionRepository.obtain().getPrizeInfo().currency]!!.rate
            poolInfo.forEach { entry ->
                val bet =
                    findViewById<ConstraintLayout>(
                        resources.getIdentifier(
                            entry.key,
                            "id",
                            context.packageName
                        )
                    )
                bet?.let {
                    val poolText = it.findViewById<TextView>(R.id.poolString)
                    if (poolText != null) {
                        // The amount is converted before formatting. An amount of 1500 with rate 2
                        // passes 3000 to formatCompact, followed by " / " and the bettor count.
                        val poolAmount = entry.value.amount!!
                        poolText.text = "${
                            NumberFormatUtils.formatCompact(
                                poolAmount * rate,
                                true
                            )
                        } / ${entry.value.count}"
                    }
                }
            }
        }
    }

    /**
     * The chip sound plays once per emission, even if no chip is placed. Bets whose tmpMoney is 0
     * are skipped, which leaves any chip they already have untouched.
     */
    private fun setTmpChipOnTable(betInfo: Map<String, BetClassZenlarel>) {
        viewModel.playSound(SoundManager.init(context), SoundEffect.PlaceChip)
        for (bet in betInfo.values) {
            val betSpot = findViewById<ConstraintLayout>(
                resources.getIdentifier(
                    bet.name,
                    "id",
                    context.packageName
                )
            )
            val betLayout = betSpot.findViewById<ConstraintLayout>(R.id.betItem)
            val betNameTextView = betLayout?.findViewById<TextView>(R.id.nameString)
            if (betLayout != null && betNameTextView != null && bet.tmpMoney > 0) {
                // Drops this bet's previous pending chip first, so a raised amount replaces the
                // chip instead of stacking another one.
                removeChipFor(bet)

                val chip =
                    inflate(context, R.layout.chip_zenlarel, null) as ChipViewZenlarel
                // The bet name in the tag is how removeChipFor and setConfirmChipOnTable find this
                // chip later.
                chip.tag = bet.name
                betLayout.addView(chip)
                chipsOnTable.add(chip)
                chip.setTmpChipOnTable(bet)

                // The id is assigned before cloning, so the cloned set contains the chip.
                // Connecting all four sides to betLayout centres the chip inside it.
                chip.id = chipIdCounter++
                val fromBetViewSet = ConstraintSet()
                fromBetViewSet.clone(betLayout)
                fromBetViewSet.connect(
                    chip.id,
                    ConstraintSet.START,
                    betLayout.findViewById<LinearLayout>(R.id.betLayout).id,
                    ConstraintSet.START
                )
                fromBetViewSet.connect(
                    chip.id,
                    ConstraintSet.END,
                    betLayout.findViewById<LinearLayout>(R.id.betLayout).id,
                    ConstraintSet.END
                )
                fromBetViewSet.connect(
                    chip.id,
                    ConstraintSet.TOP,
                    betLayout.findViewById<LinearLayout>(R.id.betLayout).id,
                    ConstraintSet.TOP
                )
                fromBetViewSet.connect(
                    chip.id,
                    ConstraintSet.BOTTOM,
                    betLayout.findViewById<LinearLayout>(R.id.betLayout).id,
                    ConstraintSet.BOTTOM
                )
                fromBetViewSet.constrainWidth(chip.id, chipWidth)
                fromBetViewSet.constrainHeight(chip.id, chipHeight)
                fromBetViewSet.applyTo(betLayout)

                // Only the currently selected bet moves the confirm and cancel buttons next to its
                // position.
                if (bet.name == viewModel.selectedKey) {
                    val cancelButton = findViewCached<Button>(R.id.cancel)!!
                    val yesButton = findViewCached<Button>(R.id.yes)!!
                    viewModel.positionButtons(
                        yesButton,
                        cancelButton,
                        betSpot,
                        width
                    )
                }
            }
        }
    }

    /**
     * betInfo maps bet names to amounts. Only names present in viewModel.bets count. Each value is
     * parsed with toString().toInt(), so a non-integer value throws NumberFormatException.
     */
    private fun setConfirmChipOnTable(betInfo: JSONObject) {
        var totalDeducted = 0.0
        for (betID in betInfo.keys()) {
            viewModel.bets.values.find { it.name == betID }?.let { bettingTile ->
                val betAmount = betInfo.get(betID).toString().toInt()
                // The amount counts toward the deduction even when no pending chip exists for this
                // name.
                totalDeducted += betAmount

                chipsOnTable.find { it.tag == bettingTile.name }?.let {
                    it.setConfirmChipOnTable(bettingTile)
                    chipsOnTable.remove(it)
                    confirmedChips.add(it)
                }
            }
        }
        val jsonState = SessionRepository.obtain()
        // Subtracts the confirmed total from the count stream's current value. For
        // {"b1":100,"b5":50} with a value of 1000, it calls setRate(850.0). The !! throws if the
        // stream has no value yet.
        jsonState.setRate(jsonState.getCountStream().value!! - totalDeducted)
    }

    /**
     * Positions are clickable only while the timer runs. onFinishInflate starts them as not
     * clickable.
     */
    private fun setCustomClickable(activeState: Boolean) {
        for (i in 1..slotCount) {
            findViewById<ConstraintLayout>(resources.getIdentifier("b$i", "id", context.packageName))?.isClickable =
                activeState
        }
    }

    /**
     * Driven by creditLowSubject. true disables b5 and b6 and shows their masks, and false does
     * the reverse.
     */
    fun setPlayerPairMasks(dim: Boolean) {
        findViewCached<XbbBetViewItem>(R.id.b5)?.isEnabled = !dim
        findViewCached<XbbBetViewItem>(R.id.b6)?.isEnabled = !dim

        findViewCached<XbbBetViewItem>(R.id.b5)?.findViewById<View>(R.id.bet_mask)?.isVisible = dim
        findViewCached<XbbBetViewItem>(R.id.b6)?.findViewById<View>(R.id.bet_mask)?.isVisible = dim
    }

    /**
     * Driven by overLimitSubject. It covers b3, b4, b29 and b30 the same way setPlayerPairMasks
     * covers its two positions.
     */
    fun setBankerPairMasks(dim: Boolean) {
        findViewCached<XbbBetViewItem>(R.id.b3)?.isEnabled = !dim
        findViewCached<XbbBetViewItem>(R.id.b4)?.isEnabled = !dim
        findViewCached<XbbBetViewItem>(R.id.b3)?.findViewById<View>(R.id.bet_mask)?.isVisible = dim
        findViewCached<XbbBetViewItem>(R.id.b4)?.findViewById<View>(R.id.bet_mask)?.isVisible = dim

        findViewCached<XbbBetViewItem>(R.id.b29)?.isEnabled = !dim
        findViewCached<XbbBetViewItem>(R.id.b30)?.isEnabled = !dim
        findViewCached<XbbBetViewItem>(R.id.b29)?.findViewById<View>(R.id.bet_mask)?.isVisible = dim
        findViewCached<XbbBetViewItem>(R.id.b30)?.findViewById<View>(R.id.bet_mask)?.isVisible = dim
    }

    /**
     * Requires a ConstraintLayout parent that contains newChipSelect, statistic and new_side_menu.
     * The cast throws for any other parent. It receives the second value of the combined stream in
     * onFinishInflate.
     */
    fun setSideMenuLayout(soundActive: Boolean){

        val menuSet = ConstraintSet()
        menuSet.clone(parent as ConstraintLayout)
        val chips = (parent as ConstraintLayout).findViewById<View>(R.id.newChipSelect)
        val detailChips = (parent as ConstraintLayout).findViewById<View>(R.id.statistic)
        val menu = (parent as ConstraintLayout).findViewById<View>(R.id.new_side_menu)
        when (soundActive) {
            true -> {
                // With true, this view ends above newChipSelect, and the side menu's bottom lines
                // up with the chips' bottom.
                menuSet.connect(this.id, ConstraintSet.BOTTOM, chips.id, ConstraintSet.TOP)
                menuSet.connect(menu.id, ConstraintSet.BOTTOM, chips.id, ConstraintSet.BOTTOM)
                menuSet.applyTo(parent as ConstraintLayout)
            }
            false -> {
                // With false, this view ends above statistic, and the side menu's bottom lines up
                // with this view's bottom.
                menuSet.connect(this.id, ConstraintSet.BOTTOM, detailChips.id, ConstraintSet.TOP)
                menuSet.connect(menu.id, ConstraintSet.BOTTOM, this.id, ConstraintSet.BOTTOM)
                menuSet.applyTo(parent as ConstraintLayout)
            }
        }
    }

    /**
     * Shows or hides b10 together with its pool, odds, light and name children. INVISIBLE keeps
     * b10's space, so neighbouring constraints do not move.
     */
    fun setPoolVisible(visible: Boolean) {
        when (visible) {
            true -> {
                findViewCached<XbbBetViewItem>(R.id.b10)?.visibility = View.VISIBLE
                findViewCached<XbbBetViewItem>(R.id.b10)?.findViewById<View>(R.id.poolString)
                    ?.visibility = View.VISIBLE
                findViewCached<XbbBetViewItem>(R.id.b10)?.findViewById<View>(R.id.oddString)
                    ?.visibility = View.VISIBLE
                findViewCached<XbbBetViewItem>(R.id.b10)?.findViewById<View>(R.id.light)
                    ?.visibility = View.VISIBLE
                findViewCached<XbbBetViewItem>(R.id.b10)?.findViewById<View>(R.id.nameString)
                    ?.visibility = View.VISIBLE
            }

            false -> {
                findViewCached<XbbBetViewItem>(R.id.b10)?.visibility = View.INVISIBLE
                findViewCached<XbbBetViewItem>(R.id.b10)?.findViewById<View>(R.id.poolString)
                    ?.visibility = View.INVISIBLE
                findViewCached<XbbBetViewItem>(R.id.b10)?.findViewById<View>(R.id.oddString)
                    ?.visibility = View.INVISIBLE
                findViewCached<XbbBetViewItem>(R.id.b10)?.findViewById<View>(R.id.light)
                    ?.visibility = View.INVISIBLE
                findViewCached<XbbBetViewItem>(R.id.b10)?.findViewById<View>(R.id.nameString)
                    ?.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Zeroes every confirmed amount and detaches the confirmed chips. It hides both buttons and
     * restarts chip ids at 1 for the next round.
     */
    private fun clearConfirmedChips() {
        for (bet in viewModel.bets.values) {
            bet.betMoney = 0
        }
        for (chip in confirmedChips) {
            val parent = chip.parent as ConstraintLayout
            parent.removeView(chip)
        }
        confirmedChips.clear()
        findViewCached<Button>(R.id.cancel)!!.visibility = View.INVISIBLE
        findViewCached<Button>(R.id.yes)!!.visibility = View.INVISIBLE
        chipIdCounter = 1
    }

    /**
     * Zeroes every pending amount, detaches the pending chips and hides both buttons. Confirmed
     * chips are not affected.
     */
    private fun clearPendingChips() {
        for (bet in viewModel.bets.values) {
            bet.tmpMoney = 0
        }
        for (chip in chipsOnTable) {
            val parent = chip.parent as ConstraintLayout
            parent.removeView(chip)
        }
        chipsOnTable.clear()
        findViewCached<Button>(R.id.cancel)!!.visibility = View.INVISIBLE
        findViewCached<Button>(R.id.yes)!!.visibility = View.INVISIBLE
    }

    /**
     * Removes only the first chip tagged with this name. Returning right after the removal keeps
     * the loop from continuing over the list it just changed.
     */
    private fun removeChipFor(bet: BetClassZenlarel) {
        for (chip in chipsOnTable) {
            if (chip.tag != bet.name) continue
            chipsOnTable.remove(chip)
            val parent = chip.parent as ConstraintLayout
            parent.removeView(chip)
            return
        }
    }

    /**
     * Stops any blink and leaves every light fully transparent.
     */
    private fun clearLightAnimations() {
        for (i in 1..slotCount) {
            findViewById<ConstraintLayout>(resources.getIdentifier("b$i", "id", context.packageName))?.let {
                val imageView = it.findViewById<ImageView>(R.id.light)
                imageView?.clearAnimation()
                imageView?.alpha = 1f
                imageView?.alpha = 0f
            }
        }
    }

    /**
     * Inflates one chip per positive amount. It runs on the io scheduler inside
     * betRestoreSubject's map, and the number of chips it returns matches the number of positive
     * entries that restoreBets consumes.
     */
    private fun createChips(bets: Map<String, Long>): ArrayList<ChipViewZenlarel> {
        val list = ArrayList<ChipViewZenlarel>()
        for (value in bets.values) {
            if (value > 0) {
                val chip =
                    inflate(context, R.layout.chip_zenlarel, null) as ChipViewZenlarel
                list.add(chip)
            }
        }
        return list
    }

    // Places one confirmed chip for every restored bet with a positive amount.
    private fun restoreBets(bets: Map<String, Long>, chips: ArrayList<ChipViewZenlarel>) {
        // Clearing first makes a restore replace the confirmed chips instead of adding to them,
        // and restarts the chip id counter.
        clearConfirmedChips()
        for (entry in bets) {
            val name = entry.key
            val betAmount = entry.value
            // Names not in viewModel.bets are skipped. A chip created for such a name then stays
            // in the list unused.
            val bet = viewModel.bets.values.find { it.name == name }
            bet?.let { bet ->
                bet.betMoney = betAmount
                bet.tmpMoney = 0

                if (bet.betMoney > 0) {
                    // Chips are consumed in map order. For {"b1":100,"b2":0,"b7":50}, createChips
                    // made two chips: b1 takes the first, b2 takes none and b7 takes the second.
                    val sourceChip = chips.removeAt(0)

                    val betView =
                        findViewById<View>(
                            resources.getIdentifier(
                                bet.name,
                                "id",
                                context.packageName
                            )
                        )
                    val betItem = betView.findViewById<ConstraintLayout>(R.id.betItem)
                    if (betItem != null) {
                        sourceChip.tag = bet.name
                        // The id is set before the ConstraintSet clone, as in setTmpChipOnTable.
                        // The four connections centre the chip on betLayout.
                        sourceChip.id = chipIdCounter++
                        sourceChip.setConfirmChipOnTable(bet)
                        betItem.addView(sourceChip)
                        confirmedChips.add(sourceChip)
                        val toBetViewSet = ConstraintSet()
                        toBetViewSet.clone(betItem)
                        toBetViewSet.connect(
                            sourceChip.id,
                            ConstraintSet.START,
                            betItem.findViewById<LinearLayout>(R.id.betLayout).id,
                            ConstraintSet.START
                        )
                        toBetViewSet.connect(
                            sourceChip.id,
                            ConstraintSet.END,
                            betItem.findViewById<LinearLayout>(R.id.betLayout).id,
                            ConstraintSet.END
                        )
                        toBetViewSet.connect(
                            sourceChip.id,
                            ConstraintSet.TOP,
                            betItem.findViewById<LinearLayout>(R.id.betLayout).id,
                            ConstraintSet.TOP
                        )
                        toBetViewSet.connect(
                            sourceChip.id,
                            ConstraintSet.BOTTOM,
                            betItem.findViewById<LinearLayout>(R.id.betLayout).id,
                            ConstraintSet.BOTTOM
                        )
                        toBetViewSet.constrainWidth(sourceChip.id, chipWidth)
                        toBetViewSet.constrainHeight(sourceChip.id, chipHeight)
                        toBetViewSet.applyTo(betItem)
                    }
                }
            }
        }
    }

    /**
     * Pulses between alpha 0 and 0.6, each half lasting 500 ms, so one full pulse takes a second
     * and repeats until clearAnimation. A null image does nothing.
     */
    private fun startLightBlink(image: ImageView?) {
        AlphaAnimation(0f, 0.6f).apply {
            duration = 500
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        }.let { anim ->
            image?.alpha = 1f // ensure light shows fully
            image?.startAnimation(anim)
        }
    }

    private fun lockConfirmButtons() {
        // The lock is set before submitting, so only the first press in any two-second window
        // reaches submitBets.
        if (clickLocked) return
        clickLocked = true
        Handler().postDelayed({ clickLocked = false }, 2_000)
        // If submission fails, the buttons stay visible so the player can retry or cancel.
        if (!viewModel.submitBets()) return
        findViewCached<Button>(R.id.yes)!!.setViewVisible(false)
        findViewCached<Button>(R.id.cancel)!!.setViewVisible(false)
        // After a successful submit with an active single bet, the table flag is cleared.
        if (viewModel.hasActiveSingleBet()) viewModel.updateTableFlag(false)
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        // Positions stay unclickable until timerRunningSubject emits true, and every pool label
        // starts as "0 / 0".
        setCustomClickable(false)
        setPoolInfo(mutableMapOf())

        // The textDescription block is visible only while cards are being dealt. The lookup
        // tolerates the block being absent.
        TableManager.instance.cardsDealt
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { dealing ->
                    val face =  findViewById<LinearLayout>(R.id.textDescription)

                    when (face) {
                        null -> Unit
                        else -> face.setViewVisible(dealing)
                    }

                }).addTo(bag)

        // Each pair is a bet id and its rate. Rates become "1:" plus the number without a trailing
        // ".0": 8.0 shows "1:8" and 1.5 shows "1:1.5". b12 always shows a fixed two-rate text.
        viewModel.winRateSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it.first != "b29" && it.first != "b30" }
            .subscribeBy(onNext = {
                val bet = findViewById<ConstraintLayout>(resources.getIdentifier(it.first, "id", context.packageName))
                when (it.first) {
                    "b12" -> bet?.findViewById<TextView>(R.id.oddString)?.text = "1:12 / 1:20"
                    else -> bet?.findViewById<TextView>(R.id.oddString)?.text = "1:${it.second.toString().removeSuffix(".0")}"
                }
            }).addTo(bag)

        viewModel.poolInfoSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { setPoolInfo(it) })
            .addTo(bag)

        // Re-renders the latest pool snapshot with the current rate, using the same format as
        // setPoolInfo. It does nothing if poolInfoSubject has no value yet.
        viewModel.addedBetsSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                // Recalculate the displayed pool amounts with the current currency rate
                val pools = viewModel.poolInfoSubject.value
                val rate = SessionRepository.obtain()
                    .getCurrencyMap()[SessionRepository.obtain().getPrizeInfo().currency]!!.rate
                pools?.forEach { entry ->
                    val bet = findViewById<ConstraintLayout>(
                        resources.getIdentifier(entry.key, "id", context.packageName)
                    )
                    val poolText = bet?.findViewById<TextView>(R.id.poolString)
                    if (poolText != null) {
                        val poolAmount = entry.value.amount!!
                        poolText.text = "${
                            NumberFormatUtils.formatCompact(
                                poolAmount * rate,
                                true
                            )
                        } / ${entry.value.count}"
                    }
                }
            })
            .addTo(bag)

        viewModel.betDetailSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { setConfirmChipOnTable(it) })
            .addTo(bag)

        // When the timer starts, positions are enabled and last round's confirmed chips and
        // blinking lights are cleared. When it stops, positions are disabled and unconfirmed chips
        // are discarded. Both cases make XBBActivity.currentView visible.
        viewModel.timerRunningSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                    setCustomClickable(it)
                if (it) {
                    clearConfirmedChips()
                    clearLightAnimations()
                } else {
                    clearPendingChips()
                }
                XBBActivity.currentView?.visibility = View.VISIBLE
                }).addTo(bag)

        // Chips are inflated off the main thread in map, then attached on the main thread. The
        // pair keeps each restore map with its own chips.
        viewModel.betRestoreSubject
            .subscribeOn(Schedulers.io())
            .map { it to createChips(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { (bets, chips) ->
                restoreBets(bets, chips)
            })
            .addTo(bag)

        viewModel.betChangeSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { setTmpChipOnTable(it) })
            .addTo(bag)

        // A non-empty list blinks the light of each named position. An empty list clears every
        // light.
        viewModel.winBetsSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                when (it.isNotEmpty()) {
                    true -> {
                        for (bet in it) {
                            findViewById<ConstraintLayout>(resources.getIdentifier(bet, "id", context.packageName))?.let {
                                startLightBlink(it.findViewById<ImageView>(R.id.light))
                            }
                        }
                    }
                    false -> clearLightAnimations()
                }
            })
            .addTo(bag)

        // Emits once both streams have a value, then on each change of either. Every emission sets
        // b10's visibility, discards pending chips, clears the TableManager flag and rearranges
        // the side menu.
        Observables.combineLatest(viewModel.longTimeSubject, TableManager.instance.soundMuted)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                setPoolVisible(it.first)
                clearPendingChips()
                TableManager.instance.flag = false
                setSideMenuLayout(it.second)
            })
            .addTo(bag)

        viewModel.creditLowSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { setPlayerPairMasks(it) })
            .addTo(bag)

        viewModel.overLimitSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { setBankerPairMasks(it) })
            .addTo(bag)

        // Runs after the subscriptions, so the b29 and b30 odds text is set even if a rate for
        // them arrives later, because that handler skips them.
        setOddTexts()

    }

    /**
     * Disposes this view's subscriptions and the view model's own bag. After this, no stream
     * updates reach the view.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.dispose()
        viewModel.bag.dispose()
    }

}

/*
 * Draws a 32-area betting board inside a ConstraintLayout and keeps it in step with the bet view
 * model and the table and session singletons. onFinishInflate subscribes to the view model's
 * streams, with every result handled on the main thread and held in bag. Those streams update the
 * odds and pool labels, draw pending chips, turn them into confirmed chips, rebuild confirmed
 * chips after a restore and flash winning areas. onAttachedToWindow clears both chip lists and
 * installs tap handlers. The yes and cancel buttons submit or discard the pending chips.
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
import app.audio.SoundEffect
import app.audio.SoundManager
import com.rd7.xbb_game.R
import app.roadmap.core.TableManager
import app.roadmap.core.ViewModelHost
import app.room.BagFactory.createBag
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.bet.manager.ZenlarelBetViewModel as BetViewModel
import app.game.BetClassZenlarel
import app.game.PoolInfo
import org.json.JSONObject
import brinevo.mvvm.game.betview.XbbBetViewItem
import app.table.SessionRepository
import app.animation.NumberFormatUtils.formatCompact
import app.animation.setViewVisible

/**
 * Betting board for odd/even zenlarel. It binds bet areas b1..b32 to BetViewModel streams and
 * draws one pending (tmp) chip and one confirmed chip per area.
 */
class BetViewOddEvenZenlarel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context,attrs, defStyleAttr), ViewModelHost {
    /**
     * Holds every subscription made in onFinishInflate; onDestroy disposes it together with the
     * view model's own bag.
     */
    override val bag: CompositeDisposable = createBag()
    override val viewModel: BetViewModel = BetViewModel()
    /**
     * Sequential view id given to each chip so a ConstraintSet can address it. Starts at 1 and
     * goes back to 1 only in clearConfirmedChips, not in clearTmpChips.
     */
    private var nextChipId = 1
    /**
     * Chips showing pending stakes, tagged with their area name. There is at most one per area,
     * because setTmpChipOnTable removes the old chip with the same tag before adding a new one.
     */
    private var tmpChips = ArrayList<ChipViewZenlarel>()
    /**
     * Chips for confirmed stakes, either moved over from tmpChips by setConfirmChipOnTable or
     * created by restoreBets.
     */
    private var confirmedChips = ArrayList<ChipViewZenlarel>()
    /**
     * Measured from b1 in updateLayoutConstraints. A value of 0 means measurement has not happened
     * yet.
     */
    private var halfBetItemWidth = 0
    private var halfBetItemHeight = 0
    /**
     * Chip width and height both come from the text size of b1's nameString, in pixels, and every
     * chip's ConstraintSet uses them.
     */
    private var chipWidth = 0
    private var chipHeight = 0
    /**
     * Set by lockBetting for two seconds so that repeated taps on yes are ignored.
     */
    private var cooldownActive = false

    // Bet areas are laid out with the ids b1..b32
    private val betItemCount = 32

    @SuppressLint("ClickableViewAccessibility")
    private fun setupClickListeners() {
        // Each area is looked up by its resource name b1..b32. Areas absent from the layout give
        // null and get neither a bet entry nor a listener.
        for (i in 1..betItemCount) {
            val betItem = findViewById<ConstraintLayout?>(
                context.resources.getIdentifier("b$i", "id", context.packageName)
            )
            betItem?.let {
                // Registers the area under its own name in viewModel.bets on every attach, before
                // the tap handler is set.
                viewModel.bets["b$i"] = BetClassZenlarel(name = "b$i")
                it.setOnClickListener {
                    // A tap counts only while the betting timer runs. The !! requires
                    // timerRunningSubject to already hold a value, otherwise the tap throws.
                    if (viewModel.timerRunningSubject.value!!) {
                        // Selection happens before placement. setTmpChipOnTable later compares
                        // each area with viewModel.selectedKey to decide where the yes and cancel
                        // buttons go.
                        viewModel.selectBet("b$i")
                        viewModel.placeBet("b$i")
                    }
                }
            }
        }

        findViewById<Button>(R.id.cancel).setOnClickListener {
            viewModel.playSound(SoundManager.init(this.context), SoundEffect.Cancel)
            // Discarding pending chips zeroes tmpMoney on every bet, removes the chip views and
            // hides both buttons. Confirmed chips stay.
            clearTmpChips()
        }

        findViewById<Button>(R.id.yes).setOnClickListener {
            viewModel.playSound(SoundManager.init(this.context), SoundEffect.GeneralClick)
            // Submission goes through lockBetting, which ignores further presses for two seconds.
            lockBetting()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clearing both chip sets and the lights before listeners are installed means a reattached
        // board shows no stale chips or flashing.
        clearTmpChips()
        clearConfirmedChips()
        resetLights()
        setupClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        bag.dispose()
        viewModel.bag.dispose()
    }

    /**
     * Detaching removes every area tap handler and hides b10. Passing true to the enable helpers
     * masks b3 to b6 and sets their isEnabled to false.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearChipClickListeners()
        setPoolVisible(false)
        setCenterBetsEnabled(true)
        setLeftBetsEnabled(true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Areas start unclickable and every pool label reads "0 / 0" until timerRunningSubject and
        // poolInfoSubject emit.
        setCustomClickable(false)
        setPoolInfo(mutableMapOf())
        // The textDescription block is shown or hidden to match the table's cardsDealt value.
        TableManager.instance.cardsDealt.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { value ->
                findViewById<LinearLayout?>(R.id.textDescription)?.setViewVisible(value)
            }.addTo(bag)

        // 盘口
        viewModel.winRateSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { value ->
                findViewById<ConstraintLayout>(
                    context.resources.getIdentifier(
                        value.first,
                        "id",
                        context.packageName
                    )
                )
                    ?.let {
                        // The emitted pair holds an area id and a rate. b12 gets a fixed label
                        // with two ratios; every other area shows "1:" plus the rate. Only a
                        // trailing ".0" is stripped, so 8 becomes "1:8" and 1.5 becomes "1:1.5".
                        if (value.first == "b12") {
                            it.findViewById<TextView>(R.id.oddString)?.text = "1:12 / 1:20"
                        } else {
                            it.findViewById<TextView>(R.id.oddString)?.text =
                                buildString {
                                    append("1:")
                                    append(value.second.toFloat().toString().removeSuffix(".0"))
                                }
                        }
                    }
            }.addTo(bag)

        // Each pool info emission goes to setPoolInfo. An empty map resets every label, while a
        // non-empty one updates only the areas it names.
        viewModel.poolInfoSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { value -> setPoolInfo(value) }.addTo(bag)

        // ui 货币对额度
        viewModel.addedBetsSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { _ ->
                val poolInfo = viewModel.poolInfoSubject.value
                // Whenever bets are added, the pool labels are rebuilt from the last pool info.
                // Amounts are converted with the rate of the prize currency, and the !! requires
                // that currency to exist in the currency map.
                val targetCurrencyInfo = SessionRepository.instance.getCurrencyMap()
                    .get(SessionRepository.instance.getPrizeInfo().currency)
                val currencyRate = targetCurrencyInfo!!.rate
                poolInfo?.let {
                    for ((name, info) in poolInfo) {
                        findViewById<ConstraintLayout?>(
                            context.resources.getIdentifier(
                                name,
                                "id", context.packageName
                            )
                        )
                            ?.apply {
                                val poolText = findViewById<TextView?>(R.id.poolString)
                                poolText?.text = buildString {
                                    // The amount is multiplied by the rate before formatting. For
                                    // example, an amount of 1000 at rate 0.5 formats 500.0,
                                    // followed by " / " and the bet count.
                                    append(formatCompact(info.amount!! * currencyRate, true))
                                    append(" / ${info.count}")
                                }
                            }
                    }
                }
            }.addTo(bag)

        // 确认
        viewModel.betDetailSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { value -> setConfirmChipOnTable(value) }.addTo(bag)

        // 游戏状态
        viewModel.timerRunningSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { canBet ->
                setCustomClickable(canBet)

                // When betting opens, the previous round's confirmed chips and win lights are
                // cleared. When it closes, unconfirmed chips are dropped, so only confirmed stakes
                // stay on the table.
                if (canBet) { // 可下注
                    clearConfirmedChips()
                    resetLights()
                } else { // 禁止下注
                    clearTmpChips()
                }

                // The activity's overlay is made visible on every emission, whether betting opens
                // or closes.
                XBBActivity.overlayView?.visibility = View.VISIBLE
            }.addTo(bag)

        // 还原贴图
        viewModel.betRestoreSubject.subscribeOn(Schedulers.io())
            .map { roundBet ->
                val chipsPool = createChipsForBets(roundBet)
                // Chips are inflated in map on the io scheduler, one per positive stake.
                // restoreBets on the main thread then only attaches them, taking them from the
                // pool in order.
                Pair(roundBet, chipsPool)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { (roundBet, chipsPool) ->
                restoreBets(roundBet, chipsPool)
            }
            .addTo(bag)

        // ui 准备下注
        viewModel.betChangeSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { value ->
                setTmpChipOnTable(value)
            }.addTo(bag)

        // ui 闪烁
        viewModel.winBetsSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { ids ->
                if (ids.isNotEmpty()) {
                    // Each winning id is looked up as an area, and its light starts an endless
                    // fade loop.
                    for (id in ids) {
                        findViewById<ConstraintLayout?>(
                            context.resources.getIdentifier(
                                id,
                                "id", context.packageName
                            )
                        )?.apply {
                            val light = findViewById<ImageView?>(R.id.light)
                            startLightAnimation(light)
                        }
                    }
                } else {
                    // An empty winner list stops all flashing.
                    resetLights()
                }
            }.addTo(bag)

        // 解锁包房下注
        Observables.combineLatest(
            viewModel.longTimeSubject,
            TableManager.instance.soundMuted
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { (isRoomLocked, isGameLive) ->
                setPoolVisible(isRoomLocked)
                // Every emission from either source drops pending chips and clears
                // TableManager.flag before the panel is re-anchored. The first value shows or
                // hides b10.
                clearTmpChips()
                TableManager.instance.flag = false
                // The second value picks the anchor. true docks this board above newChipSelect;
                // false docks it above statistic.
                updateBetPanelPosition(isGameLive)
            }.addTo(bag)

        // 包房下注
        viewModel.creditLowSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { enable ->
                setLeftBetsEnabled(enable)
            }.addTo(bag)

        // 包房中间下注
        viewModel.overLimitSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { enable ->
                setCenterBetsEnabled(enable)
            }.addTo(bag)
    }

    /**
     * Runs on every layout pass, but updateLayoutConstraints measures only once.
     */
    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        updateLayoutConstraints()
    }

    /**
     * Only removes tap handlers; clickability and bet entries are left as they are.
     */
    private fun clearChipClickListeners() {
        for (i in 1..betItemCount) {
            val betItem = findViewById<ConstraintLayout?>(
                context.resources.getIdentifier("b$i", "id", context.packageName)
            )
            betItem?.setOnClickListener(null)
        }
    }

    private fun updateLayoutConstraints() {
        // Measurement is one-shot once b1 has a width. While b1 still measures 0 wide, the block
        // runs again on the next layout pass.
        if (halfBetItemWidth == 0) {
            halfBetItemWidth = findViewById<XbbBetViewItem>(R.id.b1).width / 2
            halfBetItemHeight = findViewById<XbbBetViewItem>(R.id.b1).width / 2
            chipWidth =
                findViewById<XbbBetViewItem>(R.id.b1).findViewById<TextView>(R.id.nameString).textSize.toInt()
            chipHeight =
                findViewById<XbbBetViewItem>(R.id.b1).findViewById<TextView>(R.id.nameString).textSize.toInt()

            // Sizes both buttons from b1's width. For example, a 200px wide b1 gives buttons
            // constrained to 100px.
            ConstraintSet().apply {
                clone(this@BetViewOddEvenZenlarel)
                constrainWidth(findViewById<Button>(R.id.cancel).id, halfBetItemWidth)
                constrainHeight(findViewById<Button>(R.id.cancel).id, halfBetItemHeight)
                constrainWidth(findViewById<Button>(R.id.yes).id, halfBetItemWidth)
                constrainHeight(findViewById<Button>(R.id.yes).id, halfBetItemHeight)
                applyTo(this@BetViewOddEvenZenlarel)
            }
        }
    }

    /**
     * Re-anchors this board and new_side_menu inside the parent. The parent must be a
     * ConstraintLayout that contains newChipSelect, statistic and new_side_menu, or the cast or
     * the id access throws.
     */
    private fun updateBetPanelPosition(connectToNewChipsMenu: Boolean) {
        ConstraintSet().apply {
            clone(parent as ConstraintLayout)

            val newChipsMenu =
                (parent as ConstraintLayout).findViewById<View>(R.id.newChipSelect)
            val statsMenu = (parent as ConstraintLayout).findViewById<View>(R.id.statistic)
            val chatBubble =
                (parent as ConstraintLayout).findViewById<View>(R.id.new_side_menu)

            // This board's bottom meets the top of newChipSelect, and new_side_menu's bottom lines
            // up with newChipSelect's bottom.
            if (connectToNewChipsMenu) {
                connect(id, ConstraintSet.BOTTOM, newChipsMenu.id, ConstraintSet.TOP)
                connect(
                    chatBubble.id,
                    ConstraintSet.BOTTOM,
                    newChipsMenu.id,
                    ConstraintSet.BOTTOM
                )
                applyTo(parent as ConstraintLayout)
            } else {
                // This board's bottom meets the top of statistic, and new_side_menu's bottom lines
                // up with this board's bottom.
                connect(id, ConstraintSet.BOTTOM, statsMenu.id, ConstraintSet.TOP)
                connect(chatBubble.id, ConstraintSet.BOTTOM, id, ConstraintSet.BOTTOM)
                applyTo(parent as ConstraintLayout)
            }
        }
    }

    /**
     * Drives b5 and b6. The flag sets each bet_mask's visibility directly and isEnabled to the
     * opposite value, so true shows the mask and disables the item, and false does the reverse.
     */
    private fun setLeftBetsEnabled(enable: Boolean) {
        findViewById<XbbBetViewItem?>(R.id.b5)?.isEnabled = !enable
        findViewById<XbbBetViewItem?>(R.id.b6)?.isEnabled = !enable

        findViewById<XbbBetViewItem?>(R.id.b5)?.apply {
            findViewById<ImageView?>(R.id.bet_mask)?.apply {
                isVisible = enable
            }
        }

        findViewById<XbbBetViewItem?>(R.id.b6)?.apply {
            findViewById<ImageView?>(R.id.bet_mask)?.apply {
                isVisible = enable
            }
        }
    }

    /**
     * Same pattern for b3 and b4, driven by overLimitSubject and by onDetachedFromWindow.
     */
    private fun setCenterBetsEnabled(enable: Boolean) {
        findViewById<XbbBetViewItem?>(R.id.b3)?.isEnabled = !enable
        findViewById<XbbBetViewItem?>(R.id.b4)?.isEnabled = !enable

        findViewById<XbbBetViewItem?>(R.id.b3)?.apply {
            findViewById<ImageView?>(R.id.bet_mask)?.apply {
                isVisible = enable
            }
        }

        findViewById<XbbBetViewItem?>(R.id.b4)?.apply {
            findViewById<ImageView?>(R.id.bet_mask)?.apply {
                isVisible = enable
            }
        }
    }

    /**
     * Toggles only isClickable. The tap handlers stay installed, and the tap handler also checks
     * timerRunningSubject.
     */
    private fun setCustomClickable(enable: Boolean) {
        for (i in 1..betItemCount) {
            val betItem = findViewById<ConstraintLayout?>(
                context.resources.getIdentifier("b$i", "id", context.packageName)
            )
            betItem?.isClickable = enable
        }
    }

    /**
     * An empty map resets every area's pool label to "0 / 0". Otherwise only areas named in the
     * map change, and the others keep their text.
     */
    private fun setPoolInfo(value: Map<String, PoolInfo>) {
        if (value.isEmpty()) {
            for (i in 1..betItemCount) {
                findViewById<ConstraintLayout?>(
                    context.resources.getIdentifier(
                        "b$i",
                        "id", context.packageName
                    )
                )?.apply {
                    findViewById<TextView?>(R.id.poolString)?.text = "0 / 0"
                }
            }
        } else {
            val targetCurrencyInfo = SessionRepository.instance.getCurrencyMap()
                .get(SessionRepository.instance.getPrizeInfo().currency)
            val currencyRate = targetCurrencyInfo!!.rate
            for ((name, info) in value) {
                findViewById<ConstraintLayout?>(
                    context.resources.getIdentifier(
                        name,
                        "id", context.packageName
                    )
                )
                    ?.apply {
                        findViewById<TextView?>(R.id.poolString)?.apply {
                            text = buildString {
                                append(formatCompact((info.amount!!) * currencyRate, true))
                                append(" / ${info.count}")
                            }
                        }
                    }
            }
        }
    }

    /**
     * value maps area names to confirmed stakes. Each key matching a registered bet adds its stake
     * to the total and moves that area's pending chip to confirmedChips. Then the count stream's
     * value minus the total goes to setRate; a count of 500 with stakes {b1: 100, b2: 50} writes
     * 350.
     */
    private fun setConfirmChipOnTable(value: JSONObject) {
        var gameBetMoneyTmp = 0.0
        for (key in value.keys()) {
            for (betClass in viewModel.bets.values) {
                if (betClass.name == key) {
                    // The stake is read through its text as an Int, so a value such as 10.5 throws
                    // NumberFormatException.
                    gameBetMoneyTmp += value[key].toString().toInt()
                    for (prepareBetView in tmpChips) {
                        if (prepareBetView.tag == betClass.name) {
                            prepareBetView.setConfirmChipOnTable(betClass)
                            // The list is changed inside its own loop, and the break right after
                            // stops the iteration before it touches the changed list.
                            tmpChips.remove(prepareBetView)
                            confirmedChips.add(prepareBetView)
                            break
                        }
                    }
                    break
                }
            }
        }
        SessionRepository.instance.setRate(
            SessionRepository.instance.getCountStream().value!!
                .toDouble() - gameBetMoneyTmp
        )
    }

    /**
     * Shows or hides b10 and its pool, odds, light and name views together. Hidden means
     * INVISIBLE, so the area keeps its space in the layout.
     */
    private fun setPoolVisible(isVisible: Boolean) {
        val visibleState = if (isVisible) View.VISIBLE else View.INVISIBLE
        findViewById<XbbBetViewItem?>(R.id.b10)?.visibility = visibleState
        findViewById<XbbBetViewItem?>(R.id.b10)?.findViewById<View?>(R.id.poolString)?.visibility =
            visibleState
        findViewById<XbbBetViewItem?>(R.id.b10)?.findViewById<View?>(R.id.oddString)?.visibility =
            visibleState
        findViewById<XbbBetViewItem?>(R.id.b10)?.findViewById<View?>(R.id.light)?.visibility =
            visibleState
        findViewById<XbbBetViewItem?>(R.id.b10)?.findViewById<View?>(R.id.nameString)?.visibility =
            visibleState
    }

    /**
     * Zeroes betMoney on every bet, detaches every confirmed chip and hides yes and cancel. Chip
     * ids restart at 1 after the list is emptied.
     */
    private fun clearConfirmedChips() {
        for (betClass in viewModel.bets.values) {
            betClass.betMoney = 0
        }

        // Every chip was added to a betItem ConstraintLayout, which makes this cast hold.
        for (chip in confirmedChips) {
            (chip.parent as ConstraintLayout).removeView(chip)
        }

        confirmedChips.clear()
        findViewById<Button>(R.id.cancel).visibility = View.INVISIBLE
        findViewById<Button>(R.id.yes).visibility = View.INVISIBLE
        nextChipId = 1
    }

    /**
     * Zeroes tmpMoney on every bet and detaches every pending chip. nextChipId is left alone, so
     * ids keep growing until confirmed chips are cleared.
     */
    private fun clearTmpChips() {
        for (betClass in viewModel.bets.values) {
            betClass.tmpMoney = 0
        }

        for (chip in tmpChips) {
            (chip.parent as ConstraintLayout).removeView(chip)
        }

        tmpChips.clear()
        findViewById<Button>(R.id.cancel).visibility = View.INVISIBLE
        findViewById<Button>(R.id.yes).visibility = View.INVISIBLE
    }

    /**
     * Removes only the first pending chip tagged with the bet's name. The break right after
     * removal keeps the loop from continuing over the changed list.
     */
    private fun removeChipForBet(betClass: BetClassZenlarel) {
        for (chip in tmpChips) {
            if (chip.tag == betClass.name) {
                tmpChips.remove(chip)
                (chip.parent as ConstraintLayout).removeView(chip)
                break
            }
        }
    }

    /**
     * Stops any fade started by startLightAnimation and leaves every light at alpha 0.
     */
    private fun resetLights() {
        for (i in 1..betItemCount) {
            findViewById<ConstraintLayout?>(
                context.resources.getIdentifier(
                    "b$i",
                    "id", context.packageName
                )
            )?.apply {
                findViewById<ImageView?>(R.id.light)?.clearAnimation()
            }
            findViewById<ConstraintLayout?>(
                context.resources.getIdentifier(
                    "b$i",
                    "id", context.packageName
                )
            )?.apply {
                findViewById<ImageView?>(R.id.light)?.alpha = 1f
            }
            findViewById<ConstraintLayout?>(
                context.resources.getIdentifier(
                    "b$i",
                    "id", context.packageName
                )
            )?.apply {
                findViewById<ImageView?>(R.id.light)?.alpha = 0f
            }
        }
    }

    /**
     * Inflates one chip per stake above zero without attaching it. For example, {b1: 100, b2: 0,
     * b3: 20} yields two chips.
     */
    private fun createChipsForBets(roundBet: Map<String, Long>): ArrayList<ChipViewZenlarel> {
        val chipsPool = ArrayList<ChipViewZenlarel>()
        roundBet.values.forEach {
            if (it > 0L) {
                chipsPool.add(inflate(context, R.layout.chip_zenlarel, null) as ChipViewZenlarel)
            }
        }
        return chipsPool
    }

    /**
     * Rebuilds confirmed chips from a round's stakes after first clearing the existing ones. Each
     * positive stake for a registered bet takes the next chip from chipsPool. A stake whose name
     * matches no bet leaves its chip unused.
     */
    private fun restoreBets(roundBet: Map<String, Long>, chipsPool: ArrayList<ChipViewZenlarel>) {
        clearConfirmedChips()

        roundBet.forEach { (name, betMoney) ->
            for (betClass in viewModel.bets.values) {
                if (betClass.name == name) {
                    betClass.betMoney = betMoney
                    // Zeroing tmpMoney means a restored area shows only its confirmed stake.
                    betClass.tmpMoney = 0

                    if (betClass.betMoney > 0) {
                        val chip = chipsPool[0]
                        chipsPool.removeAt(0)

                        // If the area has no betItem container, the chip is still taken from the
                        // pool but is never attached.
                        val betContainer =
                            findViewById<ConstraintLayout>(
                                context.resources.getIdentifier(
                                    betClass.name,
                                    "id",
                                    context.packageName
                                )
                            ).findViewById<ConstraintLayout?>(R.id.betItem)
                        betContainer?.let {
                            chip.tag = betClass.name
                            chip.id = nextChipId++
                            chip.setConfirmChipOnTable(betClass)
                            betContainer.addView(chip)
                            confirmedChips.add(chip)

                            // Pinning the chip to all four sides of betLayout centres it over that
                            // layout at chipWidth by chipHeight.
                            ConstraintSet().apply {
                                clone(betContainer)
                                connect(
                                    chip.id,
                                    ConstraintSet.START,
                                    betContainer.findViewById<LinearLayout>(R.id.betLayout).id,
                                    ConstraintSet.START
                                )
                                connect(
                                    chip.id,
                                    ConstraintSet.END,
                                    betContainer.findViewById<LinearLayout>(R.id.betLayout).id,
                                    ConstraintSet.END
                                )
                                connect(
                                    chip.id,
                                    ConstraintSet.TOP,
                                    betContainer.findViewById<LinearLayout>(R.id.betLayout).id,
                                    ConstraintSet.TOP
                                )
                                connect(
                                    chip.id,
                                    ConstraintSet.BOTTOM,
                                    betContainer.findViewById<LinearLayout>(R.id.betLayout).id,
                                    ConstraintSet.BOTTOM
                                )
                                constrainWidth(chip.id, chipWidth)
                                constrainHeight(chip.id, chipHeight)
                                applyTo(betContainer)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * value is the full bet map. Each area with tmpMoney above zero gets a new pending chip in
     * place of its old one, while areas at zero keep any pending chip they already had. The
     * place-chip sound plays once per emission.
     */
    private fun setTmpChipOnTable(value: Map<String, BetClassZenlarel>) {
        viewModel.playSound(
            SoundManager.init(this.context),
            SoundEffect.PlaceChip
        ) // 音效

        for (betClass in value.values) {
            val betContainer =
                findViewById<ConstraintLayout>(
                    context.resources.getIdentifier(
                        betClass.name,
                        "id",
                        context.packageName
                    )
                ).findViewById<ConstraintLayout?>(R.id.betItem)

            // Areas whose betItem container is missing, or has no nameString, are skipped.
            if (betContainer?.findViewById<TextView?>(R.id.nameString) == null) {
                continue
            }

            if (betClass.tmpMoney > 0) {
                removeChipForBet(betClass)
                val chip = inflate(context, R.layout.chip_zenlarel, null) as ChipViewZenlarel
                chip.tag = betClass.name
                betContainer.addView(chip)
                tmpChips.add(chip)
                chip.setTmpChipOnTable(betClass)
                // The id is set after addView but before the ConstraintSet clones the container,
                // so the clone and the connect calls refer to the chip by that id.
                chip.id = nextChipId++

                ConstraintSet().apply {
                    clone(betContainer)
                    connect(
                        chip.id,
                        ConstraintSet.START,
                        betContainer.findViewById<LinearLayout>(R.id.betLayout).id,
                        ConstraintSet.START
                    )
                    connect(
                        chip.id,
                        ConstraintSet.END,
                        betContainer.findViewById<LinearLayout>(R.id.betLayout).id,
                        ConstraintSet.END
                    )
                    connect(
                        chip.id,
                        ConstraintSet.TOP,
                        betContainer.findViewById<LinearLayout>(R.id.betLayout).id,
                        ConstraintSet.TOP
                    )
                    connect(
                        chip.id,
                        ConstraintSet.BOTTOM,
                        betContainer.findViewById<LinearLayout>(R.id.betLayout).id,
                        ConstraintSet.BOTTOM
                    )

                    constrainWidth(chip.id, chipWidth)
                    constrainHeight(chip.id, chipHeight)
                    applyTo(betContainer)
                }

                // The yes and cancel buttons are moved next to the selected area only, using this
                // board's width.
                if (betClass.name == viewModel.selectedKey) {
                    viewModel.positionButtons(
                        findViewById<Button>(R.id.yes),
                        findViewById<Button>(R.id.cancel),
                        findViewById<ConstraintLayout>(
                            context.resources.getIdentifier(
                                betClass.name,
                                "id", context.packageName
                            )
                        ), width
                    )
                }
            }
        }
    }

    /**
     * Fades between 0 and 0.6 every 500 ms, back and forth, until resetLights clears it. The
     * view's own alpha is set to 1 first, because resetLights leaves it at 0 and the fade
     * multiplies with it.
     */
    private fun startLightAnimation(target: ImageView?) {
        AlphaAnimation(0f, 0.6f).apply animation@{
            duration = 500
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE

            target?.apply {
                alpha = 1f
                startAnimation(this@animation)
            }
        }
    }

    /**
     * The cooldown starts before submitting, so it applies whether submitBets succeeds or not.
     */
    private fun lockBetting() {
        if (cooldownActive) return
        cooldownActive = true

        Handler().postDelayed({
            cooldownActive = false
        }, 2000)

        // The buttons are hidden only when submitBets returns true, and the table flag is cleared
        // only when an active single bet remains.
        if (viewModel.submitBets()) {
            findViewById<Button>(R.id.yes).setViewVisible(false)
            findViewById<Button>(R.id.cancel).setViewVisible(false)
            if (viewModel.hasActiveSingleBet()) viewModel.updateTableFlag(false)
        }
    }
}

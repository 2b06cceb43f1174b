/*
 * Renders a betting board of spots b1 to b32, each looked up by its resource id name, and keeps it
 * in step with the view model's Rx streams. onFinishInflate subscribes to each stream (odds, pool
 * totals, chip placement, confirmed details, restores, win lights, spot locks) and applies the
 * updates on the main thread, keeping every subscription in bag until onDestroy. Unconfirmed chips
 * live in tableChips and confirmed ones in confirmedChips; a chip moves from the first list to the
 * second when a bet detail names its spot. onAttachedToWindow clears both lists before
 * setupListeners rebuilds the per-spot bet entries and click handlers, and onDetachedFromWindow
 * removes those handlers again. The yes button submits through lockBetting, and cancel discards
 * unconfirmed chips.
 */
package brinevo.mvvm.game.bet_sedie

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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import app.audio.SoundEffect
import app.audio.SoundManager
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.game.BetClassZenlarel
import app.game.CurrencyInfo
import app.game.PoolInfo
import org.json.JSONObject
import brinevo.mvvm.game.betview.XbbBetViewItem
import app.table.SessionRepository
import app.roadmap.core.TableStateHolder
import app.roadmap.core.ViewModelHost
import app.room.BagFactory.RxBags
import app.animation.NumberFormatUtils
import app.animation.setViewVisible
import app.bet.manager.ZenlarelBetViewModel as BetViewModel

/**
 * Acts as a ViewModelHost: it owns its own ZenlarelBetViewModel and reads the shared singletons
 * SessionRepository and TableStateHolder.
 */
class BetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {
    /**
     * The four sizes stay 0 until initSizes measures spot b1; zero means not yet measured.
     */
    var buttonWidth = 0
    var buttonHeight = 0
    var chipWidth = 0
    var chipHeight = 0
    /**
     * Holds every subscription made in onFinishInflate; onDestroy disposes it together with the
     * view model's bag.
     */
    override val bag: CompositeDisposable = RxBags.newBag()

    /**
     * While true, lockBetting ignores taps; it is cleared 2000 ms after being set.
     */
    private var confirmCooldown = false


    override val viewModel: BetViewModel = BetViewModel()
    /**
     * Next view id for a chip, starting at 1; ConstraintSet keys constraints by these ids. Only
     * clearConfirmedBets resets it.
     */
    private var nextChipId = 1
    /**
     * Chips for unconfirmed (tmp) amounts, each tagged with its spot name; setTmpChipOnTable keeps
     * at most one per spot.
     */
    var tableChips = ArrayList<ChipViewZenlarel>()
    /**
     * Chips for confirmed amounts, filled by setConfirmChipOnTable and restoreBets and emptied by
     * clearConfirmedBets.
     */
    var confirmedChips = ArrayList<ChipViewZenlarel>()
    /**
     * Loops probe ids b1 to b32; spots missing from the layout resolve to null and are skipped.
     */
    private val betSpotCount = 32

    /**
     * For each JSON key equal to a bet name, adds its value to a running total and moves that
     * spot's first table chip into confirmedChips. Keys matching no bet are ignored. The rate then
     * becomes countStream minus the total; for example, a count of 1000 with {"b3":50,"b7":20}
     * gives setRate(930.0).
     */
    private fun setConfirmChipOnTable(betDetail: JSONObject) {
        var offhand_bet_total = 0.0
        val iterator: Iterator<*> = betDetail.keys()
        while (iterator.hasNext()) {
            val key = iterator.next() as String
            for (betClassZenlarel in viewModel.bets.values) {    //find applicable bet
                if (betClassZenlarel.name == key) {
                    // The value is parsed through its string form, so it must be a whole number.
                    offhand_bet_total += betDetail.get(key).toString().toInt()

                    for (chip in tableChips) {                  //find applicable chip
                        if (chip.tag == betClassZenlarel.name) {
                            chip.setConfirmChipOnTable(betClassZenlarel)
                            // Removing from the list being iterated is only allowed because the
                            // loop breaks right after; another iteration would throw
                            // ConcurrentModificationException.
                            tableChips.remove(chip)
                            confirmedChips.add(chip)
                            break
                        }
                    }
                    // Bet names are unique per spot, so the search stops at the first match.
                    break
                }
            }
        }
        // countStream must already hold a value, or the !! throws.
        SessionRepository.instance.setRate(SessionRepository.instance.countStream.value!!.toDouble() - offhand_bet_total)
    }


    /**
     * Enables or disables taps on every spot that is present; it starts disabled and then follows
     * timerRunningSubject.
     */
    private fun setCustomClickable(clickable: Boolean) {
        for (i in 1..betSpotCount) {
            val item: ConstraintLayout? =
                findViewById(context.resources.getIdentifier("b$i", "id", context.packageName))
            if (item != null) item.isClickable = clickable
        }
    }

    /**
     * An empty map resets every spot to "0 / 0". Otherwise only the spots named in the map are
     * rewritten, and the others keep their old text. The amount is scaled by the rate of the
     * current prize currency, so an amount of 1500 at rate 0.5 with count 3 formats 750.0 and
     * appends " / 3".
     */
    private fun setPoolInfo(poolInfo: Map<String, PoolInfo>) {
        if (poolInfo.isEmpty()) {
            for (i in 1..betSpotCount) {
                val item: ConstraintLayout? =
                    findViewById(
                        context.resources.getIdentifier(
                            "b$i",
                            "id",
                            context.packageName
                        )
                    )
                if (item != null) {
                    val pool: TextView? =
                        item.findViewById(R.id.poolString)
                    pool?.text = "0 / 0"
                }
            }
        } else {
            // The map entry for prizeInfo.currency must exist and be a CurrencyInfo, or the cast
            // throws.
            val currencyRate =
                (SessionRepository
                    .instance
                    .map[SessionRepository.instance.prizeInfo.currency] as CurrencyInfo)
                    .rate
            // Map keys are spot id names such as "b5"; names with no matching view give null and
            // are skipped.
            for ((key, value) in poolInfo) {
                val item: ConstraintLayout? =
                    findViewById(
                        context.resources.getIdentifier(
                            key,
                            "id",
                            context.packageName
                        )
                    )
                if (item != null) {
                    val pool: TextView? =
                        item.findViewById(R.id.poolString)
                    // A pool entry with a null amount throws here.
                    pool?.text = NumberFormatUtils.formatCompact(
                        value.amount!! * currencyRate,
                        true
                    ) + " / " + value.count
                }
            }
        }
    }

    /**
     * Plays the PlaceChip sound once per emission, even if no chip ends up placed. For each bet
     * with a positive tmpMoney, it replaces that spot's chip with a fresh one centred on betLayout
     * and sized chipWidth by chipHeight. Spots lacking a betItem container or a nameString are
     * skipped.
     */
    private fun setTmpChipOnTable(betListFromState: Map<String, BetClassZenlarel>) {
        viewModel.playSound(
            SoundManager.init(context),
            SoundEffect.PlaceChip
        )
        for (betClassZenlarel in betListFromState.values) {      //find applicable bet

            val identifier: Int = context.resources.getIdentifier(
                betClassZenlarel.name,
                "id",
                context.packageName
            )
            val betItem: ConstraintLayout = findViewById(identifier)
            val container = betItem.findViewById<ConstraintLayout?>(R.id.betItem)
            if (container == null || container.findViewById<TextView?>(R.id.nameString) == null) continue
            if (betClassZenlarel.tmpMoney <= 0) continue
            // Dropping the old chip first keeps one unconfirmed chip per spot.
            removeChipForBet(betClassZenlarel)

            //--- Chip ---
            val chip = View.inflate(
                context,
                R.layout.chip_zenlarel,
                null
            ) as ChipViewZenlarel
            // The tag is what removeChipForBet and setConfirmChipOnTable use to find this chip
            // later.
            chip.tag = betClassZenlarel.name
            container.addView(chip)
            tableChips.add(chip)
            chip.setTmpChipOnTable(betClassZenlarel)
            val chipSet = ConstraintSet()
            // The id is assigned and the chip added before cloning, so the cloned set already
            // contains the chip's entry to constrain.
            chip.id = nextChipId++
            chipSet.clone(container)
            // Tying all four sides to betLayout centres the chip over the spot's bet area.
            chipSet.connect(
                chip.id,
                ConstraintSet.START,
                container.findViewById<LinearLayout>(R.id.betLayout).id,
                ConstraintSet.START
            )
            chipSet.connect(
                chip.id,
                ConstraintSet.END,
                container.findViewById<LinearLayout>(R.id.betLayout).id,
                ConstraintSet.END
            )
            chipSet.connect(
                chip.id,
                ConstraintSet.TOP,
                container.findViewById<LinearLayout>(R.id.betLayout).id,
                ConstraintSet.TOP
            )
            chipSet.connect(
                chip.id,
                ConstraintSet.BOTTOM,
                container.findViewById<LinearLayout>(R.id.betLayout).id,
                ConstraintSet.BOTTOM
            )
            chipSet.constrainWidth(chip.id, chipWidth)
            chipSet.constrainHeight(chip.id, chipHeight)
            chipSet.applyTo(container)
            // Only for the spot the view model has selected, the yes and cancel buttons are moved
            // beside it, using this board's width.
            if (betClassZenlarel.name == viewModel.selectedKey) {
                viewModel.positionButtons(
                    findViewById<Button>(R.id.yes)!!,
                    findViewById<Button>(R.id.cancel)!!,
                    betItem,
                    width
                )
            }
        }
    }

    /**
     * Has to run after the view has its children. Every click handler it installs reads
     * timerRunningSubject.value with !!, so a tap before that subject has emitted throws.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setupListeners() {
        for (i in 1..betSpotCount) {
            val item =
                findViewById<ConstraintLayout>(context.resources.getIdentifier("b$i", "id", context.packageName))

            if (item != null) {
                // Each attach replaces the BetClassZenlarel for every present spot, so amounts
                // from a previous attach are dropped.
                viewModel.bets["b$i"] = BetClassZenlarel("b$i")
                item.setOnClickListener {
                    // A tap only selects and places a bet while the betting timer is running.
                    if (viewModel.timerRunningSubject.value!!) {
                        viewModel.selectBet("b$i")
                        viewModel.placeBet("b$i")
                    }
                }
            }
        }

        // Pressing shows the description and turns hints off; lifting or cancelling reverses both.
        // Returning true consumes ACTION_DOWN, which Android requires for this listener to receive
        // the later UP or CANCEL.
        findViewById<ImageView?>(R.id.luckySixDescriptionButton)?.setOnTouchListener { zenlarelInfoButton, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    zenlarelInfoButton.isSelected = true

                    findViewById<LinearLayout?>(R.id.textDescription)?.setViewVisible(true)

                    TableStateHolder.instance
                        .hintsOn
                        .onNext(false)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    zenlarelInfoButton.isSelected = false

                    findViewById<LinearLayout?>(R.id.textDescription)?.setViewVisible(false)

                    TableStateHolder.instance
                        .hintsOn
                        .onNext(true)
                }
            }
            return@setOnTouchListener true
        }

        // Action buttons
        findViewById<Button>(R.id.cancel)!!.setOnClickListener {
            viewModel.playSound(
                SoundManager.init(context),
                SoundEffect.Cancel
            )
            clearTmpBets()
        }
        // Confirm goes through lockBetting, which applies the 2-second cooldown.
        findViewById<Button>(R.id.yes)!!.setOnClickListener(View.OnClickListener {
            viewModel.playSound(
                SoundManager.init(context),
                SoundEffect.GeneralClick
            )
            lockBetting()
        })
    }

    /**
     * Clearing runs before setupListeners, so the amounts on the old bet entries are zeroed before
     * those entries are replaced by new ones.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        clearTmpBets()
        clearConfirmedBets()
        resetWinLights()
        setupListeners()
    }

    /**
     * After both bags are disposed, none of the streams update this board.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.dispose()
        viewModel.bag.dispose()
    }

    /**
     * Subscriptions survive a detach, since only onDestroy disposes them. Spots lose their click
     * handlers, b10 is hidden, and b3 to b6 are locked until streams unlock them.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearItemClickListeners()
        setBet10Visible(false)
        setBet3And4Locked(true)
        setBet5And6Locked(true)
    }

    /**
     * Starts with spots unclickable and pools at "0 / 0", then subscribes. Each stream is observed
     * on the main thread because its handler touches views. The combined longTimeSubject and
     * soundMuted stream emits once both have values: the first value sets b10 visibility, and the
     * second sets the side menu layout, after tmp bets are cleared and the table flag is set
     * false.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        setCustomClickable(false)
        setPoolInfo(LinkedHashMap())

        // Description visibility
        TableStateHolder.instance
            .cardsDealt
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                findViewById<LinearLayout?>(R.id.textDescription)
                    ?.setViewVisible(it)
            })
            .addTo(bag)

        // Odds
        viewModel.winRateSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                val item: ConstraintLayout? =
                    findViewById(
                        context.resources.getIdentifier(
                            it.first,
                            "id",
                            context.packageName
                        )
                    )
                if (it.first == "b12") {
                    // Spot b12 always shows this fixed two-part text and ignores the emitted rate.
                    item?.findViewById<TextView?>(R.id.oddString)?.text = "1:12 / 1:20"
                } else {
                    // The rate's text loses a trailing ".0", so 8.0 shows "1:8" while 1.5 shows
                    // "1:1.5".
                    item?.findViewById<TextView?>(R.id.oddString)?.text =
                        "1:${it.second.toString().removeSuffix(".0")}"
                }
            }).addTo(bag)

        // PoolInfo
        viewModel.poolInfoSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                setPoolInfo(it)
            })
            .addTo(bag)

        // Currency rate
        viewModel.addedBetsSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                val poolInfo = viewModel.poolInfoSubject.value
                val currencyRate =
                    (SessionRepository
                        .instance
                        .map[SessionRepository.instance.prizeInfo.currency] as CurrencyInfo)
                        .rate
                if (poolInfo != null) {
                    // Whatever addedBetsSubject emits, the pool texts are redrawn from the latest
                    // pool info with the current currency rate, formatted the same way as in
                    // setPoolInfo. The currency lookup above runs even when there is no pool info.
                    for ((key, value) in poolInfo) {
                        val item: ConstraintLayout? =
                            findViewById(
                                context.resources.getIdentifier(
                                    key,
                                    "id",
                                    context.packageName
                                )
                            )
                        if (item != null) {
                            val pool: TextView? =
                                item.findViewById(R.id.poolString)
                            pool?.text = NumberFormatUtils.formatCompact(
                                value.amount!! * currencyRate,
                                true
                            ) + " / " + value.count
                        }
                    }
                }
            })
            .addTo(bag)

        // Confirm on table state
        viewModel.betDetailSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                setConfirmChipOnTable(it)
            })
            .addTo(bag)

        // Betting active state
        viewModel.timerRunningSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { // bettingActive
                setCustomClickable(it)
                if (it) {
                    // When the timer starts, the previous round's confirmed chips and lights are
                    // cleared; when it stops, unconfirmed chips are discarded.
                    clearConfirmedBets()
                    resetWinLights()
                } else {
                    clearTmpBets()
                }
                XBBActivity.bettingView?.visibility = 0
            })
            .addTo(bag)

        // Bet restore
        viewModel.betRestoreSubject
            .subscribeOn(Schedulers.io())
            .map {
                // Chips are made in map before observeOn. There is one chip per positive amount,
                // which is exactly as many as restoreBets consumes.
                val chips = createRestoreChips(it)
                it to chips
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { (betList, restoredChips) ->
                restoreBets(betList, restoredChips)
            }).addTo(bag)

        // Place chip action
        viewModel.betChangeSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                setTmpChipOnTable(it)
            })
            .addTo(bag)

        // Update win lights
        viewModel.winBetsSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { winBets ->
                if (winBets.isNotEmpty()) {
                    // Each winning spot's light blinks until resetWinLights runs; an empty list
                    // resets every light.
                    for (win in winBets) {
                        val item: ConstraintLayout? =
                            findViewById(
                                context.resources.getIdentifier(
                                    win,
                                    "id",
                                    context.packageName
                                )
                            )
                        val light: ImageView? = item?.findViewById(R.id.light)
                        startLightBlink(light)
                    }
                } else {
                    resetWinLights()
                }
            })
            .addTo(bag)

        // Bet 10 visibility and side menu position
        Observables.combineLatest(
            viewModel.longTimeSubject,
            TableStateHolder.instance.soundMuted
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { (path, betting) ->
                setBet10Visible(path)
                clearTmpBets()
                TableStateHolder.instance.flag = false
                setSideMenuPosition(betting)
            }).addTo(bag)

        // Disable over big
        viewModel.creditLowSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { disOb ->
                setBet5And6Locked(disOb)
            })
            .addTo(bag)

        // Disable over pair
        viewModel.overLimitSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { disOp ->
                setBet3And4Locked(disOp)
            })
            .addTo(bag)
    }

    /**
     * Runs on every layout pass, but initSizes only does work while buttonWidth is still 0.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        initSizes()
    }

    fun clearItemClickListeners() {
        for (i in 1..betSpotCount) {
            val item: ConstraintLayout? =
                findViewById(context.resources.getIdentifier("b$i", "id", context.packageName))
            if (item != null) item.setOnClickListener(null)
        }
    }

    /**
     * Derives sizes from spot b1: its width halved gives both the button width and the button
     * height, and its nameString text size in pixels gives both chip dimensions. For example, a b1
     * that is 200 px wide with 36 px text gives 100 by 100 buttons and 36 by 36 chips. If b1 still
     * measures 0 wide, the next layout pass tries again.
     */
    fun initSizes() {
        if (buttonWidth == 0) {
            buttonWidth = findViewById<XbbBetViewItem>(R.id.b1).width / 2
            buttonHeight =
                findViewById<XbbBetViewItem>(R.id.b1).width / 2

            val name = findViewById<XbbBetViewItem>(R.id.b1)
                .findViewById<View>(R.id.nameString) as TextView
            chipWidth = name.textSize.toInt()
            (findViewById<XbbBetViewItem>(R.id.b1)
                .findViewById<View>(R.id.nameString) as TextView).also { chipHeight = it.textSize.toInt() }

            // Cloning this layout and applying the set resizes the yes and cancel buttons in
            // place.
            val cs = ConstraintSet()
            cs.clone(this)

            cs.constrainWidth(findViewById<Button>(R.id.cancel)!!.id, buttonWidth)
            cs.constrainHeight(findViewById<Button>(R.id.cancel)!!.id, buttonHeight)

            cs.constrainWidth(findViewById<Button>(R.id.yes)!!.id, buttonWidth)
            cs.constrainHeight(findViewById<Button>(R.id.yes)!!.id, buttonHeight)
            cs.applyTo(this)
        }
    }

    /**
     * Requires the parent to be a ConstraintLayout holding newChipSelect, statistic and
     * new_side_menu, or the casts and id reads throw. True puts this board above newChipSelect and
     * aligns the side menu's bottom with newChipSelect's; false puts it above statistic and aligns
     * the side menu with this board's bottom.
     */
    private fun setSideMenuPosition(zenlarel_menu_flag: Boolean) {
        val cs = ConstraintSet()

        cs.clone(parent as ConstraintLayout)
        val newChipSelect = (parent as ConstraintLayout).findViewById<View>(R.id.newChipSelect)
        val statistic = (parent as ConstraintLayout).findViewById<View>(R.id.statistic)
        val newSideMenu = (parent as ConstraintLayout).findViewById<View>(R.id.new_side_menu)

        if (zenlarel_menu_flag) {
            cs.connect(id, ConstraintSet.BOTTOM, newChipSelect.id, ConstraintSet.TOP)
            cs.connect(newSideMenu.id, ConstraintSet.BOTTOM, newChipSelect.id, ConstraintSet.BOTTOM)
            cs.applyTo(parent as ConstraintLayout)
        } else {
            cs.connect(id, ConstraintSet.BOTTOM, statistic.id, ConstraintSet.TOP)
            cs.connect(newSideMenu.id, ConstraintSet.BOTTOM, id, ConstraintSet.BOTTOM)
            cs.applyTo(parent as ConstraintLayout)
        }
    }

    /**
     * A lock disables spots b5 and b6 and shows their masks; creditLowSubject drives it.
     */
    private fun setBet5And6Locked(isLocked: Boolean) {
        findViewById<XbbBetViewItem?>(R.id.b5)?.isEnabled = !isLocked
        findViewById<XbbBetViewItem?>(R.id.b6)?.isEnabled = !isLocked
        findViewById<XbbBetViewItem?>(R.id.b5)?.findViewById<View>(R.id.bet_mask)?.isVisible = isLocked
        findViewById<XbbBetViewItem?>(R.id.b6)?.findViewById<View>(R.id.bet_mask)?.isVisible = isLocked
    }

    /**
     * Same lock for spots b3 and b4, driven by overLimitSubject.
     */
    private fun setBet3And4Locked(isLocked: Boolean) {
        findViewById<XbbBetViewItem?>(R.id.b3)?.isEnabled = !isLocked
        findViewById<XbbBetViewItem?>(R.id.b4)?.isEnabled = !isLocked
        findViewById<XbbBetViewItem?>(R.id.b3)?.findViewById<View>(R.id.bet_mask)?.isVisible = isLocked
        findViewById<XbbBetViewItem?>(R.id.b4)?.findViewById<View>(R.id.bet_mask)?.isVisible = isLocked
    }

    /**
     * INVISIBLE rather than GONE keeps b10's space, so the surrounding layout does not shift. The
     * child views are set too, so they follow the same state.
     */
    private fun setBet10Visible(isVisible: Boolean) {
        val visibility = if (isVisible) VISIBLE else INVISIBLE

        findViewById<XbbBetViewItem?>(R.id.b10)?.visibility = visibility
        findViewById<XbbBetViewItem?>(R.id.b10)?.findViewById<View>(R.id.poolString)?.visibility = visibility
        findViewById<XbbBetViewItem?>(R.id.b10)?.findViewById<View>(R.id.oddString)?.visibility = visibility
        findViewById<XbbBetViewItem?>(R.id.b10)?.findViewById<View>(R.id.light)?.visibility = visibility
        findViewById<XbbBetViewItem?>(R.id.b10)?.findViewById<View>(R.id.nameString)?.visibility = visibility
    }

    /**
     * Zeroes betMoney on every bet, detaches confirmed chips, hides the yes and cancel buttons and
     * restarts chip ids at 1.
     */
    fun clearConfirmedBets() {
        for (betClassZenlarel in viewModel.bets.values) {
            betClassZenlarel.betMoney = 0
        }
        for (chip in confirmedChips) {
            // Each chip must still be attached to a ConstraintLayout, or the cast throws.
            val parent = chip.parent as ConstraintLayout
            parent.removeView(chip)
        }
        confirmedChips.clear()
        findViewById<Button>(R.id.cancel)!!.visibility = INVISIBLE
        findViewById<Button>(R.id.yes)!!.visibility = INVISIBLE
        nextChipId = 1
    }

    /**
     * Zeroes tmpMoney on every bet, detaches unconfirmed chips and hides the buttons; the chip id
     * counter is left as it is.
     */
    fun clearTmpBets() {
        for (betClassZenlarel in viewModel.bets.values) {
            betClassZenlarel.tmpMoney = 0
        }
        for (chip in tableChips) {
            val parent = chip.parent as ConstraintLayout
            parent.removeView(chip)
        }
        tableChips.clear()
        findViewById<Button>(R.id.cancel)!!.visibility = INVISIBLE
        findViewById<Button>(R.id.yes)!!.visibility = INVISIBLE
    }

    /**
     * Removes only the first chip tagged with the bet's name; the break both ends the search and
     * avoids iterating a list that has just been modified.
     */
    fun removeChipForBet(betClassZenlarel: BetClassZenlarel) {
        for (chip in tableChips) {
            if (chip.tag == betClassZenlarel.name) {
                tableChips.remove(chip)
                val parent = chip.parent as ConstraintLayout
                parent.removeView(chip)
                break
            }
        }
    }

    /**
     * Stops each spot light's blink animation and leaves its alpha at 0.
     */
    fun resetWinLights() {
        for (i in 1..betSpotCount) {
            val item: ConstraintLayout? =
                findViewById(context.resources.getIdentifier("b$i", "id", context.packageName))
            if (item != null) item.findViewById<ImageView>(R.id.light)?.clearAnimation()
            if (item != null) item.findViewById<ImageView>(R.id.light)?.alpha = 1f
            if (item != null) item.findViewById<ImageView>(R.id.light)?.alpha = 0f
        }
    }

    /**
     * Counts only positive amounts: {"b1":100,"b2":0,"b3":50} inflates two chips.
     */
    fun createRestoreChips(betList: Map<String, Long>): ArrayList<ChipViewZenlarel> {
        val restoredChips = ArrayList<ChipViewZenlarel>()
        //find number of chips needed
        for (bet in betList.values) {
            if (bet > 0) {
                val chip = View.inflate(
                    context,
                    R.layout.chip_zenlarel,
                    null
                ) as ChipViewZenlarel
                restoredChips.add(chip)
            }
        }
        return restoredChips
    }

    /**
     * Clears confirmed chips first, then sets betMoney from the list and zeroes tmpMoney for each
     * matching bet. Each positive amount takes the next chip from the front of restoredChips and
     * attaches it as confirmed. The list must hold at least one chip per positive entry whose key
     * matches a bet. Unconfirmed chips already on the board are not detached here.
     */
    fun restoreBets(betList: Map<String, Long>, restoredChips: ArrayList<ChipViewZenlarel>) {
        clearConfirmedBets()
        for ((key, betMoney) in betList) {
            for (betClassZenlarel in viewModel.bets.values) {
                if (betClassZenlarel.name == key) {
                    betClassZenlarel.betMoney = betMoney
                    betClassZenlarel.tmpMoney = 0
                    if (betClassZenlarel.betMoney > 0) {

                        //--- Chip ---
                        val chip = restoredChips[0]
                        restoredChips.removeAt(0)
                        val identifier: Int = context.resources.getIdentifier(
                            betClassZenlarel.name,
                            "id",
                            context.packageName
                        )
                        val betItem: ConstraintLayout = findViewById(identifier)
                        val container = betItem.findViewById<ConstraintLayout?>(R.id.betItem)
                        if (container != null) {
                            chip.tag = betClassZenlarel.name
                            val chipSet = ConstraintSet()
                            // As in setTmpChipOnTable, the id is set and the chip added before the
                            // container is cloned.
                            chip.id = nextChipId++
                            chip.setConfirmChipOnTable(betClassZenlarel)
                            container.addView(chip)
                            confirmedChips.add(chip)
                            chipSet.clone(container)
                            chipSet.connect(
                                chip.id,
                                ConstraintSet.START,
                                container.findViewById<LinearLayout>(R.id.betLayout).id,
                                ConstraintSet.START
                            )
                            chipSet.connect(
                                chip.id,
                                ConstraintSet.END,
                                container.findViewById<LinearLayout>(R.id.betLayout).id,
                                ConstraintSet.END
                            )
                            chipSet.connect(
                                chip.id,
                                ConstraintSet.TOP,
                                container.findViewById<LinearLayout>(R.id.betLayout).id,
                                ConstraintSet.TOP
                            )
                            chipSet.connect(
                                chip.id,
                                ConstraintSet.BOTTOM,
                                container.findViewById<LinearLayout>(R.id.betLayout).id,
                                ConstraintSet.BOTTOM
                            )
                            chipSet.constrainWidth(chip.id, chipWidth)
                            chipSet.constrainHeight(chip.id, chipHeight)
                            chipSet.applyTo(container)
                        }
                    }
                }
            }
        }
    }

    /**
     * Fades the light's animation alpha between 0 and 0.6 every 500 ms, reversing forever until
     * clearAnimation. The view's own alpha is set to 1 first, because resetWinLights leaves it at
     * 0 and an animation's alpha is applied on top of the view's. A null light does nothing.
     */
    fun startLightBlink(light: ImageView?) {
        val lightAnimation: Animation = AlphaAnimation(0f, 0.6f)
        lightAnimation.duration = 500
        lightAnimation.repeatCount = Animation.INFINITE
        lightAnimation.repeatMode = Animation.REVERSE
        light?.alpha = 1f
        light?.startAnimation(lightAnimation)
    }

    /**
     * The cooldown starts before submitting, so any tap within 2000 ms is ignored whether or not
     * the submit succeeded. When submitBets returns true the buttons are hidden, and the table
     * flag is set false if a single bet is active.
     */
    fun lockBetting() {
        if (!confirmCooldown) {
            confirmCooldown = true
            // Handler() binds to the current thread's looper, which is the main thread when called
            // from the button's click listener.
            Handler().postDelayed({ confirmCooldown = false }, 2000)
            if (viewModel.submitBets()) {
                (findViewById<View>(R.id.yes) as Button).setViewVisible(false)
                (findViewById<View>(R.id.cancel) as Button).setViewVisible(false)
                if (viewModel.hasActiveSingleBet()) {
                    viewModel.updateTableFlag(false)
                }
            }
        }
    }

}

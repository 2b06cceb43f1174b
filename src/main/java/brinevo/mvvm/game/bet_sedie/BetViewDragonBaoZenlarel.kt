/*
 * Drives a betting table of bet items with ids b1 to b32 and keeps it in step with a
 * ZenlarelBetViewModel. onFinishInflate subscribes to the view model's and TableManager's
 * subjects, switches each to the main thread, and turns every emission into view changes: odds and
 * pool texts, chips, win lights, side-menu constraints and the enabled state of some items. Chips
 * for a bet not yet confirmed sit in tmpChips until betDetailSubject confirms them, and then they
 * move to confirmedChips. Restores build confirmed chips straight from an amount map.
 * setupListeners must run before the clearing methods have any bets to reset, because it is what
 * fills viewModel.bets.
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
import app.bet.manager.ZenlarelBetViewModel as BetViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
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
import app.roadmap.core.TableManager
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import app.animation.NumberFormatUtils
import app.animation.setViewVisible
import app.animation.toUpperFirstWord

class BetViewDragonBaoZenlarel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {

    /**
     * Chips for bets not yet confirmed, each tagged with its bet name; setTmpChipOnTable removes a
     * bet's old chip before adding a new one, so a bet has at most one here.
     */
    val tmpChips = ArrayList<ChipViewZenlarel>()
    /**
     * Chips confirmed by betDetailSubject or rebuilt by restoreBets; only clearConfirmedChips
     * empties this list.
     */
    val confirmedChips = ArrayList<ChipViewZenlarel>()
    /**
     * Upper bound of the b<n> ids scanned by every loop here; ids missing from the layout are
     * skipped.
     */
    val betItemCount = 32
    /**
     * Next view id given to a chip so a ConstraintSet can address it, e.g. three chips get ids 1,
     * 2, 3; only clearConfirmedChips resets it to 1.
     */
    var nextChipId = 1

    override val bag = BagFactory.newBag()
    override val viewModel = BetViewModel()

    /**
     * Set once by measureBetItems; a buttonWidth of 0 means measuring has not yet succeeded.
     */
    var buttonWidth = 0
    var buttonHeight = 0
    var chipWidth = 0
    var chipHeight = 0
    /**
     * Set by lockBetting for 2000 ms so that repeated taps on yes within that window are ignored.
     */
    var clickLocked = false

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Items stay unclickable until timerRunningSubject emits true, and every pool text starts
        // as "0 / 0".
        setCustomClickable(false)
        setPoolInfo(mutableMapOf())

        TableManager.instance.cardsDealt
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // Shows the textDescription panel while cardsDealt is true and hides it otherwise.
                findViewById<LinearLayout>(R.id.textDescription)?.setViewVisible(it)
            }.addTo(bag)


        viewModel.winRateSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter {
                // b27 and b28 keep the text set in setHighestOdds
                it.first != "b27" && it.first != "b28"
            }
            .subscribeBy {


                // Each pair carries an item id name and its rate, e.g. ("b3", 8.0) gives "1:8" and
                // ("b3", 8.5) gives "1:8.5", since only a trailing ".0" is trimmed.
                val identifier = this.resources.getIdentifier(it.first, "id", context.packageName)
                val b = findViewById<ConstraintLayout?>(identifier)

                // b12 always shows the fixed two-rate text, whatever rate arrives.
                if (it.first == "b12") {
                    b?.findViewById<TextView>(R.id.oddString)?.text = "1:12 / 1:20"

                } else {
                    b?.findViewById<TextView>(R.id.oddString)?.text = "1:" + it.second.toString().removeSuffix(".0")
                }

            }.addTo(bag)



        viewModel.poolInfoSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                setPoolInfo(it)
            }.addTo(bag)

        viewModel.addedBetsSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // Each added-bet event rewrites every pool text from the latest pool map. Amounts
                // are converted with the rate of the session's prize currency, e.g. amount 1500 at
                // rate 2 is formatted from 3000.0 and followed by " / " and the count. amount must
                // be non-null.
                val poolInfo = viewModel.poolInfoSubject.value
                val rate = (SessionRepository.getInstance().map[SessionRepository.getInstance().prizeInfo.currency] as CurrencyInfo).rate
                poolInfo?.forEach { info ->
                    val identifier = this.resources.getIdentifier(info.key, "id", context.packageName)
                    val b = findViewById<ConstraintLayout?>(identifier)
                    b?.findViewById<TextView>(R.id.poolString)?.text =
                        NumberFormatUtils.formatCompact(info.value.amount!! * rate, true) + " / " + info.value.count
                }
            }.addTo(bag)


        viewModel.betDetailSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy {
            setConfirmChipOnTable(it)
        }.addTo(bag)

        viewModel.timerRunningSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy {
            // While the timer runs, items are clickable and the last round's confirmed chips and
            // lights are cleared; when it stops, chips that were not confirmed are dropped.
            // maskView is shown in both cases.
            setCustomClickable(it)
            if (it) {
                clearConfirmedChips()
                resetLights()
            } else {
                clearTmpChips()
            }
            XBBActivity.maskView?.visibility = View.VISIBLE
        }.addTo(bag)

        viewModel.betRestoreSubject.subscribeOn(Schedulers.io()).map {
            // createChips runs in the map step, ahead of observeOn, so the chips are ready before
            // restoreBets consumes them on the main thread.
            Pair(it, createChips(it))
        }.observeOn(AndroidSchedulers.mainThread()).subscribeBy {
            restoreBets(it.first, it.second)
        }.addTo(bag)

        viewModel.betChangeSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy {
            setTmpChipOnTable(it)
        }.addTo(bag)

        viewModel.winBetsSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy {
            // A non-empty list pulses the light of each named item, and an empty list switches all
            // lights off.
            if (it.isNotEmpty()) {
                for (i in it) {
                    val identifier = this.resources.getIdentifier(i, "id", context.packageName)
                    val b = findViewById<ConstraintLayout?>(identifier)
                    val v = b?.findViewById<ImageView?>(R.id.light)
                    startLightAnimation(v)
                }
            } else {
                resetLights()
            }
        }.addTo(bag)

        // combineLatest first emits once both sources have emitted, then again on every change of
        // either; first drives b10's visibility and second drives the side-menu layout.
        Observables.combineLatest(viewModel.longTimeSubject, TableManager.instance.soundMuted)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy {
                setBet10Visible(it.first)

                clearTmpChips()
                TableManager.instance.flag = false
                this.layoutSideMenu(it.second)
            }.addTo(bag)

        viewModel.creditLowSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy {
            // true disables b5 and b6 and shows their masks.
            setBet5And6Enabled(it)
        }.addTo(bag)

        viewModel.overLimitSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy {
            // true disables b3 and b4 and shows their masks.
            setBet3And4Enabled(it)
        }.addTo(bag)


        // Writes the fixed texts for b27 and b28, which the winRate filter above leaves untouched.
        setHighestOdds()
    }

    fun setHighestOdds() {
        findViewById<XbbBetViewItem?>(R.id.b27)?.findViewById<TextView?>(R.id.oddString)?.text =
            context.getString(R.string.zenlarel_highest).toUpperFirstWord() + " 1:30"
        findViewById<XbbBetViewItem?>(R.id.b28)?.findViewById<TextView?>(R.id.oddString)?.text =
            context.getString(R.string.zenlarel_highest).toUpperFirstWord() + " 1:30"

    }

    /**
     * Toggles b10 and each of its parts; INVISIBLE keeps the item's space in the layout.
     */
    fun setBet10Visible(visible: Boolean) {
        val visibility = when (visible) {
            true -> View.VISIBLE
            false -> View.INVISIBLE
        }

        findViewById<XbbBetViewItem?>(R.id.b10)?.visibility = visibility
        findViewById<XbbBetViewItem?>(R.id.b10)?.findViewById<TextView?>(R.id.poolString)?.visibility = visibility
        findViewById<XbbBetViewItem?>(R.id.b10)?.findViewById<TextView?>(R.id.oddString)?.visibility = visibility
        findViewById<XbbBetViewItem?>(R.id.b10)?.findViewById<ImageView?>(R.id.light)?.visibility = visibility
        findViewById<XbbBetViewItem?>(R.id.b10)?.findViewById<TextView?>(R.id.nameString)?.visibility = visibility

    }

    /**
     * The flag works as a disable switch: true turns the items off and shows bet_mask, false turns
     * them on and hides it.
     */
    fun setBet5And6Enabled(enabled: Boolean) {
        findViewById<XbbBetViewItem?>(R.id.b5)?.isEnabled = !enabled
        findViewById<XbbBetViewItem?>(R.id.b6)?.isEnabled = !enabled
        findViewById<XbbBetViewItem?>(R.id.b5)?.findViewById<ImageView?>(R.id.bet_mask)?.isVisible = enabled
        findViewById<XbbBetViewItem?>(R.id.b6)?.findViewById<ImageView?>(R.id.bet_mask)?.isVisible = enabled
    }

    fun setBet3And4Enabled(enabled: Boolean) {
        findViewById<XbbBetViewItem?>(R.id.b3)?.isEnabled = !enabled
        findViewById<XbbBetViewItem?>(R.id.b4)?.isEnabled = !enabled
        findViewById<XbbBetViewItem?>(R.id.b3)?.findViewById<ImageView?>(R.id.bet_mask)?.isVisible = enabled
        findViewById<XbbBetViewItem?>(R.id.b4)?.findViewById<ImageView?>(R.id.bet_mask)?.isVisible = enabled
    }


    /**
     * The parent must be a ConstraintLayout holding newChipSelect, statistic and new_side_menu.
     * With show true, this view's bottom rests on newChipSelect and the side menu's bottom aligns
     * with newChipSelect's bottom. With show false, this view rests on statistic and the side
     * menu's bottom aligns with this view's bottom. The parent's constraints are cloned, changed
     * and reapplied.
     */
    fun layoutSideMenu(show: Boolean) {
        val constraintSet = ConstraintSet()
        val parent = this.parent as ConstraintLayout
        constraintSet.clone(parent)

        val newChipSelect = parent.findViewById<View>(R.id.newChipSelect)
        val statistic = parent.findViewById<View>(R.id.statistic)
        val newSideMenu = parent.findViewById<View>(R.id.new_side_menu)

        when (show) {
            true -> {
                constraintSet.connect(this.id, ConstraintSet.BOTTOM, newChipSelect.id, ConstraintSet.TOP)
                constraintSet.connect(newSideMenu.id, ConstraintSet.BOTTOM, newChipSelect.id, ConstraintSet.BOTTOM)
            }


            false -> {
                constraintSet.connect(this.id, ConstraintSet.BOTTOM, statistic.id, ConstraintSet.TOP)

                constraintSet.connect(newSideMenu.id, ConstraintSet.BOTTOM, this.id, ConstraintSet.BOTTOM)
            }
        }

        constraintSet.applyTo(parent)
    }


    /**
     * Runs on every attach and registers a fresh BetClassZenlarel per found item, replacing any
     * earlier entry in viewModel.bets. The three description buttons work as press-and-hold: the
     * panel shows and hintsOn gets false on down, and on up or cancel the panel hides and hintsOn
     * gets true. Their touch listeners return true, so they consume every event.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setupListeners() {
        // Items b1 to b32 are tried. Ids that are not in the layout are skipped, and each item
        // found gets a fresh BetClassZenlarel.
        for (i in 1..betItemCount) {
            val resourceId = this.resources.getIdentifier("b$i", "id", context.packageName)
            val b = findViewById<ConstraintLayout?>(resourceId)
            if (b != null) {
                viewModel.bets["b$i"] = BetClassZenlarel("b$i")
                b.setOnClickListener {
                    // timerRunningSubject must already hold a value; a tap first selects the bet
                    // and then places it.
                    if (viewModel.timerRunningSubject.value!!) {
                        viewModel.selectBet("b$i")
                        viewModel.placeBet("b$i")
                    }
                }
            }
        }

        val luckButton = findViewById<ImageView?>(R.id.luckySixDescriptionButton)
        luckButton?.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    luckButton.isSelected = true
                    findViewById<LinearLayout?>(R.id.textDescription)?.apply {
                        setViewVisible(true)
                    }
                    TableManager.instance.hintsOn.onNext(false)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    luckButton.isSelected = false

                    findViewById<LinearLayout?>(R.id.textDescription)?.apply {
                        setViewVisible(false)
                    }
                    TableManager.instance.hintsOn.onNext(true)
                }
            }
            true
        }

        val btnLeft = findViewById<ImageView?>(R.id.descriptionButtonLeft)
        btnLeft?.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    btnLeft.isSelected = true
                    findViewById<DragonBaoZenlarelDescriptionView?>(R.id.playerTextDescription)?.apply {
                        setViewVisible(true)
                    }
                    TableManager.instance.hintsOn.onNext(false)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    btnLeft.isSelected = false

                    findViewById<DragonBaoZenlarelDescriptionView?>(R.id.playerTextDescription)?.apply {
                        setViewVisible(false)
                    }
                    TableManager.instance.hintsOn.onNext(true)
                }
            }
            true
        }

        val btnRight = findViewById<ImageView?>(R.id.descriptionButtonRight)
        btnRight?.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    btnRight.isSelected = true
                    findViewById<DragonBaoZenlarelDescriptionView?>(R.id.bankerTextDescription)?.apply {
                        setViewVisible(true)
                    }
                    TableManager.instance.hintsOn.onNext(false)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    btnRight.isSelected = false

                    findViewById<DragonBaoZenlarelDescriptionView?>(R.id.bankerTextDescription)?.apply {
                        setViewVisible(false)
                    }
                    TableManager.instance.hintsOn.onNext(true)
                }
            }
            true
        }

        // Drops only the chips not yet confirmed; confirmed chips stay.
        findViewById<Button>(R.id.cancel).setOnClickListener {
            viewModel.playSound(SoundManager.init(context), SoundEffect.Cancel)
            clearTmpChips()
        }


        // Submission goes through lockBetting, which ignores taps for 2000 ms after each accepted
        // one.
        findViewById<Button>(R.id.yes).setOnClickListener {
            viewModel.playSound(SoundManager.init(context), SoundEffect.GeneralClick)
            lockBetting()
        }
    }

    /**
     * Changes only clickability; the listeners set in setupListeners stay registered.
     */
    private fun setCustomClickable(clickable: Boolean) {
        for (i in 1..betItemCount) {
            val resourceId = this.resources.getIdentifier("b$i", "id", context.packageName)
            val b = findViewById<ConstraintLayout?>(resourceId)
            b?.isClickable = clickable
        }
    }

    /**
     * An empty map resets every item to "0 / 0". A non-empty map updates only the keys it holds,
     * so items it leaves out keep their earlier text.
     */
    private fun setPoolInfo(info: Map<String, PoolInfo>) {
        if (info.isEmpty()) {
            for (i in 1..betItemCount) {
                val resourceId = this.resources.getIdentifier("b$i", "id", context.packageName)
                val b = findViewById<ConstraintLayout?>(resourceId)
                b?.findViewById<TextView>(R.id.poolString)?.text = "0 / 0"
            }
        } else {
            val rate =
                (SessionRepository.getInstance().map[SessionRepository.getInstance().prizeInfo.currency] as CurrencyInfo).rate
            for ((key, posInfo) in info) {
                val resourceId = this.resources.getIdentifier(key, "id", context.packageName)
                val b = findViewById<ConstraintLayout?>(resourceId)
                b?.findViewById<TextView>(R.id.poolString)?.text =
                    NumberFormatUtils.formatCompact(posInfo.amount!! * rate, true) + " / " + posInfo.count
            }
        }
    }

    private fun setTmpChipOnTable(betList: Map<String, BetClassZenlarel>) {
        // The sound plays once per emission, even when no chip changes.
        viewModel.playSound(SoundManager.init(context), SoundEffect.PlaceChip)

        // Each bet id must resolve to a view in this layout, and only items whose betItem has a
        // nameString get chips.
        for (bet in betList.values) {
            val id = this.resources.getIdentifier(bet.name, "id", context.packageName)
            val b = findViewById<View>(id)
            val betItem = b.findViewById<ConstraintLayout?>(R.id.betItem)
            if (betItem?.findViewById<TextView?>(R.id.nameString) != null) {

                // A positive tmpMoney replaces the bet's chip; bets at 0 or below keep any chip
                // they already have.
                if (bet.tmpMoney > 0) {
                    removeChipForBet(bet)
                    val chipView = View.inflate(context, R.layout.chip_zenlarel, null)
                    val icon: ChipViewZenlarel = chipView as ChipViewZenlarel
                    chipView.tag = bet.name

                    betItem.addView(chipView)

                    tmpChips.add(icon)

                    icon.setTmpChipOnTable(bet)


                    // The id must be set before the ConstraintSet calls, which address the chip by
                    // id. The four connects center the chip over betLayout at chipWidth by
                    // chipHeight.
                    icon.id = nextChipId++
                    ConstraintSet().let {
                        it.clone(betItem)
                        val v = betItem.findViewById<LinearLayout>(R.id.betLayout)
                        it.connect(icon.id, ConstraintSet.START, v.id, ConstraintSet.START)
                        val v2 = betItem.findViewById<LinearLayout>(R.id.betLayout)
                        it.connect(icon.id, ConstraintSet.END, v2.id, ConstraintSet.END)
                        val v3 = betItem.findViewById<LinearLayout>(R.id.betLayout)
                        it.connect(icon.id, ConstraintSet.TOP, v3.id, ConstraintSet.TOP)
                        val v4 = betItem.findViewById<LinearLayout>(R.id.betLayout)
                        it.connect(icon.id, ConstraintSet.BOTTOM, v4.id, ConstraintSet.BOTTOM)
                        it.constrainWidth(icon.id, chipWidth)
                        it.constrainHeight(icon.id, chipHeight)
                        it.applyTo(betItem)
                    }

                    // For the selected bet, the yes and cancel buttons are placed next to that
                    // item using this view's width.
                    if (bet.name == viewModel.selectedKey) {
                        val b1 = findViewById<Button>(R.id.yes)
                        val b2 = findViewById<Button>(R.id.cancel)
                        val v = findViewById<View>(id)
                        viewModel.positionButtons(b1, b2, v, width)
                    }
                }
            }
        }
    }

    /**
     * Keys of betDetail are bet names, and each value must render as an integer string. For each
     * key that matches a registered bet, its amount is added to i and the first chip not yet
     * confirmed with that tag moves to confirmedChips. Keys with no matching bet are neither
     * counted nor moved. For example, {"b3":100,"b7":50} gives i = 150, and with a countStream
     * value of 1000 setRate receives 850.0.
     */
    private fun setConfirmChipOnTable(betDetail: JSONObject) {
        var i = 0.0
        betDetail.keys().forEach { s ->
            for (betClass in viewModel.bets.values) {
                if (betClass.name == s) {
                    i += betDetail.get(s).toString().toInt()
                    for (icon in tmpChips) {
                        if (icon.tag == betClass.name) {
                            icon.setConfirmChipOnTable(betClass)
                            tmpChips.remove(icon)
                            confirmedChips.add(icon)
                            break
                        }
                    }
                    break
                }
            }
        }

        SessionRepository.getInstance().setRate(SessionRepository.getInstance().countStream.value!!.toDouble() - i)
    }

    /**
     * State is cleared first and listeners are registered afterwards, so these clears act on
     * whatever bets viewModel.bets still holds from an earlier attach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        clearTmpChips()
        clearConfirmedChips()
        resetLights()
        setupListeners()
    }

    /**
     * Clearing both bags ends the subscriptions made in onFinishInflate; nothing here subscribes
     * them again later.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        viewModel.bag.clear()
    }

    /**
     * Besides removing item click listeners, this puts b10 back to hidden and b3 to b6 back to
     * disabled with masks showing.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearBetItemClickListeners()
        setBet10Visible(false)
        setBet3And4Enabled(true)
        setBet5And6Enabled(true)
    }

    fun clearBetItemClickListeners() {
        for (i in 1..betItemCount) {
            val resourceId = this.resources.getIdentifier("b$i", "id", context.packageName)
            findViewById<ConstraintLayout?>(resourceId)?.setOnClickListener(null)
        }
    }

    /**
     * Runs on every layout pass, but measureBetItems does its work only while buttonWidth is 0.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        measureBetItems()
    }

    /**
     * b1 must exist. The yes and cancel buttons become squares of half b1's width, and chips take
     * nameString's text size in pixels on each side. For example, b1 at 120 px wide with 24 px
     * text gives 60x60 buttons and 24x24 chips. If b1 still has width 0, the next layout tries
     * again.
     */
    fun measureBetItems() {
        if (buttonWidth == 0) {
            buttonWidth = findViewById<XbbBetViewItem>(R.id.b1).width / 2
            buttonHeight = findViewById<XbbBetViewItem>(R.id.b1).width / 2
            chipWidth =
                findViewById<XbbBetViewItem>(R.id.b1).findViewById<TextView>(R.id.nameString).textSize.toInt()
            chipHeight =
                findViewById<XbbBetViewItem>(R.id.b1).findViewById<TextView>(R.id.nameString).textSize.toInt()
            ConstraintSet().let {
                it.clone(this)
                it.constrainWidth(findViewById<Button>(R.id.cancel).id, buttonWidth)
                it.constrainHeight(findViewById<Button>(R.id.cancel).id, buttonHeight)

                it.constrainWidth(findViewById<Button>(R.id.yes).id, buttonWidth)
                it.constrainHeight(findViewById<Button>(R.id.yes).id, buttonHeight)

                it.applyTo(this)
            }
        }
    }


    /**
     * Zeroes betMoney on every registered bet, removes the confirmed chips from their
     * ConstraintLayout parents, hides yes and cancel, and restarts chip ids at 1.
     */
    fun clearConfirmedChips() {
        viewModel.bets.values.forEach { it.betMoney = 0 }
        confirmedChips.forEach {
            val parent = it.parent as ConstraintLayout
            parent.removeView(it)
        }

        confirmedChips.clear()

        findViewById<Button>(R.id.cancel).visibility = View.INVISIBLE
        findViewById<Button>(R.id.yes).visibility = View.INVISIBLE

        nextChipId = 1
    }

    /**
     * Zeroes tmpMoney and removes the chips not yet confirmed. nextChipId is left as is, so ids
     * keep rising until clearConfirmedChips runs.
     */
    fun clearTmpChips() {
        viewModel.bets.values.forEach { it.tmpMoney = 0 }
        tmpChips.forEach {
            val parent = it.parent as ConstraintLayout
            parent.removeView(it)
        }

        tmpChips.clear()

        findViewById<Button>(R.id.cancel).visibility = View.INVISIBLE
        findViewById<Button>(R.id.yes).visibility = View.INVISIBLE
    }


    /**
     * The break is needed because the list is changed inside the loop, and it means only the first
     * chip with a matching tag is removed.
     */
    fun removeChipForBet(bet: BetClassZenlarel) {
        for (chip in tmpChips) {
            if (chip.tag == bet.name) {
                tmpChips.remove(chip)
                val parent = chip.parent as ConstraintLayout
                parent.removeView(chip)
                break
            }
        }
    }


    /**
     * Stops each light's pulse and leaves its alpha at 0, so every light ends hidden.
     */
    fun resetLights() {
        for (i in 1..betItemCount) {
            val resourceId = this.resources.getIdentifier("b$i", "id", context.packageName)
            val b = findViewById<ConstraintLayout?>(resourceId)
            b?.findViewById<ImageView?>(R.id.light)?.clearAnimation()
            b?.findViewById<ImageView?>(R.id.light)?.alpha = 1.0f
            b?.findViewById<ImageView?>(R.id.light)?.alpha = 0.0f

        }
    }

    /**
     * One chip is made for each positive amount, in the map's value order; restoreBets uses the
     * same positive test, so each positive bet it finds gets one chip.
     */
    fun createChips(betList: Map<String, Long>): ArrayList<ChipViewZenlarel> {
        val chips = ArrayList<ChipViewZenlarel>()
        for (betValue in betList.values) {
            if (betValue > 0) {
                val chipView = View.inflate(context, R.layout.chip_zenlarel, null)
                val icon: ChipViewZenlarel = chipView as ChipViewZenlarel
                chips.add(icon)
            }
        }

        return chips

    }

    /**
     * For example, with {"b1":0,"b4":200,"b9":50}, two chips exist; b1 gets betMoney 0 and no
     * chip, then b4 takes the first chip and b9 takes the second. Keys with no registered bet use
     * no chip.
     */
    fun restoreBets(betList: Map<String, Long>, chips: ArrayList<ChipViewZenlarel>) {
        clearConfirmedChips()
        for (bet in betList) {
            viewModel.bets.values.forEach { betClass ->
                if (betClass.name == bet.key) {
                    betClass.betMoney = bet.value
                    betClass.tmpMoney = 0
                    if (betClass.betMoney > 0) {
                        val chip = chips[0]
                        chips.removeAt(0)

                        val viewID = this.resources.getIdentifier(betClass.name, "id", context.packageName)
                        val b = findViewById<View>(viewID)
                        val betItem = b.findViewById<ConstraintLayout?>(R.id.betItem)

                        // If the item has no betItem, the chip has already left the list but is
                        // never added to the table.
                        if (betItem != null) {
                            chip.tag = betClass.name
                            chip.id = nextChipId++
                            chip.setConfirmChipOnTable(betClass)

                            betItem.addView(chip)
                            confirmedChips.add(chip)

                            ConstraintSet().let {
                                it.clone(betItem)
                                val v = betItem.findViewById<LinearLayout>(R.id.betLayout)
                                it.connect(chip.id, ConstraintSet.START, v.id, ConstraintSet.START)
                                val v2 = betItem.findViewById<LinearLayout>(R.id.betLayout)
                                it.connect(chip.id, ConstraintSet.END, v2.id, ConstraintSet.END)
                                val v3 = betItem.findViewById<LinearLayout>(R.id.betLayout)
                                it.connect(chip.id, ConstraintSet.TOP, v3.id, ConstraintSet.TOP)
                                val v4 = betItem.findViewById<LinearLayout>(R.id.betLayout)
                                it.connect(chip.id, ConstraintSet.BOTTOM, v4.id, ConstraintSet.BOTTOM)
                                it.constrainWidth(chip.id, chipWidth)
                                it.constrainHeight(chip.id, chipHeight)
                                it.applyTo(betItem)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The light pulses between alpha 0 and 0.6, taking 500 ms each way, until resetLights clears
     * the animation. The view's alpha is set to 1 first because resetLights leaves it at 0.
     */
    fun startLightAnimation(view: ImageView?) {
        val alpha = AlphaAnimation(0f, 0.6f)
        alpha.setDuration(500)
        alpha.repeatCount = Animation.INFINITE
        alpha.setRepeatMode(Animation.REVERSE)

        view?.alpha = 1.0f
        view?.startAnimation(alpha)
    }

    /**
     * The 2000 ms lock starts whether or not submission succeeds. Handler() posts to the calling
     * thread's looper, which is the main thread for the yes click. On success, yes and cancel are
     * hidden, and the table flag is set false only when a single bet is active.
     */
    fun lockBetting() {
        if (!clickLocked) {
            clickLocked = true

            Handler().postDelayed({
                clickLocked = false
            }, 2000)

            if (viewModel.submitBets()) {
                findViewById<Button>(R.id.yes).setViewVisible(false)
                findViewById<Button>(R.id.cancel).setViewVisible(false)
                if (viewModel.hasActiveSingleBet()) {
                    viewModel.updateTableFlag(false)
                }
            }
        }
    }

}

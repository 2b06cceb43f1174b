/*
 * Renders a betting table of up to 32 spots, found by the id names "b1" to "b32", and keeps its
 * chips, odds, pool totals and win highlights in step with streams from the bet view model and
 * shared table state. The subscriptions made in onFinishInflate move each stream to the main
 * thread and are added to bag, which onDestroy disposes together with the view model's bag. A chip
 * first appears in tmpChips when a bet's tmpMoney rises, and moves to confirmedChips once the bet
 * detail arrives. The timer stopping discards pending chips, and the timer starting discards
 * confirmed chips and win lights. Click handlers are bound on attach and the spot handlers are
 * removed on detach; bindClickListeners recreates every bet entry, so the chip lists are cleared
 * just before it runs.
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
import app.animation.NumberFormatUtils
import app.animation.setViewVisible
import app.audio.SoundEffect
import app.audio.SoundManager
import app.bet.manager.ZenlarelBetViewModel as BetManager
import com.rd7.xbb_game.R
import app.roadmap.core.TableStateHolder
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import app.game.BetClassZenlarel
import app.game.CurrencyInfo
import app.game.PoolInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import brinevo.mvvm.game.betview.XbbBetViewItem
import app.table.SessionRepository

class BetViewSuitsZenlarel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {
    /**
     * The disposables from every subscription in onFinishInflate are added here.
     */
    override val bag = BagFactory.create()
    override val viewModel = BetManager()
    /**
     * Next view id for a chip. ConstraintSet needs an id on each chip before clone so that the
     * chip's edges can be connected. Only clearConfirmedChipViews resets it to 1.
     */
    private var chipIdCounter=1
    /**
     * Chips for amounts not yet submitted, at most one per spot. Each is found again by its tag,
     * which holds the bet name.
     */
    private var tmpChips = arrayListOf<ChipViewZenlarel>()
    /**
     * Chips for submitted or restored bets. setConfirmChipOnTable moves them here from tmpChips,
     * and restoreBets creates them directly.
     */
    private var confirmedChips = arrayListOf<ChipViewZenlarel>()

    /**
     * confirmBet sets this for two seconds, so repeated taps on the yes button submit only once.
     */
    private var clickLocked = false

    /**
     * Spot ids "b1" to "b32" are built from this count. A spot missing from the layout resolves to
     * no view and is skipped by the null checks.
     */
    private val betSpotCount = 32
    /**
     * The four sizes stay 0 until layoutActionButtons first measures spot b1. buttonWidth also
     * serves as the "already measured" flag.
     */
    private var buttonWidth:Int=0
    private var buttonHeight:Int=0
    private var chipWidth:Int=0
    private var chipHeight:Int=0

    /**
     * Spots b19 to b22 always show this fixed odds text. The winRateSubject handler filters these
     * spots out, so a streamed rate never overwrites the text.
     */
    fun setFixedOdds(){
        findViewById<XbbBetViewItem>(R.id.b19).findViewById<TextView>(R.id.oddString).text = "1:2 / 1:3"
        findViewById<XbbBetViewItem>(R.id.b20).findViewById<TextView>(R.id.oddString).text = "1:2 / 1:3"
        findViewById<XbbBetViewItem>(R.id.b21).findViewById<TextView>(R.id.oddString).text = "1:2 / 1:3"
        findViewById<XbbBetViewItem>(R.id.b22).findViewById<TextView>(R.id.oddString).text = "1:2 / 1:3"
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Chips and lights left from an earlier attachment are cleared before bindClickListeners
        // replaces every bet entry with a fresh one that holds no amounts.
        clearTmpChipViews()
        clearConfirmedChipViews()
        clearLightAnimations()
        bindClickListeners()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Leaves the table inert while detached. Spot clicks are removed, spot b10 is hidden, and
        // the three limit-controlled groups are disabled with their masks shown.
        unbindClickListeners()
        setPoolSlotVisible(false)
        setSideBetsDisabled(true)
        setBigBetsDisabled(true)
        setOverPairBetsDisabled(true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Spots start unclickable until timerRunningSubject reports that betting is open, and
        // every pool label starts at "0 / 0".
        setCustomClickable(false)
        setPoolInfo(mutableMapOf())

        //DescriptionCardsDealt
        TableStateHolder.instance.cardsDealt
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { descriptionDealt ->
                    this.findViewById<LinearLayout>(R.id.textDescription)?.let {
                        // Shows the description panel while cardsDealt is true and hides it while
                        // it is false.
                        setViewVisible(it, descriptionDealt)
                    }
                }.addTo(bag)

        // Writes odds labels from streamed rates. The pair's first value is a spot id name and its
        // second value is the rate.
        viewModel.winRateSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter { t -> t.first!="b19" && t.first!="b20" && t.first!="b21" && t.first!="b22" }
                .subscribeBy { t ->
                    val tmpId = context.resources.getIdentifier(t.first, "id", this.context.packageName)
                    val card = this.findViewById<ConstraintLayout>(tmpId)
                    // b12 always shows a fixed two-part text. Other spots show "1:" and the rate
                    // with a trailing ".0" removed, so 8.0 reads "1:8" while 1.5 stays "1:1.5". A
                    // name that matches no id gives a null card, and the line then does nothing.
                    if (t.first=="b12") card?.findViewById<TextView>(R.id.oddString)?.text = "1:12 / 1:20" else card?.findViewById<TextView>(R.id.oddString)?.text="1:" + t.second.toString().removeSuffix(".0")

                }.addTo(bag)

        // Each new pool map rewrites the pool label of every spot it names.
        viewModel.poolInfoSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { pairResult ->
                    setPoolInfo(pairResult)
                }.addTo(bag)

        // The emitted value is ignored. The handler re-reads the latest pool map and redraws the
        // labels with the current currency rate.
        viewModel.addedBetsSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { _ ->
                    val pools = viewModel.poolInfoSubject.value
                    // The session map must hold a CurrencyInfo under the prize currency, or the
                    // cast throws. The rate is read even when no pool map is present.
                    val rate = (SessionRepository.instance.map[SessionRepository.instance.prizeInfo.currency] as CurrencyInfo).rate
                    if (pools != null) {
                        for  (poolInfo in pools) {
                            val tmpId = context.resources.getIdentifier(poolInfo.key, "id", this.context.packageName)

                            val card = this.findViewById<ConstraintLayout>(tmpId)

                            // amount must be a Double at runtime. For example, amount 1250.0 with
                            // rate 2.0 and count 7 formats 2500.0, followed by " / 7".
                            card?.findViewById<TextView>(R.id.poolString)?.text =
                                    "${NumberFormatUtils.formatCompact(poolInfo.value.amount as Double * rate,true)} / ${poolInfo.value.count}"
                        }
                    }
                }.addTo(bag)


        // A bet detail JSON confirms the matching pending chips and adjusts the balance; see
        // setConfirmChipOnTable.
        viewModel.betDetailSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { betList ->
                    setConfirmChipOnTable(betList)
                }.addTo(bag)

        // true opens betting: spots become clickable, and the previous round's confirmed chips and
        // win lights are removed. false closes betting and discards chips not yet submitted.
        viewModel.timerRunningSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { betEnabled ->
                    setCustomClickable(betEnabled)
                    if (!betEnabled) clearTmpChipViews()
                    else {
                        clearConfirmedChipViews()
                        clearLightAnimations()
                    }
                    // On every emission, shows the view returned by XBBActivity.currentView(), if
                    // there is one.
                    XBBActivity.currentView()?.visibility = View.VISIBLE
                }.addTo(bag)

        // Chip views are inflated inside map on the io scheduler, so the main thread only attaches
        // them. The pair carries the amounts and their chips together.
        viewModel.betRestoreSubject
                .subscribeOn(Schedulers.io())
                .map { Pair(it, createChipViews(it)) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { (betList, chipList) ->
                    restoreBets(betList, chipList)
                }.addTo(bag)

        // Every change of pending amounts redraws the temporary chips.
        viewModel.betChangeSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { betList ->
                    setTmpChipOnTable(betList)
                }.addTo(bag)

        // A non-empty list starts a blink on each named spot's light and leaves lights already
        // running untouched. An empty list stops all of them.
        viewModel.winBetsSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { winBets ->
                    if (winBets.isNotEmpty()) winBets.forEach { winBet ->
                        val tmpId = context.resources.getIdentifier(winBet, "id", this.context.packageName)
                        val card = this.findViewById<ConstraintLayout>(tmpId)
                        startLightBlink(card?.findViewById<ImageView>(R.id.light))
                    } else clearLightAnimations()
                }.addTo(bag)

        // Fires whenever either stream emits, once both have a value. Each time, it shows or hides
        // spot b10, drops pending chips, sets the shared flag to false, and reattaches this view's
        // bottom edge for the current mute state.
        Observables.combineLatest(viewModel.longTimeSubject, TableStateHolder.instance.soundMuted)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { (overBet, soundMuted) ->
                    setPoolSlotVisible(overBet)
                    clearTmpChipViews()
                    TableStateHolder.instance.flag = false
                    constrainToSideMenu(soundMuted)
                }.addTo(bag)

        // Each of the three limit streams disables a different spot group. creditLowSubject drives
        // b5 and b6, maxBetSubject drives b19 to b22, and overLimitSubject drives b3 and b4.
        viewModel.creditLowSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { disableBigFl ->
                    setBigBetsDisabled(disableBigFl)
                }.addTo(bag)

        viewModel.maxBetSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { disableColorFl ->
                    setOverPairBetsDisabled(disableColorFl)
                }.addTo(bag)

        viewModel.overLimitSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { disableOverPairFl ->
                    setSideBetsDisabled(disableOverPairFl)
                }.addTo(bag)

        // Writes the fixed odds of b19 to b22 once the child views are inflated.
        setFixedOdds()
    }


    override fun onDestroy() {
        super<ViewModelHost>.onDestroy()
        // Disposes this view's subscriptions, then the view model's own bag.
        bag.dispose()
        viewModel.bag.dispose()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Measures only once: layoutActionButtons does its work only while buttonWidth is still 0.
        layoutActionButtons()
    }

    /**
     * Makes one chip for each amount above zero, so restoreBets can take them in order. Amounts of
     * 0 or less get no chip; for example, {b1=100, b2=0, b7=50} gives two chips. This runs on the
     * io scheduler, called from the betRestoreSubject chain.
     */
    fun createChipViews(betList: Map<String, Long>): ArrayList<ChipViewZenlarel> {
        val chipList = ArrayList<ChipViewZenlarel>()

        betList.values.forEach { betAmount ->
            if (betAmount > 0)
            chipList.add(View.inflate(this.context, R.layout.chip_zenlarel, null) as ChipViewZenlarel)
        }
        return chipList
    }

    fun constrainToSideMenu(soundMuted:Boolean){
        val constraints = ConstraintSet()
        // The parent must be a ConstraintLayout that holds newChipSelect, statistic and
        // new_side_menu, or the cast or the lookups fail.
        constraints.clone(this.parent as ConstraintLayout)
        val fixedSelect = (this.parent as ConstraintLayout).findViewById<View>(R.id.newChipSelect)
        val breathingGuideline = (this.parent as ConstraintLayout).findViewById<View>(R.id.statistic)
        val new_side_menu = (this.parent as ConstraintLayout).findViewById<View>(R.id.new_side_menu)

        // Muted: this view ends above newChipSelect, and the side menu's bottom lines up with
        // newChipSelect's bottom. Unmuted: this view ends above statistic, and the side menu's
        // bottom lines up with this view's bottom.
        if (soundMuted) {
            constraints.connect(this.id, ConstraintSet.BOTTOM, fixedSelect.id, ConstraintSet.TOP)
            constraints.connect(new_side_menu.id, ConstraintSet.BOTTOM, fixedSelect.id, ConstraintSet.BOTTOM)
            constraints.applyTo(this.parent as ConstraintLayout)
        }
        else {
            constraints.connect(this.id, ConstraintSet.BOTTOM, breathingGuideline.id, ConstraintSet.TOP)
            constraints.connect(new_side_menu.id, ConstraintSet.BOTTOM, this.id, ConstraintSet.BOTTOM)
            constraints.applyTo(this.parent as ConstraintLayout)
        }
    }



    /**
     * Rebuilds confirmed chips from a map of spot name to amount. Each amount is written to
     * betMoney with tmpMoney cleared, and each positive amount takes the next chip from chipList.
     * chipList must therefore hold one chip per positive amount, as createChipViews builds it.
     */
    fun restoreBets(betList: Map<String, Long>, chipList: ArrayList<ChipViewZenlarel>) {
        clearConfirmedChipViews()
        for ((key, value) in betList) {
            val betAmount = value
            this.viewModel.bets.values.forEach { bet ->
                if (bet.name == key) {
                    bet.betMoney = betAmount
                    bet.tmpMoney = 0L

                    if (bet.betMoney > 0) {
                        // The chip leaves the list before the betItem check, so each positive
                        // amount uses up one chip whether or not that chip is placed.
                        val chip = chipList[0]
                        chipList.removeAt(0)

                        val tmpId = context.resources.getIdentifier(bet.name, "id", this.context.packageName)
                        val betView = this.findViewById<ConstraintLayout>(tmpId)
                        val betItem = betView.findViewById<ConstraintLayout>(R.id.betItem)

                        if (betItem != null) {
                            chip.tag = bet.name
                            // The id is set before clone, so the constraint set below includes the
                            // chip.
                            chip.id = chipIdCounter++
                            chip.setConfirmChipOnTable(bet)

                            betItem?.addView(chip)
                            this.confirmedChips.add(chip)

                            val constraints = ConstraintSet()
                            constraints.clone(betItem)

                            // Connecting all four sides to betLayout centres the chip over it,
                            // sized to the chip width and height measured in layoutActionButtons.
                            constraints.connect(chip.id, ConstraintSet.START, betItem.findViewById<LinearLayout>(R.id.betLayout).id, ConstraintSet.START)
                            constraints.connect(chip.id, ConstraintSet.END, betItem.findViewById<LinearLayout>(R.id.betLayout).id, ConstraintSet.END)
                            constraints.connect(chip.id, ConstraintSet.TOP, betItem.findViewById<LinearLayout>(R.id.betLayout).id, ConstraintSet.TOP)
                            constraints.connect(chip.id, ConstraintSet.BOTTOM, betItem.findViewById<LinearLayout>(R.id.betLayout).id, ConstraintSet.BOTTOM)
                            constraints.constrainWidth(chip.id, this.chipWidth)
                            constraints.constrainHeight(chip.id, this.chipHeight)
                            constraints.applyTo(betItem)
                        }
                    }
                }
            }

        }
    }

    /**
     * An empty map resets all 32 labels to "0 / 0". Otherwise only the named spots change, and
     * spots missing from the map keep their old text.
     */
    private fun setPoolInfo(pools:Map<String,PoolInfo>){
        if (pools.isEmpty()){
            for (i in 1..betSpotCount){
                val tmpId = context.resources.getIdentifier("b$i", "id", this.context.packageName)
                val betSpot = this.findViewById<ConstraintLayout>(tmpId)
                betSpot?.findViewById<TextView>(R.id.poolString)?.text = "0 / 0"
            }
        } else {
            // Uses the same rate lookup and label format as the addedBetsSubject handler.
            val currencyInfo = (SessionRepository.instance.map[SessionRepository.instance.prizeInfo.currency] as CurrencyInfo)
            val rate = currencyInfo.rate
            pools.forEach { pair ->
                val tmpId = context.resources.getIdentifier(pair.key, "id", this.context.packageName)
                val betSpot = this.findViewById<ConstraintLayout>(tmpId)
                betSpot?.findViewById<TextView>(R.id.poolString)?.text = "${NumberFormatUtils.formatCompact(pair.value.amount as Double * rate,true)} / ${pair.value.count}"
            }
        }
    }

    /**
     * Fades the light between alpha 0 and 0.6 over 500 ms each way, repeating forever, so one full
     * pulse takes one second. The view's own alpha is set to 1 because clearLightAnimations leaves
     * it at 0, and the animated alpha is multiplied with it.
     */
    fun startLightBlink(lightView: ImageView?) {
        val animation = AlphaAnimation(0f, 0.6f)
        animation.duration = 500
        animation.repeatCount = Animation.INFINITE
        animation.repeatMode = Animation.REVERSE
        lightView?.alpha = 1f
        lightView?.startAnimation(animation)
    }

    /* Click Listener Binding */

    @SuppressLint("ClickableViewAccessibility")
    fun bindClickListeners() {
        // For every spot present in the layout, the bet entry is replaced and a click handler is
        // added.
        for (i in 1..betSpotCount) {
            val tmpId = context.resources.getIdentifier("b$i", "id", this.context.packageName)
            val card = this.findViewById<ConstraintLayout>(tmpId)
            if (card != null) {
                // Every spot present in the layout gets a fresh BetClassZenlarel with no amounts.
                this.viewModel.bets["b$i"] = BetClassZenlarel("b$i")

                card.setOnClickListener {
                    // Clicks count only while the timer subject's latest value is true, so the
                    // subject must already hold a value. selectBet runs first, and
                    // setTmpChipOnTable later places the yes and cancel buttons beside the spot in
                    // viewModel.selectedKey.
                    if (viewModel.timerRunningSubject.value!!) {
                        viewModel.selectBet("b$i")
                        viewModel.placeBet("b$i")
                    }
                }
            }
        }

        // Each description button works by press and hold. Pressing marks the button selected,
        // shows its text panel and emits false on settingsOpen; releasing or cancelling reverses
        // all three. Returning true consumes the down event, which Android requires before it
        // delivers the rest of the gesture here.
        findViewById<ImageView>(R.id.descriptionButtonPlayerFlush)?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                this.findViewById<ImageView>(R.id.descriptionButtonPlayerFlush)?.isSelected = true
                this.findViewById<SuitsZenlarelDescriptionView>(R.id.playerFlushTextDescription)?.let {
                    setViewVisible(it, true)
                }
                TableStateHolder.instance.settingsOpen.onNext(false)
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                this.findViewById<ImageView>(R.id.descriptionButtonPlayerFlush)?.isSelected = false
                this.findViewById<SuitsZenlarelDescriptionView>(R.id.playerFlushTextDescription)?.let {
                    setViewVisible(it, false)
                }
                TableStateHolder.instance.settingsOpen.onNext(true)
            }
            true
        }

        // Same press-and-hold handling, for the banker flush panel.
        findViewById<ImageView>(R.id.descriptionButtonBankerFlush)?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                this.findViewById<ImageView>(R.id.descriptionButtonBankerFlush)?.isSelected = true
                this.findViewById<SuitsZenlarelDescriptionView>(R.id.bankerFlushTextDescription)?.let {
                    setViewVisible(it, true)
                }
                TableStateHolder.instance.settingsOpen.onNext(false)
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                this.findViewById<ImageView>(R.id.descriptionButtonBankerFlush)?.isSelected = false
                this.findViewById<SuitsZenlarelDescriptionView>(R.id.bankerFlushTextDescription)?.let {
                    setViewVisible(it, false)
                }
                TableStateHolder.instance.settingsOpen.onNext(true)
            }
            true
        }

        // Same press-and-hold handling, for the player color panel.
        findViewById<ImageView>(R.id.descriptionButtonPlayerColor)?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                this.findViewById<ImageView>(R.id.descriptionButtonPlayerColor)?.isSelected = true
                this.findViewById<SuitsZenlarelDescriptionView>(R.id.playerColorTextDescription)?.let {
                    setViewVisible(it, true)
                }
                TableStateHolder.instance.settingsOpen.onNext(false)
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                this.findViewById<ImageView>(R.id.descriptionButtonPlayerColor)?.isSelected = false
                this.findViewById<SuitsZenlarelDescriptionView>(R.id.playerColorTextDescription)?.let {
                    setViewVisible(it, false)
                }
                TableStateHolder.instance.settingsOpen.onNext(true)
            }
            true
        }

        // Same press-and-hold handling, for the banker color panel.
        findViewById<ImageView>(R.id.descriptionButtonBankerColor)?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                this.findViewById<ImageView>(R.id.descriptionButtonBankerColor)?.isSelected = true
                this.findViewById<SuitsZenlarelDescriptionView>(R.id.bankerColorTextDescription)?.let {
                    setViewVisible(it, true)
                }
                TableStateHolder.instance.settingsOpen.onNext(false)
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                this.findViewById<ImageView>(R.id.descriptionButtonBankerColor)?.isSelected = false
                this.findViewById<SuitsZenlarelDescriptionView>(R.id.bankerColorTextDescription)?.let {
                    setViewVisible(it, false)
                }
                TableStateHolder.instance.settingsOpen.onNext(true)
            }
            true
        }

        // Cancel discards only pending chips and amounts; confirmed chips stay.
        this.findViewById<Button>(R.id.cancel).setOnClickListener {
            viewModel.playSound(SoundManager.init(this@BetViewSuitsZenlarel.context), SoundEffect.Cancel)
            clearTmpChipViews()
        }

        // Yes submits the pending bets through confirmBet, which ignores repeat taps for two
        // seconds.
        this.findViewById<Button>(R.id.yes).setOnClickListener {
            viewModel.playSound(SoundManager.init(this@BetViewSuitsZenlarel.context), SoundEffect.GeneralClick)
            confirmBet()
        }
    }

    /**
     * Removes the click handlers from the 32 spots. The touch handlers and the two buttons keep
     * theirs.
     */
    private fun unbindClickListeners() {
        for (i in 1..betSpotCount) {
            val tmpId = context.resources.getIdentifier("b$i", "id", this.context.packageName)
            val card= this.findViewById<ConstraintLayout>(tmpId)
            card?.setOnClickListener(null)
        }
    }

    /* Tmp and Confirm Chip */

    private fun setCustomClickable(value:Boolean){
        // Sets isClickable on every present spot. The click handler also checks
        // timerRunningSubject itself.
        for (i in 1..betSpotCount) {
            val tmpId = context.resources.getIdentifier("b$i", "id", this.context.packageName)
            val card= this.findViewById<ConstraintLayout>(tmpId)
            card?.isClickable = value
        }
    }

    /**
     * For each bet with tmpMoney above 0 whose spot has a nameString, the spot's old pending chip
     * is removed and a new one is added, so a spot never shows two pending chips. The place-chip
     * sound plays once per call, even when no chip changes.
     */
    fun setTmpChipOnTable(betList: Map<String, BetClassZenlarel>) {
        viewModel.playSound(SoundManager.init(this@BetViewSuitsZenlarel.context), SoundEffect.PlaceChip)
        betList.values.forEach { bet ->
            val tmpId = context.resources.getIdentifier(bet.name, "id", this.context.packageName)
            val betView = this.findViewById<ConstraintLayout>(tmpId)
            val betItem = betView.findViewById<ConstraintLayout>(R.id.betItem)

            if ((betItem?.findViewById<TextView>(R.id.nameString) != null) && bet.tmpMoney>0) {
                // removeChipFor matches chips by tag, which relies on the tag being set to the bet
                // name just below.
                removeChipFor(bet)

                val chip = View.inflate(this.context, R.layout.chip_zenlarel, null) as ChipViewZenlarel
                chip.tag = bet.name
                betItem?.addView(chip)
                tmpChips.add(chip)
                chip.setTmpChipOnTable(bet)

                // The id must be set before the clone below, so that the chip appears in the
                // constraint set.
                chip.id = chipIdCounter++
                val constraints = ConstraintSet()
                constraints.clone(betItem)
                constraints.connect(chip.id, ConstraintSet.START, betItem.findViewById<LinearLayout>(R.id.betLayout).id, ConstraintSet.START)
                constraints.connect(chip.id, ConstraintSet.END, betItem.findViewById<LinearLayout>(R.id.betLayout).id, ConstraintSet.END)
                constraints.connect(chip.id, ConstraintSet.TOP, betItem.findViewById<LinearLayout>(R.id.betLayout).id, ConstraintSet.TOP)
                constraints.connect(chip.id, ConstraintSet.BOTTOM, betItem.findViewById<LinearLayout>(R.id.betLayout).id, ConstraintSet.BOTTOM)
                constraints.constrainWidth(chip.id, this.chipWidth)
                constraints.constrainHeight(chip.id, this.chipHeight)
                constraints.applyTo(betItem)

                // Only the spot in viewModel.selectedKey moves the yes and cancel buttons, using
                // this view's width.
                if (bet.name == viewModel.selectedKey) {
                    viewModel.positionButtons(this.findViewById<Button>(R.id.yes), this.findViewById<Button>(R.id.cancel), this.findViewById<ConstraintLayout>(tmpId), this.width)
                }
            }
        }
    }

    /**
     * The JSON keys are bet names and the values are their amounts. Each key that matches a bet
     * adds its amount to betSum and moves that spot's first pending chip to confirmedChips with
     * its confirmed look. Keys that match no bet are skipped.
     */
    private fun setConfirmChipOnTable(betList: JSONObject) {
        var betSum = 0.0

        for (betName in betList.keys()) {
            for (bet in this.viewModel.bets.values) {
                if (bet.name == betName) {
                    // The value's text must parse as an Int: "100" works, while "100.5" throws.
                    betSum+= (betList[betName].toString()).toInt()
                    for (chip in tmpChips) {
                        if (chip.tag==bet.name) {
                            chip.setConfirmChipOnTable(bet)
                            // Removing from the list during the loop works only because the loop
                            // breaks immediately afterwards.
                            tmpChips.remove(chip)
                            confirmedChips.add(chip)
                            break
                        }
                    }
                    break
                }
            }
        }

        // The balance passed on is countStream minus the confirmed total. For example, countStream
        // 1000 with {"b1":100,"b3":50} gives betSum 150 and setRate(850.0). countStream must
        // already hold a value.
        SessionRepository.instance.setRate(SessionRepository.instance.countStream.value!!.toDouble() - betSum)
    }

    /**
     * Removes the first pending chip whose tag equals the bet name, from both tmpChips and its
     * parent. The break right after the removal keeps the iteration valid.
     */
    private fun removeChipFor(bet: BetClassZenlarel) {
        for (chip in tmpChips) {
            if (chip.tag==bet.name) {
                tmpChips.remove(chip)
                (chip.parent as ConstraintLayout).removeView(chip)
                break
            }
        }
    }

    /**
     * Takes sizes from spot b1 once it has a width. Both buttons become squares half of b1's
     * width, so 200 px gives 100 by 100. Chips take the pixel text size of b1's nameString, so
     * 36.5 becomes 36.
     */
    private fun layoutActionButtons() {
        if (buttonWidth==0) {
            this.buttonWidth = (findViewById<XbbBetViewItem>(R.id.b1).width / 2)
            this.buttonHeight = (findViewById<XbbBetViewItem>(R.id.b1).width / 2)
            this.chipWidth = (findViewById<XbbBetViewItem>(R.id.b1).findViewById<TextView>(R.id.nameString).textSize).toInt()
            this.chipHeight = (findViewById<XbbBetViewItem>(R.id.b1).findViewById<TextView>(R.id.nameString).textSize).toInt()

            val constraints = ConstraintSet()
            constraints.clone(this)

            constraints.constrainWidth(this.findViewById<Button>(R.id.cancel).id, this.buttonWidth)
            constraints.constrainHeight(this.findViewById<Button>(R.id.cancel).id, this.buttonHeight)

            constraints.constrainWidth(this.findViewById<Button>(R.id.yes).id, this.buttonWidth)
            constraints.constrainHeight(this.findViewById<Button>(R.id.yes).id, this.buttonHeight)
            constraints.applyTo(this)
        }
    }

    /**
     * Stops each spot's light animation and leaves the light fully transparent, until
     * startLightBlink raises its alpha to 1 again.
     */
    fun clearLightAnimations() {
        for (i in 1..betSpotCount) {
            val tmpId = context.resources.getIdentifier("b$i", "id", this.context.packageName)
            this.findViewById<ConstraintLayout>(tmpId)?.findViewById<ImageView>(R.id.light)?.clearAnimation()
            this.findViewById<ConstraintLayout>(tmpId)?.findViewById<ImageView>(R.id.light)?.alpha = 1f
            this.findViewById<ConstraintLayout>(tmpId)?.findViewById<ImageView>(R.id.light)?.alpha = 0f
        }
    }

    /**
     * Shows or hides spot b10 together with its four child views. INVISIBLE keeps the spot's space
     * in the layout.
     */
    private fun setPoolSlotVisible(value:Boolean) {
        if (value) {
            findViewById<XbbBetViewItem>(R.id.b10)?.visibility = View.VISIBLE
            findViewById<XbbBetViewItem>(R.id.b10)?.findViewById<TextView>(R.id.poolString)?.visibility = View.VISIBLE
            findViewById<XbbBetViewItem>(R.id.b10)?.findViewById<TextView>(R.id.oddString)?.visibility = View.VISIBLE
            findViewById<XbbBetViewItem>(R.id.b10)?.findViewById<ImageView>(R.id.light)?.visibility = View.VISIBLE
            findViewById<XbbBetViewItem>(R.id.b10)?.findViewById<TextView>(R.id.nameString)?.visibility = View.VISIBLE
        }
        else {
            findViewById<XbbBetViewItem>(R.id.b10)?.visibility = View.INVISIBLE
            findViewById<XbbBetViewItem>(R.id.b10)?.findViewById<TextView>(R.id.poolString)?.visibility = View.INVISIBLE
            findViewById<XbbBetViewItem>(R.id.b10)?.findViewById<TextView>(R.id.oddString)?.visibility = View.INVISIBLE
            findViewById<XbbBetViewItem>(R.id.b10)?.findViewById<ImageView>(R.id.light)?.visibility = View.INVISIBLE
            findViewById<XbbBetViewItem>(R.id.b10)?.findViewById<TextView>(R.id.nameString)?.visibility = View.INVISIBLE
        }
    }

    /**
     * true disables spots b3 and b4 and shows their masks; false enables them and hides the masks.
     */
    private fun setSideBetsDisabled(value:Boolean){
        findViewById<XbbBetViewItem>(R.id.b3)?.isEnabled = !value
        findViewById<XbbBetViewItem>(R.id.b4)?.isEnabled = !value

        findViewById<XbbBetViewItem>(R.id.b3)?.findViewById<ImageView>(R.id.bet_mask)?.isVisible = value
        findViewById<XbbBetViewItem>(R.id.b4)?.findViewById<ImageView>(R.id.bet_mask)?.isVisible = value
    }

    /**
     * Same enable and mask handling, for spots b19 to b22.
     */
    private fun setOverPairBetsDisabled(value:Boolean){
        findViewById<XbbBetViewItem>(R.id.b19)?.isEnabled = !value
        findViewById<XbbBetViewItem>(R.id.b20)?.isEnabled = !value
        findViewById<XbbBetViewItem>(R.id.b21)?.isEnabled = !value
        findViewById<XbbBetViewItem>(R.id.b22)?.isEnabled = !value

        findViewById<XbbBetViewItem>(R.id.b19)?.findViewById<ImageView>(R.id.bet_mask)?.isVisible = value
        findViewById<XbbBetViewItem>(R.id.b20)?.findViewById<ImageView>(R.id.bet_mask)?.isVisible = value
        findViewById<XbbBetViewItem>(R.id.b21)?.findViewById<ImageView>(R.id.bet_mask)?.isVisible = value
        findViewById<XbbBetViewItem>(R.id.b22)?.findViewById<ImageView>(R.id.bet_mask)?.isVisible = value
    }

    /**
     * Same enable and mask handling, for spots b5 and b6.
     */
    private fun setBigBetsDisabled(value:Boolean){
        findViewById<XbbBetViewItem>(R.id.b5)?.isEnabled = !value
        findViewById<XbbBetViewItem>(R.id.b6)?.isEnabled = !value

        findViewById<XbbBetViewItem>(R.id.b5)?.findViewById<ImageView>(R.id.bet_mask)?.isVisible = value
        findViewById<XbbBetViewItem>(R.id.b6)?.findViewById<ImageView>(R.id.bet_mask)?.isVisible = value
    }

    fun confirmBet() {
        // A tap while the two-second lock is held does nothing. The Handler is created on the
        // calling thread's looper, which is the main thread for a click.
        if (!clickLocked) {
            clickLocked = true
            Handler().postDelayed({
                clickLocked = false
            }, 2000)
            // The buttons are hidden only when submitBets returns true. After that,
            // updateTableFlag(false) is called if a single bet is active.
            if (viewModel.submitBets()) {
                setViewVisible(this.findViewById<Button>(R.id.yes), false)
                setViewVisible(this.findViewById<Button>(R.id.cancel), false)
                if (viewModel.hasActiveSingleBet()) viewModel.updateTableFlag(false)
            }
        }
    }

    /* "Delete" Alignment (positions and ids) for visible chips on table */

    fun clearTmpChipViews() {
        // Resets every bet's tmpMoney to 0, removes the pending chip views and hides both buttons.
        // Confirmed chips are left in place.
        for (bet in viewModel.bets.values) bet.tmpMoney = 0L
        for (chip in tmpChips) (chip.parent as ConstraintLayout).removeView(chip)
        tmpChips.clear()
        this.findViewById<Button>(R.id.cancel).visibility = View.INVISIBLE
        this.findViewById<Button>(R.id.yes).visibility = View.INVISIBLE
    }

    fun clearConfirmedChipViews() {
        // Resets every betMoney to 0, removes the confirmed chips and restarts chip ids at 1.
        // Pending chips are left in place.
        for (bet in viewModel.bets.values) bet.betMoney = 0L
        for (chip in confirmedChips) (chip.parent as ConstraintLayout).removeView(chip)
        confirmedChips.clear()
        this.findViewById<Button>(R.id.cancel).visibility = View.INVISIBLE
        this.findViewById<Button>(R.id.yes).visibility = View.INVISIBLE
        chipIdCounter = 1
    }


}

/*
 * Renders a bet board whose areas are child layouts named "b1" to "b32", each showing a name,
 * odds, pool text, a light and stacked chip views, and feeds it from a ZenlarelBetViewModel
 * through Rx subjects subscribed once in onFinishInflate and always observed on the main thread. A
 * tap on an open area asks the view model to place a stake, and betChangeSubject sends back
 * temporary stakes that appear as chips in tmpChips. The yes button submits them, and
 * betDetailSubject then moves the matching chips into confirmedChips and lowers the session
 * balance. betRestoreSubject rebuilds the confirmed chips from a name-to-amount map. Chips are
 * matched to bets by their tag, which holds the bet name, and get view ids from nextChipId so that
 * ConstraintSet can centre them. onAttachedToWindow resets the chips and binds listeners,
 * onDetachedFromWindow removes them, and onDestroy disposes the subscriptions.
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
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.roadmap.core.TableManager
import app.roadmap.core.ViewModelHost
import app.room.BagFactory.createBag
import app.game.BetClassZenlarel
import app.game.PoolInfo
import org.json.JSONObject
import brinevo.mvvm.game.betview.XbbBetViewItem
import app.table.SessionRepository
import app.animation.NumberFormatUtils.formatCompact
import app.animation.setViewVisible
import app.animation.toUpperFirstWord
import app.bet.manager.ZenlarelBetViewModel as BetViewModel

class BetViewSuperPairZenlarel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {

    /**
     * Holds the subscriptions made in onFinishInflate; onDestroy disposes it together with the
     * view model's own bag.
     */
    override val bag = createBag()

    /**
     * One view model per board instance; its bets map is filled by bindListeners with one entry
     * per area that the layout contains.
     */
    override val viewModel = BetViewModel()

    /**
     * View ids for chip views, needed because ConstraintSet keys constraints by id; each placed
     * chip takes the next value, and resetConfirmedChips sets it back to 1.
     */
    private var nextChipId = 1
    /**
     * Unconfirmed chips. setTmpChipOnTable removes any chip with the same tag before adding one,
     * so each bet name has at most one temporary chip.
     */
    private val tmpChips = mutableListOf<ChipViewZenlarel>()
    /**
     * Chips for accepted bets, filled either from tmpChips by setConfirmChipOnTable or by
     * restoreBets, and emptied only by resetConfirmedChips.
     */
    private val confirmedChips = mutableListOf<ChipViewZenlarel>()
    /**
     * Chip size in pixels, taken from the area's name text size in initButtonSizes; until then it
     * is 0, which ConstraintSet treats as MATCH_CONSTRAINT.
     */
    private var chipWidth = 0
    private var chipHeight = 0
    /**
     * Half the b1 width; besides sizing the buttons, a non-zero value tells initButtonSizes that
     * sizing is already done.
     */
    private var halfWidth = 0
    private var halfHeight = 0

    /**
     * Upper bound for the loops that resolve "b1".."b32" by resource name; names the layout lacks
     * are skipped by the safe calls on the lookup result.
     */
    private val betAreaCount = 32

    /**
     * Set by lockBetting and cleared 2000 ms later, so repeated taps on yes within that window do
     * nothing.
     */
    private var clickBlocked: Boolean = false

    /**
     * Created lazily by findCachedView; entries are keyed by view id.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * For every key in betDetail, finds the bet with that name, adds the amount to a running sum
     * and turns that bet's temporary chip into a confirmed one. Keys that match no bet add
     * nothing. Afterwards the sum is taken off the session balance, so with betDetail
     * {"b3":100,"b10":50} and a balance of 1000 the new value is 850.
     */
    private fun setConfirmChipOnTable(betDetail: JSONObject) {
        var sum = 0.0
        betDetail.keys().forEach { currentId ->
            for (bet in viewModel.bets.values) {
                if (bet.name == currentId) {
                    // The value is read through toString().toInt(), so it must be an integer in
                    // text or number form; anything else throws NumberFormatException.
                    val amount = betDetail[currentId].toString().toInt()
                    sum += amount
                    // move the matching tmp chip to the confirmed chips
                    val chip = tmpChips.firstOrNull { it.tag == bet.name }
                    chip?.let {
                        it.setConfirmChipOnTable(bet)
                        tmpChips.remove(it)
                        confirmedChips.add(it)
                    }
                    // Bet names are unique keys of viewModel.bets, so the search stops at the
                    // first match.
                    break
                }
            }
        }
        // countStream must already hold a value, because !! throws on null.
        SessionRepository.getInstance().setRate(
            SessionRepository.getInstance().countStream.value!! - sum
        )
    }

    // Enable or disable clicks on every bet area
    private fun setCustomClickable(isClickable: Boolean) {
        for (x in 1..betAreaCount) {
            // Ids are resolved by name on every call rather than kept.
            val id = context.resources.getIdentifier("b$x", "id", context.packageName)
            findViewById<ConstraintLayout>(id)?.isClickable = isClickable
        }
    }

    // Show pool amount and bet count for each bet area
    private fun setPoolInfo(pool: Map<String, PoolInfo>) {
        // An empty map resets every area to "0 / 0"; onFinishInflate uses this to set the initial
        // text.
        if (pool.isEmpty()) {
            for (i in 1..betAreaCount) {
                val id = context.resources.getIdentifier("b$i","id", context.packageName)
                findViewById<ConstraintLayout>(id)
                    ?.findViewById<TextView>(R.id.poolString)
                    ?.text = "0 / 0"
            }
        } else {
            // Conversion rate of the current prize currency; !! throws if that currency has no
            // entry in the map.
            val cur = SessionRepository.getInstance()
                .map[
                    SessionRepository.getInstance().prizeInfo.currency
                ]!!.rate
            // Keys are area id names such as "b5". With amount 2500, rate 0.5 and count 3 the text
            // is formatCompact(1250.0) followed by " / 3"; areas missing from the map keep their
            // old text.
            for ((key, value) in pool) {
                val id = context.resources.getIdentifier(key, "id", context.packageName)
                findViewById<ConstraintLayout>(id)
                    ?.findViewById<TextView>(R.id.poolString)
                    ?.text = "${formatCompact(value.amount!!.times(cur), true)} / ${value.count}"
            }
        }
    }

    // Place temporary chips on their bet areas
    private fun setTmpChipOnTable(tmpOnTable: Map<String, BetClassZenlarel>) {
        // The placing sound plays once per emission, even when no chip ends up being drawn.
        viewModel.playSound(SoundManager.init(context), SoundEffect.PlaceChip)
        tmpOnTable.values.forEach { bet ->
            val areaId = context.resources.getIdentifier(bet.name, "id", context.packageName)
            val betLayout = findViewById<ConstraintLayout>(areaId)
                .findViewById<ConstraintLayout>(R.id.betItem)
            val label = betLayout
                ?.findViewById<TextView>(R.id.nameString)
            // Only bets with a positive tmpMoney are redrawn; a bet with tmpMoney 0 is skipped, so
            // any chip it already has stays where it is.
            if (label != null && bet.tmpMoney > 0) {
                // Drops the previous chip for this bet so that the new one, which carries the
                // updated amount, replaces it instead of stacking on top of it.
                removeTmpChip(bet)
                // Inflating with a null root returns the chip itself, which is then cast to the
                // chip class.
                val newChip = inflate(context,
                    R.layout.chip_zenlarel, null
                ) as ChipViewZenlarel
                // The tag is the only link between a chip and its bet; removeTmpChip and
                // setConfirmChipOnTable both search by it.
                newChip.tag = bet.name
                betLayout.addView(newChip)
                tmpChips.add(newChip)
                newChip.setTmpChipOnTable(bet)

                // The id has to be set before the ConstraintSet calls below, because they refer to
                // the chip by this id.
                newChip.id = nextChipId++
                ConstraintSet().let {
                    // The clone copies the panel's current constraints. Tying all four sides of
                    // the chip to betLayout centres the chip over it at chipWidth by chipHeight.
                    it.clone(betLayout)
                    it.connect(newChip.id, ConstraintSet.START,
                        betLayout.findViewById<LinearLayout>(R.id.betLayout).id,
                        ConstraintSet.START)
                    it.connect(newChip.id, ConstraintSet.END,
                        betLayout.findViewById<LinearLayout>(R.id.betLayout).id,
                        ConstraintSet.END)
                    it.connect(newChip.id, ConstraintSet.TOP,
                        betLayout.findViewById<LinearLayout>(R.id.betLayout).id,
                        ConstraintSet.TOP)
                    it.connect(newChip.id, ConstraintSet.BOTTOM,
                        betLayout.findViewById<LinearLayout>(R.id.betLayout).id,
                        ConstraintSet.BOTTOM)
                    it.constrainWidth(newChip.id, chipWidth)
                    it.constrainHeight(newChip.id, chipHeight)
                    it.applyTo(betLayout)
                }

                // Only the area that was tapped last moves the yes and cancel buttons next to
                // itself, using the board width for placement.
                if (bet.name == viewModel.selectedKey) {
                    val yes = findCachedView<Button>(R.id.yes)
                    val cancel = findCachedView<Button>(R.id.cancel)
                    val buttonsLocationSource = findViewById<View>(areaId)
                    viewModel.positionButtons(
                        yes,
                        cancel,
                        buttonsLocationSource,
                        width
                    )
                }
            }
        }
    }

    // Size the confirm buttons and chips once from the first bet area
    fun initButtonSizes() {
        // Runs on every layout pass but does its work only until halfWidth becomes non-zero; if b1
        // is 0 or 1 px wide, halfWidth stays 0 and the next pass tries again.
        if (halfWidth != 0) return
        val ref = findCachedView<XbbBetViewItem>(R.id.b1)
        // A b1 area 200 px wide gives both confirm buttons a size of 100 by 100.
        halfWidth = ref.width / 2
        halfHeight = ref.width / 2

        val nameText = findCachedView<XbbBetViewItem>(R.id.b1).findViewById<TextView>(R.id.nameString)
        // A name text size of 36 px gives 36 by 36 chips for every later placement.
        chipWidth = nameText.textSize.toInt()
        chipHeight = nameText.textSize.toInt()
        // The button sizes are written through a ConstraintSet cloned from this layout, so the
        // other constraints of the board stay as they are.
        ConstraintSet().let {
            it.clone(this)
            val c = findCachedView<Button>(R.id.cancel)
            it.constrainWidth(c.id, halfWidth)
            it.constrainHeight(c.id, halfHeight)
            val y = findCachedView<Button>(R.id.yes)
            it.constrainWidth(y.id, halfWidth)
            it.constrainHeight(y.id, halfHeight)
            it.applyTo(this)
        }
    }

    // Bind the bet areas, the description button and the confirm buttons
    @SuppressLint("ClickableViewAccessibility")
    fun bindListeners() {
        // Called from onAttachedToWindow, so each attach replaces the BetClassZenlarel objects and
        // their money fields. Areas missing from the layout get no entry.
        for (i in 1..betAreaCount) {
            val id = context.resources.getIdentifier("b$i","id", context.packageName)
            val area = findViewById<ConstraintLayout>(id) ?: continue
            viewModel.bets["b$i"] = BetClassZenlarel("b$i")
            // A tap counts only while timerRunningSubject currently holds true; it selects the
            // area before placing, so placeBet and the button placement refer to this area. The !!
            // throws if the subject has no value yet.
            area.setOnClickListener {
                val betState = viewModel.timerRunningSubject.value!!
                if (betState) {
                    viewModel.selectBet("b$i")
                    viewModel.placeBet("b$i")
                }
            }

        }

        // the description is shown while the info button is held down
        findViewById<ImageView>(R.id.superPairDescriptionButton)?.setOnTouchListener { v,ev ->
            if (ev.action == MotionEvent.ACTION_DOWN) {
                // While the button is held, the description panel is shown and hints are switched
                // off; releasing or cancelling the touch reverses both.
                v.isSelected = true
                findViewById<LinearLayout>(R.id.textDescription)?.setViewVisible(true)
                TableManager.instance.hintsOn.onNext(false)
            } else if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
                v.isSelected = false
                findViewById<LinearLayout>(R.id.textDescription)?.setViewVisible(false)
                TableManager.instance.hintsOn.onNext(true)
            }
            // Consuming the touch keeps ACTION_UP or ACTION_CANCEL coming to this listener so the
            // description can be hidden again.
            true
        }
        // Cancel drops only the temporary stakes and chips; confirmed chips are left untouched.
        findCachedView<Button>(R.id.cancel).setOnClickListener {
            viewModel.playSound(SoundManager.init(context), SoundEffect.Cancel)
            resetTmpChips()
        }

        // Confirmation goes through lockBetting, which applies the two-second tap lock.
        findCachedView<Button>(R.id.yes).setOnClickListener {
            viewModel.playSound(SoundManager.init(context), SoundEffect.GeneralClick)
            lockBetting()
        }
    }

    /**
     * The chips and lights are reset first, while viewModel.bets still holds the previous attach's
     * entries (or is empty on the first attach); bindListeners then creates fresh entries and
     * listeners.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        resetTmpChips()
        resetConfirmedChips()
        stopLightAnimations()

        bindListeners()
    }

    /**
     * Disposing both bags ends every subscription from onFinishInflate as well as the view model's
     * own, so nothing updates the views after this.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.dispose()
        viewModel.bag.dispose()
    }

    // Remove the click listeners of all bet areas
    private fun clearBetClickListeners() {
        // Mirrors the listener loop in bindListeners; bindListeners sets the listeners again on
        // the next attach.
        for (x in 1..betAreaCount) {
            val id = context.resources.getIdentifier("b$x", "id", context.packageName)
            findViewById<ConstraintLayout>(id)?.setOnClickListener(null)
        }
    }

    /**
     * The Rx subscriptions stay active after detaching; only the tap listeners go. The super pair
     * area b10 is hidden and the limit-controlled areas are disabled.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        clearBetClickListeners()
        setSuperPairVisible(false)
        setBetAreasDisabled(true)
    }


    /**
     * Subscriptions are set up once per inflation, not per attach. Each switches to the main
     * thread before it touches views, so the subjects may emit from any thread.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Start with non-clickable betting areas
        setCustomClickable(false)
        // Every pool text starts as "0 / 0" until poolInfoSubject emits.
        setPoolInfo(mutableMapOf())

        // Reads the description text from the layout and writes it back with toUpperFirstWord
        // applied.
        val description = findViewById<LinearLayout>(R.id.textDescription).findViewById<TextView>(
            R.id.description
        )
        description.text = findViewById<LinearLayout>(R.id.textDescription)
            .findViewById<TextView>(R.id.description)
            .text
            .toString()
            .toUpperFirstWord()

        // Toggle the description panel
        TableManager.instance.cardsDealt
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { dealt ->
                findViewById<LinearLayout>(R.id.textDescription)?.setViewVisible(dealt)
            })
            .addTo(bag)

        // Odds per bet area; b12 shows two fixed odds
        viewModel.winRateSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                val id = context.resources.getIdentifier(it.first, "id", context.packageName)
                val area = findViewById<ConstraintLayout>(id)
                if(it.first == "b12") {
                    // Area b12 always shows this fixed text and ignores the emitted value. The
                    // other areas show "1:" and the value without a trailing ".0", so 8.0 becomes
                    // "1:8" and 1.5 becomes "1:1.5".
                    area?.findViewById<TextView>(R.id.oddString)?.text =
                        "1:12 / 1:20"
                } else {
                    area?.findViewById<TextView>(R.id.oddString)?.text =
                        "1:${it.second.toString().removeSuffix(".0")}"
                }
            })
            .addTo(bag)

        // Pool info
        viewModel.poolInfoSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { setPoolInfo(it) })
            .addTo(bag)

        // Reformat the pool amounts with the current currency rate
        viewModel.addedBetsSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                val currentPool = viewModel.poolInfoSubject.value
                val rate = SessionRepository.getInstance()
                    .map[SessionRepository.getInstance().prizeInfo.currency]!!.rate
                currentPool?.forEach { (key, value) ->
                    val id = context.resources.getIdentifier(key, "id", context.packageName)
                    // The emitted value is not used; the emission only re-renders the latest pool
                    // snapshot with the current currency rate. Unlike setPoolInfo, an empty or
                    // missing snapshot leaves the texts as they are.
                    findViewById<ConstraintLayout>(id)
                        ?.findViewById<TextView>(R.id.poolString)
                        ?.text = "${formatCompact(value.amount!!.times(rate), true)} / ${value.count}"
                }
            })
            .addTo(bag)

        // Confirmed bets
        viewModel.betDetailSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { setConfirmChipOnTable(it) })
            .addTo(bag)

        // Betting opened or closed
        viewModel.timerRunningSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                setCustomClickable(it)
                if(it) {
                    // When betting opens, the last round's confirmed chips and winner lights are
                    // cleared. When it closes, unconfirmed stakes are thrown away, and areas stop
                    // taking taps in both this handler and the click listener.
                    resetConfirmedChips()
                    stopLightAnimations()
                } else {
                    resetTmpChips()
                }
                XBBActivity.bettingStateView?.visibility = View.VISIBLE
            })
            .addTo(bag)

        // Restore confirmed bets; the chip views are inflated before switching to the main thread
        viewModel.betRestoreSubject
            .subscribeOn(Schedulers.io())
            .map(object : Function<Map<String, Long>, Pair<Map<String, Long>, ArrayList<ChipViewZenlarel>>> {
                // Runs on the io scheduler, since no observeOn comes before it; one chip is
                // inflated for each positive amount, and the map and chips are passed on together
                // to restoreBets on the main thread.
                override fun apply(it: Map<String, Long>): Pair<Map<String, Long>, ArrayList<ChipViewZenlarel>> {
                    val chipViews = createChipViews(it)
                    return Pair(it, chipViews)
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                restoreBets(it.first, it.second)
            })
            .addTo(bag)

        // Temporary chips
        viewModel.betChangeSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { tmp ->
                setTmpChipOnTable(tmp)
            })
            .addTo(bag)

        // Blink the lights of the winning bet areas
        viewModel.winBetsSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {

                if (it.isNotEmpty()) {
                    // Each emitted name is an area id name whose light starts blinking; an empty
                    // list switches every light off instead.
                    it.forEach {
                        val id   = context.resources.getIdentifier(it, "id", context.packageName)
                        val area = findViewById<ConstraintLayout>(id)
                        val light: ImageView? = area?.findViewById<ImageView>(R.id.light)
                        startLightBlink(light)
                    }
                } else stopLightAnimations()
            })
            .addTo(bag)

        // Super pair visibility and side menu position
        Observables.combineLatest(
            viewModel.longTimeSubject,
            TableManager.instance.soundMuted
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    setSuperPairVisible(it.first)
                    resetTmpChips()
                    TableManager.instance.flag = false
                    repositionSideMenu(it.second)
                }
            )
            .addTo(bag)


        viewModel.creditLowSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {

            }).addTo(bag)

        // Each emission switches the limit-controlled areas on or off.
        viewModel.overLimitSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                setBetAreasDisabled(it)
            }).addTo(bag)
    }

    /**
     * Affects only b3, b4, b8, b9 and b18. A disabled area delivers no clicks, and its bet_mask
     * image is shown over it as long as it stays disabled.
     */
    private fun setBetAreasDisabled(disabled: Boolean) {
        findCachedView<XbbBetViewItem?>(R.id.b3)?.isEnabled = !disabled
        findCachedView<XbbBetViewItem?>(R.id.b4)?.isEnabled = !disabled
        findCachedView<XbbBetViewItem?>(R.id.b3)?.findViewById<ImageView?>(R.id.bet_mask)
            ?.isVisible = disabled
        findCachedView<XbbBetViewItem?>(R.id.b4)?.findViewById<ImageView?>(R.id.bet_mask)
            ?.isVisible = disabled

        findCachedView<XbbBetViewItem?>(R.id.b8)?.isEnabled = !disabled
        findCachedView<XbbBetViewItem?>(R.id.b9)?.isEnabled = !disabled
        findCachedView<XbbBetViewItem?>(R.id.b8)?.findViewById<ImageView?>(R.id.bet_mask)
            ?.isVisible = disabled
        findCachedView<XbbBetViewItem?>(R.id.b9)?.findViewById<ImageView?>(R.id.bet_mask)
            ?.isVisible = disabled

        findCachedView<XbbBetViewItem?>(R.id.b18)?.isEnabled = !disabled
        findCachedView<XbbBetViewItem?>(R.id.b18)?.findViewById<ImageView?>(R.id.bet_mask)
            ?.isVisible = disabled
    }

    /**
     * The parent must be a ConstraintLayout that contains newChipSelect, statistic and
     * new_side_menu, or the cast or the id reads throw. When muted, the board sits above
     * newChipSelect and the side menu's bottom lines up with newChipSelect's. Otherwise the board
     * sits above statistic and the side menu's bottom lines up with the board's.
     */
    private fun repositionSideMenu(isMuted: Boolean) {
        val cs = ConstraintSet().apply { clone(parent as ConstraintLayout) }
        val newChipSel =  (parent as ConstraintLayout).findViewById<View>(R.id.newChipSelect)
        val statistic = (parent as ConstraintLayout).findViewById<View>(R.id.statistic)
        val newSideMenu = (parent as ConstraintLayout).findViewById<View>(R.id.new_side_menu)

        if (isMuted) {
            cs.connect(id, ConstraintSet.BOTTOM, newChipSel.id, ConstraintSet.TOP)
            cs.connect(newSideMenu.id, ConstraintSet.BOTTOM, newChipSel.id, ConstraintSet.BOTTOM)
            cs.applyTo((parent as ConstraintLayout))
        } else {
            cs.connect(id, ConstraintSet.BOTTOM, statistic.id, ConstraintSet.TOP)
            cs.connect(newSideMenu.id, ConstraintSet.BOTTOM, id, ConstraintSet.BOTTOM)
            cs.applyTo((parent as ConstraintLayout))
        }
    }

    // Show or hide the super pair bet area and its texts and light
    private fun setSuperPairVisible(visible: Boolean) {
        // INVISIBLE keeps the space of b10 in the layout, so the other areas do not shift when the
        // super pair is hidden.
        if(visible) {
            findCachedView<XbbBetViewItem?>(R.id.b10)?.visibility = View.VISIBLE
            findCachedView<XbbBetViewItem?>(R.id.b10)?.findViewById<TextView?>(R.id.poolString)?.visibility = View.VISIBLE
            findCachedView<XbbBetViewItem?>(R.id.b10)?.findViewById<TextView?>(R.id.oddString)?.visibility = View.VISIBLE
            findCachedView<XbbBetViewItem?>(R.id.b10)?.findViewById<ImageView?>(R.id.light)?.visibility = View.VISIBLE
            findCachedView<XbbBetViewItem?>(R.id.b10)?.findViewById<TextView?>(R.id.nameString)?.visibility = View.VISIBLE
        } else {
            findCachedView<XbbBetViewItem?>(R.id.b10)?.visibility = View.INVISIBLE
            findCachedView<XbbBetViewItem?>(R.id.b10)?.findViewById<TextView?>(R.id.poolString)?.visibility = View.INVISIBLE
            findCachedView<XbbBetViewItem?>(R.id.b10)?.findViewById<TextView?>(R.id.oddString)?.visibility = View.INVISIBLE
            findCachedView<XbbBetViewItem?>(R.id.b10)?.findViewById<ImageView?>(R.id.light)?.visibility = View.INVISIBLE
            findCachedView<XbbBetViewItem?>(R.id.b10)?.findViewById<TextView?>(R.id.nameString)?.visibility = View.INVISIBLE
        }
    }

    // Remove all confirmed chips, hide the confirm buttons and restart the chip ids
    private fun resetConfirmedChips() {
        // Zeroes the confirmed amount of every bet before the chips go, so the model and the board
        // agree that nothing is confirmed.
        for(bet in viewModel.bets.values) {
            bet.betMoney = 0
        }

        confirmedChips.forEach { chip ->
            (chip.parent as ConstraintLayout).removeView(chip)
        }

        confirmedChips.clear()
        findCachedView<Button>(R.id.cancel).visibility = View.INVISIBLE
        findCachedView<Button>(R.id.yes).visibility = View.INVISIBLE
        nextChipId = 1
    }

    /**
     * Sizes can only be measured after layout, which is why initButtonSizes is called here; its
     * guard keeps later passes cheap.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        initButtonSizes()
    }

    /**
     * Removes the first chip whose tag equals the bet name, from both the list and its panel.
     */
    private fun removeTmpChip(currentBet: BetClassZenlarel) {
        for (chip in tmpChips) {
            if (chip.tag == currentBet.name) {
                tmpChips.remove(chip)
                (chip.parent as ConstraintLayout).removeView(chip)
                // Leaving the loop right after removal is required, because continuing to iterate
                // a list that was just changed would throw ConcurrentModificationException.
                break
            }
        }
    }

    // Reset all temporary chips + hide controls
    private fun resetTmpChips() {
        // Zeroes every unconfirmed amount, removes all temporary chips from their panels and hides
        // the confirm buttons; nextChipId is not reset here.
        for(bet in viewModel.bets.values) {
            bet.tmpMoney = 0
        }

        tmpChips.forEach { chip ->
            (chip.parent as ConstraintLayout).removeView(chip)
        }

        tmpChips.clear()
        findCachedView<Button>(R.id.cancel).visibility = View.INVISIBLE
        findCachedView<Button>(R.id.yes).visibility = View.INVISIBLE
    }

    // Build chip views for restoreBets
    private fun createChipViews(confirmedBets: Map<String, Long>): ArrayList<ChipViewZenlarel> {
        // Makes one chip per positive amount, so {"b1":100, "b5":0, "b7":20} yields two chips. The
        // chips carry no bet data until restoreBets assigns tag, id and amount.
        val chips = ArrayList<ChipViewZenlarel>()
        confirmedBets.values.forEach { amount ->
            if (amount.toLong() > 0) {
                val chip = inflate(
                    context,
                    R.layout.chip_zenlarel,
                    null
                ) as ChipViewZenlarel
                chips.add(chip)
            }
        }
        return chips
    }

    // Clear the confirmed chips, then place one chip for every restored bet
    private fun restoreBets(betsData: Map<String, Long>, chips: ArrayList<ChipViewZenlarel>) {
        // Starts from an empty confirmed state; this also sets nextChipId back to 1 before the
        // restored chips take ids.
        resetConfirmedChips()
        betsData.forEach { (betName, amount) ->
            for (bet in viewModel.bets.values) {
                if (bet.name == betName) {
                    val value = amount.toLong()
                    bet.betMoney = value
                    bet.tmpMoney = 0
                    if (bet.betMoney > 0) {
                        // Chips are used in order, one per bet with a positive amount; in the
                        // example above b1 takes the first chip and b7 the second.
                        val chip = chips[0]
                        chips.removeAt(0)
                        val idView = context.resources.getIdentifier(bet.name, "id", context.packageName)
                        val area = findViewById<ConstraintLayout>(idView)
                        val panel = area.findViewById<ConstraintLayout?>(R.id.betItem)
                        // If the area has no betItem panel, the chip is still used up but never
                        // added to the board.
                        if (panel != null) {
                            chip.tag = bet.name
                            chip.id = nextChipId++
                            chip.setConfirmChipOnTable(bet)
                            panel.addView(chip)
                            confirmedChips.add(chip)

                            ConstraintSet().apply {
                                clone(panel)
                                connect(chip.id, ConstraintSet.START, panel.findViewById<LinearLayout>(R.id.betLayout).id, ConstraintSet.START)
                                connect(chip.id, ConstraintSet.END, panel.findViewById<LinearLayout>(R.id.betLayout).id, ConstraintSet.END)
                                connect(chip.id, ConstraintSet.TOP, panel.findViewById<LinearLayout>(R.id.betLayout).id, ConstraintSet.TOP)
                                connect(chip.id, ConstraintSet.BOTTOM, panel.findViewById<LinearLayout>(R.id.betLayout).id, ConstraintSet.BOTTOM)
                                constrainWidth(chip.id, chipWidth)
                                constrainHeight(chip.id, chipHeight)
                                applyTo(panel)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears any blink animation on every area light and leaves the light at alpha 0, which hides
     * it.
     */
    private fun stopLightAnimations() {
        for (i in 1..betAreaCount) {
            findViewById<ConstraintLayout>(context.resources.getIdentifier("b$i", "id", context.packageName))?.findViewById<ImageView?>(R.id.light)?.clearAnimation()
            findViewById<ConstraintLayout>(context.resources.getIdentifier("b$i", "id", context.packageName))?.findViewById<ImageView?>(R.id.light)?.alpha = 1f
            findViewById<ConstraintLayout>(context.resources.getIdentifier("b$i", "id", context.packageName))?.findViewById<ImageView?>(R.id.light)?.alpha = 0f
        }
    }

    /**
     * Fades from 0 to 0.6 over 500 ms and back again without end, so one full blink lasts 1000 ms.
     * The view alpha is raised to 1 first, because stopLightAnimations leaves it at 0.
     */
    private fun startLightBlink(lightImage: ImageView?) {
        val blinkAnimation = AlphaAnimation(0f, 0.6f).apply {
            duration = 500
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        }
        lightImage?.alpha = 1f
        lightImage?.startAnimation(blinkAnimation)
    }

    // Debounce “yes”
    private fun lockBetting() {
        // The first tap locks further taps and a Handler on the calling thread's looper unlocks
        // them 2000 ms later. Only when submitBets returns true are the buttons hidden, and the
        // table flag is cleared only while a single bet is active.
        if (!clickBlocked) {
            clickBlocked = true
            Handler().postDelayed({ clickBlocked = false }, 2000)

            if (viewModel.submitBets() == true) {
                findCachedView<Button>(R.id.yes).setViewVisible(false)
                findCachedView<Button>(R.id.cancel).setViewVisible(false)

                if (viewModel.hasActiveSingleBet()) {
                    viewModel.updateTableFlag(false)
                }
            }
        }
    }

    // Looks a child view up once and keeps it for later calls
    @Suppress("UNCHECKED_CAST")
    fun <T : View?> findCachedView(id: Int): T {
        // Looks a view up once and keeps it. A null lookup result is stored, but because null
        // triggers a fresh lookup it is searched again on the next call. The unchecked cast means
        // a wrong T fails only where the result is used.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        return view as T
    }
}

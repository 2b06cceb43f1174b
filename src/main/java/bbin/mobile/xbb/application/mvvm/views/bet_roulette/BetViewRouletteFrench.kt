/*
 * Draws the French-layout roulette betting board and keeps its chips in step with the bet state.
 * Touches on the pocket views, the two arcs, the zone views and the special views become select,
 * place or remove calls on BetViewModel. State lives in betStates (one Bet per tag b0..b160,
 * holding a pending amount and a confirmed amount), in savedBets (per-zone pocket shares) and in
 * two chip lists: tmpChips for pending stakes and confirmedChips for confirmed ones. Rx
 * subscriptions in init react to server confirmation, refunds, restores, wins and mode flags, and
 * turn the amounts into maps through the get…Amounts helpers, which the chip-placing methods then
 * draw. The pocket chip points and the chip sizes only exist after the first layout pass, so
 * pocket chips can only be placed after onLayout has run.
 */
package bbin.mobile.xbb.application.mvvm.views.bet_roulette

import activity.XBBActivity
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.os.Handler
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.TextViewCompat
import app.animation.removeLastChar
import app.animation.setViewVisible
import app.audio.SoundEffect
import app.audio.SoundManager
import app.game.Bet
import app.roadmap.core.TableStateHolder
import app.roadmap.core.UIStateHall
import app.roadmap.core.ViewModelHost
import app.roulette.bets.RouletteBetState
import app.roulette.ui.BetPosition
import app.roulette.ui.BetViewModel
import app.roulette.ui.BetZone
import app.roulette.ui.CornerTouchListener
import app.roulette.ui.EdgeTouchListener
import app.roulette.ui.Pocket
import app.roulette.ui.Segment
import app.roulette.ui.SegmentTouchListener
import app.roulette.ui.WheelTouchListener
import app.roulette.ui.ZoneTouchListener
import app.room.BagFactory
import app.table.SessionRepository
import com.rd7.xbb_game.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import kotlin.math.cos
import kotlin.math.sin

class BetViewRouletteFrench @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {

    /**
     * Centre points for pocket chips, one per betOrderList entry and in the same order. Indices
     * 0..10 come from the left column, 11..17 from the bottom arc, 18..28 from the right column
     * and 29..36 from the top arc. The list is null until the first onLayout, which fills it once.
     * The index alignment with betOrderList holds only if every left and right column view is
     * found.
     */
    private var betChipPositionList: ArrayList<PointF>? = null
    /**
     * Holds every subscription made in init; onDestroy disposes it.
     */
    override val bag: CompositeDisposable = BagFactory.RxBags.create()
    override val viewModel = BetViewModel()
    /**
     * Set for 2000 ms after a confirm tap; while it is set, further taps on yes emit nothing.
     */
    private var inCooldown: Boolean = false //anti spam
    /**
     * Next view id for a new chip. Each chip takes one and increments it, and only
     * resetConfirmedChips sets it back to 1.
     */
    private var chipIdCounter = 1
    /**
     * Keyed "b0".."b160" in that order and filled in setupBetViews. amount holds the pending stake
     * and confirmed the stake already accepted; almost every handler below reads or writes these
     * two fields.
     */
    private var betStates = LinkedHashMap<String, Bet>()//Over all bets on board
    /**
     * Holds at most one chip per tag, because setTmpChipOnTable removes the old chip for a tag
     * before adding a new one.
     */
    private var tmpChips: ArrayList<ChipViewRoulette> = arrayListOf() // gets drawed on table
    /**
     * May hold several chips with the same tag; getChipBetMoney reads the newest one.
     */
    private var confirmedChips: ArrayList<ChipViewRoulette> =
        arrayListOf()    //confirmed bets from server
    /**
     * Circular order of the 37 pocket tags, with each of b0..b36 appearing once.
     * expandWithNeighbors takes two entries on either side with wrap-around. getAllChipPosition
     * builds its points in this same order, so an index here is also an index into
     * betChipPositionList.
     */
    private var betOrderList = arrayListOf(
        "b36",
        "b13",
        "b27",
        "b6",
        "b34",
        "b17",
        "b25",
        "b2",
        "b21",
        "b4",
        "b19",
        "b15",
        "b32",
        "b0",
        "b26",
        "b3",
        "b35",
        "b12",
        "b28",
        "b7",
        "b29",
        "b18",
        "b22",
        "b9",
        "b31",
        "b14",
        "b20",
        "b1",
        "b33",
        "b16",
        "b24",
        "b5",
        "b10",
        "b23",
        "b8",
        "b30",
        "b11"
    )

    /**
     * Maps a zone tag such as b158 to pocket tag to amount: the pocket shares of zone bets not yet
     * confirmed. It is passed to placeBet and removeBet, read by getConfirmedBetAmounts to split
     * pending chips, and added onto the stored confirmed shares when the server confirms.
     * validateBetCredit doubles it, refunds zero single tags in it, and clearAllBets empties it.
     */
    private var savedBets: MutableMap<String, MutableMap<String, Long>> = mutableMapOf()

    /**
     * These subscriptions are made before onFinishInflate fills betStates, so the !! lookups into
     * betStates rely on no matching item arriving before inflation has finished.
     */
    init {
        // When auto deal is on the whole board is hidden, and it is shown again when auto deal
        // turns off.
        TableStateHolder.instance.autoDeal
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = {
                this@BetViewRouletteFrench.setViewVisible(!it)
            }).addTo(bag)

        // Copies the server limits and payout onto every Bet whose name appears in a detail's bets
        // list. A tag named in several details keeps the values of the last one. bets and betLimit
        // are asserted non-null.
        viewModel.gamePlay.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { betsDetail ->
                betsDetail.forEach { betDetail ->
                    betStates.values.forEach {
                        if (betDetail.bets!!.contains(it.name)) {
                            it.odds = betDetail.payout
                            it.maxBet = betDetail.betLimit!!.max
                            it.minBet = betDetail.betLimit!!.min
                        }
                    }
                }
            }).addTo(bag)

        // The first stage runs on the io scheduler, before observeOn, and only writes the pending
        // amount for ids 151..156. On the main thread, getConfirmedBetAmounts is evaluated before
        // setConfirmChipOnTable folds the pending amount into confirmed. So the map describes the amounts
        // being confirmed, and the pending list built afterwards already includes them.
        viewModel.betDetail.subscribeOn(Schedulers.io()).doOnNext { json ->
            json.keys().forEach { key: String ->
                val value: Any = json.get(key)
                // Keys look like "b151": splitting on "b" gives an empty first part and the number
                // second, so a key with no number after the b throws here.
                val id = key.split("b")[1].toInt()
                // Only the six special tags 151..156 take their amounts from the server here;
                // every other tag keeps its local pending amount until the fold on the main
                // thread.
                if (id in 151..156) {
                    betStates[key]!!.amount = value.toString().toLong()
                }
            }
        }.observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = { betDetail ->
            setConfirmChipOnTable(getConfirmedBetAmounts(betStates))
            var originRefundBets = RouletteBetState.instance.getConfirmedBets(viewModel.tableId)
            val finalMap = mutableMapOf<String, MutableMap<String, Long>>()
            for (betType in originRefundBets.keys) {
                // Builds the new stored confirmed zone shares in fresh inner maps and then adds
                // the saved shares to them. Afterwards the per-tag confirmed totals, which already
                // include the folded pending amounts, are stored as the table's pending bets for
                // betRestore to read back. The working bets are then cleared, the controls raised
                // and yes and cancel hidden.
                val bets = originRefundBets[betType]!!
                finalMap[betType] = mutableMapOf()
                for (bet in bets.keys) {
                    finalMap[betType]!![bet] = bets[bet]!!
                }
            }
            for (betType in savedBets.keys) {
                val bets = savedBets[betType]!!
                if (finalMap[betType] == null) {
                    finalMap[betType] = mutableMapOf()
                }
                for (bet in bets.keys) {
                    val valt =
                        finalMap[betType]!![bet] ?: 0L
                    finalMap[betType]!![bet] =
                        valt + savedBets[betType]!![bet]!!
                }
            }
            RouletteBetState.instance.setConfirmedBets(viewModel.tableId, finalMap)
            val betList = mutableMapOf<String, Long>()
            betStates.entries.forEach { entry ->
                betList[entry.key] = entry.value.confirmed
            }
            RouletteBetState.instance.setPendingBets(viewModel.tableId, betList)
            RouletteBetState.instance.clearBets(viewModel.tableId)
            bringControlsToFront()
            findViewById<Button>(R.id.yes).setViewVisible(false)
            findViewById<Button>(R.id.cancel).setViewVisible(false)
        }).addTo(bag)

        // Every change enables or disables the views and clears the working bets for the table.
        // Turning betting on starts a round with no confirmed chips or highlights and shows the
        // board at full size. Turning it off shrinks the board only while processing is true and
        // the history panel is closed. The combined subscription below applies the same rule.
        viewModel.bettingState.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { bettingAllowed ->
                this.isEnabled = bettingAllowed
                updateEnabledState()
                RouletteBetState.instance.clearBets(viewModel.tableId)
                if (bettingAllowed) {
                    // Drops the confirmed chips of the previous round; pending chips in tmpChips
                    // stay on the board.
                    resetConfirmedChips()
                    clearBetHighlights()
                    animateScale("big")
                } else {
                    // processing and historyOpen are read with !!, so both must already hold a
                    // value when betting turns off.
                    if (!UIStateHall.instance.processing.value!!) {
                        animateScale("big")
                    } else {
                        if (TableStateHolder.instance.historyOpen.value!!) {
                            animateScale("big")
                        } else {
                            animateScale("little")
                        }
                    }
                }
                XBBActivity.holder.view?.visibility = View.VISIBLE
            }).addTo(bag)

        // Re-evaluates the scale whenever either panel flag changes. It first fires only after
        // both sources have emitted, and bettingState must already hold a value for the !! read.
        Observables.combineLatest(
            TableStateHolder.instance.historyOpen, UIStateHall.instance.processing
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { (historyOpen, processing) ->
                if (viewModel.bettingState.value!!) {
                    animateScale("big")
                } else if (!processing) {
                    animateScale("big")
                } else {
                    if (historyOpen) {
                        animateScale("big")
                    } else {
                        animateScale("little")
                    }
                }
            }).addTo(bag)

        // Every undoAvailable emission that arrives while the board is enabled is taken as a
        // request to double the bets, whatever value it carries.
        TableStateHolder.instance.undoAvailable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).filter { isEnabled }
            .subscribeBy(onNext = {
                validateBetCredit()
            }).addTo(bag)

        // The value maps a table id to comma-separated tags. A table with no entry yields one
        // empty tag, which matches no chip. Only chips are removed here and the amounts stay, so
        // the redraw from pending amounts puts back the chip of any tag that still has a positive
        // amount.
        RouletteBetState.instance.specialRefundSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).filter { isEnabled }
            .subscribeBy(onNext = { refundBets ->
                var refundBetOnTable = (refundBets[viewModel.tableId] ?: "").split(",")
                refundBetOnTable.forEach { tag ->
                    removeChipByTag(tag)
                }
                setTmpChipOnTable(getConfirmedBetAmounts(betStates))
                hideControlsIfEmpty()
            }).addTo(bag)

        // Unlike the special refund, this also zeroes the refunded tag's pending amount and its
        // saved share under every zone.
        RouletteBetState.instance.refundSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).filter { isEnabled }
            .subscribeBy(onNext = { refundBets ->
                var refundBetOnTable = (refundBets[viewModel.tableId] ?: "").split(",")
                refundBetOnTable.forEach { tag ->
                    removeChipByTag(tag)
                    // A tag that is not in betStates still has its chip removed, but its amounts
                    // are left alone.
                    val bet = betStates[tag] ?: return@forEach
                    bet.amount = 0L
                    // Sets the tag's share to 0 in every zone map, adding the key to maps that did
                    // not have it.
                    savedBets.forEach { (_, bets) ->
                        bets[tag] = 0L
                    }
                }
                setTmpChipOnTable(getConfirmedBetAmounts(betStates))
                hideControlsIfEmpty()
            }).addTo(bag)

        // Pending server amounts arrive keyed by the table id as a string. Only tags 151..156 are
        // taken from them; then all pending chips are redrawn.
        RouletteBetState.instance.betsSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).filter { isEnabled }
            .subscribeBy(onNext = { betList ->
                betList[viewModel.tableId.toString()]?.forEach { (name, amount) ->
                    val id = name.split("b")[1].toInt()
                    // Tags outside 151..156 are ignored, while the names still have to parse as
                    // "b" followed by a number.
                    if (id in 151..156) {
                        betStates[name]!!.amount = amount
                    }
                }
                setTmpChipOnTable(getConfirmedBetAmounts(betStates))
            }).addTo(bag)

        // Drops all pending amounts, pending chips and savedBets; confirmed chips stay.
        RouletteBetState.instance.clearSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
                clearAllBets()
            }).addTo(bag)

        // Only the special tags 151..156 blink. Winning tags outside that range are ignored here,
        // and an empty list clears every highlight, which also stops any blinking.
        viewModel.winBets.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = { winBets ->
            if (winBets.isNotEmpty()) {
                winBets.forEach { tag ->
                    val id = tag.split("b")[1].toInt()
                    if (id in 151..156) {
                        val winBetMask =
                            resources.getIdentifier(tag, "id", context.packageName).let {
                                findViewById<ImageView>(it)
                            }
                        winBetMask?.let {
                            startWinAnimation(it)
                        }
                    }
                }
            } else {
                clearBetHighlights()
            }
        }).addTo(bag)

        // Rebuilds the confirmed chips after the board has been reset. The per-tag totals stored
        // at confirmation become each Bet's confirmed amount, and getPendingBetAmounts then moves
        // zone shares back onto the zone chips before the chips are placed.
        viewModel.betRestore.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
                RouletteBetState.instance.getPendingBets(viewModel.tableId).forEach {
                    // Every stored key must exist in betStates, otherwise this !! throws.
                    betStates[it.key]!!.confirmed = it.value
                }
                placeChips(getPendingBetAmounts(betStates))
            }).addTo(bag)

        // seatOpen acts as remove mode here. When true, the mask is shown, the remove button is
        // selected and every pending chip shows its cancel cross. Confirmed chips keep their cross
        // hidden either way.
        TableStateHolder.instance.seatOpen.hide()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                findViewById<ImageView>(R.id.removeModeMask).setViewVisible(it)
                viewModel.updateRemoveMode(
                    it, findViewById<TextView>(R.id.remove_betchips), this@BetViewRouletteFrench
                )
                findViewById<TextView>(R.id.remove_betchips).isSelected = it
                tmpChips.forEach { chip ->
                    chip.findViewById<View>(R.id.btn_cancel).setViewVisible(it)
                }
            }).addTo(bag)

        // The remove button is enabled only while settingsOpen is true.
        TableStateHolder.instance.settingsOpen
            .subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            ).subscribeBy(onNext = {
                findViewById<TextView>(R.id.remove_betchips).isEnabled = it
            }).addTo(bag)

    }

    /**
     * Returns seven chip points on an arc centred on the middle of btn_bottom's top edge, with a
     * radius of half minus an eighth of its width in integer division. The 25.7142-degree slices
     * span 180 degrees and each point sits mid-slice, at about 167.1, 141.4 … 12.9 degrees. Screen
     * y points down, so the points lie below the edge, listed left to right. With width 400 the
     * radius is 150 and the first point is at (53.8, 33.4) before adding the view's offset.
     */
    private fun getButtomAreaChipPosition(): ArrayList<PointF> {
        val chipPosition = ArrayList<PointF>()
        val areaWidth = (findViewById<ImageView>(R.id.btn_bottom).width / 2).toFloat()
        val areaHeight = 0.toFloat()
        val sliceAngle = 25.7142f
        for (i in 1..7) {
            val center = PointF(areaWidth, areaHeight)
            val chipPoint = pointOnCircle(
                center,
                (findViewById<ImageView>(R.id.btn_bottom).width / 2).minus(
                    findViewById<ImageView>(R.id.btn_bottom).width / 8
                )
                    .toFloat(),
                180 - sliceAngle * i + sliceAngle / 2
            )
            chipPoint.x = chipPoint.x + findViewById<ImageView>(R.id.btn_bottom).x
            chipPoint.y = chipPoint.y + findViewById<ImageView>(R.id.btn_bottom).y
            chipPosition.add(chipPoint)
        }
        return chipPosition
    }

    /**
     * Returns eight points on an arc centred on the middle of btn_top's bottom edge, using the
     * same radius rule. The angles are -11.25, -33.75 … -168.75 degrees, so the negative sines put
     * the points above the centre, listed right to left. With width 400 and height 200 the first
     * point is at (347.1, 170.7) before adding the view's offset.
     */
    private fun getTopAreaChipPosition(): ArrayList<PointF> {
        val chipPosition = ArrayList<PointF>()
        val sliceAngle = 22.5
        for (i in 1..8) {
            val currentAngle: Double = 0 - sliceAngle * i + sliceAngle / 2
            val areaWidth = (findViewById<ImageView>(R.id.btn_top).width / 2).toFloat()
            val areaHeight = findViewById<ImageView>(R.id.btn_top).height.toFloat()
            val center = PointF(areaWidth, areaHeight)
            val chipPoint = pointOnCircle(
                center,
                (findViewById<ImageView>(R.id.btn_top).width / 2).minus(
                    findViewById<ImageView>(R.id.btn_top).width / 8
                )
                    .toFloat(),
                currentAngle.toFloat()
            )
            chipPoint.x = chipPoint.x + findViewById<ImageView>(R.id.btn_top).x
            chipPoint.y = chipPoint.y + findViewById<ImageView>(R.id.btn_top).y
            chipPosition.add(chipPoint)
        }
        return chipPosition
    }

    /**
     * Concatenates the left column, the bottom arc, the right column and the top arc so the result
     * lines up with betOrderList. The left column covers b36..b19 (indices 0..10), the bottom arc
     * the next seven, the right column b28..b33 (18..28) and the top arc the last eight, 37 points
     * in all. Column points are view centres made relative to this layout by adding the column's
     * own offset. A view that is not found is skipped, which shifts every later index.
     */
    @SuppressLint("ResourceAsColor")
    fun getAllChipPosition(): java.util.ArrayList<PointF> {
        val chipPosition = ArrayList<PointF>()
        for (i in betOrderList.indexOf("b36")..betOrderList.indexOf("b19")) {
            (context.resources.getIdentifier(betOrderList[i], "id", context.packageName)).let {
                findViewById<ImageView>(it)
            }?.let { betView ->
                val x = betView.x + findViewById<LinearLayout>(R.id.leftLinearLayout).x + betView.width / 2
                val y = betView.y + findViewById<LinearLayout>(R.id.leftLinearLayout).y + betView.height / 2
                chipPosition.add(PointF(x, y))
            }
        }
        chipPosition.addAll(getButtomAreaChipPosition())
        for (i in betOrderList.indexOf("b28")..betOrderList.indexOf("b33")) {
            (context.resources.getIdentifier(betOrderList[i], "id", context.packageName)).let {
                findViewById<ImageView>(it)
            }?.let { betView ->
                val x = betView.x + findViewById<LinearLayout>(R.id.rightLinearLayout).x + betView.width / 2
                val y = betView.y + findViewById<LinearLayout>(R.id.rightLinearLayout).y + betView.height / 2
                chipPosition.add(PointF(x, y))
            }
        }
        chipPosition.addAll(getTopAreaChipPosition())
        return chipPosition
    }

    /**
     * Each attach starts with no confirmed chips and no highlights; confirmed chips come back only
     * through betRestore or betDetail.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        resetConfirmedChips()
        clearBetHighlights()
    }

    /**
     * Disposes both this view's subscriptions and the view model's, so neither receives further
     * items.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.dispose()
        viewModel.bag.dispose()
    }

    /**
     * Touch listeners and betStates are set up first. Label text then depends on the session
     * language, and any value other than the three listed keeps the layout's text.
     */
    override fun onFinishInflate() {
        super<ConstraintLayout>.onFinishInflate()
        setupBetViews()
        val lang = SessionRepository.instance.nameText
        when (lang) {
            "en" -> {
                // English labels are upper-cased using the default locale.
                findViewById<TextView>(R.id.textTiers).text =
                    resources.getString(R.string.roulette_bet_f_corner).uppercase(Locale.getDefault())
                findViewById<TextView>(R.id.textOrphelins).text =
                    resources.getString(R.string.roulette_bet_f_alone).uppercase(Locale.getDefault())
                findViewById<TextView>(R.id.textVoisins).text =
                    resources.getString(R.string.roulette_bet_f_side).uppercase(Locale.getDefault())
                findViewById<TextView>(R.id.textZero).text =
                    resources.getString(R.string.roulette_bet_f_zero).uppercase(Locale.getDefault())
                findViewById<TextView>(R.id.textLow).text =
                    resources.getString(R.string.roulette_low).uppercase(Locale.getDefault())
                findViewById<TextView>(R.id.textEven).text =
                    resources.getString(R.string.roulette_even).uppercase(Locale.getDefault())
                findViewById<TextView>(R.id.textOdd).text =
                    resources.getString(R.string.roulette_odd).uppercase(Locale.getDefault())
                findViewById<TextView>(R.id.textHigh).text =
                    resources.getString(R.string.roulette_high).uppercase(Locale.getDefault())
            }

            "vi" -> {
                // Lets the three zone labels wrap onto up to three lines.
                findViewById<TextView>(R.id.textTiers).maxLines = 3
                findViewById<TextView>(R.id.textOrphelins).maxLines = 3
                findViewById<TextView>(R.id.textVoisins).maxLines = 3
            }

            "zh_cn" -> {
                findViewById<TextView>(R.id.remove_betchips).setBackgroundResource(R.drawable.roulette_remove_betchips_seletor_cn)
            }
        }
    }

    /**
     * Chip points and sizes need measured children, so they are read here, after the children have
     * been laid out. Positions are computed once and never refreshed on later layouts. Sizes are
     * retried on every layout while chipWidth is still 0, for example while b151 has no width yet.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (betChipPositionList == null) {
            betChipPositionList = getAllChipPosition()
        }

        if (viewModel.chipWidth == 0) {
            resizeButtons()
            equalizeLabelTextSize()
        }
    }

    //position the confirmed bets
    private fun setConfirmChipOnTable(betListRedo: Map<String, Long>) {
        // Every pending amount becomes part of confirmed and amount is cleared. Callers must
        // build betListRedo before this runs.
        betStates.values.forEach { bet ->
            bet.confirmed += bet.amount
            bet.amount = 0L
        }
        // Each entry is a pending stake that is being confirmed. A tag that has a pending chip
        // gets that chip relabelled as confirmed and moved to confirmedChips. The label shows the
        // new stake plus the amount of the newest confirmed chip for the tag, so pending 10 on b5
        // with an earlier confirmed chip of 20 shows 30. The earlier chip is left where it is.
        betListRedo.forEach { name, confirmedBetAmount ->
            //if chip already on table, then add to that chip's amount
            val index = findTmpChipIndex(name)
            if (index != -1) {
                val chip = tmpChips[index]
                chip.setConfirmChipOnTable(Bet((null), name).also {
                    it.confirmed = confirmedBetAmount + getChipBetMoney(name)
                })
                tmpChips.remove(chip)
                confirmedChips.add(chip)
            }

            //draw new chip on table
            else {
                // Without a pending chip, a new confirmed chip is drawn only for tags 151..156;
                // other tags get no chip here.
                val id = name.split("b")[1].toInt()
                if (id in 151..156) {
                    val chip =
                        View.inflate(context, R.layout.chip_roulette, null) as ChipViewRoulette
                    addView(chip)
                    confirmedChips.add(chip)
                    chip.tag = name
                    chip.id = chipIdCounter++
                    val confirmedChipConstraint = ConstraintSet().also { it.clone(this) }
                    chip.setConfirmChipOnTable(Bet((null), name).also {
                        it.confirmed = confirmedBetAmount + getChipBetMoney(name)
                    })
                    // getIdentifier looks up the view whose id name equals the tag, so each
                    // special tag needs a view id of the same name in the layout.
                    val resID = context.resources.getIdentifier(name, "id", context.packageName)
                    val betView: ImageView = findViewById(resID)
                    viewModel.constrainChipToView(confirmedChipConstraint, chip, betView)
                    confirmedChipConstraint.constrainWidth(
                        chip.id, viewModel.confirmedChipWidth
                    )
                    confirmedChipConstraint.constrainHeight(
                        chip.id, viewModel.confirmedChipHeight
                    )
                    confirmedChipConstraint.applyTo(this)
                }
            }
        }
        // Confirmed chips never show the cancel cross, even in remove mode.
        confirmedChips.forEach {
            it.findViewById<View>(R.id.btn_cancel).setViewVisible(false)
        }
    }

    //position the new chips
    private fun setTmpChipOnTable(betListRedo: Map<String, Long>) {
        // Redraws pending chips from a tag-to-amount map such as the one getConfirmedBetAmounts
        // returns. Tags 37..150 and amounts of 0 or less are skipped. Any other tag loses its
        // current pending chip and gets a fresh one, and that chip's cancel cross follows remove
        // mode.
        betListRedo.forEach { tag, confirmedBetAmount ->
            val isConfirmedEnable = (tag.split("b")[1].toInt() <= 36) || (tag.split("b")[1].toInt() >= 151)
            if (confirmedBetAmount > 0 && isConfirmedEnable) {
                val bet = betStates[tag]!!
                removeChipByTag(bet.name)
                val chip = View.inflate(context, R.layout.chip_roulette, null) as ChipViewRoulette
                addView(chip)
                tmpChips.add(chip)
                chip.tag = tag
                chip.id = chipIdCounter++
                chip.findViewById<View>(R.id.btn_cancel)
                    .setViewVisible(TableStateHolder.instance.seatOpen.value!!)
                val betChipConstraint = ConstraintSet().also { it.clone(this) }

                val id = tag.split("b")[1].toInt()
                when {
                    // Pocket chips go to the precomputed point, shifted by half a chip so the chip
                    // is centred there; for example, a 40 px chip at x 253.8 starts at 233.8.
                    // betChipPositionList must already have been filled by onLayout.
                    id <= 36 -> {
                        val bet = Bet(
                            (null), tag
                        )
                        bet.amount = confirmedBetAmount
                        chip.setTmpChipOnTable(bet)
                        val tagIndex = betOrderList.indexOf(tag)
                        val chipPoint = betChipPositionList!![tagIndex]
                        val chipPosX = chipPoint.x - viewModel.chipWidth / 2f
                        val chipPosY = chipPoint.y - viewModel.chipHeight / 2f
                        viewModel.constrainChipAt(PointF(chipPosX, chipPosY), betChipConstraint, chip, this)
                        betChipConstraint.constrainWidth(chip.id, viewModel.chipWidth)
                        betChipConstraint.constrainHeight(chip.id, viewModel.chipHeight)
                        betChipConstraint.applyTo(this)
                    }

                    // Special tags show the Bet from betStates itself rather than the passed
                    // amount, and use the confirmed chip size.
                    id in 151..156 -> {
                        val bet = betStates[tag]!!
                        chip.setTmpChipOnTable(bet)
                        val resID = context.resources.getIdentifier(tag, "id", context.packageName)
                        val betView: ImageView = findViewById(resID)
                        viewModel.constrainChipToView(betChipConstraint, chip, betView)
                        betChipConstraint.constrainWidth(
                            chip.id, viewModel.confirmedChipWidth
                        )
                        betChipConstraint.constrainHeight(
                            chip.id, viewModel.confirmedChipHeight
                        )
                        betChipConstraint.applyTo(this)
                    }

                    // b158, b159 and b157 attach to their zone views. b160 is centred at
                    // btn_bottom's horizontal middle and a quarter of its height: a 400x200 view
                    // at (100, 0) with a 40x40 chip gives (280, 30). Any other id from 157 up only
                    // gets its width and height.
                    id >= 157 -> {
                        val bet = Bet(
                            (null), tag
                        )
                        bet.amount = confirmedBetAmount
                        chip.setTmpChipOnTable(bet)
                        when (tag) {
                            "b158" -> {
                                val resID = context.resources.getIdentifier("btn_tiers", "id", context.packageName)
                                val tiersView: ImageView = findViewById(resID)
                                viewModel.constrainChipToView(betChipConstraint, chip, tiersView)
                            }

                            "b159" -> {
                                val resID = context.resources.getIdentifier("btn_orpheling", "id", context.packageName)
                                val orphelinsView: ImageView = findViewById(resID)
                                viewModel.constrainChipToView(betChipConstraint, chip, orphelinsView)
                            }

                            "b157" -> {
                                val resID = context.resources.getIdentifier("btn_voisins", "id", context.packageName)
                                val voisinsView: ImageView = findViewById(resID)
                                viewModel.constrainChipToView(betChipConstraint, chip, voisinsView)
                            }

                            "b160" -> {
                                val resID = context.resources.getIdentifier("btn_bottom", "id", context.packageName)
                                val btn_bottom: ImageView = findViewById(resID)
                                val chipPosX =
                                    btn_bottom.x + btn_bottom.width / 2 - viewModel.chipWidth / 2f
                                val chipPosY = btn_bottom.y + btn_bottom.height / 4 - viewModel.chipHeight / 2f
                                viewModel.constrainChipAt(
                                    PointF(chipPosX, chipPosY), betChipConstraint, chip, this
                                )
                            }
                        }
                        betChipConstraint.constrainWidth(chip.id, viewModel.chipWidth)
                        betChipConstraint.constrainHeight(chip.id, viewModel.chipHeight)
                        betChipConstraint.applyTo(this)
                    }
                }
                // Yes and cancel are updated for the selected tag. They are also updated for any
                // drawn tag while yes is still INVISIBLE.
                if (tag == viewModel.selectedBet) {
                    (findViewById<Button>(R.id.yes) to findViewById<Button>(R.id.cancel)).let {
                        viewModel.updateButtons(it.first, it.second, tag, betStates)
                    }
                } else if (findViewById<Button>(R.id.yes).visibility == View.INVISIBLE) {
                    (findViewById<Button>(R.id.yes) to findViewById<Button>(R.id.cancel)).let {
                        viewModel.updateButtons(it.first, it.second, tag, betStates)
                    }
                }
            }
        }
    }

    /**
     * A single tag lights itself and the two neighbours on each side, so b0 lights b15, b32, b0,
     * b26 and b3. A comma list is used as given. The fifteen pockets listed below are exactly the
     * ones drawn on the top and bottom arcs; they show or hide their _flash view, while every
     * other tag toggles its pressed state.
     */
    private fun setBetHighlight(bet: String, isHighlight: Boolean) {
        val highlighBets = expandWithNeighbors(bet).split(",")
        highlighBets.forEach { b ->
            when (b) {
                // these pockets light a separate flash view instead of a pressed state
                "b0", "b3", "b5", "b8", "b10", "b11", "b12", "b15", "b16", "b23", "b24", "b26", "b30", "b32",
                "b35" -> {
                    val wheel = (context.resources.getIdentifier("${b}_flash", "id", context.packageName)).let {
                        findViewById<ImageView>(it)
                    }
                    wheel?.setViewVisible(isHighlight)
                }
                else -> {
                    (context.resources.getIdentifier(b, "id", context.packageName)).let {
                        findViewById<ImageView>(
                            it
                        )
                    }?.let {
                        it.isPressed = isHighlight
                    }
                }
            }
        }
    }

    /**
     * Confirmed amounts per tag, with zone shares moved off the pockets. Each present zone tag is
     * reset to 0 and then gets back only the per-pocket shares recorded in RouletteBetState. For
     * example, b5 = 30 with {"b158":{"b5":10}} becomes b5 = 20 and b158 = 10.
     */
    private fun getPendingBetAmounts(bets: Map<String, Bet>): Map<String, Long> {
        val pendingBets = mutableMapOf<String, Long>()
        bets.values.forEach { bet ->
            if (bet.confirmed > 0) {
                pendingBets[bet.name] = bet.confirmed
            }
        }
        var originConfirmedBets = RouletteBetState.instance.getConfirmedBets(viewModel.tableId)

        // The zone's own confirmed amount is replaced by the sum of the shares that moved. If none
        // move, the zone stays in the map as 0, which placeChips skips.
        if (pendingBets["b158"] != null) {
            pendingBets["b158"] = 0
            val betTypeConfirmedBets = originConfirmedBets["b158"] ?: mutableMapOf()
            // A share moves only when its pocket has a confirmed amount and belongs to the zone's
            // numbers. A pocket listed under more than one zone is reduced once for each zone.
            for (bet in betTypeConfirmedBets.keys) {
                pendingBets[bet]?.let {
                    if (BetZone.TIERS.numbers.contains(bet)) {

                        val confirmedValue = originConfirmedBets["b158"]!![bet] ?: 0L

                        pendingBets[bet] = pendingBets[bet]!! - confirmedValue
                        pendingBets["b158"] = pendingBets["b158"]!! + confirmedValue
                    }
                }
            }
        }
        if (pendingBets["b159"] != null) {
            pendingBets["b159"] = 0
            val betTypeConfirmedBets = originConfirmedBets["b159"] ?: mutableMapOf()
            for (bet in betTypeConfirmedBets.keys) {
                pendingBets[bet]?.let {
                    if (BetZone.ORPHELINS.numbers.contains(bet)) {
                        val confirmedValue = originConfirmedBets["b159"]!![bet] ?: 0L

                        pendingBets[bet] = pendingBets[bet]!! - confirmedValue
                        pendingBets["b159"] = pendingBets["b159"]!! + confirmedValue
                    }
                }
            }
        }
        if (pendingBets["b157"] != null) {
            pendingBets["b157"] = 0
            val betTypeConfirmedBets = originConfirmedBets["b157"] ?: mutableMapOf()
            for (bet in betTypeConfirmedBets.keys) {
                pendingBets[bet]?.let {
                    if (BetZone.VOISINS.numbers.contains(bet)) {
                        val confirmedValue = originConfirmedBets["b157"]!![bet] ?: 0L

                        pendingBets[bet] = pendingBets[bet]!! - confirmedValue
                        pendingBets["b157"] = pendingBets["b157"]!! + confirmedValue
                    }
                }
            }
        }
        if (pendingBets["b160"] != null) {
            pendingBets["b160"] = 0
            val betTypeConfirmedBets = originConfirmedBets["b160"] ?: mutableMapOf()
            for (bet in betTypeConfirmedBets.keys) {
                pendingBets[bet]?.let {
                    if (BetZone.ZERO.numbers.contains(bet)) {
                        val confirmedValue = originConfirmedBets["b160"]!![bet] ?: 0L
                        pendingBets[bet] = pendingBets[bet]!! - confirmedValue
                        pendingBets["b160"] = pendingBets["b160"]!! + confirmedValue
                    }
                }
            }
        }
        // Zones are settled in the order b158, b159, b157, b160, each subtracting from the pocket
        // values the previous zones left.
        return pendingBets
    }

    /**
     * Removes only the first pending chip with the tag, from both the list and the layout.
     * Returning straight after the removal means the iterator never moves on over the changed
     * list. No match, including an empty tag, changes nothing.
     */
    private fun removeChipByTag(tag: String) {
        tmpChips.iterator().forEach {
            if (it.tag == tag) {
                tmpChips.remove(it)
                removeView(it)
                return
            }
        }
    }

    /**
     * Same split as getPendingBetAmounts, but it starts from pending amounts and takes the zone
     * shares from the local savedBets.
     */
    private fun getConfirmedBetAmounts(bets: Map<String, Bet>): Map<String, Long> {
        val pendingBets = mutableMapOf<String, Long>()
        bets.values.forEach { bet ->
            if (bet.amount > 0) {
                pendingBets[bet.name] = bet.amount
            }
        }
        // The zone's own pending amount is discarded. For example, b158 = 40 and b5 = 30 with
        // saved {"b158":{"b5":10}} give b158 = 10 and b5 = 20. A share whose pocket has no pending
        // amount is left out of the zone total.
        if (pendingBets["b158"] != null) {
            pendingBets["b158"] = 0
            val betTypeConfirmedBets = savedBets["b158"] ?: mutableMapOf()
            for (bet in betTypeConfirmedBets.keys) {
                pendingBets[bet]?.let {
                    if (BetZone.TIERS.numbers.contains(bet)) {

                        val confirmedValue = savedBets["b158"]!![bet] ?: 0L

                        pendingBets[bet] = pendingBets[bet]!! - confirmedValue
                        pendingBets["b158"] = pendingBets["b158"]!! + confirmedValue
                    }
                }
            }
        }
        if (pendingBets["b159"] != null) {
            pendingBets["b159"] = 0
            val betTypeConfirmedBets = savedBets["b159"] ?: mutableMapOf()
            for (bet in betTypeConfirmedBets.keys) {
                pendingBets[bet]?.let {
                    if (BetZone.ORPHELINS.numbers.contains(bet)) {
                        val confirmedValue = savedBets["b159"]!![bet] ?: 0L

                        pendingBets[bet] = pendingBets[bet]!! - confirmedValue
                        pendingBets["b159"] = pendingBets["b159"]!! + confirmedValue
                    }
                }
            }
        }
        if (pendingBets["b157"] != null) {
            pendingBets["b157"] = 0
            val betTypeConfirmedBets = savedBets["b157"] ?: mutableMapOf()
            for (bet in betTypeConfirmedBets.keys) {
                pendingBets[bet]?.let {
                    if (BetZone.VOISINS.numbers.contains(bet)) {

                        val confirmedValue = savedBets["b157"]!![bet] ?: 0L

                        pendingBets[bet] = pendingBets[bet]!! - confirmedValue
                        pendingBets["b157"] = pendingBets["b157"]!! + confirmedValue
                    }
                }
            }
        }
        if (pendingBets["b160"] != null) {
            pendingBets["b160"] = 0
            val betTypeConfirmedBets = savedBets["b160"] ?: mutableMapOf()
            for (bet in betTypeConfirmedBets.keys) {
                pendingBets[bet]?.let {
                    if (BetZone.ZERO.numbers.contains(bet)) {
                        val confirmedValue = savedBets["b160"]!![bet] ?: 0L

                        pendingBets[bet] = pendingBets[bet]!! - confirmedValue
                        pendingBets["b160"] = pendingBets["b160"]!! + confirmedValue
                    }
                }
            }
        }
        return pendingBets
    }

    /**
     * Draws confirmed-style chips for every positive amount, using the same placement rules as
     * setTmpChipOnTable, and adds each chip to confirmedChips. Here the ConstraintSet is new
     * rather than cloned from this layout. Every name must exist in betStates.
     */
    private fun placeChips(bets: Map<String, Long>) {
        bets.forEach { name, confirmedBetAmount ->
            if (confirmedBetAmount > 0) {
                val id = name.split("b")[1].toInt()
                val bet = betStates[name]!!

                val chip = View.inflate(context, R.layout.chip_roulette, null) as ChipViewRoulette
                chip.tag = bet.name
                addView(chip)
                confirmedChips.add(chip)
                chip.id = chipIdCounter++
                val betChipConstraint = ConstraintSet()
                chip.setConfirmChipOnTable(Bet((null), name).also {
                    it.confirmed = confirmedBetAmount
                })
                when {
                    id <= 36 -> {
                        val tagIndex = betOrderList.indexOf(name)
                        val chipPoint = betChipPositionList!![tagIndex]
                        val chipPosX = chipPoint.x - viewModel.chipWidth / 2f
                        val chipPosY = chipPoint.y - viewModel.chipHeight / 2f
                        viewModel.constrainChipAt(
                            PointF(chipPosX, chipPosY), betChipConstraint, chip, this
                        )
                        betChipConstraint.constrainWidth(chip.id, viewModel.chipWidth)
                        betChipConstraint.constrainHeight(chip.id, viewModel.chipHeight)
                        betChipConstraint.applyTo(this)
                    }
                    id in 151..156 -> {
                        val resID = context.resources.getIdentifier(name, "id", context.packageName)
                        val betView: ImageView = findViewById(resID)
                        viewModel.constrainChipToView(betChipConstraint, chip, betView)
                        betChipConstraint.constrainWidth(
                            chip.id, viewModel.confirmedChipWidth
                        )
                        betChipConstraint.constrainHeight(
                            chip.id, viewModel.confirmedChipHeight
                        )
                        betChipConstraint.applyTo(this)
                    }
                    // special bets
                    id >= 157 -> {
                        when (name) {
                            "b158" -> {
                                val resID = context.resources.getIdentifier("btn_tiers", "id", context.packageName)
                                val tiersView: ImageView = findViewById(resID)
                                viewModel.constrainChipToView(betChipConstraint, chip, tiersView)
                            }

                            "b159" -> {
                                val resID = context.resources.getIdentifier("btn_orpheling", "id", context.packageName)
                                val orphelinsView: ImageView = findViewById(resID)
                                viewModel.constrainChipToView(betChipConstraint, chip, orphelinsView)
                            }

                            "b157" -> {
                                val resID = context.resources.getIdentifier("btn_voisins", "id", context.packageName)
                                val voisinsView: ImageView = findViewById(resID)
                                viewModel.constrainChipToView(betChipConstraint, chip, voisinsView)
                            }

                            "b160" -> {
                                val resID = context.resources.getIdentifier("btn_bottom", "id", context.packageName)
                                val btn_bottom: ImageView = findViewById(resID)
                                val chipPosX =
                                    btn_bottom.x + btn_bottom.width / 2 - viewModel.chipWidth / 2f
                                val chipPosY = btn_bottom.y + btn_bottom.height / 4 - viewModel.chipHeight / 2f
                                viewModel.constrainChipAt(
                                    PointF(chipPosX, chipPosY), betChipConstraint, chip, this
                                )
                            }
                        }
                        betChipConstraint.constrainWidth(chip.id, viewModel.chipWidth)
                        betChipConstraint.constrainHeight(chip.id, viewModel.chipHeight)
                        betChipConstraint.applyTo(this)
                    }
                }
            }
        }
    }

    /**
     * A single tag found in betOrderList becomes the five tags from two before it to two after,
     * wrapping at both ends. b36 at index 0 gives indices 35, 36, 0, 1, 2, that is
     * b30,b11,b36,b13,b27. Input that contains a comma is returned unchanged, so zone strings such
     * as BetZone.TIERS.numbers + ",b158" are never expanded.
     */
    private fun expandWithNeighbors(bet: String): String {
        var tags = ""
        val bets = bet.split(",")
        if (bets.size == 1) {
            val index = betOrderList.indexOf(bets[0])
            if (index != -1) {
                // The wrap adds or subtracts the list size once, which is enough because the
                // window reaches at most two places past either end.
                for (i in (index - 2)..(index + 2)) {
                    var neighborIndex = i
                    if (neighborIndex < 0) {
                        neighborIndex = betOrderList.size + neighborIndex
                    } else if (neighborIndex > betOrderList.size - 1) {
                        neighborIndex = neighborIndex - betOrderList.size
                    }
                    val betName = betOrderList[neighborIndex]
                    tags += "$betName,"
                }
            }
            tags = tags.removeLastChar()
        } else
            tags = bet
        return tags
    }

    /**
     * Returns the position of the first pending chip with the tag, or -1 if there is none.
     */
    private fun findTmpChipIndex(chipTag: String): Int {
        for (i in 0 until tmpChips.size) {
            if (tmpChips[i].tag == chipTag) {
                return i
            }
        }
        return -1
    }

    /**
     * Covers b0..b156 only, so b157..b160 keep whatever background they have. Clearing the
     * animation stops the win blink, and the selector background replaces win_light_bg.
     */
    private fun clearBetHighlights() {
        for (i in 0 until 157) {
            (context.resources.getIdentifier("b${i}", "id", context.packageName)).let {
                findViewById<ImageView>(it)
            }?.let { imageView ->
                imageView.clearAnimation()
                imageView.setBackgroundResource(R.drawable.bet_view_selector)
            }
        }
    }

    // doubles every regular bet if the credit and each bet's maximum allow it
    private fun validateBetCredit() {
        // Checks every bet before changing any, so any failed check leaves all amounts unchanged.
        // For each tag outside 151..156 the increase is its whole stake, amount + confirmed, and
        // the doubled stake must not exceed the credit or maxBet. For example, amount 10 and
        // confirmed 20 give an increase of 30 and a total of 60.
        var doubledTotal = 0L
        for (bet in betStates.values) {
            val id = bet.name.split("b")[1].toInt()
            if (id !in 151..156) {
                val addAmount = bet.amount + bet.confirmed
                val newTotal = (bet.amount + bet.confirmed + addAmount).toDouble()
                if (newTotal > SessionRepository.instance.credit.value!!.toDouble()) {
                    return
                }
                if (bet.amount + bet.confirmed + addAmount > bet.maxBet) {
                    return
                }
                // Only ids 0..150 reach this sum; b157..b160 are doubled below but not counted
                // here.
                if (bet.name.split("b")[1].toInt() <= 156) {
                    doubledTotal += addAmount
                }
            }
        }
        // The pending total counts ids 0..156, special tags included. Pending plus increase must
        // fit within the credit: with credit 100, pending 40 and increase 70, nothing changes.
        var pendingTotal = 0L
        for (bet in betStates.values) {
            if (bet.name.split("b")[1].toInt() <= 156) {
                pendingTotal += bet.amount
            }
        }
        if ((pendingTotal + doubledTotal).toDouble() > SessionRepository.instance.credit.value!!.toDouble()) {
            return
        }
        // Only the pending amount grows; confirmed stays as it was.
        for (bet in betStates.values) {
            // Applies the increase to the pending amount: b5 with amount 10 and confirmed 20 ends
            // with amount 40, so its whole stake is 60.
            val id = bet.name.split("b")[1].toInt()
            if (id !in 151..156) {
                val addAmount = bet.amount + bet.confirmed
                bet.amount = bet.amount + addAmount
            }
        }
        // Each stored confirmed share c with saved share s becomes s + c + s, so c = 10 and s = 5
        // give 20. Zones that are missing from savedBets are created.
        val confirmedBets = RouletteBetState.instance.getConfirmedBets(viewModel.tableId)
        for (betType in confirmedBets.keys) {
            if (savedBets[betType] == null) {
                savedBets[betType] = LinkedHashMap()
            }
            for (bet in confirmedBets[betType]!!.keys) {
                val confirmedValue = confirmedBets[betType]?.get(bet) ?: 0L
                val savedValue = savedBets[betType]?.get(bet) ?: 0L
                val sum = confirmedValue + savedValue
                savedBets[betType]!![bet] = (savedBets[betType]!![bet] ?: 0L) + sum
            }
        }
        // Runs on the values the loop above has just written. A saved share greater than 0 whose
        // stored confirmed share is 0 or absent is doubled, so 5 becomes 10.
        for (betType in savedBets.keys) {
            val bets = savedBets[betType] ?: LinkedHashMap()
            val betTypeConfirmedBets = confirmedBets[betType] ?: LinkedHashMap()
            for (bet in bets.keys) {
                val savedValue = bets[bet] ?: 0L
                val confirmedValue = betTypeConfirmedBets[bet] ?: 0L
                if (savedValue > 0L && confirmedValue == 0L) {
                    savedBets[betType]!![bet] = savedValue + savedValue
                }
            }
        }
    }

    /**
     * Handles touches on btn_top. In normal mode the touched segment is placed, with a single tag
     * widened by its neighbours. In remove mode only the touched tag or tag list is removed. The
     * TIERS segment is sent as its numbers plus b158, and b158 becomes the selected bet.
     */
    private val topTouchListener = object : SegmentTouchListener() {
        override fun onSegmentChanged(view: View, value: Segment?) {
            val betTag: String = value?.numbers ?: ""
            if (betTag == Segment.TIERS.numbers) {
                val bet = betTag + ",b158"
                viewModel.selectBet("b158")
                if (!TableStateHolder.instance.seatOpen.value!!) {
                    val tags = expandWithNeighbors(bet)
                    viewModel.placeBet(tags, betStates, savedBets)
                } else {
                    viewModel.removeBet(bet, betStates, savedBets)
                }
            } else {
                viewModel.selectBet(betTag)
                if (!TableStateHolder.instance.seatOpen.value!!) {
                    val tags = expandWithNeighbors(betTag)
                    viewModel.placeBet(tags, betStates, savedBets)
                } else {
                    viewModel.removeBet(betTag, betStates, savedBets)
                }
            }
        }

        override fun onSegmentHighlight(view: View, value: Segment?, isHighlight: Boolean) {
            if (!view.isEnabled) {
                return
            }
            // Remove mode shows no highlights.
            if (TableStateHolder.instance.seatOpen.value!!) return
            val betTag: String = value?.numbers ?: ""
            if (isHighlight) {
                if (betTag == Segment.TIERS.numbers) {
                    findViewById<ImageView>(R.id.tiers_flash).setViewVisible(isHighlight)
                } else {
                    setBetHighlight(betTag, isHighlight)
                }
            } else {
                // On release, clears every tag a top-arc touch can have lit: the eight top-arc
                // pockets plus b36, b13, b33 and b1, which are the two neighbours beyond each end
                // in betOrderList.
                findViewById<ImageView>(R.id.tiers_flash).setViewVisible(isHighlight)
                var betList = "b11,b30,b8,b23,b10,b5,b24,b16"
                betList += ",b36,b13,b33,b1"
                setBetHighlight(betList, isHighlight)
            }
        }
    }

    /**
     * Handles btn_bottom the same way as the top arc. The ZERO pocket is placed or removed
     * together with b160, and b160 becomes the selected bet.
     */
    private val bottomTouchListener = object : WheelTouchListener() {
        override fun onPocketChanged(view: View, value: Pocket?) {
            if (!TableStateHolder.instance.seatOpen.value!!) {
                var betTag: String = value?.numbers ?: ""
                if (betTag == Pocket.ZERO.numbers) {
                    betTag = "$betTag,b160"
                    viewModel.selectBet("b160")
                    val bet = expandWithNeighbors(betTag)
                    viewModel.placeBet(bet, betStates, savedBets)
                } else {
                    viewModel.selectBet(betTag)
                    val bet = expandWithNeighbors(betTag)
                    viewModel.placeBet(bet, betStates, savedBets)
                }
            } else {
                var betTag: String = value?.numbers ?: ""
                if (betTag == Pocket.ZERO.numbers) {
                    viewModel.selectBet("b160")
                    viewModel.removeBet("$betTag,b160", betStates, savedBets)
                } else {
                    viewModel.selectBet(betTag)
                    viewModel.removeBet(betTag, betStates, savedBets)
                }
            }
        }

        override fun onPocketHighlight(view: View, value: Pocket?, isHighlight: Boolean) {
            if (!view.isEnabled) {
                return
            }
            if (TableStateHolder.instance.seatOpen.value!!) return
            var betTag: String = value?.numbers ?: ""
            if (isHighlight) {
                if (betTag == Pocket.ZERO.numbers) {
                    findViewById<ImageView>(R.id.zero_flash).setViewVisible(isHighlight)
                } else {
                    setBetHighlight(betTag, isHighlight)
                }
            } else {
                // The seven bottom-arc pockets plus b4, b19, b28 and b7, the two neighbours beyond
                // each end, cover everything a bottom touch can light.
                var betList = "b15,b32,b0,b26,b3,b35,b12"
                betList += ",b4,b19,b28,b7"
                findViewById<ImageView>(R.id.zero_flash).setViewVisible(isHighlight)
                setBetHighlight(betList, isHighlight)
            }
        }
    }

    /**
     * On btn_tiersNorpheling only the TIERS and ORPHELINS values act, each sent with its zone tag
     * b158 or b159; any other value, including null, does nothing.
     */
    private val tiersOrphelinsTouchListener = object : ZoneTouchListener() {
        override fun onZoneChanged(view: View, value: BetZone?) {
            var betTag: String = value?.numbers ?: ""
            if (betTag == BetZone.TIERS.numbers) {
                betTag = "$betTag,b158"
                viewModel.selectBet("b158")

                if (!TableStateHolder.instance.seatOpen.value!!) {
                    val bet = expandWithNeighbors(betTag)
                    viewModel.placeBet(bet, betStates, savedBets)
                } else {
                    viewModel.removeBet(betTag, betStates, savedBets)
                }
            } else if (betTag == BetZone.ORPHELINS.numbers) {
                betTag = "$betTag,b159"
                viewModel.selectBet("b159")

                if (!TableStateHolder.instance.seatOpen.value!!) {
                    val bet = expandWithNeighbors(betTag)
                    viewModel.placeBet(bet, betStates, savedBets)
                } else {
                    viewModel.removeBet(betTag, betStates, savedBets)
                }
            }
        }

        override fun onZoneHighlight(view: View, value: BetZone?, isHighlight: Boolean) {
            if (!view.isEnabled) {
                return
            }
            if (TableStateHolder.instance.seatOpen.value!!) return
            val betTag: String = value?.numbers ?: ""
            if (isHighlight) {
                if (betTag == BetZone.TIERS.numbers) {
                    findViewById<ImageView>(R.id.tiers_flash).setViewVisible(isHighlight)
                } else if (betTag == BetZone.ORPHELINS.numbers) {
                    findViewById<ImageView>(R.id.orphelins_flash).setViewVisible(isHighlight)
                }
            } else {
                findViewById<ImageView>(R.id.tiers_flash).setViewVisible(isHighlight)
                findViewById<ImageView>(R.id.orphelins_flash).setViewVisible(isHighlight)
            }
        }
    }

    /**
     * A tap on btn_tiers selects b158 and places or removes the tiers numbers together with b158.
     * The string contains a comma, so placing and removing send the same tags.
     */
    private val tiersTouchListener = object : CornerTouchListener() {
        override fun onQuadrantChanged(view: View) {
            if (!view.isEnabled) {
                return
            }
            val bet = BetZone.TIERS.numbers + ",b158"
            val tags = expandWithNeighbors(bet)
            viewModel.selectBet("b158")
            if (!TableStateHolder.instance.seatOpen.value!!) {
                viewModel.placeBet(tags, betStates, savedBets)
            } else {
                viewModel.removeBet(bet, betStates, savedBets)
            }
        }

        override fun onQuadrantHighlight(view: View, isHighlight: Boolean) {
            if (!view.isEnabled) {
                return
            }
            if (!TableStateHolder.instance.seatOpen.value!!) {
                val tiersFlash = findViewById<ImageView>(R.id.tiers_flash)
                tiersFlash.setViewVisible(isHighlight)
            }
        }
    }

    /**
     * Same as tiersTouchListener, for btn_orpheling, b159 and orphelins_flash.
     */
    private val orphelinsTouchListener = object : CornerTouchListener() {
        override fun onQuadrantChanged(view: View) {
            if (!view.isEnabled) {
                return
            }
            val bet = BetZone.ORPHELINS.numbers + ",b159"
            viewModel.selectBet("b159")
            val tags = expandWithNeighbors(bet)
            if (!TableStateHolder.instance.seatOpen.value!!) {
                viewModel.placeBet(tags, betStates, savedBets)
            } else {
                viewModel.removeBet(bet, betStates, savedBets)
            }
        }

        override fun onQuadrantHighlight(view: View, isHighlight: Boolean) {
            if (!view.isEnabled) {
                return
            }
            if (!TableStateHolder.instance.seatOpen.value!!) {
                val orphelinsFlash = findViewById<ImageView>(R.id.orphelins_flash)
                orphelinsFlash.setViewVisible(isHighlight)
            }
        }
    }

    /**
     * Same as tiersTouchListener, for btn_voisins, b157 and voisins_flash.
     */
    private val voisinsTouchListener = object : CornerTouchListener() {
        override fun onQuadrantChanged(view: View) {
            if (!view.isEnabled) {
                return
            }
            val bet = BetZone.VOISINS.numbers + ",b157"
            viewModel.selectBet("b157")
            val tags = expandWithNeighbors(bet)
            if (!TableStateHolder.instance.seatOpen.value!!) {
                viewModel.placeBet(tags, betStates, savedBets)
            } else {
                viewModel.removeBet(bet, betStates, savedBets)
            }
        }

        override fun onQuadrantHighlight(view: View, isHighlight: Boolean) {
            if (!view.isEnabled) {
                return
            }
            if (!TableStateHolder.instance.seatOpen.value!!) {
                val voisinsFlash = findViewById<ImageView>(R.id.voisins_flash)
                voisinsFlash.setViewVisible(isHighlight)
            }
        }
    }

    /**
     * Handles the bet views b0..b160 outside 151..156. view.tag holds the integer id set in
     * setupBetViews, so the tag is rebuilt as "b" + id. Placing sends the tag with its neighbours;
     * removing sends it alone.
     */
    private val chipTouchListener = object : EdgeTouchListener() {
        override fun onEdgeChanged(view: View, value: BetPosition) {
            if (!view.isEnabled) {
                return
            }
            val betTag = "b${view.tag.toString()}"
            if (!TableStateHolder.instance.seatOpen.value!!) {
                val bet = expandWithNeighbors(betTag)
                viewModel.selectBet(betTag)
                viewModel.placeBet(bet, betStates, savedBets)
            } else {
                viewModel.removeBet(betTag, betStates, savedBets)
            }
        }

        override fun onEdgeHighlight(view: View, value: BetPosition, isHighlight: Boolean) {
            if (!view.isEnabled) {
                return
            }
            val betTag = "b${view.tag.toString()}"
            if (!TableStateHolder.instance.seatOpen.value!!) {
                // Highlights use the same neighbour window that placing sends.
                setBetHighlight(betTag, isHighlight)
            }
        }
    }

    /**
     * For ids 151..156 a tap outside remove mode selects the bet and places its single chip.
     */
    private val specialChipTouchListener = object : CornerTouchListener() {
        override fun onQuadrantChanged(view: View) {
            if (!view.isEnabled) {
                return
            }
            val specialTag = "b${view.tag.toString()}"
            if (!TableStateHolder.instance.seatOpen.value!!) {
                viewModel.selectBet(specialTag)
                // Outside remove mode this calls highlightBet rather than placeBet.
                viewModel.highlightBet(specialTag)
            } else {
                viewModel.removeBet(specialTag, betStates, savedBets)
            }
        }

        override fun onQuadrantHighlight(view: View, isHighlight: Boolean) {
            if (!view.isEnabled) {
                return
            }
            val specialTag = "b${view.tag.toString()}"
            if (!TableStateHolder.instance.seatOpen.value!!) {
                (context.resources.getIdentifier(specialTag, "id", context.packageName)).let {
                    findViewById<ImageView>(it)
                }?.let {
                    // Presses only this view, with no neighbours.
                    it.isPressed = isHighlight
                }
            }
        }
    }

    /**
     * Applies isEnabled to b0..b160, except that the fifteen arc pockets only have their flash
     * hidden while their own views keep their enabled and pressed state. All zone flashes are
     * hidden, and yes, cancel and the area and zone views follow isEnabled.
     */
    private fun updateEnabledState() {
        (0 until 161).forEach { id ->
            (context.resources.getIdentifier("b${id}", "id", context.packageName)).let {
                findViewById<ImageView>(it)
            }.let { betView ->
                when (id) {
                    in listOf(0, 3, 5, 8, 10, 11, 12, 15, 16, 23, 24, 26, 30, 32, 35) -> {
                        (context.resources.getIdentifier(
                            "b${id}_flash", "id", context.packageName
                        )).let {
                            findViewById<ImageView>(it)
                        }?.setViewVisible(false)
                    }

                    else -> {
                        betView?.isEnabled = this.isEnabled
                        betView?.isPressed = false
                    }
                }
            }
        }
        findViewById<ImageView>(R.id.tiers_flash).setViewVisible(false)
        findViewById<ImageView>(R.id.orphelins_flash).setViewVisible(false)
        findViewById<ImageView>(R.id.zero_flash).setViewVisible(false)
        findViewById<ImageView>(R.id.voisins_flash).setViewVisible(false)
        findViewById<Button>(R.id.cancel).isEnabled = this.isEnabled
        findViewById<Button>(R.id.yes).isEnabled = this.isEnabled

        findViewById<ImageView>(R.id.btn_top).isEnabled = this.isEnabled
        findViewById<ImageView>(R.id.btn_bottom).isEnabled = this.isEnabled
        findViewById<ImageView>(R.id.btn_tiersNorpheling).isEnabled = this.isEnabled

        findViewById<ImageView>(R.id.btn_tiers).isEnabled = this.isEnabled
        findViewById<ImageView>(R.id.btn_orpheling).isEnabled = this.isEnabled
        findViewById<ImageView>(R.id.btn_voisins).isEnabled = this.isEnabled
    }

    /**
     * Creates a Bet for every tag b0..b160 even when the layout has no view of that name (that Bet
     * then holds null), so betStates ends with 161 entries. Each view that is found gets its
     * integer id as tag, which the listeners turn back into "b" + id.
     */
    private fun setupBetViews() {
        findViewById<ImageView>(R.id.btn_top).setOnTouchListener(topTouchListener)
        findViewById<ImageView>(R.id.btn_bottom).setOnTouchListener(bottomTouchListener)
        findViewById<View>(R.id.btn_tiersNorpheling).setOnTouchListener(tiersOrphelinsTouchListener)

        findViewById<View>(R.id.btn_tiers).setOnTouchListener(tiersTouchListener)
        findViewById<View>(R.id.btn_orpheling).setOnTouchListener(orphelinsTouchListener)
        findViewById<View>(R.id.btn_voisins).setOnTouchListener(voisinsTouchListener)

        (0 until 161).forEach { id ->
            val betView =
                (context.resources.getIdentifier("b${id}", "id", context.packageName)).let {
                    findViewById<ImageView>(it)
                }
            betStates["b${id}"] = Bet((betView), ("b${id}"))

            val eventTag = id

            val specialRange = 151..156
            when {
                id in specialRange -> {
                    betView?.tag = eventTag
                    betView?.setOnTouchListener(specialChipTouchListener)
                }
                else -> {
                    betView?.tag = eventTag
                    betView?.setOnTouchListener(chipTouchListener)
                }
            }
        }

        findViewById<Button>(R.id.cancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Cancel plays a sound and clears the table's working bets in RouletteBetState.
                viewModel.handleAction(SoundManager.init(context), SoundEffect.Cancel)
                RouletteBetState.instance.clearBets(viewModel.tableId)
            }
        })

        findViewById<Button>(R.id.yes).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Yes plays a sound; the limit signal is emitted at most once per cooldown.
                viewModel.handleAction(SoundManager.init(context), SoundEffect.GeneralClick)
                startCooldown()
            }
        })
    }

    /**
     * The angle is in degrees from the positive x axis. Screen y points down, so positive angles
     * land below the centre: centre (200, 0), radius 150 and 90 degrees give (200, 150).
     */
    private fun pointOnCircle(center: PointF, radius: Float, angleDegrees: Float): PointF {
        val radians = Math.toRadians(angleDegrees.toDouble())
        val radiusDouble = radius.toDouble()
        val x = center.x + (radiusDouble * cos(radians))
        val y = center.y + (radiusDouble * sin(radians))
        return PointF(x.toFloat(), y.toFloat())
    }

    /**
     * The first tap emits true on limitSubject and blocks further emissions for 2000 ms. Handler()
     * binds to the calling thread's looper, which for a click is the main thread.
     */
    private fun startCooldown() {
        if (!inCooldown) {
            inCooldown = true

            Handler().postDelayed({
                inCooldown = false
            }, 2000L)

            RouletteBetState.instance.limitSubject.onNext(true)
        }
    }

    /**
     * Any value other than "big" shrinks the board to 0.7 around the middle of its bottom edge
     * (height / 1 is the full height), keeping the bottom edge in place. "big" returns to scale 1
     * without resetting the pivot, which has no visible effect at scale 1.
     */
    private fun animateScale(newScale: String) {
        if (newScale == "big") {
            animate().scaleX(1f).scaleY(1f);
        } else {
            val halfL = width / 2f;
            val halfH = height / 1f;
            pivotX = halfL;
            pivotY = halfH;
            animate().scaleX(0.7f).scaleY(0.7f);
        }
    }

    /**
     * Counterpart of clearAllBets. It clears confirmed amounts and chips, while clearAllBets
     * clears pending amounts, pending chips and savedBets.
     */
    private fun resetConfirmedChips() {
        betStates.values.forEach { it.confirmed = 0 }
        confirmedChips.forEach { removeView(it) }
        confirmedChips.clear()
        findViewById<Button>(R.id.cancel).visibility = View.INVISIBLE
        findViewById<Button>(R.id.yes).visibility = View.INVISIBLE
        // The id counter restarts here; clearAllBets does not reset it.
        chipIdCounter = 1
    }

    /**
     * Leaves chipIdCounter as it is, so new pending chips keep taking higher ids.
     */
    private fun clearAllBets() {
        betStates.values.forEach { it.amount = 0 }
        tmpChips.forEach { removeView(it) }
        tmpChips.clear()
        savedBets.clear()
        findViewById<Button>(R.id.cancel).visibility = View.INVISIBLE
        findViewById<Button>(R.id.yes).visibility = View.INVISIBLE
    }

    /**
     * addView appends chips after the controls, so chips would be drawn over them. bringToFront
     * moves the mask, remove button, cancel and yes back to the end in that order, leaving yes on
     * top.
     */
    private fun bringControlsToFront() {
        findViewById<ImageView>(R.id.removeModeMask).bringToFront()
        findViewById<TextView>(R.id.remove_betchips).bringToFront()
        findViewById<Button>(R.id.cancel).bringToFront()
        findViewById<Button>(R.id.yes).bringToFront()
    }

    /**
     * Runs after refunds. When no pending chip is left, remove mode and settings are switched off
     * (only while the board is visible), and yes and cancel are hidden.
     */
    private fun hideControlsIfEmpty() {
        if (tmpChips.isEmpty()) {
            if (this.visibility == View.VISIBLE) {
                TableStateHolder.instance.seatOpen.onNext(false)
                TableStateHolder.instance.settingsOpen.onNext(false)
            }
            findViewById<Button>(R.id.cancel).visibility = View.INVISIBLE
            findViewById<Button>(R.id.yes).visibility = View.INVISIBLE
        }
    }

    /**
     * Finds the smallest text size among the four zone labels, starting from 1000 px, turns
     * autosizing off and gives all four that size in px. Sizes 30, 24, 28 and 26 all become 24.
     * Called only from onLayout, on the first pass where chipWidth is 0.
     */
    private fun equalizeLabelTextSize() {
        val labels = arrayOf(
            findViewById<TextView>(R.id.textOrphelins),
            findViewById<TextView>(R.id.textVoisins),
            findViewById<TextView>(R.id.textTiers),
            findViewById<TextView>(R.id.textZero)
        )
        var minSize = 1e3f
        labels.forEach {
            if (minSize > it.textSize) {
                minSize = it.textSize
            }
        }
        labels.forEach {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(it, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, minSize)
        }
    }

    /**
     * Blinks the view by fading from 0 to 1 over 500 ms and back again, forever, on the
     * win_light_bg background. Only clearAnimation in clearBetHighlights stops it.
     */
    private fun startWinAnimation(view: ImageView?) {
        AlphaAnimation(0.0f, 1.0f).run {
            duration = 500 //You can manage the blinking time with this parameter
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
            view?.setBackgroundResource(R.drawable.win_light_bg)
            view?.alpha = 1F
            view?.startAnimation(this)
        }
    }

    /**
     * Amount of the most recently added confirmed chip with this tag, or 0 if there is none.
     */
    private fun getChipBetMoney(tag: String): Long {
        // asReversed walks the list newest first without building a new list.
        for (chip in confirmedChips.asReversed()) {
            if (chip.tag == tag) {
                return chip.betMoney
            }
        }
        return 0L
    }

    /**
     * Chip height comes from b1's height and chip width from b151's width, and both chip kinds get
     * these same values. Yes and cancel become squares of 1.5 × chipWidth, so 40 px chips give 60
     * px buttons.
     */
    private fun resizeButtons() {
        viewModel.chipHeight = findViewById<ImageView>(R.id.b1).height
        viewModel.confirmedChipHeight = findViewById<ImageView>(R.id.b1).height

        viewModel.confirmedChipWidth = findViewById<ImageView>(R.id.b151).width
        viewModel.chipWidth = findViewById<ImageView>(R.id.b151).width

        val params = ConstraintSet().also { it.clone(this) }
        params.constrainWidth(
            findViewById<Button>(R.id.cancel).id, (viewModel.chipWidth * 1.5).toInt()
        )
        params.constrainHeight(
            findViewById<Button>(R.id.cancel).id, (viewModel.chipWidth * 1.5).toInt()
        )
        params.constrainWidth(
            findViewById<Button>(R.id.yes).id, (viewModel.chipWidth * 1.5).toInt()
        )
        params.constrainHeight(
            findViewById<Button>(R.id.yes).id, (viewModel.chipWidth * 1.5).toInt()
        )
        params.applyTo(this)
    }
}

/*
 * Shows a sixteen-place bet table as a ConstraintLayout and keeps it in step with a BetPanel view
 * model. Places b1 to b16 each hold btn, betText, betOdds and poolInfo children. Subscriptions
 * made in init and onFinishInflate turn the panel's subjects into odds, pool totals, chip views
 * and button states on the main thread. A tap on a place calls placeBet, and the selected subject
 * then puts a pending chip there. The yes button submits through lockBetting, and betDetailSubject
 * later moves matching pending chips into confirmedChips. Chip and button sizes come from b1's
 * width on the first usable layout, and onAttachedToWindow must run initBetViews before taps do
 * anything.
 */
package bbin.mobile.xbb.application.mvvm.views.bet_threeface

import activity.XBBActivity
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AlphaAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.roadmap.core.TableStateHolder
import app.roadmap.core.ViewModelHost
import app.bet.panel2.BetPanel
import app.room.BagFactory
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.audio.SoundEffect
import app.audio.SoundManager
import app.game.BetSlot
import app.game.PoolInfo
import org.json.JSONObject
import brinevo.mvvm.game.bet_sedie.ChipViewDragonTiger
import app.table.SessionRepository
import app.animation.NumberFormatUtils.formatCompact
import app.animation.setViewVisible
import app.animation.toUpperAllWord

/**
 * Acts as a ViewModelHost, exposing its own BetPanel as viewModel and its disposable bag as bag.
 */
class BetBCThreeFaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle), ViewModelHost {

    /**
     * Holds every subscription made in init and onFinishInflate, and is disposed in onDestroy.
     */
    private val disposables = BagFactory.create()

    override val viewModel = BetPanel()
    /**
     * Returns the same instance each time, so additions through bag land in disposables.
     */
    override val bag: CompositeDisposable get() = disposables

    /**
     * Children are looked up when each payout arrives, not here, so a payout has to arrive after
     * the layout has been inflated.
     */
    init {
        // 정확한 배당률 데이터를 반영
        viewModel.payoutSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    when(it.first) {
                        "b1" -> {
                            // The odds text drops a trailing .0 only, so a value printed as 2.0
                            // shows as 1:2 while 1.95 stays 1:1.95. Keys with no case here (b5,
                            // b10, b15, b16) are ignored.
                            findViewById<View>(R.id.b1).findViewById<TextView>(R.id.betOdds).text =
                                "1:${it.second.toString().removeSuffix(".0")}"
                        }
                        "b2" -> {
                            findViewById<View>(R.id.b2).findViewById<TextView>(R.id.betOdds).text =
                                "1:${it.second.toString().removeSuffix(".0")}"
                        }
                        "b3" -> {
                            findViewById<View>(R.id.b3).findViewById<TextView>(R.id.betOdds).text =
                                "1:${it.second.toString().removeSuffix(".0")}"
                        }
                        "b4" -> {
                            findViewById<View>(R.id.b4).findViewById<TextView>(R.id.betOdds).text =
                                "1:${it.second.toString().removeSuffix(".0")}"
                        }
                        "b6" -> {
                            findViewById<View>(R.id.b6).findViewById<TextView>(R.id.betOdds).text =
                                "1:${it.second.toString().removeSuffix(".0")}"
                        }
                        "b7" -> {
                            findViewById<View>(R.id.b7).findViewById<TextView>(R.id.betOdds).text =
                                "1:${it.second.toString().removeSuffix(".0")}"
                        }
                        "b8" -> {
                            findViewById<View>(R.id.b8).findViewById<TextView>(R.id.betOdds).text =
                                "1:${it.second.toString().removeSuffix(".0")}"
                        }
                        "b9" -> {
                            findViewById<View>(R.id.b9).findViewById<TextView>(R.id.betOdds).text =
                                "1:${it.second.toString().removeSuffix(".0")}"
                        }
                        "b11" -> {
                            findViewById<View>(R.id.b11).findViewById<TextView>(R.id.betOdds).text =
                                "1:${it.second.toString().removeSuffix(".0")}"
                        }
                        "b12" -> {
                            findViewById<View>(R.id.b12).findViewById<TextView>(R.id.betOdds).text =
                                "1:${it.second.toString().removeSuffix(".0")}"
                        }
                        "b13" -> {
                            findViewById<View>(R.id.b13).findViewById<TextView>(R.id.betOdds).text =
                                "1:${it.second.toString().removeSuffix(".0")}"
                        }
                        "b14" -> {
                            findViewById<View>(R.id.b14).findViewById<TextView>(R.id.betOdds).text =
                                "1:${it.second.toString().removeSuffix(".0")}"
                        }
                    }
                }
            )
            .addTo(disposables)
    }

    /**
     * Labels follow three groups of five (win, lose, tie, three face, pair) for b1 to b5, b6 to
     * b10 and b11 to b15, and b16 gets the bank pair text. Called from onFinishInflate, once the
     * children exist.
     */
    fun setBetLabels() {
        findViewById<View>(R.id.b1).findViewById<TextView>(R.id.betText).text = context.getString(R.string.three_face_win).toUpperAllWord()
        findViewById<View>(R.id.b2).findViewById<TextView>(R.id.betText).text = context.getString(R.string.three_face_lose).toUpperAllWord()
        findViewById<View>(R.id.b3).findViewById<TextView>(R.id.betText).text = context.getString(R.string.three_face_tie).toUpperAllWord()
        findViewById<View>(R.id.b4).findViewById<TextView>(R.id.betText).text = context.getString(R.string.three_face_three_face).toUpperAllWord()
        findViewById<View>(R.id.b5).findViewById<TextView>(R.id.betText).text = context.getString(R.string.three_face_pair).toUpperAllWord()
        findViewById<View>(R.id.b6).findViewById<TextView>(R.id.betText).text = context.getString(R.string.three_face_win).toUpperAllWord()
        findViewById<View>(R.id.b7).findViewById<TextView>(R.id.betText).text = context.getString(R.string.three_face_lose).toUpperAllWord()
        findViewById<View>(R.id.b8).findViewById<TextView>(R.id.betText).text = context.getString(R.string.three_face_tie).toUpperAllWord()
        findViewById<View>(R.id.b9).findViewById<TextView>(R.id.betText).text = context.getString(R.string.three_face_three_face).toUpperAllWord()
        findViewById<View>(R.id.b10).findViewById<TextView>(R.id.betText).text = context.getString(R.string.three_face_pair).toUpperAllWord()
        findViewById<View>(R.id.b11).findViewById<TextView>(R.id.betText).text = context.getString(R.string.three_face_win).toUpperAllWord()
        findViewById<View>(R.id.b12).findViewById<TextView>(R.id.betText).text = context.getString(R.string.three_face_lose).toUpperAllWord()
        findViewById<View>(R.id.b13).findViewById<TextView>(R.id.betText).text = context.getString(R.string.three_face_tie).toUpperAllWord()
        findViewById<View>(R.id.b14).findViewById<TextView>(R.id.betText).text = context.getString(R.string.three_face_three_face).toUpperAllWord()
        findViewById<View>(R.id.b15).findViewById<TextView>(R.id.betText).text = context.getString(R.string.three_face_pair).toUpperAllWord()
        findViewById<View>(R.id.b16).findViewById<TextView>(R.id.betText).text = context.getString(R.string.three_face_bank_pair).toUpperAllWord()
        // Only these two language codes take the localized player headers; any other value gets
        // the fixed English text.
        if (SessionRepository.instance.nameText ==  "zh_tw" || SessionRepository.instance.nameText ==  "zh_cn"){
            findViewById<TextView>(R.id.bet_base1).text = context.getString(R.string.three_face_player1).toUpperAllWord()
            findViewById<TextView>(R.id.bet_base2).text = context.getString(R.string.three_face_player2).toUpperAllWord()
            findViewById<TextView>(R.id.bet_base3).text = context.getString(R.string.three_face_player3).toUpperAllWord()
        }else{
            findViewById<TextView>(R.id.bet_base1).text = "PLAYER1"
            findViewById<TextView>(R.id.bet_base2).text = "PLAYER2"
            findViewById<TextView>(R.id.bet_base3).text = "PLAYER3"
        }
        // The same grey is applied in both branches.
        findViewById<TextView>(R.id.bet_base1).setTextColor(Color.parseColor("#727284"))
        findViewById<TextView>(R.id.bet_base2).setTextColor(Color.parseColor("#727284"))
        findViewById<TextView>(R.id.bet_base3).setTextColor(Color.parseColor("#727284"))
    }

    /**
     * Zero means layoutBetButtons has not run yet, and onLayout uses that as its trigger. Both
     * halves come from b1's width, so the cancel and yes buttons are square.
     */
    var halfCellWidth = 0
    var halfCellHeight = 0
    /**
     * While true, lockBetting ignores further calls; it is cleared 2000 ms after being set.
     */
    var clickLocked = false

    /**
     * Chips placed but not yet confirmed, one per bet place; each chip's tag holds its place key,
     * such as "b6".
     */
    private val pendingChips = ArrayList<ChipViewDragonTiger>()
    /**
     * Chips moved here from pendingChips when betDetailSubject confirms them, or created by
     * restoreBets.
     */
    private val confirmedChips = ArrayList<ChipViewDragonTiger>()
    /**
     * Next view id handed to a new chip so a ConstraintSet can address it; it goes back to 1 only
     * when no chips of either list remain.
     */
    private var nextChipId = 1

    /**
     * Every attach starts from an empty table. initBetViews re-registers the click listeners
     * removed in onDetachedFromWindow and replaces every BetSlot in getChips().
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Pending chips are cleared before confirmed ones, so clearConfirmedChips sees an empty
        // pendingChips and resets nextChipId to 1.
        clearPendingChips()
        clearConfirmedChips()
        resetButtons()

        // Runs after the clears, which zero the slots that already exist; initBetViews then
        // replaces every slot with a fresh one.
        initBetViews()
    }

    override fun onDestroy() {
        // After both bags are disposed the view stops reacting to the panel, because its
        // subscriptions are made only in init and onFinishInflate.
        super.onDestroy()
        disposables.dispose()
        viewModel.bag.dispose()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The bet buttons lose their listeners here, and the next onAttachedToWindow gives them
        // back through initBetViews.
        clearChipClickListeners()
    }

    override fun onFinishInflate() {
        // Labels and subscriptions are set here because the child views exist only once inflation
        // has finished.
        super.onFinishInflate()
        setBetLabels()
        // Pressing pushes cardsDealt true and hintsOn false, and release or cancel pushes the
        // reverse. The listener returns true so the gesture's later UP or CANCEL events still
        // reach it.
        findViewById<ImageView>(R.id.descriptionButton).setOnTouchListener { _: View, motionEvent: MotionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                with(findViewById<ImageView>(R.id.descriptionButton)) {
                    isSelected = true
                }
                TableStateHolder.instance.cardsDealt.onNext(true)
                TableStateHolder.instance.hintsOn.onNext(false)
            } else if (motionEvent.action == MotionEvent.ACTION_UP || motionEvent.action == MotionEvent.ACTION_CANCEL) {
                with(findViewById<ImageView>(R.id.descriptionButton)) {
                    isSelected = false
                }
                TableStateHolder.instance.cardsDealt.onNext((false))
                TableStateHolder.instance.hintsOn.onNext(true)
            }
            true
        }

        // Each pool map is passed to setPoolInfo, which handles an empty map as well.
        viewModel.poolInfoSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                setPoolInfo(it)
            })
            .addTo(disposables)

        // 환율 정보가 바뀌면 풀 정보를 다시 표시
        viewModel.addBetSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    val poolInfo: Map<String, PoolInfo>? = viewModel.poolInfoSubject.value
                    val mCurrencyInfo =
                        SessionRepository.instance.map[SessionRepository.instance.prizeInfo.currency]!!
                    val exRate = mCurrencyInfo.rate
                    poolInfo?.let {
                        // Redraws from the last map poolInfoSubject holds, at the current
                        // currency's rate. The rate lookup uses !!, so a currency code missing
                        // from the map throws inside onNext. A null map changes nothing, and
                        // unlike setPoolInfo an empty map leaves the old texts in place.
                        for (entry in it) {
                            when (entry.key) {
                                "b1" -> {
                                    // b1 uses amount!!, so a null amount throws here, while the
                                    // other keys print the text null. For example, amount 1500 at
                                    // rate 0.5 shows formatCompact(750.0, true) followed by " / "
                                    // and the count.
                                    findViewById<View>(R.id.b1).findViewById<TextView>(R.id.poolInfo).text =
                                        "${formatCompact(entry.value.amount!! * exRate, true)} / ${
                                            entry.value.count
                                        }"
                                }
                                "b2" -> {
                                    findViewById<View>(R.id.b2).findViewById<TextView>(R.id.poolInfo).text =
                                        "${entry.value.amount?.let { amount -> formatCompact(amount * exRate, true) }} / ${
                                            entry.value.count
                                        }"
                                }
                                "b6" -> {
                                    findViewById<View>(R.id.b6).findViewById<TextView>(R.id.poolInfo).text =
                                        "${entry.value.amount?.let { amount -> formatCompact(amount * exRate, true) }} / ${
                                            entry.value.count
                                        }"
                                }
                                "b7" -> {
                                    findViewById<View>(R.id.b7).findViewById<TextView>(R.id.poolInfo).text =
                                        "${entry.value.amount?.let { amount -> formatCompact(amount * exRate, true) }} / ${
                                            entry.value.count
                                        }"
                                }
                                "b11" -> {
                                    findViewById<View>(R.id.b11).findViewById<TextView>(R.id.poolInfo).text =
                                        "${entry.value.amount?.let { amount -> formatCompact(amount * exRate, true) }} / ${
                                            entry.value.count
                                        }"
                                }
                                "b12" -> {
                                    findViewById<View>(R.id.b12).findViewById<TextView>(R.id.poolInfo).text =
                                        "${entry.value.amount?.let { amount -> formatCompact(amount * exRate, true) }} / ${
                                            entry.value.count
                                        }"
                                }
                            }
                        }
                    }
                })
            .addTo(disposables)
        // 확정된 베팅 결과로 chip 을 놓는다.
        viewModel.betDetailSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                setConfirmChipOnTable(it)
            })
            .addTo(disposables)

        // True opens betting: the view becomes clickable, last round's confirmed chips and
        // highlights are cleared, and every bet button is shown. False hides the buttons and drops
        // unconfirmed chips. The overlay is made visible in both cases.
        viewModel.timerActiveSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                isClickable = it
                if (it) {
                    clearConfirmedChips()
                    resetButtons()

                    // resetButtons leaves every button at alpha 0, so this loop raises them back
                    // to 1.
                    for (i in 1..16) {
                        with(findViewById<ViewGroup>(resources.getIdentifier("b$i", "id", context.packageName))?.findViewById<ImageView>(R.id.btn)) {
                            this?.alpha = 1f
                        }
                    }
                } else {
                    for (i in 1..16) {
                        with(findViewById<ViewGroup>(resources.getIdentifier("b$i", "id", context.packageName))?.findViewById<ImageView>(R.id.btn)) {
                            this?.alpha = 0f
                        }
                    }
                    // Pending chips are cleared after the buttons are hidden, which also zeroes
                    // every slot's bet.
                    clearPendingChips()
                }
                XBBActivity.overlay?.visibility = View.VISIBLE
            })
            .addTo(disposables)

        // The chip views are inflated in map, before the switch to the main thread, and passed
        // along with the amounts so restoreBets only attaches them.
        viewModel.restoreTimesSubject
            .subscribeOn(Schedulers.io())
            .map {
                // Makes one view per amount above zero; restoreBets uses up one for each restored
                // slot whose total is above zero.
                val reserves = createChipViews(it)
                Pair(it, reserves)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                restoreBets(it.first, it.second)
            })
            .addTo(disposables)

        // 선택된 베팅 위치에 임시 chip 을 놓는다.
        viewModel.selectedSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                viewModel.playSound(SoundManager.init(context), SoundEffect.PlaceChip)
                setTmpChipOnTable(it)
            })
            .addTo(disposables)

        // A non-empty list of place names makes those buttons blink. An empty list calls
        // resetButtons, which stops the blinking.
        viewModel.winBetsSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                if(it.isNotEmpty()) {
                    for (i in it) {
                        // Turns a place name into its view id, for example "b4" into R.id.b4;
                        // blinkView accepts a null view.
                        val res = resources.getIdentifier(i, "id", context.packageName)
                        val b1 = findViewById<ViewGroup>(res)?.findViewById<ImageView>(R.id.btn)
                        blinkView(b1)
                    }
                }else resetButtons()
            })
            .addTo(disposables)
    }

    /**
     * b1 may still have zero width, which keeps halfCellWidth at 0, so the sizing is retried on
     * later passes. The ConstraintSet that layoutBetButtons applies asks for a new layout, but the
     * check stops it from running again.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // 셀렉션버튼들 배치
        if (halfCellWidth == 0) {
            // 셀렉션버튼들 초기화
            layoutBetButtons()
        }
    }
    /**
     * Only the win and lose places of each group (b1, b2, b6, b7, b11, b12) show pool totals.
     */
    private fun setPoolInfo(betInfo: Map<String, PoolInfo>) {
        // An empty map resets all six totals to "0 / 0"; a non-empty map updates only the keys it
        // contains, and the other places keep their old text.
        if(betInfo.isEmpty()) {
            findViewById<View>(R.id.b1).findViewById<TextView>(R.id.poolInfo).text =
                "0 / 0"
            findViewById<View>(R.id.b2).findViewById<TextView>(R.id.poolInfo).text =
                "0 / 0"
            findViewById<View>(R.id.b6).findViewById<TextView>(R.id.poolInfo).text =
                "0 / 0"
            findViewById<View>(R.id.b7).findViewById<TextView>(R.id.poolInfo).text =
                "0 / 0"
            findViewById<View>(R.id.b11).findViewById<TextView>(R.id.poolInfo).text =
                "0 / 0"
            findViewById<View>(R.id.b12).findViewById<TextView>(R.id.poolInfo).text =
                "0 / 0"
        }
        else {
            // The !! throws if the current currency has no entry in the map.
            val mCurrencyInfo =
                SessionRepository.instance.map[SessionRepository.instance.prizeInfo.currency]!!
            val exRate = mCurrencyInfo.rate
            for (entry in betInfo) {
                when (entry.key) {
                    "b1" -> {
                        // b1 throws on a null amount, while the other keys render null as text.
                        findViewById<View>(R.id.b1).findViewById<TextView>(R.id.poolInfo).text =
                            "${formatCompact(entry.value.amount!! * exRate, true)} / ${
                                entry.value.count
                            }"
                    }
                    "b2" -> {
                        findViewById<View>(R.id.b2).findViewById<TextView>(R.id.poolInfo).text =
                            "${entry.value.amount?.let { formatCompact(it * exRate, true) }} / ${
                                entry.value.count
                            }"
                    }
                    "b6" -> {
                        findViewById<View>(R.id.b6).findViewById<TextView>(R.id.poolInfo).text =
                            "${entry.value.amount?.let { formatCompact(it * exRate, true) }} / ${
                                entry.value.count
                            }"
                    }
                    "b7" -> {
                        findViewById<View>(R.id.b7).findViewById<TextView>(R.id.poolInfo).text =
                            "${entry.value.amount?.let { formatCompact(it * exRate, true) }} / ${
                                entry.value.count
                            }"
                    }
                    "b11" -> {
                        findViewById<View>(R.id.b11).findViewById<TextView>(R.id.poolInfo).text =
                            "${entry.value.amount?.let { formatCompact(it * exRate, true) }} / ${
                                entry.value.count
                            }"
                    }
                    "b12" -> {
                        // Same as the other keys, with the multiplication operands swapped, for
                        // example amount 200 at rate 2.0 formats 400.0.
                        findViewById<View>(R.id.b12).findViewById<TextView>(R.id.poolInfo).text =
                            "${entry.value.amount?.let { formatCompact(exRate * it, true) }} / ${
                                entry.value.count
                            }"
                    }
                }
            }
        }
    }

    /**
     * Each confirmed key adds its amount to a running sum and moves that place's pending chip into
     * confirmedChips. The sum is then taken off countStream's value, which must be set because of
     * the !!. For example, a count of 1000 with {b1:100, b6:50} calls setRate(850.0).
     */
    private fun setConfirmChipOnTable(betInfo: JSONObject) {
        var betAmount = 0.0
        for (key in betInfo.keys()) {
            for ((_, chip) in viewModel.chips) {
                if (chip.key == key) {
                    // The value is parsed through toString().toInt(), so a non-integer value such
                    // as "10.5" throws NumberFormatException.
                    betAmount += betInfo[key].toString().toInt()
                    // 확정된 베팅칩으로 칩을 설치
                    for (picked in pendingChips) {
                        if (picked.tag == chip.key) {
                            picked.setConfirmChipOnTable(chip)
                            // pendingChips 에서 제거
                            pendingChips.remove(picked)
                            confirmedChips.add(picked)

                            // Leaving the loop right after remove is needed, because another step
                            // of this iterator over the changed list would throw
                            // ConcurrentModificationException.
                            break
                        }
                    }
                    // Only one slot carries a given key, so the search stops at the first match.
                    break
                }
            }
        }
        SessionRepository.instance.setRate(
            SessionRepository.instance.countStream.value!!.toDouble() - betAmount)
    }

    // 확정되지 않은 베팅칩들을 현시
    private fun setTmpChipOnTable(chipInfo: String) {
        // chip 의 베팅정보 받아오기
        val id = chipInfo.split(",")
        // chipInfo is a comma-separated list of place names, for example "b1,b6" handles b1 and
        // then b6.
        for (i in id.indices) {
            val pendingFrame =
                findViewById<ViewGroup>(resources.getIdentifier(id[i], "id", context.packageName))
            val pending = ((viewModel.chips[id[i]]?.bet) ?: 0L)
            // A place with no matching view, or with no bet (null slot or bet 0), is skipped.
            if (pendingFrame != null && pending > 0) {
                // Removes any earlier pending chip for this place, so each place keeps one pending
                // chip showing its latest amount.
                removeChipFor(viewModel.chips[id[i]]!!)

                var mChip =
                    View.inflate(context, R.layout.chip_threeface, null) as ChipViewDragonTiger
                with(mChip) {
                    tag = id[i]
                    this@BetBCThreeFaceView.addView(this)
                }
                pendingChips.add(mChip)

                mChip.setTmpChipOnTable(viewModel.chips[id[i]]!!)
                // ConstraintSet 에서 쓸 Id 부여
                mChip.id = nextChipId++

                val set = ConstraintSet()
                // The chip already carries its new id, so the cloned set includes it and can give
                // it the chip size from layoutBetButtons, such as 60 by 60 when b1 is 120 wide.
                set.clone(this)
                set.constrainWidth(mChip.id, viewModel.chipWidth)
                set.constrainHeight(mChip.id, viewModel.chipHeight)
                set.applyTo(this)

                // Positioning happens after applyTo, so the chip's size constraints are already
                // set when it is moved over the frame.
                viewModel.positionChip(pendingFrame, mChip)

                // 베팅 취소, 확인 을 표시하기 위한 현시함수를 호출한다.
                val cBtn = findViewById<Button>(R.id.yes)
                val yBtn = findViewById<Button>(R.id.cancel)
                // Runs once for each placed chip and passes the yes and cancel buttons, this frame
                // and the current view width.
                viewModel.positionButtons(cBtn, yBtn, pendingFrame, this.width)
            }
        }
    }

    /**
     * Only the sixteen bet buttons lose their listeners; the yes and cancel listeners stay.
     */
    fun clearChipClickListeners() {
        for (i in 1..16) {
            val betPlace =
                findViewById<ViewGroup>(resources.getIdentifier("b$i", "id", context.packageName))
            val btn = betPlace?.findViewById<ImageView>(R.id.btn)
            btn?.setOnClickListener(null)
        }
    }

    /**
     * Needs b1 to be measured, which is why onLayout calls it. For example, a width of 120 gives
     * halves of 60 and 60 by 60 chips, cancel and yes buttons.
     */
    fun layoutBetButtons() {
        halfCellWidth = findViewById<View>(R.id.b1).width / 2
        halfCellHeight = findViewById<View>(R.id.b1).width / 2

        viewModel.chipWidth = findViewById<View>(R.id.b1).width / 2
        viewModel.chipHeight = findViewById<View>(R.id.b1).width / 2
        // 취소/확인버튼 크기 조정
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        constraintSet.constrainWidth(findViewById<Button>(R.id.cancel).id, halfCellWidth)
        constraintSet.constrainHeight(findViewById<Button>(R.id.cancel).id, halfCellHeight)
        constraintSet.constrainWidth(findViewById<Button>(R.id.yes).id, halfCellWidth)
        constraintSet.constrainHeight(findViewById<Button>(R.id.yes).id, halfCellHeight)

        constraintSet.applyTo(this)
    }

    /**
     * Registers a fresh BetSlot for b1 to b16, overwriting any existing entry. bettingState must
     * already hold a value, or a click throws.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun initBetViews() {
        for(i in 1..16){
            val betPlace =
                findViewById<ViewGroup>(resources.getIdentifier("b$i", "id", context.packageName))
            val btn = betPlace?.findViewById<ImageView>(R.id.btn)
            viewModel.chips["b$i"] = BetSlot(null, "b${i}")
            // Each listener captures its own i, so tapping b3's button calls placeBet("b3").
            btn?.setOnClickListener {
                val timerState: Boolean = viewModel.timerActiveSubject.value!!
                // With betting open, the tap places the bet and shows the button; with betting
                // closed, it only hides the button.
                if (timerState) {
                    viewModel.placeBet("b${i}")
                    it.alpha = 1f
                } else {
                    it.alpha = 0f
                }
            }
        }


        // Cancel drops unconfirmed chips and zeroes each slot's bet, and yes submits through
        // lockBetting; each plays its own sound first.
        findViewById<Button>(R.id.cancel).setOnClickListener {
            viewModel.playSound(SoundManager.init(context), SoundEffect.Cancel)
            clearPendingChips()
        }
        findViewById<Button>(R.id.yes).setOnClickListener {
            viewModel.playSound(SoundManager.init(context), SoundEffect.GeneralClick)
            lockBetting()
        }
    }

    /**
     * Only bet is zeroed here; each slot's confirmed total and its chips stay, and nextChipId is
     * left as it is.
     */
    fun clearPendingChips() {
        for ((_, chip) in viewModel.chips) {
            chip.bet = 0
        }

        for (view in pendingChips) {
            removeView(view)
        }
        pendingChips.clear()

        // 취소/확인 버튼을 숨긴다.
        val cBtn = findViewById<Button>(R.id.yes)
        val yBtn = findViewById<Button>(R.id.cancel)
        cBtn.visibility = View.INVISIBLE
        yBtn.visibility = View.INVISIBLE
    }

    /**
     * Undoes blinkView: the button is enabled again, the endless animation is cleared, and the
     * button ends hidden.
     */
    fun resetButtons() {
        for (i in 1..16) {
            val resID: Int = resources.getIdentifier("b$i", "id", context.packageName)

            val btn = findViewById<ViewGroup>(resID)?.findViewById<ImageView>(R.id.btn)
            btn?.isEnabled = true
            btn?.clearAnimation()
            btn?.alpha = 1f
            // The earlier alpha of 1 is overwritten at once, so the final alpha is 0.
            btn?.alpha = 0f
        }
    }

    /**
     * Zeroes every slot's total, removes the confirmed chip views and hides yes and cancel.
     */
    fun clearConfirmedChips() {
        for ((_, chip) in viewModel.chips) {
            chip.total = 0
        }

        for (view in confirmedChips) {
            removeView(view)
        }
        confirmedChips.clear()

        val cBtn = findViewById<Button>(R.id.yes)
        val yBtn = findViewById<Button>(R.id.cancel)
        cBtn.visibility = View.INVISIBLE
        yBtn.visibility = View.INVISIBLE
        // Ids go back to 1 only with no pending chip left, so new chips never reuse the id of a
        // pending chip still on the table.
        if (pendingChips.isEmpty()) nextChipId = 1
    }

    /**
     * Clears confirmed chips first, then copies each restored amount into its slot's total and
     * zeroes the slot's bet. A slot with a total above zero gets the next pre-inflated chip, which
     * is tagged, given an id, sized and placed.
     */
    private fun restoreBets(amount: Map<String, Long>, reserved: ArrayList<ChipViewDragonTiger>) {
        clearConfirmedChips()
        for ((key, value) in amount) {
            for ((_, chip) in viewModel.chips) {
                if (chip.key == key) {
                    chip.total = value
                    chip.bet = 0

                    if (chip.total > 0) {
                        // Views are used up in order; there are fewer than needed only if a
                        // positive amount matches more than one slot, which would make reserved[0]
                        // throw.
                        val mChip = reserved[0]
                        reserved.removeAt(0)
                        with(mChip) {
                            tag = chip.key
                            this@BetBCThreeFaceView.addView(this)
                        }
                        confirmedChips.add(mChip)

                        mChip.setConfirmChipOnTable(chip)
                        // ConstraintSet 에서 쓸 Id 부여
                        mChip.id = nextChipId++
                        val betPlace =
                            findViewById<ViewGroup>(resources.getIdentifier(mChip.tag.toString(), "id", context.packageName))

                        // Sizing and positioning happen only when the tag resolves to a bet place
                        // view.
                        if (betPlace != null) {
                            val set = ConstraintSet()
                            set.clone(this)
                            set.constrainWidth(mChip.id, viewModel.chipWidth)
                            set.constrainHeight(mChip.id, viewModel.chipHeight)
                            set.applyTo(this)

                            viewModel.positionChip(betPlace, mChip)
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes the first pending chip tagged with the slot's key, from both the list and the
     * layout.
     */
    private fun removeChipFor(chip: BetSlot) {
        pendingChips.forEach {
            if (it.tag == chip.key) {
                pendingChips.remove(it)
                removeView(it)
                // Returning right after remove ends the loop before its iterator can step over the
                // changed list.
                return
            }
        }
    }

    // 복원할 베팅마다 칩 뷰를 미리 만든다.
    private fun createChipViews(amount: Map<String, Long>): ArrayList<ChipViewDragonTiger> {
        // For example, {b1:100, b2:0, b6:50} yields two views, for b1 and b6.
        val reserves = ArrayList<ChipViewDragonTiger>()
        for (chip in amount.values) {
            if (chip > 0) {
                reserves.add(View.inflate(context, R.layout.chip_threeface, null) as ChipViewDragonTiger)
            }
        }

        return reserves
    }

    /**
     * Disables the button and makes it fade between alpha 0 and 0.6 every 500 ms, reversing
     * without end, until resetButtons clears the animation.
     */
    private fun blinkView(view: ImageView?) {
        view?.isEnabled = false
        val animation = AlphaAnimation(0.00f, 0.60f)
        animation.duration = 500
        animation.repeatCount = Animation.INFINITE
        animation.repeatMode = Animation.REVERSE
        view?.alpha = 1f
        view?.startAnimation(animation)
    }

    /**
     * A second call within 2000 ms returns at once. The lock is released after that delay whatever
     * submitBets returns, and yes and cancel are hidden only when it returns true.
     */
    fun lockBetting() {
        if(clickLocked) return
        clickLocked = true
        // The no-argument Handler posts to the calling thread's looper, which is the main thread
        // when a click calls this.
        Handler().postDelayed({
            clickLocked = false
        }, 2000)
        if (viewModel.submitBets()) {
            findViewById<Button>(R.id.yes).setViewVisible(false)
            findViewById<Button>(R.id.cancel).setViewVisible(false)
        }
    }

}

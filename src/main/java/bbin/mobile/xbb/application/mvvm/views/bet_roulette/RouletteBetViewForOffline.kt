/*
 * Draws a roulette betting table whose cells are image views named b0 to b160, and keeps chip
 * views on it in step with the view model and the shared BetStore streams. The init block
 * subscribes to those streams and delivers every update on the main thread. Two lists track chips:
 * pending chips show each bet's tmpAmount, and confirmed chips show its confirmedAmount. Every
 * chip gets a fresh view id from nextChipId and is pinned with a ConstraintSet to table guidelines
 * found from its cell's integer tag. onFinishInflate creates the betsByName entries that the
 * chip-drawing methods later look up with !!, and each subscription is added to bag, which
 * onDestroy clears.
 */
package bbin.mobile.xbb.application.mvvm.views.bet_roulette

import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.TextViewCompat
import androidx.core.widget.TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
import app.roadmap.core.TableStateHolder
import app.roadmap.core.ViewModelHost
import app.bet.state.BetStore
import app.room.BagFactory
import app.roulette.ui.BetPosition
import app.roulette.ui.EdgeTouchListener
import app.roulette.ui.RouletteViewModel
import com.rd7.xbb_game.R
import java.util.Locale
import app.game.Bet
import org.json.JSONObject
import app.roulette.bets.BetCache
import app.audio.SoundEffect
import app.audio.SoundManager
import app.table.SessionRepository
import app.animation.TextUtils2
import app.animation.setViewVisible
import app.animation.toUpperFirstWord

/**
 * The chips are direct children of this ConstraintLayout, so every placement clones the layout's
 * current constraints, changes the chip's own constraints and applies them back.
 */
@SuppressLint("ClickableViewAccessibility")
class RouletteBetViewForOffline @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(ctx, attrs, defStyle), ViewModelHost {

    /**
     * Each subscription in this view is added here and released together in onDestroy.
     */
    override val bag = BagFactory.create()

    override val viewModel = RouletteViewModel(ctx)
    /**
     * Supplies view ids for new chips and increments once per chip, so three pending chips take
     * ids 1, 2 and 3 and the next chip takes 4. ConstraintSet.connect needs these ids. resetTable
     * sets this back to 1 only when no pending chip is still attached.
     */
    private var nextChipId: Int = 1
    /**
     * Chips for unsubmitted amounts. clearTable empties this list, and removeChipByTag takes
     * single chips out of it. An empty list is what lets hideActionButtonsIfEmpty hide the
     * buttons.
     */
    private var pendingChips: ArrayList<ChipViewRoulette> = ArrayList()
    /**
     * Chips for confirmed amounts. addConfirmedChips and applyBetDetail fill this list, and
     * resetTable removes those chips and empties it.
     */
    private var confirmedChips: ArrayList<ChipViewRoulette> = ArrayList()
    init {
        // For each game item, copies its odds and its min and max limits onto every Bet whose key
        // appears in the item's betNames. Because betNames and limit are read with !!, an item
        // without them throws inside this subscriber.
        viewModel.gamesSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                it.forEach { item ->
                    viewModel.betsByName.values.forEach {
                        if (item.betNames!!.contains(it.betKey)) {
                            it.odds = item.odds
                            it.maxBet = item.limit!!.max
                            it.minBet = item.limit!!.min
                        }
                    }
                }
            }
            .addTo(bag)

        // The chip views are inflated in map before observeOn switches to the main thread.
        // createChipViews makes one chip per positive amount, which is the number
        // addConfirmedChips takes from the pool.
        viewModel.betSumSubject
            .subscribeOn(Schedulers.io())
            .map { detail ->
                val views = createChipViews(detail) // 在 IO 线程执行

                // The pair carries the original amounts together with the inflated chips across
                // the thread switch.
                detail to views
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { (detail, views) ->
                resetTable()
                // resetTable must run first. It zeroes every confirmedAmount and removes the old
                // confirmed chips, so the new chips replace them instead of stacking on top.
                addConfirmedChips(detail, views)
            }
            .addTo(bag)

        // Each JSON detail is merged into the table's BetCache entry, and the merged result is
        // saved before any chip is built, still on the IO thread.
        viewModel.jsonSubject
            .subscribeOn(Schedulers.io())
            .doOnNext(Consumer {
                // The saved value is the whole merged cache for the table, not just this detail.
                BetCache.mergeDetailBets(viewModel.tableId, it)
                viewModel.saveConfirmedBets(viewModel.tableId, BetCache.getDetailBets(viewModel.tableId))
            })
            .map { detail ->
                val map = mutableMapOf<String, Long>()
                // optLong turns a missing or non-numeric value into 0, and createChipViews makes
                // no chip for a value that is not positive.
                detail.keys().forEach { key ->
                    map[key] = detail.optLong(key)
                }
                detail to createChipViews(map)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { (detail, views) ->
                applyBetDetail(detail, views)
                // addView puts the new chips on top, so the mask, label and buttons are raised
                // again afterwards.
                bringOverlaysToFront()
                findViewById<Button>(R.id.yes).setViewVisible(false)
                findViewById<Button>(R.id.cancel).setViewVisible(false)
            }
            .addTo(bag)

        // Each emission maps a table id to a comma-separated list of bet keys. For example,
        // "b3,b17," becomes b3 and b17 once blank parts are dropped. Each key's pending chip is
        // removed and then drawn again from the amount BetStore now holds. The filter runs after
        // observeOn, so isEnabled is read on the main thread, and updates are dropped while the
        // view is disabled.
        BetStore.getInstance().getTicketStream()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { isEnabled }
            .subscribeBy { tmpBets ->
                (tmpBets[viewModel.tableId] ?: "").split(",").filter { it.isNotBlank() }.forEach {
                    removeChipByTag(it)
                    // A key that BetStore no longer holds counts as 0. setTmpChipOnTable then sets
                    // tmpAmount to 0 and draws nothing, so the key's chip simply disappears.
                    val s = BetStore.getInstance().getBetsForTable(viewModel.tableId.toString())[it] ?: 0L
                    setTmpChipOnTable(mapOf(it to s))
                }
                hideActionButtonsIfEmpty()
                viewModel.updateCancelFlag("judge", isEnabled)
            }
            .addTo(bag)

        // Handles the special ticket stream the same way as the ticket stream above: each listed
        // key is removed and drawn again, and then the buttons and the cancel flag are updated.
        BetStore.getInstance().getSpecialTicketStream()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { isEnabled }
            .subscribeBy { confirmedBets ->
                (confirmedBets[viewModel.tableId] ?: "").split(",").filter { it.isNotBlank() }.forEach {
                    removeChipByTag(it)
                    val s = BetStore.getInstance().getBetsForTable(viewModel.tableId.toString())[it] ?: 0L
                    setTmpChipOnTable(mapOf(it to s))
                }
                hideActionButtonsIfEmpty()
                viewModel.updateCancelFlag("judge", isEnabled)
            }
            .addTo(bag)

        // Each emission maps table codes to maps of bet keys and amounts, and only this table's
        // entry is drawn.
        BetStore.getInstance().getBetsSubject()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { isEnabled }
            .subscribeBy { set ->
                val tableCode = viewModel.tableId.toString()
                val data = set[tableCode] ?: return@subscribeBy
                // While the view is invisible, betNames ends up as the last key in iteration order
                // whose number is at most 156 and whose amount is positive. setTmpChipOnTable
                // compares each key with betNames to decide where the buttons go. Each key must
                // have the form b<number>, or the split and toInt fail.
                if (visibility == View.INVISIBLE) {
                    data.forEach {
                        if (it.key.split("b")[1].toInt() <= 156 && it.value > 0) {
                            viewModel.betNames = it.key
                        }
                    }
                }
                setTmpChipOnTable(data)
            }
            .addTo(bag)

        // Closes the settings panel and removes every pending chip. Only when the view is enabled
        // does it go on to call handleSpecialAction and updateCancelFlag.
        BetStore.getInstance().getClearedSubject()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                TableStateHolder.instance.settingsOpen.onNext(false)
                clearTable()
                if(isEnabled){
                    viewModel.handleSpecialAction("judge")
                    viewModel.updateCancelFlag("judge", isEnabled)

                }

            }
            .addTo(bag)

        BetStore.getInstance().getRefreshSubject()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // Goes through the same two-second cooldown as the confirm button.
                submitBets()
            }
            .addTo(bag)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the touch and click listeners are removed here; the stream subscriptions stay in
        // bag until onDestroy.
        removeTouchListeners()
    }

    private fun removeTouchListeners() {
        (0..156).forEach {
            // getIdentifier looks up each cell by its resource name, and a cell that does not
            // exist gives null, which is skipped.
            val view = findViewById<ImageView?>(resources.getIdentifier("b$it", "id", context.packageName))
            view?.setOnTouchListener(null)
        }
        findViewById<Button>(R.id.cancel).setOnClickListener(null)
        findViewById<Button>(R.id.yes).setOnClickListener(null)
    }

    private fun sizeActionButtons() {
        // The width of cell b151 and the height of cell b10 become the chip size. Both are 0
        // before the first measure, which is why onLayout keeps calling this while chipWidth is 0.
        viewModel.chipWidth = findViewById<ImageView>(R.id.b151).width
        viewModel.chipWidth = findViewById<ImageView>(R.id.b151).width
        viewModel.setCellHeight(findViewById<ImageView>(R.id.b10).height)
        viewModel.chipHeight = findViewById<ImageView>(R.id.b10).height
        val cs = ConstraintSet()
        cs.clone(this)
        // Both buttons become square at 1.5 times the chip width. For example, a chipWidth of 40
        // gives 60 by 60.
        cs.constrainWidth(findViewById<Button>(R.id.cancel).id, (viewModel.chipWidth * 1.5).toInt())
        cs.constrainHeight(findViewById<Button>(R.id.cancel).id, (viewModel.chipWidth * 1.5).toInt())
        cs.constrainWidth(findViewById<Button>(R.id.yes).id, (viewModel.chipWidth * 1.5).toInt())
        cs.constrainHeight(findViewById<Button>(R.id.yes).id, (viewModel.chipWidth * 1.5).toInt())
        cs.applyTo(this)
    }

    /**
     * Rebuilds each dozen label from its text with the spaces removed, breaks it across lines and
     * shrinks parts of it with relative size spans. Auto-size is turned off so the spans keep
     * their sizes.
     */
    private fun updateDozenLabels() {
        val textViews = listOf<TextView>(
            findViewById<TextView>(R.id.textDozen1),
            findViewById<TextView>(R.id.textDozen2),
            findViewById<TextView>(R.id.textDozen3)
        )
        if (SessionRepository.instance.nameText == "zh_tw" || SessionRepository.instance.nameText == "zh_cn") {
            textViews.forEach { textView ->
                val oriText = textView.text.toString().replace(" ", "")
                // Needs at least 7 characters. With characters c0 to c6, the result is
                // "c0\nc1\nc2c3c4\nc5c6". Index 4 holds c2 at 0.8 size, and indices 5 and 6 hold
                // c3 and c4 at 0.6 size.
                val newText = "${oriText.toCharArray()[0]}\n${oriText.toCharArray()[1]}\n${
                    oriText.toCharArray()[2].toString() + oriText.toCharArray()[3] + oriText.toCharArray()[4]
                }\n${oriText.toCharArray()[5]}${oriText.toCharArray()[6]}"
                val ss = SpannableString(newText)
                ss.setSpan(RelativeSizeSpan(0.8f), 4, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                ss.setSpan(RelativeSizeSpan(0.6f), 5, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, AUTO_SIZE_TEXT_TYPE_NONE)
                textView.text = ss
            }

        } else {
            textViews.forEach { textView ->
                val oriText = textView.text.toString().replace(" ", "")
                // Needs at least 5 characters. The result is "c0c1c2\nc3c4", with c0 at 0.8 size
                // and c1 and c2 at 0.6 size.
                val newText = "${oriText.toCharArray()[0]}${oriText.toCharArray()[1]}${oriText.toCharArray()[2]}\n${
                    oriText.toCharArray()[3]
                }${oriText.toCharArray()[4]}"
                val ss = SpannableString(newText)
                ss.setSpan(RelativeSizeSpan(0.8f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                ss.setSpan(RelativeSizeSpan(0.6f), 1, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, AUTO_SIZE_TEXT_TYPE_NONE)
                textView.text = ss

            }
        }
    }

    private fun bindTouchAndClicks() {
        val chipListener = object : EdgeTouchListener() {
            // Edge touches are ignored while the seat panel is open. seatOpen must already hold
            // a value or the !! throws.
            override fun onEdgeChanged(v: View, betPosition: BetPosition) {
                // A disabled cell ignores edge changes.
                if (!v.isEnabled) {
                    return
                }
                val bet = findChipForView(v, betPosition)
                // When the touched edge maps to a bet and the seat panel is closed, the view model
                // gets cancelBet for that key, and the key then becomes betNames, which decides
                // where the buttons go.
                if (bet != null && !TableStateHolder.instance.seatOpen.value!!) {
                    viewModel.cancelBet(bet.betKey)
                    viewModel.betNames = bet.betKey
                }
            }

            override fun onEdgeHighlight(v: View, betPosition: BetPosition, isPressed: Boolean) {
                if (!v.isEnabled) {
                    return
                }
                val bet = findChipForView(v, betPosition)

                // A press lights every cell listed by expandBetCode for the touched bet, and that
                // key may be null. A release clears the pressed state on every cell in betsByName,
                // not just the cells that were lit.
                if (!TableStateHolder.instance.seatOpen.value!!) {
                    if (isPressed) {
                        viewModel.expandBetCode(bet?.betKey).split(",").forEach {
                            (findViewById<ImageView?>(
                                resources.getIdentifier(
                                    it, "id", context.packageName
                                )
                            ))?.isPressed = isPressed
                        }
                    } else {
                        viewModel.betsByName.keys.forEach {
                            (findViewById<ImageView?>(
                                resources.getIdentifier(
                                    it, "id", context.packageName
                                )
                            ))?.isPressed = isPressed
                        }
                    }
                }
            }
        }

        (0..160).forEach {
            // Every key from b0 to b160 gets a Bet, even without a cell view, so betsByName lookups by
            // key never miss. Cells that exist get their index as tag, which findChipForView and
            // findGuidelinesFor parse back to an Int.
            val view = findViewById<ImageView?>(resources.getIdentifier("b$it", "id", context.packageName))
            viewModel.betsByName["b$it"] = Bet(betKey = "b$it")
            if (view != null) {
                viewModel.betsByName["b$it"] = Bet(view = view, betKey = "b$it")
                view.tag = it
                view.setOnTouchListener(chipListener)
            }
        }

        // Plays the cancel sound and clears this table's bets in BetStore.
        findViewById<Button>(R.id.cancel).setOnClickListener {
            viewModel.playSound(SoundManager.init(context), SoundEffect.Cancel)
            BetStore.getInstance().clearTableBets(viewModel.tableId)
        }
        // Plays the click sound and submits, subject to the cooldown in submitBets.
        findViewById<Button>(R.id.yes).setOnClickListener {
            viewModel.playSound(SoundManager.init(context), SoundEffect.GeneralClick)
            submitBets()
        }
    }

    /**
     * Clicking a pending chip sends that bet's current tmpAmount to placeBetAmount, reading the
     * amount from betsByName at click time. Chips can only be clicked while the seat panel is
     * open.
     */
    class ChipTouchListener(private val bet: Bet, private val offline: RouletteBetViewForOffline) : OnClickListener {
        override fun onClick(v: View?) {
            offline.viewModel.placeBetAmount(bet.betKey, offline.viewModel.betsByName[bet.betKey]!!.tmpAmount)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // bindTouchAndClicks creates the betsByName entries for b0 to b160, and it runs before the
        // view model sets up its highlights and bet views.
        viewModel.observeAuthState()
        bindTouchAndClicks()
        viewModel.updateBetHighlights()
        viewModel.initBetViews(this, context)

        // A limit event clears every bet and this table's confirmed bets in BetStore, removes the
        // confirmed chips and pushes true to autoDeal, which makes this view visible.
        BetStore.getInstance().getLimitSubject().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                BetStore.getInstance().clearAllBets()
                BetStore.getInstance().clearConfirmedBets(viewModel.tableId)
                BetStore.getInstance().clearConfirmedSpecialBets(viewModel.tableId)
                resetTable()
                TableStateHolder.instance.autoDeal.onNext(true)
            }
            .addTo(bag)

        // The view's visibility, the switch's checked state and the bet-type label all follow each
        // autoDeal value.
        TableStateHolder.instance.autoDeal
            .subscribeOn(Schedulers.io())
            .subscribeBy {
                this.setViewVisible(it)
                findViewById<Switch>(R.id.changeBetView).isChecked = it
                findViewById<TextView>(R.id.tvBetType).text = if (it) this.resources.getString(R.string.roulette_class_bat).toUpperFirstWord()
                else this.resources.getString(R.string.roulette_french_bet).toUpperFirstWord()
            }
            .addTo(bag)

        findViewById<Switch>(R.id.changeBetView).setOnClickListener {
            // The switch pushes its own checked state into autoDeal, and the subscription above
            // then updates the view to match.
            TableStateHolder.instance.autoDeal.onNext(findViewById<Switch>(R.id.changeBetView).isChecked)
        }


        // In English, the low, even, odd and high labels are shown in upper case.
        if (SessionRepository.instance.nameText == "en") {
            findViewById<TextView>(R.id.textLow).text =
                this.resources.getString(R.string.roulette_low).uppercase(Locale.getDefault())
            findViewById<TextView>(R.id.textEven).text =
                this.resources.getString(R.string.roulette_even).uppercase(Locale.getDefault())
            findViewById<TextView>(R.id.textOdd).text =
                this.resources.getString(R.string.roulette_odd).uppercase(Locale.getDefault())
            findViewById<TextView>(R.id.textHigh).text =
                this.resources.getString(R.string.roulette_high).uppercase(Locale.getDefault())
        }
        if (SessionRepository.instance.nameText == "zh_cn") {
            findViewById<TextView>(R.id.remove_betchips).setBackgroundResource(R.drawable.roulette_remove_betchips_seletor_cn)
        }
    }

    /**
     * Makes sure updateDozenLabels runs only once, because running it on text it has already split
     * would split that text again.
     */
    private var dozenLabelsSplit = false

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The chip width stays 0 until sizeActionButtons has run, so sizing happens once. It
        // repeats on each layout while cell b151 still measures 0 wide; the labels are split once.
        if (viewModel.chipWidth == 0) {
            sizeActionButtons()
            if (!dozenLabelsSplit) {
                // The flag is set before the call, so a layout pass caused by the new label text
                // cannot split the labels twice.
                dozenLabelsSplit = true
                updateDozenLabels()
            }
        }
    }

        override fun onVisibilityChanged(changedView: View, visibility: Int) {
            super.onVisibilityChanged(changedView, visibility)
            // Each visibility change tells the view model whether the view is enabled.
            viewModel.updateCancelFlag("judge", isEnabled)
        }

    private fun hideActionButtonsIfEmpty() {
        // Acts only when no pending chip is left. The seat and settings panels are closed only
        // when the view is visible, but the buttons are hidden either way.
        if (pendingChips.isEmpty()) {
            if (visibility == View.VISIBLE) {
                TableStateHolder.instance.seatOpen.onNext(false)
                TableStateHolder.instance.settingsOpen.onNext(false)
            }
            findViewById<Button>(R.id.cancel).visibility = View.INVISIBLE
            findViewById<Button>(R.id.yes).visibility = View.INVISIBLE
        }
    }

    private fun resetTable() {
        // Only confirmed amounts and chips are reset here. Pending chips and tmpAmount values stay
        // as they are.
        viewModel.betsByName.values.forEach { it.confirmedAmount = 0L }
        confirmedChips.forEach { this.removeView(it) }
        confirmedChips.clear()
        findViewById<Button>(R.id.cancel).visibility = View.INVISIBLE
        findViewById<Button>(R.id.yes).visibility = View.INVISIBLE
        // Chip ids restart at 1 once confirmed chips are gone and no pending chip remains.
        if (pendingChips.isEmpty()) nextChipId = 1
    }

    private fun clearTable() {
        // The opposite of resetTable: it clears pending amounts and chips and leaves confirmed
        // ones and nextChipId alone.
        viewModel.betsByName.values.forEach { it.tmpAmount = 0L }
        pendingChips.forEach { this.removeView(it) }
        pendingChips.clear()
        findViewById<Button>(R.id.cancel).visibility = View.INVISIBLE
        findViewById<Button>(R.id.yes).visibility = View.INVISIBLE
    }

    private fun findChipForView(v: View, betPosition: BetPosition): Bet? {
        // The tag is the cell index set in bindTouchAndClicks. For cells 1 to 36, each edge or
        // corner maps to a key from that bet's neighbors(). For example, the RIGHT edge of b5
        // gives betsByName[neighbors().right], and MIDDLE gives b5 itself. Any other cell always
        // gives its own bet. The result is null when the key is not in the map.
        val tag = v.tag.toString().toInt()
        return if (tag in 1..36) {
            when (betPosition) {
                BetPosition.LEFT -> viewModel.betsByName[viewModel.betsByName["b${v.tag}"]!!.neighbors().left]
                BetPosition.RIGHT -> viewModel.betsByName[viewModel.betsByName["b${v.tag}"]!!.neighbors().right]
                BetPosition.TOP -> viewModel.betsByName[viewModel.betsByName["b${v.tag}"]!!.neighbors().top]
                BetPosition.BOTTOM -> viewModel.betsByName[viewModel.betsByName["b${v.tag}"]!!.neighbors().bottom]
                BetPosition.TOP_LEFT -> viewModel.betsByName[viewModel.betsByName["b${v.tag}"]!!.neighbors().topLeft]
                BetPosition.TOP_RIGHT -> viewModel.betsByName[viewModel.betsByName["b${v.tag}"]!!.neighbors().topRight]
                BetPosition.BOTTOM_LEFT -> viewModel.betsByName[viewModel.betsByName["b${v.tag}"]!!.neighbors().bottomLeft]
                BetPosition.BOTTOM_RIGHT -> viewModel.betsByName[viewModel.betsByName["b${v.tag}"]!!.neighbors().bottomRight]
                BetPosition.MIDDLE -> viewModel.betsByName["b${v.tag}"]
                else -> null
            }
        } else {
            viewModel.betsByName["b${v.tag}"]
        }
    }

    private fun findGuidelinesFor(v: View, pos: BetPosition): Pair<Guideline?, Guideline?> {
        // Only cells 1 to 36 get guidelines. For an edge, one axis is set; for a corner, both are
        // set. A null on either axis makes the callers centre the chip on the cell view on that
        // axis.
        val tag = v.tag.toString().toInt()
        var hGl: Guideline? = null
        var vGl: Guideline? = null
        if (tag in 1..36) {
            when (pos) {
                BetPosition.LEFT -> vGl = verticalGuideline(tag, BetPosition.LEFT)
                BetPosition.RIGHT -> vGl = verticalGuideline(tag, BetPosition.RIGHT)
                BetPosition.TOP -> hGl = horizontalGuideline(tag, BetPosition.TOP)
                BetPosition.BOTTOM -> hGl = horizontalGuideline(tag, BetPosition.BOTTOM)
                BetPosition.TOP_LEFT -> {
                    hGl = horizontalGuideline(tag, BetPosition.TOP)
                    vGl = verticalGuideline(tag, BetPosition.LEFT)
                }

                BetPosition.TOP_RIGHT -> {
                    hGl = horizontalGuideline(tag, BetPosition.TOP)
                    vGl = verticalGuideline(tag, BetPosition.RIGHT)
                }

                BetPosition.BOTTOM_LEFT -> {
                    hGl = horizontalGuideline(tag, BetPosition.BOTTOM)
                    vGl = verticalGuideline(tag, BetPosition.LEFT)
                }

                BetPosition.BOTTOM_RIGHT -> {
                    hGl = horizontalGuideline(tag, BetPosition.BOTTOM)
                    vGl = verticalGuideline(tag, BetPosition.RIGHT)
                }

                else -> {}
            }
        }
        return Pair(hGl, vGl)
    }

    private fun verticalGuideline(tag: Int, pos: BetPosition): Guideline? {
        // The column in 1 to 3 is tag mod 3, with 0 counted as 3. LEFT uses guidelineV<column> and
        // RIGHT uses the next one. For example, tag 5 gives column 2, so LEFT is V2 and RIGHT is
        // V3, and tag 6 gives RIGHT V4.
        var tmpTag = if (tag % 3 == 0) 3 else tag % 3
        val vIndex = if (pos == BetPosition.LEFT) tmpTag else tmpTag + 1
        return findViewById(
            resources.getIdentifier("guidelineV$vIndex", "id", context.packageName)
        )
    }

    private fun horizontalGuideline(tag: Int, pos: BetPosition): Guideline? {
        // The zero-based row is the tag divided by 3, less one when the tag is a multiple of 3.
        // TOP uses guidelineH<row+1> and BOTTOM uses guidelineH<row+2>. For example, tag 5 and tag
        // 6 are both row 1, giving H2 and H3. Tags 34 to 36 are row 11, and their BOTTOM index is
        // 13, which returns null.
        var vIndex = if (tag % 3 == 0) tag / 3 - 1 else tag / 3
        return if (pos == BetPosition.TOP) {
            findViewById(
                resources.getIdentifier("guidelineH${vIndex + 1}", "id", context.packageName)
            )
        } else {
            vIndex += 2
            if (vIndex == 13) {
                null
            } else {
                findViewById(
                    resources.getIdentifier("guidelineH$vIndex", "id", context.packageName)
                )
            }
        }
    }

    private fun setTmpChipOnTable(tmpBetMap: Map<String, Long>) {
        // The sound plays once per call, even when the map is empty.
        val soundTouch = SoundManager.init(context)
        viewModel.playSound(soundTouch, SoundEffect.PlaceChip)
        for (tmpBet in tmpBetMap) {
            // Every key must already be in betsByName, and the key's tmpAmount is set even when no
            // chip is drawn.
            val bet = viewModel.betsByName[tmpBet.key]!!
            bet.tmpAmount = tmpBet.value
            // Only positive amounts on keys b0 to b156 get a chip. Any old pending chip for the
            // key is removed first, so each key shows at most one pending chip.
            if (tmpBet.value > 0L && bet.betKey.split("b")[1].toInt() <= 156) {
                removeChipByTag(bet.betKey)
                val viewToAttach = viewModel.getBetView(bet.betKey)
                val glPair = findGuidelinesFor(viewToAttach.first, viewToAttach.second)
                val newChip = inflate(context, R.layout.chip_roulette, null) as ChipViewRoulette
                newChip.tag = bet.betKey
                newChip.setTmpChipOnTable(bet)
                // The id must be set before the ConstraintSet refers to the chip. seatOpen must
                // already hold a value for the two !! reads.
                newChip.id = nextChipId++
                val btnCancel = newChip.findViewById<ImageView>(R.id.btn_cancel)
                btnCancel.setViewVisible(TableStateHolder.instance.seatOpen.value!!)
                newChip.setOnClickListener(ChipTouchListener(bet, this))
                newChip.isClickable = TableStateHolder.instance.seatOpen.value!!
                addView(newChip)
                pendingChips.add(newChip)
                // A guideline has no size, so tying both START and END to its START and END
                // centres the chip on that line. When a guideline is missing, the cell itself is
                // the anchor on that axis.
                val hGl = glPair.first ?: viewToAttach.first
                val vGl = glPair.second ?: viewToAttach.first
                val cs = ConstraintSet()
                cs.clone(this)
                cs.connect(newChip.id, ConstraintSet.START, vGl.id, ConstraintSet.START, 0)
                cs.connect(newChip.id, ConstraintSet.END, vGl.id, ConstraintSet.END, 0)
                cs.connect(newChip.id, ConstraintSet.TOP, hGl.id, ConstraintSet.TOP, 0)
                cs.connect(newChip.id, ConstraintSet.BOTTOM, hGl.id, ConstraintSet.BOTTOM, 0)
                // The side cells b151 to b156 use the side chip size, and every other cell uses
                // the regular chip size.
                when (bet.betKey) {
                    "b151", "b152", "b153", "b154", "b155", "b156" -> {
                        cs.constrainWidth(newChip.id, viewModel.sideChipWidth)
                        cs.constrainHeight(newChip.id, viewModel.sideChipHeight)
                    }

                    else -> {
                        cs.constrainWidth(newChip.id, viewModel.chipWidth)
                        cs.constrainHeight(newChip.id, viewModel.chipHeight)
                    }
                }
                cs.applyTo(this)
                // The buttons move above the key held in betNames. For any other key, they move
                // above it only while the confirm button is hidden, so the first chip drawn places
                // them and later chips leave them where they are.
                if (tmpBet.key == viewModel.betNames) {
                    val action = findViewById<Button>(R.id.yes)
                    val cancel = findViewById<Button>(R.id.cancel)
                    viewModel.positionButtonsAboveBet(action, cancel, tmpBet.key)
                } else {
                    if (findViewById<Button>(R.id.yes).visibility == View.INVISIBLE) {
                        val action = findViewById<Button>(R.id.yes)
                        val cancel = findViewById<Button>(R.id.cancel)
                        viewModel.positionButtonsAboveBet(action, cancel, tmpBet.key)
                    }
                }
            }
        }
    }


    /**
     * The parameter confirmedChips shadows the field. Chips are taken from the front of the
     * parameter pool, while this.confirmedChips keeps the chips that are attached. Amounts are
     * assigned here, not added, and a key needs a betView entry to get a chip.
     */
    private fun addConfirmedChips(confirmedBets: Map<String, Long>, confirmedChips: ArrayList<ChipViewRoulette>) {
        confirmedBets.entries.forEach { (betPosition, amount) ->
            viewModel.betsByName.values.forEach {
                if (it.betKey == betPosition) {
                    it.confirmedAmount = amount
                    it.tmpAmount = 0L
                    // only bets with a confirmed amount get a chip
                    if (it.confirmedAmount > 0) {
                        val viewToAttach = viewModel.betViews[it.betKey]
                        if (viewToAttach != null) {
                            val glPair = findGuidelinesFor(viewToAttach.first, viewToAttach.second)
                            // The pool must hold a chip for every positive amount that has a
                            // betView, or this index throws. createChipViews makes one per
                            // positive amount.
                            val chip = confirmedChips[0]
                            confirmedChips.removeAt(0)
                            chip.tag = it.betKey
                            this.addView(chip)
                            this.confirmedChips.add(chip)
                            chip.setConfirmChipOnTable(it)

                            val hGl = glPair.first ?: viewToAttach.first
                            val vGl = glPair.second ?: viewToAttach.first
                            chip.id = nextChipId++
                            val cs = ConstraintSet()
                            cs.clone(this)
                            cs.connect(chip.id, ConstraintSet.START, vGl.id, ConstraintSet.START)
                            cs.connect(chip.id, ConstraintSet.END, vGl.id, ConstraintSet.END)
                            cs.connect(chip.id, ConstraintSet.TOP, hGl.id, ConstraintSet.TOP)
                            cs.connect(chip.id, ConstraintSet.BOTTOM, hGl.id, ConstraintSet.BOTTOM)

                            when (it.betKey) {
                                "b151", "b152", "b153", "b154", "b155", "b156" -> {
                                    cs.constrainWidth(chip.id, viewModel.sideChipWidth)
                                    cs.constrainHeight(chip.id, viewModel.sideChipHeight)
                                }

                                else -> {
                                    cs.constrainWidth(chip.id, viewModel.chipWidth)
                                    cs.constrainHeight(chip.id, viewModel.chipHeight)
                                }
                            }
                            cs.applyTo(this)
                        }
                    }
                }
            }
        }
    }

    /**
     * The parameter pendingChips is a pool of new chips and shadows the field of that name, which
     * removeChipByTag still uses. Each amount is added to confirmedAmount, and the bet's pending
     * chip is replaced by a confirmed one.
     */
    private fun applyBetDetail(response: JSONObject, pendingChips: ArrayList<ChipViewRoulette>) {
        response.keys().forEach { betPosition ->
            viewModel.betsByName.values.forEach {
                if (it.betKey == betPosition) {
                    it.confirmedAmount = it.confirmedAmount + response.optLong(betPosition)
                    it.tmpAmount = 0L
                    val amount = response.optLong(betPosition)
                    val viewToAttach = viewModel.betViews[it.betKey]

                    if (viewToAttach != null && amount > 0) {
                        val glPair = findGuidelinesFor(viewToAttach.first, viewToAttach.second)
                        val chip = pendingChips[0]
                        pendingChips.removeAt(0)
                        chip.tag = it.betKey
                        this.addView(chip)
                        this.confirmedChips.add(chip)
                        this.removeChipByTag(it.betKey)

                        chip.setConfirmChipOnTable(it)

                        val hGl = glPair.first ?: viewToAttach.first
                        val vGl = glPair.second ?: viewToAttach.first
                        chip.id = nextChipId++
                        val cs = ConstraintSet()
                        cs.clone(this)
                        cs.connect(chip.id, ConstraintSet.START, vGl.id, ConstraintSet.START)
                        cs.connect(chip.id, ConstraintSet.END, vGl.id, ConstraintSet.END)
                        cs.connect(chip.id, ConstraintSet.TOP, hGl.id, ConstraintSet.TOP)
                        cs.connect(chip.id, ConstraintSet.BOTTOM, hGl.id, ConstraintSet.BOTTOM)
                        when (it.betKey) {
                            "b151", "b152", "b153", "b154", "b155", "b156" -> {
                                cs.constrainWidth(chip.id, viewModel.sideChipWidth)
                                cs.constrainHeight(chip.id, viewModel.sideChipHeight)
                            }

                            else -> {
                                cs.constrainWidth(chip.id, viewModel.chipWidth)
                                cs.constrainHeight(chip.id, viewModel.chipHeight)
                            }
                        }
                        cs.applyTo(this)
                    }
                    return@forEach
                }
            }
        }
        // Positive amounts that BetStore holds for keys b157 and above are also added to
        // confirmedAmount, but they get no chip.
        val newBetMap = BetStore.getInstance().getBetsForTable(viewModel.tableId.toString())
        newBetMap.forEach {
            if (it.key.split("b")[1].toInt() >= 157 && it.value > 0) {
                viewModel.betsByName[it.key]!!.confirmedAmount = viewModel.betsByName[it.key]!!.confirmedAmount + it.value
                viewModel.betsByName[it.key]!!.tmpAmount = 0L
            }
        }
    }

    private fun removeChipByTag(tag: String) {
        // The return leaves the whole method after the first match, so at most one chip is removed
        // and the list stops being iterated right after it is changed.
        pendingChips.forEach { chip ->
            if (chip.tag == tag) {
                pendingChips.remove(chip)
                this.removeView(chip)
                return
            }
        }
    }

    private fun bringOverlaysToFront() {
        // Each call puts its view on top, so the confirm button ends up above cancel, cancel above
        // the label and the label above the mask.
        findViewById<ImageView>(R.id.removeModeMask).bringToFront()
        findViewById<TextView>(R.id.remove_betchips).bringToFront()
        findViewById<Button>(R.id.cancel).bringToFront()
        findViewById<Button>(R.id.yes).bringToFront()
    }

    /**
     * A second call within 2000 ms is ignored. For example, a click at 0 ms goes through, a
     * refresh at 1500 ms is dropped, and a call at 2100 ms goes through. The Handler uses the
     * calling thread's looper, which is the main thread on every path shown.
     */
    private var isCoolingDown = false
    private fun submitBets() {
        if (isCoolingDown) return else {
            isCoolingDown = true
            Handler().postDelayed({ isCoolingDown = false }, 2000)
        }
        // Working on a copy means that removing keys does not change betsByName.
        val betsToSubmit: MutableMap<String, Bet> = mutableMapOf()
        viewModel.betsByName.forEach {
            betsToSubmit[it.key] = it.value
        }
        // b157 to b160 are not submitted
        betsToSubmit.remove("b157")
        betsToSubmit.remove("b158")
        betsToSubmit.remove("b159")
        betsToSubmit.remove("b160")
        viewModel.validateAndSendBets(betsToSubmit)
    }

    private fun createChipViews(betResponse: Map<String, Long>): ArrayList<ChipViewRoulette> {
        val views: ArrayList<ChipViewRoulette> = arrayListOf()
        betResponse.keys.forEach {
            // create chip views
            val tmpBet = betResponse[it]!!
            // Each amount must be present, because of the !!. Zero and negative amounts get no
            // chip, so the list holds one chip per positive amount, in key order.
            if (tmpBet > 0) {
                val betChip = inflate(context, R.layout.chip_roulette, null) as ChipViewRoulette
                views.add(betChip)
            }
        }
        return views
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clearing the bag ends every stream subscription this view made, before the view model's
        // own disposables are released.
        bag.clear()
        viewModel.disposeAll()
        findViewById<Switch>(R.id.changeBetView).setOnClickListener(null)
    }
}

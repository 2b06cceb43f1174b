/*
 * A betting table for a three-card game, built on ConstraintLayout, that draws sixteen bet cells
 * named b1 to b16 along with their odds, pool totals and chips. Rx subjects on a ThreeFaceBetPanel
 * view model drive it, and every subscription switches to the main thread before it touches views.
 * Tapping a cell asks the panel to place a bet, and betSelectedSubject then draws a temporary
 * chip. The yes button submits those bets, and betDetailSubject turns the submitted temporary
 * chips into confirmed ones. Chips live in two lists keyed by the cell id stored in each chip's
 * tag, and betRestoreSubject rebuilds the confirmed list from a map of amounts.
 */
package bbin.mobile.xbb.application.mvvm.views.bet_threeface

import io.reactivex.schedulers.Schedulers
import activity.XBBActivity

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import app.animation.toUpperAllWord
import app.animation.NumberFormatUtils.formatCompact
import app.animation.setViewVisible
import app.animation.startCardBackFlip
import app.animation.startCardFrontFlip
import app.audio.SoundEffect
import app.audio.SoundManager
import app.bet.panel2.ThreeFaceBetPanel
import app.game.BetSlot
import app.game.BlockChainThreeFaceCard
import app.game.PoolInfo
import app.room.BagFactory
import app.roadmap.core.TableStateHolder
import app.roadmap.core.ViewModelHost
import app.table.SessionRepository

import com.rd7.xbb_game.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import org.json.JSONObject

import brinevo.mvvm.game.bet_sedie.ChipViewDragonTiger
import app.animation.toUpperAllWord

class BetThreeFaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {

    /**
     * Serves as a flag that layout is done: 0 means layoutBetButtons has not yet measured b1, so
     * onLayout keeps trying. For example, if b1 is 120 px wide, this becomes 60, and chips and the
     * yes/cancel buttons are drawn 60 by 60.
     */
    private var halfWidth: Int = 0
    private var halfHeight: Int = 0

    /**
     * lockBetting sets this to true for 2 seconds, so extra taps on yes within that time do not
     * call submitBets again.
     */
    private var inputLocked = false
    /**
     * The bag getter returns this same instance, so subscriptions added in init and
     * onFinishInflate are all cleared together in onDestroy.
     */
    private val disposables = BagFactory.create()
    override val bag get() = disposables
    override val viewModel = ThreeFaceBetPanel()

    /**
     * Supplies the view id each chip needs so ConstraintSet can target it. It starts at 1,
     * increases once per chip, and goes back to 1 in clearConfirmedChips.
     */
    private var chipIdCounter = 1
    /**
     * Chips for bets placed but not yet confirmed. setConfirmChipOnTable moves a chip from this
     * list to confirmedChipViews, and nothing moves one back.
     */
    private var tmpChipViews: ArrayList<ChipViewDragonTiger> = ArrayList()
    private var confirmedChipViews = ArrayList<ChipViewDragonTiger>()
    /**
     * Holds the card flip animations started by showCardImages, so resetHeadCard can cancel them
     * before the next card is shown.
     */
    private val animatorSets = arrayListOf<AnimatorSet>()

    /**
     * This subscription is made during construction, but it only looks up cells when an odds pair
     * arrives on the main thread. Each item pairs a cell key with its odds value.
     */
    init {
        viewModel.oddsSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // show odds without a trailing ".0"
                val odds = "1:" + it.second.toString().removeSuffix(".0")
                // Example: ("b3", 2.0) writes "1:2" into b3's betOdds label, while ("b3", 1.5)
                // writes "1:1.5". Keys not listed here, such as b5, b10, b15 or b16, are ignored.
                when (it.first) {
                    "b1" -> findViewById<View>(R.id.b1).findViewById<TextView>(R.id.betOdds).text = odds
                    "b2" -> findViewById<View>(R.id.b2).findViewById<TextView>(R.id.betOdds).text = odds
                    "b3" -> findViewById<View>(R.id.b3).findViewById<TextView>(R.id.betOdds).text = odds
                    "b4" -> findViewById<View>(R.id.b4).findViewById<TextView>(R.id.betOdds).text = odds
                    "b6" -> findViewById<View>(R.id.b6).findViewById<TextView>(R.id.betOdds).text = odds
                    "b7" -> findViewById<View>(R.id.b7).findViewById<TextView>(R.id.betOdds).text = odds
                    "b8" -> findViewById<View>(R.id.b8).findViewById<TextView>(R.id.betOdds).text = odds
                    "b9" -> findViewById<View>(R.id.b9).findViewById<TextView>(R.id.betOdds).text = odds
                    "b11" -> findViewById<View>(R.id.b11).findViewById<TextView>(R.id.betOdds).text = odds
                    "b12" -> findViewById<View>(R.id.b12).findViewById<TextView>(R.id.betOdds).text = odds
                    "b13" -> findViewById<View>(R.id.b13).findViewById<TextView>(R.id.betOdds).text = odds
                    "b14" -> findViewById<View>(R.id.b14).findViewById<TextView>(R.id.betOdds).text = odds
                }
            }
            .addTo(bag)
    }


    /**
     * Child views exist only once inflation has finished, so labels, touch handling and the
     * remaining subscriptions are wired here rather than in init.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        setLabels()

        val descriptionButton = findViewById<ImageView>(R.id.descriptionButton)
        // Returning true consumes every touch event. While the button is held, it pushes
        // cardsDealt true and hintsOn false to the shared TableStateHolder, and it reverses both
        // on release or cancel.
        descriptionButton.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                descriptionButton.isSelected = true // 按下
                TableStateHolder.getInstance().cardsDealt.onNext(true)
                TableStateHolder.getInstance().hintsOn.onNext(false)
            } else if (motionEvent.action == MotionEvent.ACTION_UP || motionEvent.action == MotionEvent.ACTION_CANCEL) {
                descriptionButton.isSelected = false // 放開
                TableStateHolder.getInstance().cardsDealt.onNext(false)
                TableStateHolder.getInstance().hintsOn.onNext(true)
            }
            true
        }

        // combineLatest emits only after result, card and video state have each emitted once, and
        // then again on any later change. Every emission first resets the head card. Card faces
        // are drawn only when a card is present and the result flag is exactly false.
        Observables.combineLatest(
            viewModel.resultSubject,
            viewModel.cardSubject,
            viewModel.videoStateSubject
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                //reset headCard
                resetHeadCard()
                findViewById<View>(R.id.b16).findViewById<View>(R.id.headCard)
            }
            .filter { it.second != null }
            .filter { it.first == false }
            .subscribeBy {
                //set headCard visible
                findViewById<View>(R.id.headCard).setViewVisible(true)
                //show card faces
                findViewById<View>(R.id.b16).findViewById<View>(R.id.headCard).showCardImages(it.second)
            }
            .addTo(bag)

        // Sets the head card's visibility straight from the video state, separately from the
        // combined stream above.
        viewModel.videoStateSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                findViewById<View>(R.id.b16).findViewById<View>(R.id.headCard).setViewVisible(it)
            }
            .addTo(bag)

        // Every pool update goes to setPoolInfo, which also handles the empty map.
        viewModel.poolInfoSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                setPoolInfo(it)
            }
            .addTo(bag)

        // The emitted item only acts as a trigger; the labels are redrawn from the latest cached
        // poolInfoSubject value. Example: an amount of 500 at a currency rate of 2.0 passes 1000
        // to formatCompact, and the label shows that result, then " / ", then the count.
        viewModel.addedBetsSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                val poolInfoMap = viewModel.poolInfoSubject.value
                // Looks up the rate for the session's currency. The !! means a currency with no
                // entry in the map throws NullPointerException.
                val chipValue = SessionRepository.instance.map.get(SessionRepository.instance.prizeInfo.currency)!!.rate
                poolInfoMap?.forEach { (key, item) ->
                    when (key) {
                        "b1" -> findViewById<View>(R.id.b1).findViewById<TextView>(R.id.poolInfo).text =
                            "${item.amount!!.times(chipValue).let { formatCompact(it, true) }} / ${item.count}"
                        "b2" -> findViewById<View>(R.id.b2).findViewById<TextView>(R.id.poolInfo).text =
                            "${item.amount?.times(chipValue)?.let { formatCompact(it, true) }} / ${item.count}"
                        "b6" -> findViewById<View>(R.id.b6).findViewById<TextView>(R.id.poolInfo).text =
                            "${item.amount?.times(chipValue)?.let { formatCompact(it, true) }} / ${item.count}"
                        "b7" -> findViewById<View>(R.id.b7).findViewById<TextView>(R.id.poolInfo).text =
                            "${item.amount?.times(chipValue)?.let { formatCompact(it, true) }} / ${item.count}"
                        "b11" -> findViewById<View>(R.id.b11).findViewById<TextView>(R.id.poolInfo).text =
                            "${item.amount?.times(chipValue)?.let { formatCompact(it, true) }} / ${item.count}"
                        "b12" -> findViewById<View>(R.id.b12).findViewById<TextView>(R.id.poolInfo).text =
                            "${item.amount?.times(chipValue)?.let { formatCompact(it, true) }} / ${item.count}"
                    }
                }
            }
            .addTo(bag)

        viewModel.betDetailSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                setConfirmChipOnTable(it)
            }
            .addTo(bag)

        // True means betting is open: confirmed chips from the previous round are cleared and all
        // 16 btn images are shown at alpha 1. False hides those images and drops unconfirmed
        // chips, while confirmed chips stay on the table. In both cases the view's clickability
        // follows the flag and the clearGrab view is made visible.
        viewModel.buttonsVisibleSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { isOn ->
                isClickable = isOn
                if (isOn) {
                    clearConfirmedChips()
                    enableBetButtons()
                    for (i in 1..16) {
                        val btnName = "b$i"
                        // getIdentifier turns the name "b1" to "b16" into a view id. A name
                        // missing from the layout gives 0 and a null lookup, which is why the
                        // chain is nullable.
                        val resId = resources.getIdentifier(btnName, "id", context.packageName)
                        val button = findViewById<ViewGroup?>(resId)
                            ?.findViewById<ImageView?>(R.id.btn)
                        button?.alpha = 1f
                    }
                } else {
                    for (i in 1..16) {
                        val btnName = "b$i"
                        val resId = resources.getIdentifier(btnName, "id", context.packageName)
                        val button = findViewById<ViewGroup?>(resId)
                            ?.findViewById<ImageView?>(R.id.btn)
                        button?.alpha = 0f
                    }
                    clearTmpChips()
                }
                XBBActivity.clearGrab?.visibility = View.VISIBLE
            }
            .addTo(bag)

        // The map step runs on the io scheduler and creates one chip per positive amount.
        // restoreChips then uses those chips in order on the main thread.
        viewModel.betRestoreSubject
            .subscribeOn(Schedulers.io())
            .map {
                val mergedChips = createChipViews(it)
                Pair(it, mergedChips)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                restoreChips(it.first, it.second)
            }
            .addTo(bag)

        // The emitted string is a comma-separated list of cell ids. A chip sound plays once per
        // emission, and then each listed cell gets a temporary chip.
        viewModel.betSelectedSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // play sound
                val soundManager = SoundManager.init(context)
                viewModel.playSound(soundManager, SoundEffect.PlaceChip)
                //set chip to table
                setTmpChipOnTable(it)
            }
            .addTo(bag)

        // A non-empty list of cell ids makes each winning cell's button blink. An empty list
        // resets all buttons through enableBetButtons, which also stops any blinking.
        viewModel.winBetsSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                if (it.isNotEmpty()) {
                    for (id in it) {
                        val resId = resources.getIdentifier(id, "id", context.packageName)
                        val button = findViewById<ViewGroup?>(resId)
                            ?.findViewById<ImageView?>(R.id.btn)
                        blinkButton(button)
                    }
                } else {
                    enableBetButtons()
                }
            }
            .addTo(bag)

    }


    /** Layout phase **/
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // onLayout runs on every layout pass, and this guard sizes chips and buttons only once. If
        // b1 still has zero width on the first pass, halfWidth stays 0 and the next pass tries
        // again.
        if (halfWidth == 0) layoutBetButtons()
    }


    /** lifecycle **/
    override fun onAttachedToWindow() {
        // Each attach clears both chip lists and rebinds the listeners, and rebinding replaces
        // every BetSlot. A reattached view therefore starts with no bets shown or held.
        super.onAttachedToWindow()
        clearTmpChips()
        clearConfirmedChips()
        enableBetButtons()
        setupClickListeners()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the 16 cell click listeners are removed here. The yes and cancel listeners and all
        // Rx subscriptions stay until onDestroy.
        clearButtonListeners()
    }

    /**
     * View itself has no onDestroy callback, so this overrides the ViewModelHost member. Both this
     * view's bag and the panel's bag stay active until the owner calls it.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        viewModel.bag.clear()
    }


    /**
     * An empty map sets the six pool labels for b1, b2, b6, b7, b11 and b12 to "0 / 0". Otherwise
     * only keys present in the map are updated, so a label whose key is absent keeps its previous
     * text.
     */
    private fun setPoolInfo(it: Map<String, PoolInfo>) {
        if (it.isEmpty()) {
            findViewById<View>(R.id.b1).findViewById<TextView>(R.id.poolInfo).text = "0 / 0"
            findViewById<View>(R.id.b2).findViewById<TextView>(R.id.poolInfo).text = "0 / 0"

            findViewById<View>(R.id.b6).findViewById<TextView>(R.id.poolInfo).text = "0 / 0"
            findViewById<View>(R.id.b7).findViewById<TextView>(R.id.poolInfo).text = "0 / 0"

            findViewById<View>(R.id.b11).findViewById<TextView>(R.id.poolInfo).text = "0 / 0"
            findViewById<View>(R.id.b12).findViewById<TextView>(R.id.poolInfo).text = "0 / 0"

        } else {
            val chipValue = SessionRepository.instance.map.get(SessionRepository.instance.prizeInfo.currency)!!.rate
            it.forEach { (key, item) ->
                when (key) {
                    "b1" -> findViewById<View>(R.id.b1).findViewById<TextView>(R.id.poolInfo).text =
                        "${item.amount!!.times(chipValue).let { formatCompact(it, true) }} / ${item.count}"
                    "b2" -> findViewById<View>(R.id.b2).findViewById<TextView>(R.id.poolInfo).text =
                        "${item.amount?.times(chipValue)?.let { formatCompact(it, true) }} / ${item.count}"
                    "b6" -> findViewById<View>(R.id.b6).findViewById<TextView>(R.id.poolInfo).text =
                        "${item.amount?.times(chipValue)?.let { formatCompact(it, true) }} / ${item.count}"
                    "b7" -> findViewById<View>(R.id.b7).findViewById<TextView>(R.id.poolInfo).text =
                        "${item.amount?.times(chipValue)?.let { formatCompact(it, true) }} / ${item.count}"
                    "b11" -> findViewById<View>(R.id.b11).findViewById<TextView>(R.id.poolInfo).text =
                        "${item.amount?.times(chipValue)?.let { formatCompact(it, true) }} / ${item.count}"
                    "b12" -> findViewById<View>(R.id.b12).findViewById<TextView>(R.id.poolInfo).text =
                        "${item.amount?.times(chipValue)?.let { formatCompact(it, true) }} / ${item.count}"
                }
            }
        }
    }

    /**
     * For each id, this replaces the cell's earlier temporary chip with a new one showing the
     * slot's current pending bet. Cells with no slot or a zero bet are skipped. Example: "b1,b6"
     * with b1.bet = 100 and b6.bet = 0 draws one chip, on b1.
     */
    private fun setTmpChipOnTable(ids: String) {
        val idList = ids.split(",")
        for (id in idList) {
            val resId = resources.getIdentifier(id, "id", context.packageName)
            val viewGroup = findViewById<ViewGroup>(resId)
            val totalChip = viewModel.betSlots[id]?.bet ?: 0L
            if (viewGroup != null && totalChip > 0) {
                //remove previous tmp chip
                removeTmpChip(viewModel.betSlots[id]!!)
                //add chip view
                val c = inflate(context, R.layout.chip_threeface, null) as ChipViewDragonTiger
                // removeTmpChip, setConfirmChipOnTable and restoreChips all match a chip to its
                // cell through this tag.
                c.tag = id
                addView(c)
                //keep chip views as reference
                tmpChipViews.add(c)
                //set tmp chip amount
                c.setTmpChipOnTable(viewModel.betSlots[id]!!)
                //set id to chip view
                c.id = chipIdCounter++
                //定位chip
                val set = ConstraintSet()
                // The chip must already be a child with its id set before cloning. Applying the
                // set then fixes its size at chipWidth by chipHeight, as measured in
                // layoutBetButtons.
                set.clone(this)
                set.constrainWidth(c.id, viewModel.chipWidth)
                set.constrainHeight(c.id, viewModel.chipHeight)
                set.applyTo(this)
                // Centre chip on the target cell
                viewModel.positionChip(viewGroup, c)
                //confirm buttons
                val b1 = findViewById<Button>(R.id.yes)
                val b2 = findViewById<Button>(R.id.cancel)
                // Passes the two buttons, the chosen cell and this view's width to the panel,
                // which places them.
                viewModel.layoutConfirmButtons(b1, b2, viewGroup, this.width)
            }
        }
    }

    /**
     * betDetail maps cell keys to confirmed amounts. For each key that matches a slot, the amount
     * is added to totalBet, and the first temporary chip tagged with that key is redrawn as
     * confirmed and moved to confirmedChipViews. Example: {"b1":100,"b6":50} gives a totalBet of
     * 150.
     */
    private fun setConfirmChipOnTable(betDetail: JSONObject) {
        var totalBet = 0.0
        for (key in betDetail.keys()) {
            //find bet slot by key
            for (betItem in viewModel.betSlots.values) {
                if (betItem.key == key) {
                    // Each value is read as an integer string, so a value such as "12.5" throws
                    // NumberFormatException.
                    totalBet += betDetail.get(key).toString().toInt()
                    //update chip view
                    for (chip in tmpChipViews) {
                        if (chip.tag == betItem.key) {
                            chip.setConfirmChipOnTable(betItem)
                            //move chip from tmp chip views to confirmed chip views
                            tmpChipViews.remove(chip)
                            confirmedChipViews.add(chip)
                            // Stopping right after remove means the loop never continues over the
                            // list it just changed, which would throw
                            // ConcurrentModificationException.
                            break
                        }
                    }
                    break
                }
            }
        }
        // Example: a countStream value of 1000 and a totalBet of 150 pass 850.0 to setRate.
        // countStream must already hold a value, because of the !!.
        SessionRepository.instance.setRate(SessionRepository.instance.countStream.value!!.toDouble() - totalBet)
    }

    /**
     * Every size is taken from b1's measured width: chips and the yes/cancel buttons become
     * squares half that wide.
     */
    private fun layoutBetButtons() {
        val b1 = findViewById<View>(R.id.b1)
        halfWidth = b1.width / 2
        halfHeight = b1.width / 2

        viewModel.chipWidth = b1.width / 2
        viewModel.chipHeight = b1.width / 2

        //set yes&cancel size
        val cancel = findViewById<Button>(R.id.cancel)
        val yes = findViewById<Button>(R.id.yes)
        val set = ConstraintSet()
        set.clone(this)
        set.constrainWidth(cancel.id, halfWidth)
        set.constrainHeight(cancel.id, halfHeight)
        set.constrainWidth(yes.id, halfWidth)
        set.constrainHeight(yes.id, halfHeight)
        set.applyTo(this)
    }

    /**
     * Returns the head card to face-down, with the back fully visible and unrotated and the front
     * hidden, and cancels any running flips. Because the front ends up hidden, the next
     * showCardImages call will flip the card again.
     */
    private fun resetHeadCard() {
        val headCard = findViewById<View>(R.id.headCard)
        headCard.findViewById<ImageView>(R.id.card_front).visibility = View.INVISIBLE
        headCard.findViewById<ImageView>(R.id.card_back).visibility = View.VISIBLE
        headCard.findViewById<ImageView>(R.id.card_back).alpha = 1f
        headCard.findViewById<ImageView>(R.id.card_back).rotationY = 0f
        animatorSets.forEach { set ->
            set.cancel()
        }
        animatorSets.clear()
    }
    /**
     * Wires the 16 cells, cancel and yes. A cell tap places a bet only while buttonsVisibleSubject
     * holds true; otherwise it just hides that button image. The annotation silences the lint
     * warning about touch handling.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupClickListeners() {
        for (i in 1..16) {
            val betName = "b$i"
            val resId = resources.getIdentifier(betName, "id", context.packageName)
            val viewGroup = findViewById<ViewGroup>(resId)
            val button = viewGroup?.findViewById<ImageView>(R.id.btn)
            // Each attach replaces every slot b1..b16 with a fresh BetSlot, discarding its pending
            // and remaining amounts.
            viewModel.betSlots["b$i"] = BetSlot(null, "b$i")
            button?.setOnClickListener {
                // The !! means a tap arriving before buttonsVisibleSubject has any value throws.
                if (viewModel.buttonsVisibleSubject.value!!) {
                    viewModel.placeBet("b$i")
                    it.alpha = 1f
                } else {
                    it.alpha = 0f
                }
            }

        }
        // Cancel zeroes every slot's pending bet and removes the temporary chips; confirmed chips
        // and slot totals stay as they are.
        findViewById<Button>(R.id.cancel).setOnClickListener {
            // cancel sound
            val soundManager = SoundManager.init(context)
            viewModel.playSound(soundManager, SoundEffect.Cancel)
            clearTmpChips()
        }
        // Submitting goes through lockBetting, which adds a 2-second guard against repeated taps.
        findViewById<Button>(R.id.yes).setOnClickListener {
            // confirm sound
            val soundManager = SoundManager.init(context)
            viewModel.playSound(soundManager, SoundEffect.GeneralClick)
            lockBetting()
        }

    }

    /**
     * Labels the cells in three groups of five, b1 to b5, b6 to b10 and b11 to b15, each reading
     * win, lose, tie, three face and pair, and labels b16 as bank pair. The player headers use
     * fixed English text unless the session language is zh_tw or zh_cn.
     */
    private fun setLabels() {
        findViewById<View>(R.id.b1).findViewById<TextView>(R.id.betText).text =
            context.getString(R.string.three_face_win).toUpperAllWord()
        findViewById<View>(R.id.b2).findViewById<TextView>(R.id.betText).text =
            context.getString(R.string.three_face_lose).toUpperAllWord()
        findViewById<View>(R.id.b3).findViewById<TextView>(R.id.betText).text =
            context.getString(R.string.three_face_tie).toUpperAllWord()
        findViewById<View>(R.id.b4).findViewById<TextView>(R.id.betText).text =
            context.getString(R.string.three_face_three_face).toUpperAllWord()
        findViewById<View>(R.id.b5).findViewById<TextView>(R.id.betText).text =
            context.getString(R.string.three_face_pair).toUpperAllWord()

        findViewById<View>(R.id.b6).findViewById<TextView>(R.id.betText).text =
            context.getString(R.string.three_face_win).toUpperAllWord()
        findViewById<View>(R.id.b7).findViewById<TextView>(R.id.betText).text =
            context.getString(R.string.three_face_lose).toUpperAllWord()
        findViewById<View>(R.id.b8).findViewById<TextView>(R.id.betText).text =
            context.getString(R.string.three_face_tie).toUpperAllWord()
        findViewById<View>(R.id.b9).findViewById<TextView>(R.id.betText).text =
            context.getString(R.string.three_face_three_face).toUpperAllWord()
        findViewById<View>(R.id.b10).findViewById<TextView>(R.id.betText).text =
            context.getString(R.string.three_face_pair).toUpperAllWord()

        findViewById<View>(R.id.b11).findViewById<TextView>(R.id.betText).text =
            context.getString(R.string.three_face_win).toUpperAllWord()
        findViewById<View>(R.id.b12).findViewById<TextView>(R.id.betText).text =
            context.getString(R.string.three_face_lose).toUpperAllWord()
        findViewById<View>(R.id.b13).findViewById<TextView>(R.id.betText).text =
            context.getString(R.string.three_face_tie).toUpperAllWord()
        findViewById<View>(R.id.b14).findViewById<TextView>(R.id.betText).text =
            context.getString(R.string.three_face_three_face).toUpperAllWord()
        findViewById<View>(R.id.b15).findViewById<TextView>(R.id.betText).text =
            context.getString(R.string.three_face_pair).toUpperAllWord()

        findViewById<View>(R.id.b16).findViewById<TextView>(R.id.betText).text =
            context.getString(R.string.three_face_bank_pair).toUpperAllWord()

        val betBase1 = findViewById<TextView>(R.id.bet_base1)
        val betBase2 = findViewById<TextView>(R.id.bet_base2)
        val betBase3 = findViewById<TextView>(R.id.bet_base3)
        if (SessionRepository.instance.language != "zh_tw" &&
            SessionRepository.instance.language != "zh_cn"
        ) {

            betBase1.text = "PLAYER1"
            betBase2.text = "PLAYER2"
            betBase3.text = "PLAYER3"
        } else {
            betBase1.text = context.getString(R.string.three_face_player1).toUpperAllWord()
            betBase2.text = context.getString(R.string.three_face_player2).toUpperAllWord()
            betBase3.text = context.getString(R.string.three_face_player3).toUpperAllWord()
        }
        betBase1.setTextColor(Color.parseColor("#727284"))
        betBase2.setTextColor(Color.parseColor("#727284"))
        betBase3.setTextColor(Color.parseColor("#727284"))
    }

    /**
     * Only each slot's pending bet is zeroed; total is left alone, so confirmed amounts survive a
     * cancel.
     */
    private fun clearTmpChips() {
        //only remove tmp views and clear tmp chips
        for (betArea in viewModel.betSlots.values) {
            betArea.bet = 0
        }
        for (chip in tmpChipViews) {
            removeView(chip)
        }
        tmpChipViews.clear()

        findViewById<Button>(R.id.cancel).visibility = View.INVISIBLE
        findViewById<Button>(R.id.yes).visibility = View.INVISIBLE

    }


    /**
     * Re-enables each cell button and stops the infinite animation started by blinkButton. Each
     * button ends at alpha 0, so its image stays hidden until a tap sets it back to 1.
     */
    private fun enableBetButtons() {
        for (i in 1..16) {
            val btnName = "b$i"
            val resId = resources.getIdentifier(btnName, "id", context.packageName)
            val button = findViewById<ViewGroup?>(resId)
                ?.findViewById<ImageView?>(R.id.btn)
            button?.apply {
                isEnabled = true
                clearAnimation() // ensure no leftover flashing
                alpha = 1f
                alpha = 0f
            }
        }
    }


    /**
     * Clicks on cells do nothing until setupClickListeners runs again on the next attach.
     */
    private fun clearButtonListeners() {
        for (i in 1..16) {
            val btnName = "b$i"
            val resId = resources.getIdentifier(btnName, "id", context.packageName)
            val button = findViewById<ViewGroup?>(resId)
                ?.findViewById<ImageView?>(R.id.btn)
            button?.setOnClickListener(null)
        }
    }

    /**
     * Resets chipIdCounter as well, so chip ids start again at 1. Temporary chips are not touched
     * here; clearTmpChips removes those.
     */
    private fun clearConfirmedChips() {
        //remove all chip views and clear confirmed chips and betSlots
        for (betArea in viewModel.betSlots.values) {
            betArea.total = 0
        }
        for (chip in confirmedChipViews) {
            removeView(chip)
        }
        confirmedChipViews.clear()

        findViewById<Button>(R.id.cancel).visibility = View.INVISIBLE
        findViewById<Button>(R.id.yes).visibility = View.INVISIBLE
        chipIdCounter = 1
    }

    /**
     * An extension on the head card view. It draws a face only when the card has a non-empty suit
     * and a non-zero point, loading the drawable named by miniDrawableName. The flip starts only
     * while the front is hidden, so repeated emissions of the same card do not flip it again. Both
     * animators are stored for resetHeadCard to cancel.
     */
    private fun View.showCardImages(w: BlockChainThreeFaceCard?) {
        val front = findViewById<ImageView>(R.id.card_front)
        val back = findViewById<ImageView>(R.id.card_back)
        val suit = w?.poker?.suit
        if (suit != null &&
            w!!.poker?.suit != "" &&
            w.poker?.point != 0
        ) {
            front.setImageResource(resources.getIdentifier(w.poker!!.miniDrawableName, "drawable", context.packageName))
            if (front.visibility != View.VISIBLE) {
                val a1 = back.startCardBackFlip()
                val a2 = front.startCardFrontFlip()
                animatorSets.add(a1)
                animatorSets.add(a2)
                visibility = View.VISIBLE
                front.visibility = View.VISIBLE
                back.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Disables the button and pulses its alpha from 0 to 0.6 and back, 500 ms each way, with no
     * end. Only clearAnimation in enableBetButtons stops it.
     */
    private fun blinkButton(button: ImageView?) {
        button?.apply {
            isEnabled = false
        }


        val blink = AlphaAnimation(0.0f, 0.6f).apply {
            duration = 500
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        }
        button?.alpha = 1f
        button?.startAnimation(blink)
    }


    /**
     * The Handler is created on the calling thread's looper, the main thread for the yes click,
     * and it clears the lock after 2000 ms. The yes and cancel buttons are hidden only when
     * submitBets reports success.
     */
    private fun lockBetting() {
        if (inputLocked) return
        inputLocked = true
        Handler().postDelayed({
            inputLocked = false
        }, 2000)

        if (viewModel.submitBets()) {
            findViewById<Button>(R.id.yes).setViewVisible(false)
            findViewById<Button>(R.id.cancel).setViewVisible(false)
        }
    }

    /**
     * Removes the first temporary chip tagged with the slot's key. The break is needed because the
     * list changes inside the loop.
     */
    private fun removeTmpChip(betArea: BetSlot) {
        for (c in tmpChipViews) {
            if (c.tag == betArea.key) {
                tmpChipViews.remove(c)
                removeView(c)
                break
            }
        }
    }

    /**
     * Produces exactly one chip for each positive amount, in the map's iteration order, and none
     * for zero or negative amounts. restoreChips takes them from the front, one for each positive
     * total.
     */
    private fun createChipViews(it: Map<String, Long>): ArrayList<ChipViewDragonTiger> {
        val result = ArrayList<ChipViewDragonTiger>()
        it.values.forEach { amount ->
            if (amount > 0) {
                val c = inflate(context, R.layout.chip_threeface, null) as ChipViewDragonTiger
                result.add(c)
            }
        }
        return result
    }

    /**
     * Helper: Restores all chips and positions them at the correct bet cells.
     */
    private fun restoreChips(
        betData: Map<String, Long>,
        chipList: ArrayList<ChipViewDragonTiger>
    ) {
        // clear existing chips
        clearConfirmedChips()
        // Each restored entry sets the matching slot's total to the amount and clears its pending
        // bet. Example: {"b1":200,"b2":0,"b6":50} creates two chips: b1 takes the first, b2 takes
        // none, and b6 takes the second.
        betData.entries.forEach { (betId, amount) ->
            for (betItem in viewModel.betSlots.values) {
                if (betItem.key == betId) {
                    betItem.total = amount
                    betItem.bet = 0
                    if (betItem.total > 0) {
                        val chipView = chipList.removeAt(0)
                        chipView.tag = betItem.key
                        addView(chipView)
                        confirmedChipViews.add(chipView)

                        chipView.setConfirmChipOnTable(betItem)
                        chipView.id = chipIdCounter++
                        val resId = resources.getIdentifier(
                            chipView.tag.toString(),
                            "id",
                            context.packageName
                        )
                        // If the tagged cell cannot be found, the chip stays added and confirmed
                        // but is not sized or positioned.
                        val viewGroup = findViewById<ViewGroup>(resId)
                        viewGroup?.let {
                            //定位 chip
                            val set = ConstraintSet()
                            set.clone(this)
                            set.constrainWidth(chipView.id, viewModel.chipWidth)
                            set.constrainHeight(chipView.id, viewModel.chipHeight)
                            set.applyTo(this)
                            //Centre chip on the target cell
                            viewModel.positionChip(viewGroup, chipView)

                        }
                    }
                }
            }
        }
    }

}

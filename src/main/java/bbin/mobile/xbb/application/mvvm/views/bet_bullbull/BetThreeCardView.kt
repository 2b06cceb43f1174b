/*
 * Renders a Three Card Poker bet board as a ConstraintLayout over bet areas b1 to b9, and keeps it
 * in step with the BetPanel view model through Rx streams. Taps on an area call placeBet on the
 * view model. Bet names that arrive on betNameBus become pending chips in tmpChips; the yes button
 * submits them and the cancel button discards them. Confirmations from betDetailBus move matching
 * pending chips into confirmedChips, and betRestore rebuilds confirmed chips from a map of
 * amounts. Odds, pool, score and win streams only repaint labels or make areas blink, and every
 * subscription is collected in bag and disposed in onDestroy.
 */
package bbin.mobile.xbb.application.mvvm.views.bet_bullbull

import activity.XBBActivity
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.util.TypedValue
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
import androidx.core.widget.TextViewCompat
import app.audio.SoundEffect
import app.audio.SoundManager
import app.roadmap.core.TableStateHolder
import app.roadmap.core.ViewModelHost
import betting.panel.BetPanel
import app.room.BagFactory
import com.rd7.xbb_game.R
import app.game.BetSlot
import app.game.PoolInfo
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers.io
import org.json.JSONObject
import brinevo.mvvm.game.bet_sedie.ChipViewDragonTiger
import app.table.SessionRepository
import app.animation.setViewVisible
import app.animation.toUpperAllWord
import app.animation.NumberFormatUtils.formatCompact

/**
 * Some bet areas are looked up by resource name at run time, so an area missing from the layout is
 * skipped; lookups that use a fixed R.id assume the view exists.
 */
class BetThreeCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle),ViewModelHost {


    override val bag: CompositeDisposable = BagFactory.newBag()
    /**
     * Holds betItems, the chip size and the streams this view reads; its own bag is disposed
     * together with this view's bag in onDestroy.
     */
    override val viewModel= BetPanel()


    init {
        // 更新赔率
        viewModel.oddsStream
            .subscribeOn(io())    //背景把事件丟出去撈資料(IO trx).
            .observeOn(mainThread())   //前台接資料作業(Event trx)
            .subscribeBy(
                onNext = {
                    when (it.first) {
                        "b1" -> {
                            // Shows the odds as "1:" plus the value with a trailing ".0" removed,
                            // e.g. 8.0 becomes "1:8". Keys other than b1 to b7 are ignored.
                            findViewById<View>(R.id.b1).findViewById<TextView>(R.id.betOdds).text =
                                "1:" + it.second.toString().removeSuffix(".0")
                        }
                        "b2" -> {
                            findViewById<View>(R.id.b2).findViewById<TextView>(R.id.betOdds).text =
                                "1:" + it.second.toString().removeSuffix(".0")
                        }
                        "b3" -> {
                            findViewById<View>(R.id.b3).findViewById<TextView>(R.id.betOdds).text =
                                "1:" + it.second.toString().removeSuffix(".0")
                        }
                        "b4" -> {
                            findViewById<View>(R.id.b4).findViewById<TextView>(R.id.betOdds).text =
                                "1:" + it.second.toString().removeSuffix(".0")
                        }
                        "b5" -> {
                            findViewById<View>(R.id.b5).findViewById<TextView>(R.id.betOdds).text =
                                "1:" + it.second.toString().removeSuffix(".0")
                        }
                        "b6" -> {
                            findViewById<View>(R.id.b6).findViewById<TextView>(R.id.betOdds).text =
                                "1:" + it.second.toString().removeSuffix(".0")
                        }
                        "b7" -> {
                            findViewById<View>(R.id.b7).findViewById<TextView>(R.id.betOdds).text =
                                "1:" + it.second.toString().removeSuffix(".0")
                        }
                    }
                }
            ).addTo(bag)
    }

    /**
     * Stays zero until updateButtonSizes gives a non-zero result. onLayout reads zero as "not
     * sized yet", so sizing is retried on each layout until b7 has a width of at least 3 px.
     */
    var buttonWidth = 0
    var buttonHeight = 0
    /**
     * View id for the next chip added. Each chip needs a distinct id so that a ConstraintSet can
     * size it and place it. Starts at 1 and goes back to 1 only in clearConfirmedChips, and only
     * when no pending chip still holds an id.
     */
    var nextChipId = 1

    /**
     * Chips shown for bets not yet confirmed, each tagged with its bet name; setTmpChipOnTable
     * keeps at most one chip per name.
     */
    private val tmpChips = ArrayList<ChipViewDragonTiger>()
    /**
     * Chips for bets that the server has confirmed; only clearConfirmedChips empties this list.
     */
    private val confirmedChips = ArrayList<ChipViewDragonTiger>()

    /**
     * Set for two seconds after the yes button is pressed, so repeated taps in that time do not
     * submit again.
     */
    private var clickLocked = false




    // 更新Pool
    private fun setPoolInfo(it: Map<String, PoolInfo>){

        // An empty map, such as the one sent from onDetachedFromWindow, resets only b1 and b2 to
        // "0 / 0"; the other areas show no pool.
        if (it.isEmpty()){

            (findViewById<View>(R.id.b1)
                .findViewById<View>(R.id.poolInfo) as TextView).text = "0 / 0"

            (findViewById<View>(R.id.b2)
                .findViewById<View>(R.id.poolInfo) as TextView).text = "0 / 0"

        }else{
            // Conversion rate of the session currency; the !! throws if the map has no entry for
            // it. Each amount is multiplied by this rate before formatting, e.g. 200 at rate 0.5
            // is formatted from 100, then " / " and the limit are appended unchanged.
            val rate = SessionRepository.instance.map[SessionRepository.instance.prizeInfo.currency]!!.rate

            // Only the b1 and b2 entries are drawn; all other keys are ignored.
            for ((k, v) in it) {
                // 更新Pool
                if (k == "b1") {
                    (findViewById<View>(R.id.b1)
                        .findViewById<View>(R.id.poolInfo) as TextView).text =
                        formatCompact(
                            v.amount!! * rate,
                            true
                        ) + " / " + v.limit
                } else if (k == "b2") {
                    (findViewById<View>(R.id.b2)
                        .findViewById<View>(R.id.poolInfo) as TextView).text =
                        v.amount?.let { amount ->
                            formatCompact(
                                amount * rate,
                                true
                            )
                        } + " / " + v.limit
                }
            }
        }

}


    /**
     * Handles a confirmation whose keys are bet names and whose values are amounts. For each key
     * that matches a bet item, the amount is added to the total, and the first pending chip with
     * that tag becomes a confirmed chip. Keys with no matching item are neither counted nor shown.
     * setRate then receives countStream's value minus the total, e.g. 1000 with
     * {"b1":"100","b3":"50"} gives 850.
     */
    private fun setConfirmChipOnTable(it: JSONObject){

        var betAmount = 0.0


        it.keys().forEach { betKey ->
            for (u in viewModel.betItems.values) {
                if (u.name == betKey){
                    // Each value is read as text and parsed as Int, so a value such as "12.5"
                    // throws NumberFormatException.
                    betAmount += it[betKey].toString().toInt()

                    for (chip in tmpChips) {
                        if (chip.tag == u.name){
                            chip.setConfirmChipOnTable(u)
                            // Removing inside the for-each works only because the loop breaks
                            // right after; one more iteration step would throw
                            // ConcurrentModificationException.
                            tmpChips.remove(chip)
                            confirmedChips.add(chip)   //加上已确认的list
                            break
                        }
                    }
                    break
                }
            }
        }
        // countStream must already hold a value, or the !! throws.
        SessionRepository.instance.setRate(SessionRepository.instance.countStream.value!! - betAmount)

    }


    /**
     * Draws one pending chip for each comma-separated bet name, e.g. "b1,b3" gives two chips. A
     * name is skipped when no view with that name exists or when its slot has no pending amount.
     */
    private fun setTmpChipOnTable(betName:String){

        val betList = betName.split(",")

        betList.forEach {
            // Resolves the bet area from the name text; the labelled return gives null when no
            // such view is in this layout.
            val betPosition = context.resources.getIdentifier(it, "id", context.packageName).let ret@{
                val viewGroup =
                    findViewById<ViewGroup>(it)?:return@ret null
                viewGroup
            }

            val betSlot = viewModel.betItems[it]

            var tmpAmount = betSlot?.tmpAmount ?: 0L

            // A tmpAmount above zero means the slot exists, so the !! calls below cannot fail.
            if (betPosition != null && tmpAmount > 0L) {
                // Replaces rather than stacks: any older pending chip for this slot is removed
                // first.
                removeChipFromTable(viewModel.betItems[it]!!)

                val chipView = View.inflate(context, R.layout.chip_threecard, null) as ChipViewDragonTiger
                chipView.tag = it
                addView(chipView)
                tmpChips.add(chipView)

                chipView.setTmpChipOnTable(viewModel.betItems[it]!!)

                // Gives the chip a unique id so the ConstraintSet below can address it; the ids
                // count up across both chip lists.
                chipView.id = nextChipId
                nextChipId++
                val set = ConstraintSet()
                // The chip size comes from updateButtonSizes; before the first successful layout
                // it is whatever value the view model holds.
                set.clone(this)
                set.constrainWidth(chipView.id, viewModel.chipWidth)
                set.constrainHeight(chipView.id, viewModel.chipHeight)
                set.applyTo(this)

                viewModel.positionChip(betPosition, chipView)

                val yesBtn =  findViewById<Button>(R.id.yes)
                val cancelBtn =  findViewById<Button>(R.id.cancel)
                // Yes and cancel move to follow the most recent chip, placed from that bet area
                // and from this layout's width.
                viewModel.positionButtons(yesBtn, cancelBtn, betPosition, width)

            }
        }

    }

    /**
     * Removes the tap handlers set in setupClickListeners; areas missing from the layout are
     * skipped.
     */
    fun clearChipClickListeners() {
        for (i in 1..9) {
            var betPosition =
                context.resources.getIdentifier(
                    "b$i",
                    "id",
                    context.packageName
                ).let {   //get 資源的ID
                    findViewById<ViewGroup>(it)?: return@let null //return的概念
                }

            var btnBG =  betPosition?.findViewById<ImageView>(R.id.btn)
            btnBG?.setOnClickListener(null)

        }

    }

    /**
     * Sizes the yes and cancel buttons and the chips from the laid-out bet areas. Each button's
     * width and height are both a third of b7's width, e.g. 300 px gives 100 x 100. Each chip side
     * equals the pixel text size of b1's label.
     */
    fun updateButtonSizes() {
        val totalWidth = findViewById<View>(R.id.b7).width
        buttonWidth = totalWidth/3

        val totalHeight = findViewById<View>(R.id.b7).width
        buttonHeight = totalHeight/3

        viewModel.chipWidth = findViewById<View>(R.id.b1).findViewById<TextView>(R.id.betText).textSize.toInt()
        viewModel.chipHeight = findViewById<View>(R.id.b1).findViewById<TextView>(R.id.betText).textSize.toInt()

        val set = ConstraintSet()
        set.clone(this)

        set.constrainWidth(findViewById<Button>(R.id.cancel).id, buttonWidth);
        set.constrainHeight(findViewById<Button>(R.id.cancel).id, buttonHeight)
        set.constrainWidth(findViewById<Button>(R.id.yes).id, buttonWidth);
        set.constrainHeight(findViewById<Button>(R.id.yes).id, buttonHeight)

        set.applyTo(this)
    }

    /**
     * Gives b3 to b7 one shared label size: the smallest current pixel size among b4 to b7, e.g.
     * 30, 24, 27 and 33 px give 24 px to all five. textViewB1 to textViewB4 hold the labels of b4
     * to b7.
     */
    fun syncBetTextSize(){
        val textViewB1 = findViewById<View>(R.id.b4).findViewById<TextView>(R.id.betText)
        val textViewB2 = findViewById<View>(R.id.b5).findViewById<TextView>(R.id.betText)
        val textViewB3 = findViewById<View>(R.id.b6).findViewById<TextView>(R.id.betText)
        val textViewB4 = findViewById<View>(R.id.b7).findViewById<TextView>(R.id.betText)
        val textViews = arrayListOf(textViewB1, textViewB2, textViewB3, textViewB4) //list里面通通都是TextView

        // Starting value only; if all four sizes are larger, the shared size stays 1000 px.
        var minSize =  1000.0f
        textViews.forEach {
            if (minSize > it.textSize){
                minSize = it.textSize
            }
        }
        textViews.forEach {
            // Autosizing is switched off first; otherwise it would recompute the sizes and undo
            // the shared value.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(it, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, minSize)
        }

        // b3 receives the shared size but takes no part in choosing it.
        findViewById<View>(R.id.b3).findViewById<TextView>(R.id.betText).setTextSize(TypedValue.COMPLEX_UNIT_PX,minSize)
    }

    /**
     * Wires taps on b1 to b9 and on the yes and cancel buttons. It also puts a fresh BetSlot under
     * each name b1 to b9 in betItems, which drops any earlier amounts, and does so even for areas
     * missing from the layout.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setupClickListeners(){

        for (i in 1..9) {           //迴圈1~9次的方式   1..9 就是1~9
            //get 資源的ID
            var betPosition =
                context.resources.getIdentifier(
                    "b$i",
                    "id",
                    context.packageName
                ).let {   //get 資源的ID
                findViewById<ViewGroup>(it)?: return@let null //return的概念
            }

            var btnBG =  betPosition?.findViewById<ImageView>(R.id.btn)
            viewModel.betItems["b$i"] = BetSlot("b$i")

            btnBG?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Throws if visible has no value yet. While betting is open, a tap places the
                    // bet and shows the area's highlight; otherwise the highlight is hidden.
                    if (viewModel.visible.value!!){
                        viewModel.placeBet("b$i")
                        view.alpha = 1F
                    }else{
                        view.alpha = 0F
                    }
                }
            })

        }

        // Cancel discards all pending chips and amounts; confirmed chips stay.
        findViewById<Button>(R.id.cancel).setOnClickListener(object : View.OnClickListener{

            override fun onClick(v: View?) {
                viewModel.playSound(SoundManager.init(context), SoundEffect.Cancel)
                clearTmpChips()
            }

        })

        // Yes goes through lockBetButtons, so a double tap submits only once.
        findViewById<Button>(R.id.yes).setOnClickListener(object : View.OnClickListener{

            override fun onClick(v: View?) {
                viewModel.playSound(SoundManager.init(context), SoundEffect.GeneralClick)
                lockBetButtons()
            }

        })
    }
        /**
         * Sets the text and colour of the labels for b1 to b7, and hides the unopened-count badges
         * on b4 and b5.
         */
        fun setBetTexts(){
            findViewById<View>(R.id.b1).findViewById<TextView>(R.id.betText).setTextColor(Color.parseColor("#14AAFE"))
            findViewById<View>(R.id.b1).findViewById<TextView>(R.id.betText).text = context.getString(R.string.three_card_poker_bet_area_dragon).toUpperAllWord()

            findViewById<View>(R.id.b2).findViewById<TextView>(R.id.betText).setTextColor(Color.parseColor("#D72B12"))
            findViewById<View>(R.id.b2).findViewById<TextView>(R.id.betText).text = context.getString(R.string.three_card_poker_bet_area_phoenix).toUpperAllWord()

            findViewById<View>(R.id.b3).findViewById<TextView>(R.id.betText).text = context.getString(R.string.three_card_poker_limit_pair_9_plus).toUpperAllWord()

            findViewById<View>(R.id.b4).findViewById<TextView>(R.id.betText).text = context.getString(R.string.three_card_poker_straight).toUpperAllWord()
            findViewById<View>(R.id.b4).findViewById<ImageView>(R.id.betNoOpenBG).visibility=GONE
            findViewById<View>(R.id.b4).findViewById<TextView>(R.id.betNoOpen).visibility=GONE

            findViewById<View>(R.id.b5).findViewById<TextView>(R.id.betText).text = context.getString(R.string.three_card_poker_flush).toUpperAllWord()
            findViewById<View>(R.id.b5).findViewById<ImageView>(R.id.betNoOpenBG).visibility=GONE
            findViewById<View>(R.id.b5).findViewById<TextView>(R.id.betNoOpen).visibility=GONE

            findViewById<View>(R.id.b6).findViewById<TextView>(R.id.betText).text = context.getString(R.string.three_card_poker_straight_flush).toUpperAllWord()

            findViewById<View>(R.id.b7).findViewById<TextView>(R.id.betText).text = context.getString(R.string.three_card_poker_any_triple).toUpperAllWord()

            // b3's and b6's names take two lines: at 9sp (the size the sync gives b3 to b7) and without font padding, their odds and pool stay inside the 48dp cell.
            listOf(R.id.b3, R.id.b6).map { findViewById<View>(it).findViewById<TextView>(R.id.betText) }.forEach { it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f); it.includeFontPadding = false }
            // Runs after b6 is set to 9sp, so b6 is counted in the minimum and the shared size is
            // at most 9sp in pixels.
            syncBetTextSize()

        }

        /**
         * Each attach starts from an empty table. Chips are cleared before setupClickListeners
         * replaces betItems, so the old slots are zeroed first.
         */
        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            clearTmpChips()
            clearConfirmedChips()
            resetButtonStates()

            setupClickListeners()
        }

        /**
         * Disposes every stream subscription of this view and of its view model; anything added to
         * either bag afterwards is disposed at once.
         */
        override fun onDestroy() {
            super.onDestroy()
            bag.dispose()
            viewModel.bag.dispose()
        }

        /**
         * Removes the tap handlers and shows "0 / 0" for b1 and b2 through the empty-map path of
         * setPoolInfo; the subscriptions stay alive until onDestroy.
         */
        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            clearChipClickListeners()
            this.setPoolInfo(mutableMapOf())
        }

        /**
         * Runs once the children exist, so the labels, the hint button and the remaining stream
         * subscriptions are set up here.
         */
        override fun onFinishInflate() {
            super.onFinishInflate()

            setBetTexts()

            // Holding the description button reports the cards as dealt and turns hints off;
            // releasing or cancelling the touch reverses both.
            findViewById<ImageView>(R.id.descriptionButton).setOnTouchListener(object : OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        findViewById<ImageView>(R.id.descriptionButton).setSelected(true)
                        TableStateHolder.instance.cardsDealt.onNext(true)
                        TableStateHolder.instance.hintsOn.onNext(false)

                    } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                        findViewById<ImageView>(R.id.descriptionButton).setSelected(false)
                        TableStateHolder.instance.cardsDealt.onNext(false)
                        TableStateHolder.instance.hintsOn.onNext(true)
                    }

                    // Consumes every touch event, so the button never receives a click.
                    return true
                }
            })

            // Each change in player bets repaints the b1 and b2 pools from the latest poolStream
            // value. Unlike setPoolInfo, an empty or missing value leaves the labels as they are.
            viewModel.playerBets
                .subscribeOn(io())    //背景把事件丟出去撈資料(IO trx).
                .observeOn(mainThread())
                .subscribeBy(
                    /* subscribeBy主要是observable才有的属性
                    observable的是被观察的角色，负责传递信息，observer是负责接收信息。 */
                    onNext = {

                        val it = viewModel.poolStream.value

                        val rate = SessionRepository.instance.map[SessionRepository.instance.prizeInfo.currency]!!.rate

                        if (!it.isNullOrEmpty()){
                            for ((k, v) in it) {
                                // 更新Pool
                                if (k == "b1") {
                                    (findViewById<View>(R.id.b1)
                                        .findViewById<View>(R.id.poolInfo) as TextView).text =
                                        formatCompact(
                                            v.amount!! * rate,
                                            true
                                        ) + " / " + v.limit
                                } else if (k == "b2") {
                                    (findViewById<View>(R.id.b2)
                                        .findViewById<View>(R.id.poolInfo) as TextView).text =
                                        v.amount?.let { amount ->
                                            formatCompact(
                                                amount * rate,
                                                true
                                            )
                                        } + " / " + v.limit
                                }
                            }
                        }
                    }
                ).addTo(bag)


            // The pair's two values go to the unopened counters of b7 and b6, capped for display:
            // "1200" shows as "999+" and "999" shows unchanged. A non-numeric value throws
            // NumberFormatException.
            viewModel.scoreStream
                .subscribeOn(io())    //背景把事件丟出去撈資料(IO trx).
                .observeOn(mainThread())
                .subscribeBy(
                    onNext = {
                        (findViewById<View>(R.id.b7).findViewById<TextView>(R.id.betNoOpen)).text = if (it.first.toLong() > 999L) {
                            "999+"
                        } else {
                            it.first
                        }

                        (findViewById<View>(R.id.b6).findViewById<TextView>(R.id.betNoOpen)).text = if (it.second.toLong() > 999L) {
                            "999+"
                        } else {
                            it.second
                        }

                    }
                ).addTo(bag)

            viewModel.poolStream
                .subscribeOn(io())    //背景把事件丟出去撈資料(IO trx).
                .observeOn(mainThread())   //前台接資料作業(Event trx)
                .subscribeBy(
                    onNext = { it ->
                        this.setPoolInfo(it)
                    }
                ).addTo(bag)



            // Server confirmations of submitted bets, handled by setConfirmChipOnTable.
            viewModel.betDetailBus
                .subscribeOn(io())    //背景把事件丟出去撈資料(IO trx).
                .observeOn(mainThread())   //前台接資料作業(Event trx)
                .subscribeBy(
                    onNext = {
                        this.setConfirmChipOnTable(it)
                    }
                ).addTo(bag)


            // true opens betting: the previous round's confirmed chips are cleared, blinking stops
            // and every area highlight is shown. false closes betting: highlights are hidden and
            // pending chips are dropped. Both cases show the shared loading view.
            viewModel.visible
                .subscribeOn(io())    //背景把事件丟出去撈資料(IO trx).
                .observeOn(mainThread())
                .subscribeBy(
                    /* subscribeBy主要是observable才有的属性
                    observable的是被观察的角色，负责传递信息，observer是负责接收信息。 */
                    onNext = {

                        isClickable = it

                        if (it){
                            // resetButtonStates leaves the highlight alpha at 0; the loop below
                            // then raises it to 1.
                            clearConfirmedChips()
                            resetButtonStates()

                            for (i in 1..9) {
                                //get 資源的ID
                                var betPosition =
                                    context.resources.getIdentifier(
                                        "b$i",
                                        "id",
                                        context.packageName
                                    ).let {   //get 資源的ID
                                        findViewById<ViewGroup>(it)?: return@let null //return的概念
                                    }

                                var btnBG =  betPosition?.findViewById<ImageView>(R.id.btn)
                                btnBG?.alpha = (1F)

                            }
                        }else{
                            for (i in 1..9) {
                                //get 資源的ID
                                var betPosition =
                                    context.resources.getIdentifier(
                                        "b$i",
                                        "id",
                                        context.packageName
                                    ).let {   //get 資源的ID
                                        findViewById<ViewGroup>(it)?: return@let null //return的概念
                                    }

                                var btnBG =  betPosition?.findViewById<ImageView>(R.id.btn)
                                btnBG?.alpha = (0F)

                            }
                            clearTmpChips()
                        }

                        XBBActivity.loadingView?.visibility = View.VISIBLE
                    }
                ).addTo(bag)

            // The map of slot amounts goes through inflateChipViews on the io thread, giving one
            // chip per positive amount; restoreBets then uses those chips in order on the main
            // thread.
            viewModel.betRestore
                .subscribeOn(io())    //背景把事件丟出去撈資料(IO trx).
                .map {
                    // 先去建立ChipView
                    val chipViews = inflateChipViews(it)
                    // 再回傳ChipView
                    Pair(it,chipViews)
                }
                .observeOn(mainThread())

                .subscribeBy(
                    onNext = {
                        // 動作1. 顯現 <- 清空上一個game的籌碼
                        // 動作2. 顯現 <- 填充bet items
                        // 動作3. 顯現 <- 顯示 ChipView
                        restoreBets(it.first, it.second)
                    }
                ).addTo(bag)


            // Each list of bet names from the view model plays the place-chip sound and then draws
            // pending chips.
            viewModel.betNameBus
                .subscribeOn(io())    //背景把事件丟出去撈資料(IO trx).
                .observeOn(mainThread())   //前台接資料作業(Event trx)
                .subscribeBy(
                    onNext = {
                        viewModel.playSound(SoundManager.init(context),
                            SoundEffect.PlaceChip
                        )
                        this.setTmpChipOnTable(it)
                    }
                ).addTo(bag)

            // A non-empty list names the winning areas; each one starts blinking and stops taking
            // taps. An empty list ends the blinking and re-enables every area.
            viewModel.winBets
                .subscribeOn(io())    //背景把事件丟出去撈資料(IO trx).
                .observeOn(mainThread())
                .subscribeBy(
                    /* subscribeBy主要是observable才有的属性
                    observable的是被观察的角色，负责传递信息，observer是负责接收信息。 */
                    onNext = {
                        if (it.isNotEmpty()){
/* 遍历所有要闪烁的按钮并启动它们各自的闪烁动画 */
                            for (position in it) {
                                val betPosition =
                                    context.resources.getIdentifier(position, "id", context.packageName)
                                        .let {
                                            findViewById<ViewGroup>(it) ?: return@let null
                                        }
                                val button: ImageView? = betPosition?.findViewById(R.id.btn)

                                // 执行每个按钮的闪烁动画
                                button.startBlinkAnimation()
                            }
                        }else{
                            // 重置按钮状态

                            resetButtonStates()
                        }

                    }
                ).addTo(bag)
        }

        /**
         * Sizing needs real widths, so it happens at layout time; once buttonWidth is non-zero it
         * is not done again.
         */
        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            super.onLayout(changed, left, top, right, bottom)
            if (buttonWidth == 0) {
                updateButtonSizes()
                syncBetTextSize()

            }
        }

        /**
         * Creates one chip per amount above zero, e.g. {b1=100, b2=0, b3=50} gives two.
         * restoreBets takes them in the map's order, so the count must match the positive entries
         * it finds.
         */
        private fun inflateChipViews(amounts: Map<String, Long>): ArrayList<ChipViewDragonTiger> {
            val list = arrayListOf<ChipViewDragonTiger>()
            for (amount in amounts.values){
                if (amount>0){
                    val chipView = View.inflate(context, R.layout.chip_threecard, null) as ChipViewDragonTiger
                    list.add(chipView)
                }
            }
            return list
        }

        /**
         * Discards pending bets: zeroes every tmpAmount and removes the pending chip views.
         * Confirmed chips are left in place.
         */
        private fun clearTmpChips(){
            // 把暂存管理的下注资讯都盖回去 (清零)
            viewModel.betItems.forEach { k, v ->
                v.tmpAmount = 0L
            }
            // 把暂存的ChipViews都销毁吧
            tmpChips.forEach {
                removeView(it)
            }
            tmpChips.clear()
            // 把两个追加/清除按钮藏起来
            findViewById<Button>(R.id.cancel).visibility = INVISIBLE
            findViewById<Button>(R.id.yes).visibility = INVISIBLE
        }

        /**
         * Re-enables b1 to b9 and stops blinking. The highlight ends transparent, because the
         * alpha of 1 is set to 0 straight away.
         */
        private fun resetButtonStates() {
            // 遍历所有可能的按钮ID并重置它们的状态
            for (i in 1..9) {
                val betPosition = context.resources.getIdentifier("b$i", "id", context.packageName)
                    .let { findViewById<ViewGroup>(it) }
                val button = betPosition?.findViewById<ImageView>(R.id.btn)

                button?.apply {
                    isEnabled = true
                    clearAnimation()  // 清除闪烁的动画
                    alpha = 1f
                    alpha = 0F
                }

            }
        }



        // 定义闪烁动画的函数
        private fun ImageView?.startBlinkAnimation() {
            // 设置按钮不可点击
            this?.isEnabled = false

            // 创建闪烁效果
            val blink = AlphaAnimation(0.0f, 0.6f).apply {
                // Each fade from 0 to 0.6 takes 500 ms and then reverses, so one full blink takes
                // one second; it runs until resetButtonStates calls clearAnimation. The view's
                // alpha is set to 1 below because resetButtonStates leaves it at 0, which would
                // hide the animation.
                duration = 500  // 时长设置为0.5秒
                repeatCount = Animation.INFINITE
                repeatMode = Animation.REVERSE
            }

            // 确保按钮初始状态为不透明
            this?.alpha = 1.0f

            // 应用动画
            this?.startAnimation(blink)
        }



        /**
         * Submits pending bets at most once every two seconds. A delayed task on this thread's
         * Looper releases the lock whether or not submitBets succeeds; yes and cancel are hidden
         * only when it returns true.
         */
        private fun lockBetButtons(){
            if (!clickLocked) {
                clickLocked = true

                val remainingTimeout = 2000L

                // 使用Handler延迟执行重置点击锁定状态
                Handler().postDelayed({
                    clickLocked = false
                }, remainingTimeout)

                if (viewModel.submitBets()){
                    findViewById<Button>(R.id.yes).setViewVisible(false)
                    findViewById<Button>(R.id.cancel).setViewVisible(false)
                }
            }
        }

        /**
         * Zeroes every confirmedAmount and removes the confirmed chip views. nextChipId goes back
         * to 1 only when no pending chip is left, because pending chips still hold ids from the
         * running count and reusing those ids could clash.
         */
        private fun clearConfirmedChips(){
            // 把已确认的下注资讯都盖回去 (清零)
            viewModel.betItems.forEach { k, v ->
                v.confirmedAmount = 0L
            }
            // 把已确认的ChipViews都销毁吧
            confirmedChips.forEach {
                removeView(it)
            }
            confirmedChips.clear()
            // 把两个追加/清除按钮藏起来
            findViewById<Button>(R.id.cancel).visibility = INVISIBLE
            findViewById<Button>(R.id.yes).visibility = INVISIBLE
            // nextChipId重置为1, once no pending chip remains
            if (tmpChips.isEmpty()) nextChipId = 1
        }

        /**
         * Rebuilds confirmed chips from slot amounts. Each entry sets its matching slot's
         * confirmed amount and zeroes its pending amount; if the amount is above zero, it takes
         * the next prepared chip. For example, {b1=100, b3=0} uses one chip for b1 and only
         * records 0 for b3. Entries with no matching slot are skipped.
         */
        private fun restoreBets(it:Map<String,Long>, chips: ArrayList<ChipViewDragonTiger>){
            clearConfirmedChips()
            it.forEach {r ->
                val betPosition=r.key
                val betAmount=r.value
                viewModel.betItems.forEach c@ {k, v ->
                    if (v.name == betPosition){
                        v.confirmedAmount = betAmount
                        v.tmpAmount = 0L
                        if (v.confirmedAmount>0){
                            // chips comes from inflateChipViews over the same map, so there is a
                            // chip for each positive entry that finds a slot.
                            val chipView = chips[0]
                            chips.removeAt(0)
                            chipView.tag = v.name
                            addView(chipView)
                            confirmedChips.add(chipView)
                            chipView.setConfirmChipOnTable(v)
                            chipView.id = nextChipId
                            nextChipId++

                            val betName =
                                context.resources.getIdentifier(
                                    chipView.tag.toString(),
                                    "id",
                                    context.packageName
                                ).let {
                                    // When the area is not in the layout, the chip stays added and
                                    // listed but is neither sized nor positioned, and the loop
                                    // moves on to the next slot.
                                    findViewById<ViewGroup>(it)?:return@c
                                }

                            val set = ConstraintSet()
                            set.clone(this)
                            set.constrainWidth(chipView.id, viewModel.chipWidth);
                            set.constrainHeight(chipView.id, viewModel.chipHeight)
                            set.applyTo(this)

                            viewModel.positionChip(betName, chipView)
                        }
                    }
                }
            }
        }

        /**
         * Removes the first pending chip tagged with the slot's name; the break right after the
         * removal keeps the for-each from touching the changed list.
         */
        private fun removeChipFromTable(betSlot: BetSlot) {
            for (chip in tmpChips) {
                if (chip.tag == betSlot.name) {
                    tmpChips.remove(chip)
                    removeView(chip)
                    break
                }
            }
        }


    }

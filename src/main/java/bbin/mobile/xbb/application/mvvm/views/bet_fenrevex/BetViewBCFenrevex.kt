/*
 * Shows a six-slot betting board (b1 to b6) and keeps it in step with a BetManager view model
 * through Rx streams, each subscribed on the io scheduler and observed on the main thread because
 * the handlers touch views. A tap on a slot asks the view model to place a bet. The placedBets
 * stream then adds a pending chip in tmpChips. A betDetail emission moves matching pending chips
 * into confirmedChips and lowers the session rate. Attaching rebuilds the slots and listeners,
 * detaching removes slot listeners and zeroes the pool text, and onDestroy disposes every
 * subscription. Chip and button sizes are worked out once, on the first layout pass, from the
 * width of slot b1.
 */
package bbin.mobile.xbb.application.mvvm.views.bet_fenrevex

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import activity.XBBActivity
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.TextViewCompat
import app.animation.toUpperAllWord
import app.animation.NumberFormatUtils.formatCompact
import app.animation.setViewVisible
import app.audio.SoundEffect
import app.audio.SoundManager
import app.game.BetSlot
import app.game.PoolInfo
import app.roadmap.core.ViewModelHost
import app.bet.panel.BetManager
import app.room.BagFactory
import app.table.SessionRepository
import com.rd7.xbb_game.R
import org.json.JSONObject
import brinevo.mvvm.game.bet_sedie.ChipViewDragonTiger

class BetViewBCFenrevex @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {
    /**
     * Collects every subscription made in this view; onDestroy clears it together with the view
     * model's own bag.
     */
    override val bag = BagFactory.create()
    override val viewModel = BetManager()
    /**
     * Zero means "not yet measured": onLayout calls applyBetLayout only while this is 0. betHeight
     * is also taken from b1's width, so the buttons are square.
     */
    private var betWidth = 0
    private var betHeight = 0
    /**
     * Next id to give a chip so ConstraintSet can address it; each new chip takes the value and
     * increments it.
     */
    private var nextChipId = 1
    /**
     * Chips placed but not yet confirmed, each tagged with its slot key; setTmpChipOnTable keeps
     * at most one per key by removing the old one first.
     */
    private val tmpChips = mutableListOf<ChipViewDragonTiger>()
    private val confirmedChips = mutableListOf<ChipViewDragonTiger>()
    /**
     * Set by lockBetting to ignore repeated confirm taps for two seconds.
     */
    private var clickLocked = false

    /**
     * betString is a comma-separated list of slot keys, e.g. "b1,b4"; each key is resolved to a
     * view id by name, and keys with no matching view or a zero pending amount are skipped.
     */
    private fun setTmpChipOnTable(betString: String) {
        for (key in betString.split(",")) {
            val chipTargetGroup = findViewById<ViewGroup>(context.resources.getIdentifier(key, "id", context.packageName))
            // A key with no BetSlot counts as 0, so the block below is skipped for it.
            val betAmount = viewModel.betSlots[key]?.tmpAmount ?: 0L
            
            if (chipTargetGroup != null && betAmount > 0) {
                // 移除同位置的舊籌碼
                removeTmpChip(viewModel.betSlots[key]!!)
                
                // 建立新籌碼
                val chip = View.inflate(context, R.layout.chip_fenrevex, null) as ChipViewDragonTiger
                // The tag is how removeTmpChip and setConfirmChipOnTable find this chip again.
                chip.tag = key
                addView(chip)
                tmpChips.add(chip)
                
                // 設定籌碼資料
                chip.setTmpChipOnTable(viewModel.betSlots[key]!!)
                
                // 設定籌碼位置
                chip.id = nextChipId++
                val cloned = ConstraintSet()
                // The clone picks up the constraints of every current child, including the chip
                // just added; the sizes are then set and applied back to this layout.
                cloned.clone(this@BetViewBCFenrevex)
                cloned.constrainWidth(chip.id, viewModel.chipWidth)
                cloned.constrainHeight(chip.id, viewModel.chipHeight)
                cloned.applyTo(this@BetViewBCFenrevex)
                
                // 使用 ViewModel 的方法來定位籌碼
                viewModel.positionChip(chipTargetGroup, chip)
                
                // 同時設定按鈕位置
                val yesBtn = findViewById<Button>(R.id.yes)
                val cancelBtn = findViewById<Button>(R.id.cancel)
                // The yes and cancel buttons are placed relative to the slot just bet on, using
                // this board's current width.
                viewModel.layoutButtons(yesBtn, cancelBtn, chipTargetGroup, width)
            }
        }
    }

    /**
     * betDetail maps slot keys to confirmed amounts. Keys that match no BetSlot are ignored and
     * not counted. Example: {"b1":100,"b3":50} confirms the b1 and b3 chips, totalRate becomes
     * 150.0, and the rate is set to the current count minus 150.
     */
    private fun setConfirmChipOnTable(betDetail: JSONObject) {
        var totalRate = 0.0
        for (key in betDetail.keys()) {
            for(slot in viewModel.betSlots.values){
                if(slot.key == key){
                    // The value goes through its string form to Long, so both 100 and "100" parse;
                    // a fractional value such as "100.5" throws NumberFormatException.
                    totalRate += betDetail.get(key).toString().toLong().toDouble()
                    for(chip in tmpChips){
                        if(chip.tag == slot.key){
                            chip.setConfirmChipOnTable(slot)
                            // The list is changed while it is being iterated, and the break right
                            // after it means iteration never continues past that change.
                            tmpChips.remove(chip)
                            confirmedChips.add(chip)
                            break
                        }
                    }
                    break
                }
            }
        }
        // countStream must already hold a value, or the !! throws.
        SessionRepository.instance.setRate(SessionRepository.instance.countStream.value!! - totalRate)
    }

    /**
     * Only the lose slots b2, b4 and b6 have masks here; a key that is missing or false hides its
     * mask.
     */
    private fun setLoseBetMaskState(loseBetMaskState: Map<String, Boolean>) {
        findViewById<View>(R.id.b2).findViewById<View>(R.id.bet_mask).visibility = if(loseBetMaskState["b2"] == true) View.VISIBLE else View.GONE
        findViewById<View>(R.id.b4).findViewById<View>(R.id.bet_mask).visibility = if(loseBetMaskState["b4"] == true) View.VISIBLE else View.GONE
        findViewById<View>(R.id.b6).findViewById<View>(R.id.bet_mask).visibility = if(loseBetMaskState["b6"] == true) View.VISIBLE else View.GONE
    }

    /**
     * An empty map resets all six slots to "0 / 0" (onDetachedFromWindow relies on this).
     * Otherwise only the keys present are rewritten and the other slots keep their old text. Each
     * amount is multiplied by the session currency rate before formatCompact, and a null amount
     * makes the text begin with the word null.
     */
    private fun setPoolInfo(poolInfo: Map<String, PoolInfo>) {
        if(poolInfo.isEmpty()){
            findViewById<View>(R.id.b1).findViewById<TextView>(R.id.poolInfo).text = "0 / 0"
            findViewById<View>(R.id.b2).findViewById<TextView>(R.id.poolInfo).text = "0 / 0"
            findViewById<View>(R.id.b3).findViewById<TextView>(R.id.poolInfo).text = "0 / 0"
            findViewById<View>(R.id.b4).findViewById<TextView>(R.id.poolInfo).text = "0 / 0"
            findViewById<View>(R.id.b5).findViewById<TextView>(R.id.poolInfo).text = "0 / 0"
            findViewById<View>(R.id.b6).findViewById<TextView>(R.id.poolInfo).text = "0 / 0"
        }else{
            val currencyId = SessionRepository.instance.prizeInfo.currency
            // The prize currency must be present in the session map, or the !! throws.
            val currency = SessionRepository.instance.map[currencyId]!!
            val rate = currency.rate
            poolInfo.forEach { entry ->
                when (entry.key) {
                    "b1" -> {
                        findViewById<View>(R.id.b1).findViewById<TextView>(R.id.poolInfo).text = entry.value.amount?.let { formatCompact(it * rate, true) } + " / " + entry.value.count
                    }
                    "b2" -> {
                        findViewById<View>(R.id.b2).findViewById<TextView>(R.id.poolInfo).text = entry.value.amount?.let { formatCompact(it * rate, true) } + " / " + entry.value.count
                    }
                    "b3" -> {
                        findViewById<View>(R.id.b3).findViewById<TextView>(R.id.poolInfo).text = entry.value.amount?.let { formatCompact(it * rate, true) } + " / " + entry.value.count
                    }
                    "b4" -> {
                        findViewById<View>(R.id.b4).findViewById<TextView>(R.id.poolInfo).text = entry.value.amount?.let { formatCompact(it * rate, true) } + " / " + entry.value.count
                    }
                    "b5" -> {
                        findViewById<View>(R.id.b5).findViewById<TextView>(R.id.poolInfo).text = entry.value.amount?.let { formatCompact(it * rate, true) } + " / " + entry.value.count
                    }
                    "b6" -> {
                        findViewById<View>(R.id.b6).findViewById<TextView>(R.id.poolInfo).text = entry.value.amount?.let { formatCompact(rate * it, true) } + " / " + entry.value.count
                    }
                }
            }
        }
    }

    /**
     * Only the six slot buttons lose their listeners; the cancel and yes listeners stay in place.
     */
    fun clearButtonListeners() {
        for (index in 1..6) {
            findViewById<ViewGroup>(context.resources.getIdentifier("b$index", "id", context.packageName))?.findViewById<ImageView>(R.id.btn)?.setOnClickListener(null)
        }
    }

    /**
     * Counts lose slots (b2, b4, b6) that have both a positive pending amount and a positive chip
     * count. Two or more shows a non-cancelable dialog whose OK clears all pending chips, and
     * returns true. Example: pending bets on b2 and b6 give restNum 2, so the result is true and
     * lockBetting does not submit.
     */
    fun checkLoseBetLimit() : Boolean{
        var restNum = 0
        for(slot in viewModel.betSlots.values){
            if((slot.key == "b2") || (slot.key == "b4") || (slot.key == "b6")){
                if((slot.tmpAmount > 0) && (slot.chipCount > 0)){
                    restNum++
                }
            }
        }
        if(restNum >= 2){
            AlertDialog.Builder(context)
                .setTitle("")
                .setMessage(resources.getString(R.string.fenrevex_not_bet_two_lose))
                .setCancelable(false)
                .setPositiveButton(resources.getString(R.string.common_ok)) { _, _ ->
                    clearTmpChips()
                }
                .show()
        }
        return restNum >= 2
    }

    init {
        // Each emission is a pair of slot key and odds value, written to that slot's odds label.
        viewModel.oddsSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                when (it.first) {
                    "b1" -> {
                        // Odds are shown as "1:x" with a trailing ".0" removed, so 2.0 displays as "1:2".
                        findViewById<View>(R.id.b1).findViewById<TextView>(R.id.betOdds).text = "1:" + it.second.toString().removeSuffix(".0")
                    }
                    "b2" -> {
                        findViewById<View>(R.id.b2).findViewById<TextView>(R.id.betOdds).text = "1:" + it.second.toString().removeSuffix(".0")
                    }
                    "b3" -> {
                        findViewById<View>(R.id.b3).findViewById<TextView>(R.id.betOdds).text = "1:" + it.second.toString().removeSuffix(".0")
                    }
                    "b4" -> {
                        findViewById<View>(R.id.b4).findViewById<TextView>(R.id.betOdds).text = "1:" + it.second.toString().removeSuffix(".0")
                    }
                    "b5" -> {
                        findViewById<View>(R.id.b5).findViewById<TextView>(R.id.betOdds).text = "1:" + it.second.toString().removeSuffix(".0")
                    }
                    "b6" -> {
                        findViewById<View>(R.id.b6).findViewById<TextView>(R.id.betOdds).text = "1:" + it.second.toString().removeSuffix(".0")
                    }
                }
            })
            .addTo(bag)
        // Emits a map from lose-slot key to whether its mask should show.
        viewModel.restoreStatusSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                setLoseBetMaskState(it)
            })
            .addTo(bag)
    }

    /**
     * Order matters: pending and confirmed chips are removed and the buttons reset first, then
     * setupListeners puts a fresh BetSlot in place for each of b1 to b6, so every attach starts
     * with empty slots.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        clearTmpChips()
        clearConfirmedChips()
        resetButtons()
        setupListeners()
    }

    /**
     * Clearing both bags disposes all subscriptions from this view and from the view model.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.bag.clear()
        this.viewModel.bag.clear()
    }

    /**
     * Subscriptions survive detaching; only slot listeners and the pool text are reset here.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearButtonListeners()
        setPoolInfo(mutableMapOf())
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Odd slots are labelled win and even slots lose, matching the lose-slot rules in
        // checkLoseBetLimit and setLoseBetMaskState.
        findViewById<View>(R.id.b1).findViewById<TextView>(R.id.betText).text = context.getString(R.string.common_win).toUpperAllWord()
        findViewById<View>(R.id.b3).findViewById<TextView>(R.id.betText).text = context.getString(R.string.common_win).toUpperAllWord()
        findViewById<View>(R.id.b5).findViewById<TextView>(R.id.betText).text = context.getString(R.string.common_win).toUpperAllWord()
        findViewById<View>(R.id.b2).findViewById<TextView>(R.id.betText).text = context.getString(R.string.common_lose).toUpperAllWord()
        findViewById<View>(R.id.b4).findViewById<TextView>(R.id.betText).text = context.getString(R.string.common_lose).toUpperAllWord()
        findViewById<View>(R.id.b6).findViewById<TextView>(R.id.betText).text = context.getString(R.string.common_lose).toUpperAllWord()
        // Only "zh_tw" and "zh_cn" use the localized player names; any other language value gets
        // fixed English labels.
        val language = SessionRepository.instance.nameText
        if(language == "zh_tw" || language == "zh_cn"){
            findViewById<TextView>(R.id.textName1).text = context.getString(R.string.fenrevex_player1)
            findViewById<TextView>(R.id.textName2).text = context.getString(R.string.fenrevex_player2)
            findViewById<TextView>(R.id.textName3).text = context.getString(R.string.fenrevex_player3)
        }else{
            findViewById<TextView>(R.id.textName1).text = "PLAYER1"
            findViewById<TextView>(R.id.textName2).text = "PLAYER2"
            findViewById<TextView>(R.id.textName3).text = "PLAYER3"
        }

        // On each balance change, redraws pool text from the latest poolInfoSubject value. Unlike
        // setPoolInfo, a null or empty map changes nothing here instead of resetting to "0 / 0".
        viewModel.balancesSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                val poolInfo = viewModel.poolInfoSubject.value
                val currencyId = SessionRepository.instance.prizeInfo.currency
                val currency = SessionRepository.instance.map[currencyId]!!
                val rate = currency.rate
                poolInfo?.forEach { entry ->
                    when (entry.key) {
                        "b1" -> {
                            findViewById<View>(R.id.b1).findViewById<TextView>(R.id.poolInfo).text = entry.value.amount?.let { formatCompact(it * rate, true) } + " / " + entry.value.count
                        }
                        "b2" -> {
                            findViewById<View>(R.id.b2).findViewById<TextView>(R.id.poolInfo).text = entry.value.amount?.let { formatCompact(it * rate, true) } + " / " + entry.value.count
                        }
                        "b3" -> {
                            findViewById<View>(R.id.b3).findViewById<TextView>(R.id.poolInfo).text = entry.value.amount?.let { formatCompact(it * rate, true) } + " / " + entry.value.count
                        }
                        "b4" -> {
                            findViewById<View>(R.id.b4).findViewById<TextView>(R.id.poolInfo).text = entry.value.amount?.let { formatCompact(it * rate, true) } + " / " + entry.value.count
                        }
                        "b5" -> {
                            findViewById<View>(R.id.b5).findViewById<TextView>(R.id.poolInfo).text = entry.value.amount?.let { formatCompact(it * rate, true) } + " / " + entry.value.count
                        }
                        "b6" -> {
                            findViewById<View>(R.id.b6).findViewById<TextView>(R.id.poolInfo).text = entry.value.amount?.let { formatCompact(it * rate, true) } + " / " + entry.value.count
                        }
                    }
                }
            })
            .addTo(bag)

        viewModel.poolInfoSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                setPoolInfo(it)
            })
            .addTo(bag)

        viewModel.betDetailSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                setConfirmChipOnTable(it)
            })
            .addTo(bag)

        // The slot click listener places bets only while this value is true, so true here means
        // bets are accepted. True clears the confirmed chips and makes the slot buttons opaque;
        // false makes them transparent and discards pending chips. In both cases the activity mask
        // is shown.
        viewModel.bettingLocked
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                setClickable(it)
                if (it) {
                    clearConfirmedChips()
                    resetButtons()
                    // resetButtons leaves alpha at 0, so this loop must run after it to make the
                    // buttons visible.
                    for (index in 1..6) {
                        val betslot = findViewById<ViewGroup>(context.resources.getIdentifier("b$index", "id", context.packageName))
                        val btn = betslot?.findViewById<ImageView>(R.id.btn)
                        btn?.alpha = 1F
                    }
                } else {
                    for (index in 1..6) {
                        findViewById<ViewGroup>(context.resources.getIdentifier("b$index", "id", context.packageName))?.findViewById<ImageView>(R.id.btn)?.alpha = 0F
                    }
                    clearTmpChips()
                }
                val mask = XBBActivity.maskView
                mask?.visibility = View.VISIBLE
            })
            .addTo(bag)

        // Emits a map from slot key to restored amount. The map step inflates the chips before
        // observeOn, so on the io scheduler thread, and restoreBets then attaches them on the main
        // thread.
        viewModel.restoredBetsSubject
            .subscribeOn(Schedulers.io())
            .map {
                // One chip is inflated for each positive amount, which covers every chip
                // restoreBets takes out of the list.
                Pair(it, createChipViews(it))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                restoreBets(it.first, it.second)
            })
            .addTo(bag)


        // Each emission is the comma-separated key string that setTmpChipOnTable parses; the
        // place-chip sound plays first.
        viewModel.placedBets
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                this.viewModel.playSound(SoundManager.init(context), SoundEffect.PlaceChip)
                setTmpChipOnTable(it)
            })
            .addTo(bag)

        // A non-empty list of slot keys makes each of those buttons visible and blinking; an empty
        // list puts all buttons back to their idle state.
        viewModel.winBetsSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                val winBetSlots = it
                if (winBetSlots.isNotEmpty()) {
                    for (i in winBetSlots) {
                        val btn = findViewById<ViewGroup>(context.resources.getIdentifier(i, "id", context.packageName))?.findViewById<ImageView>(R.id.btn)
                        btn?.visibility = View.VISIBLE
                        blinkButton(btn)
                    }
                } else {
                    resetButtons()
                }
            })
            .addTo(bag)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Runs once, after b1 has a width. If b1 is narrower than 3 px, the integer division keeps
        // betWidth at 0 and this repeats on every layout.
        if (betWidth == 0) {
            applyBetLayout()
            autoSizeBetText()
        }
    }

    /**
     * All sizes are b1's width divided by 3 with integer division, e.g. 300 px gives 100 x 100
     * chips and yes/cancel buttons; the view model keeps the chip size for later placements.
     */
    fun applyBetLayout() {
        betWidth = findViewById<View>(R.id.b1)!!.width / 3
        betHeight = findViewById<View>(R.id.b1)!!.width / 3

        viewModel.chipWidth = findViewById<View>(R.id.b1).width / 3
        viewModel.chipHeight = findViewById<View>(R.id.b1).width / 3

        with(ConstraintSet()) {
            clone(this@BetViewBCFenrevex)

            constrainWidth(findViewById<Button>(R.id.cancel).id, betWidth)
            constrainHeight(findViewById<Button>(R.id.cancel).id, betHeight)

            constrainWidth(findViewById<Button>(R.id.yes).id, betWidth)
            constrainHeight(findViewById<Button>(R.id.yes).id, betHeight)

            applyTo(this@BetViewBCFenrevex)
        }
    }

    /**
     * Finds the smallest current text size among the six slot labels, turns off autosizing and
     * applies that size in pixels, so every label matches the smallest one.
     */
    fun autoSizeBetText() {
        val helperTexts = arrayListOf(findViewById<View>(R.id.b1).findViewById<TextView>(R.id.betText), findViewById<View>(R.id.b2).findViewById<TextView>(R.id.betText), findViewById<View>(R.id.b3).findViewById<TextView>(R.id.betText)
                                    , findViewById<View>(R.id.b4).findViewById<TextView>(R.id.betText), findViewById<View>(R.id.b5).findViewById<TextView>(R.id.betText), findViewById<View>(R.id.b6).findViewById<TextView>(R.id.betText))
        // Start value for the minimum search; any real label size below it replaces it.
        var minTextSize = 1000F
        helperTexts.forEach {
            if (minTextSize > it.textSize) minTextSize = it.textSize
        }
        helperTexts.forEach {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(it, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize)
        }
    }

    /**
     * Builds a new BetSlot for each of b1 to b6 and wires the slot, cancel and yes buttons. A slot
     * tap reads bettingLocked.value with !!, so that subject must already hold a value.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setupListeners() {
        for (index in 1..6) {
            val bet = findViewById<ViewGroup>(context.resources.getIdentifier("b$index", "id", context.packageName))
            // Replaces any earlier BetSlot for this key, dropping its amounts.
            viewModel.betSlots["b$index"] = BetSlot("b$index")
            bet?.let {bets ->
                val btn = bets.findViewById<ImageView>(R.id.btn)
                btn?.setOnClickListener {
                    if(viewModel.bettingLocked.value!!){
                        viewModel.placeBet("b$index")
                        it.alpha = 1F
                    } else {
                        it.alpha = 0F
                    }
                }
            }
        }

        findViewById<Button>(R.id.cancel).setOnClickListener {
            viewModel.playSound(SoundManager.init(context), SoundEffect.Cancel)
            // Cancel discards only pending chips; confirmed chips stay.
            clearTmpChips()
        }

        findViewById<Button>(R.id.yes).setOnClickListener {
            viewModel.playSound(SoundManager.init(context), SoundEffect.GeneralClick)
            lockBetting()
        }
    }

    /**
     * Puts each slot button back to enabled, visible and transparent, and stops any blink
     * animation started by blinkButton.
     */
    private fun resetButtons() {
        for (index in 1..6) {
            findViewById<ViewGroup>(context.resources.getIdentifier("b$index", "id", context.packageName))?.findViewById<ImageView>(R.id.btn)?.let { 
                it.isEnabled = true
                it.visibility = View.VISIBLE
                it.clearAnimation()
                it.alpha = 1F
                it.alpha = 0F
            }
        }
    }

    /**
     * Clears confirmed chips, then for each restored key sets the slot's confirmedAmount and
     * zeroes its tmpAmount. A positive amount takes the next pre-inflated chip and places it as
     * confirmed. Example: {"b1":0,"b2":200} gives one chip; b1 gets no chip and b2 takes it.
     */
    private fun restoreBets(restoredBets: Map<String, Long>, chips: java.util.ArrayList<ChipViewDragonTiger>) {
        clearConfirmedChips()
        for ((key, amount) in restoredBets) {
            for(slot in viewModel.betSlots.values){
                if(slot.key == key){
                    slot.confirmedAmount = amount
                    slot.tmpAmount = 0

                    if(slot.confirmedAmount > 0L){
                        val chip = chips.removeAt(0)
                        
                        chip.tag = slot.key
                        addView(chip)
                        confirmedChips.add(chip)
                        
                        chip.setConfirmChipOnTable(slot)
                        
                        // 設定籌碼位置
                        chip.id = nextChipId++
                        val chipTargetGroup = findViewById<ViewGroup>(context.resources.getIdentifier(chip.tag.toString(), "id", context.packageName))
                        // If no view matches the tag, the chip stays added and in confirmedChips
                        // but is neither sized nor positioned.
                        chipTargetGroup?.let {
                            val cloned = ConstraintSet()
                            cloned.clone(this@BetViewBCFenrevex)

                            cloned.constrainWidth(chip.id, viewModel.chipWidth)
                            cloned.constrainHeight(chip.id, viewModel.chipHeight)

                            cloned.applyTo(this@BetViewBCFenrevex)

                            viewModel.positionChip(it, chip)
                        }
                    }
                }
            }
        }
    }

    /**
     * Inflates one chip per positive amount, without attaching it; restoreBets takes them in list
     * order.
     */
    private fun createChipViews(restoredBets: Map<String, Long>): java.util.ArrayList<ChipViewDragonTiger> {
        val chips = java.util.ArrayList<ChipViewDragonTiger>()

        for (bet in restoredBets.values) {
            if (bet > 0L) {
                val chip = View.inflate(context, R.layout.chip_fenrevex, null) as ChipViewDragonTiger
                chips.add(chip)
            }
        }
        return chips
    }

    /**
     * Disables the button so taps are ignored while it blinks. The alpha animation goes from 0 to
     * 0.6 over 500 ms, reversing forever, until resetButtons calls clearAnimation; the view alpha
     * is set to 1 so the animation alone sets visibility.
     */
    private fun blinkButton(view: ImageView?) {
        view?.isEnabled = false
        val anim = AlphaAnimation(.0f, .6f)
        anim.duration = 500
        anim.repeatCount = Animation.INFINITE
        anim.repeatMode = Animation.REVERSE
        view?.alpha = 1f
        view?.startAnimation(anim)
    }

    /**
     * Zeroes every slot's confirmedAmount, removes the chip views and hides yes and cancel.
     */
    private fun clearConfirmedChips() {
        // Chip ids restart at 1 after confirmed chips are cleared and no pending chip remains.
        viewModel.betSlots.values.forEach { it.confirmedAmount = 0 }
        confirmedChips.forEach { removeView(it) }
        confirmedChips.clear()
        findViewById<Button>(R.id.cancel).visibility = View.INVISIBLE
        findViewById<Button>(R.id.yes).visibility = View.INVISIBLE
        if (tmpChips.isEmpty()) nextChipId = 1
    }

    /**
     * Unlike clearConfirmedChips, this never resets nextChipId.
     */
    private fun clearTmpChips() {
        viewModel.betSlots.values.forEach { it.tmpAmount = 0 }
        tmpChips.forEach { removeView(it) }
        tmpChips.clear()
        findViewById<Button>(R.id.cancel).visibility = View.INVISIBLE
        findViewById<Button>(R.id.yes).visibility = View.INVISIBLE
    }

    /**
     * Removes only the first pending chip tagged with the slot's key; the break ends the loop
     * right after the list changes.
     */
    fun removeTmpChip(slot: BetSlot) {
        for (chip in tmpChips) {
            if (chip.tag == slot.key) {
                tmpChips.remove(chip)
                removeView(chip)
                break
            }
        }
    }

    // 確認下注
    private fun lockBetting() {
        // Repeat taps within 2000 ms are ignored; the Handler posts the unlock on the calling
        // thread's looper. Because of the && short-circuit, submitBets is not called when
        // checkLoseBetLimit returns true. Both buttons hide only when submitBets returns true.
        if(!clickLocked){
            clickLocked = true
            Handler().postDelayed({
                clickLocked = false
            }, 2000)
            if(!checkLoseBetLimit() && viewModel.submitBets()){
                findViewById<Button>(R.id.yes).setViewVisible(false)
                findViewById<Button>(R.id.cancel).setViewVisible(false)
            }
        }
    }
}

/*
 * A ConstraintLayout panel for setting up and sending an automatic-bet request for one table: a
 * round count, plus optional take-profit and stop-loss amounts. Edits are saved to a
 * SharedPreferences file named after the prizeInfo id and read back when setSettingByTableID is
 * called, which must happen after inflation because every step reads child views. Each edit
 * handler saves its value and calls updateConfirmButton, which enables btnOK only for a complete
 * setup; btnOK asks for confirmation and then calls submitAutoBet. The server's reply arrives as
 * an Int on UIStateHall.tableIdEvents, subscribed in onFinishInflate and held in bag until
 * onDestroy.
 */
package bbin.mobile.xbb.application.mvvm.CustomDialogFragment

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import app.animation.parseThousandthCommaStringToInt as parseThousandsToInt
import app.animation.parseThousandthCommaStringToString as parseThousandsToString
import app.animation.searchFirstEnWordToUpper
import app.animation.toUpperFirstWord
import app.animation.NumberFormatUtils.formatInteger
import app.disconnect.BetEntry
import app.protocol.GameManager
import app.roadmap.core.UIStateHall
import app.roadmap.core.taldator.BankInfo
import app.room.RoomManager
import app.room.BagFactory
import app.bet.state.BetStore
import app.roulette.bets.BetCache
import app.table.SessionRepository
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class OfflineBetPage2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Set by the owner; the reset handler dismisses it after clearing everything. If it is left
     * null, a reset clears the fields but the panel stays open.
     */
    var page2Dialog: Dialog? = null

    /**
     * In this class it is written only by saveTableSetting, which stores one entry per table id;
     * the file name uses the prizeInfo id, not the table id.
     */
    private val offlineRestorePrefs: SharedPreferences = context.getSharedPreferences("offLineRestoreChip_${SessionRepository.getInstance().prizeInfo.getId()}", Context.MODE_PRIVATE)!!
    /**
     * Holds the TotalRound, TakeProfit and StopLoss strings and the three check flags under
     * BankInfo keys. The file name has no table id, so every table under the same prizeInfo id
     * shares these values, and a reset clears them for all of those tables.
     */
    private val settingPrefs: SharedPreferences = context.getSharedPreferences("offlineSetting_${SessionRepository.getInstance().prizeInfo.getId()}", Context.MODE_PRIVATE)!!

    /**
     * Stays 0 until setSettingByTableID runs, so the bet-cache lookups and the sent request use
     * table 0 before that call.
     */
    private var tableId: Int = 0

    /**
     * Gives the per-round stake shown in roundBetValue. With no cached detail bets it formats 0;
     * otherwise it sums them through sumBetValues. For example, {"b1":100, "b2":50} sums to 150.0.
     * This text is later parsed back and multiplied by the round count.
     */
    private fun getRoundBetValue() : String {
        val isTableDataEmpty = !BetCache.hasDetailBets(tableId)
        return formatInteger(if(isTableDataEmpty) 0.0 else sumBetValues(BetCache.getDetailBets(tableId)).toString().toDouble())
    }

    /**
     * The one open input or confirm dialog. The value, rounds, take-profit, stop-loss and OK
     * handlers check isShowing on it so that repeated taps don't stack dialogs. The reset handler
     * replaces it without that check.
     */
    private var currentDialog : android.app.AlertDialog? = null

    /**
     * Makes a group of labels share one size: the first pass finds the smallest current textSize
     * in pixels, and the second applies it to every view. Auto-size is turned off first because
     * TextView ignores setTextSize while auto-size is on. An empty list does nothing, and any view
     * that isn't a TextView throws ClassCastException at the cast.
     */
    private fun setTextSize(viewList : ArrayList<View>){
        // Starting value that is larger than any real text size, so the first view always replaces
        // it.
        var size = 10000.0f

        viewList.forEach {
            val textview = it as TextView
            if(size > textview.textSize)
                size = textview.textSize
        }

        viewList.forEach {
            val textview = it as TextView
            TextViewCompat.setAutoSizeTextTypeWithDefaults(
                textview,
                TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
            );
            textview.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, size
            )
        }
    }

    /**
     * rxkotlin's addTo puts each subscription into this CompositeDisposable. Clearing it disposes
     * all of them, and the container can still be used afterwards.
     */
    val bag = BagFactory.create()
    /**
     * The owner must call this. Until then the result subscription keeps this view and its context
     * reachable and keeps showing dialogs. The reset handler also calls it, so no results are
     * shown after a reset.
     */
    public fun onDestroy(){
        bag.clear()
    }
    /**
     * Listeners are attached first, then the result subscription is started, then the labels are
     * adjusted; none of these steps depends on a table id.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        setupClickListeners()
        // The subscription is set up on the io scheduler and its items are delivered on the main
        // thread, because the handler builds and shows an AlertDialog.
        UIStateHall.instance.tableIdEvents
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy{
                var text = ""
                // Each emitted Int is treated as a result code. Code 0 (a logout) disconnects and
                // signals closeEvents. Each listed error code has its own string. Any other code
                // gets the unknown-error text with the code appended after "(16893", so 500 shows
                // "...(16893500)".
                when(it){
                    0 -> {
                        GameManager.getInstance().disconnectAll()
                        UIStateHall.instance.closeEvents.onNext(true)
                        text =context.getString(R.string.video_auto_bet_logout_succeeded)
                    }
                    203 -> text = context.getString(R.string.video_auto_bet_error_203)
                    215 -> text = context.getString(R.string.video_auto_bet_error_215)
                    216 -> text = context.getString(R.string.video_auto_bet_error_216)
                    229 -> text = context.getString(R.string.video_auto_bet_error_229)
                    230 -> text = context.getString(R.string.video_auto_bet_error_230)
                    231 -> text = context.getString(R.string.video_auto_bet_error_231)
                    232 -> text = context.getString(R.string.video_auto_bet_error_232)
                    else -> text = context.getString(R.string.message_unknown_error) + "(16893" + "$it" + ")"
                }
                // The dialog can't be cancelled, so pressing OK is the only way out. For code 0,
                // that press is what calls exitHall, and it throws if RoomManager.fragment is
                // null.
                android.app.AlertDialog.Builder(context)
                    .setMessage(text)
                    .setCancelable(false)
                    .setPositiveButton(R.string.common_ok) { dialog, _ ->
                        dialog.dismiss()
                        if(it == 0)
                            RoomManager.fragment!!.exitHall()
                    }
                    .create()
                    .show()
            }
            .addTo(bag)
        // Both condition hints use the same resource string and differ only by the appended
        // number.
        findViewById<TextView>(R.id.hintText_9).text = context.getString(R.string.video_auto_bet_condition) + " 1"
        findViewById<TextView>(R.id.hintText_10).text = context.getString(R.string.video_auto_bet_condition) + " 2"
        // Only when nameText is "en" are the title and five hints passed through toUpperFirstWord
        // or searchFirstEnWordToUpper; other languages keep the resource text unchanged.
        if(SessionRepository.getInstance().nameText == "en"){
            findViewById<TextView>(R.id.title).apply {
                text = this.text.toString().toUpperFirstWord()
            }
            findViewById<TextView>(R.id.hintText_1).apply {
                text = this.text.toString().searchFirstEnWordToUpper()
            }
            findViewById<TextView>(R.id.hintText_2).apply {
                text = this.text.toString().searchFirstEnWordToUpper()
            }
            findViewById<TextView>(R.id.hintText_3).apply {
                text = this.text.toString().searchFirstEnWordToUpper()
            }
            findViewById<TextView>(R.id.hintText_4).apply {
                text = this.text.toString().searchFirstEnWordToUpper()
            }
            findViewById<TextView>(R.id.hintText_8).apply {
                text = this.text.toString().searchFirstEnWordToUpper()
            }
        }
    }

    /**
     * Once adjustTextSizes has run, totalRound and roundBetValue sit in the same group and have
     * equal sizes. This check then fails, so the resize runs once and not on every layout pass.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if(findViewById<TextView>(R.id.totalRound).textSize != findViewById<TextView>(R.id.roundBetValue).textSize){
            adjustTextSizes()
        }
    }

    /**
     * The order matters. roundBetValue must be filled before loadSavedSettings, because that
     * method multiplies it by the saved round count to fill totalBetValue. updateConfirmButton
     * runs last so it sees the restored values.
     */
    fun setSettingByTableID(value: Int){
        tableId = value
        findViewById<TextView>(R.id.roundBetValue).text = getRoundBetValue()
        loadSavedSettings()
        updateConfirmButton()
    }

    /**
     * Two independent groups: the title-style hints, and everything else including the buttons.
     * Each group is set to the smallest size found within it.
     */
    fun adjustTextSizes() {
        setTextSize(arrayListOf<View>(
            findViewById<TextView>(R.id.hintText_4),
            findViewById<TextView>(R.id.hintText_8),
            findViewById<TextView>(R.id.hintText_1)
        ))

        setTextSize(arrayListOf<View>(
            findViewById<TextView>(R.id.hintText_5),
            findViewById<TextView>(R.id.totalRound),
            findViewById<TextView>(R.id.hintText_6),
            findViewById<TextView>(R.id.roundBetValue),
            findViewById<TextView>(R.id.hintText_7),
            findViewById<TextView>(R.id.totalBetValue),
            findViewById<RadioButton>(R.id.maxRoundButton),
            findViewById<CheckBox>(R.id.takeProfitButton),
            findViewById<TextView>(R.id.takeProfitValue),
            findViewById<CheckBox>(R.id.stopLossButton),
            findViewById<TextView>(R.id.stopLossValue),
            findViewById<TextView>(R.id.btnOK),
            findViewById<TextView>(R.id.btnLastStep),
            findViewById<TextView>(R.id.btnReset),
            findViewById<TextView>(R.id.hintText_2),
            findViewById<TextView>(R.id.hintText_3),
            findViewById<TextView>(R.id.hintText_9),
            findViewById<TextView>(R.id.hintText_10)
        ))

    }

    fun setupClickListeners() {
        val totalRound = findViewById<TextView>(R.id.totalRound)
        // Opens a numeric prompt whose title fills #0# and #1# with the round limits 10 and 500.
        totalRound.setOnClickListener {
            if(currentDialog?.isShowing == true){
                return@setOnClickListener
            }
            val dialogView = LayoutInflater.from(context).inflate(R.layout.setting_value, null, false)
            currentDialog = android.app.AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.video_auto_bet_please_input).replace("#0#", "10").replace("#1#", "500"))
                .setView(dialogView)
                .setPositiveButton(R.string.common_ok) { dialog, _ ->
                    val text = dialogView.findViewById<TextView>(R.id.edit_text).text.toString()
                    // The length check comes before toInt, so input longer than nine digits, which
                    // could overflow Int, becomes 500 without being parsed. Examples: "7" becomes
                    // 10, "120" stays 120, and "1234567890" becomes 500.
                    if(text.isNumeric()){
                        var round = "0"
                        if(text.length > 9 || text.toInt() > 500){
                            round = "500"
                        }
                        else if(text.toInt() < 10){
                            round = "10"
                        }
                        else
                            round = text
                        totalRound.text = formatInteger(round.toDouble())
                        var title = findViewById<TextView>(R.id.totalBetValue)
                        // totalBetValue is the per-round stake times the round count, both parsed
                        // back from the displayed text. For example, a stake of 150 and 20 rounds
                        // gives 3000.
                        title.text = formatInteger(((findViewById<TextView>(R.id.roundBetValue).text.toString()).parseThousandsToInt() * ((findViewById<TextView>(R.id.totalRound).text.toString()).parseThousandsToInt())).toDouble())
                        findViewById<TextView>(R.id.totalRound).setTextColor(Color.parseColor("#FFFFFF"))
                    }
                    else{
                        // Text that isn't numeric restores the grey placeholder and the
                        // auto-calculate prompt, which makes updateConfirmButton disable OK.
                        totalRound.text = context.getString(R.string.video_auto_bet_please_input).replace("#0#", "10").replace("#1#", "500")
                        findViewById<TextView>(R.id.totalBetValue).text = context.getString(R.string.video_auto_bet_auto_calculate)
                        findViewById<TextView>(R.id.totalRound).setTextColor(Color.parseColor("#818181"))
                    }
                    // Saves the displayed text: either the clamped count or the placeholder.
                    // loadSavedSettings tells the two apart with isNumeric.
                    settingPrefs.edit().putString(BankInfo.TotalRound.key, findViewById<TextView>(R.id.totalRound).text.toString()).apply()
                    dialog.dismiss()
                    updateConfirmButton()
            }.create()

            currentDialog!!.show()
        }

        val btnOK = findViewById<TextView>(R.id.btnOK)
        // OK only confirms; the request goes out in submitAutoBet. The confirmation text warns
        // about logging out, and a logout comes back as code 0 on the result subscription.
        btnOK.setOnClickListener {
            if(currentDialog?.isShowing == true){
                return@setOnClickListener
            }
            currentDialog = android.app.AlertDialog.Builder(context)
            .setMessage(context.getString(R.string.video_auto_bet_note_require_logout))
                .setPositiveButton(R.string.common_ok) { dialog, id ->
                    dialog.dismiss()

                    submitAutoBet()
                }.setNegativeButton(R.string.common_cancel) { dialog, _ -> dialog.dismiss() }
                .create()
            currentDialog!!.show()
        }

        // The max-round option excludes the other two options, so it clears both checkboxes and
        // saves all three flags together. Clicking a checked RadioButton leaves it checked, so
        // this option is always on after the click.
        findViewById<RadioButton>(R.id.maxRoundButton).setOnClickListener {
            findViewById<CheckBox>(R.id.takeProfitButton).isChecked = false
            findViewById<CheckBox>(R.id.stopLossButton).isChecked = false
            settingPrefs.edit().putBoolean(BankInfo.TotalRoundCheck.key, findViewById<RadioButton>(R.id.maxRoundButton).isChecked).apply()
            settingPrefs.edit().putBoolean(BankInfo.TakeProfitCheck.key, findViewById<CheckBox>(R.id.takeProfitButton).isChecked).apply()
            settingPrefs.edit().putBoolean(BankInfo.StopLossCheck.key, findViewById<CheckBox>(R.id.stopLossButton).isChecked).apply()
            updateConfirmButton()
        }
        

        // Opens an amount prompt for stop-loss; take-profit uses the same flow below.
        val stopLossTitle = findViewById<TextView>(R.id.stopLossValue)
        stopLossTitle.setOnClickListener {
            if(currentDialog?.isShowing == true){
                return@setOnClickListener
            }
            val dialogView = LayoutInflater.from(context).inflate(R.layout.setting_value, null, false)
            currentDialog = android.app.AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.common_chip_bar_enter_amount))
                .setView(dialogView)
                .setPositiveButton(R.string.common_ok) { dialog, _ ->
                    val text = dialogView.findViewById<TextView>(R.id.edit_text).text.toString()
                    // Input longer than nine digits becomes 999999999 without being parsed, and
                    // any value below 1 becomes 1. For example, "0" becomes 1 and "0000000000"
                    // becomes 999999999. A valid amount also checks stop-loss and clears
                    // max-round.
                    if(text.isNumeric()){
                        var round = "0"
                        if(text.length > 9)
                            round = "999999999"
                        else if(text.toInt() < 1)
                            round = "1"
                        else
                            round = text
                        findViewById<RadioButton>(R.id.maxRoundButton).isChecked = false
                        findViewById<CheckBox>(R.id.stopLossButton).isChecked = true
                        stopLossTitle.text = formatInteger(round.toDouble())
                        // The clamped digits are saved, not the formatted text, so
                        // loadSavedSettings can format them again.
                        settingPrefs.edit().putString(BankInfo.StopLoss.key, round).apply()
                        findViewById<TextView>(R.id.stopLossValue).setTextColor(Color.parseColor("#FFFFFF"))
                    }
                    else{
                        // Text that isn't numeric saves the placeholder as the value and leaves
                        // the checkbox as it was. If stop-loss stays checked, updateConfirmButton
                        // keeps OK disabled.
                        stopLossTitle.text = context.getString(R.string.common_chip_bar_enter_amount)
                        findViewById<TextView>(R.id.stopLossValue).setTextColor(Color.parseColor("#818181"))
                        settingPrefs.edit().putString(BankInfo.StopLoss.key, context.getString(R.string.common_chip_bar_enter_amount)).apply()
                    }
                    updateConfirmButton()
                    settingPrefs.edit().putBoolean(BankInfo.StopLossCheck.key, findViewById<CheckBox>(R.id.stopLossButton).isChecked).apply()
                    dialog.dismiss()
                }
                .create()
            currentDialog!!.show()
        }

        val takeProfitTitle = findViewById<TextView>(R.id.takeProfitValue)
        takeProfitTitle.setOnClickListener {
            if(currentDialog?.isShowing == true){
                return@setOnClickListener
            }
            val dialogView = LayoutInflater.from(context).inflate(R.layout.setting_value, null, false)
            currentDialog = android.app.AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.common_chip_bar_enter_amount))
                .setView(dialogView)
                .setPositiveButton(R.string.common_ok) { dialog, _ ->
                    val text = dialogView.findViewById<TextView>(R.id.edit_text).text.toString()
                    // Same clamping as stop-loss: more than nine digits becomes 999999999, and
                    // anything below 1 becomes 1. A valid amount checks take-profit and clears
                    // max-round.
                    if(text.isNumeric()){
                        var round = "0"
                        if(text.length > 9)
                            round = "999999999"
                        else if(text.toInt() < 1)
                            round = "1"
                        else
                            round = text
                        findViewById<RadioButton>(R.id.maxRoundButton).isChecked = false
                        findViewById<CheckBox>(R.id.takeProfitButton).isChecked = true
                        takeProfitTitle.text = formatInteger(round.toDouble())
                        settingPrefs.edit().putString(BankInfo.TakeProfit.key, round).apply()
                        findViewById<TextView>(R.id.takeProfitValue).setTextColor(Color.parseColor("#FFFFFF"))
                    }
                    else{
                        takeProfitTitle.text = context.getString(R.string.common_chip_bar_enter_amount)
                        // The placeholder saved here is how loadSavedSettings shows take-profit as
                        // not set.
                        settingPrefs.edit().putString(BankInfo.TakeProfit.key, context.getString(R.string.common_chip_bar_enter_amount)).apply()
                        findViewById<TextView>(R.id.takeProfitValue).setTextColor(Color.parseColor("#818181"))
                    }
                    updateConfirmButton()
                    settingPrefs.edit().putBoolean(BankInfo.TakeProfitCheck.key, findViewById<CheckBox>(R.id.takeProfitButton).isChecked).apply()
                    dialog.dismiss()
                }
                .create()
            currentDialog!!.show()
        }

        // Replaces currentDialog without checking isShowing. The reset also discards the table's
        // cached bets, not only these settings.
        findViewById<TextView>(R.id.btnReset).setOnClickListener {
            currentDialog = android.app.AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.video_auto_bet_confirm_reset))
                .setPositiveButton(R.string.common_ok) { dialog, id ->
                    dialog.dismiss()

                    findViewById<TextView>(R.id.totalRound).text = context.getString(R.string.video_auto_bet_please_input).replace("#0#", "10").replace("#1#", "500")
                    findViewById<TextView>(R.id.totalBetValue).text = context.getString(R.string.video_auto_bet_auto_calculate)
                    findViewById<TextView>(R.id.stopLossValue).text = context.getString(R.string.common_chip_bar_enter_amount)
                    findViewById<TextView>(R.id.takeProfitValue).text = context.getString(R.string.common_chip_bar_enter_amount)
                    findViewById<CheckBox>(R.id.takeProfitButton).isChecked = false
                    findViewById<CheckBox>(R.id.stopLossButton).isChecked = false
                    findViewById<RadioButton>(R.id.maxRoundButton).isChecked = true

                    // These empty strings replace the placeholders set a few lines earlier, so
                    // both value fields end up empty. isNumeric treats empty text as not numeric.
                    findViewById<TextView>(R.id.takeProfitValue).text = ""
                    findViewById<TextView>(R.id.stopLossValue).text = ""

                    // Clears the whole file, which is shared by every table under this prizeInfo
                    // id.
                    settingPrefs.edit().clear().apply()
                    updateConfirmButton()

                    // Removes the table's detail bets, then writes an empty entry for it to
                    // offlineRestorePrefs.
                    BetCache.clearDetailBets(tableId)
                    saveTableSetting(tableId)

                    // Signals true on the limit subject, then disposes this view's subscriptions
                    // and closes the hosting dialog if one is set.
                    BetStore.getInstance().getLimitSubject().onNext(true)
                    onDestroy()
                    page2Dialog?.apply {
                        this.dismiss()
                    }
                }.setNegativeButton(R.string.common_cancel) { dialog, _ -> dialog.dismiss() }
                .create()
            currentDialog!!.show()

        }

        // Checking or unchecking take-profit always clears max-round. If both checkboxes end up
        // unchecked, no option is selected and OK is disabled.
        findViewById<CheckBox>(R.id.takeProfitButton).setOnClickListener {
            findViewById<RadioButton>(R.id.maxRoundButton).isChecked = false
            updateConfirmButton()
            settingPrefs.edit().putBoolean(BankInfo.TakeProfitCheck.key, findViewById<CheckBox>(R.id.takeProfitButton).isChecked).apply()
        }

        // Same rule as take-profit: max-round is cleared and the flag is saved after the button
        // state is updated.
        findViewById<CheckBox>(R.id.stopLossButton).setOnClickListener {
            findViewById<RadioButton>(R.id.maxRoundButton).isChecked = false
            updateConfirmButton()
            settingPrefs.edit().putBoolean(BankInfo.StopLossCheck.key, findViewById<CheckBox>(R.id.stopLossButton).isChecked).apply()
        }
    }

    /**
     * The defaults are the same placeholders the handlers save, so a missing key and a cleared
     * field look the same. Numeric values are formatted in white; anything else is shown as saved,
     * in grey.
     */
    fun loadSavedSettings() {
        val totalRound = settingPrefs.getString(BankInfo.TotalRound.key, context.getString(R.string.video_auto_bet_please_input).replace("#0#", "10").replace("#1#", "500"))
        val takeProfit = settingPrefs.getString(BankInfo.TakeProfit.key, context.getString(R.string.common_chip_bar_enter_amount))
        val stopLoss = settingPrefs.getString(BankInfo.StopLoss.key, context.getString(R.string.common_chip_bar_enter_amount))

        if(totalRound.toString().isNumeric()){
            findViewById<TextView>(R.id.totalRound).text = formatInteger(totalRound!!.toDouble())
            findViewById<TextView>(R.id.totalRound).setTextColor(Color.parseColor("#FFFFFF"))
        }
        else{
            findViewById<TextView>(R.id.totalRound).text = totalRound
            findViewById<TextView>(R.id.totalRound).setTextColor(Color.parseColor("#818181"))
        }
        if(takeProfit.toString().isNumeric()){
            findViewById<TextView>(R.id.takeProfitValue).text = formatInteger(takeProfit!!.toDouble())
            findViewById<TextView>(R.id.takeProfitValue).setTextColor(Color.parseColor("#FFFFFF"))
        }
        else{
            findViewById<TextView>(R.id.takeProfitValue).text = takeProfit
            findViewById<TextView>(R.id.takeProfitValue).setTextColor(Color.parseColor("#818181"))
        }
        if(stopLoss.toString().isNumeric()){
            findViewById<TextView>(R.id.stopLossValue).text = formatInteger(stopLoss!!.toDouble())
            findViewById<TextView>(R.id.stopLossValue).setTextColor(Color.parseColor("#FFFFFF"))
        }
        else{
            findViewById<TextView>(R.id.stopLossValue).text = stopLoss
            findViewById<TextView>(R.id.stopLossValue).setTextColor(Color.parseColor("#818181"))
        }

        // The max-round state is derived from the two checkbox flags, not read from its own saved
        // flag; it is on only when neither checkbox is.
        val takeProfitCheck = settingPrefs.getBoolean(BankInfo.TakeProfitCheck.key, false)
        val stopLossCheck = settingPrefs.getBoolean(BankInfo.StopLossCheck.key, false)

        findViewById<CheckBox>(R.id.takeProfitButton).isChecked = takeProfitCheck
        findViewById<CheckBox>(R.id.stopLossButton).isChecked = stopLossCheck
        findViewById<RadioButton>(R.id.maxRoundButton).isChecked = !takeProfitCheck && !stopLossCheck

        // totalBetValue is recomputed only when a numeric round count was restored; otherwise it
        // keeps its current text.
        if(findViewById<TextView>(R.id.totalRound).text.toString().isNumeric()){
            val value = (findViewById<TextView>(R.id.roundBetValue).text.toString()).parseThousandsToInt() * (findViewById<TextView>(R.id.totalRound).text.toString()).parseThousandsToInt()
            findViewById<TextView>(R.id.totalBetValue).text = formatInteger(value.toDouble())
        }
    }

    /**
     * Every cached detail bet is sent as a BetEntry, including types above 156 that sumBetValues
     * leaves out of the displayed stake.
     */
    private fun submitAutoBet() {
        val bets = mutableListOf<BetEntry>()

        BetCache.getDetailBets(tableId).forEach { (key, value) ->
            bets.add(BetEntry(key, value))
        }

        var total = 0
        var profit = 0
        var stop = 0

        // An empty or non-numeric field, such as a placeholder, is read as 0.
        with(findViewById<TextView>(R.id.totalRound)){
            total = if(text.isNotEmpty() && text.toString().isNumeric()){
                text.toString().parseThousandsToInt()
            } else 0
        }

        // This variable holds the stop-loss amount and is passed as the fourth argument.
        with(findViewById<TextView>(R.id.stopLossValue)){
            profit = if(text.isNotEmpty() && text.toString().isNumeric()){
                text.toString().parseThousandsToInt()
            } else 0
        }

        // This variable holds the take-profit amount and is passed as the fifth argument.
        with(findViewById<TextView>(R.id.takeProfitValue)){
            stop = if(text.isNotEmpty() && text.toString().isNumeric()){
                text.toString().parseThousandsToInt()
            } else 0
        }
        //此处判断勾中的radioButton来具体接口参数
        if(findViewById<CheckBox>(R.id.stopLossButton).isChecked && findViewById<CheckBox>(R.id.takeProfitButton).isChecked)
            // With both checked, every amount is sent. For example, 20 rounds, stop-loss 1000 and
            // take-profit 500 give (20, 1000, 500). Max-round sends (total, 0, 0). Take-profit
            // alone sends 0 as the fourth argument, and stop-loss alone sends 0 as the fifth.
            GameManager.getInstance().sendStartAutoBet(tableId.toString(), bets, total, profit, stop)
        else if(findViewById<RadioButton>(R.id.maxRoundButton).isChecked)
            GameManager.getInstance().sendStartAutoBet(tableId.toString(), bets, total, 0, 0)
        else if(findViewById<CheckBox>(R.id.takeProfitButton).isChecked)
            GameManager.getInstance().sendStartAutoBet(tableId.toString(), bets, total, 0, stop)
        else if(findViewById<CheckBox>(R.id.stopLossButton).isChecked)
            GameManager.getInstance().sendStartAutoBet(tableId.toString(), bets, total, profit, 0)
    }

    /**
     * Starts grey, then runs the checks in order, each of which returns with OK disabled: the
     * round count must be numeric and positive, at least one option must be selected, and each
     * checked option must have a numeric amount. For example, 20 rounds with take-profit checked
     * but empty keeps OK disabled. Only when every check passes does the button turn white and get
     * enabled.
     */
    private fun updateConfirmButton() {
        findViewById<TextView>(R.id.btnOK).setTextColor(Color.parseColor("#969696"))
        if(!(findViewById<TextView>(R.id.totalRound).text.toString()).parseThousandsToString().isNumeric() || (findViewById<TextView>(R.id.totalRound).text.toString()).parseThousandsToInt() <= 0){
            findViewById<TextView>(R.id.btnOK).apply {
                isEnabled = false
            }
            return
        }

        if(findViewById<RadioButton>(R.id.maxRoundButton).isChecked == false && findViewById<CheckBox>(R.id.takeProfitButton).isChecked == false && findViewById<CheckBox>(R.id.stopLossButton).isChecked == false){
            findViewById<TextView>(R.id.btnOK).apply {
                isEnabled = false
            }
            return
        }

        if(findViewById<CheckBox>(R.id.takeProfitButton).isChecked){
            if(!(findViewById<TextView>(R.id.takeProfitValue).text.toString()).parseThousandsToString().isNumeric()){
                findViewById<TextView>(R.id.btnOK).apply {
                    isEnabled = false
                }
                return
            }
        }

        if(findViewById<CheckBox>(R.id.stopLossButton).isChecked){
            if(!(findViewById<TextView>(R.id.stopLossValue).text.toString()).parseThousandsToString().isNumeric()){
                findViewById<TextView>(R.id.btnOK).apply {
                    isEnabled = false
                }
                return
            }
        }

        findViewById<TextView>(R.id.btnOK).setTextColor(Color.parseColor("#FFFFFF"))
        findViewById<TextView>(R.id.btnOK).apply {
            isEnabled = true
        }
    }

    /**
     * Writes the text of an empty Kotlin map, "{}", under the table id as the key.
     */
    private fun saveTableSetting(tableId: Int){
        offlineRestorePrefs.edit()
            .putString(
                tableId.toString(),
                mutableMapOf<String, Long>().toString()
            )
            .apply()
    }

    // Every character (after removing thousands separators) must be a digit
    private fun String.isNumeric(): Boolean{
        // Commas are removed first, so "1,000" is checked as "1000".
        val text = this.replace(",", "")
        if(text.isNotEmpty()) {
            val c = text[0]
            var isNumber = false
            // The first character is parsed through Integer.valueOf so that a leading sign or
            // letter raises an exception and gives false. For example, "-5" fails because "-"
            // alone can't be parsed. Then every character must lie between '0' and '9'.
            try {
                Integer.valueOf(c.toString())
                isNumber = text.all { it in '0'..'9' }
            } catch (e: Exception) {
                isNumber = false
            }
            return isNumber
        }
        else {
            // This branch is reached only when the comma-free text is empty, so it returns false.
            // For example, "" and "," are both not numeric.
            return if(text.isEmpty())
                false
            else
                true
        }
    }

    /**
     * Sums the stakes for the per-round total. The bet type is the number after the first "b" in
     * the key, and only types up to 156 are counted. For example, {"b3":100, "b200":50} gives
     * 100.0. A key with no "b", or with no number after it, throws while parsing.
     */
    fun sumBetValues(bets: Map<String, Long>) : Double{
        var total = 0.0
        bets.forEach { (key, value) ->
            val betType = key.split("b")[1].toInt()
            if(betType <= 156)
                total += value.toDouble()
        }
        return total
    }
}

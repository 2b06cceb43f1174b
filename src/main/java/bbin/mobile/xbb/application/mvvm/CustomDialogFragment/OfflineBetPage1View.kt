/*
 * A ConstraintLayout panel for the first step of an offline auto-bet flow. After inflation it
 * starts its BetViewModel and binds the model's subjects (status text, balance, bet limit, chip
 * label, table list and table changes) to its child TextViews on the main thread, adding each
 * subscription to bag. A table picker dialog is rebuilt whenever the table list or the shown table
 * name changes, and it opens when the table button is released. Choosing a table, or confirming
 * the table-change error, pushes a TableUseCase to UIStateHall's pageEvents. onDestroy disposes
 * bag, clears the model's subscriptions and dismisses both dialogs, while onLayout keeps two
 * groups of labels at a shared text size.
 */
package bbin.mobile.xbb.application.mvvm.CustomDialogFragment

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import app.animation.parseThousandthCommaStringToInt as parseThousandsToInt
import app.animation.gameMsgFadeInAndOutAnimation
import app.roadmap.core.TableStateHolder
import app.roadmap.core.UIStateHall
import app.roadmap.core.ViewModelHost
import app.game.lobby.ui.state.autobet.AutobetPage
import app.taldator.BetViewModel
import app.taldator.OfflineAutobetPage2Dialog
import app.common.game.ui.core.format.AmountFormatter
import app.room.BagFactory
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.commission.history.SettingLimitDialog
import platformUsecase.TableUseCase

class OfflineBetPage1View @JvmOverloads constructor(context: Context,attributeSet: AttributeSet? = null,defStyleArr: Int = 0 ): ConstraintLayout(context, attributeSet,defStyleArr), ViewModelHost {

    override val bag: CompositeDisposable = BagFactory.create()
    override var viewModel = BetViewModel(context)
    private var tableDialog: AlertDialog? = null
    private var errorDialog: AlertDialog? = null
    /**
     * Kept in the same order as the tablesSubject list, so a picker index is also an index into
     * that list.
     */
    private val tableNames : MutableList<String> = arrayListOf()

    // Gives every view in the list the smallest text size found among them
    private fun setTextSize(viewList: ArrayList<View>){
        // Starts above any real pixel size so the first view always replaces it; for sizes 36, 42
        // and 30 px, all three end up at 30 px.
        var miniSize = 10000f
        viewList.forEach {
            if(miniSize > (it as TextView).textSize){
                miniSize = it.textSize
            }
        }
        viewList.forEach {
            (it as TextView).apply {
                // Auto-sizing is switched off first because a TextView ignores setTextSize while
                // auto-size is on.
                TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, miniSize)
            }
        }
    }

    /**
     * Disposing bag first stops model emissions from reaching views or rebuilding dialogs while
     * the rest is torn down.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.dispose()
        viewModel.clearSubscriptions()
        findViewById<TextView>(R.id.selectChipIV).setOnClickListener(null)
        tableDialog?.dismiss()
        errorDialog?.dismiss()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The model is started before its subjects are bound here.
        viewModel.subscribe()

        viewModel.messageSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    showGameStatus(it)
                }
            ).addTo(bag)

        // The balance string is shown as is and parsed only to gate the next step: "1,200" parses
        // to 1200, which enables the button in white, while "0" disables it in grey.
        viewModel.balanceSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    findViewById<TextView>(R.id.roundBetValue).text = it

                    findViewById<TextView>(R.id.btnNextStep).isEnabled = it.parseThousandsToInt() > 0

                    findViewById<TextView>(R.id.btnNextStep).setTextColor(Color.parseColor(
                        if (it.parseThousandsToInt() > 0) "#FFFFFF" else "#969696"))

                }
            ).addTo(bag)

        // Shown as "min - max", with each end passed through AmountFormatter.
        viewModel.betLimitSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { limit ->
                    findViewById<TextView>(R.id.limitValue).text = "${AmountFormatter.format(limit.min)} - ${AmountFormatter.format(limit.max)}"
                }
            ).addTo(bag)

        // The pair's first value is a background resource id and its second value is the chip
        // label.
        viewModel.limitMessageSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    findViewById<TextView>(R.id.selectChipIV).setBackgroundResource(it.first)
                    findViewById<TextView>(R.id.selectChipIV).text = it.second
                }
            ).addTo(bag)


        // On a table change, the picker is closed and an error dialog is shown. Its OK button also
        // dismisses the page-2 dialog if one is attached, then falls back to the first table.
        viewModel.tableChangedSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {

                    tableDialog?.let {
                        it.dismiss()
                    }

                    errorDialog = AlertDialog.Builder(context)
                        .setMessage(context.getString(R.string.server_error_108))
                        .setPositiveButton(R.string.common_ok) { dialog, _ ->
                            dialog.dismiss()
                            (context as AppCompatActivity).supportFragmentManager.findFragmentByTag(
                                AutobetPage.Page2.tag()
                            )?.let {
                                (it as OfflineAutobetPage2Dialog).dismiss()
                            }
                            // This expects tablesSubject to hold a non-empty list whose items are
                            // TableUseCase.
                            UIStateHall.instance.pageEvents.onNext(viewModel.tablesSubject.value!![0] as TableUseCase)
                        }
                        .create()
                    errorDialog?.show()
                }
            ).addTo(bag)

        // combineLatest emits once both subjects have a value and again on every later change to
        // either one. Each emission dismisses the old picker and builds a new one with fresh
        // names.
        Observables
            .combineLatest(viewModel.tablesSubject, viewModel.tableNameSubject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy ( onNext = {
                tableDialog?.let {
                    it.dismiss()
                }
                findViewById<TextView>(R.id.selectTable).text = it.second

                tableNames.clear()
                it.first.forEachIndexed { index, tableUseCase ->
                    val text = tableUseCase.label.value ?: ""
                    tableNames.add(text)

                    // When the shown name matches a label, the selection moves to that table, so
                    // the last match wins. If nothing matches, the previous selectedIndex is kept
                    // as the preselected item.
                    if (findViewById<TextView>(R.id.selectTable).text == tableUseCase.label.value) {
                        viewModel.selectedIndex = index
                    }
                }

                val builder = AlertDialog.Builder(context)
                tableDialog = builder
                    .setSingleChoiceItems(tableNames.toTypedArray(), viewModel.selectedIndex) { dialog, which ->
                        viewModel.selectedIndex = which
                        // The chosen index reads back into tablesSubject, which relies on
                        // tableNames sharing its order.
                        UIStateHall.instance.pageEvents.onNext(viewModel.tablesSubject.value!![viewModel.selectedIndex] as TableUseCase)
                        dialog.dismiss()
                    }
                    .create()
            }).addTo(bag)

        findViewById<TextView>(R.id.selectChipIV).setOnClickListener {
            TableStateHolder.instance.bonusOpen.onNext(true)
        }
        // Pressed state is drawn on the table field; the table picker opens on release
        findViewById<TextView>(R.id.btnSelectTable).setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                // A pressed look is drawn on the selectTable field, not on the button that is
                // touched.
                MotionEvent.ACTION_DOWN -> {
                    findViewById<TextView>(R.id.selectTable).background = context.getDrawable(R.drawable.offline_autobet_stroke_down)
                }
                MotionEvent.ACTION_UP -> {
                    findViewById<TextView>(R.id.selectTable).background = context.getDrawable(R.drawable.offline_autobet_stroke_up)
                    // Before the first combined emission tableDialog is null, so the safe call
                    // does nothing. An already open picker is not shown again.
                    if(tableDialog == null || !tableDialog!!.isShowing) {
                        tableDialog?.show()
                    }
                }
            }
            // Returning true consumes ACTION_DOWN, which is what lets ACTION_UP reach this
            // listener. It also means no click listener on this button fires.
            true
        }

        findViewById<TextView>(R.id.btnNextStep).setOnClickListener {
            (context as AppCompatActivity).supportFragmentManager.findFragmentByTag(
                AutobetPage.Page2.tag()
            )?.let {
                // If a fragment is already attached under the page-2 tag, it returns early so a
                // second copy is not opened.
                return@setOnClickListener
            }
            // The new dialog is given the model's current tableId.
            val guides = OfflineAutobetPage2Dialog(viewModel.tableId)
            guides.show((context as AppCompatActivity).supportFragmentManager,
                AutobetPage.Page2.tag()
            )
        }

        findViewById<TextView>(R.id.btnOpenLimit).setOnClickListener {
            // The limit sheet is built from the latest pageEvents value, so a table must have been
            // published there before this button is used.
            val bottomSheetDialog = SettingLimitDialog.Factory.newInstanceWithTableUseCase(
                UIStateHall.instance.pageEvents.value!!
            )
            bottomSheetDialog.show(
                (context as AppCompatActivity).supportFragmentManager,
                "XbbSettingLimitBottomSheetDialog"
            )
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Sizes are equalised only when the two status views differ. After updateTextSizes both
        // hold the smaller size, so later layouts skip this call.
        if (findViewById<TextView>(R.id.gameStatusMsgReference).textSize != findViewById<TextView>(R.id.gameStatusMsg).textSize) {
            updateTextSizes()
        }
    }

    private fun showGameStatus(text: String) {
        findViewById<TextView>(R.id.gameStatusMsg).text = text
        findViewById<TextView>(R.id.gameStatusMsg_long).text = text

        // The cut-off is on character count: a 12-character message animates the long view, and a
        // 10-character one animates the short view. Both views always receive the text.
        if (text.toCharArray().size > 10) {
            findViewById<TextView>(R.id.gameStatusMsg_long).gameMsgFadeInAndOutAnimation()
        }else{
            findViewById<TextView>(R.id.gameStatusMsg).gameMsgFadeInAndOutAnimation()
        }
    }

    /**
     * The views are split into two groups so status messages and form labels each shrink only to
     * their own group's smallest size.
     */
    fun updateTextSizes() {
        val viewList = arrayListOf<View>(
            findViewById<TextView>(R.id.selectTableText),
            findViewById<TextView>(R.id.selectTable),
            findViewById<TextView>(R.id.limitValue),
            findViewById<TextView>(R.id.limitText),
            findViewById<TextView>(R.id.betValueText),
            findViewById<TextView>(R.id.roundBetValue),
            findViewById<TextView>(R.id.btnNextStep))

        val statusViewList = arrayListOf<View>(
            findViewById<TextView>(R.id.gameStatusMsg),
            findViewById<TextView>(R.id.gameStatusMsgReference))

        setTextSize(viewList)
        setTextSize(statusViewList)
    }


}

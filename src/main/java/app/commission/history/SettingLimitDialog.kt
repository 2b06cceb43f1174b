/*
 * Shows a bottom sheet with a table's limit settings, bound to one TableState2 that a factory
 * hands in before the sheet is built. newInstance takes the table currently held by UIState_game,
 * and newInstanceWithTableUseCase takes an explicit one. onCreateDialog passes that table to the
 * SettingLimitView's view model and labels the exit button. It also subscribes to TableManager's
 * shared resultChanges stream, so any emission, including the one the exit button sends, dismisses
 * the sheet.
 */
package app.commission.history

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import app.roadmap.core.TableManager
import app.room.BagFactory
import app.roadmap.core.UIState_game
import bbin.mobile.xbb.application.mvvm.views.setting.SettingLimitView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rd7.xbb_game.R
import app.ui.BaseBottomSheetFragment
import app.table.TableState2
import app.animation.toUpperFirstWord

class SettingLimitDialog : BaseBottomSheetFragment() {

    companion object Factory {
        /**
         * New instance of the Dialog
         */
        fun newInstance(): SettingLimitDialog {
            // When no table is currently selected, this throws at creation rather than later in
            // onCreateDialog.
            return SettingLimitDialog().apply {
                mTableUseCase = UIState_game.instance.currentTableUseCase.value!!
            }
        }

        /**
         * Lets a caller show limits for a table other than the one currently held in UIState_game.
         */
        fun newInstanceWithTableUseCase(tableUseCase: TableState2): SettingLimitDialog {
            return SettingLimitDialog().apply {
                mTableUseCase = tableUseCase
            }
        }
    }

    private val disposables = BagFactory.create()
    /**
     * Both factories assign it before onCreateDialog reads it; the bare constructor does not, and
     * onCreateDialog then dismisses the sheet.
     */
    lateinit var mTableUseCase: TableState2
    private lateinit var settingLimitView: SettingLimitView
    private lateinit var exitBtn: Button

    /**
     * Closes by signalling rather than by calling dismiss, so the shared emission also closes
     * every other sheet listening to resultChanges.
     */
    object ExitClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            TableManager.instance.resultChanges.onNext(true)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val contentView = View.inflate(context, R.layout.activity_xbb_setting_limit, null)

        exitBtn = contentView.findViewById(R.id.exitBtn)
        // Safe calls are used throughout, so without a context the button gets a null text instead
        // of throwing.
        exitBtn.text = context?.resources?.getString(R.string.common_close)?.toUpperFirstWord()
        settingLimitView = contentView.findViewById(R.id.settingLimitView)

        setupBottomSheet(contentView, dialog)
        // A sheet the system rebuilds (rotation, restored process) comes through the bare
        // constructor without its table, so it closes instead of showing one.
        if (::mTableUseCase.isInitialized) settingLimitView.viewModel.onGameState(mTableUseCase) else dismiss()
        exitBtn.setOnClickListener(ExitClickListener)

        // Clearing first leaves exactly one dismiss subscription even if onCreateDialog runs again
        // on this fragment.
        disposables.clear()
        TableManager.instance.resultChanges
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    dismiss()
                }
            )
            .addTo(disposables)

        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops dismiss from being called on this fragment after it is destroyed.
        disposables.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

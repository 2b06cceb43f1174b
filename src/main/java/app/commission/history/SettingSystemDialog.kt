/*
 * Shows a system settings bottom sheet whose SettingSystemView is bound to the table currently
 * held by UIState_game. The chip button pushes the view's chip settings and then opens a
 * confirmation alert. The close button emits on TableManager's shared resultChanges stream. The
 * sheet's own subscription to that stream dismisses it and tears down the settings view on any
 * emission, so closing here also closes other subscribed sheets, and their signals close this one.
 */
package app.commission.history

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import app.roadmap.core.TableManager
import app.room.BagFactory
import app.roadmap.core.UIState_game
import bbin.mobile.xbb.application.mvvm.views.setting.SettingSystemView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rd7.xbb_game.R
import app.ui.BaseBottomSheetFragment
import app.animation.toUpperEachWord
import app.animation.toUpperFirstWord

class SettingSystemDialog : BaseBottomSheetFragment() {

    companion object Factory {
        /**
         * New instance of the Dialog
         */
        fun newInstance(): SettingSystemDialog =
            SettingSystemDialog()
    }

    private lateinit var settingSys: SettingSystemView
    private lateinit var settingChipBtn: Button
    private val disposables = BagFactory.create()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val contentView = View.inflate(context, R.layout.activity_xbb_setting_system, null)

        setupBottomSheet(contentView, dialog)
        settingChipBtn = contentView.findViewById(R.id.settingChipBtn)
        // Every word of the chip label is capitalized, unlike the first-word-only labels used
        // elsewhere in the sheet.
        settingChipBtn.text = context?.resources?.getString(R.string.common_change_chip)!!.toUpperEachWord()
        settingSys = contentView.findViewById(R.id.setting_sys)
        // Binding happens once, at open; a null current table makes the !! throw.
        settingSys.viewModel.bindCase(UIState_game.instance.currentTableUseCase.value!!)
        settingChipBtn.setOnClickListener {
            settingSys.sendChipSettings()
            // The alert opens as soon as sendChipSettings returns; nothing here waits on or checks
            // a result from that call.
            showSuccessDialog()
        }
        // Closing emits on the shared stream instead of calling dismiss directly, which also
        // closes other sheets listening to it.
        contentView.findViewById<Button>(R.id.closeBtn).setOnClickListener(CloseClickListener)

        disposables.clear()
        TableManager.instance.resultChanges
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy (
                onNext = {
                    dismiss()
                    settingSys.onDestroy()
                }
            )
            .addTo(disposables)

        return dialog
    }

    object CloseClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            TableManager.instance.resultChanges.onNext(true)
        }
    }

    /**
     * Does nothing itself; the alert still closes when its positive button is tapped, as
     * AlertDialog does by default.
     */
    object OkClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
        }
    }

    private fun showSuccessDialog() {
        val builder = AlertDialog.Builder(context!!)
        val dialogMessage = context!!.resources.getString(R.string.message_setting_success).toUpperFirstWord()
        val positiveButton = context?.resources?.getString(R.string.common_ok)?.toUpperFirstWord()

        builder.setMessage(dialogMessage)
        builder.setPositiveButton(positiveButton, OkClickListener)
        val alert = builder.create()

        // getButton returns the positive button only after show has built the alert's views, so
        // show must come first.
        alert.show()

        val buttonOk = alert.getButton(DialogInterface.BUTTON_POSITIVE)
        // Keeps the toUpperFirstWord casing instead of letting the button style upper-case the
        // whole label.
        buttonOk.setAllCaps(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the dismiss subscription so no later emission reaches this destroyed fragment.
        disposables.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Shows a bottom sheet built from the brareren settings layout, whose one wired control is a close
 * button. Closing goes through TableManager's shared resultChanges stream. The button pushes true
 * into it, and onCreateDialog subscribes this sheet to the same stream, so any emission, from this
 * sheet or elsewhere, dismisses it on the main thread. That subscription lives in disposables
 * until onDestroy clears it.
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
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rd7.xbb_game.R
import app.ui.BaseBottomSheetFragment
import app.animation.toUpperFirstWord

class BrareRenSettingDialog : BaseBottomSheetFragment() {

    /**
     * Holds the resultChanges subscription; it is cleared both before re-subscribing and in
     * onDestroy.
     */
    private val disposables = BagFactory.create()
    companion object Factory {
        fun newInstance(): BrareRenSettingDialog {
            // Every open dialog dismisses itself on this signal
            TableManager.instance.resultChanges.onNext(true)
            return BrareRenSettingDialog()
        }
    }

    /**
     * A stateless singleton shared by every instance; it closes the sheet only indirectly, by
     * emitting on the stream the sheet observes.
     */
    object SettingClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            TableManager.instance.resultChanges.onNext(true)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val contentView = View.inflate(context, R.layout.activity_xbb_setting_brareren, null)

        setupBottomSheet(contentView, dialog)
        contentView.findViewById<Button>(R.id.settingBtn).apply {
            // The label is the shared close string with its first word capitalized; the !!
            // requires the fragment to have a context at this point.
            text = this@BrareRenSettingDialog.context?.resources?.getString(R.string.common_close)!!.toUpperFirstWord()
            setOnClickListener(SettingClickListener)
        }

        // Clearing first leaves one live subscription if onCreateDialog runs again for the same
        // fragment, instead of stacking dismiss handlers.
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
        // Drops the subscription so later emissions no longer call dismiss on this destroyed
        // fragment.
        disposables.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

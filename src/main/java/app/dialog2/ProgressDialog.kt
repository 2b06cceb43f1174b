package app.dialog2

import android.app.Activity
import app.dialog.CommonDialog
import com.game6.`in`.r1.R

/**
 * Shows the dialog_progress layout through CommonDialog, keeping the shown instance so dismiss()
 * can close it; dismiss() before show() does nothing.
 */
class ProgressDialog(
    activity: Activity,
) : BaseDialog() {
    private var dialog: CommonDialog? = null
    private var dialogBuilder: CommonDialog.DialogBuilder

    init {

        dialogBuilder = CommonDialog.DialogBuilder(activity)
        dialogBuilder.setLayoutRes(R.layout.dialog_progress)
    }

    override fun dismiss() {
        dialog?.dismiss()
    }

    override fun show() {
        dialog = dialogBuilder.show()
    }
}

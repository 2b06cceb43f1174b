package app.chipselect

import android.app.Dialog
import android.view.View

/**
 * Reacts to the hall's close events: any close event dismisses the chip dialog, as the other
 * dialogs of the table do. The view is the dialog's content.
 */
class CloseObserver(private val view: View, private val dialog: Dialog) : (Any) -> Unit {
    override fun invoke(close: Any) {
        dialog.dismiss()
    }
}

/*
 * Minimal dialog contract: a dismiss call, plus listener types for showing and for an item-click
 * hook that carries a view id.
 */
package app.dialog

import android.view.View

interface BaseDialog {

    fun dismiss()

    interface OnShowListener {
        fun onShow(dialog: BaseDialog)
    }

    interface OnItemClickListener {
        fun onItemClick(dialog: BaseDialog, view: View, viewId: Int)
    }
}

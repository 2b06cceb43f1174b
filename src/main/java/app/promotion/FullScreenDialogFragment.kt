/*
 * Base for binding dialog fragments that open full screen with no title and that back presses or
 * outside touches cannot dismiss. Its onCreate adjusts a dialog window, sets the fullscreen theme
 * and turns off cancelling before the parent onCreate runs.
 */
package app.promotion

import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.ui.base2.BindingDialogFragment
import app.viewmodel.BaseViewModel

abstract class FullScreenDialogFragment<T : ViewDataBinding, V : BaseViewModel> :
    BindingDialogFragment<T, V>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The style is set before super.onCreate so the fullscreen, no-title theme is in place
        // when the displayed dialog is built.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            android.R.style.Theme_Light_NoTitleBar_Fullscreen
        )
        isCancelable = false
        super.onCreate(savedInstanceState)
    }
}

package bbin.mobile.ui.fragment.withdrawal

import app.common.Event
import androidx.lifecycle.Observer

/**
 * Enables the form's confirm buttons (both layouts) while the form may send a withdrawal and
 * disables them while it may not.
 */
class DispensingStateObserver(private val fragment: DispensingSendFragment) : Observer<Event<Boolean>> {
    override fun onChanged(value: Event<Boolean>) {
        val enabled = value.getContentIfNotHandled() ?: return
        fragment.viewDataBinding.btnConfirm.isEnabled = enabled
        fragment.viewDataBinding.cryptoMiddle.btnConfirm.isEnabled = enabled
    }
}

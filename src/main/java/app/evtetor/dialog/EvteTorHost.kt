/*
 * Contract for an award popup host: showing it for an optional game kind, binding it to a
 * lifecycle, container and view model with an award callback, and controlling cancel and
 * dismissal.
 */
package app.evtetor.dialog

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import bbin.mobile.data.api.home.AwardAdvResponse
import bbin.mobile.viewmodel.activity.MainViewModel

interface EvteTorHost {

    fun showEvteTor(gameKind: String? = null)

    fun show(owner: LifecycleOwner, container: ViewGroup, viewModel: MainViewModel, onAward: (List<AwardAdvResponse.AwardAdvEntity>, String?) -> Unit)

    fun setCancelable(cancelable: Boolean)

    fun dismiss()
}

/*
 * Observer of Abandon values that ignores every update; NOOP_OBSERVER holds one shared instance.
 */
package app.deposit.hilt

import androidx.lifecycle.Observer
import bbin.mobile.data.api.deposit.Abandon

internal class AbandonObserver<T> : Observer<Abandon> {
    companion object {
        val NOOP_OBSERVER = AbandonObserver<Any>()
    }

    override fun onChanged(value: Abandon) {

    }
}

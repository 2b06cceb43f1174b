package app.common

import androidx.lifecycle.Observer

/**
 * An [Observer] that hands each non-null value to [onValue]; a null value is skipped.
 */
class ObserverWrapper<T>(private val onValue: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        value?.let { onValue(it) }
    }
}

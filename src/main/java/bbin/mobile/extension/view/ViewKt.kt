@file:JvmName("ViewKt")
package bbin.mobile.extension.view

import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

/** Sets the touch listener for as long as [owner] lives (TouchListenerClearer drops it). */
fun View.setOnTouchListener(owner: LifecycleOwner, listener: (View, MotionEvent) -> Boolean) {
    setOnTouchListener(View.OnTouchListener { v, event -> listener(v, event) })
    owner.lifecycle.addObserver(TouchListenerClearer(this))
}

/** Sets the focus listener for as long as [owner] lives; it is dropped when the owner is destroyed. */
fun View.setOnFocusChangeListener(owner: LifecycleOwner, listener: (View, Boolean) -> Unit) {
    setOnFocusChangeListener(View.OnFocusChangeListener { v, hasFocus -> listener(v, hasFocus) })
    val view = this
    owner.lifecycle.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            view.onFocusChangeListener = null
        }
    })
}

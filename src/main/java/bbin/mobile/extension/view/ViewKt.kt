@file:JvmName("ViewKt")
package bbin.mobile.extension.view

import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.LifecycleOwner

/** Sets the touch listener for as long as [owner] lives (ViewKtSetOnTouchListener1 drops it). */
fun View.setOnTouchListener(owner: LifecycleOwner, listener: (View, MotionEvent) -> Boolean) {
    setOnTouchListener(View.OnTouchListener { v, event -> listener(v, event) })
    owner.lifecycle.addObserver(ViewKtSetOnTouchListener1(this))
}

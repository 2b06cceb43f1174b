package bbin.mobile.extension.view

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Drops the touch listener a floating button set on its view once the owner is destroyed, so the
 * listener (and what it holds) does not outlive the screen.
 */
class TouchListenerClearer(private val view: View) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        view.setOnTouchListener(null)
    }
}

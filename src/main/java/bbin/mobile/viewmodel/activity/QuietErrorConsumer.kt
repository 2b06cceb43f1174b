package bbin.mobile.viewmodel.activity

import io.reactivex.functions.Consumer

/**
 * Swallows the throwable; no log and no state change.
 */
object QuietErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // no-op
    }
}

package bbin.mobile.viewmodel.activity

import a0.b.c0.Consumer

/**
 * Discards the throwable; no logging and no propagation.
 */
object DiscardErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // no-op
    }
}

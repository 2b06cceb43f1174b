package bbin.mobile.viewmodel.activity

import a0.b.c0.Consumer

/**
 * Swallows the throwable; no log and no state change.
 */
object QuietErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // no-op
    }
}

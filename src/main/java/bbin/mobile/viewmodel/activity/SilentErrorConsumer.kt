package bbin.mobile.viewmodel.activity

import a0.b.c0.Consumer

/**
 * Drops every throwable; the failure is neither logged nor rethrown.
 */
object SilentErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // no-op
    }
}

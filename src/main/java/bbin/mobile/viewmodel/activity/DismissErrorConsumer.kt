package bbin.mobile.viewmodel.activity

import a0.b.c0.Consumer

/**
 * Ignores every throwable; it never reaches logging or the caller.
 */
object DismissErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // no-op
    }
}

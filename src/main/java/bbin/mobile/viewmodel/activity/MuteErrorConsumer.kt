package bbin.mobile.viewmodel.activity

import a0.b.c0.Consumer

/**
 * Drops the throwable silently; the caller sees no error.
 */
object MuteErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // no-op
    }
}

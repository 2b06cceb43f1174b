package bbin.mobile.viewmodel.activity

import io.reactivex.functions.Consumer

/**
 * Drops the throwable silently; the caller sees no error.
 */
object MuteErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // no-op
    }
}

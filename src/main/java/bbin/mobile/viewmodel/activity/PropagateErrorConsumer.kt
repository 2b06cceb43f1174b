package bbin.mobile.viewmodel.activity

import io.reactivex.functions.Consumer

/**
 * Propagates the throwable to the caller as it was received.
 */
object PropagateErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        rethrowError(t)
    }

    private fun rethrowError(e: Throwable): Nothing = throw e
}

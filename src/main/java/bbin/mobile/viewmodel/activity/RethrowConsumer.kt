package bbin.mobile.viewmodel.activity

import io.reactivex.functions.Consumer

/**
 * Throws the received throwable back to the caller unchanged.
 */
object RethrowConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        rethrowError(t)
    }

    private fun rethrowError(e: Throwable): Nothing = throw e
}

package bbin.mobile.viewmodel.activity

import io.reactivex.functions.Consumer

/**
 * Rethrows the throwable unchanged; nothing is logged before it propagates.
 */
object ReportAndRethrowConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        rethrowError(t)
    }

    private fun rethrowError(e: Throwable): Nothing = throw e
}

package bbin.mobile.viewmodel.activity

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Hands the throwable to a.c first, then throws it again unchanged.
 */
object LogAndRethrowConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
        rethrowError(t)
    }

    /**
     * Nothing return type tells the compiler accept never returns normally.
     */
    private fun rethrowError(e: Throwable): Nothing = throw e
}

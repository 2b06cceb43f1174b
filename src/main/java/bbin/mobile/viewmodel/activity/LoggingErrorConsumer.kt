package bbin.mobile.viewmodel.activity

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Hands the throwable to a.c, then returns, so it does not propagate.
 */
object LoggingErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}

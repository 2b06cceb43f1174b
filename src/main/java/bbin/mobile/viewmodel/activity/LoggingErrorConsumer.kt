package bbin.mobile.viewmodel.activity

import a0.b.c0.Consumer
import n0.a.a

/**
 * Hands the throwable to a.c, then returns, so it does not propagate.
 */
object LoggingErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        a.c(t)
    }
}

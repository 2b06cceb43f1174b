package bbin.mobile.viewmodel.activity

import a0.b.c0.Consumer
import n0.a.a

/**
 * Hands the throwable to a.c first, then throws it again unchanged.
 */
object LogAndRethrowConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        a.c(t)
        rethrowError(t)
    }

    /**
     * Nothing return type tells the compiler accept never returns normally.
     */
    private fun rethrowError(e: Throwable): Nothing = throw e
}

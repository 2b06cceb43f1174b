package bbin.mobile.viewmodel.activity

import a0.b.c0.Consumer

/**
 * Throws the throwable unchanged, ending the caller's flow.
 */
object AbortConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        rethrowError(t)
    }

    private fun rethrowError(e: Throwable): Nothing = throw e
}

/*
 * RxJava error consumer whose accept rethrows the received Throwable unchanged, through a helper
 * typed Nothing.
 */
package bbin.mobile.viewmodel.activity

import io.reactivex.functions.Consumer

object AbortConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        rethrowError(t)
    }

    private fun rethrowError(e: Throwable): Nothing = throw e
}

/*
 * RxJava error consumer that throws the received Throwable again, so the failure leaves accept.
 */
package bbin.mobile.viewmodel.activity

import io.reactivex.functions.Consumer

object FailFastConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        rethrowError(t)
    }

    private fun rethrowError(e: Throwable): Nothing = throw e
}

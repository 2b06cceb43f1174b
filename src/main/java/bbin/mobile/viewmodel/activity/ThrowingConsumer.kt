/*
 * RxJava consumer that casts its value to Throwable and throws it; any other value fails the cast
 * with ClassCastException.
 */
package bbin.mobile.viewmodel.activity

import io.reactivex.functions.Consumer

object ThrowingConsumer : Consumer<Any> {
    override fun accept(t: Any) {
        rethrowError(t as Throwable)
    }

    private fun rethrowError(e: Throwable): Nothing = throw e
}

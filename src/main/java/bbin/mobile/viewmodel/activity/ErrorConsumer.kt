/*
 * Singleton RxJava error Consumer that rethrows every Throwable it receives, unchanged.
 */
package bbin.mobile.viewmodel.activity

import io.reactivex.functions.Consumer

object ErrorConsumer : Consumer<Throwable> {
    @Throws(Throwable::class)
    override fun accept(t: Throwable) {
        throw t
    }
}

/*
 * Error consumer that rethrows every Throwable it receives, unchanged.
 */
package bbin.mobile.viewmodel.member

import io.reactivex.functions.Consumer

object ThrowingErrorConsumer : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        throw error
    }
}

/*
 * RxJava Throwable consumer that accepts any error and does nothing with it.
 */
package bbin.mobile.viewmodel.activity

import io.reactivex.functions.Consumer

object ErrorNoOpConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // no-op
    }
}

/*
 * RxJava Throwable consumer that swallows each error without logging or rethrowing.
 */
package bbin.mobile.viewmodel.activity

import io.reactivex.functions.Consumer

object IgnoredErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // no-op
    }
}

/*
 * RxJava Throwable consumer that ignores every error without logging or rethrowing.
 */
package bbin.mobile.viewmodel.activity

import io.reactivex.functions.Consumer

object SilentErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // no-op
    }
}

/*
 * RxJava Throwable consumer that drops each error without logging or rethrowing it.
 */
package bbin.mobile.viewmodel.activity

import io.reactivex.functions.Consumer

object BlankErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // no-op
    }
}

/*
 * RxJava Throwable consumer whose accept ignores the error and returns normally.
 */
package bbin.mobile.viewmodel.activity

import io.reactivex.functions.Consumer

object DiscardErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // no-op
    }
}

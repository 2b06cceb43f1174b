/*
 * RxJava Throwable consumer that discards every error it receives, with no side effects.
 */
package bbin.mobile.viewmodel.activity

import io.reactivex.functions.Consumer

object DismissErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // no-op
    }
}

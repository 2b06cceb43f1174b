/*
 * RxJava Throwable consumer whose accept drops the error and returns normally.
 */
package bbin.mobile.viewmodel.activity

import io.reactivex.functions.Consumer

object SwallowErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // no-op
    }
}

/*
 * RxJava consumer of Long values that does nothing with each value.
 */
package bbin.mobile.viewmodel.activity

import io.reactivex.functions.Consumer

object SilentLongConsumer : Consumer<Long> {
    override fun accept(t: Long) {
        // no-op
    }
}

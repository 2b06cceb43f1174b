/*
 * RxJava consumer of Long values whose accept does nothing with them.
 */
package bbin.mobile.viewmodel.activity

import io.reactivex.functions.Consumer

object IgnoredLongConsumer : Consumer<Long> {
    override fun accept(t: Long) {
        // no-op
    }
}

/*
 * RxJava consumer of Long values that ignores every value it receives.
 */
package bbin.mobile.viewmodel.activity

import io.reactivex.functions.Consumer

object IdleLongConsumer : Consumer<Long> {
    override fun accept(t: Long) {
        // no-op
    }
}

/*
 * RxJava consumer of any non-null value that does nothing with it.
 */
package bbin.mobile.viewmodel.activity

import io.reactivex.functions.Consumer

object IgnoredObjectConsumer : Consumer<Any> {
    override fun accept(t: Any) {
        // no-op
    }
}

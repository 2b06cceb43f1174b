/*
 * RxJava consumer of a list of Long values that ignores each list, empty or not.
 */
package bbin.mobile.viewmodel.activity

import io.reactivex.functions.Consumer

object IgnoredLongListConsumer : Consumer<List<Long>> {
    override fun accept(items: List<Long>) {
        // no-op
    }
}

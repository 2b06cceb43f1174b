/*
 * RxJava consumer of a list of Long values that ignores every list.
 */
package bbin.mobile.viewmodel.activity

import io.reactivex.functions.Consumer

object SilentLongListConsumer : Consumer<List<Long>> {
    override fun accept(items: List<Long>) {
        // no-op
    }
}

package bbin.mobile.viewmodel.activity

import io.reactivex.functions.Consumer

/**
 * Accepts a Long value and discards it.
 */
object QuietLongConsumer : Consumer<Long> {
    override fun accept(t: Long) {
        // no-op
    }
}

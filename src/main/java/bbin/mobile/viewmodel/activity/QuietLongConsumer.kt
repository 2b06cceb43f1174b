package bbin.mobile.viewmodel.activity

import a0.b.c0.Consumer

/**
 * Accepts a Long value and discards it.
 */
object QuietLongConsumer : Consumer<Long> {
    override fun accept(t: Long) {
        // no-op
    }
}

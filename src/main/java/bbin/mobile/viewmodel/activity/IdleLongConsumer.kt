package bbin.mobile.viewmodel.activity

import a0.b.c0.Consumer

/**
 * Accepts each Long and does nothing with it.
 */
object IdleLongConsumer : Consumer<Long> {
    override fun accept(t: Long) {
        // no-op
    }
}

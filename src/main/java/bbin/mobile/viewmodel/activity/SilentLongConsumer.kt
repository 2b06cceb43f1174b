package bbin.mobile.viewmodel.activity

import a0.b.c0.Consumer

/**
 * Each Long is accepted and dropped without effect.
 */
object SilentLongConsumer : Consumer<Long> {
    override fun accept(t: Long) {
        // no-op
    }
}

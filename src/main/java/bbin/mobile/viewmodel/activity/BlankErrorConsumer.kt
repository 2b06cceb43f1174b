package bbin.mobile.viewmodel.activity

import a0.b.c0.Consumer

/**
 * Drops every throwable without any side effect.
 */
object BlankErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // no-op
    }
}

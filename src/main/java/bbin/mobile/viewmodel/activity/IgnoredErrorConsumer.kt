package bbin.mobile.viewmodel.activity

import a0.b.c0.Consumer

/**
 * Every throwable passed here is dropped, and nothing else happens.
 */
object IgnoredErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // no-op
    }
}

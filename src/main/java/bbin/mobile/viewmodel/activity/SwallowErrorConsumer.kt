package bbin.mobile.viewmodel.activity

import a0.b.c0.Consumer

/**
 * The throwable ends here: no log, no rethrow.
 */
object SwallowErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // no-op
    }
}

package bbin.mobile.viewmodel.activity

import a0.b.c0.Consumer

/**
 * Error handler that does nothing with the throwable.
 */
object ErrorNoOpConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // no-op
    }
}

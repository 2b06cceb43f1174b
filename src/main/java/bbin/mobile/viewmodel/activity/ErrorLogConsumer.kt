package bbin.mobile.viewmodel.activity

import a0.b.c0.Consumer
import n0.a.a

/**
 * Passes the throwable to a.c and does not rethrow.
 */
object ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        a.c(t)
    }
}

package bbin.mobile.viewmodel.activity

import a0.b.c0.Consumer
import n0.a.a

/**
 * The value is passed to a.a as its decimal string.
 */
object LongLogConsumer : Consumer<Long> {
    override fun accept(t: Long) {
        a.a(t.toString())
    }
}

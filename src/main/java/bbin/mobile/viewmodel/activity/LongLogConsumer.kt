package bbin.mobile.viewmodel.activity

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * The value is passed to a.a as its decimal string.
 */
object LongLogConsumer : Consumer<Long> {
    override fun accept(t: Long) {
        Timber.d(t.toString())
    }
}

/*
 * RxJava Throwable consumer that logs each error at error level through Timber.
 */
package bbin.mobile.viewmodel.activity

import io.reactivex.functions.Consumer
import timber.log.Timber

object ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}

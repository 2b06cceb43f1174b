/*
 * Passes any RxJava error to Timber's debug log and then drops it.
 */
package bbin.mobile.viewmodel.member.withdrawal

import io.reactivex.functions.Consumer
import timber.log.Timber

object LoggingErrorConsumer : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        Timber.d(it)
    }
}

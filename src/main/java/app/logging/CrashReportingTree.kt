/*
 * Timber tree that forwards each message to Crashlytics as a log line, ignoring priority and tag,
 * and records any attached throwable as an exception.
 */
package app.logging

import timber.log.Timber
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashReportingTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        FirebaseCrashlytics.getInstance().log(message)
        if (t != null) {
            FirebaseCrashlytics.getInstance().recordException(t)
        }
    }

}

package bbin.mobile.extension.pushNotification

import android.app.Activity
import android.content.Context

/**
 * The device's push registration. No push service is linked into this build, so no push id is
 * ever received: getPushId answers "" and the domain callback is only kept.
 */
class PushNotificationHelper private constructor() {

    private var pushId: String = ""

    fun getPushId(): String = pushId

    companion object {
        val instance = PushNotificationHelper()

        private var domainCallback: ((String) -> Unit)? = null

        fun init(context: Context) {
            instance.pushId = ""
        }

        /** A domain sent by push is handed to callback. */
        fun registerDomainCallback(activity: Activity, callback: (String) -> Unit) {
            domainCallback = callback
        }
    }
}

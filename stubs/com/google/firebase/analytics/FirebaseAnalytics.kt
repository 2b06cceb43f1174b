// Stand-in for Firebase Analytics (not served by any registry): events and properties go to the log only.
package com.google.firebase.analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    fun logEvent(name: String, params: Bundle?) {
        Log.d(TAG, "event $name $params")
    }

    fun setUserId(id: String?) {
        Log.d(TAG, "userId $id")
    }

    fun setUserProperty(name: String, value: String?) {
        Log.d(TAG, "property $name=$value")
    }

    /**
     * The activity and class override are ignored; Firebase would record the activity's class
     * unless overridden.
     */
    fun setCurrentScreen(activity: Activity, screenName: String?, screenClassOverride: String?) {
        Log.d(TAG, "screen $screenName")
    }

    companion object {
        private const val TAG = "Analytics"
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}

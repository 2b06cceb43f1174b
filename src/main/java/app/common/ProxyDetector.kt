package app.common

import android.content.Context

/**
 * Looks up the local proxy port that serves a host. No proxy service is part of this build, so
 * no host has a port: detectProxyPort answers -1 and callers keep their URLs as they are.
 */
object ProxyDetector {

    private var appContext: Context? = null

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    fun detectProxyPort(host: String): Int = -1
}

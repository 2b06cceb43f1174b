/*
 * Exposes a Handler and the Thread of the main Looper, created on first access.
 */
package game.config

import android.os.Handler
import android.os.Looper

object MainThread {
    val mainHandler = Handler(Looper.getMainLooper())
    val mainThread: Thread = Looper.getMainLooper().thread
}

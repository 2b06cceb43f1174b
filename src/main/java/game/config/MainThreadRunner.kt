/*
 * Runs a block on the main thread, at once when already there and otherwise posted to MainThread's
 * handler.
 */
package game.config

object MainThreadRunner {
    fun runOnMainThread(action: () -> Unit) {
        if (MainThread.mainThread == Thread.currentThread()) {
            action.invoke()
        } else {
            MainThread.mainHandler.post {
                action.invoke()
            }
        }
    }
}

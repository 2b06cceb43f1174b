package game.config

object MainThreadRunner {
    /**
     * Runs immediately when already on the main thread; otherwise posts to the main handler.
     */
    fun runOnMainThread(action: () -> Unit) {
        if (MainThread2.mainThread == Thread.currentThread()) {
            action.invoke()
        } else {
            MainThread2.mainHandler.post {
                action.invoke()
            }
        }
    }
}

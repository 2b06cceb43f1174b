package app.bridge

/**
 * Outcome of the splash screen's domain lookup: still waiting, found and saved, or failed.
 */
sealed class LoadState {
    object WaitResult : LoadState()
    object Success : LoadState()
    object Fail : LoadState()
}

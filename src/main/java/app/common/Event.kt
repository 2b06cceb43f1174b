package app.common

/**
 * Used as a wrapper for data that is exposed via a
 * LiveData that represents an event.
 */
open class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set // Allow external read but not write.

    /**
     * The first call returns the content and marks it handled. Later calls return null, and so
     * does a null content.
     */
    fun getContentIfNotHandled(): T? {
        return when {
            hasBeenHandled -> {
                null
            }
            else -> {
                hasBeenHandled = true
                content
            }
        }
    }

    /**
     * Returns the content, even if it has already been handled.
     */
    fun peekContent(): T = content
}

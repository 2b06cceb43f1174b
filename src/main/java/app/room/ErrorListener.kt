/*
 * Callback for reporting error messages; onError does nothing unless overridden.
 */
package app.room

interface ErrorListener {
    fun onError(message: String) {}
}

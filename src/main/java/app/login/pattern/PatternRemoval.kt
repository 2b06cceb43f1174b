/*
 * Removes a binding, clears the session once the removal emits, and then follows the notify count
 * stream; it also sets and reads the pattern flags.
 */
package app.login.pattern

import app.login.LoginRepository
import bbin.mobile.data.api.login.gesture.RemoveBindingRequest
import io.reactivex.Observable

class PatternRemoval(private val userRepository: LoginRepository) {
    fun removeBinding(request: RemoveBindingRequest): Observable<Int> {
        return userRepository.removeBinding(request)
            .map {
                // Clear session
                userRepository.clearSession()
                // The removal value passes through unchanged, but the flatMap below discards it.
                it
            }
            .flatMap {
                // Subscribers receive notify count values, not the removal result.
                userRepository.getNotifyCount()
            }
    }

    fun setPatternEnabled(enabled: Boolean) {
        userRepository.setPatternEnabled(enabled)
    }

    fun hasPattern(): Boolean {
        return userRepository.isGestureLocked
    }
}

/*
 * Maps each emitted device token to whether it equals the given pattern string.
 */
package app.login.pattern

import app.login.LoginRepository
import io.reactivex.Observable

class PatternMatch(private val loginInteractor: LoginRepository) {
    fun matchPattern(pattern: String): Observable<Boolean> {
        return loginInteractor.getDeviceToken()
            .map { pattern == it }
    }
}

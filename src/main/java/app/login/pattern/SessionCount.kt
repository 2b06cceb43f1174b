package app.login.pattern

import app.login.LoginRepository
import io.reactivex.Observable

/**
 * Returns the repository's getAppVersion stream directly as the session count.
 */
class SessionCount(private val loginInteractor: LoginRepository) {
    fun getSessionCount(): Observable<Int> {
        return loginInteractor.getAppVersion()
    }
}

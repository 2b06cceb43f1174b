/*
 * Pass-through to LoginRepository: fetches a login status code for an app ID, and unbinds by
 * clearing the session.
 */
package app.login.pattern

import app.login.LoginRepository
import io.reactivex.Observable

class AppBinding(private val loginInteractor: LoginRepository) {
    fun getAppBinding(appId: String): Observable<Int> {
        return loginInteractor.getLoginStatusCode(appId)
    }

    fun unbindApp() {
        return loginInteractor.clearSession()
    }
}

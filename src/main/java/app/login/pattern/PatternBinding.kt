package app.login.pattern

import app.login.LoginRepository
import bbin.mobile.data.api.login.UserData
import bbin.mobile.data.api.login.gesture.PatternBindingResponse
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Thin wrapper over the repository: each call is passed straight through with no checks.
 */
class PatternBinding(private val loginInteractor: LoginRepository) {
    fun bindPattern(pattern: String, appId: String): Single<PatternBindingResponse> {
        return loginInteractor.getPatternBinding(pattern, appId)
    }

    fun verifyPattern(pattern: String): Single<UserData> {
        return loginInteractor.getUserDataById(pattern)
    }

    /**
     * Drops the current member's saved log in (and its pattern) from this device. Converts the
     * repository's Single into an Observable that emits the rows removed and then completes.
     */
    fun disableSelf(): Observable<Int> {
        return loginInteractor.deleteUserLogin(loginInteractor.userId).toObservable()
    }
}

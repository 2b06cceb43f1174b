package app.login.pattern

import app.login.LoginRepository
import io.reactivex.Observable

/**
 * Exposes the repository's notify count stream, unchanged, as the pattern status.
 */
class PatternStatus(private val loginInteractor: LoginRepository) {
    fun getStatus(): Observable<Int> {
        return loginInteractor.getNotifyCount()
    }
}

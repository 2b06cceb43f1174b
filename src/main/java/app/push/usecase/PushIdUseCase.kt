/*
 * Reads the current session, then asks the push repository to sync the push switch for that
 * session's user ID and session id.
 */
package app.push.usecase

import io.reactivex.Observable
import app.login.LoginRepository
import app.push.PushRepository

/**
 * 取得push id
 */
class PushIdUseCase(private val userRepo: LoginRepository, private val pushRepo: PushRepository) {
    fun getSessionStore(): Observable<Long> {
        return userRepo.getSessionInfo().flatMapObservable { pushRepo.syncPushSwitch(it.userID, it.sid) }
    }
}

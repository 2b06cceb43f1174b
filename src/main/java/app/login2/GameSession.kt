package app.login2

import app.login.LoginRepository
import bbin.mobile.data.source.local.login.UserLoginEntity
import io.reactivex.Observable

/**
 * The stored logins of this device (one per account), re-emitted whenever they change.
 */
class GameSession(private val userRepo: LoginRepository) {

    fun execute(): Observable<List<UserLoginEntity>> =
        userRepo.getAllUserLoginInfo().map { it.orEmpty().filterNotNull() }
}

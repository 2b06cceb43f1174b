package app.login2

import app.login.LoginRepository
import bbin.mobile.data.source.local.login.UserLoginEntity
import io.reactivex.Observable

/**
 * Saves a changed stored login (its pattern flags) back to the database.
 */
class UserRepository(private val userRepo: LoginRepository) {

    /** Emits the number of rows updated. */
    fun setUserLoginInfo(userLogin: UserLoginEntity): Observable<Int> =
        userRepo.updateUserLogin(userLogin).toObservable()
}

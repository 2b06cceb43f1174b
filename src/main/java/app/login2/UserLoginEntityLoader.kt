/*
 * Reads the session, then loads the login entity for its userID inside map, so the lookup runs
 * synchronously when the session arrives.
 */
package app.login2

import io.reactivex.Single
import app.login.LoginRepository
import bbin.mobile.data.source.local.login.UserLoginEntity

class UserLoginEntityLoader(private val loginInteractor: LoginRepository) {

    fun getUserLoginEntity(): Single<UserLoginEntity> = loginInteractor.getSessionInfo().map {
        loginInteractor.getUserLoginInfoByIDDirectly(
            userId = it.userID
        )
    }
}

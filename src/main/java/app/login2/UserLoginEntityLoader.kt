package app.login2

import a0.b.u_2
import app.login.LoginRepository
import bbin.mobile.data.source.local.login.UserLoginEntity

/**
 * Looks up the stored login entry for the current session's userID.
 */
class UserLoginEntityLoader(private val loginInteractor: LoginRepository) {

    /**
     * The entry is read when the session arrives, not when this method is called.
     */
    fun getUserLoginEntity(): u_2<UserLoginEntity> = loginInteractor.getSessionInfo().d {
        loginInteractor.getUserLoginInfoByIDDirectly(
            userId = it.userID
        )
    }
}

package app.login2

import a0.b.u_2
import app.login.LoginRepository

/**
 * Passes the repository's list through unchanged.
 */
class LoginUserIdLoader(private val loginInteractor: LoginRepository) {

    fun getUserIdList(): u_2<List<Long>> = loginInteractor.insertDefaultDataList2()
}

/*
 * Delegates to insertDefaultDataList and emits its list of Long IDs unchanged.
 */
package app.login2

import io.reactivex.Single
import app.login.LoginRepository

class LoginUserIdLoader(private val loginInteractor: LoginRepository) {

    fun getUserIdList(): Single<List<Long>> = loginInteractor.insertDefaultDataList()
}

/*
 * Returns stored user logins found by name, passing appId as the userName with nothing else added.
 */
package app.login2

import io.reactivex.Observable
import app.login.LoginRepository
import bbin.mobile.data.source.local.login.UserLoginEntity

class UserLoginListLoader(private val userRepository: LoginRepository) {

    fun getUserLoginList(appId: String): Observable<List<UserLoginEntity>> = userRepository.getUserLoginsByName(userName = appId)
}

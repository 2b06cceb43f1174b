/*
 * Looks up the session, then deletes that user's stored login, emitting the returned Int.
 */
package app.login2

import io.reactivex.Single
import app.login.LoginRepository

class UserStatusLoader(private val userRepository: LoginRepository) {

    fun loadUserStatus(): Single<Int> = userRepository.getSessionInfo()
        .flatMap { userRepository.deleteUserLogin(userId = it.userID) }
}

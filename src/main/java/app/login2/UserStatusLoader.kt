package app.login2

import a0.b.u_2
import app.login.LoginRepository

/**
 * Calls deleteUserLogin with the userID of the current session.
 */
class UserStatusLoader(private val userRepository: LoginRepository) {

    /**
     * The Int result comes straight from deleteUserLogin.
     */
    fun loadUserStatus(): u_2<Int> = userRepository.getSessionInfo()
        .a { userRepository.deleteUserLogin(userId = it.userID) }
}

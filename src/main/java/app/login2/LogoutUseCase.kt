package app.login2

import app.login.LoginRepository

/**
 * Logs the member out on this device: ends the session and clears the stored member (ids, sid and
 * the login flag).
 */
class LogoutUseCase(private val userRepository: LoginRepository) {

    operator fun invoke() {
        userRepository.clearSession()
        userRepository.clearUserData()
    }
}

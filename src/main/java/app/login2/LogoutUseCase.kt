package app.login2

import app.login.LoginRepository

/**
 * Logs the member out on this device: ends the session and clears the stored member (ids, sid and
 * the login flag); what remember-me keeps (the account, its domain code and the flag) stays.
 */
class LogoutUseCase(private val userRepository: LoginRepository) {

    operator fun invoke() {
        userRepository.clearSession()
        userRepository.clearUserData()
    }
}

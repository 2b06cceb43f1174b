package app.login2

import app.login.LoginRepository

/**
 * Logs the member out on this device by clearing the stored session.
 */
class LogoutUseCase(private val userRepository: LoginRepository) {

    operator fun invoke() = userRepository.clearSession()
}

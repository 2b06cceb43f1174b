/*
 * Reports the user's current login state string from the login repository.
 */
package app.member.usecase

import app.login.LoginRepository

/**
 * 獲取使用者現在的登入狀態
 */
class SessionStateUseCase(
    private val userRepository: LoginRepository
) {

    fun getSessionState(): String {
        // The !! throws if no current user is held.
        return userRepository.currentUserDirectly!!.state
    }

    fun getUserDataState(): String {
        // The !! throws if userDataLive has no value yet.
        return userRepository.userDataLive.value!!.state
    }
}

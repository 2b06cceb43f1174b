/*
 * Wraps LoginRepository session and user data calls behind one class, exposing them as direct
 * values, LiveData or a Single. Each method delegates to a single repository member with no state
 * of its own.
 */
package app.login2

import io.reactivex.Single
import androidx.lifecycle.LiveData
import app.common.Event
import app.common.LaunchAppInfo
import app.login.LoginRepository
import bbin.mobile.data.api.login.UserData

class UserSessionStore(private val userRepository: LoginRepository) {

    fun saveUserData(userData: UserData) {
        userRepository.saveUserData(userData)
    }

    fun getSettings(): LaunchAppInfo? {
        return userRepository.sessionStore
    }

    fun clearSettings() = userRepository.clearSession()

    fun saveSettings(settings: LaunchAppInfo) {
        userRepository.setSessionStore(settings)
    }

    fun getMessage(): LiveData<Event<String>> = userRepository.errorMessageLive

    fun setMessage(msg: String) {
        userRepository.setAccount(msg)
    }

    fun getUserData(): UserData? = userRepository.currentUserDirectly

    fun getUserDataLiveData(): LiveData<UserData> = userRepository.userDataLive

    fun getUserDataObservable(): Single<UserData> = userRepository.getUserDataSingle()

    fun isLoggedIn(): Boolean = userRepository.isLoggedIn()

    fun saveRetryLoginCount(retryLoginCount: Int) {
        userRepository.setSelectedIndex(retryLoginCount)
    }

    /**
     * The value is kept only when it is zero or more. For example, 3 returns 3 and -1 returns 0.
     */
    fun getRetryLoginCount(): Int {
        return when(val g = userRepository.getLoginCount()) {
            in 0..Int.MAX_VALUE -> g
            else -> 0
        }
    }
}

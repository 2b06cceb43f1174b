/*
 * Sends a password login request through the repository and stores the level ID from each
 * response.
 */
package app.login2

import io.reactivex.Observable
import app.login.LoginRepository
import bbin.mobile.data.api.login.password.LoginResponse
import bbin.mobile.data.api.login.password.RalleToLoginByPwdRequest
import bbin.mobile.data.source.local.SharedPreferenceDataSource

/**
 * Builds a RalleTo password login from the session and the stored user data.
 */
class RalleToPasswordLoginUseCase(
        private val userRepository: LoginRepository,
        private val sharedSource: SharedPreferenceDataSource
) {

    fun loginByPassword(
        loginType: Int,
        verifyType: Int,
        ralleToToken: String
    ): Observable<LoginResponse>  {
        // The session is read once, when this method is called, not when the stream is subscribed.
        val sessionInfo = userRepository.getSessionInfoDirectly()
        // Each user data emission triggers one login. The access token comes from loginResult, the
        // project ID is hallID converted to Int, and failedAttempts is read as the request is
        // built.
        return userRepository.getUserDataAsync().flatMap { userData ->
            userRepository.loginByPassword(
                    userId = sessionInfo.userID,
                    sessionId = sessionInfo.sid,
                    loginResponse = RalleToLoginByPwdRequest(
                            accessToken = userData!!.loginResult,
                            projectId = sessionInfo.hallID.toInt(),
                            sessionId = sessionInfo.sid,
                            loginType = loginType,
                            verifyType = verifyType,
                            ralleToToken = ralleToToken,
                            failedAttempts = userRepository.failedAttempts
                    )
            )
        }.doOnNext {
            // The level ID is saved before the response reaches subscribers.
            sharedSource.levelId = it.levelId
        }
    }
}

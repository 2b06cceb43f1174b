package app.login2

import app.login.LoginRepository
import app.talnemex.TicketComponent
import bbin.mobile.data.api.login.gesture.PatternLoginResponse
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.data.source.local.login.UserLoginEntity
import io.reactivex.Observable

/**
 * Logs a saved member in by the pattern bound to this device. As with the password log in, the
 * member's level is kept and the authenticator (RalleTo) state tells whether the log in still
 * waits for the authenticator app.
 */
class PatternLoginUseCase(
    private val userRepository: LoginRepository,
    private val ralleToInteractor: TicketComponent,
    private val sharedSource: SharedPreferenceDataSource
) {

    data class LoginResult(
        val response: PatternLoginResponse?,
        val ralleToLogin: Boolean?
    )

    fun loginByPattern(userLogin: UserLoginEntity, pattern: String): Observable<LoginResult> =
        userRepository.patternLogin(userLogin, pattern).flatMap { response ->
            sharedSource.levelId = response.levelId
            val session = userRepository.getSessionInfoDirectly()
            ralleToInteractor.checkRalleTo(session.userID, session.sid).map {
                LoginResult(response, it.is_registered)
            }
        }
}

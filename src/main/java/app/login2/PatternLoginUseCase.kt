package app.login2

import io.reactivex.Observable
import app.login.LoginRepository
import app.talnemex.TicketComponent
import bbin.mobile.data.api.login.gesture.PatternLoginResponse
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.data.source.local.login.UserLoginEntity

/**
 * Logs a saved member in by pattern, keeps the level, then asks whether a second device must
 * confirm the log in (ralleToLogin true).
 */
class PatternLoginUseCase(
    private val userRepository: LoginRepository,
    private val ralleToInteractor: TicketComponent,
    private val sharedSource: SharedPreferenceDataSource
) {

    data class LoginResult(val response: PatternLoginResponse?, val ralleToLogin: Boolean?)

    fun loginByPattern(userLogin: UserLoginEntity, pattern: String): Observable<LoginResult> =
        userRepository.patternLogin(userLogin, pattern).flatMap { response ->
            sharedSource.levelId = response.levelId
            val session = userRepository.getSessionInfoDirectly()
            ralleToInteractor.checkRalleTo(session.userID, session.sid).map { LoginResult(response, it.is_registered) }
        }
}

package app.login2

import app.login.LoginRepository
import app.talnemex.TicketComponent
import bbin.mobile.data.api.login.AfterLoginEvent
import bbin.mobile.data.api.login.UserData
import bbin.mobile.data.api.login.password.LoginResponse
import bbin.mobile.data.model.Captcha
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import io.reactivex.Observable

/**
 * Logs in with account and password. The repository keeps the member and its session; then the
 * authenticator (RalleTo) state decides whether the log in still waits for the authenticator app,
 * and the pattern lock state what to offer next.
 */
class AccountPasswordLoginUseCase(
    private val userRepository: LoginRepository,
    private val ralleToInteractor: TicketComponent,
    private val sharedSource: SharedPreferenceDataSource
) {

    data class LoginResult(
        val response: LoginResponse?,
        val afterLoginEvent: AfterLoginEvent,
        val ralleToLogin: Boolean?
    )

    fun loginWithPassword(userData: UserData, captcha: Captcha): Observable<LoginResult> =
        userRepository.login(userData, captcha).flatMap { response ->
            sharedSource.levelId = response.levelId
            val session = userRepository.getSessionInfoDirectly()
            ralleToInteractor.checkRalleTo(session.userID, session.sid).map {
                LoginResult(response, afterLoginEvent(session.userID), it.is_registered)
            }
        }

    /** With the pattern lock on, a member whose pattern is kept binds with it, others bind a new one. */
    private fun afterLoginEvent(userId: String): AfterLoginEvent = when {
        !userRepository.isPatternEnabled -> AfterLoginEvent.NONE
        userRepository.getUserLoginInfoByIDDirectly(userId)?.hasPattern == true -> AfterLoginEvent.BindWithExistPattern
        else -> AfterLoginEvent.BindPattern
    }
}

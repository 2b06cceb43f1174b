/*
 * Fetches the login log for the current member. It reads the session for userID and sid and sends
 * a request with fixed arguments.
 */
package app.member.usecase

import app.login.LoginRepository
import app.member.MemberInteractor
import bbin.mobile.data.api.member.user.LoginLogRequest
import bbin.mobile.data.api.member.user.LoginLogResponse
import io.reactivex.Observable

class LoginLogUseCase(
        private val userRepository: LoginRepository,
        private val memberInteractor: MemberInteractor
) {
    fun fetchLoginLog(): Observable<LoginLogResponse> {
        return userRepository.getSessionInfo().flatMapObservable {
            // The request always uses listOf("desc") and listOf("id"), so every call makes the
            // same log query, differing only by session user.
            memberInteractor.getLoginLog(
                    userID = it.userID,
                    sid = it.sid,
                    logLogRequest = LoginLogRequest(listOf("desc"), listOf("id"))
            )
        }
    }
}

/*
 * Asks whether the member's account exists. The query is keyed by the current session's userID and
 * sid.
 */
package app.member.usecase

import app.login.LoginRepository
import app.member.MemberInteractor
import bbin.mobile.data.api.member.user.ExistenceResponse
import io.reactivex.Observable

/**
 * 帳號是否存在
 */
class ExistenceUseCase(
    private val userRepository: LoginRepository,
    private val memberInteractor: MemberInteractor
) {

    fun checkExistence(): Observable<ExistenceResponse> {
        // The existence call is made only after the session succeeds, and it reuses that session's
        // credentials unchanged.
        return userRepository.getSessionInfo().flatMapObservable {
            memberInteractor.getExistence(
                userID = it.userID,
                sid = it.sid
            )
        }
    }
}

/*
 * Updates the nickname by reading the session from the login repository, then sending its user ID
 * and sid to the member interactor with the given action and nickname.
 */
package app.member.usecase

import io.reactivex.Observable
import bbin.mobile.data.api.member.user.NicknameRequest
import bbin.mobile.data.api.member.user.NicknameResponse
import app.login.LoginRepository
import app.member.MemberInteractor

class UpdateNicknameUseCase(
    private val userRepository: LoginRepository,
    private val basicInteractor: MemberInteractor
) {
    fun updateNickname(action: String, nickname: String): Observable<NicknameResponse> {
        // flatMapObservable turns the single session value into the interactor's stream, so the
        // caller receives whatever that stream emits.
        return userRepository.getSessionInfo()
            .flatMapObservable { sessionInfo ->
                basicInteractor.setNickname(
                    userId = sessionInfo.userID,
                    sid = sessionInfo.sid,
                    nicknameRequest = NicknameRequest(action, nickname)
                )
            }
    }
}

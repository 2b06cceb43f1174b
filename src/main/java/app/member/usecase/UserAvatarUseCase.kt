/*
 * Fetches the user's avatar info by reading the session from the login repository and passing its
 * user ID and sid to the member interactor.
 */
package app.member.usecase

import io.reactivex.Observable
import bbin.mobile.data.api.member.user.UserAvatarResponse
import app.login.LoginRepository
import app.member.MemberInteractor

class UserAvatarUseCase(
    private val userRepository: LoginRepository,
    private val memberInteractor: MemberInteractor
) {
    fun getUserAvatar(): Observable<UserAvatarResponse> {
        return userRepository.getSessionInfo()
            .flatMapObservable { sessionInfo ->
                memberInteractor.getUserAvatarInfo(sessionInfo.userID, sessionInfo.sid)
            }
    }
}

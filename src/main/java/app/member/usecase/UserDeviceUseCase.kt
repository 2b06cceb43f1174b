/*
 * Fetches the user's device info by reading the session from the login repository and passing its
 * user ID and sid to the member interactor.
 */
package app.member.usecase

import io.reactivex.Observable
import bbin.mobile.data.api.member.user.UserDeviceResponse
import app.login.LoginRepository
import app.member.MemberInteractor

class UserDeviceUseCase(
    private val userRepo: LoginRepository,
    private val memberInteractor: MemberInteractor
) {
    fun getUserDevice(): Observable<UserDeviceResponse> {
        return userRepo.getSessionInfo()
            .flatMapObservable { sessionInfo ->
                memberInteractor.getUserDeviceInfo(sessionInfo.userID, sessionInfo.sid)
            }
    }
}

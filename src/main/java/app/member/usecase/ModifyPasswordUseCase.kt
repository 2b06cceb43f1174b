/*
 * Changes the password by reading the current session from the login repository, then sending its
 * user ID and sid with the old and new passwords to the member interactor, whose response stream
 * the caller receives.
 */
package app.member.usecase

import io.reactivex.Observable
import bbin.mobile.data.api.member.user.ModifyPwdRequest
import bbin.mobile.data.api.member.user.ModifyPwdResponse
import app.login.LoginRepository
import app.member.MemberInteractor

class ModifyPasswordUseCase(
    private val userRepository: LoginRepository,
    private val basicInteractor: MemberInteractor
) {
    fun modifyPassword(oldPassword: String, newPassword: String): Observable<ModifyPwdResponse> {
        return userRepository.getSessionInfo()
            .flatMapObservable { sessionInfo ->
                basicInteractor.modifyPwd(
                    userId = sessionInfo.userID,
                    sid = sessionInfo.sid,
                    modifyPwdRequest = ModifyPwdRequest(oldPassword, newPassword)
                )
            }
    }
}

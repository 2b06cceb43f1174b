/*
 * Changes the member's password. It sends the old, new and confirmation passwords with the current
 * session's userID and sid.
 */
package app.member.usecase

import app.login.LoginRepository
import app.member.MemberInteractor
import bbin.mobile.data.api.member.user.EditPwdRequest
import bbin.mobile.data.api.member.user.EditPwdResponse
import io.reactivex.Observable

/**
 * 修改密碼
 */
class EditPasswordUseCase(
    private val userRepository: LoginRepository,
    private val basicInteractor: MemberInteractor
) {

    fun editPassword(
        newPassword: String,
        confirmPassword: String,
        oldPassword: String
    ): Observable<EditPwdResponse> {
        return userRepository.getSessionInfo()
            .flatMapObservable {
                // The parameter order (new, confirm, old) differs from the field order, so callers
                // must pass them by position exactly as declared. This method does not compare
                // newPassword with confirmPassword.
                basicInteractor.editPwd(
                    userID = it.userID,
                    sid = it.sid,
                    request = EditPwdRequest(
                        newPwd = newPassword,
                        confirmPwd = confirmPassword,
                        pwd = oldPassword
                    )
                )
            }
    }
}

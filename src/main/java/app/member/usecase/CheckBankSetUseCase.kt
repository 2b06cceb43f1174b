/*
 * Checks whether the member has set up binding information, using the current session's userID and
 * sid to build the interactor request.
 */
package app.member.usecase

import app.login.LoginRepository
import app.member.MemberInteractor
import bbin.mobile.data.api.member.user.CheckBankSetResponse
import io.reactivex.Observable

/**
 * 檢查是否已設定綁定資訊
 */
class CheckBankSetUseCase(
    private val userRepository: LoginRepository,
    private val memberInteractor: MemberInteractor
) {

    fun checkBankSet(): Observable<CheckBankSetResponse> {
        // The session is read first, and its credentials are handed to checkBankSet. Each
        // subscription runs this chain again.
        return userRepository.getSessionInfo()
            .flatMapObservable {
                memberInteractor.checkBankSet(
                    userID = it.userID,
                    sid = it.sid
                )
            }
    }
}

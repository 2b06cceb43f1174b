/*
 * Fetches the member's common info from the interactor as a Single. It first resolves the session,
 * because the fetch needs that session's userID and sid.
 */
package app.member.usecase

import app.login.LoginRepository
import app.member.MemberInteractor
import bbin.mobile.data.api.member.user.CommonInfoResponse
import io.reactivex.Single

class CommonInfoUseCase(
    private val userRepository: LoginRepository,
    private val memberInteractor: MemberInteractor
) {

    fun getCommonInfo(): Single<CommonInfoResponse> {
        // The fetch starts only after the session Single succeeds. An error from either step ends
        // the Single with that error.
        return userRepository.getSessionInfo()
            .flatMap { dto ->
                memberInteractor.fetchCommonInfo(
                    userID = dto.userID,
                    sid = dto.sid
                )
            }
    }
}

/*
 * Deletes a bound device for the logged-in member. It combines the caller's
 * DeleteUserDeviceRequest with the session's userID and sid.
 */
package app.member.usecase

import app.login.LoginRepository
import app.member.MemberInteractor
import bbin.mobile.data.api.member.user.DeleteUserDeviceRequest
import bbin.mobile.data.api.member.user.DeleteUserDeviceResponse
import io.reactivex.Observable

/**
 * 刪除綁定裝置
 */
class DeleteUserDeviceUseCase(
    private val userRepository: LoginRepository,
    private val memberRepository: MemberInteractor
) {

    fun deleteUserDevice(request: DeleteUserDeviceRequest): Observable<DeleteUserDeviceResponse> {
        // The request is built by the caller and passed on as it is. This method only adds the
        // session credentials. Each subscription reads the session again before sending.
        return userRepository.getSessionInfo()
            .flatMapObservable {
                memberRepository.deleteUserDevice(
                    userID = it.userID,
                    sid = it.sid,
                    request = request
                )
            }
    }
}

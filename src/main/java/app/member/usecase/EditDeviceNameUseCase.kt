/*
 * Renames a bound device. The caller's appId and new name are wrapped in an EditDeviceNameRequest
 * and sent with the current session's userID and sid.
 */
package app.member.usecase

import app.login.LoginRepository
import app.member.MemberInteractor
import bbin.mobile.data.api.member.user.EditDeviceNameRequest
import bbin.mobile.data.api.member.user.EditDeviceNameResponse
import io.reactivex.Observable

/**
 * 修改裝置名稱
 */
class EditDeviceNameUseCase(
    private val userRepository: LoginRepository,
    private val memberRepository: MemberInteractor
) {

    fun editDeviceName(
        appId: String,
        deviceName: String
    ): Observable<EditDeviceNameResponse> {
        return userRepository.getSessionInfo()
            .flatMapObservable {
                // appId becomes the request's appID and deviceName becomes its device field. No
                // check is made on either string here, so empty values are sent unchanged.
                memberRepository.editDeviceName(
                    userID = it.userID,
                    sid = it.sid,
                    request = EditDeviceNameRequest(
                        appID = appId,
                        device = deviceName
                    )
                )
            }
    }
}

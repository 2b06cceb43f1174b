/*
 * Updates push settings: once the session info arrives, the request goes to the repository with
 * the session's user ID and session id, emitting the repository's response.
 */
package app.push.usecase

import io.reactivex.Observable
import app.login.LoginRepository
import app.push.PushRepository
import bbin.mobile.data.api.push.PushSettingRequest
import bbin.mobile.data.api.push.PushSettingResponse

/**
 * 更新推播設定
 */
class PushSettingUpdateUseCase(
    private val userRepo: LoginRepository,
    private val pushRepo: PushRepository) {

    fun setPush(request: PushSettingRequest)
            : Observable<PushSettingResponse> {
        return userRepo.getSessionInfo().flatMapObservable { pushRepo.setPush(it.userID, it.sid, request) }
    }
}

/*
 * Fetches push settings by reading the session first, then passing its user ID and session id to
 * the repository.
 */
package app.push.usecase

import io.reactivex.Observable
import app.login.LoginRepository
import app.push.PushRepository
import bbin.mobile.data.api.push.PushSettingResponse

/**
 * 取得推播設定
 */
class PushSettingQueryUseCase(
    private val userRepo: LoginRepository,
    private val pushRepo: PushRepository) {

    fun getPushSetting()
            : Observable<PushSettingResponse> {
        return userRepo.getSessionInfo().flatMapObservable { pushRepo.getPushSetting(it.userID, it.sid) }
    }
}

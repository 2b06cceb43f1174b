/*
 * Registers the device for push: after the session is read, its user ID and session id go to the
 * repository with a request holding the device UID, package name and device token.
 */
package app.push.usecase

import io.reactivex.Observable
import app.login.LoginRepository
import app.push.PushRepository
import bbin.mobile.data.api.push.PushRequest

/**
 * 更新推播devicetoken
 */
class PushUpdateUseCase(private val userRepo: LoginRepository, private val pushRepo: PushRepository) {

    fun updatePush(deviceUid: String, packageName: String, deviceToken: String): Observable<Any> {
        return userRepo.getSessionInfo().flatMapObservable {
            pushRepo.updatePush(
                it.userID,
                it.sid,
                PushRequest(deviceUid = deviceUid, deviceToken = deviceToken, packageName = packageName)
            )
        }
    }
}

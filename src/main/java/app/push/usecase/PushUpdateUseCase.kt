package app.push.usecase

import a0.b.o_2
import app.login.LoginRepository
import app.push.PushRepository
import bbin.mobile.data.api.push.PushRequest

/**
 * 更新推播devicetoken
 */
class PushUpdateUseCase(private val userRepo: LoginRepository, private val pushRepo: PushRepository) {

    fun updatePush2(deviceUid: String, packageName: String, deviceToken: String): o_2<Any> {
        return userRepo.getSessionInfo().c {
            // Named arguments matter here: PushRequest's order differs from this method's
            // deviceUid, packageName, deviceToken.
            pushRepo.updatePush(
                it.userID,
                it.sid,
                PushRequest(deviceUid = deviceUid, deviceToken = deviceToken, packageName = packageName)
            )
        }
    }
}

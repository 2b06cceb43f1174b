package app.push.usecase

import a0.b.o_2
import app.login.LoginRepository
import app.push.PushRepository
import bbin.mobile.data.api.push.PushSettingResponse

/**
 * 取得推播設定
 */
class PushSettingQueryUseCase(
    private val userRepo: LoginRepository,
    private val pushRepo: PushRepository) {

    fun getPushSetting2()
            : o_2<PushSettingResponse> {
        // The setting query uses both the user id and sid of the current session.
        return userRepo.getSessionInfo().c { pushRepo.getPushSetting(it.userID, it.sid) }
    }
}

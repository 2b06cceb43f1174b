package app.push.usecase

import a0.b.u_2
import app.login.LoginRepository
import app.push.PushRepository
import bbin.mobile.data.source.local.basic.PushSwitchEntity

/**
 * 取得推播開關
 */
class PushSwitchUseCase(private val userRepo: LoginRepository, private val pushRepo: PushRepository) {
    fun getPushSwitch(): u_2<PushSwitchEntity> {
        // Unlike the other push calls, the switch lookup takes only the user id, not the sid.
        return userRepo.getSessionInfo().a { pushRepo.getPushSwitch(it.userID) }
    }
}

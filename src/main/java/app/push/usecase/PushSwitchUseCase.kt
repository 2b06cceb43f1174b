/*
 * Reads the session, then loads the push switch entity for its user ID; unlike the other
 * session-based calls here, no session id is passed.
 */
package app.push.usecase

import io.reactivex.Single
import app.login.LoginRepository
import app.push.PushRepository
import bbin.mobile.data.source.local.basic.PushSwitchEntity

/**
 * 取得推播開關
 */
class PushSwitchUseCase(private val userRepo: LoginRepository, private val pushRepo: PushRepository) {
    fun getPushSwitch(): Single<PushSwitchEntity> {
        return userRepo.getSessionInfo().flatMap { pushRepo.getPushSwitch(it.userID) }
    }
}

package app.push.usecase

import a0.b.o_2
import app.login.LoginRepository
import app.push.PushRepository

/**
 * 取得push id
 */
class PushIdUseCase(private val userRepo: LoginRepository, private val pushRepo: PushRepository) {
    /**
     * The push id request takes the user id and sid from the session info.
     */
    fun getSessionStore(): o_2<Long> {
        return userRepo.getSessionInfo().c { pushRepo.getPushId(it.userID, it.sid) }
    }
}

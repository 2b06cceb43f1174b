/*
 * Fetches session info first, then syncs the latest news with its userID and sid. Because of
 * flatMap, the sync starts only once the session Single succeeds, and a session error skips it.
 */
package bbin.mobile.usecase.session

import app.message.MessageRepository
import app.login.LoginRepository
import io.reactivex.Single

class SessionMessageIdsUseCase(private val userRepo: LoginRepository, private val messageRepository: MessageRepository) {

    fun loadMessageIds(): Single<List<Long>> {
        return userRepo.getSessionInfo().flatMap {
            messageRepository.syncLatestNews(it.userID, it.sid)
        }
    }
}

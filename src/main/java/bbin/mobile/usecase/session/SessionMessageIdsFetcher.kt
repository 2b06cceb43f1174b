package bbin.mobile.usecase.session

import app.message.MessageRepository
import app.login.LoginRepository
import io.reactivex.Single

class SessionMessageIdsFetcher(private val userRepo: LoginRepository, private val messageRepository: MessageRepository) {

    fun loadMessageIds(): Single<List<Long>> {
        return userRepo.getSessionInfo().flatMap {
            // This follows the same session chain but fetches the old news instead of
            // the latest.
            messageRepository.syncOldNews(it.userID, it.sid)
        }
    }
}

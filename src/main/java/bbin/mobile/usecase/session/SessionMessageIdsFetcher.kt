package bbin.mobile.usecase.session

import app.message.MessageRepository
import app.login.LoginRepository
import io.reactivex.Single

class SessionMessageIdsFetcher(private val userRepo: LoginRepository, private val messageRepository: MessageRepository) {

    fun loadMessageIds(): Single<List<Long>> {
        return userRepo.getSessionInfo().flatMap {
            // This follows the same session chain but calls fetchMessageIds instead of
            // getMessageIds.
            messageRepository.fetchMessageIds(it.userID, it.sid)
        }
    }
}

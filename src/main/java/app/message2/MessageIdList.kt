/*
 * Syncs user message details for the current session and emits the resulting message IDs;
 * hasDetail, false by default, is passed straight to the repository.
 */
package app.message2

import app.login.LoginRepository
import app.message.MessageRepository
import io.reactivex.Single

class MessageIdList (
    private val userRepo: LoginRepository,
    private val msgRepo: MessageRepository
) {

    fun getMessageIds(hasDetail: Boolean = false): Single<List<Long>> {
        return userRepo.getSessionInfo().flatMap { sessionInfo ->
            msgRepo.syncUserMsgDetail(sessionInfo.userID, sessionInfo.sid, hasDetail)
        }

    }
}

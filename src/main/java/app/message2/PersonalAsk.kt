/*
 * Lists the user's personal asks: the session is resolved first, and its user ID and sid are the
 * only arguments to the repository query.
 */
package app.message2

import app.login.LoginRepository
import app.message.MessageRepository
import bbin.mobile.data.api.message.PersonalAskResponse
import io.reactivex.Single

//个人服务信息
class PersonalAsk (
    private val userRepo: LoginRepository,
    private val messageRepository: MessageRepository
) {

    fun getPersonalAsk(): Single<PersonalAskResponse> {
        return userRepo.getSessionInfo().flatMap { sessionInfo ->
            messageRepository.getPersonalAsks(sessionInfo.userID, sessionInfo.sid)
        }
    }
}

/*
 * Marks personal messages as read: after the session resolves, its user ID and sid go with the
 * caller's request to the repository, whose result is emitted as Any.
 */
package app.message2

import app.login.LoginRepository
import app.message.MessageRepository
import bbin.mobile.data.api.message.PersonalMsgReadRequest
import io.reactivex.Single

class PersonalMsgRead (
    private val userRepo: LoginRepository,
    private val messageRepository: MessageRepository
 ) {

    fun markPersonalMsgRead(request: PersonalMsgReadRequest): Single<Any> {
        return userRepo.getSessionInfo().flatMap { sessionInfo ->
            messageRepository.setPersonalMsgRead(sessionInfo.userID, sessionInfo.sid, request)
        }
    }
}

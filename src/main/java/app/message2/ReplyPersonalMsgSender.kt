/*
 * Sends a reply to a personal message: the session is resolved first, then the request goes to the
 * repository's replyPersonalMsg with its user ID and sid.
 */
package app.message2

import app.login.LoginRepository
import app.message.MessageRepository
import bbin.mobile.data.api.message.ReplyPersonalMsgRequest
import io.reactivex.Single

class ReplyPersonalMsgSender (

        private val userRepo: LoginRepository,
        private val msgRepo: MessageRepository
) {


    fun replyPersonalMsg(request: ReplyPersonalMsgRequest): Single<Any> {
        return userRepo.getSessionInfo().flatMap { sessionInfo ->
            msgRepo.replyPersonalMsg(sessionInfo.userID, sessionInfo.sid, request)//會員ID、會話、request
        }
    }
}

/*
 * Submits a reply request through the repository's sendPersonalAsk rather than replyPersonalMsg,
 * using the user ID and sid of the session resolved beforehand.
 */
package app.message2

import app.login.LoginRepository
import app.message.MessageRepository
import bbin.mobile.data.api.message.ReplyPersonalMsgRequest
import io.reactivex.Single

class ReplyPersonalMsgSubmit (
    private val userRepo: LoginRepository,
    private val msgRepo: MessageRepository

) {

    fun submitReplyPersonalMsg(request:ReplyPersonalMsgRequest): Single<Any> {
        return userRepo.getSessionInfo().flatMap { sessionInfo ->
            msgRepo.sendPersonalAsk(sessionInfo.userID, sessionInfo.sid, request)
        }
    }


}

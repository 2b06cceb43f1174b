/*
 * Deletes a batch of user messages: the entities are turned into delete requests, then the
 * session's user ID and sid go with them to the repository.
 */
package app.message2

import app.login.LoginRepository
import app.message.MessageRepository
import bbin.mobile.data.api.message.UserMsgDeleteRequest
import bbin.mobile.data.api.message.UserMsgDeleteResponse
import bbin.mobile.data.source.local.message.UserMsgEntity
import io.reactivex.Observable

class MessageDelete(
        private val userRepo: LoginRepository,
        private val msgRepo: MessageRepository
) {

    fun deleteMessages(msgEntitys: List<UserMsgEntity>): Observable<UserMsgDeleteResponse> {
        // Built eagerly, before the session lookup, keeping input order; each entity becomes
        // UserMsg(msgType, msgId), and an empty input still sends an empty list.
        val userMsgs = arrayListOf<UserMsgDeleteRequest.UserMsg>()
        msgEntitys.forEach { msgEntity ->
            val msgId = msgEntity.msgId
            val msgType = msgEntity.msgType
            userMsgs.add(UserMsgDeleteRequest.UserMsg(msgType, msgId))
        }

        return userRepo.getSessionInfo().flatMapObservable { sessionInfo ->
            msgRepo.deleteUserMsgs(sessionInfo.userID, sessionInfo.sid, userMsgs)
        }
    }
}

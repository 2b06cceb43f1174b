/*
 * Loads one feedback item's detail: the session is resolved first, then its user ID and sid go
 * with the item id to the repository's personal-ask detail query.
 */
package app.message2

import app.login.LoginRepository
import app.message.MessageRepository
import bbin.mobile.data.api.feedback.MyFeedBackContentResponse
import io.reactivex.Single

//問題反饋內容
class FeedBackContent (
    private val userRepo: LoginRepository,
    private val messageRepository: MessageRepository
    ) {

    fun getFeedBackContent(id: String): Single<MyFeedBackContentResponse> {
        return userRepo.getSessionInfo().flatMap { sessionInfo ->
            messageRepository.getPersonalAskDetail(sessionInfo.userID, sessionInfo.sid, id)//將得到的反饋列表id
        }
    }


}

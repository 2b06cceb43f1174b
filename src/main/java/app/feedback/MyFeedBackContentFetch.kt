/*
 * Fetches the detail of one of the user's feedback entries, identified by contentId, after
 * resolving the current session.
 */
package app.feedback

import app.deposit.api.FeedbackRepository
import app.login.LoginRepository
import bbin.mobile.data.api.feedback.MyFeedBackContentResponse
import io.reactivex.Single

/*
* 我的反馈详情记录取得
* */
class MyFeedBackContentFetch(private val userRepository: LoginRepository,
                             private val feedBackRepository: FeedbackRepository){

    /**
     * contentId is forwarded as given, with the session user ID supplied as uid; a session error
     * skips the repository call and reaches the subscriber.
     */
    fun getMyFeedBackContent(contentId : String): Single<MyFeedBackContentResponse> =
        userRepository.getSessionInfo().flatMap {
            feedBackRepository.getMyFeedBackContent(
                uid = it.userID,
                sid = it.sid,
                contentId = contentId

            )
        }
}

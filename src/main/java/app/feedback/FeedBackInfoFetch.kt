/*
 * Loads feedback info: the session is fetched first, then its user ID is passed as uid, along with
 * the session ID, to the feedback repository.
 */
package app.feedback

import app.deposit.api.FeedbackRepository
import app.login.LoginRepository
import bbin.mobile.data.api.feedback.FeedBackInfoResponse
import io.reactivex.Single

/*
* 意见反馈信息取得
* */
class FeedBackInfoFetch(private val userRepository: LoginRepository, private val feedBackRepository: FeedbackRepository) {
    fun getFeedBackInfo(): Single<FeedBackInfoResponse> = userRepository.getSessionInfo().flatMap {
        feedBackRepository.getFeedBackInfo(
            uid = it.userID,
            sid = it.sid
        )
    }
}

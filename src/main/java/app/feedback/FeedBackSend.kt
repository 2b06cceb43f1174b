/*
 * Sends the caller's feedback request body to the feedback repository once the session is
 * available; if the session lookup fails, nothing is sent, and the result is exposed as
 * Single<Any>.
 */
package app.feedback

import app.deposit.api.FeedbackRepository
import app.login.LoginRepository
import bbin.mobile.data.api.feedback.SendFeedBackRequest
import io.reactivex.Single

/*
* 意见反馈发送
* */
class FeedBackSend(private val userRepository: LoginRepository,
                   private val feedBackRepository: FeedbackRepository) {
    fun sendFeedBack(request: SendFeedBackRequest): Single<Any> =
        userRepository.getSessionInfo().flatMap {
            feedBackRepository.sendFeedBack(
                uid = it.userID,
                sid = it.sid,
                body = request
            )
        }
}

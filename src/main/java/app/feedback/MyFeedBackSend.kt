/*
 * Sends the caller's SendMyFeedBackRequest body through the feedback repository's sendMyFeedback
 * call, using the session's user ID and session ID; the result is exposed as Single<Any>.
 */
package app.feedback

import app.deposit.api.FeedbackRepository
import app.login.LoginRepository
import bbin.mobile.data.api.feedback.SendMyFeedBackRequest
import io.reactivex.Single

/*
* 我的反馈发送
* */
class MyFeedBackSend(private val userRepository: LoginRepository,
                     private val feedBackRepository: FeedbackRepository) {
    fun sendMyFeedBack(request: SendMyFeedBackRequest): Single<Any> =
        userRepository.getSessionInfo().flatMap {
            feedBackRepository.sendMyFeedback(
                uid = it.userID,
                sid = it.sid,
                body = request
            )
        }
}

/*
 * Fetches the user's feedback record list by resolving the session and passing its user ID as uid,
 * plus the session ID, to the feedback repository.
 */
package app.feedback

import app.deposit.api.FeedbackRepository
import app.login.LoginRepository
import bbin.mobile.data.api.feedback.MyFeedBackResponse
import io.reactivex.Single

/*
* 我的反馈记录列表取得
* */
class MyFeedBackFetch(private val userRepository: LoginRepository,
                      private val feedBackRepository: FeedbackRepository){

    fun getMyFeedBack(): Single<MyFeedBackResponse> =
        userRepository.getSessionInfo().flatMap {
            feedBackRepository.getMyFeedBack(
                uid = it.userID,
                sid = it.sid
            )
        }
}

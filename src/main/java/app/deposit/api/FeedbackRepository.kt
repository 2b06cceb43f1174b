/*
 * Sends and reads the member's feedback messages; every call takes the member's uid and sid and
 * returns a Single, so each gives one answer or one error.
 */
package app.deposit.api

import bbin.mobile.data.api.feedback.FeedBackInfoResponse
import bbin.mobile.data.api.feedback.MyFeedBackContentResponse
import bbin.mobile.data.api.feedback.MyFeedBackResponse
import bbin.mobile.data.api.feedback.SendFeedBackRequest
import bbin.mobile.data.api.feedback.SendMyFeedBackRequest
import io.reactivex.Single

/** The member's feedbacks to the site. FeedbackRepositoryImpl is the implementation. */
interface FeedbackRepository {
    fun getFeedBackInfo(uid: String, sid: String): Single<FeedBackInfoResponse>
    /**
     * Typed Any, so callers learn only success or failure.
     */
    fun sendFeedBack(uid: String, sid: String, body: SendFeedBackRequest): Single<Any>
    fun getMyFeedBack(uid: String, sid: String): Single<MyFeedBackResponse>
    /**
     * One feedback's content, picked by contentId.
     */
    fun getMyFeedBackContent(uid: String, sid: String, contentId: String): Single<MyFeedBackContentResponse>
    fun sendMyFeedback(uid: String, sid: String, body: SendMyFeedBackRequest): Single<Any>
}

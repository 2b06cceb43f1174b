/*
 * Adapts FeedbackApi to the FeedbackRepository interface that feedback use cases such as
 * MyFeedBackSend take. Each method hands back the api's Single untouched, so threading and error
 * handling are left to whoever subscribes.
 */
package app.feedback

import app.deposit.api.FeedbackRepository
import bbin.mobile.data.api.feedback.FeedBackInfoResponse
import bbin.mobile.data.api.feedback.FeedbackApi
import bbin.mobile.data.api.feedback.MyFeedBackContentResponse
import bbin.mobile.data.api.feedback.MyFeedBackResponse
import bbin.mobile.data.api.feedback.SendFeedBackRequest
import bbin.mobile.data.api.feedback.SendMyFeedBackRequest
import io.reactivex.Single

/** Passes each call to FeedbackApi as it is; no schedulers are applied. */
class FeedbackRepositoryImpl(private val feedbackApi: FeedbackApi) : FeedbackRepository {
    override fun getFeedBackInfo(uid: String, sid: String): Single<FeedBackInfoResponse> =
        feedbackApi.getFeedBackInfo(uid, sid)

    /**
     * Returned as Single<Any>, so callers learn only success or failure, not a typed body.
     */
    override fun sendFeedBack(uid: String, sid: String, body: SendFeedBackRequest): Single<Any> =
        feedbackApi.sendFeedBack(uid, sid, body)

    override fun getMyFeedBack(uid: String, sid: String): Single<MyFeedBackResponse> =
        feedbackApi.getMyFeedBack(uid, sid)

    /**
     * contentId goes last, after the uid and sid pair that every method takes.
     */
    override fun getMyFeedBackContent(uid: String, sid: String, contentId: String): Single<MyFeedBackContentResponse> =
        feedbackApi.getMyFeedBackContent(uid, sid, contentId)

    override fun sendMyFeedback(uid: String, sid: String, body: SendMyFeedBackRequest): Single<Any> =
        feedbackApi.sendMyFeedback(uid, sid, body)
}

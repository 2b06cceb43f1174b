/*
 * Declares message operations in two styles: RxJava Single or Observable calls that each take a
 * user id and sid, and LiveData getters for news and user messages that take the user id alone.
 * Callers subscribe to the Rx results and observe the LiveData.
 */
package app.message

import io.reactivex.Observable
import io.reactivex.Single
import androidx.lifecycle.LiveData

import bbin.mobile.data.api.feedback.MyFeedBackContentResponse
import bbin.mobile.data.api.message.PersonalAskResponse
import bbin.mobile.data.api.message.PersonalMsgReadRequest
import bbin.mobile.data.api.message.ReplyPersonalMsgRequest
import bbin.mobile.data.api.message.UserMsgDeleteRequest
import bbin.mobile.data.api.message.UserMsgDeleteResponse
import bbin.mobile.data.source.local.message.UserMsgEntity
import bbin.mobile.data.source.local.message.UserNewsEntity

/** The member's messages, news and personal asks: server calls and the local copies. */
interface MessageRepository {
    /**
     * Returns an Observable, unlike the other Rx calls here, which return Single.
     */
    fun deleteUserMsgs(userID: String, sid: String, userMsgs: ArrayList<UserMsgDeleteRequest.UserMsg>): Observable<UserMsgDeleteResponse>
    fun getPersonalAsks(userID: String, sid: String): Single<PersonalAskResponse>
    /**
     * Single<Any> carries no typed body, so callers can rely only on success or error.
     */
    fun replyPersonalMsg(userID: String, sid: String, request: ReplyPersonalMsgRequest): Single<Any>
    fun setPersonalMsgRead(userID: String, sid: String, request: PersonalMsgReadRequest): Single<Any>
    fun getPersonalAskDetail(userID: String, sid: String, id: String): Single<MyFeedBackContentResponse>
    fun sendPersonalAsk(userID: String, sid: String, request: ReplyPersonalMsgRequest): Single<Any>
    /**
     * Keyed by user id alone, so no sid is needed to read.
     */
    fun getNewsLive(userID: String): LiveData<List<UserNewsEntity>>
    fun syncLatestNews(userID: String, sid: String): Single<MutableList<Long>>
    fun syncOldNews(userID: String, sid: String): Single<MutableList<Long>>
    fun getUserMsgLive(userID: String): LiveData<List<UserMsgEntity>>
    fun syncUserMsgDetail(userID: String, sid: String, isRead: Boolean): Single<MutableList<Long>>
}

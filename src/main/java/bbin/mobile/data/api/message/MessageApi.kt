/*
 * Every call sends the Ekey, userid and sid headers. Reads use GET with query parameters, while
 * writes POST a request object that the Retrofit converter turns into the body. Most calls return
 * a Single and deleteUserMsg returns an Observable. Calls typed Single<Any> give the answer no
 * model of its own.
 */
package bbin.mobile.data.api.message

import io.reactivex.Observable
import io.reactivex.Single
import bbin.mobile.data.api.feedback.MyFeedBackContentResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/** The member's messages, news and personal asks (questions to the site and their replies). */
interface MessageApi {

    /**
     * isRead goes into the query as true or false, and the answer is a plain list of messages.
     */
    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/Message/UserMsg")
    fun getUserMsgDetail(
        @Header("userid") userID: String,
        @Header("sid") sid: String,
        @Query("isRead") isRead: Boolean
    ): Single<List<UserMsgResponse>>

    /**
     * Deletes several messages in one call, each named by the msgType and msg_id taken from
     * UserMsgResponse.
     */
    @Headers("Ekey:mobile")
    @POST("/elibomApi/WebService/AIO6/Message/UserMsgDelete")
    fun deleteUserMsg(
        @Header("userid") userID: String,
        @Header("sid") sid: String,
        @Body request: UserMsgDeleteRequest
    ): Observable<UserMsgDeleteResponse>

    /**
     * Each id and dataSource sent here come from a UserMsgResponse's msg_id and data_source.
     */
    @Headers("Ekey:mobile")
    @POST("/elibomApi/WebService/AIO6/Message/PersonalMsgRead")
    fun setPersonalMsgRead(
        @Header("userid") userID: String,
        @Header("sid") sid: String,
        @Body request: PersonalMsgReadRequest
    ): Single<Any>

    @Headers("Ekey:mobile")
    @POST("/elibomApi/WebService/AIO6/Message/ReplyPersonalMsg")
    fun replyPersonalMsg(
        @Header("userid") userID: String,
        @Header("sid") sid: String,
        @Body request: ReplyPersonalMsgRequest
    ): Single<Any>

    /**
     * Paged by page and pageSize. The answer's totalCount gives the page count that bounds page.
     */
    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/Message/PersonalAsk")
    fun getPersonalAsk(
        @Header("userid") userID: String,
        @Header("sid") sid: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Single<PersonalAskResponse>

    /**
     * Answers with MyFeedBackContentResponse from the feedback package, not with a type in this
     * package.
     */
    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/Message/PersonalAskDetail")
    fun getPersonalAskDetail(
        @Header("userid") userID: String,
        @Header("sid") sid: String,
        @Query("id") id: String
    ): Single<MyFeedBackContentResponse>

    /**
     * Uses the same body type as replyPersonalMsg, and only the path differs.
     */
    @Headers("Ekey:mobile")
    @POST("/elibomApi/WebService/AIO6/Message/SendPersonalAsk")
    fun sendPersonalAsk(
        @Header("userid") userID: String,
        @Header("sid") sid: String,
        @Body request: ReplyPersonalMsgRequest
    ): Single<Any>

    /**
     * getLatestNews and getOldNews take the same page parameter and both answer with
     * UserNewsResponse, whose pageData.totalPage bounds page.
     */
    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/Message/LatestNews")
    fun getLatestNews(
        @Header("userid") userID: String,
        @Header("sid") sid: String,
        @Query("page") page: Int
    ): Single<UserNewsResponse>

    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/Message/OldNews")
    fun getOldNews(
        @Header("userid") userID: String,
        @Header("sid") sid: String,
        @Query("page") page: Int
    ): Single<UserNewsResponse>
}

/*
 * Retrofit calls for the member feedback service. Each sends the caller's userid and sid headers
 * plus the fixed Ekey:mobile header, and returns an RxJava Single. The info call lists the topic
 * keys and names a new feedback may use, the list call gives the member's feedbacks with their
 * ids, and the content query and reply body each name one such id.
 */
package bbin.mobile.data.api.feedback

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface FeedbackApi {

    @GET("/elibomApi/WebService/AIO6/FeedBack/Info")
    @Headers("Ekey:mobile")
    fun getFeedBackInfo(
        @Header("userid") uid: String,
        @Header("sid") sid: String
    ): Single<FeedBackInfoResponse>

    /**
     * The answer is typed Any, so no response model is parsed for it.
     */
    @POST("/elibomApi/WebService/AIO6/FeedBack/Send")
    @Headers("Ekey:mobile")
    fun sendFeedBack(
        @Header("userid") uid: String,
        @Header("sid") sid: String,
        @Body body: SendFeedBackRequest
    ): Single<Any>

    @GET("/elibomApi/WebService/AIO6/FeedBack/List")
    @Headers("Ekey:mobile")
    fun getMyFeedBack(
        @Header("userid") uid: String,
        @Header("sid") sid: String
    ): Single<MyFeedBackResponse>

    /**
     * contentId goes out as the id query parameter.
     */
    @GET("/elibomApi/WebService/AIO6/FeedBack/Content")
    @Headers("Ekey:mobile")
    fun getMyFeedBackContent(
        @Header("userid") uid: String,
        @Header("sid") sid: String,
        @Query("id") contentId: String
    ): Single<MyFeedBackContentResponse>

    @POST("/elibomApi/WebService/AIO6/FeedBack/Reply")
    @Headers("Ekey:mobile")
    fun sendMyFeedback(
        @Header("userid") uid: String,
        @Header("sid") sid: String,
        @Body body: SendMyFeedBackRequest
    ): Single<Any>
}

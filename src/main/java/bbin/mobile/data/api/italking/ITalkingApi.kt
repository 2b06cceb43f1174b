package bbin.mobile.data.api.italking

import bbin.mobile.data.api.home.NewsRequest
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface ITalkingApi {

    /** The online customer service of the site named in the request. */
    @Headers("Ekey:mobile")
    @POST("/elibomApi/WebService/AIO6/ITalking/OnlineService")
    fun getOnlineServices(
        @Header("userid") userID: String,
        @Header("sid") sid: String,
        @Body request: NewsRequest
    ): Observable<OnlineServiceResponse>
}

/*
 * Retrofit call to the site's online customer service; the request reuses NewsRequest to name the
 * site by its domain code.
 */
package bbin.mobile.data.api.italking

import io.reactivex.Observable
import bbin.mobile.data.api.home.NewsRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/** The site's online customer service. */
interface ITalkingApi {

    /**
     * Ekey:mobile is fixed, while userid and sid come from the caller; emits an RxJava Observable.
     */
    @Headers("Ekey:mobile")
    @POST("/elibomApi/WebService/AIO6/ITalking/OnlineService")
    fun getOnlineServices(
        @Header("userid") userID: String,
        @Header("sid") sid: String,
        @Body request: NewsRequest
    ): Observable<OnlineServiceResponse>
}

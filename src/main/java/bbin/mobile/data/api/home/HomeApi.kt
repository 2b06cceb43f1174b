/*
 * Declares Retrofit request methods, each making one HTTP call and delivering the parsed response
 * as an RxJava Observable or Single. Every method sends the fixed Ekey header, and most also take
 * the caller's userid and sid as headers, so a session must exist before those calls. Only
 * loginIgnorePwdChg is a POST; the rest send query parameters.
 */
package bbin.mobile.data.api.home

import io.reactivex.Observable
import io.reactivex.Single
import app.di.AppConfig
import bbin.mobile.data.api.home.config.CustomMenuResponse
import bbin.mobile.data.api.login.password.IgnorePwdChgRequest
import bbin.mobile.data.api.login.password.IgnorePwdChgResponse
import bbin.mobile.extension.utils.AppCtrlUtils
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface HomeApi {
    /**
     * The leading slash makes Retrofit resolve this path from the host root of the base URL,
     * dropping any path the base URL carries; every path in this interface starts this way.
     */
    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/ADManage/GetBanner")
    fun getBannerInfo(
        @Header("userid") userID: String,
        @Header("sid") sid: String,
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage()
    ): Observable<BannerResponse>

    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/AIOApp/GetConfig")
    fun getConfigInfo(
        @QueryMap requestBody: Map<String, String>
    ): Observable<ConfigResponse>

    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/AIOApp/EntraceEasyLink")
    fun getEasyLink(
        @Query("domainCode") domainCode: String = AppConfig.separator(),
    ): Observable<String>

    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/GameManage/GetLabelInfo")
    fun getLabelInfo(
        @QueryMap requestBody: Map<String, String>
    ): Observable<ActivityResponse>

    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/GameManage/GetMarquee")
    fun getNews(
        @Header("userid") userID: String,
        @Header("sid") sid: String,
        @Query("domainCode") domainCode: String = AppConfig.separator(),
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage()
    ): Single<NewsResponse>

    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/UserManage/PopNotice")
    fun getNotice(
        @Header("userid") userID: String,
        @Header("sid") sid: String,
        @QueryMap bodyMap: Map<String, String>
    ): Single<NoticeResponse>

    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/UserManage/CustomMenu")
    fun fetchCustomMenuInfo(
        @Header("userid") userID: String,
        @Header("sid") sid: String,
        @QueryMap bodyMap: Map<String, String>
    ): Observable<CustomMenuResponse>

    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/UserManage/AwardAdv")
    fun getAwardAdv(
        @Header("userid") userID: String,
        @Header("sid") sid: String,
        @QueryMap bodyMap: Map<String, String>
    ): Observable<AwardAdvResponse>

    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/UserManage/VipCountdown")
    fun getVipCountdown(
        @Header("userid") userID: String,
        @Header("sid") sid: String
    ): Single<VipCountdownResponse>

    @Headers("Ekey:mobile")
    @POST("/elibomApi/WebService/AIO6/UserManage/IgnorePwdChg")
    fun loginIgnorePwdChg(
        @Header("userid") userID: String,
        @Header("sid") sid: String,
        @Body ignorePwdChgRequest: IgnorePwdChgRequest
    ): Observable<IgnorePwdChgResponse>

}

/*
 * Declares Retrofit request methods that each make one HTTP call and deliver the parsed response
 * as an RxJava Observable or Single. Every method sends the fixed Ekey header, and all but
 * getChessMenu also send userid and sid headers from the caller. Defaults for lang, domain and
 * platform are evaluated by Kotlin at each call that omits them, so current settings are read per
 * request. The three POST methods send request objects as bodies; the rest are GETs with query
 * parameters.
 */
package bbin.mobile.data.api.lobby

import io.reactivex.Observable
import io.reactivex.Single
import app.di.AppConfig
import bbin.mobile.data.source.local.independent.IndependentEntity
import bbin.mobile.extension.utils.AppCtrlUtils
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface LobbyApi {
    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/GameManage/GetProductList")
    fun getProductList(
        @Header("userid") userId: String,
        @Header("sid") sessionId: String,
        @QueryMap param: Map<String, String>
    ): Observable<ProductListResponse>

    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/GameManage/GetGameBusinessSid")
    fun getGameBusinessSid(
        @Header("userid") userId: String,
        @Header("sid") sessionId: String,
        @Query("gameKind") gameKind: String,
        @Query("gameType") gameType: String? = null,
        @Query("domain") domain: String = AppConfig.webUrl()
    ): Single<GameBusinessSidResponse>

    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/GameManage/Link")
    fun getGameLinkUrl(
        @Header("userid") userId: String,
        @Header("sid") sessionId: String,
        @QueryMap param: Map<String, String>
    ): Single<String>

    @Headers("Ekey:mobile")
    @POST("/elibomApi/WebService/AIO6/UserManage/CreateOneTimeSession")
    fun getOneTimeSession(
        @Header("userid") userId: String,
        @Header("sid") sessionId: String,
        @Body body: OneTimeSessionRequest
    ): Single<String>

    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/GameManage/GetMaintainInfo")
    fun getMaintainInfo(
        @Header("userid") userId: String,
        @Header("sid") sessionId: String,
        @Query("code") code: Int,
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage()
    ): Observable<MaintainResponse>

    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/GameManage/GetActivity")
    fun getActivity(
        @Header("userid") userId: String,
        @Header("sid") sessionId: String,
        @Query("gameKind") gameKind: String,
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage()
    ): Observable<ActivityListResponse>

    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/GameManage/GetAllActivity")
    fun getAllActivity(
        @Header("userid") userId: String,
        @Header("sid") sessionId: String,
        @Query("gameKind[]") gameKind: List<String>,
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage(),
        @Query("domain") domain: String = AppConfig.webUrl()
    ): Observable<ActivityListResponse>

    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/GameManage/BlockChainArea")
    fun getBlockChain(
        @Header("userid") userId: String,
        @Header("sid") sessionId: String,
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage()
    ): Single<BlockChainResponse>

    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/GameManage/GetCasinoMenu")
    fun getCasinoMenu(
        @Header("userid") userId: String,
        @Header("sid") sessionId: String,
        @Query("gameKind") gameKind: String,
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage(),
        @Query("platform") platform: String = "1"
    ): Observable<CasinoOrderResponse>

    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/GameManage/GetChessMenu")
    fun getChessMenu(
        @QueryMap param: Map<String, String>
    ): Observable<CasinoOrderResponse>

    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/GameManage/GetCasinoCategory")
    fun getCasinoCategory(
        @Header("userid") userId: String,
        @Header("Sid") sessionId: String,
        @Query("domain") domain: String = AppConfig.baseUrl(),
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage()
    ): Observable<CasinoCategoryResponse>

    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/GameManage/GetCasinoCarousel")
    fun getCasinoCarousel(
        @Header("userid") userId: String,
        @Header("sid") sessionId: String,
        @Query("domain") domain: String = AppConfig.baseUrl(),
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage()
    ): Observable<CasinoCarouselResponse>

    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/GameManage/GetCasinoMenuRecommend")
    fun getCasinoMenuRecommend(
        @Header("userid") userId: String,
        @Header("sid") sessionId: String,
        @Query("domain") domain: String = AppConfig.baseUrl(),
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage()
    ): Observable<RecommendResponse>

    /**
     * Sends the same query as getIndependentV2, but emits an IndependentEntity through an
     * Observable, while V2 emits one IndependentListResponse through a Single; lobby and
     * domainCode have no defaults.
     */
    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/GameManage/GetIndependent")
    fun getIndependent(
        @Header("userid") userId: String,
        @Header("sid") sessionId: String,
        @Query("lobby") lobby: String,
        @Query("domainCode") domainCode: String
    ): Observable<IndependentEntity>

    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/GameManage/GetIndependentV2")
    fun getIndependentV2(
        @Header("userid") userId: String,
        @Header("sid") sessionId: String,
        @Query("lobby") lobby: String,
        @Query("domainCode") domainCode: String
    ): Single<IndependentListResponse>

    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/GameManage/ESportsLink")
    fun getESportsURL(
        @Header("userid") userId: String,
        @Header("sid") sessionId: String,
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage()
    ): Observable<ESSportResponse>

    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/GameManage/VRLotteryLink")
    fun getVRLotteryURL(
        @Header("userid") userId: String,
        @Header("sid") sessionId: String,
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage()
    ): Observable<VRLotteryResponse>

    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/GameManage/NewBBLink")
    fun getNewBBURL(
        @Header("userid") userId: String,
        @Header("sid") sessionId: String
    ): Observable<NewBBResponese>

    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/GameManage/GetBBCasinoRank")
    fun getBBActivity(
        @Header("userid") userId: String,
        @Header("sid") sessionId: String,
        @Query("domain") domain: String = AppConfig.baseUrl(),
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage()
    ): Observable<BBActivityResponse>

    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/GameManage/CasinoPreActivity")
    fun getCasinoPreActivity(
        @Header("userid") userId: String,
        @Header("sid") sessionId: String
    ): Observable<PreActivityListResponse>

    @Headers("Ekey:mobile")
    @POST("/elibomApi/WebService/AIO6/GameManage/CasinoPreActivityRemind")
    fun sendPreActivityRemind(
        @Header("userid") userId: String,
        @Header("sid") sessionId: String,
        @Body body: PreActivityRemindRequest
    ): Observable<PreActivityRemindResponse>

    @Headers("Ekey:mobile")
    @GET("/elibomApi/WebService/AIO6/GameManage/RecentlyGameImg")
    fun getRecentlyGameImg(
        @Header("userid") userId: String,
        @Header("sid") sessionId: String,
        @Query("gameKind[]") productList: List<String>
    ): Single<GameImgResponse>

    @Headers("Ekey:mobile")
    @POST("/elibomApi/WebService/UserManage/SunPlusURL")
    fun getSunPlusURL(
        @Header("userid") userId: String,
        @Header("sid") sessionId: String,
        @Body body: SpSportRequest
    ): Observable<SpSportResponse>
}

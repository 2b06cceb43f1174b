/*
 * Declares the Retrofit service for the account, app-info, game-data and SlideManage pattern
 * endpoints. Retrofit builds the implementation, so each method only describes one HTTP request
 * and the type its response is converted to. Every method sends the static Ekey header. The
 * methods that act inside an existing session also take userid and sid as per-call headers.
 * Results come back as RxJava Observable or Single, which needs an RxJava call adapter on the
 * Retrofit instance, and no request is made until the returned stream is subscribed.
 */
package bbin.mobile.data.api.login

import io.reactivex.Observable
import io.reactivex.Single
import bbin.mobile.data.api.login.BackendSetSwitch.BackendSetSwitchResponse
import bbin.mobile.data.api.login.appInfo.AppInfoResponse
import bbin.mobile.data.api.login.appInfoV2.AppInfoV2Response
import bbin.mobile.data.api.login.dafaultData.DefaultDataResponse
import bbin.mobile.data.api.login.esbPlusInfo.EsbPlusInfoResponse
import bbin.mobile.data.api.login.gameNameMapping.GameNameMappingResponse
import bbin.mobile.data.api.login.gesture.BindingListResponse
import bbin.mobile.data.api.login.gesture.BindingTokenResponse
import bbin.mobile.data.api.login.gesture.GetSessionResponse
import bbin.mobile.data.api.login.gesture.PatternBindingRequest
import bbin.mobile.data.api.login.gesture.PatternBindingResponse
import bbin.mobile.data.api.login.gesture.PatternDisableRequest
import bbin.mobile.data.api.login.gesture.PatternDisableResponse
import bbin.mobile.data.api.login.gesture.PatternLoginRequest
import bbin.mobile.data.api.login.gesture.PatternLoginResponse
import bbin.mobile.data.api.login.gesture.RemoveBindingRequest
import bbin.mobile.data.api.login.gesture.RemoveBindingResponse
import bbin.mobile.data.api.login.gesture.RalleToLoginByPatternRequest
import bbin.mobile.data.api.login.gesture.VerifyPatternRequest
import bbin.mobile.data.api.login.gesture.VerifyPatternResponse
import bbin.mobile.data.api.login.password.ForgetPwdRequest
import bbin.mobile.data.api.login.password.ForgetPwdResponse
import bbin.mobile.data.api.login.password.LoginRequest
import bbin.mobile.data.api.login.password.LoginResponse
import bbin.mobile.data.api.login.password.RalleToLoginByPwdRequest
import bbin.mobile.data.api.login.pwdModTime.PwdModTimeResponse
import bbin.mobile.data.api.login.serverTime.ServerTimeResponse
import bbin.mobile.extension.utils.AppCtrlUtils
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path segment the base URL carries.
 */
interface LoginApi {

    /**
     * The caller's isLogin string goes out as the login header, and the body is written by the
     * registered converter under the declared JSON content type; unlike the session-bound calls
     * below it sends no userid or sid.
     */
    @POST("/elibomApi/WebService/AIO6/Mobile/Account/Login")
    @Headers("Ekey:mobile", "Accept: application/json", "Content-Type: application/json")
    fun login(
        @Header("login") isLogin: String,
        @Body request: LoginRequest,
    ): Observable<LoginResponse>

    /**
     * Each map entry becomes one query parameter, URL-encoded by Retrofit; the non-null Kotlin map
     * type keeps out the null keys and values Retrofit would reject.
     */
    @GET("/elibomApi/WebService/AIO6/UserManage/GetAppInfo")
    @Headers("Ekey:mobile")
    fun getAppInfo(@QueryMap options: Map<String, String>): Observable<AppInfoResponse>

    /**
     * Uses the same query-map handling as getAppInfo but emits one result as a Single instead of
     * an Observable.
     */
    @GET("/elibomApi/WebService/AIO6/UserManage/GetAppInfoV2")
    @Headers("Ekey:mobile")
    fun getAppInfoV2(@QueryMap options: Map<String, String>): Single<AppInfoV2Response>

    /**
     * Needs only the userid header, not sid, and sends the username in the query string.
     */
    @GET("/elibomApi/WebService/AIO6/UserManage/GetPwdModifiedTime")
    @Headers("Ekey:mobile")
    fun pwdModTime(
        @Header("userid") userId: String,
        @Query("username") username: String,
    ): Observable<PwdModTimeResponse>

    @POST("/elibomApi/WebService/AIO6/UserManage/ForgetPwd")
    @Headers("Ekey:mobile")
    fun loginForgetPwd(@Body request: ForgetPwdRequest): Observable<ForgetPwdResponse>


    @GET("/elibomApi/WebService/AIO6/GameManage/DefaultData")
    @Headers("Ekey:mobile")
    fun fetchDefaultData(@QueryMap options: Map<String, String>): Single<DefaultDataResponse>

    @GET("/elibomApi/WebService/AIO6/GameManage/GameNameMapping")
    @Headers("Ekey:mobile")
    fun fetchGameNameMapping(): Observable<GameNameMappingResponse>

    /**
     * The Int levelId is sent as its decimal text in the levelID query parameter.
     */
    @GET("/elibomApi/WebService/AIO6/AIOApp/EsbPlusInfo")
    @Headers("Ekey:mobile")
    fun fetchEsbPlusInfo(@Query("levelID") levelId: Int): Single<EsbPlusInfoResponse>

    @GET("/elibomApi/WebService/AIO6/AIOApp/ServerTimeGMT")
    @Headers("Ekey:mobile")
    fun getServerTime(): Single<ServerTimeResponse>

    @GET("/elibomApi/WebService/AIO6/UserManage/LoginVerifyType")
    @Headers("Ekey:mobile")
    fun fetchLoginVerifyType(@QueryMap options: Map<String, String>): Observable<VerifyTypeResponse>

    @GET("/elibomApi/WebService/AIO6/UserManage/Verifyimage")
    @Headers("Ekey:mobile")
    fun verifyImage(@Query("SR") sr: String): Observable<VerifyImageResponse>

    /**
     * When a Kotlin caller omits lang, the default AppCtrlUtils.appCtrlGetLanguage() is evaluated
     * at that call, so the language current at call time is sent; Java callers must always pass
     * it.
     */
    @GET("/elibomApi/WebService/AIO6/UserManage/GetSession")
    @Headers("Ekey:mobile")
    fun getSession(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Query("domainCode") domainCode: String,
        @Query("lang") lang: String = AppCtrlUtils.appCtrlGetLanguage()
    ): Observable<GetSessionResponse>

    /**
     * Because the defaulted platform comes before the required appVersion, a Kotlin caller that
     * wants the default must name the argument, as in fetchBackendSetSwitch(version = v).
     */
    @GET("/elibomApi/WebService/AIO6/DepositManage/BackendSetSwitch")
    @Headers("Ekey:mobile")
    fun fetchBackendSetSwitch(
        @Query("platform") os: String = "Android",
        @Query("appVersion") version: String
    ): Observable<BackendSetSwitchResponse>

    /**
     * Pattern login with no userid or sid headers; it returns the same PatternLoginResponse type
     * as loginRalleToWithPattern.
     */
    @POST("/elibomApi/WebService/AIO6/SlideManage/Account/Login2")
    @Headers("Ekey:mobile")
    fun loginWithPattern(@Body request: PatternLoginRequest): Observable<PatternLoginResponse>

    /**
     * Pattern login made within an existing session, so userid and sid are passed as headers
     * alongside the body.
     */
    @POST("/elibomApi/WebService/AIO6/SlideManage/UBAuth/Login")
    @Headers("Ekey:mobile")
    fun loginRalleToWithPattern(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Body request: RalleToLoginByPatternRequest
    ): Observable<PatternLoginResponse>

    /**
     * Password counterpart of loginRalleToWithPattern, returning the same LoginResponse type as
     * login.
     */
    @POST("/elibomApi/WebService/AIO6/Mobile/UBAuth/Login")
    @Headers("Ekey:mobile")
    fun loginRalleToWithPwd(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Body request: RalleToLoginByPwdRequest
    ): Observable<LoginResponse>

    /**
     * Session-bound like the other SlideManage binding calls, but emits a single
     * PatternBindingResponse as a Single.
     */
    @POST("/elibomApi/WebService/AIO6/SlideManage/Binding")
    @Headers("Ekey:mobile")
    fun bindingPatternWithDevice(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Body request: PatternBindingRequest
    ): Single<PatternBindingResponse>

    @POST("/elibomApi/WebService/AIO6/SlideManage/Device/Binding/Disable")
    @Headers("Ekey:mobile")
    fun disablePattern(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Body request: PatternDisableRequest
    ): Observable<PatternDisableResponse>

    @POST("/elibomApi/WebService/AIO6/SlideManage/Device/Binding/Remove")
    @Headers("Ekey:mobile")
    fun removeBindingDevice(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Body request: RemoveBindingRequest
    ): Observable<RemoveBindingResponse>

    /**
     * POST with only the two headers and no body parameter, so Retrofit sends the request with an
     * empty body.
     */
    @POST("/elibomApi/WebService/AIO6/SlideManage/Binding/Token")
    @Headers("Ekey:mobile")
    fun getBindingToken(
        @Header("userid") userId: String,
        @Header("sid") sid: String
    ): Single<BindingTokenResponse>

    /**
     * Unlike the other SlideManage Device calls it carries no userid or sid headers, so everything
     * the server needs goes in the body.
     */
    @POST("/elibomApi/WebService/AIO6/SlideManage/Device/Token")
    @Headers("Ekey:mobile")
    fun verifyPatternCode(@Body request: VerifyPatternRequest): Observable<VerifyPatternResponse>

    /**
     * GET combining the session headers with a query map whose entries each become one query
     * parameter.
     */
    @GET("/elibomApi/WebService/AIO6/SlideManage/Device/Users")
    @Headers("Ekey:mobile")
    fun getAllBindingUserByDevice(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @QueryMap options: Map<String, String>
    ): Observable<BindingListResponse>
}

/*
 * Retrofit calls for sign-up: form setup, field checks, verify code, captcha image, mail resend
 * and the final registration. Each call sends only the Ekey header, never userid or sid. The
 * account, nickname and introducer checks and the mail resend all answer with CheckResponse.
 * checkCGPay returns a Single and the rest return Observables.
 */
package bbin.mobile.data.api.register

import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface RegisterApi {

    @GET("/elibomApi/WebService/AIO6/Register/Init")
    @Headers("Ekey:mobile")
    fun getRegisterUserInit(): Observable<RegisterInitResponse>

    /**
     * The account name and the form key k go in the query string, not in a body.
     */
    @GET("/elibomApi/WebService/AIO6/Register/CheckAccount")
    @Headers("Ekey:mobile")
    fun checkUserAccount(@Query("username") userName: String, @Query("k") key: String): Observable<CheckResponse>

    @GET("/elibomApi/WebService/AIO6/Register/CheckNickName")
    @Headers("Ekey:mobile")
    fun checkNickName(@Query("nickname") nickName: String): Observable<CheckResponse>

    @GET("/elibomApi/WebService/AIO6/Register/CheckIntr")
    @Headers("Ekey:mobile")
    fun checkIntr(@Query("intr") intr: String): Observable<CheckResponse>

    @POST("/elibomApi/WebService/AIO6/Register/CheckCGPay")
    @Headers("Ekey:mobile")
    fun checkCGPay(@Body request: CheckCGPayRequest): Single<CheckCGPayResponse>

    /**
     * The request sets one field to check, and its answer only tells whether that value is unique.
     */
    @POST("/elibomApi/WebService/AIO6/Register/CheckData")
    @Headers("Ekey:mobile")
    fun checkRegisterData(@Body request: CheckRegisterDataRequest): Observable<CheckRegisterDataResponse>

    @POST("/elibomApi/WebService/AIO6/Register/MailResend")
    @Headers("Ekey:mobile")
    fun mailCheckResend(@Body request: MailRequest): Observable<CheckResponse>

    @GET("/elibomApi/WebService/AIO6/Register/VerifyCode")
    @Headers("Ekey:mobile")
    fun verifyCode(): Observable<VerifyCodeResponse>

    /**
     * Posts a RegisterInitRequest and answers with SecurimageResponse.
     */
    @POST("/elibomApi/WebService/AIO6/Register/Securimage")
    @Headers("Ekey:mobile")
    fun securImage(@Body request: RegisterInitRequest): Observable<SecurimageResponse>

    /**
     * Sends the completed UserRegisterRequest as the body.
     */
    @POST("/elibomApi/WebService/AIO6/Register/Register")
    @Headers("Ekey:mobile")
    fun register(@Body request: UserRegisterRequest): Observable<UserRegisterResponse>
}

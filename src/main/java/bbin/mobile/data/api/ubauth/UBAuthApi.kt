/*
 * Declares the Retrofit calls for the member's authenticator (RalleTo) settings under
 * /elibomApi/WebService/AIO6/UBAuth. Every call sends the fixed header Ekey: mobile along with the
 * userid and sid headers the caller passes. Each call returns an RxJava Observable that emits the
 * decoded body once or fails. The password check, status edit and reset answers are empty classes,
 * so for those calls success is the only result.
 */
package bbin.mobile.data.api.ubauth

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface UBAuthApi {

    @POST("/elibomApi/WebService/AIO6/UBAuth/CheckPassword")
    @Headers("Ekey:mobile")
    fun checkPassword(
        @Header("userid") userID: String,
        @Header("sid") sid: String,
        @Body request: CheckPasswordRequest
    ): Observable<CheckPasswordResponse>

    @GET("/elibomApi/WebService/AIO6/UBAuth/Check")
    @Headers("Ekey:mobile")
    fun checkRalleTo(
        @Header("userid") userID: String,
        @Header("sid") sid: String
    ): Observable<CheckUBAuthResponse>

    /**
     * verify defaults to false, so an answer that leaves the field out reads as a failed check.
     */
    @POST("/elibomApi/WebService/AIO6/UBAuth/CheckVerify")
    @Headers("Ekey:mobile")
    fun checkVerify(
        @Header("userid") userID: String,
        @Header("sid") sid: String,
        @Body request: CheckVerifyRequest
    ): Observable<CheckVerifyResponse>

    @POST("/elibomApi/WebService/AIO6/UBAuth/Status")
    @Headers("Ekey:mobile")
    fun editStatus(
        @Header("userid") userID: String,
        @Header("sid") sid: String,
        @Body request: EditStatusRequest
    ): Observable<EditStatusResponse>

    @GET("/elibomApi/WebService/AIO6/UBAuth/Account")
    @Headers("Ekey:mobile")
    fun getRalleToAccount(
        @Header("userid") userID: String,
        @Header("sid") sid: String
    ): Observable<GetUBAuthAccountResponse>

    @GET("/elibomApi/WebService/AIO6/UBAuth/Switch")
    @Headers("Ekey:mobile")
    fun getRalleToSwitch(
        @Header("userid") userID: String,
        @Header("sid") sid: String
    ): Observable<GetUBAuthSwitchResponse>

    @POST("/elibomApi/WebService/AIO6/UBAuth/Reset")
    @Headers("Ekey:mobile")
    fun resetRalleTo(
        @Header("userid") userID: String,
        @Header("sid") sid: String
    ): Observable<ResetUBAuthResponse>

    /**
     * This is the only call with a query: hallID goes in the URL, while userid and sid still go as
     * headers.
     */
    @GET("/elibomApi/WebService/AIO6/UBAuth/DomainConfig")
    @Headers("Ekey:mobile")
    fun getRalleToSwitchByDomain(
        @Header("userid") userID: String,
        @Header("sid") sid: String,
        @Query("hallID") hallId: String
    ): Observable<DomainConfigResponse>
}

/*
 * Retrofit calls for the member centre: balance and profile, bank check, site settings, devices,
 * both passwords, log in records, page addresses, nickname, birthday, avatar and mail check. Every
 * call sends the fixed Ekey header, and all but fetchMemberUrls also send the member's userid and
 * sid headers, so those calls need a logged-in session. Reads are GETs. Changes are POSTs whose
 * request object the Retrofit converter turns into the body. Some calls return an Observable and
 * others a Single, which emits one value or one error.
 */
package bbin.mobile.data.api.member.user

import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface MemberApi {

    /**
     * The balance call answers with the whole MemberResponse model, not only an amount.
     */
    @GET("/elibomApi/WebService/AIO6/MemberManage/Balance")
    @Headers("Ekey:mobile")
    fun getBalance(@Header("userid") userID: String, @Header("sid") sid: String): Observable<MemberResponse>

    @GET("/elibomApi/WebService/AIO6/MemberManage/CheckBankSet")
    @Headers("Ekey:mobile")
    fun checkBankSet(@Header("userid") userID: String, @Header("sid") sid: String): Observable<CheckBankSetResponse>

    /**
     * Returns a Single, unlike most calls here, so the caller gets exactly one value or one error.
     */
    @GET("/elibomApi/WebService/AIO6/MemberManage/CommonInfo")
    @Headers("Ekey:mobile")
    fun fetchCommonInfo(@Header("userid") userID: String, @Header("sid") sid: String): Single<CommonInfoResponse>

    /**
     * The appId sent is one of those listed by getUserDeviceInfo.
     */
    @POST("/elibomApi/WebService/AIO6/MemberManage/Device/Delete")
    @Headers("Ekey:mobile")
    fun deleteUserDevice(
        @Header("userid") userID: String,
        @Header("sid") sid: String,
        @Body request: DeleteUserDeviceRequest
    ): Observable<DeleteUserDeviceResponse>

    @POST("/elibomApi/WebService/AIO6/MemberManage/Device/Name")
    @Headers("Ekey:mobile")
    fun editDeviceName(
        @Header("userid") userID: String,
        @Header("sid") sid: String,
        @Body request: EditDeviceNameRequest
    ): Observable<EditDeviceNameResponse>

    @GET("/elibomApi/WebService/AIO6/MemberManage/Device")
    @Headers("Ekey:mobile")
    fun getUserDeviceInfo(@Header("userid") userID: String, @Header("sid") sid: String): Observable<UserDeviceResponse>

    /**
     * editPwd changes the log in password at the Password path. modifyPwd below changes the
     * withdrawal password, although the names look alike.
     */
    @POST("/elibomApi/WebService/AIO6/MemberManage/Password")
    @Headers("Ekey:mobile")
    fun editPwd(
        @Header("userid") userID: String,
        @Header("sid") sid: String,
        @Body request: EditPwdRequest
    ): Observable<EditPwdResponse>

    @POST("/elibomApi/WebService/AIO6/MemberManage/WithdrawalPassword")
    @Headers("Ekey:mobile")
    fun modifyPwd(
        @Header("userid") userID: String,
        @Header("sid") sid: String,
        @Body request: ModifyPwdRequest
    ): Observable<ModifyPwdResponse>

    @GET("/elibomApi/WebService/AIO6/MemberManage/Existence")
    @Headers("Ekey:mobile")
    fun getExistence(@Header("userid") userID: String, @Header("sid") sid: String): Observable<ExistenceResponse>

    /**
     * Sent as a POST even though it reads data, because the order and sort lists travel in the
     * body.
     */
    @POST("/elibomApi/WebService/AIO6/MemberManage/LoginLog")
    @Headers("Ekey:mobile")
    fun getLoginLog(
        @Header("userid") userID: String,
        @Header("sid") sid: String,
        @Body request: LoginLogRequest
    ): Observable<LoginLogResponse>

    /**
     * Sends only the Ekey header, with no userid or sid, and takes no member data.
     */
    @GET("/elibomApi/WebService/AIO6/MemberManage/MemberUrl")
    @Headers("Ekey:mobile")
    fun fetchMemberUrls(): Observable<MemberUrlResponse>

    @POST("/elibomApi/WebService/AIO6/MemberManage/Birthday")
    @Headers("Ekey:mobile")
    fun setBirthday(
        @Header("userid") userID: String,
        @Header("sid") sid: String,
        @Body request: SetBirthdayRequest
    ): Single<SetBirthdayResponse>

    @POST("/elibomApi/WebService/AIO6/MemberManage/Nickname")
    @Headers("Ekey:mobile")
    fun setNickname(
        @Header("userid") userID: String,
        @Header("sid") sid: String,
        @Body request: NicknameRequest
    ): Observable<NicknameResponse>

    @GET("/elibomApi/WebService/AIO6/MemberManage/Avatar")
    @Headers("Ekey:mobile")
    fun getUserAvatarInfo(@Header("userid") userID: String, @Header("sid") sid: String): Observable<UserAvatarResponse>

    /**
     * Answers with MemberResponse.MailStatus, the same type as the mailStatus field of the member
     * model.
     */
    @POST("/elibomApi/WebService/AIO6/MemberManage/Mail")
    @Headers("Ekey:mobile")
    fun sendMail(
        @Header("userid") userID: String,
        @Header("sid") sid: String,
        @Body request: EMailRequest
    ): Observable<MemberResponse.MailStatus>
}

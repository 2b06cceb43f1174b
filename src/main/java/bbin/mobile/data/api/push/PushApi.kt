/*
 * Retrofit calls for push settings, pauses and device token registration. Each call sends the
 * Ekey, userid and sid headers and returns an Observable. The Setting path is read by GET and
 * written by POST, and both answer with PushSettingResponse.
 */
package bbin.mobile.data.api.push

import bbin.mobile.data.source.local.basic.PushSwitchEntity
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface PushApi {

    @GET("/elibomApi/WebService/AIO6/PushManage/Setting")
    @Headers("Ekey:mobile")
    fun getPushSetting(
        @Header("userid") userID: String,
        @Header("sid") sid: String
    ): Observable<PushSettingResponse>

    @POST("/elibomApi/WebService/AIO6/PushManage/Setting")
    @Headers("Ekey:mobile")
    fun setPush(
        @Header("userid") userID: String,
        @Header("sid") sid: String,
        @Body request: PushSettingRequest
    ): Observable<PushSettingResponse>

    /**
     * Pauses one push type for the given minutes; the answer has no model (Any).
     */
    @POST("/elibomApi/WebService/AIO6/PushManage/Stop")
    @Headers("Ekey:mobile")
    fun stopPush(
        @Header("userid") userID: String,
        @Header("sid") sid: String,
        @Body request: PushStopRequest
    ): Observable<Any>

    /**
     * Registers this device's push token for the member; the answer has no model.
     */
    @POST("/elibomApi/WebService/AIO6/PushManage/Device")
    @Headers("Ekey:mobile")
    fun updatePush(
        @Header("userid") userID: String,
        @Header("sid") sid: String,
        @Body request: PushRequest
    ): Observable<Any>

    /**
     * Parses the answer straight into the local PushSwitchEntity type.
     */
    @GET("/elibomApi/WebService/AIO6/PushManage/Switch")
    @Headers("Ekey:mobile")
    fun getSwitch(
        @Header("userid") userID: String,
        @Header("sid") sid: String
    ): Observable<PushSwitchEntity>
}

/*
 * Retrofit calls that ask the server whether a service, a deposit way or a list of wallets is
 * under maintenance. Every call sends the fixed Ekey header plus the member's userid and sid
 * headers. Each returns an RxJava Observable that emits the parsed answer, so a session must exist
 * before any of them is made.
 */
package bbin.mobile.data.api.member.maintain

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

interface MaintainApi {

    @GET("/elibomApi/WebService/AIO6/MaintainManage/GMEmergencyMaintain")
    @Headers("Ekey:mobile")
    fun getEmergencyMaintain(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Query("type") type: Int
    ): Observable<GMEmergencyMaintainResponse>

    @GET("/elibomApi/WebService/AIO6/MaintainManage/DepositMaintain")
    @Headers("Ekey:mobile")
    fun getDepositMaintain(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Query("payway") payWay: String
    ): Observable<DepositMaintainResponse>

    /**
     * Retrofit writes each element of wallets as its own repeated wallet query parameter, so two
     * wallets give two wallet parameters.
     */
    @GET("/elibomApi/WebService/AIO6/MaintainManage/MaintainByList")
    @Headers("Ekey:mobile")
    fun getMaintainByList(
        @Header("userid") userId: String,
        @Header("sid") sid: String,
        @Query("wallet") wallets: List<String>
    ): Observable<List<WalletMaintain>>
}

/*
 * Retrofit endpoint returning the member's wallet balances as a Single, identified by the userid
 * and sid headers.
 */
package bbin.mobile.data.api.balance

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers

interface BalanceApi {

    @GET("/elibomApi/WebService/AIO6/BalanceManage/Balance")
    @Headers("Ekey:mobile")
    fun getBalances(@Header("userid") userID: String, @Header("sid") sid: String): Single<BalanceResponse>
}

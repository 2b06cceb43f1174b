/*
 * Retrofit GET for the Android deny list; callers must execute or enqueue the returned Call.
 */
package app.room.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers

/**
 * 游戏类型
 */
interface GameTypeApi {
    @GET("XBBAPI/API/GameType/Deny?device=android")
    @Headers("Ekey: YOUR_EKEY")
    fun getDenyList(): Call<GameListResponse>
}

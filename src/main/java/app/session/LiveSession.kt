/*
 * Logs in with a Retrofit call built for the current RoomManager environment, then uses the
 * returned token and user id to request a live session id over OkHttp. Both steps are
 * asynchronous, and token and sessionId are stored only as their callbacks arrive. The final step
 * posts a DepositResult carrying the session id on the GameManager event bus. Login failures
 * report "LoginError" to the RoomManager listener.
 */
package app.session

import app.protocol.DepositResult
import app.protocol.GameManager
import app.room.RoomManager
import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException

object LiveSession {
    /**
     * Set from the login response and sent as the Sid header of the session request.
     */
    private var token: String = ""
    /**
     * Set only after the session request returns.
     */
    private var sessionId: String = ""
    fun login(){
        val config = SessionConfig(RoomManager.environment)
        // The environment's client id and secret are passed to sendLogin through this adapter.
        val adapter = TableUseCaseAdapter(config.clientId(), config.clientSecret())
        val retrofit = Retrofit.Builder().apply {
            baseUrl(config.baseUrl())
            addConverterFactory(GsonConverterFactory.create())
        }
        retrofit.build().create(FragmentComponent::class.java).sendLogin(adapter).enqueue(LoginCallback(config))
    }


    class LoginCallback(private val config: SessionConfig): Callback<LoginResponse> {
        override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
            // Only HTTP 200 proceeds. Other codes end without any callback.
            if (response.code() == 200) {
                // A 200 with no data counts as a failed login.
                if (response.body()!!.data == null){
                    RoomManager.listener?.onError("LoginError")
                }else {
                    val data = response.body()!!.data!!
                    token = data.token.toString()
                    val userId = data.userId.toString()

                    val client = OkHttpClient.Builder()
                        .build()

                    // The login token and user id become the Sid and Userid headers.
                    val request = Request.Builder()
                        .url(config.baseUrl()+"PlatformAPI/Cli/Platform/InLive/Session")
                        .addHeader("Ekey", "mroftalpm")
                        .addHeader("Sid", token)
                        .addHeader("Userid", userId)
                        .build()

                    client.newCall(request).enqueue(object : okhttp3.Callback{
                        override fun onFailure(call: okhttp3.Call, e: IOException) {
                            // OkHttp calls back off the main thread; the listener pops the screen.
                            Handler(Looper.getMainLooper()).post { RoomManager.listener?.onError("LoginError") }
                        }
                        override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                            // 解析 JSON 回應
                            val responseBody = response.body?.string()
                            // The body must be JSON with a data object holding sid, or JSONObject
                            // throws inside this callback.
                            val jsonObject = JSONObject(responseBody)
                            sessionId = jsonObject.getJSONObject("data").getString("sid")
                            // Posted from OkHttp's callback thread, unlike the failure path, which
                            // hops to the main looper.
                            val event = DepositResult(RoomManager.environment)
                            event.setSessionId(sessionId)
                            GameManager.getEventBus().post(event)
                        }
                    })
                }
            }
        }
        /**
         * Network or conversion failures of the login call report the same LoginError as an empty
         * body.
         */
        override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
            RoomManager.listener?.onError("LoginError")
        }
    }
}

/*
 * Checks WrapperConverterFactory wrapped around the Gson converter. An answer with status "000"
 * yields its data object through ConfigDeserializer, while an answer with status "504" fails the
 * call with an APIException. Each test serves a fixed answer for the GetConfig path from a
 * LocalApi and closes it through use.
 */
package bbin.mobile.data.api.retrofit

import app.LocalApi
import bbin.mobile.data.api.home.ConfigResponse
import bbin.mobile.data.api.home.HomeApi
import bbin.mobile.data.api.home.config.ConfigDeserializer
import bbin.mobile.extension.exception.APIException
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class WrapperConverterFactoryTest {

    /** Built as NetworkModule.createGsonRetrofit builds it. */
    private fun homeApi(server: LocalApi): HomeApi {
        // Registering ConfigDeserializer for ConfigResponse is what makes the missing fields in
        // the first test come back with defaults.
        val gson = GsonBuilder().registerTypeAdapter(ConfigResponse::class.java, ConfigDeserializer()).create()
        // Retrofit requires a base URL ending in "/", so one is appended to server.url.
        return Retrofit.Builder().baseUrl(server.url + "/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(WrapperConverterFactory(GsonConverterFactory.create(gson)))
            .client(OkHttpClient())
            .build().create(HomeApi::class.java)
    }

    @Test
    fun dataOfASuccessfulAnswerIsReadAndMissingPartsTakeTheirDefaults() {
        val answer = """{"status":"000","errorCode":"","code":"","msg":"","version":"1","data":{"order":{"CHESS":["66"]},"marqueeSpeed":3}}"""
        LocalApi(mapOf("/elibomApi/WebService/AIO6/AIOApp/GetConfig" to answer)).use { server ->
            val config = homeApi(server).getConfigInfo(mapOf("domainCode" to "@@@")).blockingFirst()
            assertEquals(listOf("66"), config.order.CHESS)
            // CASINO and orderList are absent from the answer, yet they come back as empty lists
            // rather than null.
            assertEquals(emptyList<String>(), config.order.CASINO.order)
            assertEquals(emptyList<String>(), config.orderList)
            assertEquals(3, config.marqueeSpeed)
        }
    }

    @Test
    fun anyOtherStatusFailsTheCallWithTheWrapper() {
        val answer = """{"status":"504","errorCode":"02","code":"90003","msg":"maintain","version":"1","data":null}"""
        LocalApi(mapOf("/elibomApi/WebService/AIO6/AIOApp/GetConfig" to answer)).use { server ->
            val error = homeApi(server).getConfigInfo(emptyMap()).test().apply { awaitTerminalEvent() }.errors().single()
            // The answer's status and codes must map to a system maintenance error;
            // error.toString() becomes the failure message if the check fails.
            assertTrue(error.toString(), error is APIException && error.error.isSystemMaintain())
        }
    }
}

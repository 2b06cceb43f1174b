/*
 * Checks that the API error interceptor logs one analytics event for a reply whose status marks a
 * failure, while still handing the unchanged body to the caller. A second path with a success
 * status must log nothing. A local server answers each path with a fixed JSON body, and
 * Robolectric's log shadow collects the events.
 */
package app.di2

import app.LocalApi
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ApiErrorInterceptorTest {

    @Test
    fun apiErrorIsReportedAndTheBodyStillReachesTheCaller() {
        val error = """{"status":"001","errorCode":"E12","msg":"fail"}"""
        LocalApi(mapOf("/elibomApi/WebService/Member/Login" to error, "/ok" to """{"status":"000"}""")).use { server ->
            val client = OkHttpClient.Builder().addInterceptor(ApiErrorInterceptor(RuntimeEnvironment.getApplication())).build()
            fun get(path: String) = client.newCall(Request.Builder().url(server.url + path).build()).execute().body!!.string()

            assertEquals(error, get("/elibomApi/WebService/Member/Login"))
            assertEquals("""{"status":"000"}""", get("/ok"))
            val events = ShadowLog.getLogsForTag("Analytics").map { it.msg }
            assertEquals(1, events.size)
            // The event has status "001" and errorCode "E12" run together, then an underscore, the
            // path after WebService ("Member/Login"), another underscore and msg "fail".
            assertTrue(events[0], events[0].contains("api_error=001E12_Member/Login_fail"))
        }
    }
}

package app.push.usecase

import app.di.AppConfig
import app.sessionOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class PushInnerUseCaseTest {

    @Test
    fun broadcastsAreQueuedInArrivalOrder() {
        AppConfig.baseUrl = "https://mobapi.127.0.0.1:1"
        val pushRepo = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(app.push.PushRepository::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name) } as app.push.PushRepository
        val useCase = PushInnerUseCase(sessionOf("u1", "s1"), pushRepo)
        // nothing listens on this machine's port 1: the socket is made but stays closed
        runBlocking { useCase.connectWebSocket() }
        val socket = useCase.webSocket!!
        assertEquals("wss://127.0.0.1:1/pigeon/ws", socket.uri.toString())

        socket.onMessage("""{"status":"Y","operation_code":"S2C_BroadCast","data":{"is_loop_can_stop":true,
            "func_code":"promo","message_type":"1","sub_code":"7","zh-cn":"中文","en":"Offer today"}}""")
        socket.onMessage("""{"status":"N","operation_code":"S2C_BroadCast","data":{"en":"ignored"}}""")
        socket.onMessage("""{"status":"Y","operation_code":"S2C_BroadCast","data":{"zh-tw":"只有繁體"}}""")

        // languages other than zh-tw and en get the zh-cn text
        assertEquals(PushInnerData(true, "promo", "1", "中文", "7"), useCase.pollMessage())
        // with no text in that language, en and then zh-tw stand in
        assertEquals("只有繁體", useCase.pollMessage()!!.msg)
        assertNull(useCase.pollMessage())
        useCase.disconnect()
    }
}

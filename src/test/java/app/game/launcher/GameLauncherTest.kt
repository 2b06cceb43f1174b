/*
 * Opens games through GameLauncher against a local server, checking the maintenance check and the
 * wallet transfer that follows it. The lobby repository is a reflection proxy that forwards only
 * getMaintainInfo to the server's lobby API and throws for any other method, so launching must not
 * call anything else on it. The deposit repository gets the server API plus two unused arguments,
 * and the session carries user "u1", session "s1" and "6".
 */
package app.game.launcher

import app.LocalApi
import app.deposit.api.DepositRepositoryImpl
import app.lobby.LobbyRepository
import app.sessionOf
import app.unused
import bbin.mobile.data.api.lobby.LobbyApi
import bbin.mobile.extension.exception.MaintainException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class GameLauncherTest {

    /** The lobby repository's maintenance check, asked of the lobby API. */
    private fun lobbyOf(api: LobbyApi) = Proxy.newProxyInstance(LobbyRepository::class.java.classLoader, arrayOf(LobbyRepository::class.java)) { _, m, a ->
        if (m.name == "getMaintainInfo") api.getMaintainInfo(a[0] as String, a[1] as String, a[2] as Int)
        else throw UnsupportedOperationException(m.name)
    } as LobbyRepository

    private fun launcher(server: LocalApi) = GameLauncher(RuntimeEnvironment.getApplication(), sessionOf("u1", "s1", "6"),
        lobbyOf(server.api()), DepositRepositoryImpl(server.api(), unused(), unused()))

    @Test
    fun theMainLobbyOpensAfterTheMaintenanceCheckAndWalletTransfer() = LocalApi(mapOf(
        "/elibomApi/WebService/AIO6/GameManage/GetMaintainInfo" to """{"isMaintaining":false}""",
        "/elibomApi/WebService/AIO6/UserManage/FreeTranserWallet" to "{}",
    )).use { server ->
        val config = launcher(server).getCheckedGame("1", "", "", titleName = "Lobby").blockingFirst()

        // Game kind "1" with an empty game code opens the main lobby page.
        assertTrue(config.url.endsWith("/m/main"))
        assertEquals("1" to "Lobby", config.gameKind to config.titleName)
        // The session id is handed to the web page as the SESSION_ID cookie.
        assertEquals("s1", config.cookies["SESSION_ID"])
        assertTrue(server.requests[0].path.contains("code=1"))
        // The transfer comes second, after the check, with the game kind as its category.
        assertEquals("""{"category":1}""", server.requests[1].body)
    }

    @Test
    fun aGameUnderMaintenanceReportsItsPeriodAndTransfersNothing() = LocalApi(mapOf(
        "/elibomApi/WebService/AIO6/GameManage/GetMaintainInfo" to
            """{"isMaintaining":true,"msg":"Down for upgrade","beginAt":"2026-12-15T10:00:00","endAt":"2026-12-15T12:00:00"}""",
    )).use { server ->
        val opening = launcher(server).getCheckedGame("5", "5001", "", titleName = "Slots").test()
        opening.awaitTerminalEvent()
        // A maintenance reply fails the stream with a MaintainException instead of emitting a
        // config.
        val error = opening.errors().single() as MaintainException

        // The message holds the reply's msg, then the period as given, then the same period
        // shifted twelve hours earlier and labelled EST.
        assertEquals("\nDown for upgrade\nBeijing time: 2026-12-15 10:00:00 ~ 2026-12-15 12:00:00\nEST: 2026-12-14 22:00:00 ~ 2026-12-15 00:00:00",
            error.message)
        // Only the maintenance request was made, so no wallet transfer followed.
        assertEquals(1, server.requests.size)
    }
}

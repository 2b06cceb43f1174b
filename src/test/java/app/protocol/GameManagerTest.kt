/*
 * Connects the GameManager singleton to a LiveGameServer on a free local port and checks the
 * session flow. Posting a DepositResult with a session id on the event bus makes the manager send
 * a Session command. The user answer then comes back with that sid, and the initial table message
 * fills GameState for table 12. The test then sends GetShoe and waits for the server to record it.
 * The singletons and serverUrl are cleared after each test, and the server is stopped.
 */
package app.protocol

import io.reactivex.observers.BaseTestConsumer
import app.game.GameType
import app.roadmap.core.GameState
import app.room.BuildEnvironment
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.live.LiveGameServer
import java.net.ServerSocket
import java.util.concurrent.TimeUnit

// Under Robolectric: the tables that the server's messages make are listed by TableManager, which reads the platform's version.
@RunWith(RobolectricTestRunner::class)
class GameManagerTest {

    /**
     * Opens and closes a socket on port 0 to learn a free port number for the server.
     */
    private val port = ServerSocket(0).use { it.localPort }
    /**
     * One Dragon Tiger table with id 12 and a card under key d; its c value d5 is read back below
     * as rank 5.
     */
    private val table = JSONObject().put("tableID", 12).put("gameType", GameType.DragonTiger.code)
        .put("name", "DT 1").put("round", "R-1").put("status", 1)
        .put("cards", JSONObject().put("d", JSONObject().put("i", 0).put("s", "s").put("h", "h").put("c", "d5")))
    /**
     * isReuseAddr lets the port be bound again right after an earlier server has closed it.
     */
    private val server = LiveGameServer(port, listOf(table)).apply { isReuseAddr = true; start() }

    @After
    fun stop() {
        GameManager.clearInstance()
        GameManager.serverUrl = null
        GameState.clearInstance()
        server.stop(1000)
    }

    @Test
    fun sessionRequestIsSentAndItsAnswerApplied() {
        // serverUrl is set before getInstance is first called.
        GameManager.serverUrl = "ws://127.0.0.1:$port"
        val manager = GameManager.getInstance()
        // The table's state as the table's message leaves it (the tiers after it start a hall's tables afresh).
        val tableSent = manager.messages.filter { it.optInt("event") == GameEvent.InitialTable.value }
            .map { GameState.instance.tables[12]!! }.test()
        // The live session's login posts the session id; the game manager opens the session.
        GameManager.getEventBus().post(DepositResult(BuildEnvironment.PROD).also { it.setSessionId("sid-42") })

        // Blocks for up to 30 seconds for the user answer.
        val user = manager.user.timeout(30, TimeUnit.SECONDS).blockingFirst()
        assertEquals("sid-42", user.getString("sid"))
        tableSent.awaitCount(1, BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, 30_000).assertValueCount(1)
        val state = tableSent.values().first()
        assertEquals(GameType.DragonTiger, state.gameType)
        assertEquals("DT 1", state.tableName.value)
        assertEquals(5, state.pokers.blockChainpokers.value!!.cardD!!.card!!.rank)

        manager.sendGetShoe("12", 5)
        val deadline = System.currentTimeMillis() + 5000
        // server.received is read under its own lock, and only a GetShoe with count 5 counts.
        fun shoe() = synchronized(server.received) { server.received.lastOrNull { it.optString("cmd") == "GetShoe" && it.optInt("count") == 5 } }
        // Polls every 20 ms for up to five seconds; shoe()!! then fails if none arrived.
        while (shoe() == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val shoe = shoe()!!
        assertEquals("GetShoe", shoe.getString("cmd"))
        assertEquals(5, shoe.getInt("count"))
        // seatChip is absent or null in the GetShoe that was sent.
        assertTrue(shoe.isNull("seatChip"))
        assertEquals("sid-42", synchronized(server.received) { server.received.first { it.optString("cmd") == "Session" } }.getString("sid"))
    }
}

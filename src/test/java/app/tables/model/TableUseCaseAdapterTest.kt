package app.tables.model

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.game.GameType
import app.protocol.DepositResult
import app.protocol.GameEvent
import app.protocol.GameManager
import app.roadmap.core.GameState
import app.roadmap.core.UIStateHall
import app.room.BuildEnvironment
import app.table.TableManager
import com.rd7.xbb_game.R
import io.reactivex.observers.BaseTestConsumer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.live.LiveGameServer
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class TableUseCaseAdapterTest {

    private val port = ServerSocket(0).use { it.localPort }
    private val tables = listOf(
        JSONObject().put("tableID", 12).put("gameType", GameType.DragonTiger.code).put("name", "DT 1").put("status", 1),
        JSONObject().put("tableID", 7).put("gameType", GameType.Zenlarel.code).put("name", "Z 7").put("status", 1)
    )
    private val server = LiveGameServer(port, tables).apply { isReuseAddr = true; start() }

    @After
    fun stop() {
        RxJavaPlugins.reset()
        GameManager.clearInstance()
        GameManager.serverUrl = null
        GameState.clearInstance()
        TableManager.clear()
        UIStateHall.clearInstance()
        server.stop(1000)
    }

    @Test
    fun hallListsTheTablesTheServerSends() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // The hall's table store makes the tables the game state fills from the server.
        TableManager.getInstance()
        GameManager.serverUrl = "ws://127.0.0.1:$port"
        val tableSent = GameManager.getInstance().messages.filter { it.optInt("event") == GameEvent.InitialTable.value }.test()
        GameManager.getEventBus().post(DepositResult(BuildEnvironment.PROD).also { it.setSessionId("sid-1") })
        tableSent.awaitCount(2, BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, 30_000).assertValueCount(2)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val presenter = TableListPresenter(activity)
        val items = presenter.buildItems(presenter.toUseCases(listOf(12, 7, 99)))
        val adapter = TableUseCaseAdapter(items)
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)

        // Banner and header rows, then one row per known table; the unknown id is left out.
        assertEquals(4, adapter.itemCount)
        val names = (2 until adapter.itemCount).map { position ->
            val type = adapter.getItemViewType(position)
            val holder = adapter.onCreateViewHolder(list, type)
            adapter.onBindViewHolder(holder, position)
            shadowOf(Looper.getMainLooper()).idle()
            type to holder.itemView.findViewById<TextView>(R.id.tv_table_name).text.toString()
        }.toSet()
        assertEquals(
            setOf(TableUseCaseAdapter.GameType.DRAGON_TIGER_TYPE.typeCode to "DT 1", TableUseCaseAdapter.GameType.ZENLAREL_TYPE.typeCode to "Z 7"),
            names
        )
    }
}

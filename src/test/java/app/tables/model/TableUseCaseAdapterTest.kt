/*
 * Runs two Robolectric tests of TableUseCaseAdapter. The first starts a LiveGameServer on a free
 * local port with two tables. It points GameManager at it, posts a DepositResult carrying a
 * session id, and waits for the InitialTable messages. It then builds the list items through
 * TableListPresenter and binds every table row to read its view type and name. The second builds
 * grid rows by hand for four dice and disc games, checks binding raises no Rx errors, and checks
 * the fish prawn crab row draws its history as dice. The @After step clears every singleton used
 * and stops the server.
 */
package app.tables.model

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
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
import org.json.JSONArray
import org.json.JSONObject
import platformUsecase.TableUseCase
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

    /**
     * Port 0 makes the OS pick a free port; the socket is closed at once so the server below can
     * bind it.
     */
    private val port = ServerSocket(0).use { it.localPort }
    private val tables = listOf(
        JSONObject().put("tableID", 12).put("gameType", GameType.DragonTiger.code).put("name", "DT 1").put("status", 1),
        JSONObject().put("tableID", 7).put("gameType", GameType.Zenlarel.code).put("name", "Z 7").put("status", 1)
    )
    /**
     * Reuse-address lets the server bind the port even though the probe socket used it a moment
     * before.
     */
    private val server = LiveGameServer(port, tables).apply { isReuseAddr = true; start() }

    @After
    fun stop() {
        // Removes the trampoline io handler that each test installs.
        RxJavaPlugins.reset()
        // GameManager, GameState, TableManager and UIStateHall are process-wide, so they are
        // cleared along with the server URL so the next test opens a fresh connection; stop waits
        // up to 1000 ms.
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
        // Sends the GameManager connection to the local test server instead of a real host.
        GameManager.serverUrl = "ws://127.0.0.1:$port"
        // Subscribed before the DepositResult is posted so no InitialTable message can arrive
        // unseen; messages are matched by their event code.
        val tableSent = GameManager.getInstance().messages.filter { it.optInt("event") == GameEvent.InitialTable.value }.test()
        // Posting a DepositResult with a session id on the event bus is what starts the session
        // with the server here.
        GameManager.getEventBus().post(DepositResult(BuildEnvironment.PROD).also { it.setSessionId("sid-1") })
        // Polls every 10 ms for up to 30 s until two InitialTable messages arrive, matching the
        // two tables the server was given.
        tableSent.awaitCount(2, BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, 30_000).assertValueCount(2)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val presenter = TableListPresenter(activity)
        // Ids 12 and 7 are the server's tables, while 99 is not.
        val items = presenter.buildItems(presenter.toUseCases(listOf(12, 7, 99)))
        val adapter = TableUseCaseAdapter(items)
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)

        // Banner and header rows, then one row per known table; the unknown id is left out.
        assertEquals(4, adapter.itemCount)
        // Positions 0 and 1 hold the banner and header, so only table rows from index 2 on are
        // read.
        val names = (2 until adapter.itemCount).map { position ->
            val type = adapter.getItemViewType(position)
            // Holders are created and bound by hand, so each position is checked whether or not
            // the RecyclerView would lay it out.
            val holder = adapter.onCreateViewHolder(list, type)
            adapter.onBindViewHolder(holder, position)
            // Runs work that binding posted to the main looper before the name is read.
            shadowOf(Looper.getMainLooper()).idle()
            type to holder.itemView.findViewById<TextView>(R.id.tv_table_name).text.toString()
        }.toSet()
        // A set of (view type code, name) pairs, so the rows may come in either order.
        assertEquals(
            setOf(TableUseCaseAdapter.GameType.DRAGON_TIGER_TYPE.typeCode to "DT 1", TableUseCaseAdapter.GameType.ZENLAREL_TYPE.typeCode to "Z 7"),
            names
        )
    }

    @Test
    fun theDiceAndDiscGridRowsShowTheirTablesTheFishPrawnCrabRowItsResultsAsDice() {
        // Runs Rx work inline so binding's subscriptions deliver within onBindViewHolder.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val errors = mutableListOf<Throwable>()
        // Rx errors that have no subscriber to take them go to this list instead of failing
        // elsewhere; the check below needs it empty.
        RxJavaPlugins.setErrorHandler { errors.add(it) }
        // Grid mode is set on the shared hall state before any holder is made, so the rows are
        // created in their grid form.
        UIStateHall.instance.listMode.onNext(TableUseCaseAdapter.LayoutMode.Grid)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val screen = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        activity.setContentView(screen)
        // Each pair is a game and the row type it is shown with; the list index gives the adapter
        // position, and i gives table id i + 1 and name "T i+1".
        val rows = listOf(GameType.Sedie to TableUseCaseAdapter.GameType.SEDIE_TYPE, GameType.Fantan to TableUseCaseAdapter.GameType.FANTAN_TYPE,
            GameType.ThaiFishPrawnCrab to TableUseCaseAdapter.GameType.THAI_FishPrawnCrab_TYPE, GameType.FishPrawnCrab to TableUseCaseAdapter.GameType.FishPrawnCrab_TYPE)
        // The fish prawn crab table's two results: 2 3 4 and 1 5 6.
        val adapter = TableUseCaseAdapter(ArrayList(rows.mapIndexed { i, (game, type) -> ListItem(type, TableItem(TableUseCase(i + 1, game).apply {
            // Only the FishPrawnCrab table is given a history.
            applyJson(JSONObject().put("name", "T ${i + 1}").put("status", 1).apply { if (game == GameType.FishPrawnCrab) put("history", JSONArray(listOf("234", "156"))) })
        })) }))
        // Each row is bound and then added to the screen, so its views are attached when the
        // looper is idled.
        val shown = rows.indices.map { position ->
            adapter.onCreateViewHolder(screen, adapter.getItemViewType(position)).also {
                adapter.onBindViewHolder(it, position)
                screen.addView(it.itemView)
            }.itemView
        }
        // Idled once after all rows are bound, so any posted work for every row has run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Throwable>(), errors)
        // The fish prawn crab row shows both as dice with their sums, the first slot in full and the other faded.
        fun slot(id: Int) = shown[3].findViewById<View>(id)
        // The sums are 2+3+4 = 9 and 1+5+6 = 12; compared as a set, so the slot order does not
        // matter.
        assertEquals(setOf("9", "12"), setOf(R.id.his0, R.id.his1).map { slot(it).findViewById<TextView>(R.id.sumValue).text.toString() }.toSet())
        // A drawable on dice3 in both slots shows each result drew all three dice.
        assertEquals(listOf(true, true), listOf(R.id.his0, R.id.his1).map { slot(it).findViewById<ImageView>(R.id.dice3).drawable != null })
        // imageAlpha runs from 0 to 255, so 255 means the first slot is not faded at all.
        assertEquals(255 to 80, slot(R.id.his0).findViewById<ImageView>(R.id.dice1).imageAlpha to slot(R.id.his1).findViewById<ImageView>(R.id.dice1).imageAlpha)
    }
}

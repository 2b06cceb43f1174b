package app.room

import activity.XBBActivity
import android.os.Looper
import android.view.View
import app.animation.toUpperFirstWord
import bbin.mobile.fingerTap
import app.game.GameType
import app.roadmap.core.UIStateHall
import app.tables.model.TableUseCaseAdapter
import com.game6.`in`.r1.R
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * From the live hall to a dragon bao baccarat table: its board's cells with three-line names, the
 * banker without commission (b10) and the banker dragon bonus (b27), show their names and their
 * pool lines within their cells (text laid out as on a device); the names' marquee covers none of them.
 * The statistic bar counts the shoe's results; each bonus's rule text shows while a finger holds its
 * Info button, as each flush and same-colour bet's does on a suits table; an insurance table's board reads its odds, takes a finger's
 * chip on the banker's cell (its bottom row's names read whole, clear of the info icons) and, a round dealt with the banker's win, blinks the cell's light over it.
 * On the plain and the block-chain insurance table a confirmed bet's round, with its history and its cards, blinks the winning cell's light as well;
 * there big and small stay masked past the player's limit of the shoe's round (its group's own) and, within it, take a finger's chip that OK sends.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DragonBaoTableJourneyTest : LiveJourney(table, JSONObject().put("tableID", 12), 0.0, TableUseCaseAdapter.GameType.ZENLAREL_TYPE.typeCode,
    others = listOf(suitsTable, insuranceTable, bcInsuranceTable)) {

    @Test
    fun eachCellShowsItsNameAndItsPool() = liveEntry { activity ->
        openLiveAndAwaitTable(activity)
        val tableScreen = openTable()
        shadowOf(Looper.getMainLooper()).idle()
        val board = XBBActivity.gameModel.gameView!!.findViewById<View>(R.id.bet_view)
        for (cell in listOf(R.id.b10, R.id.b27).map { board.findViewById<View>(it) }) {
            val pool = cell.findViewById<android.widget.TextView>(R.id.poolString)
            assertEquals("0 / 0", pool.text.toString())
            assertTrue(listOf(cell.findViewById(R.id.nameString), pool).all { cell.placeInWindow().contains(it.placeInWindow()) && it.height >= it.layout.height })
        }
        // The names' marquee stands in the band above the board, on none of its cells.
        val marquee = XBBActivity.gameModel.gameView!!.findViewById<View>(R.id.marquee)
        assertTrue(marquee.height > 0 && !android.graphics.Rect.intersects(marquee.placeInWindow(), board.placeInWindow()))
        // The statistic bar counts the shoe's results from the table's history: a banker and a player win.
        val stats = XBBActivity.gameModel.gameView!!.findViewById<View>(R.id.statistic)
        assertEquals(listOf("P  1", "B  1", "T  0", "PP  0", "BP  0", "Total  2"),
            (1..6).map { stats.findViewById<android.widget.TextView>(activity.resources.getIdentifier("text$it", "id", activity.packageName)).text.toString() })
        // Each dragon bonus's rule text shows over the board while a finger holds the Info button on its cell, and goes when it lifts.
        rulesShowWhileHeld(tableScreen, board, "dragon_bao_rules", R.id.descriptionButtonLeft to R.id.playerTextDescription,
            R.id.descriptionButtonRight to R.id.bankerTextDescription)
        assertEquals(activity.getString(R.string.zenlarel_player_set).toUpperFirstWord(),
            board.findViewById<View>(R.id.playerTextDescription).findViewById<android.widget.TextView>(R.id.text1).text.toString())
        tableScreen.pause().stop().destroy()
        // The suits table, the hall's next row: its flush and same-colour bets' rule texts likewise.
        val suits = openTable(3)
        shadowOf(Looper.getMainLooper()).idle()
        val suitsBoard = XBBActivity.gameModel.gameView!!.findViewById<View>(R.id.bet_view)
        rulesShowWhileHeld(suits, suitsBoard, "suits_rules", R.id.descriptionButtonPlayerFlush to R.id.playerFlushTextDescription,
            R.id.descriptionButtonBankerFlush to R.id.bankerFlushTextDescription, R.id.descriptionButtonPlayerColor to R.id.playerColorTextDescription,
            R.id.descriptionButtonBankerColor to R.id.bankerColorTextDescription)
        assertEquals(activity.getString(R.string.zenlarel_banker_first_2c_same_color).toUpperFirstWord(),
            suitsBoard.findViewById<View>(R.id.bankerColorTextDescription).findViewById<android.widget.TextView>(R.id.text2).text.toString())
        suits.pause().stop().destroy()
        // The insurance table, the next row: its board reads the table's odds.
        val insurance = openTable(4)
        val odds = XBBActivity.gameModel.gameView!!.findViewById<android.widget.TextView>(R.id.b1_Odds)
        idleUntil { odds.text.isNotEmpty() }
        assertEquals("1:1", odds.text.toString())
        // A finger with the 100 chip on the banker's cell (b1) puts the chip there: the cell's light over it takes no finger.
        val insuranceBoard = XBBActivity.gameModel.gameView!!.findViewById<android.view.ViewGroup>(R.id.bet_view)
        val banker = insuranceBoard.findViewById<View>(R.id.b1)
        holdChip(100L) { UIStateHall.instance.timestamp.onNext(100L) }
        banker.fingerTap()
        idleUntil { chipOn(insuranceBoard, banker) }
        assertTrue(chipOn(insuranceBoard, banker))
        // The bottom row's names (small, player and banker insurance) each read whole inside their cells, apart, and the info icons stand clear of them.
        val names = listOf(R.id.b6_text, R.id.b17_text, R.id.b16_text).map { insuranceBoard.findViewById<android.widget.TextView>(it) }
        assertTrue(apart(*names.toTypedArray()))
        assertTrue(listOf(R.id.b6, R.id.b17, R.id.b16).zip(names).all { (cell, name) -> insuranceBoard.findViewById<View>(cell).placeInWindow().contains(name.placeInWindow()) && name.height >= name.layout.height })
        assertTrue(listOf(R.id.insur_player_info to names[1], R.id.insur_banker_info to names[2])
            .none { (icon, name) -> android.graphics.Rect.intersects(insuranceBoard.findViewById<View>(icon).placeInWindow(), name.placeInWindow()) })
        // With the chip strip showing, that row stands whole above the strip and the statistic bar: neither lies over a cell, whose pool line (at its foot) reads inside it.
        val game = XBBActivity.gameModel.gameView!!
        assertTrue(game.findViewById<View>(R.id.newChipSelect).isShown)
        assertTrue(listOf(R.id.b6 to R.id.b6_PoolInfo, R.id.b17 to R.id.b17_PoolInfo, R.id.b16 to R.id.b16_PoolInfo).all { (cell, pool) ->
            val face = insuranceBoard.findViewById<View>(cell).placeInWindow()
            listOf(R.id.statistic, R.id.newChipSelect).none { android.graphics.Rect.intersects(game.findViewById<View>(it).placeInWindow(), face) } &&
                face.contains(insuranceBoard.findViewById<View>(pool).placeInWindow()) })
        // A round dealt with the banker's win lights the cell: its light stands over it, shown, and blinks (its alpha at each frame,
        // a tenth of a second apart, as the clock runs while frames wait: they wait only once it blinks, as a layout the round asks for, unmade, would hold its start back).
        val light = insuranceBoard.findViewById<View>(R.id.b1_light)
        server.broadcast(JSONObject().put("event", 7).put("data", JSONObject().put("tableID", 15).put("status", 6).put("time", 0)
            .put("winBets", JSONArray().put("b1"))).toString())
        idleUntil { light.animation != null }
        ShadowChoreographer.setPaused(true)
        assertTrue(light.isShown && light.alpha == 1f && light.placeInWindow() == banker.placeInWindow())
        val blink = light.animation
        val frames = (1..10).map { android.view.animation.Transformation().let {
            ShadowSystemClock.advanceBy(Duration.ofMillis(100))
            blink.getTransformation(android.view.animation.AnimationUtils.currentAnimationTimeMillis(), it)
            it.alpha } }
        assertTrue(frames.any { it < 0.2f } && frames.any { it > 0.5f })
        ShadowChoreographer.setPaused(false)
        // Drawn at a bright moment of the blink (0.4 s in; the window here draws at time 0), the cell reads gold over its red.
        blink.startTime = light.drawingTime - 400
        val shot = saveWindow(insurance, "insurance_win")
        assertTrue(android.graphics.Color.green(shot.getPixel(banker.placeInWindow().left + 4, banker.placeInWindow().centerY())) > 100)
        UIStateHall.instance.timestamp.onNext(-1L)
        insurance.pause().stop().destroy()
    }

    @Test
    fun aConfirmedBetsRoundWithItsCardsLightsTheCell() = liveEntry { activity ->
        openLiveAndAwaitTable(activity)
        // On the plain and the block-chain insurance table (the hall's last rows): a 100 chip on the banker's cell (b1), confirmed by finger,
        // takes the 100 from the credit; the round the banker wins, with its history and cards, counts in the statistic bar and blinks the cell's light.
        for ((row, id) in listOf(4 to 15, 5 to 16)) {
            val tableScreen = openTable(row)
            val game = XBBActivity.gameModel.gameView!!
            val board = game.findViewById<android.view.ViewGroup>(R.id.bet_view)
            idleUntil { board.findViewById<android.widget.TextView>(R.id.b1_Odds).text.isNotEmpty() }
            holdChip(100L) { UIStateHall.instance.timestamp.onNext(100L) }
            listOf(R.id.b1, R.id.yes).forEach { idleUntil { board.findViewById<View>(it).isShown }; board.findViewById<View>(it).fingerTap() }
            val credit = game.findViewById<View>(R.id.tableInfo).findViewById<android.widget.TextView>(R.id.userCredit)
            idleUntil { credit.text.toString() == "Yuan ${1000 - (row - 3) * 100}" }
            assertEquals("Yuan ${1000 - (row - 3) * 100}", credit.text.toString())
            server.broadcast(JSONObject().put("event", 7).put("data", JSONObject().put("tableID", id).put("status", 6).put("time", 0)
                .put("winBets", JSONArray().put("b1")).put("history", JSONArray().put("bn5").put("pn1").put("bn9")).put("socket", false)
                .put("cards", JSONObject().put("p1", "c3").put("p2", "d2").put("p3", "").put("b1", "h9").put("b2", "s13").put("b3", ""))).toString())
            val total = game.findViewById<View>(R.id.statistic).findViewById<android.widget.TextView>(R.id.text6)
            val light = board.findViewById<View>(R.id.b1_light)
            idleUntil { total.text.toString() == "Total  3" && light.animation != null }
            assertEquals("Total  3", total.text.toString())
            ShadowChoreographer.setPaused(true)
            val frames = (1..10).map { android.view.animation.Transformation().also {
                ShadowSystemClock.advanceBy(Duration.ofMillis(100))
                light.animation?.getTransformation(android.view.animation.AnimationUtils.currentAnimationTimeMillis(), it) }.alpha }
            ShadowChoreographer.setPaused(false)
            assertTrue(light.isShown && frames.any { it < 0.2f } && frames.any { it > 0.5f })
            light.animation.startTime = light.drawingTime - 400
            saveWindow(tableScreen, "insurance_confirmed_win_$id")
            UIStateHall.instance.timestamp.onNext(-1L)
            tableScreen.pause().stop().destroy()
        }
    }

    @Test
    fun bigAndSmallTakeBetsWithinThePlayersLimit() = liveEntry { activity ->
        // The player is in the VIP group, whose limit is the shoe's round 30 (the others' is 60); the insurance tables are in round 40.
        server.userGroups = JSONArray().put("VIP")
        server.bigSmallGroups = JSONArray().put("VIP")
        openLiveAndAwaitTable(activity)
        for ((row, id) in listOf(4 to 15, 5 to 16)) {
            val tableScreen = openTable(row)
            val board = XBBActivity.gameModel.gameView!!.findViewById<android.view.ViewGroup>(R.id.bet_view)
            val (cells, masks) = listOf(listOf(R.id.b5, R.id.b6), listOf(R.id.b5_mask, R.id.b6_mask)).map { ids -> ids.map { board.findViewById<View>(it) } }
            idleUntil { board.findViewById<android.widget.TextView>(R.id.b5_Odds).text.isNotEmpty() }
            // A finger picks the 100 chip on the strip (the first table's chip dialog answered by finger, keeping the strip).
            pickChip(tableScreen, "100")
            // Past the group's limit (though within the others'), big (b5) and small (b6) stay masked: a finger on them lays no chip.
            cells.forEach { it.fingerTap() }
            assertTrue(masks.all { it.isShown } && cells.none { chipOn(board, it) })
            saveWindow(tableScreen, "insurance_big_small_masked_$id")
            // The group's limit raised to round 45 (ChangeCustomZenlarelBigSmallDenyRound): unmasked, each takes a finger's chip, which OK sends.
            server.broadcast(JSONObject().put("event", 58).put("data", JSONObject().put("tableCount", 45)).toString())
            idleUntil { masks.none { it.isShown } }
            cells.forEach { it.fingerTap(); idleUntil { chipOn(board, it) } }
            assertTrue(cells.all { chipOn(board, it) })
            saveWindow(tableScreen, "insurance_big_small_$id")
            board.findViewById<View>(R.id.yes).fingerTap()
            fun bet() = synchronized(server.received) { server.received.firstOrNull { it.optString("cmd") == "Bet" && it.optInt("seat") == id } }
            idleUntil { bet() != null }
            assertEquals(mapOf("b5" to 100L, "b6" to 100L), bet()!!.getJSONArray("bets").let { (0 until it.length()).associate { i -> it.getJSONObject(i).let { b -> b.getString("name") to b.getLong("amount") } } })
            server.broadcast(JSONObject().put("event", 58).put("data", JSONObject().put("tableCount", 30)).toString())
            UIStateHall.instance.timestamp.onNext(-1L)
            tableScreen.pause().stop().destroy()
        }
    }

    /** Each button's rule text shows while a finger holds the button (its window saved as [png]), and goes when it lifts. */
    private fun rulesShowWhileHeld(tableScreen: org.robolectric.android.controller.ActivityController<XBBActivity>, board: View, png: String, vararg rules: Pair<Int, Int>) {
        for ((button, text) in rules) {
            val rule = board.findViewById<View>(text)
            assertEquals(View.INVISIBLE, rule.visibility)
            val lift = hold(board.findViewById(button))
            assertEquals(View.VISIBLE, rule.visibility)
            if (button == rules[0].first) saveWindow(tableScreen, png)
            lift()
            assertEquals(View.INVISIBLE, rule.visibility)
        }
    }

    companion object {
        private val table = JSONObject().put("tableID", 12).put("gameType", GameType.Zenlarel.code).put("tableType", GameType.DragonBaoZenlarel.code)
            .put("name", "BAC 2").put("round", "R-1").put("status", 1).put("time", 20).put("limit", JSONObject().put("min", 10).put("max", 500))
            .put("gameplay", JSONArray().put(JSONObject().put("names", JSONArray().put("b1").put("b2"))
                .put("odds", 1.0).put("limit", JSONObject().put("min", 10).put("max", 500))))
            .put("history", JSONArray().put("bn5").put("pn1"))
        private val suitsTable = JSONObject(table.toString()).put("tableID", 14).put("tableType", GameType.SuitsZenlarel.code).put("name", "BAC 3")
        /** The insurance tables' board also takes big and small (b5, b6); their shoe is in round 40. */
        private val insuranceTable = JSONObject(table.toString()).put("tableID", 15).put("tableType", GameType.InsuranceZenlarel.code).put("name", "BAC 4")
            .put("bootsRound", 40).apply { getJSONArray("gameplay").put(JSONObject().put("names", JSONArray().put("b5").put("b6")).put("odds", 0.5)
                .put("limit", JSONObject().put("min", 10).put("max", 500))) }
        private val bcInsuranceTable = JSONObject(insuranceTable.toString()).put("tableID", 16).put("tableType", GameType.BcInsuranceZenlarel.code).put("name", "BC BAC 5")
    }
}

package bbin.mobile.xbb.presentation.mvvm.game

import activity.XBBActivity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.commission.history.BlockChainVerificationDialog
import app.commission.history.CompleteHistoryDialog
import app.game.GameType
import app.roadmap.core.UIStateHall
import app.room.LiveJourney
import app.tables.model.TableUseCaseAdapter
import bbin.mobile.fingerTap
import com.rd7.xbb_game.R
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * A block-chain sic bo, fantan, fish prawn crab, Thai fish prawn crab, sedie or roulette table, opened from the hall with its round's
 * result in (the roulette also while betting is open): the result view in place of the video numbers the round of the table's shoe from one
 * (the shoe's round 4 shows "005"); a finger on it opens that round's verification, whose Show all
 * lists the shoe's rounds, each whole. Before the roulette shoe's first spin a finger on its card opens nothing; after a bet, the dealt spin's verification.
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BlockChainResultViewTest(game: GameType, kind: GameType, rowType: Int, private val result: String, private val serial: Int, private val card: Int, results: JSONArray, status: Int) :
    LiveJourney(table(game, kind, result, status), spin, rowType = rowType, results = results) {

    @Test
    fun theResultViewShowsTheShoesRound() = liveEntry { activity ->
        openLiveAndAwaitTable(activity)
        val tableScreen = openTable()
        val number = XBBActivity.gameModel.gameView!!.findViewById<View>(R.id.pokerView).findViewById<TextView>(serial)
        val sheets = tableScreen.get().supportFragmentManager
        if (result.isEmpty()) {
            // Before the roulette shoe's first spin (no round yet) a finger on the card opens nothing, and the app goes on.
            awaitReceived("GetHistory")
            val group = XBBActivity.gameModel.gameView!!.findViewById<View>(R.id.pokerView).findViewById<View>(card)
            group.fingerTap()
            assertEquals(listOf(true, "", true), listOf(group.isShown, number.text.toString(), sheets.fragments.none { it is BlockChainVerificationDialog }))
            // A chip on 1 sent by finger; the spin the stand-in deals (round 1): a finger on the card opens its round, hash and random string.
            holdChip(100L) { UIStateHall.instance.timestamp.onNext(100L) }
            val bets = XBBActivity.gameModel.gameView!!.findViewById<View>(R.id.bet_view)
            listOf(R.id.b1, R.id.yes).forEach { id -> idleUntil { bets.findViewById<View>(id).isShown }; bets.findViewById<View>(id).fingerTap() }
            awaitReceived("Bet")
            idleUntil { number.text.toString() == "002" }
            group.fingerTap()
            idleUntil { sheets.fragments.filterIsInstance<BlockChainVerificationDialog>().any { it.dialog?.findViewById<TextView>(R.id.tv_seed)?.text?.isNotEmpty() == true } }
            val spun = sheets.fragments.filterIsInstance<BlockChainVerificationDialog>().single().requireDialog()
            savePng("bc-roulette-spin-verification", spun.window!!.decorView)
            assertEquals(listOf("02", "hash1", "seed-1"), listOf(R.id.tv_index, R.id.tv_hash, R.id.tv_seed).map { spun.findViewById<TextView>(it).text.toString() })
            UIStateHall.instance.timestamp.onNext(-1L)
            return@liveEntry tableScreen.pause().stop().destroy().let { }
        }
        idleUntil { number.text.toString() == "005" }
        assertEquals("005", number.text.toString())
        XBBActivity.gameModel.gameView!!.findViewById<View>(R.id.pokerView).findViewById<View>(card).fingerTap()
        idleUntil { sheets.fragments.any { it is BlockChainVerificationDialog } }
        val verification = sheets.fragments.filterIsInstance<BlockChainVerificationDialog>().single().requireDialog()
        idleUntil { verification.findViewById<TextView>(R.id.tv_index).text.isNotEmpty() }
        assertEquals("05" to "hash4", verification.findViewById<TextView>(R.id.tv_index).text.toString() to verification.findViewById<TextView>(R.id.tv_hash).text.toString())
        verification.findViewById<View>(R.id.show_all_history).fingerTap()
        idleUntil { sheets.fragments.any { it is CompleteHistoryDialog } }
        val all = sheets.fragments.filterIsInstance<CompleteHistoryDialog>().single().requireDialog().window!!.decorView
        fun rows(view: View): List<View> = if (view.id == R.id.index) listOf(view.parent as View) else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { rows(group.getChildAt(it)) } } ?: emptyList()
        fun whole(view: View) = Rect().let { view.getGlobalVisibleRect(it) && it.width() == view.width && it.height() == view.height }
        idleUntil { rows(all).size == 3 && rows(all).all { whole(it.findViewById(R.id.infoBtn)) && it.findViewById<TextView>(R.id.index).text.isNotEmpty() } }
        assertEquals(listOf("003", "004", "005"), rows(all).map { it.findViewById<TextView>(R.id.index).text.toString() }.sorted())
        assertTrue(rows(all).all { whole(it.findViewById(R.id.infoBtn)) })
        // The verification gave way to the list; a finger on the Info of the sheet's round opens that round's verification: its round, hash and seed.
        assertTrue(sheets.fragments.none { it is BlockChainVerificationDialog })
        val row = rows(all).single { it.findViewById<View>(R.id.infoBtn).hasOnClickListeners() }
        val round = row.findViewById<TextView>(R.id.index).text.toString().toInt() - 1
        row.findViewById<View>(R.id.infoBtn).fingerTap()
        idleUntil { sheets.fragments.filterIsInstance<BlockChainVerificationDialog>().any { it.dialog?.findViewById<TextView>(R.id.tv_seed)?.text?.isNotEmpty() == true } }
        val opened = sheets.fragments.filterIsInstance<BlockChainVerificationDialog>().single().requireDialog()
        assertEquals(listOf("%02d".format(round + 1), "hash$round", "seed-$round"), listOf(R.id.tv_index, R.id.tv_hash, R.id.tv_seed).map { opened.findViewById<TextView>(it).text.toString() })
        tableScreen.pause().stop().destroy()
    }

    companion object {
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{1} {7} {3}")
        fun tables() = listOf(
            arrayOf(GameType.Belsator, GameType.BlockchainBelsator, TableUseCaseAdapter.GameType.BELSATOR_TYPE.typeCode, "356", R.id.tv_serialNumber, R.id.LinearLayout, JSONArray(), 6),
            arrayOf(GameType.Fantan, GameType.BlockChainFantan, TableUseCaseAdapter.GameType.FANTAN_TYPE.typeCode, "3", R.id.index, R.id.poker, JSONArray(), 6),
            arrayOf(GameType.FishPrawnCrab, GameType.BlockChainFishPrawnCrab, TableUseCaseAdapter.GameType.FishPrawnCrab_TYPE.typeCode, "356", R.id.tv_serialNumber, R.id.LinearLayout, JSONArray(), 6),
            arrayOf(GameType.ThaiFishPrawnCrab, GameType.BlockChainThaiFishPrawnCrab, TableUseCaseAdapter.GameType.THAI_FishPrawnCrab_TYPE.typeCode, "356", R.id.tv_serialNumber, R.id.LinearLayout, JSONArray(), 6),
            arrayOf(GameType.Sedie, GameType.BlockchainSedie, TableUseCaseAdapter.GameType.SEDIE_TYPE.typeCode, "3", R.id.tv_serialNumber, R.id.infoBtn, JSONArray(), 6),
            // Roulette's rounds come as its history (GetHistory): rounds 2 and 3 drawn, round 4 the one in play (no number yet).
            arrayOf(GameType.Roulette, GameType.BlockchainRoulette, TableUseCaseAdapter.GameType.ROULETTE_TYPE.typeCode, "17", R.id.serialNumber, R.id.infoBtnGroup,
                rouletteResults, 6),
            // and while betting is open (status 1) on round 4: its round strip's Info opens round 4's verification
            arrayOf(GameType.Roulette, GameType.BlockchainRoulette, TableUseCaseAdapter.GameType.ROULETTE_TYPE.typeCode, "17", R.id.serialNumber, R.id.infoBtn, rouletteResults, 1),
            // and a new shoe before its first spin (no round, no result yet), betting open
            arrayOf(GameType.Roulette, GameType.BlockchainRoulette, TableUseCaseAdapter.GameType.ROULETTE_TYPE.typeCode, "", R.id.serialNumber, R.id.infoBtnGroup, JSONArray(), 1))
        /** The spin the stand-in deals after a bet: round 1, 17, with its hash and random string. */
        private val spin = JSONObject().put("tableID", 12).put("status", 6).put("time", 0)
            .put("shoe", JSONArray().put(JSONObject().put("i", 1).put("c", 17).put("h", "hash1").put("s", "seed-1")))
        private val rouletteResults = JSONArray(listOf(2, 3, 4).map { JSONObject().put("b", if (it < 4) 17 else JSONObject.NULL).put("i", it).put("h", "hash$it").put("s", "seed-$it") })

        /** The table in its result (status 6) or betting (1), its limit 10 to 500 (the chips 20, 50 and 100), its shoe holding rounds 2 to 4, round 4 with that result (none without a result). */
        private fun table(game: GameType, kind: GameType, result: String, status: Int) = JSONObject().put("tableID", 12)
            .put("gameType", game.code).put("tableType", kind.code).put("name", "BC 1").put("round", "R-1").put("status", status).put("time", if (status == 1) 60 else 0)
            .put("limit", JSONObject().put("min", 10).put("max", 500))
            .put("gameplay", JSONArray().put(JSONObject().put("names", JSONArray().put("b1").put("b2"))
                .put("odds", 1.0).put("limit", JSONObject().put("min", 10).put("max", 500))))
            .put("history", JSONArray(listOf(result).filter { it.isNotEmpty() }))
            .put("shoe", JSONArray(listOf(3, 4, 2).filter { result.isNotEmpty() }.map { JSONObject().put("i", it).put("c", result.toInt()).put("h", "hash$it").put("s", "seed-$it") }))
    }
}

package bbin.mobile.xbb.presentation.mvvm.game

import activity.XBBActivity
import android.view.View
import android.widget.TextView
import app.game.GameType
import app.room.LiveJourney
import app.tables.model.TableUseCaseAdapter
import com.rd7.xbb_game.R
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner

/**
 * A block-chain sic bo, fantan or fish prawn crab table, opened from the hall with its round's
 * result in: the result view in place of the video numbers the round of the table's shoe from one
 * (the shoe's round 4 shows "005").
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
class BlockChainResultViewTest(game: GameType, kind: GameType, rowType: Int, result: String, private val serial: Int) :
    LiveJourney(table(game, kind, result), rowType = rowType) {

    @Test
    fun theResultViewShowsTheShoesRound() = liveEntry { activity ->
        openLiveAndAwaitTable(activity)
        val tableScreen = openTable()
        val number = XBBActivity.gameModel.gameView!!.findViewById<View>(R.id.pokerView).findViewById<TextView>(serial)
        idleUntil { number.text.toString() == "005" }
        assertEquals("005", number.text.toString())
        tableScreen.pause().stop().destroy()
    }

    companion object {
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{1}")
        fun tables() = listOf(
            arrayOf(GameType.Belsator, GameType.BlockchainBelsator, TableUseCaseAdapter.GameType.BELSATOR_TYPE.typeCode, "356", R.id.tv_serialNumber),
            arrayOf(GameType.Fantan, GameType.BlockChainFantan, TableUseCaseAdapter.GameType.FANTAN_TYPE.typeCode, "3", R.id.index),
            arrayOf(GameType.FishPrawnCrab, GameType.BlockChainFishPrawnCrab, TableUseCaseAdapter.GameType.FishPrawnCrab_TYPE.typeCode, "356", R.id.tv_serialNumber))

        /** The table in its result (status 6), its shoe holding round 4 with that result. */
        private fun table(game: GameType, kind: GameType, result: String) = JSONObject().put("tableID", 12)
            .put("gameType", game.code).put("tableType", kind.code).put("name", "BC 1").put("round", "R-1").put("status", 6).put("time", 0)
            .put("gameplay", JSONArray().put(JSONObject().put("names", JSONArray().put("b1").put("b2"))
                .put("odds", 1.0).put("limit", JSONObject().put("min", 10).put("max", 500))))
            .put("history", JSONArray().put(result))
            .put("shoe", JSONArray().put(JSONObject().put("i", 4).put("c", result.toInt()).put("h", "hash4").put("s", "seed-$result")))
    }
}

/*
 * Checks BetCache's per-table stores: main bets restored from server JSON, their sum per game
 * type, and detail bets that add up on merge but are overwritten on restore. The cache is a shared
 * object, so each test uses its own table id and clears it at the end.
 */
package app.roulette.bets

import app.game.GameType
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// org.json comes from the Android runtime, so Robolectric provides it.
@RunWith(RobolectricTestRunner::class)
class BetCacheTest {

    @Test
    fun confirmedBetsAreRestoredSummedAndCleared() {
        val table = 31
        BetCache.restoreMainBets(table, JSONObject("""{"b1":100,"b12":50,"b158":400}"""))
        // The second restore changes b12 from 50 to 70 but keeps b1 and b158, so a restore
        // replaces key by key, not the whole table.
        BetCache.restoreMainBets(table, JSONObject("""{"b12":70}"""))
        assertEquals(mapOf("b1" to 100L, "b12" to 70L, "b158" to 400L), BetCache.getMainBets(table))

        // roulette leaves out the zone bets above b156; other games count everything
        assertEquals(170.0, BetCache.sumBets(table, GameType.Roulette), 0.0)
        // Any other game type also counts b158: 100 + 70 + 400 = 570.
        assertEquals(570.0, BetCache.sumBets(table, GameType.values().first { it != GameType.Roulette }), 0.0)

        BetCache.clearMainBets(table)
        assertFalse(BetCache.hasMainBets(table))
        assertTrue(BetCache.getMainBets(table).isEmpty())
    }

    @Test
    fun detailBetsAddUpWhileARestoreReplaces() {
        val table = 32
        BetCache.mergeDetailBets(table, JSONObject("""{"b3":20}"""))
        // Merging adds per key: b3 becomes 20 + 30 = 50, and b4 is new at 5.
        BetCache.mergeDetailBets(table, JSONObject("""{"b3":30,"b4":5}"""))
        assertEquals(mapOf("b3" to 50L, "b4" to 5L), BetCache.getDetailBets(table))

        // A restore sets b3 to 10 outright and leaves b4 as it was.
        BetCache.restoreDetailBets(table, JSONObject("""{"b3":10}"""))
        assertEquals(mapOf("b3" to 10L, "b4" to 5L), BetCache.getDetailBets(table))
        BetCache.clearDetailBets(table)
    }
}

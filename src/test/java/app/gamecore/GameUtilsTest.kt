/*
 * Checks the edges of the video range in toGameType: 3000 and 4000 map to casinoH5, while 3001 and
 * 3999 map to videoH5.
 */
package app.gamecore

import org.junit.Assert.assertEquals
import org.junit.Test

class GameUtilsTest {
    @Test
    fun gameTypeCodesFrom3001To3999AreVideoGames() {
        assertEquals(listOf(GameType.casinoH5, GameType.videoH5, GameType.videoH5, GameType.casinoH5),
            listOf("3000", "3001", "3999", "4000").map { GameUtils.toGameType(it) })
    }
}

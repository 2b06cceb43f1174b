/*
 * Builds one bull-bull roadmap row under Robolectric and binds it through RoadMapAdapter's view
 * holder. It then checks the four point labels, the text colour and the win/lose backgrounds.
 */
package app.roadmap2

import android.graphics.Color
import android.widget.FrameLayout
import app.game.Card2
import com.rd7.xbb_game.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RoadMapAdapterTest {
    @Test
    fun bullRoadRowShowsPointsHighlightsBullBullAndMarksWinners() {
        val context = RuntimeEnvironment.getApplication()
        val bullBull = context.getString(R.string.bull_bull_bull)
        // The arguments run banker point, then each player's point and win flag: player 1 has bull
        // bull and won, player 2 has three and lost, player 3 has nine and won.
        val row = Card2("7", bullBull, true, "3", false, "9", true)
        val adapter = RoadMapAdapter(context, listOf(row))
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 0)

        val cells = listOf(holder.bankerPoint, holder.player1Point, holder.player2Point, holder.player3Point)
        assertEquals(listOf("7", bullBull, "3", "9"), cells.map { it.text.toString() })
        // The bull-bull text is drawn orange, while an ordinary point like player 2's stays white.
        assertEquals(Color.parseColor("#FF9602"), holder.player1Point.currentTextColor)
        assertEquals(Color.WHITE, holder.player2Point.currentTextColor)
        val win = R.drawable.roadmap_bullbull_bg_win_black_stroke
        val lose = R.drawable.roadmap_bullbull_bg_black_stroke
        // The banker is dropped, so only the three players' cells are checked. True maps to the
        // win stroke and false to the plain one, read back from the drawable's resource id.
        assertEquals(listOf(win, lose, win), cells.drop(1).map { shadowOf(it.background).createdFromResId })
    }
}

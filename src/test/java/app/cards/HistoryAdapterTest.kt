/*
 * Checks that DiscHistoryAdapter draws four disc images and a padded index for each round, with
 * each row bound alone in a plain FrameLayout parent.
 */
package app.cards

import android.widget.FrameLayout
import android.widget.ImageView
import app.game.Disc
import com.rd7.xbb_game.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HistoryAdapterTest {
    private val context = RuntimeEnvironment.getApplication()
    private val parent = FrameLayout(context)

    /**
     * Reads the drawable resource the image view was given.
     */
    private fun ImageView.res() = shadowOf(drawable).createdFromResId

    @Test
    fun discRoundsShowTheirRedDiscsAndPaddedIndex() {
        val rounds = arrayListOf(Disc(count = 3, index = 6), Disc(count = 2, index = 7), Disc(index = 8))
        val adapter = DiscHistoryAdapter(context, rounds)
        val red = R.drawable.sed_pic_dealing_red
        val white = R.drawable.sed_pic_dealing_white
        val unknown = R.drawable.sed_pic_dealingunknown_game

        // A count of 3 gives three red discs and then one white; a count of 2 gives two white and
        // then two red; a round without a count shows four unknown discs.
        val expected = listOf(listOf(red, red, red, white), listOf(white, white, red, red), listOf(unknown, unknown, unknown, unknown))
        expected.forEachIndexed { position, discs ->
            val holder = adapter.onCreateViewHolder(parent, 0)
            parent.addView(holder.itemView)
            adapter.onBindViewHolder(holder, position)
            // The index shown is one more than the round's index, zero-padded to three digits:
            // index 6 shows "007".
            assertEquals("00${7 + position}", holder.indexText.text.toString())
            assertEquals(discs, listOf(holder.disc0, holder.disc1, holder.disc2, holder.disc3).map { it.res() })
            // Clears the parent so the next holder is its only child.
            parent.removeAllViews()
        }
    }
}

/*
 * Checks that the sedie poker view draws four disc cards and the odd result from a bound table's
 * disc count. Four ImageViews and a result TextView are added by id, the model binds the table,
 * and each Disc pushed is followed by idling the main looper. The drawable each card was made from
 * is read through its shadow, and IO work runs on the test thread.
 */
package bbin.mobile.xbb.presentation.mvvm.game.poker_belsator

import android.widget.ImageView
import android.widget.TextView
import app.game.Disc
import app.game.GameType
import app.table.TableState2
import com.rd7.xbb_game.R
import android.os.Looper
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SediePokerViewTest {

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
    }

    @Test
    fun aDiscOfThreeRedsShowsThreeRedCardsAndOddButOneRedGoesLast() {
        val context = RuntimeEnvironment.getApplication()
        val view = SediePokerView(context)
        // The cards are kept in the order poker0 to poker3, which is the order the expected
        // drawables are listed in.
        val cards = listOf(R.id.poker0, R.id.poker1, R.id.poker2, R.id.poker3).map { id -> ImageView(context).apply { this.id = id }.also { view.addView(it) } }
        val result = TextView(context).apply { id = R.id.result }.also { view.addView(it) }
        val table = TableState2(4, GameType.Sedie)
        view.viewModel.bind(table)

        table.disc.onNext(Disc(count = 3))
        // The view's updates are posted to the main looper, as after its layout is inflated.
        shadowOf(Looper.getMainLooper()).idle()
        // Count 3 draws red, red, red, white, and the result is the upper-cased sedie_odd string.
        assertEquals(listOf(R.drawable.pic_payout_red, R.drawable.pic_payout_red, R.drawable.pic_payout_red, R.drawable.pic_payout_white),
            cards.map { shadowOf(it.drawable).createdFromResId })
        assertEquals(context.getString(R.string.sedie_odd).uppercase(), result.text.toString())

        table.disc.onNext(Disc(count = 1))
        shadowOf(Looper.getMainLooper()).idle()
        // Count 1 draws white, white, white, red, so a single red goes in the last slot rather
        // than the first.
        assertEquals(listOf(R.drawable.pic_payout_white, R.drawable.pic_payout_white, R.drawable.pic_payout_white, R.drawable.pic_payout_red),
            cards.map { shadowOf(it.drawable).createdFromResId })
    }
}

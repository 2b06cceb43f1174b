/*
 * Checks the shoe-position labels of a blockchain Zenlarel round. The view is built by hand with
 * six card slots, each holding a card_index text, and six number labels. The view model is bound
 * to table 12, and a PokerResult is pushed that carries two CardData entries with indexes 7 and
 * 11. The labels count the dealt positions in deal order, each shown as the index plus one, padded
 * to three digits.
 */
package bbin.mobile.xbb.application.mvvm.views.poker

import android.widget.FrameLayout
import android.widget.TextView
import app.game.Card
import app.game.CardData
import app.game.GameType
import app.game.PokerResult
import app.table.TableState2
import com.rd7.xbb_game.R
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BCZenlarelPokerViewTest {

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun theShoePositionsOfARoundsCardsAreLabelledInDealOrder() {
        val context = RuntimeEnvironment.getApplication()
        // Hidden, so the dealing sound (an asset the tests lack) stays silent.
        val view = BCZenlarelPokerView(context).apply { visibility = android.view.View.INVISIBLE }
        // Each card slot needs its own card_index child, because the view looks that id up inside
        // the slot.
        for (id in listOf(R.id.player1, R.id.player2, R.id.player3, R.id.banker1, R.id.banker2, R.id.banker3)) {
            view.addView(FrameLayout(context).apply { this.id = id; addView(TextView(context).apply { this.id = R.id.card_index }) })
        }
        // The number labels for each position sit directly in the view.
        for (id in listOf(R.id.player1_num, R.id.player2_num, R.id.player3_num, R.id.banker1_num, R.id.banker2_num, R.id.banker3_num)) {
            view.addView(TextView(context).apply { this.id = id })
        }
        val table = TableState2(12, GameType.BlockchainZenlarel)
        // Binds before the push, so the view model's subscription to the pokers subject is in
        // place.
        view.viewModel.bindCase(table)

        table.pokers.blockChainpokers.onNext(PokerResult(cardD = CardData(index = 7, card = Card("1", 5)), cardF = CardData(index = 11, card = Card("2", 9))))

        // cardD's index 7 gives 8, shown as "008" on the first player card.
        assertEquals("008", view.findViewById<TextView>(R.id.player1_num).text.toString())
        // Positions then alternate between player and banker: index 8, banker1, shows "009".
        assertEquals("009", view.findViewById<TextView>(R.id.banker1_num).text.toString())
        // Index 9, player2, shows "010".
        assertEquals("010", view.findViewById<TextView>(R.id.player2_num).text.toString())
        // cardF's index 11 lands on player3, giving "012".
        assertEquals("012", view.findViewById<TextView>(R.id.player3_num).text.toString())
        // banker3 receives no position in this result, so its label stays empty.
        assertEquals("", view.findViewById<TextView>(R.id.banker3_num).text.toString())
    }
}

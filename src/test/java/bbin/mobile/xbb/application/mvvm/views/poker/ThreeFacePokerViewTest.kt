/*
 * Checks that a three-face round's head card is turned face up and labelled with its shoe
 * position. The poker layout is inflated into an activity and bound to table 8, and the table's
 * round is set to R1. Head-card stats for round R1 are then pushed, and the main looper is idled
 * so the posted updates run.
 */
package bbin.mobile.xbb.application.mvvm.views.poker

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.game.GameType
import app.table.TableState2
import com.rd7.xbb_game.R
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ThreeFacePokerViewTest {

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
    fun theRoundsHeadCardIsTurnedUpWithItsShoeIndex() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The real layout supplies the headCard view with its card_index and card_front children.
        val view = LayoutInflater.from(activity).inflate(R.layout.poker_view_three_face, null) as ThreeFacePokerView
        activity.setContentView(view)
        // Hidden, so the dealing sound (an asset the tests lack) stays silent.
        view.visibility = View.INVISIBLE
        val table = TableState2(8, GameType.ThreeFace)
        // Binds before the round is applied and the stats are pushed, so the view model receives
        // both.
        view.viewModel.bindRound(table)
        // The round id R1 must match the rID in the head-card data below.
        table.applyJson(JSONObject().put("round", "R1"))

        // The fifth card of the shoe, the queen of hearts, is this round's head card.
        table.stats.onHeadCards(GameType.ThreeFace, true,
            JSONObject().put("rID", "R1").put("cs", JSONObject().put("i", 4).put("c", "h12")), table.dataSource)
        // Runs the updates the view posted to the main looper.
        ShadowLooper.idleMainLooper()

        val headCard = view.findViewById<View>(R.id.headCard)
        // The zero-based index 4 is shown as 4 + 1, padded to two digits: "05".
        assertEquals("05", headCard.findViewById<TextView>(R.id.card_index).text.toString())
        // A visible card front means the card is face up.
        assertEquals(View.VISIBLE, headCard.findViewById<View>(R.id.card_front).visibility)
    }
}

package bbin.mobile.xbb.application.mvvm.views.poker

import app.room.liveCurrency
import androidx.appcompat.app.AppCompatActivity
import android.os.Looper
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ZenlarelPokerViewTest {

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        liveCurrency()
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Each round's hands count their cards' last digit of the sum, court cards as ten; the label of
     * the higher hand, or the tie's, shows a second after the cards, and a new round hides it.
     */
    @Test
    fun theHigherHandOrTheTieIsShownASecondAfterTheCards() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setContentView(LayoutInflater.from(activity).inflate(R.layout.activity_lglive_main, null))
        // Hidden, so the dealing sound (an asset the tests lack) stays silent.
        val view = activity.findViewById<ZenlarelPokerView>(R.id.pokerView).apply { visibility = View.INVISIBLE }
        val table = TableState2(12, GameType.Zenlarel)
        view.viewModel.bind(table)
        fun round(p1: String, p2: String, p3: String, b1: String, b2: String, b3: String) {
            table.applyJson(JSONObject().put("status", 1).put("time", 20))
            table.applyJson(JSONObject().put("status", 6).put("time", 0).put("socket", false).put("cards", JSONObject()
                .put("p1", p1).put("p2", p2).put("p3", p3).put("b1", b1).put("b2", b2).put("b3", b3)))
        }
        fun shown() = listOf(R.id.tv_PlayerWin, R.id.tv_BankerWin, R.id.tv_Tie).filter { view.findViewById<View>(it).visibility == View.VISIBLE }
        fun points() = view.findViewById<TextView>(R.id.playerPoint).text.toString() to view.findViewById<TextView>(R.id.bankerPoint).text.toString()

        // The player's king, queen and five make 5; the banker's four, three and ace make 8.
        round("d13", "h12", "s5", "h4", "s3", "c1")
        assertEquals("P   5" to "8   B", points())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.banker3).findViewById<View>(R.id.card_front).visibility)
        assertEquals(emptyList<Int>(), shown())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(R.id.tv_BankerWin), shown())

        // Seven each, the banker's ten and seven counting 7: a tie.
        round("h1", "s6", "", "c10", "d7", "")
        assertEquals(emptyList<Int>(), shown())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("P   7" to "7   B", points())
        assertEquals(listOf(R.id.tv_Tie), shown())
    }
}

/*
 * Checks that Marquee shows the names of the current table's players and reveals its background.
 * GameState is a singleton, so it is cleared before and after the test. The table must be set as
 * the current case before the Marquee is built, so the view finds it on attach. It then follows
 * that table's players subject.
 */
package bbin.mobile.xbb.application.mvvm.views.marquee

import android.app.Activity
import android.view.View
import app.game.GameType
import app.roadmap.core.GameState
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MarqueeTest {

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // Clears the GameState singleton so no table from an earlier test is the current case.
        GameState.clearInstance()
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        GameState.clearInstance()
    }

    @Test
    fun theCurrentTablesPlayersScrollPast() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val table = TableState2(6, GameType.Zenlarel)
        // The table must be current before the Marquee is created and attached.
        GameState.instance.currentCase.onNext(table)
        val marquee = Marquee(activity).apply {
            addView(MarqueeTextView(activity).apply { id = R.id.marquee_text })
            addView(View(activity).apply { id = R.id.bg })
        }
        activity.setContentView(marquee)

        // Pushing a list of players updates the marquee inline, since the schedulers are
        // trampolined.
        table.players.onNext(arrayListOf("amy", "bob"))

        // Names are joined by four spaces.
        assertEquals("amy    bob", marquee.findViewById<MarqueeTextView>(R.id.marquee_text).text.toString())
        // The background shows once there is text to scroll.
        assertEquals(View.VISIBLE, marquee.findViewById<View>(R.id.bg).visibility)
    }
}

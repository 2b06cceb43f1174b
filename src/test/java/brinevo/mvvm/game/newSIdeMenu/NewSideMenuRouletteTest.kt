/*
 * Drives the roulette side menu inside a Robolectric activity and checks how it reacts to the
 * shared table state and to its view model's subjects. Each test first calls settle so the menu's
 * subscriptions deliver their first values. It then pushes values into TableStateHolder subjects
 * or the view model, settles again and reads the views. JUnit builds a new test instance per test,
 * so the activity and menu fields are fresh each time. The holder is a shared instance, so reset
 * ends the activity and calls clearInstance after every test.
 */
package brinevo.mvvm.game.newSIdeMenu

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.roadmap.core.TableStateHolder
import com.rd7.xbb_game.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NewSideMenuRouletteTest {

    /**
     * The shared instance the tests push into and read back; reset clears it after each test, so
     * no test sees another's values.
     */
    private val holder = TableStateHolder.instance
    /**
     * Inflating new_side_menu_roulette into the content view and taking its first child yields the
     * menu; the cast fails setup if the layout's root is anything else.
     */
    private val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    private val menu = screen.get()
        .apply { setContentView(R.layout.new_side_menu_roulette) }
        .findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as NewSideMenuRoulette

    /** Lets the menu's subscriptions (subscribed on io, observed on main) deliver. */
    private fun settle() {
        // Twenty rounds of a 10 ms real sleep followed by a main-looper idle give io-thread work
        // about 200 ms to post back; idling alone would not wait for work on another thread.
        repeat(20) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * Looks up inside the menu rather than the whole activity.
     */
    private fun view(id: Int) = menu.findViewById<View>(id)

    @After
    fun reset() {
        // Walks the activity through pause, stop and destroy so its lifecycle has ended before the
        // holder is cleared.
        screen.pause().stop().destroy()
        TableStateHolder.clearInstance()
    }

    @Test
    fun tapsWithin800MsAreDroppedExceptOnDoubleBetAndRemoveChips() {
        settle()
        // skip(1) ignores the first emission each new subscriber receives, so only emissions
        // caused by the taps below are recorded.
        val doubles = holder.doubleBet.skip(1).test()
        val sheets = holder.closePanels.skip(1).test()
        // Moving the clock a full second past setup puts the first tap outside any 800 ms window,
        // so it is not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view(R.id.double_bet).performClick()
        view(R.id.double_bet).performClick()
        // the second remove tap comes at once too and turns remove mode off again
        view(R.id.remove_betchips).performClick()
        assertEquals(true, holder.removeChipsMode.value)
        view(R.id.remove_betchips).performClick()
        assertEquals(false, holder.removeChipsMode.value)
        // a history tap right after is dropped: no sheet closes, no dialog opens
        view(R.id.complete_history).performClick()
        // Both double-bet taps emit true even though they come together. The four closePanels
        // emissions match the four accepted taps; the dropped history tap adds none.
        doubles.assertValues(true, true)
        assertEquals(4, sheets.values().size)
    }

    @Test
    fun aDisabledRemoveButtonEndsRemoveModeAndALockHidesRepeatBet() {
        settle()
        // Remove mode is switched on first so the disable can be seen to turn it off; settle lets
        // both values reach the menu.
        holder.removeChipsMode.onNext(true)
        holder.removeBetChipsEnabled.onNext(false)
        settle()
        assertEquals(false to false, view(R.id.remove_betchips).isEnabled to holder.removeChipsMode.value)
        assertEquals(View.INVISIBLE, view(R.id.removeModeMask).visibility)

        holder.repeatBetEnabled.onNext(true)
        settle()
        assertEquals(true to View.VISIBLE, view(R.id.repeat_bet).isEnabled to view(R.id.repeat_bet).visibility)
        holder.repeatBetLocked.onNext(true)
        // Enabled is pushed again after the lock, so the menu gets an enabled value while the lock
        // is already set; the lock wins and hides the button.
        holder.repeatBetEnabled.onNext(true)
        settle()
        assertEquals(false to View.INVISIBLE, view(R.id.repeat_bet).isEnabled to view(R.id.repeat_bet).visibility)
    }

    @Test
    fun theCountdownShowsOneSecondLessAndAFlaggedZeroASecondLate() {
        settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val text = menu.findViewById<TextView>(R.id.secText)
        menu.viewModel.pairSubject.onNext(7 to false)
        settle()
        // A pushed 7 shows as " 6 " in red: 0xffff0000 is opaque red in ARGB, and toInt keeps the
        // sign bit that Android colour ints use.
        assertEquals(" 6 " to 0xffff0000.toInt(), text.text.toString() to text.currentTextColor)
        // A zero flagged true leaves the earlier " 6 " on screen until the clock moves one more
        // second, and only then shows " 0 ".
        menu.viewModel.pairSubject.onNext(0 to true)
        settle()
        assertEquals(" 6 ", text.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(" 0 ", text.text.toString())
    }

    @Test
    fun aBlockChainTableShowsHistoryAndRulesInsteadOfTheVideoButtons() {
        settle()
        // enabledSubject true is the block-chain case from the test name: history and rules show,
        // and both video buttons hide.
        menu.viewModel.enabledSubject.onNext(true)
        settle()
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE),
            listOf(R.id.complete_history, R.id.gameplay_information, R.id.videoSwitchCam, R.id.roulette_cdnSelect).map { view(it).visibility })
        // a live table with a CDN: the video buttons, the CDN one only while the video plays
        holder.cdnAvailable.onNext(true)
        // cdnAvailable is set before enabled flips to false, so the CDN value is already there
        // when the live layout is applied.
        menu.viewModel.enabledSubject.onNext(false)
        settle()
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.VISIBLE),
            listOf(R.id.complete_history, R.id.gameplay_information, R.id.videoSwitchCam, R.id.roulette_cdnSelect).map { view(it).visibility })
    }
}

/*
 * Checks that the gesture hint shows until the player ticks its checkbox, and that the choice is
 * stored per player in the "System" shared preferences. The test sets the player id and the
 * current table before building the view, because the view reads both when it is attached. A
 * second view built afterward reads the stored choice.
 */
package bbin.mobile.xbb.application.mvvm.views.gestureHint

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.roadmap.core.UIState_game
import app.table.SessionRepository
import app.table.TableState2
import com.rd7.xbb_game.R
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GestureHintViewTest {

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

    /**
     * Builds the hint with the two child ids the view looks up, then attaches it to a fresh
     * activity so the code that runs on attach decides its visibility.
     */
    private fun hint(context: Context) = GestureHintView(context).apply {
        addView(TextView(context).apply { id = R.id.buttonText })
        addView(CheckBox(context).apply { id = R.id.checkSetting })
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(this)
    }

    @Test
    fun theHintShowsAtTheFirstTableUntilThePlayerOptsOut() {
        val context = RuntimeEnvironment.getApplication()
        // The player id becomes part of the preference key: 42 gives "isGestureHint_42".
        SessionRepository.instance.prizeInfo.playerID = 42
        // Pushes a current table so the hint has a table to show at.
        UIState_game.instance.currentState.onNext(TableState2(1))
        val first = hint(context)
        assertEquals(View.VISIBLE, first.visibility)

        first.findViewById<CheckBox>(R.id.checkSetting).performClick()
        val prefs = context.getSharedPreferences("System", Context.MODE_PRIVATE)
        // Ticking the box stores false under the player's key; the default of true stands for a
        // key that was never written.
        assertFalse(prefs.getBoolean("isGestureHint_42", true))
        // A new view reads the stored false and stays invisible.
        assertEquals(View.INVISIBLE, hint(context).visibility)
    }
}

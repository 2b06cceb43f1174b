/*
 * Checks HallCountDownView against table 12's time. The view is given the progress bar and seconds
 * text it finds by id, and its view model is given the table before the view is attached. After
 * each applyJson, the main looper is idled so the posted UI updates land. Then the test checks the
 * bar's range, the seconds text, and a colour change when time reaches zero.
 */
package bbin.mobile.xbb.application.mvvm.views.hallcountdown

import CustomClass.XbbTextView
import android.app.Activity
import android.graphics.Color
import android.os.Looper
import android.widget.ProgressBar
import app.game.GameType
import app.table.TableState2
import com.rd7.xbb_game.R
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HallCountDownViewTest {

    /**
     * Only the io handler is overridden, so resetting RxJavaPlugins alone undoes the setup.
     */
    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun countdownFollowsTheTableTimeAndTurnsRedAtZero() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = HallCountDownView(activity)
        // A horizontal style gives a determinate bar, whose max the view sets.
        val bar = ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal).apply { id = R.id.CountBar }
        val seconds = XbbTextView(activity).apply { id = R.id.secondText }
        view.addView(bar)
        view.addView(seconds)
        val table = TableState2(12, GameType.Zenlarel)
        // The table is handed to the view model before setContentView, so it is in place when the
        // view attaches.
        view.viewModel.tableUseCase = table
        activity.setContentView(view)

        // With a gameTime of 20, the bar's max becomes 2000, that is 20 × 100.
        table.applyJson(JSONObject("""{"gameTime":20,"time":9}"""))
        // Runs the UI updates the view posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2000, bar.max)
        // The text shows the second now running out.
        assertEquals("8", seconds.text.toString())
        // The colour while time remains.
        assertEquals(Color.parseColor("#C5B498"), seconds.currentTextColor)

        // A time of 0 turns the text red and shows "0".
        table.applyJson(JSONObject("""{"time":0}"""))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("0", seconds.text.toString())
        assertEquals(Color.parseColor("#b3181f"), seconds.currentTextColor)
    }
}

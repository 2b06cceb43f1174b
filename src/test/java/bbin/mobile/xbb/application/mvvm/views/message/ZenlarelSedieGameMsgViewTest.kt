/*
 * Tests the Zenlarel and Sedie message views against table 8. The first test builds the status
 * view by hand with the two ids it uses, binds the table with onRoundStart, and sets the table to
 * maintenance. The second test inflates the win view and sends two payoffs, with the main looper's
 * clock advanced 4000 ms between them. Texts are compared in lowercase, so case differences in the
 * resources or the view do not matter.
 */
package bbin.mobile.xbb.application.mvvm.views.message

import CustomClass.XbbTextView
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ZenlarelSedieGameMsgViewTest {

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
    fun aTableUnderMaintenanceShowsTheMaintenanceMessage() {
        val context = RuntimeEnvironment.getApplication()
        val view = ZenlarelSedieGameMsgView(context).apply {
            addView(XbbTextView(context).apply { id = R.id.gameStatusMsg })
            addView(View(context).apply { id = R.id.gameMsgBg })
        }
        val table = TableState2(8, GameType.Zenlarel)
        // onRoundStart subscribes the view model to this table's subjects, so it must come before
        // any values are pushed.
        view.viewModel.onRoundStart(table)

        // Maintenance shows the status text.
        table.isMaintain.onNext(true)

        val status = view.findViewById<XbbTextView>(R.id.gameStatusMsg)
        assertEquals(View.VISIBLE, status.visibility)
        // The shown text must equal the maintenance string, compared without regard to case.
        assertEquals(context.getString(R.string.message_maintain).lowercase(), status.text.toString().lowercase())
    }

    @Test
    fun aLaterWinShowsItsAmountAfterTheLastWinHid() {
        val context = RuntimeEnvironment.getApplication()
        // Inflating the real layout supplies the payoffMsg view.
        val view = LayoutInflater.from(context).inflate(R.layout.win_msg_zenlarel_sedie, null) as ZenlarelSedieWinMsgView
        val table = TableState2(8, GameType.Zenlarel)
        view.viewModel.onRoundStart(table)

        table.payoff.onNext(Pair(true, 200.0))
        // Moves the main looper's clock 4000 ms forward, running whatever the first win scheduled
        // in that span before the second win arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000))
        table.payoff.onNext(Pair(true, 300.0))

        val amount = view.findViewById<TextView>(R.id.payoffMsg)
        assertEquals(View.VISIBLE, amount.visibility)
        // The amount 300.0 is shown as "300" after the win string, with no decimals.
        assertEquals(context.getString(R.string.common_win).lowercase() + "300", amount.text.toString().lowercase())
    }
}

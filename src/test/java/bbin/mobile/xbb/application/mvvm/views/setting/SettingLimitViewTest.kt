/*
 * Robolectric tests of the limits setting screen. The first binds the limits view's model to
 * Zenlarel table 31, pushes the same pair of limits through resultSubject twice and counts the
 * rows listed before and after table 31's state holder is switched on. The second shows the limits
 * dialog built for that table, recreates the activity and checks that no fragment tagged "limits"
 * remains.
 */
package bbin.mobile.xbb.application.mvvm.views.setting

import android.app.Activity
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.commission.history.SettingLimitDialog
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.game.GameType
import app.roadmap.core.TableStateHolder
import app.table.TableState2
import app.zenlarel.game.enummap.LimitInfo
import com.rd7.xbb_game.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingLimitViewTest {

    @Test
    fun aZenlarelTableListsItsLastLimitOnlyWhileSuperSixIsOn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Inflated without a parent and then set as the activity's content, so the view lives in a
        // real window.
        val root = LayoutInflater.from(activity).inflate(R.layout.activity_xbb_setting_limit, null)
        activity.setContentView(root)
        val view = root.findViewById<SettingLimitView>(R.id.settingLimitView)
        view.viewModel.onGameState(TableState2(31, GameType.Zenlarel))
        val items = root.findViewById<LinearLayout>(R.id.limitItemsLayout)
        val limits = arrayOf(LimitInfo("banker", 10, 5000), LimitInfo("super six", 10, 1000))

        // Before the state holder is switched on, only one of the two limits is listed, and its
        // text joins min and max with grouping: 10 and 5000 give "10 - 5,000".
        view.viewModel.resultSubject.onNext(limits)
        assertEquals(1, items.childCount)
        assertEquals("10 - 5,000", items.getChildAt(0).findViewById<TextView>(R.id.limitValue).text.toString())

        // The holder is looked up by the table id as the string "31", matching the 31 bound above.
        // The same array is then sent again so the rows are rebuilt under the new state.
        TableStateHolder.instance.getTableState("31").onNext(true)
        view.viewModel.resultSubject.onNext(limits)
        assertEquals(2, items.childCount)
    }

    @Test
    fun theLimitsSheetRebuiltOnRotationWithoutItsTableCloses() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        SettingLimitDialog.newInstanceWithTableUseCase(TableState2(31, GameType.Zenlarel))
            .show(controller.get().supportFragmentManager, "limits")
        // Idling the main looper lets the dialog's fragment transaction commit before the activity
        // is recreated.
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("limits"))
    }
}

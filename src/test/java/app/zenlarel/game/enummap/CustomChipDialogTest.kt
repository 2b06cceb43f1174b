/*
 * Checks that a CustomChipDialog shown under the tag "chip" survives activity recreation. After
 * the rotation, a typed amount still comes out as its chip id on customChipSubject.
 */
package app.zenlarel.game.enummap

import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import app.game.BetLimit
import app.game.GameType
import app.roadmap.core.GameState
import app.roadmap.core.TableStateHolder
import app.table.TableState2
import bbin.mobile.fingerTap
import com.rd7.xbb_game.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomChipDialogTest {

    @Test
    fun theCustomAmountDialogKeepsItsChipThroughARotation() {
        // The current table, with a bet limit of 10 to 500, is set before the dialog shows, so the
        // typed 50 lies inside the limit.
        GameState.instance.currentCase.onNext(TableState2(31, GameType.Zenlarel).apply { roomStream.onNext(BetLimit(10, 500)) })
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        CustomChipDialog("custom1", 0, null).show(controller.get().supportFragmentManager, "chip")
        shadowOf(Looper.getMainLooper()).idle()
        // recreate rebuilds the activity, and the fragment manager restores the dialog, which is
        // found again by its tag.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The test observer subscribes before confirming, so it records only the values emitted
        // from here on.
        val picked = TableStateHolder.instance.customChipSubject.test()
        val dialog = (controller.get().supportFragmentManager.findFragmentByTag("chip") as CustomChipDialog).requireDialog()
        dialog.findViewById<EditText>(R.id.et_custom_chip_amount).setText("50")
        dialog.findViewById<android.view.View>(R.id.iv_check).fingerTap()
        // Confirming emits the chip id with 50, followed by the pair ("", -1L).
        picked.assertValues(Pair("custom1", 50L), Pair("", -1L))
    }
}

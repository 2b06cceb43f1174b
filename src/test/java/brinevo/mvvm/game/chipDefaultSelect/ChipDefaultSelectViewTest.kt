/*
 * Checks the default chip selection view. The confirm button starts disabled, and picking the
 * expanded setting enables it. Confirming updates TableStateHolder and stores the choice in the
 * System preferences under keys ending in the player ID.
 */
package brinevo.mvvm.game.chipDefaultSelect

import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import app.roadmap.core.TableStateHolder
import app.table.SessionRepository
import com.rd7.xbb_game.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChipDefaultSelectViewTest {

    @Test
    fun choosingExpandedOpensTheStretchMenuAndIsKeptForThePlayer() {
        val context = RuntimeEnvironment.getApplication()
        // Player 9 gives the _9 suffix on the preference keys read at the end.
        SessionRepository.instance.prizeInfo.playerID = 9
        // Subscribed before the view exists, so the value emitted on confirm is captured.
        val names = TableStateHolder.instance.nameChanges.test()
        val view = LayoutInflater.from(context).inflate(R.layout.chip_default_select, null) as ChipDefaultSelectView
        val confirm = view.findViewById<Button>(R.id.btn_yes)
        assertFalse(confirm.isEnabled)

        view.findViewById<LinearLayout>(R.id.settingExtend).performClick()
        assertTrue(confirm.isEnabled)
        confirm.performClick()

        assertTrue(TableStateHolder.instance.soundMuted.value!!)
        // Confirming emits exactly one name change, "3".
        names.assertValue("3")
        val prefs = context.getSharedPreferences("System", Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean("isStretchChip_9", false))
        // The default of true makes this fail unless the flag was written as false.
        assertEquals(false, prefs.getBoolean("isOpenDialog_9", true))
    }
}

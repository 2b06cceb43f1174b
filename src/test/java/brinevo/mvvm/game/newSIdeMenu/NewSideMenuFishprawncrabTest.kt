/*
 * Checks the fish prawn crab side menu built in code. sideMenu gives each id the menu reads its
 * own child view, then makes the menu the activity's content. The first test has the chip button
 * open the chip menu through bonusOpen, and the countdown change colour between 5 and 12 seconds.
 * The second turns enabledSubject off and on and opens betting. It then checks that the camera
 * switch is hidden while complete history stays visible.
 */
package brinevo.mvvm.game.newSIdeMenu

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import app.roadmap.core.TableStateHolder
import com.iambedant.text.OutlineTextView
import com.rd7.xbb_game.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewSideMenuFishprawncrabTest {

    private fun sideMenu(): NewSideMenuFishprawncrab {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val menu = NewSideMenuFishprawncrab(activity)
        menu.addView(OutlineTextView(activity).apply { id = R.id.selectChipIV })
        for (id in listOf(R.id.complete_history, R.id.gameplay_information, R.id.videoSwitchCam, R.id.btn_roadmap, R.id.change_table, R.id.roulette_cdnSelect)) {
            menu.addView(ImageButton(activity).apply { this.id = id })
        }
        for (id in listOf(R.id.double_bet, R.id.repeat_bet, R.id.secText, R.id.belsator_combo_mask)) {
            menu.addView(TextView(activity).apply { this.id = id })
        }
        activity.setContentView(menu)
        return menu
    }

    @Test
    fun theChipButtonOpensTheChipMenuAndTheCountdownTurnsRedInItsLastSeconds() {
        val menu = sideMenu()
        // Starts closed, so the click is what opens it.
        TableStateHolder.instance.bonusOpen.onNext(false)

        menu.findViewById<OutlineTextView>(R.id.selectChipIV).performClick()
        assertTrue(TableStateHolder.instance.bonusOpen.value!!)

        menu.showCountdown(5)
        // At 5 seconds left the text is opaque red; at 12 it is back to 0xff57E73D.
        assertEquals(0xffff0000.toInt(), menu.findViewById<TextView>(R.id.secText).currentTextColor)
        menu.showCountdown(12)
        assertEquals(0xff57E73D.toInt(), menu.findViewById<TextView>(R.id.secText).currentTextColor)
    }

    @Test
    fun aBlockChainTableBoundAfterAPlainOneKeepsItsHistoryAndHidesTheCameraSwitch() {
        val menu = sideMenu()
        // Sleeps and idles the main looper twenty times, so work posted late by the subjects'
        // subscribers has run before the check.
        fun settle() = repeat(20) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        menu.viewModel.enabledSubject.onNext(false)
        settle()
        menu.viewModel.enabledSubject.onNext(true)
        settle()
        // betting opens on the block-chain table
        TableStateHolder.instance.bettingOpen.onNext(true)
        settle()
        // Camera switch INVISIBLE, complete history VISIBLE, read as one pair.
        assertEquals(View.INVISIBLE to View.VISIBLE, menu.findViewById<View>(R.id.videoSwitchCam).visibility to menu.findViewById<View>(R.id.complete_history).visibility)
    }
}

/*
 * Drives the message, warning and bind dialogs through their buttons and checks which callbacks
 * run and that each dialog closes. Each dialog is hosted in a fragment tagged "dialogTag" on the
 * test's activity. The shown helper idles the main looper first so pending show and dismiss
 * transactions have run, and a null result means no dialog is open.
 */
package app.dialog2

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.game6.`in`.r1.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MessageDialogTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own activity and
     * no dialog carries over between tests.
     */
    private val activity: Activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun shown(): View? {
        ShadowLooper.idleMainLooper()
        return activity.fragmentManager.findFragmentByTag("dialogTag")?.view
    }

    @Test
    fun confirmRunsCallbackAndCloses_dismissClosesWithoutIt() {
        var confirmed = 0
        var dismissed = 0
        MessageDialog(activity).setTitle("T").setContent("Body")
            .setListeners({ confirmed++ }, { dismissed++ }).show()
        val view = shown()!!
        assertEquals("Body", view.findViewById<TextView>(R.id.tvDialogContent).text.toString())
        view.findViewById<View>(R.id.btnConfirm).performClick()
        assertEquals(1, confirmed)
        // Confirm both fires its callback and closes the dialog.
        assertNull(shown())

        MessageDialog(activity).setListeners({ confirmed++ }, { dismissed++ }).show()
        shown()!!.findViewById<View>(R.id.btnDismiss).performClick()
        // The dismiss button must not run the confirm callback, so that count stays at 1 from the
        // first dialog.
        assertEquals(1, confirmed)
        assertEquals(1, dismissed)
        assertNull(shown())
    }

    @Test
    fun setDismissVisibleTrueHidesDismissButton() {
        MessageDialog(activity).setDismissVisible(true).show()
        // Passing true is expected to leave the dismiss button GONE.
        assertEquals(View.GONE, shown()!!.findViewById<View>(R.id.btnDismiss).visibility)
    }

    @Test
    fun warningDialogShowsContentAndCallsBackOnDismiss() {
        var back = 0
        val dialog = WarningDialog(activity).setContent("Maintenance").bindDismissButtonWithCallback { back++ }
        // createDialog is what puts this dialog on screen; no separate show call is made.
        dialog.createDialog()
        val view = shown()!!
        assertEquals("Maintenance", view.findViewById<TextView>(R.id.tvWarningContent).text.toString())
        view.findViewById<View>(R.id.tvBtnDismiss).performClick()
        assertEquals(1, back)
        assertNull(shown())
    }

    @Test
    fun ralletoBindDialogClosesThenRunsTheChosenAction() {
        val chosen = mutableListOf<String>()
        // Both actions append to one list, so the final order shows which button ran which action.
        RalletoBindDialog(activity).setActions({ chosen += "bind" }, { chosen += "push" }).create()
        shown()!!.findViewById<View>(R.id.btn2Bind).performClick()
        assertNull(shown())
        RalletoBindDialog(activity).setActions({ chosen += "bind" }, { chosen += "push" }).create()
        shown()!!.findViewById<View>(R.id.btnCancel).performClick()
        // btn2Bind ran the first action and btnCancel ran the second, and each click also closed
        // its dialog.
        assertEquals(listOf("bind", "push"), chosen)
        assertNull(shown())
    }
}

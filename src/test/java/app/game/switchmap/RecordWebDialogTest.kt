/*
 * Checks that a record web dialog still shows the title of its category after its activity is
 * recreated. The dialog is shown under the tag record and the main looper is drained. The activity
 * is then recreated and the looper drained again. The fragment restored under that same tag is
 * read back.
 */
package app.game.switchmap

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.rd7.xbb_game.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecordWebDialogTest {

    @Test
    fun theRecordDialogKeepsItsPageThroughARotation() {
        // setup runs the activity through create, start and resume, so its fragment manager can
        // take a transaction.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        RecordWebDialog.create(RecordWebDialog.WebViewCategory.TransactionRecord.value, "", "7")
            .show(controller.get().supportFragmentManager, "record")
        // Draining the main looper lets the show transaction commit and the dialog appear before
        // the activity is rebuilt.
        shadowOf(Looper.getMainLooper()).idle()
        // Recreation destroys the activity, and the fragment manager restores the dialog. The
        // title can only match if the category outlives the rebuild.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // requireDialog throws when the restored fragment has no dialog, so this line also checks
        // that the dialog was shown again.
        val dialog = (controller.get().supportFragmentManager.findFragmentByTag("record") as RecordWebDialog).requireDialog()
        assertEquals("Transaction Record", dialog.findViewById<TextView>(R.id.tv_title).text.toString())
    }
}

/*
 * Shows a common dialog that ignores outside touches but stays cancelable, then checks that the
 * back key still removes it. The main looper is idled after showing and after the back press so
 * the queued fragment transactions run before the checks.
 */
package app.dialog

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CommonDialogTest {

    @Test
    fun aDialogNotCancelledByAnOutsideTouchStillClosesOnBack() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val shown = CommonDialog.DialogBuilder(activity).setCustomView(TextView(activity))
            .setCancelableOnTouchOutside(false).setCancelable(true).show()
        ShadowLooper.idleMainLooper()
        assertFalse(shadowOf(shown.dialog).isCancelableOnTouchOutside)
        shown.dialog.onBackPressed()
        ShadowLooper.idleMainLooper()
        // The dialog lives in a fragment tagged "dialogTag", so a null lookup means it was closed.
        assertNull(activity.fragmentManager.findFragmentByTag("dialogTag"))
    }
}

/*
 * Checks that loadImage does not call the ready callback for a view whose LifecycleOwner is
 * destroyed while its image is still loading. The same picture must still reach a view whose owner
 * stays resumed.
 */
package bbin.mobile.extension.function

import android.graphics.Bitmap
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImageViewExtTest {
    /**
     * Starts resumed. The test moves the registry's state directly to end this owner's lifecycle.
     */
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun anImageStillLoadingWhenItsOwnerGoesIsNotShown() {
        val context = RuntimeEnvironment.getApplication()
        // Writes a real 8×8 PNG to a temporary file, so both loads decode an actual image.
        val picture = File.createTempFile("egg", ".png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        fun view() = ImageView(context).apply { layoutParams = ViewGroup.LayoutParams(8, 8) }
        val gone = Owner()
        val kept = Owner()
        var goneReady = false
        var keptReady = false
        view().loadImage(gone, picture.absolutePath) { goneReady = true }
        view().loadImage(kept, picture.absolutePath) { keptReady = true }
        // Destroyed right after both loads start, and before the main looper is idled, so the
        // first load cannot have delivered yet.
        gone.registry.currentState = Lifecycle.State.DESTROYED
        // Polls for up to 10 s. Each round sleeps 20 ms so background decoding can progress, then
        // idles the main looper to deliver callbacks. It stops once the kept view is ready, and
        // only then is goneReady checked.
        val end = System.currentTimeMillis() + 10_000
        while (!keptReady && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(keptReady)
        assertFalse(goneReady)
    }
}

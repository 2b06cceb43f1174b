package bbin.mobile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the program as Android would: the manifest's Application, then its launcher activity
 * when that is in the build; the window is saved as target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun applicationStartsAndLauncherShows() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MyHiltApplication)
        MyHiltApplication.apiGuard // set by onCreate

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent(Intent.ACTION_MAIN).setClassName(app, LAUNCHER)
        val launcher = try {
            Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        } catch (e: ClassNotFoundException) {
            println("Launcher ${launch.component!!.className} is not in the build yet")
            return
        }
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val png = File("target/start.png").absoluteFile
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Window saved to $png")
    }

    private companion object {
        const val LAUNCHER = "com.obverio.aio6.v6.ui.activity.MainActivity"
    }
}

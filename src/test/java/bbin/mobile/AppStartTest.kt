package bbin.mobile

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import androidx.navigation.findNavController
import app.ui.hilt.LoginFragment
import com.game6.`in`.r1.R
import com.obverio.aio6.v6.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.live.LiveGameServer
import server.lobby.LobbyServer
import java.io.File
import java.net.ServerSocket
import java.time.Duration

/**
 * Starts the program as Android would, against the stand-ins of stubs/ on this machine: the lobby
 * API (server.lobby.LobbyServer, with the push server server.push.PushServer on its port) and the
 * live-game server (server.live.LiveGameServer), which the setting app.hosts names to the program
 * (the JVM trusts the push server through javax.net.ssl.trustStore, set in pom.xml), on a device
 * with its id and a connected network. The manifest's Application, then its launcher activity, run
 * until the log-in screen; the window is saved as target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun applicationStartsAndTheLogInScreenShows() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MyHiltApplication)
        MyHiltApplication.apiGuard // set by onCreate

        val livePort = ServerSocket(0).use { it.localPort }
        val live = LiveGameServer(livePort).apply { isReuseAddr = true; start() }
        val lobby = LobbyServer()
        System.setProperty("app.hosts", "${lobby.url},ws://127.0.0.1:$livePort")
        try {
            readyDevice(app)
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
            val nav = activity.findNavController(R.id.nav_host_fragment)
            val deadline = System.currentTimeMillis() + 30000
            while (nav.currentDestination?.id != R.id.loginFragment && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
            assertEquals(R.id.loginFragment, nav.currentDestination?.id)
            // the tabs come with the device's bound users: the password tab's fields then show
            fun fields() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
                .primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<LoginFragment>().singleOrNull()?.viewDataBinding
            while (fields()?.passwordInput?.isShown != true && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
            assertTrue(fields()!!.passwordInput.isShown && fields()!!.accountInput.isShown && fields()!!.forgotButton.isShown)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val png = File("target/start.png").absoluteFile
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Window saved to $png")
        } finally {
            System.clearProperty("app.hosts")
            lobby.close()
            live.stop(1000)
        }
    }
}

/** Gives Robolectric's device what a phone has: its id and a connected network. */
fun readyDevice(app: Application) {
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "3c9e51a07b2d4f86")
    val network = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance()
        .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
}

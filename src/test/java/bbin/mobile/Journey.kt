package bbin.mobile

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.common.NavigationPage
import app.ui.hilt.LoginFragment
import app.ui.login.GestureLoginFragment
import com.game6.`in`.r1.R
import com.obverio.aio6.v6.ui.activity.MainActivity
import com.obverio.aio6.v6.ui.fragment.login.LoginMainFragment
import com.obverio.aio6.v6.ui.fragment.main.MainTabFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.lobby.LobbyServer
import ui.fragment.home.HomeFragmentHolder
import java.time.Duration

/**
 * The program from its launcher against the lobby API's stand-in on this machine, which the setting
 * names: its data answers, and [answers] by path in their place (a test adds or replaces its own);
 * [start] opens the launcher, [runUntil] lets it run, [logIn] logs in through the log-in screen's
 * fields and button.
 */
class Journey(val api: LobbyServer, val answers: MutableMap<String, String>) {
    lateinit var activity: MainActivity
    val nav: NavController get() = activity.findNavController(R.id.nav_host_fragment)
    val graph get() = ((RuntimeEnvironment.getApplication() as MyHiltApplication).generatedComponent() as AppComponent).graph()

    fun start(): Journey {
        readyDevice(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return this
    }

    /** Runs the main looper (about 15 s at most, for a busy machine) until [done]. */
    fun runUntil(done: () -> Boolean) {
        repeat(300) {
            if (done()) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    fun runUntil(destination: Int) = runUntil { nav.currentDestination?.id == destination }

    /** The requests the server got so far for [path] (it adds them on its own threads). */
    fun requests(path: String) = synchronized(api.received) { api.received.filter { it.path.startsWith(path) } }

    fun page(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment!!

    /** The main tab page's home page, while it shows. */
    fun home() = (page() as? MainTabFragment)?.childFragments?.get(NavigationPage.Home.ordinal) as? HomeFragmentHolder

    /** The home page's menu entry titled [title], once it shows. */
    fun menuEntry(title: String) = home()?.binding?.rightList?.children?.firstOrNull { (it as TextView).text == title }

    /**
     * On the log-in screen's password tab. The binding's input names are swapped: passwordInput
     * edits the account, accountInput the password, forgotButton is the log-in button (btnAccountLogin).
     * Runs until the main tab page shows, or until [done].
     */
    fun logIn(account: String = "tester@aio6", password: String = "secret1", done: () -> Boolean = { nav.currentDestination?.id == R.id.mainTabFragment }) {
        fun form() = (page() as? LoginMainFragment)?.childFragmentManager?.fragments?.filterIsInstance<LoginFragment>()?.singleOrNull()
        runUntil { form() != null }
        val login = form()!!.viewDataBinding
        login.passwordInput.setText(account)
        login.accountInput.setText(password)
        login.forgotButton.performClick()
        runUntil(done)
    }

    /** The notice the lobby stand-in pops on home after log-in, closed by a finger on its Close. */
    fun closeNotice() {
        fun notice() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<TextView>(R.id.tvContentTitle)?.text?.isNotEmpty() == true }
        runUntil { notice() != null }
        notice()!!.findViewById<View>(R.id.ivClose).fingerTap()
    }

    /** The log-in screen's pattern pad, while it shows. */
    fun patternPad() = (page() as? LoginMainFragment)?.childFragmentManager?.fragments?.filterIsInstance<GestureLoginFragment>()?.singleOrNull()?.viewDataBinding

    /** A finger drawing a pattern on the pad through its [cells] (0 to 8, row by row). */
    fun drawPattern(vararg cells: Int) = patternPad()!!.patternView.run {
        val t = SystemClock.uptimeMillis()
        cells.forEachIndexed { i, cell -> onTouchEvent(MotionEvent.obtain(t, t, if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE,
            width * (2 * (cell % 3) + 1) / 6f, height * (2 * (cell / 3) + 1) / 6f, 0)) }
        onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    /** The two-step log-in's code dialog, while it shows. */
    fun codeDialog() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.etVerifyCode)?.isShown == true }

    companion object {
        const val WS = "/elibomApi/WebService/AIO6"
    }
}

/**
 * A finger's tap at the middle of the part of the view its window shows (of its place, if none
 * shows), or at [across] of its width: down, then up, given to the window's root view, so the view must be laid out, shown and
 * uncovered to take it.
 */
fun View.fingerTap() = fingerTap(0.5f)

fun View.fingerTap(across: Float) {
    val place = Rect()
    if (!getGlobalVisibleRect(place)) IntArray(2).also { getLocationInWindow(it) }.let { place.set(it[0], it[1], it[0] + width, it[1] + height) }
    val time = SystemClock.uptimeMillis()
    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
        rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, it, place.left + place.width() * across, place.exactCenterY(), 0))
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * A finger's swipe of [dy] px from the middle of the view's shown part (at [across] of its width), in steps, given
 * to the window's root view.
 */
fun View.fingerSwipe(dy: Int, across: Float = 0.5f) {
    val place = Rect().also { getGlobalVisibleRect(it) }
    val time = SystemClock.uptimeMillis()
    val (x, y) = place.left + place.width() * across to place.exactCenterY()
    rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
    (1..10).forEach { rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + it * 16L, MotionEvent.ACTION_MOVE, x, y + dy * it / 10f, 0)) }
    rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 176, MotionEvent.ACTION_UP, x, y + dy, 0))
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Runs [block] on a journey against a new lobby stand-in on this machine, with the setting app.hosts
 * naming it (and the live-game server at [live], if given).
 */
fun journey(live: String? = null, block: Journey.() -> Unit) {
    val answers = java.util.concurrent.ConcurrentHashMap<String, String>()
    LobbyServer(answers = answers).use {
        System.setProperty("app.hosts", listOfNotNull(it.url, live).joinToString(","))
        try {
            Journey(it, answers).block()
        } finally {
            System.clearProperty("app.hosts")
        }
    }
}

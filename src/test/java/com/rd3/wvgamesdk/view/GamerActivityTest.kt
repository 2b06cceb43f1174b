/*
 * Checks GamerActivity in split-screen mode, where the config asks for two WebViews. The screen is
 * split into two equal halves stacked top to bottom. The top view loads the page at once and the
 * bottom view only after a delay. Messages the page sends through the JavaScript bridge reach the
 * GameManager listener. The tests also cover destroying the screen before the delayed load and
 * restoring each view's page from saved state. Delays are run by idling Robolectric's main looper
 * for 1.5 seconds.
 */
package com.rd3.wvgamesdk.view

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.webkit.WebView
import app.webview.WebViewHelper
import game.config.GameDataStatus
import game.config.GameInstallState
import game.config.GameListener
import game.config.GameManager
import game.config.R
import game.config.WebViewConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GamerActivityTest {

    @Test
    fun splitScreenStacksTwoViewsAndPageMessagesReachTheListener() {
        val app = RuntimeEnvironment.getApplication()
        // requireInstance only works after init, so init comes first.
        GameManager.init(app)
        val states = mutableListOf<GameInstallState>()
        GameManager.requireInstance().setListener(object : GameListener {
            override fun onProgress(gameType: String, total: Long, current: Long, utype: String) {}
            override fun onGameState(gameType: String, status: GameDataStatus, utype: String) {}
            override fun onActionState(gameType: String, state: GameInstallState, utype: String) {
                states += state
            }
        })
        val intent = Intent(app, GamerActivity::class.java)
            .putExtra("config", WebViewConfig(htmlPth = "/g/index.html", splitScreenNumber = 2))
        val activity = Robolectric.buildActivity(GamerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val (top, bottom) = listOf(R.id.sdk_wv_1, R.id.sdk_wv_2).map { activity.findViewById<WebView>(it) }
        // main_layout's height is only known after layout. The positive check confirms that
        // setup() measured the screen, so comparing halves means something.
        val half = activity.findViewById<android.view.View>(R.id.main_layout).height / 2
        assertTrue(half > 0)
        assertEquals(half, top.layoutParams.height)
        // The bottom view is moved down by exactly the top view's height, so the two stack without
        // overlap.
        assertEquals(half.toFloat(), bottom.y)
        assertEquals("file:///g/index.html", shadowOf(top).lastLoadedUrl)
        // Right after setup only the top view has loaded; the bottom view's load is still waiting.
        assertEquals(null, shadowOf(bottom).lastLoadedUrl)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals("file:///g/index.html", shadowOf(bottom).lastLoadedUrl)

        // The activity registers the bridge on the top view under the name MyHandler; the cast
        // fails if another type is registered.
        val bridge = shadowOf(top).getJavascriptInterface("MyHandler") as WebViewHelper.JsBridge
        // LOADED reaches the listener as ONLOAD and EXIT as EXIT, in the order the page sent them.
        // EXIT also finishes the activity.
        bridge.JsToAppMessage("""{"event":"LOADED"}""")
        bridge.JsToAppMessage("""{"event":"EXIT"}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(GameInstallState.ONLOAD, GameInstallState.EXIT), states)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun leavingBeforeTheSecondViewsDelayedLoadLoadsNothingMore() {
        val intent = Intent(RuntimeEnvironment.getApplication(), GamerActivity::class.java)
            .putExtra("config", WebViewConfig(htmlPth = "/g/index.html", splitScreenNumber = 2))
        val screen = Robolectric.buildActivity(GamerActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val bottom = screen.get().findViewById<WebView>(R.id.sdk_wv_2)
        // The screen is destroyed before the bottom view's delayed load runs.
        screen.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        // about:blank is the last load once the delay has passed, so the pending load never ran
        // after destroy.
        assertEquals("about:blank", shadowOf(bottom).lastLoadedUrl)
    }

    @Test
    fun eachViewGetsItsOwnPageBackFromTheSavedState() {
        val intent = Intent(RuntimeEnvironment.getApplication(), GamerActivity::class.java)
            .putExtra("config", WebViewConfig(htmlPth = "/g/index.html", splitScreenNumber = 2))
        val screen = Robolectric.buildActivity(GamerActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val ids = listOf(R.id.sdk_wv_1, R.id.sdk_wv_2)
        // Each view gets its own history entry, named after its view id, so a mix-up between the
        // views on restore shows up in the assertion.
        ids.forEach { shadowOf(screen.get().findViewById<WebView>(it)).pushEntryToHistory("file:///g/$it.html") }
        val state = Bundle().also { screen.saveInstanceState(it) }
        // A new activity is built from the same intent but with the saved bundle. After the delay,
        // each view must show the page pushed to its own history.
        val again = Robolectric.buildActivity(GamerActivity::class.java, intent).setup(state).get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(ids.map { "file:///g/$it.html" }, ids.map { shadowOf(again.findViewById<WebView>(it)).lastLoadedUrl })
    }
}

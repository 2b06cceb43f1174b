/*
 * Checks GameManager's check, install and enter flow against a game host started per test on the
 * loopback address. The host serves bytes from an in-memory map, and the config endpoint is keyed
 * by the gtype query value. Each enterGame call moves a game one step. The first call checks the
 * config, the next installs the zip and checks listed files, and the one after that returns the
 * local index URL. Calls return null while work is pending. Install states and progress reach the
 * listener on the main looper, so waitFor drains the looper until the expected state shows up.
 */
package game.config

import android.os.Looper
import android.webkit.WebView
import com.rd3.wvgamesdk.view.GamerActivity
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The game host is a server on this machine, started per test. */
@RunWith(RobolectricTestRunner::class)
class GameManagerTest {

    /**
     * The map holds response bodies by request path. Config answers are stored under the config
     * path plus "?" and the game type.
     */
    private val files = mutableMapOf<String, ByteArray>()
    private lateinit var server: HttpServer
    private lateinit var host: String
    /**
     * The listener writes these lists: states gets each install state, and progress gets each
     * total and current pair.
     */
    private val states = mutableListOf<GameInstallState>()
    private val progress = mutableListOf<Pair<Long, Long>>()
    private lateinit var manager: GameManager

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port; the port in use is read back into host.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val gtype = ex.requestURI.query?.substringAfter("gtype=")?.substringBefore("&")
            val body = files[if (ex.requestURI.path == CFG) "$CFG?$gtype" else ex.requestURI.path]
            // A missing body answers 404 with length -1, which means no body. Otherwise the reply
            // is 200 with the exact byte count.
            ex.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            body?.let { ex.responseBody.write(it) }
            ex.close()
        }
        server.start()
        host = "http://127.0.0.1:${server.address.port}"
        GameManager.init(RuntimeEnvironment.getApplication())
        manager = GameManager.requireInstance()
        manager.setListener(object : GameListener {
            override fun onProgress(gameType: String, total: Long, current: Long, utype: String) {
                progress += total to current
            }
            override fun onGameState(gameType: String, status: GameDataStatus, utype: String) {}
            override fun onActionState(gameType: String, state: GameInstallState, utype: String) {
                states += state
            }
        })
    }

    @After
    fun tearDown() {
        // GameManager is one instance shared through requireInstance, so its listener is cleared
        // before the next test sets its own.
        manager.clearListener()
        server.stop(0)
    }

    /**
     * This publishes a game's config, its file list (version 1.0, archive g.zip, files index.html
     * and js\a.js) and, unless withZip is false, the zip. Without the zip, the download gets a
     * 404.
     */
    private fun serveGame(gameType: String, cfg: String, withZip: Boolean = true) {
        files["$CFG?$gameType"] = cfg.toByteArray()
        files["/games/g$gameType/file_list.json"] =
            """{"app":{"version":"1.0","file":"g.zip","size":0},"list":[{"file":"index.html"},{"file":"js\\a.js"}]}""".toByteArray()
        if (withZip) files["/games/g$gameType/g.zip"] = zipOf("index.html" to "<html></html>", "js/a.js" to "1")
    }

    /**
     * The entries are written into an in-memory zip, using forward slashes in entry names.
     */
    private fun zipOf(vararg entries: Pair<String, String>): ByteArray {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            for ((name, text) in entries) {
                zip.putNextEntry(ZipEntry(name)); zip.write(text.toByteArray()); zip.closeEntry()
            }
        }
        return out.toByteArray()
    }

    /**
     * The host is the domain, and "2" is the utype also used for the getGameState lookups. The
     * returned URL shows s1 as sid, en as lang and t as tag.
     */
    private fun config(gameType: String) = ActionGameConfig(gameType, host, "en", "s1", "2", "t", "h", 1)

    /**
     * States are cleared first, so waitFor only sees states from this call.
     */
    private fun enter(gameType: String, until: GameInstallState) {
        states.clear()
        manager.enterGame(config(gameType))
        waitFor(until)
    }

    /**
     * The main looper is drained, then the loop sleeps 10 ms until the state appears. check throws
     * after 10 seconds with the states seen so far.
     */
    private fun waitFor(state: GameInstallState) {
        val end = System.currentTimeMillis() + 10_000
        while (state !in states) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "no $state in $states" }
            Thread.sleep(10)
        }
    }

    /**
     * The game's directory is Path plus Name, /games/g plus the type, which is where serveGame
     * puts the file list and zip. Sdk 1 marks a game that is installed locally.
     */
    private fun sdkGame(gameType: String) = """{"err":"0","Name":"g$gameType","Sdk":"1","Link":"x","Path":"/games/"}"""

    @Test
    fun checksInstallsAndEntersAGameShownByGamerActivity() {
        serveGame("3001", sdkGame("3001"))
        // The first enter only checks: it returns null, and the game becomes UnInstall.
        assertNull(manager.enterGame(config("3001")))
        waitFor(GameInstallState.CHECK_FINISH)
        assertEquals(GameDataStatus.UnInstall, manager.getGameState("3001", "2"))

        // The second enter installs. The last progress report has current equal to a positive
        // total.
        assertNull(manager.enterGame(config("3001")))
        waitFor(GameInstallState.INSTALL_FINISH)
        assertEquals(GameDataStatus.LocalReady, manager.getGameState("3001", "2"))
        assertTrue(progress.last().let { it.first == it.second && it.first > 0 })

        // The third enter returns the index URL with its query, and the state drops back to
        // UnCheck, so the next enter checks again.
        val url = manager.enterGame(config("3001"))!!
        assertTrue(url, url.endsWith("/index.html?domain=$host&sid=s1&lang=en&utype=2&tag=t"))
        assertEquals(GameDataStatus.UnCheck, manager.getGameState("3001", "2"))

        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), GamerActivity::class.java)
            .putExtra("config", WebViewConfig(gameType = "3001", htmlPth = url))
        val activity = Robolectric.buildActivity(GamerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val webView = activity.findViewById<WebView>(R.id.sdk_wv_1)
        assertEquals("file://$url", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun aSecondEnterWhileTheInstallRunsStartsNoSecondInstall() {
        serveGame("3002", sdkGame("3002"))
        enter("3002", GameInstallState.CHECK_FINISH)
        states.clear()
        // Two enters back to back after the check must still give exactly one INSTALLING.
        repeat(2) { manager.enterGame(config("3002")) }
        waitFor(GameInstallState.INSTALL_FINISH)
        assertEquals(1, states.count { it == GameInstallState.INSTALLING })
    }

    @Test
    fun failedConfigCallAndH5OnlyGamesOpenAsH5() {
        // An err other than "0" is a failed config call.
        files["$CFG?4001"] = """{"err":"7"}""".toByteArray()
        assertNull(manager.enterGame(config("4001")))
        assertEquals(listOf(GameInstallState.CHECKING, GameInstallState.CALL_API_FAIL, GameInstallState.CHECK_FAIL),
            states.also { shadowOf(Looper.getMainLooper()).idle() })
        // After a failed check, the next enter answers "Please Go H5" instead of null.
        assertEquals("Please Go H5", manager.enterGame(config("4001")))

        states.clear()
        // With Sdk 0 the check ends in OpenH5, and no install is started.
        serveGame("4002", """{"err":"0","Name":"g","Sdk":"0","Path":"/games/"}""")
        manager.enterGame(config("4002"))
        assertEquals(listOf(GameInstallState.CHECKING, GameInstallState.CHECK_FINISH), states)
        assertEquals(GameDataStatus.OpenH5, manager.getGameState("4002", "2"))
        // isGameAvailable is true for the H5-only game and false for the one whose config call
        // failed.
        assertTrue(manager.isGameAvailable("4002", host, "2"))
        assertTrue(!manager.isGameAvailable("4001", host, "2"))
    }

    @Test
    fun failedDownloadAndMissingFilesSendTheGameBackToACheck() {
        serveGame("4003", sdkGame("4003"), withZip = false)
        enter("4003", GameInstallState.CHECK_FINISH)
        // With no zip on the host, the install fails and the game drops back to UnCheck. A
        // progress report of zero total and zero current is sent.
        enter("4003", GameInstallState.INSTALL_FAIL)
        assertEquals(GameDataStatus.UnCheck, manager.getGameState("4003", "2"))
        assertEquals(0L to 0L, progress.last { it.first == 0L })

        // a file list with no version: the install fails, and the game is not left busy
        serveGame("4005", sdkGame("4005"))
        // The file list's app entry has no version.
        files["/games/g4005/file_list.json"] = """{"app":{"file":"g.zip"}}""".toByteArray()
        enter("4005", GameInstallState.CHECK_FINISH)
        enter("4005", GameInstallState.INSTALL_FAIL)
        // A third enter reaching CHECK_FINISH again shows the failed install left the game free
        // for a new check.
        enter("4005", GameInstallState.CHECK_FINISH)

        serveGame("4004", sdkGame("4004"))
        enter("4004", GameInstallState.CHECK_FINISH)
        enter("4004", GameInstallState.INSTALL_FINISH)
        // The part of the URL before "?" is the installed index.html file.
        val index = File(manager.enterGame(config("4004"))!!.substringBefore("?"))
        // Entering set the state back to UnCheck, so a new check comes before the next entry.
        enter("4004", GameInstallState.CHECK_FINISH)
        // Deleting a listed file makes the next enter fail. The game drops back to UnCheck and its
        // installed folder is removed.
        File(index.parentFile, "js/a.js").delete()
        assertNull(manager.enterGame(config("4004")))
        assertTrue(GameInstallState.ENTER_FAIL in states)
        assertEquals(GameDataStatus.UnCheck, manager.getGameState("4004", "2"))
        assertTrue(!index.parentFile!!.exists())
    }

    private companion object {
        /**
         * This is the host path the config request is sent to, and the files map keys config
         * answers under it.
         */
        const val CFG = "/ipl/app/flash/pig/game/casinoH5/GameAPI/FxGameCfg_sdk.php"
    }
}

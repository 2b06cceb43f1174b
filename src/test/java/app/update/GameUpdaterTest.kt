/*
 * Checks GameUpdater's version handling against file lists written straight into the file the
 * config's updater reads. updater() initialises the singleton with the application and writes the
 * given JSON first, so each test controls what version is listed. The tests cover old and new
 * version folders, an unreadable list, version and zip names that climb out of the game folder,
 * and finding an installed index.html after a failed check.
 */
package app.update

import com.rd3.wvgamesdk.exception.RD3GameSDKException
import game.config.GameVersionState
import game.config.VersionControlGameConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GameUpdaterTest {

    private val config = VersionControlGameConfig("g", "5001", "0", "http://127.0.0.1:1")

    private fun updater(fileList: String): GameUpdater {
        GameUpdater.init(RuntimeEnvironment.getApplication())
        // The list is written before any status call, because the updater reads the listed version
        // from this file.
        return GameUpdater.instance().also { it.getFileListFile(config).writeText(fileList) }
    }

    @Test
    fun versionCheckKeepsOnlyTheListedVersion() {
        val updater = updater("""{"app":{"version":"2.0"}}""")
        // Folder "1.0" differs from the listed "2.0", so the status is OLD and the folder is
        // deleted.
        val old = File(updater.getGameDir("g", "5001"), "1.0").apply { mkdirs() }
        assertEquals(GameVersionState.OLD, updater.getVersionStatus(config))
        assertFalse(old.exists())
        File(updater.getGameDir("g", "5001"), "2.0").mkdirs()
        // With a "2.0" folder present, the status becomes NEW.
        assertEquals(GameVersionState.NEW, updater.getVersionStatus(config))

        updater.getFileListFile(config).writeText("not json")
        assertEquals(GameVersionState.JSON_ERROR, updater.getVersionStatus(config))
    }

    @Test
    fun versionAndZipNamesCannotLeaveTheGameFolder() {
        // "../../x" as a version would resolve two levels above the game folder, so both
        // name-building calls must throw.
        val updater = updater("""{"app":{"version":"../../x","file":"g.zip"}}""")
        for (call in listOf({ updater.getVersionFolder(config) }, { updater.getZipFile(config) })) {
            try {
                call()
                // This AssertionError is not an RD3GameSDKException, so the catch below lets it
                // fail the test.
                throw AssertionError("accepted a version outside the game folder")
            } catch (e: RD3GameSDKException) {
                assertTrue(e.message!!.startsWith("Invalid name"))
            }
        }
    }

    @Test
    fun aFailedVersionCheckKeepsTheInstalledGameFound() {
        val updater = updater("""{"app":{"version":"3.0"}}""")
        val index = File(updater.getGameDir("g", "5001"), "3.0/index.html").apply { parentFile!!.mkdirs(); writeText("") }
        updater.checkRunnable(config).run()
        // After the check runs, the lookup still finds the index.html already installed under
        // "3.0".
        assertEquals(index.absolutePath, updater.findIndexHtml(config))
    }
}

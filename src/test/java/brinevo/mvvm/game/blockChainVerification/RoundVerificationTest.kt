/*
 * Checks the sedie block-chain verification sheet. Two discs are fed to a table's stats through
 * onJsonArrayData, and the sheet is inflated. Choosing round 0 on the verification view model
 * fills the index, hash and seed, and pressing verify shows the SHA-512 of the seed. Choosing the
 * second disc, whose count is null and seed empty, masks the seed, clears the encryption text and
 * disables verify. RxJava's io and main schedulers become trampoline before each test and are
 * reset after, so subscriptions run at once on the test thread.
 */
package brinevo.mvvm.game.blockChainVerification

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.descendants
import app.animation.TextUtils2
import app.game.GameType
import app.roadmap.core.GameState
import app.table.TableState2
import com.rd7.xbb_game.R
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RoundVerificationTest {

    @Before
    fun sameThread() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * One disc of stats JSON: c is the count (JSON null when absent), i the index, h the hash as
     * "hash" plus the index, s the seed.
     */
    private fun disc(count: Int?, index: Int, seed: String) =
        JSONObject().put("c", count ?: JSONObject.NULL).put("i", index).put("h", "hash$index").put("s", seed)

    @Test
    fun theChosenRoundShowsItsHashAndSeedAndVerifyingShowsTheSeedEncryptedWhileTheRoundBeingDealtStaysHidden() {
        val table = TableState2(5, GameType.Sedie)
        // Clears any GameState left by another test before this table is published as the current
        // case.
        GameState.clearInstance()
        GameState.instance.currentCase.onNext(table)
        table.stats.onJsonArrayData(GameType.Sedie, true, JSONArray(listOf(disc(3, 0, "seed0"), disc(null, 1, ""))))

        // The sedie verification sheet, its round chosen as the dialog chooses it.
        val app = RuntimeEnvironment.getApplication()
        val sheet = View.inflate(app, R.layout.activity_xbb_blockchain_verification_sedie, FrameLayout(app))
        val verification = sheet.findViewById<Sedie_BlockChainVerification>(R.id.verification)
        verification.viewModel.selectedIndex.onNext(0)

        // Index 0 is shown one-based and two digits wide: 01.
        assertEquals("01", sheet.findViewById<TextView>(R.id.tv_index).text.toString())
        // every word on the sheet is a word, not its view's name (btn_verification, show all history), each value under its title
        assertEquals(listOf("", "Game Rules", "Show all", "Round", "01", "Hash", "hash0", "Random string", "seed0", "", "Verify"), (sheet as ViewGroup).descendants.filterIsInstance<TextView>().filter { it.visibility == View.VISIBLE }.map { it.text.toString() }.toList())
        // its info button carries the word Info (the word's picture on its box)
        assertEquals(app.getDrawable(R.drawable.word_info)!!.intrinsicWidth, sheet.findViewById<ImageButton>(R.id.infoBtn).drawable.intrinsicWidth)
        assertEquals("hash0", sheet.findViewById<TextView>(R.id.tv_hash).text.toString())
        sheet.findViewById<Button>(R.id.btn_verification).performClick()
        // The expectation is computed with the same TextUtils2.toSha512 over the seed shown,
        // seed0.
        assertEquals(TextUtils2.toSha512("seed0"), sheet.findViewById<TextView>(R.id.tv_encryption).text.toString())

        verification.viewModel.selectedIndex.onNext(1)
        // For this round no seed is shown, only a fixed run of asterisks; verify is disabled too.
        assertEquals("*******************************", sheet.findViewById<TextView>(R.id.tv_seed).text.toString())
        assertEquals("", sheet.findViewById<TextView>(R.id.tv_encryption).text.toString())
        assertFalse(sheet.findViewById<Button>(R.id.btn_verification).isEnabled)
    }
}

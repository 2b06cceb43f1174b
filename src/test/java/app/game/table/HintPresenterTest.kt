/*
 * Checks that the hint presenter reads the current table's dice history. An index picks an entry
 * whose hash, seed, status and dice are published. applySeed then puts the seed's SHA-512, as hex,
 * in the display text. Only the io scheduler is made synchronous, and the game state is cleared
 * after each test along with the plugin reset.
 */
package app.game.table

import app.game.Die
import app.game.GameType
import app.roadmap.core.GameState
import app.table.TableState2
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class HintPresenterTest {

    @Before
    fun sameThread() {
        // Only io needs a trampoline here; no main-thread scheduler is replaced.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        RxJavaPlugins.reset()
        // Clearing the game state keeps table 4 from staying current for other tests.
        GameState.clearInstance()
    }

    @Test
    fun diceRoundShowsItsHashThenItsSeed() {
        // The table is made current before the presenter is built and gets its history afterwards,
        // so the presenter has to pick up later history changes.
        val table = TableState2(4, GameType.Unknown)
        GameState.instance.currentCase.onNext(table)
        val presenter = HintPresenter()
        // Entry 1 holds the text null in both card and seed, not JSON null.
        table.stats.handler.setTriHistory(JSONArray()
            .put(JSONObject().put("c", 356).put("i", 0).put("h", "hash0").put("s", "abc"))
            .put(JSONObject().put("c", "null").put("i", 1).put("h", "hash1").put("s", "null")))

        presenter.indexSubject.onNext(0)
        assertEquals("hash0", presenter.hintTextSubject.value)
        assertEquals("abc", presenter.seedTextSubject.value)
        assertEquals(HintPresenter.ViewStatus.Open, presenter.statusSubject.value)
        // The code 356 is expected to come back as the dice 3, 5 and 6.
        assertEquals(Triple(Die(3), Die(5), Die(6)), presenter.hintSubject.value!!.dices)
        // The seed's SHA-512 is what the player checks against the hash.
        presenter.applySeed()
        assertTrue(presenter.displayTextSubject.value!!.startsWith("ddaf35a193617aba"))
        // A SHA-512 digest is 64 bytes, so in hex it is 128 characters. The prefix check pins the
        // value and the length check pins the encoding.
        assertEquals(128, presenter.displayTextSubject.value!!.length)

        // A round with no seed yet stays folded and shows only its hash.
        presenter.indexSubject.onNext(1)
        assertEquals("hash1", presenter.hintTextSubject.value)
        assertEquals(HintPresenter.ViewStatus.Fold, presenter.statusSubject.value)
    }
}

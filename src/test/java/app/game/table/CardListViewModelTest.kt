/*
 * Checks that the card list view model follows the current table's bull cards. Choosing an index
 * publishes that card's hash, seed, open or folded status and card. verify then publishes the
 * SHA-512 of the seed. RxJava schedulers are swapped for trampolines so each subscription runs at
 * once on the test thread, and the table is made current before the view model is built.
 */
package app.game.table

import app.animation.TextUtils2
import app.game.GameType
import app.game.Suit
import app.roadmap.core.GameState
import app.roadmap.core.TableManager
import app.table.TableState2
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

class CardListViewModelTest {
    private val table = TableState2(3, GameType.BullBull)

    @Before
    fun setUp() {
        // Trampolines make io and main-thread work run synchronously, so each value can be
        // asserted right after the onNext that caused it. The main-thread handler also spares this
        // plain JUnit run from needing an Android Looper.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        // Both singletons are cleared first so no table from an earlier test is current.
        TableManager.clearInstance()
        GameState.clearInstance()
        GameState.instance.currentCase.onNext(table)
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun aShoeCardShowsItsHashAndSeedAndVerifyingShowsTheSeedEncryptedWhileAnUnrevealedCardStaysFolded() {
        val viewModel = CardListViewModel()
        // Entry 1 has an empty seed and an empty card, standing for a card not yet revealed.
        table.stats.handler.setBullCards(JSONArray("""[
            {"i": 0, "h": "hash0", "s": "seed0", "c": "h12"},
            {"i": 1, "h": "hash1", "s": "", "c": ""}]"""))

        // Choosing index 0 publishes that entry's fields before the next line runs, thanks to the
        // trampolines.
        viewModel.selectedIndex.onNext(0)
        assertEquals("hash0", viewModel.hash.value)
        assertEquals("seed0", viewModel.seed.value)
        assertEquals(CardListViewModel.ViewStatus.Open, viewModel.statusSubject.value)
        // The card code h12 is expected to give point 12.
        assertEquals(12, viewModel.showPoker.value!!.point)
        // verify hashes the chosen entry's seed. The result must equal TextUtils2.toSha512 of
        // seed0.
        viewModel.verify()
        assertEquals(TextUtils2.toSha512("seed0"), viewModel.encryption.value)

        viewModel.selectedIndex.onNext(1)
        assertEquals("hash1", viewModel.hash.value)
        // Moving to index 1 switches every output to that entry, and its missing seed and card
        // leave it folded.
        assertEquals(CardListViewModel.ViewStatus.Fold, viewModel.statusSubject.value)
        assertEquals(Suit.Unknown.value, viewModel.showPoker.value!!.suit)
    }
}

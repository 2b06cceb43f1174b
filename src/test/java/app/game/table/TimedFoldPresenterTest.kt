package app.game.table

import app.game.GameType
import app.game.Suit
import app.roadmap.core.GameState
import app.table.TableState2
import bbin.mobile.viewmodel.ViewModelRule
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class TimedFoldPresenterTest {

    @get:Rule
    val rule = ViewModelRule()

    @After
    fun tearDown() = GameState.clearInstance()

    /** 34 entries of a pai gow shoe; entry 9 has no seed yet. */
    private fun shoe(tag: String) = JSONArray().apply {
        for (i in 0 until 34) put(JSONObject().put("i", i).put("h", "$tag$i").put("c", "34")
            .put("s", if (i == 9) "" else "seed$i"))
    }

    @Test
    fun chosenShoeEntryShowsItsHashSeedAndTile() {
        val table = TableState2(9, GameType.Fenrevex)
        GameState.instance.currentCase.onNext(table)
        val presenter = TimedFoldPresenter()
        table.applyJson(JSONObject().put("shoe", JSONArray().put(shoe("old")).put(shoe("hash"))))

        // Before a card is chosen the first one shows.
        assertEquals("hash0", presenter.statusText.value)
        presenter.cardIndex.onNext(3)
        assertEquals("hash3", presenter.statusText.value)
        assertEquals("seed3", presenter.seed.value)
        assertEquals(TimedFoldPresenter.FoldStatus.Open, presenter.foldStatus.value)
        assertEquals(7, presenter.openCard.value!!.point)

        // Slot 9 is a dice slot; without a seed it stays folded.
        presenter.cardIndex.onNext(9)
        assertEquals("", presenter.seed.value)
        assertEquals(TimedFoldPresenter.FoldStatus.Fold, presenter.foldStatus.value)
        assertEquals(Suit.Unknown.value, presenter.foldCard.value!!.suit)

        // Slot 18 is an empty placeholder, so the slots after it read one entry back.
        presenter.cardIndex.onNext(20)
        assertEquals("hash19", presenter.statusText.value)
        assertEquals(emptyList<Throwable>(), rule.errors)
    }
}

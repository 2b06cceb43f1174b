/*
 * Checks that CardShoeStore, once given a three-card table, splits that table's shoe message into
 * earlier cards and latest-round cards and publishes them on its subjects.
 */
package app.cards

import app.game.GameType
import app.table.TableState2
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

class CardShoeStoreTest {

    /**
     * IO work runs on the calling thread, so the subjects already hold their values when applyJson
     * returns.
     */
    @Before
    fun setUp() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun reset() = RxJavaPlugins.reset()

    /**
     * Builds one card entry; only the index and the card code vary, and the other fields are made
     * from the index.
     */
    private fun card(i: Int, c: String) = JSONObject().put("i", i).put("s", "s$i").put("h", "h$i").put("c", c)

    @Test
    fun theShoeAndTheLatestCardsOfAThreeCardTableAreShownFromItsShoeMessage() {
        val table = TableState2(5, GameType.ThreeCard)
        val store = CardShoeStore()
        store.handleCase(table)

        // The shoe answer holds the earlier cards, then the latest round's cards.
        table.applyJson(JSONObject().put("shoe", JSONArray()
            .put(JSONArray().put(card(0, "h12")).put(card(1, "c7")))
            .put(JSONArray().put(card(2, "s1")))))

        val shoe = store.shoeSubject.value!!
        assertEquals(listOf(0, 1), shoe.map { it.index })
        // The code "c7" gives a point of 7.
        assertEquals(7, shoe[1].poker.point)
        // The last inner array, holding card 2, becomes the trend and is kept out of the shoe.
        assertEquals(listOf(2), store.trendSubject.value!!.map { it.index })
        assertEquals(table, store.caseSubject.value)
    }
}

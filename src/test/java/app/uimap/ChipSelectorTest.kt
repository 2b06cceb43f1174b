/*
 * Checks how ChipSelector turns a TableState2's JSON updates into saved chips, a limit and a
 * countdown pair. Saved chips come from the SessionRepository singleton. The Rx io and main
 * schedulers are trampolines, so each applyJson or setList takes effect before the next assertion.
 * The @After method empties the singleton's list and resets the plugins, so no chips or handlers
 * carry into other tests.
 */
package app.uimap

import app.game.GameType
import app.table.SessionRepository
import app.table.TableState2
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChipSelectorTest {

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        // SessionRepository.instance is process-wide, so its saved list is cleared for the next
        // test.
        SessionRepository.instance.setList(JSONArray())
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun chipsFollowTheTableLimitAndTheCountdownIsPairedWithTheResult() {
        val table = TableState2(3, GameType.Zenlarel)
        val selector = ChipSelector(RuntimeEnvironment.getApplication())
        // The selector is attached before any JSON is applied, so it sees the first update.
        selector.onStateChanged(table)

        // A player without saved chips gets the first three defaults strictly inside the limit.
        table.applyJson(JSONObject("""{"limit":{"min":100,"max":10000},"time":12,"status":1}"""))
        assertEquals("[500,1000,5000]", selector.savedChips.toString())
        assertEquals(100L, selector.limitSubject.value!!.min)
        // The time 12 from the JSON is paired with false in pairSubject.
        assertEquals(Pair(12, false), selector.pairSubject.value)

        // Saved chips are kept as they are; a single 0 chip means none.
        SessionRepository.instance.setList(JSONArray("[20,100]"))
        // setList alone updates savedChips, with no new table JSON.
        assertEquals("[20,100]", selector.savedChips.toString())
        SessionRepository.instance.setList(JSONArray("[0]"))
        assertEquals("[]", selector.savedChips.toString())
    }
}

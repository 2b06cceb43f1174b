/*
 * Drives BelsatorPanelPresenter through TableState2 JSON updates for a fish-prawn-crab table and
 * reads its dice and summary subjects. onCaseChanged comes before applyJson so the presenter sees
 * each update. IO work runs on the trampoline, so each update lands before the next assertion.
 */
package app.belsator.dice

import app.game.GameType
import app.table.TableState2
import com.rd7.xbb_game.R
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BelsatorPanelPresenterTest {

    @Before
    fun setUp() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun reset() = RxJavaPlugins.reset()

    @Test
    fun theLatestRoundsDiceAndSummaryAreShownOnceTheResultIsIn() {
        val table = TableState2(6, GameType.FishPrawnCrab)
        val panel = BelsatorPanelPresenter(RuntimeEnvironment.getApplication())
        panel.onCaseChanged(table)

        table.applyJson(JSONObject("""{"shoe":[{"c":245,"i":7,"h":"h7","s":"s7"},{"c":111,"i":6,"h":"h6","s":"s6"}]}"""))
        // The shoe alone shows no dice: the subject still holds 0 until the status 6 message
        // arrives.
        assertEquals(0, panel.dice1Subject.value)
        table.applyJson(JSONObject("""{"status":6}"""))
        assertEquals(listOf(R.drawable.pic_diceprawn, R.drawable.pic_dicetiger, R.drawable.pic_dicecrab),
            listOf(panel.dice1Subject.value, panel.dice2Subject.value, panel.dice3Subject.value))
        // 2 + 4 + 5 = 11: big and odd.
        assertEquals(Triple("11", "B", "O"), panel.summarySubject.value)

        // The next table's round, a triple, shows under its own label.
        val next = TableState2(7, GameType.FishPrawnCrab)
        // Rebinding to another table; its shoe and its status arrive in one message.
        panel.onCaseChanged(next)
        next.applyJson(JSONObject("""{"shoe":[{"c":333,"i":8,"h":"h8","s":"s8"}],"status":6}"""))
        // For a triple the sum is followed by the Triple label, and the third part is empty.
        assertEquals(Triple("9", "Triple", ""), panel.summarySubject.value)
    }
}

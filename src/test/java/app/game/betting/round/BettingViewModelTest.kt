/*
 * Checks the messages the betting view model announces for a Zenlarel table: a refused deal, a
 * refused clear, a canceled round and a placed bet. The view model listens to the shared
 * TableStateHolder's request subjects and to the table's updates. Trampoline schedulers make each
 * reaction finish before the assertion that follows it.
 */
package app.game.betting.round

import app.game.GameType
import app.roadmap.core.TableStateHolder
import app.table.TableState2
import io.reactivex.android.plugins.RxAndroidPlugins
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
class BettingViewModelTest {

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun refusedAcceptedAndCanceledBetsAreAnnounced() {
        val table = TableState2(2, GameType.Zenlarel)
        // Gives the table the round id and shoe numbers that the cancel text quotes later.
        table.applyJson(JSONObject("""{"status":1,"round":"R-9","boots":3,"bootsRound":14}"""))
        val betting = BettingViewModel(RuntimeEnvironment.getApplication())
        betting.onCase(table)

        TableStateHolder.instance.dealRequested.onNext(true)
        // A deal request on this table is expected to be refused with the minimum-bet message, and
        // a clear request with the credit message.
        assertEquals("Under the minimum bet", betting.message2Subject.value)
        TableStateHolder.instance.clearRequested.onNext(true)
        assertEquals("Insufficient credit", betting.message2Subject.value)
        // A canceled round names its shoe, its round in the shoe and its code.
        table.applyJson(JSONObject("""{"canceled":"R-9"}"""))
        // Shoe "3-14" joins boots 3 and bootsRound 14, and the round ID is the canceled code.
        assertEquals("round canceled:\nShoe: 3-14\nRound ID: R-9", betting.roundCanceledSubject.value)
        // (The sound played after it needs the app's sound files, which the tree lacks.)
        table.applyJson(JSONObject("""{"betDetail":{"b1":100}}"""))
        // A betDetail update is announced as a placed bet.
        assertEquals("Bet placed", betting.message2Subject.value)
    }
}

/*
 * Checks that the table info view shows the current table's name, limit and the player's balance.
 * The view reads GameState's current table and the session repository. The test gives it bare
 * TextViews by id, maps the session currency CNY to the name RMB, makes table 3 current, then
 * pushes name, limit, gameplay and balance and idles the main looper. GameState is cleared before
 * and after the test so no current table carries over.
 */
package bbin.mobile.xbb.application.mvvm.views.tableinfo

import android.widget.TextView
import app.game.BetLimit
import app.game.CurrencyInfo
import app.game.GameType
import app.roadmap.core.GameState
import app.table.SessionRepository
import app.table.TableState2
import com.rd7.xbb_game.R
import android.os.Looper
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TableInfoViewTest {

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Clearing before as well as after keeps a current table left by another test from feeding
        // this view.
        GameState.clearInstance()
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        GameState.clearInstance()
    }

    /** The view's updates arrive on the main looper, after its children are in place. */
    @Test
    fun theCurrentTablesNameLimitAndBalanceAreShown() {
        val context = RuntimeEnvironment.getApplication()
        SessionRepository.instance.prizeInfo.currency = "CNY"
        // The session's currency code selects this entry, and its currencyName prefixes the
        // balance.
        SessionRepository.instance.map["CNY"] = CurrencyInfo(currencyName = "RMB", currency = "CNY")
        val view = TableInfoView(context)
        for (id in listOf(R.id.userCredit, R.id.tableName, R.id.Limit, R.id.scene, R.id.roundInfo)) {
            view.addView(TextView(context).apply { this.id = id })
        }
        val table = TableState2(3, GameType.Zenlarel)
        // The table is made current before its streams emit, so the view is already following it
        // when the values arrive.
        GameState.instance.currentCase.onNext(table)

        table.tableName.onNext("Z03")
        table.roomStream.onNext(BetLimit(20, 20000))
        table.gameplay.onNext(arrayOf())
        SessionRepository.instance.countStream.onNext(1500.0)
        // Views post to the main thread, as when a layout has inflated their children.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Z03", view.findViewById<TextView>(R.id.tableName).text.toString())
        // The limit label comes from resources, followed by min~max with grouping: 20 and 20000
        // give "20~20,000".
        assertEquals(context.getString(R.string.common_setting_info_limit) + ": 20~20,000", view.findViewById<TextView>(R.id.Limit).text.toString())
        // Balance 1500.0 is shown after the currency name with grouping and no decimals.
        assertEquals("RMB 1,500", view.findViewById<TextView>(R.id.userCredit).text.toString())
    }
}

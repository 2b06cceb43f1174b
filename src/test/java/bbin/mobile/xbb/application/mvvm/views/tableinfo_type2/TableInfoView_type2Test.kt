/*
 * Checks the type 2 table info view the same way as the first table info view, on roulette table
 * 4. The expectations differ: the limit label's first letter is upper-cased, the balance is
 * prefixed by the currency's flag, and it has two decimals. Its children include userAmount
 * instead of scene. GameState is cleared only after the test.
 */
package bbin.mobile.xbb.application.mvvm.views.tableinfo_type2

import android.os.Looper
import android.widget.TextView
import app.game.BetLimit
import app.game.CurrencyInfo
import app.game.GameType
import app.roadmap.core.GameState
import app.table.SessionRepository
import app.table.TableState2
import com.rd7.xbb_game.R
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
class TableInfoView_type2Test {

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        GameState.clearInstance()
    }

    @Test
    fun theCurrentTablesNameLimitAndBalanceAreShownWithCapitalisedLabels() {
        val context = RuntimeEnvironment.getApplication()
        SessionRepository.instance.prizeInfo.currency = "CNY"
        // This entry gives a flag instead of a name, and the flag is what prefixes the balance
        // here.
        SessionRepository.instance.map["CNY"] = CurrencyInfo(flag = "¥", currency = "CNY")
        val view = TableInfoView_type2(context)
        for (id in listOf(R.id.userCredit, R.id.tableName, R.id.Limit, R.id.roundInfo, R.id.userAmount)) {
            view.addView(TextView(context).apply { this.id = id })
        }
        val table = TableState2(4, GameType.Roulette)
        GameState.instance.currentCase.onNext(table)

        table.tableName.onNext("R04")
        table.roomStream.onNext(BetLimit(20, 20000))
        table.gameplay.onNext(arrayOf())
        SessionRepository.instance.countStream.onNext(1500.0)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("R04", view.findViewById<TextView>(R.id.tableName).text.toString())
        val limitLabel = context.getString(R.string.common_setting_info_limit)
        // The expected label is built from the resource string by upper-casing only its first
        // character, so the check follows whatever that string is.
        assertEquals(limitLabel.substring(0, 1).uppercase() + limitLabel.substring(1) + ": 20~20,000",
            view.findViewById<TextView>(R.id.Limit).text.toString())
        // Worked example: 1500.0 becomes "¥ 1,500.00", with grouping and two decimals, unlike the
        // first view's "RMB 1,500".
        assertEquals("¥ 1,500.00", view.findViewById<TextView>(R.id.userCredit).text.toString())
    }
}

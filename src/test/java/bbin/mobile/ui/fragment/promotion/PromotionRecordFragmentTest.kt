/*
 * Opens the promotion record page against a LocalApi that returns one record for any cash-record
 * query. It checks that today's period is shown with that record. It then picks yesterday in the
 * duration panel and checks that the second query asks for the day before the first query's start
 * date. The recorded requests are read under their own lock.
 */
package bbin.mobile.ui.fragment.promotion

import bbin.mobile.openDestination
import bbin.mobile.testerGraph
import android.os.Looper
import app.LocalApi
import com.game6.`in`.r1.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class PromotionRecordFragmentTest {

    @Test
    fun todaysRecordsShowAndAnotherPeriodIsQueried() {
        val record = """{"IN_GOLD":"88.00","NOW_GOLD":"120.00","KEY_DATE":"2026-12-15","BUTTON":"OFFER","ACT_RESULT":"","BET_RECORD_URL":"","GAME_KIND":"5"}"""
        LocalApi(mapOf("/elibomApi/WebService/AIO6/UserManage/GetCashRecord" to
            """{"status":"000","data":{"ARR_WDATA":[$record],"TOTAL_PAGE":1,"TOTAL":"88.00","TOTAL_COUNT":"1","PAGE_ID":1,"LIMIT_DATE":""}}""")).use { api ->
            testerGraph(api)
            // Checks the condition first each round; while it is false, it sleeps 30 ms and runs
            // 50 ms of main-looper time, for up to 100 rounds.
            fun runUntil(done: () -> Boolean) = repeat(100) {
                if (done()) return@repeat
                Thread.sleep(30)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }

            // the promotion page's record button opens this destination
            val host = openDestination(R.id.promotionRecordFragment)
            shadowOf(Looper.getMainLooper()).idle()
            val page = host.childFragmentManager.fragments.last() as PromotionRecordFragment
            val binding = page.viewDataBinding
            // One record in the answer gives one adapter item.
            runUntil { binding.rvRecord.adapter?.itemCount == 1 }
            assertEquals(1, binding.rvRecord.adapter?.itemCount)
            assertEquals(page.getString(R.string.duration_today), binding.tvChosenDuration.text.toString())

            // yesterday, picked from the duration panel, is asked for
            binding.clGoSelectDuration.performClick()
            binding.rbYesterday.performClick()
            binding.btnQuery.performClick()
            // Reads the recorded requests while holding the list's lock, because the server adds
            // to that list from another thread.
            fun queries() = synchronized(api.requests) { api.requests.filter { it.path.contains("GetCashRecord") } }
            runUntil { queries().size == 2 }
            // the day before the first query's today, on the app's own clock
            val days = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT-4") }
            // The first query's sDate value is parsed as midnight in that zone. Subtracting one
            // day and formatting again gives the date expected in the second query, whatever the
            // test machine's own zone.
            val today = days.parse(queries().first().path.substringAfter("sDate=").substringBefore("&"))!!
            val yesterday = days.format(Date(today.time - 86_400_000))
            assertTrue(queries().last().path, queries().last().path.contains("sDate=$yesterday"))
            assertEquals(page.getString(R.string.duration_yesterday), binding.tvChosenDuration.text.toString())
        }
    }
}

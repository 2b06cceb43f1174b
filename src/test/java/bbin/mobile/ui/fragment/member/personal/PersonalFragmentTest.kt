/*
 * Opens the personal page against a LocalApi that answers the domain's two-step settings and the
 * switch list. It then waits until the page's row list has laid out at least one child. Because
 * the rows depend on those answers, the test polls instead of checking right after the first idle.
 */
package bbin.mobile.ui.fragment.member.personal

import bbin.mobile.openDestination
import bbin.mobile.testerGraph
import android.os.Looper
import app.LocalApi
import com.game6.`in`.r1.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PersonalFragmentTest {

    @Test
    fun thePersonalPageListsItsRows() {
        // the rows wait for the domain's two-step settings
        val ws = "/elibomApi/WebService/AIO6/UBAuth"
        LocalApi(mapOf("$ws/DomainConfig" to """{"status":"000","data":{"data":[{"memberVerifyRalleto":true}]}}""",
            "$ws/Switch" to """{"status":"000","data":{"data":[]}}""")).use { api ->
            testerGraph(api)

            // the member centre's personal button opens this destination
            val host = openDestination(R.id.personalFragment)
            shadowOf(Looper.getMainLooper()).idle()
            val rows = (host.childFragmentManager.fragments.last() as PersonalFragment).viewDataBinding.rvPersonalItemList
            // Each of up to 100 rounds checks for a child first and skips the wait once one
            // exists. Otherwise it sleeps 30 ms and advances the main looper by 50 ms. The
            // assertion after the loop is what fails on a timeout.
            repeat(100) {
                if (rows.childCount > 0) return@repeat
                Thread.sleep(30)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
            assertTrue(rows.childCount > 0)
        }
    }
}

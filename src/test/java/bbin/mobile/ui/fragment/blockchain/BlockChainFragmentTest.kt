/*
 * Opens BlockChainFragment against a local server that returns one menu category and one game with
 * two tables. It checks that the category tabs fill, that tapping the game leaves two items in the
 * list, and that the tab label fits on one line.
 */
package bbin.mobile.ui.fragment.blockchain

import bbin.mobile.fingerTap
import bbin.mobile.openDestination
import bbin.mobile.testerGraph
import android.os.Looper
import android.widget.TextView
import androidx.core.view.descendants
import app.LocalApi
import com.game6.`in`.r1.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BlockChainFragmentTest {

    @Test
    fun theLobbyOpensOnTheServersCategoriesAndATappedGameListsItsTables() {
        // The game's kind "3" matches the menu's only gameKind, so it falls under that category.
        // Its tableList holds two tables.
        val game = """{"gameKind":"3","nickName":"BC","gameType":"3001","gameName":"Block baccarat","iconPath":"","link":"","isNew":"N","tableList":[{"name":"Ruby 1","link":""},{"name":"Ruby 2","link":""}],"traditionLink":""}"""
        LocalApi(mapOf("/elibomApi/WebService/AIO6/GameManage/BlockChainArea" to
            """{"status":"000","data":{"live":{"menu":[{"gameKind":"3","title":"Lottery"}],"games":[$game]}}}""")).use { api ->
            testerGraph(api)

            // the home page's block-chain entry opens this destination
            val host = openDestination(R.id.blockChainFragment)
            // Runs the pending navigation, so the child fragment list holds the opened page.
            shadowOf(Looper.getMainLooper()).idle()
            val page = (host.childFragmentManager.fragments.last() as BlockChainFragment).viewDataBinding
            val tabs = page.tlMain
            // Up to 100 tries, each sleeping 30 ms and advancing the main looper by 50 ms. Server
            // replies and delayed posts get delivered this way. On timeout it returns quietly, and
            // the assertion that follows reports the failure.
            fun waitFor(done: () -> Boolean) {
                var tries = 0
                while (!done() && tries++ < 100) {
                    Thread.sleep(30)
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                }
            }
            waitFor { tabs.tabCount > 0 }
            assertTrue(tabs.tabCount > 0)
            // the game, tapped, lists its two tables in a row of their own under it
            waitFor { page.recyclerView.childCount == 1 }
            // Taps the single game row once it is laid out.
            page.recyclerView.getChildAt(0).fingerTap()
            waitFor { page.recyclerView.adapter!!.itemCount == 2 }
            assertEquals(2, page.recyclerView.adapter!!.itemCount)
            // the category tab's name reads on one line
            assertEquals(1, tabs.getTabAt(0)!!.view.descendants.filterIsInstance<TextView>().first().lineCount)
        }
    }
}

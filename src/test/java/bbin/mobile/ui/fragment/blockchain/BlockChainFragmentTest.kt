package bbin.mobile.ui.fragment.blockchain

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
class BlockChainFragmentTest {

    @Test
    fun theLobbyOpensOnTheServersCategories() {
        val game = """{"gameKind":"3","nickName":"BC","gameType":"3001","gameName":"Block baccarat","iconPath":"","link":"","isNew":"N","tableList":[],"traditionLink":""}"""
        LocalApi(mapOf("/elibomApi/WebService/AIO6/GameManage/BlockChainArea" to
            """{"status":"000","data":{"live":{"menu":[{"gameKind":"3","title":"Live"}],"games":[$game]}}}""")).use { api ->
            testerGraph(api)

            // the home page's block-chain entry opens this destination
            val host = openDestination(R.id.blockChainFragment)
            shadowOf(Looper.getMainLooper()).idle()
            val tabs = (host.childFragmentManager.fragments.last() as BlockChainFragment).viewDataBinding.tlMain
            repeat(100) {
                if (tabs.tabCount > 0) return@repeat
                Thread.sleep(30)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
            assertTrue(tabs.tabCount > 0)
        }
    }
}

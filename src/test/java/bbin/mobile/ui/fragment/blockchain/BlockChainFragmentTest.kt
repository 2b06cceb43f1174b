package bbin.mobile.ui.fragment.blockchain

import bbin.mobile.openDestination
import android.os.Looper
import app.LocalApi
import app.di.AppConfig
import bbin.mobile.AppComponent
import bbin.mobile.MyHiltApplication
import bbin.mobile.data.api.login.UserData
import com.game6.`in`.r1.R
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BlockChainFragmentTest {

    @Test
    fun theLobbyOpensOnTheServersCategories() {
        val game = """{"gameKind":"3","nickName":"BC","gameType":"3001","gameName":"Block baccarat","iconPath":"","link":"","isNew":"N","tableList":[],"traditionLink":""}"""
        LocalApi(mapOf("/elibomApi/WebService/AIO6/GameManage/BlockChainArea" to
            """{"status":"000","data":{"live":{"menu":[{"gameKind":"3","title":"Live"}],"games":[$game]}}}""")).use { api ->
            AppConfig.baseUrl = "${api.url}/"
            RetrofitUrlManager.getInstance().setGlobalDomain(api.url)
            val graph = ((RuntimeEnvironment.getApplication() as MyHiltApplication).generatedComponent() as AppComponent).graph()
            graph.sharedSource.userData = UserData("tester", "", false).apply { userID = "1001"; sid = "s1"; hallID = "6" }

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

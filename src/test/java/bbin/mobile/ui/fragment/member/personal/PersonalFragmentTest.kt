package bbin.mobile.ui.fragment.member.personal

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
class PersonalFragmentTest {

    @Test
    fun thePersonalPageListsItsRows() {
        // the rows wait for the domain's two-step settings
        val ws = "/elibomApi/WebService/AIO6/UBAuth"
        LocalApi(mapOf("$ws/DomainConfig" to """{"status":"000","data":{"data":[{"memberVerifyRalleto":true}]}}""",
            "$ws/Switch" to """{"status":"000","data":{"data":[]}}""")).use { api ->
            AppConfig.baseUrl = "${api.url}/"
            RetrofitUrlManager.getInstance().setGlobalDomain(api.url)
            val graph = ((RuntimeEnvironment.getApplication() as MyHiltApplication).generatedComponent() as AppComponent).graph()
            graph.sharedSource.userData = UserData("tester", "", false).apply { userID = "1001"; sid = "s1"; hallID = "6" }

            // the member centre's personal button opens this destination
            val host = openDestination(R.id.personalFragment)
            shadowOf(Looper.getMainLooper()).idle()
            val rows = (host.childFragmentManager.fragments.last() as PersonalFragment).viewDataBinding.rvPersonalItemList
            repeat(100) {
                if (rows.childCount > 0) return@repeat
                Thread.sleep(30)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
            assertTrue(rows.childCount > 0)
        }
    }
}

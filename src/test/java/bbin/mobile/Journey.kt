package bbin.mobile

import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.LocalApi
import app.di.AppConfig
import app.ui.hilt.LoginFragment
import com.game6.`in`.r1.R
import com.obverio.aio6.v6.ui.activity.MainActivity
import com.obverio.aio6.v6.ui.fragment.login.LoginMainFragment
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The program from its launcher against a server on this machine: [answers] by path (the Splash's,
 * log-in's and main tab's answered already; a test adds or replaces its own), [start] opens the
 * launcher, [runUntil] lets it run, [logIn] logs in through the log-in screen's fields and button.
 */
class Journey(val api: LocalApi, val answers: MutableMap<String, String>) {
    lateinit var activity: MainActivity
    val nav: NavController get() = activity.findNavController(R.id.nav_host_fragment)
    val graph get() = ((RuntimeEnvironment.getApplication() as MyHiltApplication).generatedComponent() as AppComponent).graph()

    init {
        answers += mapOf(
            "$WS/Domain/List" to """{"data":{"apiDomainList":["${api.url}"],"h5DomainList":[]},"status":"000"}""",
            "$WS/AIOApp/GetConfig" to """{"status":"000","data":{}}""",
            "$WS/GameManage/DefaultData" to """{"status":"000","data":{"data":[]}}""",
            "$WS/UserManage/GetAppInfoV2" to """{"status":"000","data":{"versionName":"6.1.81","mustAboveVersionName":"6.1.81"}}""",
            "$WS/UserManage/LoginVerifyType" to """{"status":"000","data":{"strSwitchAliyun":"N","strSwitchPersonal":"N"}}""",
            "$WS/Mobile/Account/Login" to """{"status":"000","data":{"userID":"1001","sid":"s1","hallID":"6","currency":"CNY","levelId":1}}""",
            "$WS/UBAuth/Check" to """{"status":"000","data":{"is_registered":false}}""",
            "$WS/UserManage/CustomMenu" to """{"status":"000","data":{"footerMenu":[{"iconPressUrl":"","iconType":"default","iconUrl":"","isCustom":"N","item":"mcenter","link":"","title":"Me"}]}}""",
            "$WS/AIOApp/EsbPlusInfo" to """{"status":"000","data":{"isEsbPlus":false}}""",
            "$WS/SlideManage/Device/Users" to """{"status":"000","data":{"data":[]}}""",
        )
    }

    fun start(): Journey {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "dev1")
        AppConfig.backupUrls = listOf(api.url)
        AppConfig.baseUrl = "${api.url}/"
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return this
    }

    /** Runs the main looper (about 15 s at most, for a busy machine) until [done]. */
    fun runUntil(done: () -> Boolean) {
        repeat(300) {
            if (done()) return
            Thread.sleep(50)
            // The Splash keeps the domain it settled on as https://mobapi.<host>; this server
            // speaks plain http, so the setting is pointed back at it.
            if (AppConfig.baseUrl != api.url) {
                AppConfig.baseUrl = api.url
                RetrofitUrlManager.getInstance().setGlobalDomain(api.url)
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    fun runUntil(destination: Int) = runUntil { nav.currentDestination?.id == destination }

    /** The requests the server got so far for [path] (it adds them on its own threads). */
    fun requests(path: String) = synchronized(api.requests) { api.requests.filter { it.path.startsWith(path) } }

    fun page(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment!!

    /**
     * On the log-in screen's password tab. The binding's input names are swapped: passwordInput
     * edits the account, accountInput the password, forgotButton is the log-in button (btnAccountLogin).
     * Then it runs [until] the main page shows, or what the test waits for.
     */
    fun logIn(account: String = "tester@aio6", password: String = "secret1", until: () -> Boolean = { nav.currentDestination?.id == R.id.mainTabFragment }) {
        fun form() = (page() as? LoginMainFragment)?.childFragmentManager?.fragments?.filterIsInstance<LoginFragment>()?.singleOrNull()
        runUntil { form() != null }
        val login = form()!!.viewDataBinding
        login.passwordInput.setText(account)
        login.accountInput.setText(password)
        login.forgotButton.performClick()
        runUntil(until)
    }

    companion object {
        const val WS = "/elibomApi/WebService/AIO6"
    }
}

/** Runs [block] on a journey against a new server on this machine. */
fun journey(block: Journey.() -> Unit) {
    val answers = java.util.concurrent.ConcurrentHashMap<String, String>()
    LocalApi(answers).use { Journey(it, answers).block() }
}

package bbin.mobile

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import androidx.navigation.fragment.NavHostFragment
import com.game6.`in`.r1.R
import app.LocalApi
import app.di.AppConfig
import bbin.mobile.data.api.login.UserData
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** An activity joined to the app's graph as the Hilt activity bases join it, with a place ([CONTAINER]) for the page. */
class HostActivity : FragmentActivity(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }
    override fun generatedComponent(): Any = componentManager.generatedComponent()
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = CONTAINER })
    }

    companion object {
        const val CONTAINER = 42
    }
}

/** The app's navigation graph in a new host activity, started at [destination] with [args], as the app opens that page. */
fun openDestination(destination: Int, args: Bundle? = null): NavHostFragment {
    val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
    val host = NavHostFragment()
    activity.supportFragmentManager.beginTransaction().add(HostActivity.CONTAINER, host).commitNow()
    host.navController.setGraph(host.navController.navInflater.inflate(R.navigation.mobile_navigation)
        .apply { startDestination = destination }, args)
    return host
}

/** The app's graph with its API pointed at [api] and the tester's session kept, as after log-in. */
fun testerGraph(api: LocalApi): AppGraph {
    AppConfig.baseUrl = "${api.url}/"
    RetrofitUrlManager.getInstance().setGlobalDomain(api.url)
    val graph = ((RuntimeEnvironment.getApplication() as MyHiltApplication).generatedComponent() as AppComponent).graph()
    graph.sharedSource.userData = UserData("tester", "", false).apply { userID = "1001"; sid = "s1"; hallID = "6" }
    return graph
}

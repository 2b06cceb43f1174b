package app.password.editor

import android.os.Looper
import android.view.View
import app.di.AppConfig
import bbin.mobile.AppComponent
import bbin.mobile.HostActivity
import bbin.mobile.HostActivity.Companion.CONTAINER
import bbin.mobile.MyHiltApplication
import bbin.mobile.data.api.home.config.ConfigData
import bbin.mobile.data.source.local.config.ConfigEntity
import com.game6.`in`.r1.R
import com.obverio.aio6.v6.ui.fragment.main.MainTabFragment
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainTabFragment2Test {

    @Before
    fun ioAtOnce() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun resetIo() = RxJavaPlugins.reset()

    @Test
    fun theMainTabsButtonOpensTheBindPrompt() {
        val graph = ((RuntimeEnvironment.getApplication() as MyHiltApplication).generatedComponent() as AppComponent).graph()
        graph.sharedSource.isApiHallGroup = true
        graph.database.configDao().insertConfig(ConfigEntity(AppConfig.separator, ConfigData(ConfigData.Order()))).blockingGet()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val tabs = MainTabFragment()
        activity.supportFragmentManager.beginTransaction().add(CONTAINER, tabs).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // the binding's button asks the view model to refresh; the page answers with the bind-or-push prompt
        tabs.viewDataBinding.actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.btn2Bind))
    }
}

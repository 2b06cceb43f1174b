/*
 * Checks that injecting XBBCasinoSDKGameFragment through a Hilt fragment component gives it the
 * same casino game manager object that the application component hands out. HostActivity builds
 * its activity component by hand, so the fragment is injected without being attached.
 */
package bbin.mobile.ui.fragment.casino

import androidx.activity.ComponentActivity
import app.casino.lobby.CasinoGameFragmentInjector
import bbin.mobile.AppComponent
import bbin.mobile.MyHiltApplication
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class XBBCasinoSDKGameFragmentTest {

    /**
     * Implementing GeneratedComponentManager lets the activity component come from
     * ActivityComponentManager instead of a Hilt-generated activity.
     */
    class HostActivity : ComponentActivity(), GeneratedComponentManager<Any> {
        private val componentManager by lazy { ActivityComponentManager(this) }
        override fun generatedComponent(): Any = componentManager.generatedComponent()
    }

    @Test
    fun theCasinoGamePageGetsTheApplicationsGameManager() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = XBBCasinoSDKGameFragment()
        // The activity component serves as the fragment builder entry point. A component is built
        // for this fragment and injects it.
        val builder = activity.generatedComponent() as FragmentComponentManager.FragmentComponentBuilderEntryPoint
        (builder.fragmentComponentBuilder().fragment(fragment).build() as CasinoGameFragmentInjector).inject(fragment)
        val app = (activity.application as MyHiltApplication).generatedComponent() as AppComponent
        // assertSame requires the identical object, not just an equal one.
        assertSame(app.casinoGameManager(), fragment.xbbCasinoGameManager)
    }
}

/*
 * Checks the Hilt component graph through a HostActivity that connects itself the way generated
 * activity bases do. It takes its component from an ActivityComponentManager and its view-model
 * factory from DefaultViewModelFactories. The three tests check that an activity view model
 * survives recreation, that MainViewModel gets its currency from the application graph, and that
 * the fragment component builder injects TransFragment.
 */
package bbin.mobile

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.member.transfer.TransFragmentInjector
import bbin.mobile.ui.fragment.member.trans.TransFragment
import bbin.mobile.viewmodel.activity.BottomDrawerViewModel
import bbin.mobile.viewmodel.activity.MainViewModel
import bbin.mobile.viewmodel.activity.ToolbarViewModel
import bbin.mobile.viewmodel.login.LoginPasswordTabViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppComponentTest {

    /** An activity joined to the graph the way the Hilt_* activity bases join it. */
    class HostActivity : ComponentActivity(), GeneratedComponentManager<Any> {
        /**
         * The manager is created lazily, on the first generatedComponent() call.
         */
        private val componentManager by lazy { ActivityComponentManager(this) }
        override fun generatedComponent(): Any = componentManager.generatedComponent()
        /**
         * Overriding the default factory makes ViewModelProvider(activity) build view models
         * through Hilt.
         */
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = DefaultViewModelFactories.getActivityFactory(this)
    }

    @Test
    fun activityViewModelsComeFromTheApplicationComponent() {
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        val toolbar = ViewModelProvider(controller.get())[ToolbarViewModel::class.java]
        toolbar.setVisible(true)
        assertEquals(true, toolbar.visible.value)
        // Kept across a configuration change, as the retained component keeps it.
        val recreated = controller.recreate().get()
        // The same instance after recreate shows the view model was kept in the retained store,
        // not rebuilt.
        assertSame(toolbar, ViewModelProvider(recreated)[ToolbarViewModel::class.java])
    }

    @Test
    fun mainActivityViewModelsAreMadeFromTheAppGraph() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val main = ViewModelProvider(activity)[MainViewModel::class.java]
        // The test reads the application's component as AppComponent to compare its shared
        // currency with the view model's.
        val graph = (activity.application as MyHiltApplication).generatedComponent() as AppComponent
        assertEquals(graph.graph().sharedSource.currency, main.getCurrency())
        // These two lookups only have to build without throwing.
        ViewModelProvider(activity)[BottomDrawerViewModel::class.java]
        // the log-in screen the start screen leads to
        ViewModelProvider(activity)[LoginPasswordTabViewModel::class.java]
    }

    @Test
    fun fragmentComponentInjectsTheTransferScreen() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = TransFragment()
        // The activity component is cast to the fragment builder entry point, so the test can
        // build a fragment component for this fragment by hand.
        val builder = activity.generatedComponent() as FragmentComponentManager.FragmentComponentBuilderEntryPoint
        (builder.fragmentComponentBuilder().fragment(fragment).build() as TransFragmentInjector).inject(fragment)
        // A non-null feedBack shows injection reached the fragment's field.
        assertNotNull(fragment.feedBack)
    }
}

/*
 * Starts MainActivity under Robolectric and checks two things. First, the activity's injected
 * managers must be the very instances the application's component hands out. Second, the side
 * menu's money_switch entry must take its label from the transfer mode. That test sets the side
 * menu through the main view model, switches the mode, and idles the main looper so the list binds
 * before its buttons are read.
 */
package com.obverio.aio6.v6.ui.activity

import android.os.Looper
import android.widget.Button
import androidx.core.view.descendants
import bbin.mobile.AppComponent
import bbin.mobile.MyHiltApplication
import bbin.mobile.data.source.local.config.SideMenuEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun theLauncherIsInjectedFromTheAppGraphWhenItStarts() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val graph = (activity.application as MyHiltApplication).generatedComponent() as AppComponent
        // assertSame rather than assertEquals: the activity must hold the component's own
        // instance, not an equal one.
        assertSame(graph.gameManager(), activity.rd3GameManager)
        assertSame(graph.casinoGameManager(), activity.xbbCasinoGameManager)
        assertNotNull(activity.getUserLoginInfoUseCase)
    }

    @Test
    fun theSideMenusMoneySwitchEntryShowsTheTransferModesLabel() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.mainViewModel.setSideMenu(mutableListOf(SideMenuEntity("", "", "N", "money_switch", "", "Money")))
        activity.switchTransMode(true)
        shadowOf(Looper.getMainLooper()).idle()
        // single fails if the drawer list binds no button or more than one, so the one entry given
        // must yield exactly one.
        val entry = activity.viewDataBinding.drawerLeft.rvSideMenuContent.descendants.filterIsInstance<Button>().single()
        assertEquals("Collect balances", entry.text.toString())
    }
}

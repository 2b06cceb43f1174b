package com.obverio.aio6.v6.ui.activity

import bbin.mobile.AppComponent
import bbin.mobile.MyHiltApplication
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun theLauncherIsInjectedFromTheAppGraphWhenItStarts() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val graph = (activity.application as MyHiltApplication).generatedComponent() as AppComponent
        assertSame(graph.gameManager(), activity.rd3GameManager)
        assertSame(graph.casinoGameManager(), activity.xbbCasinoGameManager)
        assertNotNull(activity.getUserLoginInfoUseCase)
    }
}

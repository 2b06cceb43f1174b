/*
 * Checks that the promotion demo page can be injected through the host activity's Hilt fragment
 * component, and that the app's navigation graph declares the page with its class name and holds
 * the two pages its buttons open. The activity is only created, since just its component and
 * fragment manager are used. Injection is done by hand: the fragment component is built for this
 * fragment and cast to the page's injector.
 */
package com.obverio.aio6.v6.ui.fragment.promotion

import bbin.mobile.HostActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import com.game6.`in`.r1.R
import app.ui.base.promotion.PromotionDemoFragmentInjector
import dagger.hilt.android.internal.managers.FragmentComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PromotionDemoFragmentTest {

    @Test
    fun demoPageHasItsInjectorAndTheGraphHoldsItAndThePagesItsButtonsOpen() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).create().get()
        val fragment = PromotionDemoFragment.newInstance()
        // the fragment component is the injector the page's Hilt base casts to
        val builder = activity.generatedComponent() as FragmentComponentManager.FragmentComponentBuilderEntryPoint
        (builder.fragmentComponentBuilder().fragment(fragment).build() as PromotionDemoFragmentInjector).inject(fragment)

        val nav = NavController(activity)
        // NavInflater resolves fragment destinations through a navigator registered under the
        // fragment name. Without this one, inflating the graph fails.
        nav.navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
        val graph = nav.navInflater.inflate(R.navigation.mobile_navigation)
        // The cast to FragmentNavigator.Destination also asserts that the node is a fragment
        // destination and not an activity or nested graph.
        val demo = graph.findNode(R.id.promotionDemoFragment) as FragmentNavigator.Destination
        assertEquals(PromotionDemoFragment::class.java.name, demo.className)
        assertNotNull(graph.findNode(R.id.promotionRecommendMemberFragment))
        assertNotNull(graph.findNode(R.id.promotionSignFragment))
    }
}

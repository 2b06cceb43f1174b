/*
 * Builds a host activity under Robolectric, then asks a ViewModelProvider on it for each of the
 * four deposit view models and checks that each result is an instance of the class it was asked
 * for.
 */
package bbin.mobile

import androidx.lifecycle.ViewModelProvider
import bbin.mobile.viewmodel.deposit.CGPayLoginViewModel
import bbin.mobile.viewmodel.deposit.DepositMainViewModel
import bbin.mobile.viewmodel.deposit.EPointBindViewModel
import bbin.mobile.viewmodel.deposit.PayBankViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DepositViewModelsTest {

    @Test
    fun theDepositScreenAndItsPagesGetTheirViewModelsFromTheAppGraph() {
        // setup() drives the activity through create, start and resume, so it is live before any
        // provider is made on it.
        val activity = Robolectric.buildActivity(AppComponentTest.HostActivity::class.java).setup().get()
        // A new provider is made for each class, all on the same activity.
        listOf(DepositMainViewModel::class.java, PayBankViewModel::class.java, CGPayLoginViewModel::class.java,
            EPointBindViewModel::class.java).forEach { assertTrue(it.isInstance(ViewModelProvider(activity)[it])) }
    }
}

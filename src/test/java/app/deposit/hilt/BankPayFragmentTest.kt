package app.deposit.hilt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.common.PayType
import bbin.mobile.viewmodel.deposit.DepositMainViewModel
import com.game6.`in`.r1.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BankPayFragmentTest {

    /** An activity joined to the graph the way the Hilt_* activity bases join it. */
    class Host : FragmentActivity(), GeneratedComponentManager<Any> {
        private val manager by lazy { ActivityComponentManager(this) }
        override fun generatedComponent(): Any = manager.generatedComponent()
        override val defaultViewModelProviderFactory get() = DefaultViewModelFactories.getActivityFactory(this)
    }

    /** Holds the page where the deposit screen holds it. */
    class Deposit : Fragment(), GeneratedComponentManager<Any> {
        private val manager by lazy { FragmentComponentManager(this) }
        override fun generatedComponent(): Any = manager.generatedComponent()
        override val defaultViewModelProviderFactory get() = DefaultViewModelFactories.getFragmentFactory(this)
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            FrameLayout(requireContext()).apply { id = R.id.flFragments }
    }

    @Test
    fun aPayPageOpensForItsMethodWithTheDepositScreensViewModel() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val deposit = Deposit()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, deposit).commitNow()
        val page = BankPayFragment.newInstance(PayType.CryptoDeposit)
        deposit.childFragmentManager.beginTransaction().add(R.id.flFragments, page).commitNow()

        assertEquals(PayType.CryptoDeposit, page.viewModel.payType)
        assertSame(page.viewModel, page.viewDataBinding.payBankViewModel)
        assertSame(ViewModelProvider(deposit)[DepositMainViewModel::class.java], page.viewDataBinding.depositMainViewModel)
    }
}

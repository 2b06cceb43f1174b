/*
 * Builds a PayCompanyViewModel over a faked DepositRepository and binds it to the inflated
 * pay-company layout. It then clicks five row containers in a fixed order and records which of
 * three view-model LiveData flags fire. Each observer appends its own label, so the recorded list
 * shows both which rows reach the view model and in what order. The bonus and done containers are
 * expected to add nothing, which leaves exactly three labels.
 */
package app.ui.binding

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import app.deposit.BankListUseCase
import app.deposit.DepositInfoHolder
import app.deposit.api.DepositRepository
import app.deposit.paycompany.PayCompanyDepositUseCase
import app.deposit.paycompany.PayCompanyDisplayUseCase
import app.deposit.paycompany.PayCompanySetBranchUseCase
import app.deposit.paycompany.PayCompanyUserDataUseCase
import app.deposit.paycompany.RecentBankSaveUseCase
import app.login2.VerifyImageLoader
import app.register.check.VerifyCodeFetch
import app.sessionOf
import app.unused
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.viewmodel.ViewModelRule
import bbin.mobile.viewmodel.deposit.PayCompanyViewModel
import bbin.mobile.viewmodel.fake
import com.game6.`in`.r1.R
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DepositPayCompanyBindingTest {
    @get:Rule val rule = ViewModelRule()

    @Test
    fun theYourBankReceivingAccountAndPayMethodRowsEachAskForTheirPicker() {
        val user = sessionOf("u1", "s1")
        // The named pairs give observeDepositInfo a LiveData holding null and give getBankList and
        // getPayCompanyUserData sources that never emit, so no loaded data changes the view model
        // while the rows are clicked.
        val api = fake<DepositRepository>("observeDepositInfo" to androidx.lifecycle.MutableLiveData(null),
            "getBankList" to { _: Any? -> Observable.never<Any>() },
            "getPayCompanyUserData" to { _: Any? -> Single.never<Any>() })
        val vm = PayCompanyViewModel(
            RuntimeEnvironment.getApplication(), PayCompanyDisplayUseCase(user, api), PayCompanySetBranchUseCase(user, api),
            PayCompanyDepositUseCase(user, api), BankListUseCase(user, api), PayCompanyUserDataUseCase(user, api),
            RecentBankSaveUseCase(user, api), VerifyImageLoader(user), VerifyCodeFetch(unused()), DepositInfoHolder(api),
            SharedPreferenceDataSource(RuntimeEnvironment.getApplication().getSharedPreferences("pay", 0)))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val binding = DepositPayCompanyBinding(null, LayoutInflater.from(activity).inflate(R.layout.fragment_pay_company, null, false))
        binding.setPayCompanyViewModel(vm)
        // executePendingBindings runs the binding at once, so the click handlers taken from the
        // view model are on the rows before the clicks below.
        binding.executePendingBindings()

        val asked = mutableListOf<String>()
        // observeForever needs no lifecycle owner. Each flag's observer appends one label, so the
        // list order follows the click order.
        vm.getRefreshFlag().observeForever { asked += "your bank" }
        vm.getRecentBankFlag().observeForever { asked += "receiving account" }
        vm.getLoadingFlagLive().observeForever { asked += "pay method" }
        // Clicks go in list order. A row that sets no flag adds nothing, so five clicks are
        // expected to give three labels.
        listOf(binding.clYourBank, binding.clInBank, binding.clWay, binding.clBonus, binding.clDone).forEach { it.performClick() }
        // the bonus and done containers only hold their included layouts
        assertEquals(listOf("your bank", "receiving account", "pay method"), asked)
    }
}

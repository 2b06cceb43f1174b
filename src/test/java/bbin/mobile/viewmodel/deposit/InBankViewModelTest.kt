package bbin.mobile.viewmodel.deposit

import bbin.mobile.data.api.deposit.PayCompanyDisplayResponse.Remit
import bbin.mobile.viewmodel.ViewModelRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InBankViewModelTest {
    @get:Rule val rule = ViewModelRule()

    @Test
    fun theBankListIsFilteredByNameOrShownWholeForAll() {
        val vm = InBankViewModel(RuntimeEnvironment.getApplication())
        vm.filterBanks("bank")
        assertEquals(emptyList<Remit>(), vm.banksLiveData.value)

        val banks = listOf(Remit(1, name = "ABC Bank"), Remit(2, name = "Post Office"), Remit(3, name = "bankA"))
        vm.applyParams(InBankViewModel.Companion.InBankParams(banks, 2, 60))
        assertEquals(2, vm.getSelectedIndex())
        vm.filterBanks("BANK")
        assertEquals(listOf(1, 3), vm.banksLiveData.value!!.map { it.id })
        vm.filterBanks("All")
        assertEquals(banks, vm.banksLiveData.value)
    }
}

/*
 * Checks bank filtering in InBankViewModel directly, then the same list on screen inside
 * MainActivity, where the bank page is added under a deposit host fragment and searched through
 * its search view. The screen test replaces the IO scheduler so the activity's requests never run,
 * and idles the main looper after each step so queued view work is done before rows are read.
 */
package bbin.mobile.viewmodel.deposit

import android.os.Looper
import android.widget.TextView
import app.deposit.hilt.BankPayFragmentTest
import bbin.mobile.data.api.deposit.PayCompanyDisplayResponse.Remit
import bbin.mobile.ui.fragment.deposit.InBankFragment
import bbin.mobile.viewmodel.ViewModelRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.game6.`in`.r1.R
import com.obverio.aio6.v6.ui.activity.MainActivity
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler

@RunWith(RobolectricTestRunner::class)
class InBankViewModelTest {
    @get:Rule val rule = ViewModelRule()

    @Test
    fun theBankListIsFilteredByNameOrShownWholeForAll() {
        // Before any params arrive, filtering yields an empty list rather than null.
        val vm = InBankViewModel(RuntimeEnvironment.getApplication())
        vm.filterBanks("bank")
        assertEquals(emptyList<Remit>(), vm.banksLiveData.value)

        val banks = listOf(Remit(1, name = "ABC Bank"), Remit(2, name = "Post Office"), Remit(3, name = "bankA"))
        vm.applyParams(InBankViewModel.Companion.InBankParams(banks, 2, 60))
        assertEquals(2, vm.getSelectedIndex())
        vm.filterBanks("BANK")
        // Matching ignores case and finds the text anywhere in the name: BANK keeps "ABC Bank" and
        // "bankA" but not "Post Office".
        assertEquals(listOf(1, 3), vm.banksLiveData.value!!.map { it.id })
        vm.filterBanks("All")
        // All gives back the whole list unchanged, in its order.
        assertEquals(banks, vm.banksLiveData.value)
    }

    @Test
    fun typingInTheBankNameSearchLeavesOnlyTheMatchingNamesShown() {
        // the activity's requests are queued, never run
        RxJavaPlugins.setIoSchedulerHandler { TestScheduler() }
        // the activity's own main-thread work (the splash's progress) goes to the main looper, not
        // to the rule's test thread, which would touch the views from the timer's thread
        RxAndroidPlugins.reset()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val deposit = BankPayFragmentTest.Deposit()
        // The deposit host must be attached before the page, since the page goes into the host's
        // flFragments container.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, deposit).commitNow()
        activity.navWithResult(InBankViewModel.Companion.InBankParams(
            listOf(Remit(1, 1, "ABC Bank"), Remit(2, 2, "Post Office"), Remit(3, 3, "bankA")), -1, 60))
        val page = InBankFragment.newInstance()
        deposit.childFragmentManager.beginTransaction().add(R.id.flFragments, page).commitNow()
        val names = page.viewDataBinding.historyList
        // Reads the bank name from each row currently attached to the list.
        fun shown() = (0 until names.childCount).map { names.getChildAt(it).findViewById<TextView>(R.id.textBankName).text.toString() }
        // Clicking the title opens the list; idling the looper lets its rows lay out.
        page.viewDataBinding.titleText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The opened list starts with an All row, followed by the banks in given order.
        assertEquals(listOf("All", "ABC Bank", "Post Office", "bankA"), shown())
        // setQuery with submit false filters as the user types.
        page.viewDataBinding.searchView.setQuery("Bank", false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("ABC Bank"), shown())
        // typed on to a name no bank has, the list empties
        page.viewDataBinding.searchView.setQuery("Bank of China", false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), shown())
    }
}

/*
 * Checks PromotionRecordViewModel against a fake PromotionService whose getPromotionRecord answers
 * come off a queue, so each request takes the next page in call order. The first test shows three
 * things: building the view model loads the first page, a load with false appends the next page
 * and asks nothing past the last, and a new period replaces the list. The second test moves the
 * JVM's default time zone and checks that the day sent for a chosen date follows the view model's
 * timeZone. It puts the old default back afterwards.
 */
package bbin.mobile.viewmodel.promotion

import androidx.lifecycle.MutableLiveData
import app.balance.BalanceInteractor
import app.balance.BalanceUseCase
import app.login.LoginRepository
import bbin.mobile.data.api.promotion.PromotionRecordResponse
import bbin.mobile.data.source.local.balance.BalanceEntity
import bbin.mobile.usecase.promotion.PromotionRecordUseCase
import bbin.mobile.viewmodel.ViewModelRule
import bbin.mobile.viewmodel.fake
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import promotion.remote.PromotionService
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class PromotionRecordViewModelTest {
    @get:Rule val rule = ViewModelRule()

    /**
     * Builds one record per amount. Every page carries the same 2, "60" and "3", and id is its
     * page number. The summary asserted below pairs "3" with "60", and the scroll that fetches
     * nothing relies on page 2 being the last.
     */
    private fun page(id: Int, vararg amounts: String) = PromotionRecordResponse(
        amounts.map { PromotionRecordResponse.Record(it, "0", "2026-12-15", "OFFER", "", "", "5") }, 2, "60", "3", id, "")

    @Test
    fun theRecordPageShowsTodaysFirstPageAndAppendsTheNextWhileScrollingDown() {
        // The queue order is the request order: construction takes page 1, the first scroll takes
        // page 2, and Days7 takes the third. An extra request would take page(1, "40") too early,
        // and a request after that would make removeFirst throw.
        val pages = ArrayDeque(listOf(page(1, "10", "20"), page(2, "30"), page(1, "40")))
        // The lambda stands for getPromotionRecord's answer and ignores its argument, so only the
        // queue decides what comes back.
        val service = fake<PromotionService>("getPromotionRecord" to { _: Any? -> Single.just(pages.removeFirst()) })
        val user = fake<LoginRepository>("getUserId" to "u1")
        val vm = PromotionRecordViewModel(PromotionRecordUseCase(service),
            BalanceUseCase(user, fake<BalanceInteractor>("observeBalancesLive" to MutableLiveData<List<BalanceEntity>>())))

        // opening the page loads today's first page
        assertEquals(listOf("10", "20"), vm.records.value!!.map { it.amount })
        // The summary pairs the page's "3" with its "60".
        assertEquals("3" to "60", vm.summary.value)
        // reaching the bottom loads the next page onto the list, and nothing past the last page
        vm.loadRecords(PromotionRecordViewModel.Period.Today, false)
        // This second scroll is already on page 2. If it asked again, "40" would be appended here
        // and Days7 would find the queue empty.
        vm.loadRecords(PromotionRecordViewModel.Period.Today, false)
        assertEquals(listOf("10", "20", "30"), vm.records.value!!.map { it.amount })
        // another period starts again from its first page
        vm.loadRecords(PromotionRecordViewModel.Period.Days7)
        // The new period's first page replaces the three earlier amounts; it is not appended to
        // them.
        assertEquals(listOf("40"), vm.records.value!!.map { it.amount })
    }

    @Test
    fun aChosenDayIsAskedForAsTheSitesDayWhateverTheDevicesTimeZone() {
        // Collects the first argument of each request, so the last entry is the start day of the
        // latest load.
        val asked = mutableListOf<Any?>()
        val service = fake<PromotionService>("getPromotionRecord" to { start: Any? -> asked += start; Single.just(page(1)) })
        val user = fake<LoginRepository>("getUserId" to "u1")
        val zone = TimeZone.getDefault()
        // GMT-10 puts the device on a different calendar day from the site's zone, so a date
        // formatted in the device zone would give the 14th.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-10"))
        try {
            val vm = PromotionRecordViewModel(PromotionRecordUseCase(service),
                BalanceUseCase(user, fake<BalanceInteractor>("observeBalancesLive" to MutableLiveData<List<BalanceEntity>>())))
            // 02:00 on the 15th at the site (GMT-4) is still the 14th on a device at GMT-10
            val day = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).apply { timeZone = vm.timeZone }.parse("2026-12-15 02:00")!!
            // The same start and end make the Customized period a single day.
            vm.startDate = day
            vm.endDate = day
            vm.loadRecords(PromotionRecordViewModel.Period.Customized)
            // The start day is formatted in the site's zone: 02:00 on the 15th there gives
            // "2026-12-15".
            assertEquals("2026-12-15", asked.last())
        } finally {
            // Restores the default zone so later tests in the same JVM see the original one.
            TimeZone.setDefault(zone)
        }
    }
}

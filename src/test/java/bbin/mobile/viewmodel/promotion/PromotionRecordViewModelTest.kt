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

class PromotionRecordViewModelTest {
    @get:Rule val rule = ViewModelRule()

    private fun page(id: Int, vararg amounts: String) = PromotionRecordResponse(
        amounts.map { PromotionRecordResponse.Record(it, "0", "2026-12-15", "OFFER", "", "", "5") }, 2, "60", "3", id, "")

    @Test
    fun theRecordPageShowsTodaysFirstPageAndAppendsTheNextWhileScrollingDown() {
        val pages = ArrayDeque(listOf(page(1, "10", "20"), page(2, "30"), page(1, "40")))
        val service = fake<PromotionService>("getPromotionRecord" to { _: Any? -> Single.just(pages.removeFirst()) })
        val user = fake<LoginRepository>("getUserId" to "u1")
        val vm = PromotionRecordViewModel(PromotionRecordUseCase(service),
            BalanceUseCase(user, fake<BalanceInteractor>("observeBalancesLive" to MutableLiveData<List<BalanceEntity>>())))

        // opening the page loads today's first page
        assertEquals(listOf("10", "20"), vm.records.value!!.map { it.amount })
        assertEquals("3" to "60", vm.summary.value)
        // reaching the bottom loads the next page onto the list, and nothing past the last page
        vm.loadRecords(PromotionRecordViewModel.Period.Today, false)
        vm.loadRecords(PromotionRecordViewModel.Period.Today, false)
        assertEquals(listOf("10", "20", "30"), vm.records.value!!.map { it.amount })
        // another period starts again from its first page
        vm.loadRecords(PromotionRecordViewModel.Period.Days7)
        assertEquals(listOf("40"), vm.records.value!!.map { it.amount })
    }
}

/*
 * Loads promotion records page by page for a period and date range and publishes them with a count
 * and amount summary, alongside a formatted total balance. loadRecords picks the page from the
 * last reply's page numbers, and fetchRecords runs the request on an IO thread and updates the
 * LiveData on the main thread. The two share lastResponse and the isLoading flag. Construction
 * observes balances and requests page 1 of Today.
 */
package bbin.mobile.viewmodel.promotion

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.balance.BalanceUseCase
import bbin.mobile.usecase.promotion.PromotionRecordUseCase
import app.common.formatCurrency
import app.viewmodel.BaseViewModel
import bbin.mobile.data.api.promotion.PromotionRecordResponse
import bbin.mobile.data.source.local.balance.BalanceEntity
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone

class PromotionRecordViewModel(
    private val promotionRecordUseCase: PromotionRecordUseCase,
    getBalanceUseCase: BalanceUseCase
) : BaseViewModel() {

  /**
   * Keeps the page numbers of the latest reply, which loadRecords reads to choose the next page.
   */
  private var lastResponse: PromotionRecordResponse? = null

  /**
   * Set before each request and cleared in doFinally after success or error, so no further page is
   * requested while one is in flight.
   */
  private var isLoading = false

  private val mutableRecords = MutableLiveData<List<PromotionRecordResponse.Record>>()
  val records: LiveData<List<PromotionRecordResponse.Record>> = mutableRecords

  private val mutableSummary = MutableLiveData<Pair<String, String>>()
  val summary: LiveData<Pair<String, String>> = mutableSummary

  var duration: Period = Period.Today
    set(value) {
      field = value
    }

  val timeZone: TimeZone = TimeZone.getTimeZone("GMT-4")

  /**
   * Both dates start at the current moment and are sent with every request.
   */
  var startDate: Date = GregorianCalendar.getInstance(timeZone).time
  var endDate: Date = GregorianCalendar.getInstance(timeZone).time

  private val balances: LiveData<List<BalanceEntity>>

  val balanceTotal: LiveData<String>

  init {
    balances = getBalanceUseCase.observeBalances()

    // Takes the first entry whose gameKind is "Total", or shows "0.00" when there is none.
    balanceTotal =
        balances.map { list: List<BalanceEntity> ->
          val filtered = list.filter { it.gameKind == "Total" }
          return@map if (filtered.isNotEmpty()) {
            formatCurrency(filtered[0].balance)
          } else {
            "0.00"
          }
        }

    loadRecords(Period.Today)
  }

  enum class Period(val value: Int) {
    Today(0),
    Yesterday(1),
    Days7(2),
    Customized(3)
  }

  // A refresh starts again from page 1; otherwise the next page is fetched until the last one.
  fun loadRecords(duration: Period, refresh: Boolean = true) {
    val totalPage = lastResponse?.totalPage ?: 1
    var currentPage = lastResponse?.currentPage ?: 1

    // A refresh always fetches. Otherwise a fetch happens only while pages remain and none is on
    // its way: page 2 of 3 loads page 3, and page 3 of 3 does nothing.
    if (refresh || (!isLoading && currentPage < totalPage)) {
      if (!refresh) {
        currentPage++
      } else {
        currentPage = 1
      }

      fetchRecords(duration, currentPage)
    }
  }

  fun fetchRecords(period: PromotionRecordViewModel.Period, page: Int) {
    isLoading = true
    val disposable =
        promotionRecordUseCase
            .getPromotionRecords(period, startDate, endDate, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { isLoading = false }
            .subscribe(
                {
                  lastResponse = it
                  mutableSummary.value = Pair(it.totalCount, it.totalAmount)

                  // The reply's own page number decides this: page 1 replaces the list, and later
                  // pages are appended, so 20 shown plus 20 from page 2 gives 40.
                  if (it.currentPage == 1) {
                    mutableRecords.value = it.listRecord
                  } else {
                    val list = mutableRecords.value?.toMutableList() ?: mutableListOf()
                    list.addAll(it.listRecord)
                    mutableRecords.value = list
                  }
                },
                { throw it })

    addDisposable(disposable)
  }
}

/*
 * Drives the deposit screen: it exposes the login flag, member info and balances from their
 * sources, and loads deposit info and pay data through Rx calls on the io scheduler, delivering
 * results on the main thread. Deposit info comes first, cached and then fetched, and each newly
 * published info triggers a pay-data refresh. Pay data sets the per-method availability flags and
 * then resolves the CGPay binding. The shared loading state is raised when a deposit-info refresh
 * starts and cleared once pay data is applied or a fetch fails. Gateway timeouts surface through
 * the pay-failed and error-message events, while other errors are rethrown.
 */
package bbin.mobile.viewmodel.deposit

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.navigation.error.ErrorMapper
import app.common.Event
import app.common.formatCurrency
import app.common.toApiBoolean
import app.balance.BalanceUseCase
import app.deposit.DepositInfoHolder
import app.deposit.DepositInfoUseCase
import app.deposit.DepositPayDataHolder
import app.deposit.DepositPayDataUseCase
import app.deposit.PayMsgListLoader
import app.deposit.cgpay.CGPayAccountUseCase
import app.login2.LoginFlagSource
import app.member.usecase.BalanceUseCase as FetchMemberInfoUseCase
import app.member.usecase.MemberUseCase
import app.dispensing.dialog.PaymentMethod
import app.viewmodel.BaseViewModel
import bbin.mobile.data.api.deposit.DepositInfoResponse
import bbin.mobile.data.api.deposit.DepositPayDataResponse
import bbin.mobile.data.api.deposit.PayMsgListResponse
import bbin.mobile.data.source.local.balance.BalanceEntity
import bbin.mobile.data.source.local.basic.MemberEntity
import bbin.mobile.extension.exception.APIException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class DepositMainViewModel(
    val fetchDepositInfoUseCase: DepositInfoUseCase,
    val fetchDepositPayDataUseCase: DepositPayDataUseCase,
    getMemberInfoUseCase: MemberUseCase,
    getBalanceUseCase: BalanceUseCase,
    getLoginResultUseCase: LoginFlagSource,
    val fetchMemberInfoUseCase: FetchMemberInfoUseCase,
    val getDepositInfoUseCase: DepositInfoHolder,
    val getDepositPayDataUseCase: DepositPayDataHolder,
    val getCGPayAccountUseCase: CGPayAccountUseCase,
    val fetchPayMsgListUseCase: PayMsgListLoader
) : BaseViewModel() {

    /**
     * Set from outside. When false, failures in refreshPayDataQuietly and refreshDepositInfo are
     * dropped instead of becoming events; refreshPayData ignores it.
     */
    var visible: Boolean = false

    val loginStatus: MutableLiveData<Boolean> = getLoginResultUseCase.getLoginFlag()
    val memberInfo: LiveData<MemberEntity> = getMemberInfoUseCase.getMemberLiveData()

    val balances: LiveData<List<BalanceEntity>> = getBalanceUseCase.observeBalances()
    /**
     * Recomputed through BalanceTotalMapper whenever balances emits while this mapped value is
     * observed.
     */
    val balanceTotal: LiveData<String> = balances.map { BalanceTotalMapper.apply(it) }

    val checkingStateLive = MutableLiveData<Event<Boolean>>()
    private val depositInfoLive = MutableLiveData<DepositInfoResponse>()
    val depositInfo: LiveData<DepositInfoResponse> get() = depositInfoLive
    private val cgPayBindingLive = MutableLiveData<CGPayBindingDetail>()
    val cgPayBinding: LiveData<CGPayBindingDetail> get() = cgPayBindingLive
    private val cgPayResult = MutableLiveData<Event<Boolean>>()
    val cgPayResultLive: MutableLiveData<Event<Boolean>> get() = cgPayResult
    private val payFailedLive = MutableLiveData<Event<Boolean>>()
    val payFailed get() = payFailedLive
    private val errorMessageLive = MutableLiveData<Event<String>>()
    val errorMessage get() = errorMessageLive
    val loading get() = loadingState
    var messageLive = MutableLiveData<Event<String>>(null)
    val dialogState = MutableLiveData<Event<Boolean>>()
    val payMsgList = MutableLiveData<PayMsgListResponse>()

    /**
     * Each flag starts true, and applyPayData only ever sets it to false when the matching list is
     * empty, or null for the last four lists.
     */
    var payBankAvailable: Boolean = true
    var payQRCodeAvailable: Boolean = true
    var payPhoneAvailable: Boolean = true
    var payCardAvailable: Boolean = true
    var cgPayAvailable: Boolean = true
    var otherBankAvailable: Boolean = true
    var payAppAvailable: Boolean = true
    var gouBauPayAvailable: Boolean = true
    var cryptoDepositAvailable: Boolean = true
    var payDigitalAvailable: Boolean = true
    var ePointsAvailable: Boolean = true

    init {
        // Only the flag's value at construction counts, so a later login does not trigger
        // loadMemberInfo from here.
        if (loginStatus.value == true) {
            loadMemberInfo()
        }
    }

    /**
     * Null until depositInfo has a value.
     */
    fun getPayMethods() = depositInfo.value?.payMethodList

    /**
     * False while no deposit info is loaded.
     */
    fun hasEpointsAccountInfo() = depositInfo.value?.hasEpointsAccount() ?: false

    fun refreshPayData() {
        // Cached pay data is applied first so the screen fills before the request returns; the
        // server's answer is applied too when it differs.
        val cached = getDepositPayDataUseCase.getPayData()?.also { applyPayData(it) }
        addDisposable(fetchDepositPayDataUseCase.getDepositPayData().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                payFailedLive.value = Event(false)
                // If cached data was applied, loading is already cleared, and a fetched response
                // equal to it is not applied again. With no cache, cached is null, so any fetched
                // response differs and is applied.
                if (it != cached) applyPayData(it)
            }, {
                // Loading is cleared on any failure before the error is classified; this path does
                // not check visible.
                loadingState.value = Event(false)
                // Only gateway timeouts become user-facing events: payFailed turns true and the
                // message gets the error code appended. Any other error is rethrown from the
                // handler.
                if (it is APIException && ErrorMapper.instance.isGatewayTimeout(it)) {
                    payFailedLive.value = Event(true)
                    errorMessageLive.value =
                        Event(ErrorMapper.instance.appendCode(it.error.msg, it.error.code))
                } else {
                    throw it
                }
            }, {}))
    }

    fun refreshPayDataQuietly() {
        // Fetches pay data without applying it or touching loading. Success only resets payFailed,
        // and failures are ignored while the screen is not visible.
        addDisposable(fetchDepositPayDataUseCase.getDepositPayData().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                payFailedLive.value = Event(false)
            }, {
                if (!visible) {
                    return@subscribe
                }
                if (it is APIException && ErrorMapper.instance.isGatewayTimeout(it)) {
                    payFailedLive.value = Event(true)
                    errorMessageLive.value =
                        Event(ErrorMapper.instance.appendCode(it.error.msg, it.error.code))
                } else {
                    throw it
                }
            }))
    }

    fun loadMemberInfo() {
        // Both the emitted value and any error are discarded, so callers get no result here.
        addDisposable(fetchMemberInfoUseCase.getBalance().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {}))
    }

    fun loadPayMsgList() {
        addDisposable(fetchPayMsgListUseCase.load()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Each fetched list replaces the previous one; errors are rethrown.
                payMsgList.value = it
            }, { throw it }))
    }

    fun loadDepositInfo() {
        // Publishes the info without refreshing pay data or touching loading, and failures are
        // only logged at debug level.
        addDisposable(fetchDepositInfoUseCase.getDepositInfo().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                depositInfoLive.value = it
            }, { Timber.d(it.toString()) }))
    }

    /** Fetches the deposit info anew, e.g. once an account is bound, then the pay data, which rebuilds the pay pages. */
    fun reloadDepositInfo() {
        addDisposable(fetchDepositInfoUseCase.getDepositInfo().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                depositInfoLive.value = it
                refreshPayData()
            }, { Timber.d(it.toString()) }))
    }

    fun refreshDepositInfo() {
        // Lowered later by applyPayData or by the error handler below.
        loadingState.value = Event(true)
        // When cached info exists, it is published and pay data is refreshed at once, so the
        // screen starts filling before the network answers.
        val cached = getDepositInfoUseCase.getDepositInfo()?.also {
            depositInfoLive.value = it
            refreshPayData()
        }
        addDisposable(fetchDepositInfoUseCase.getDepositInfo().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                payFailedLive.value = Event(false)
                // Example: if the fetched info equals the cached info, refreshPayData runs once,
                // from the cached branch. With no cache, cached is null, so the fetched info is
                // always published and pay data refreshed.
                if (it != cached) {
                    depositInfoLive.value = it
                    refreshPayData()
                }
            }, {
                // Loading is cleared even when the failure is then dropped for a screen that is
                // not visible.
                loadingState.value = Event(false)
                if (!visible) {
                    return@subscribe
                }
                if (it is APIException && ErrorMapper.instance.isGatewayTimeout(it)) {
                    payFailedLive.value = Event(true)
                    errorMessageLive.value =
                        Event(ErrorMapper.instance.appendCode(it.error.msg, it.error.code))
                } else {
                    throw it
                }
            }, {}))
    }

    fun applyPayData(response: DepositPayDataResponse) {
        // Each check clears its flag when the list is empty. The last four lists may be null,
        // which counts as empty.
        if (response.payBankBankList.isEmpty()) {
            payBankAvailable = false
        }
        if (response.payQRCodeBankList.isEmpty()) {
            payQRCodeAvailable = false
        }
        if (response.payPhoneBankList.isEmpty()) {
            payPhoneAvailable = false
        }
        if (response.payCardBankList.isEmpty()) {
            payCardAvailable = false
        }
        if (response.cgPayBankList.isEmpty()) {
            cgPayAvailable = false
        }
        if (response.otherBankList.isEmpty()) {
            otherBankAvailable = false
        }
        if (response.payAppBankList.isEmpty()) {
            payAppAvailable = false
        }
        if (response.gouBauPayBankList.isNullOrEmpty()) {
            gouBauPayAvailable = false
        }
        if (response.cryptoDepositBankList.isNullOrEmpty()) {
            cryptoDepositAvailable = false
        }
        if (response.payDigitalBankList.isNullOrEmpty()) {
            payDigitalAvailable = false
        }
        if (response.ePointsBankList.isNullOrEmpty()) {
            ePointsAvailable = false
        }

        // The account is queried only while CGPay is still available. Otherwise a not-bound,
        // cannot-bind detail is published at once.
        if (cgPayAvailable) {
            loadCgPayBinding(response)
        } else {
            cgPayBindingLive.value = CGPayBindingDetail(response, false, false)
        }
        // Loading clears here, even while a CGPay account query may still be running.
        loadingState.value = Event(false)
    }

    fun loadCgPayBinding(depositPayData: DepositPayDataResponse) {
        // Queries the account for the CGPay method label. On success, the given pay data is paired
        // with the account's bind status, and binding is marked as possible.
        addDisposable(getCGPayAccountUseCase.getCGPayAccount(PaymentMethod.CGPay.label).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                cgPayBindingLive.value =
                    CGPayBindingDetail(depositPayData, it.bindStatus.toApiBoolean(), true)
            }, {
                // This one error code yields the same not-bound, cannot-bind detail as unavailable
                // CGPay; any other error is rethrown.
                if (it is APIException && it.error.code == "111030260") {
                    cgPayBindingLive.value = CGPayBindingDetail(depositPayData, false, false)
                } else {
                    throw it
                }
            }))
    }

    /**
     * Although depositPayData is private, it is part of the generated equals, so details with
     * equal flags but different pay data are not equal.
     */
    data class CGPayBindingDetail(
        private val depositPayData: DepositPayDataResponse,
        val bindStatus: Boolean,
        val canBinding: Boolean
    )

    object BalanceTotalMapper : Function<List<BalanceEntity>, String> {
        override fun apply(balances: List<BalanceEntity>): String {
            // Example: entries for Slot and for Total with balance 12.5 give formatCurrency(12.5).
            // A list with no Total entry, including an empty list, gives 0.00, and only the first
            // Total entry counts.
            val res = balances.filter { it.gameKind == "Total" }
            return if (res.isNotEmpty()) formatCurrency(res[0].balance) else "0.00"
        }
    }

    enum class DepositTarget(val label: String) {
        YOUR_BANK("YourBank"),
        IN_BANK("InBank"),
        PAY_METHOD("PayMethod"),
        GO_BACK("GoBack")
    }
}

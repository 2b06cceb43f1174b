/*
 * Drives one withdrawal form: the screen sets the method key and form fields, then calls fetch,
 * check and apply methods whose answers come back as LiveData. Every call goes through request,
 * which runs the source on the IO scheduler, raises and lowers loadingState, and sends API and
 * maintenance failures to bundleLiveData. Display loads also pass through load, which additionally
 * toggles loadingLiveData around the call. The exchange-rate calls share one countdown that
 * startCountdown replaces and stopCountdown ends. Set dispensingMethodKey before fetching or
 * applying, because those calls pass it along or branch on it.
 */
package bbin.mobile.viewmodel.member.withdrawal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.common.Event
import app.common.NavTarget
import app.common.TransactionType
import app.common.CGPayTransactionType
import app.common.toApiBoolean
import app.deposit.BalanceRecycleUseCase
import app.deposit.CryptoWalletBindUseCase
import app.deposit.EPointsDispensingLoader
import app.deposit.EpointsDispensingUseCase
import app.deposit.cgpay.ApplyCGPayDispensingUseCase
import app.deposit.cgpay.CGPayAccountUseCase
import app.deposit.cgpay.CGPayDigitalExchangeUseCase
import app.deposit.cgpay.CGPayDispensingDisplayUseCase
import app.deposit.cgpay.CheckCGPayRealNameUseCase
import app.deposit.crypto.CryptoDispensingApply
import app.deposit.crypto.CryptoDispensingDisplay
import app.deposit.crypto.CryptoExchange
import app.deposit.dispensing.ApplyDispensingUseCase
import app.deposit.dispensing.CheckDispensingUseCase
import app.deposit.dispensing.DispensingDisplayUseCase
import app.dispensing.dialog.PaymentMethod
import app.login2.UserSessionStore
import app.maintain.EmergencyMaintain
import app.member.usecase.GameConfigUseCase
import app.navigation.error.ErrorMapper
import app.viewmodel.BaseViewModel
import app.viewmodel.bank.EPointChooseBankViewModel
import bbin.mobile.data.api.deposit.ApplyCGPayDispensingRequest
import bbin.mobile.data.api.deposit.ApplyCGPayDispensingResponse
import bbin.mobile.data.api.deposit.ApplyCryptoDispensingRequest
import bbin.mobile.data.api.deposit.ApplyCryptoDispensingResponse
import bbin.mobile.data.api.deposit.ApplyDispensingRequest
import bbin.mobile.data.api.deposit.ApplyDispensingResponse
import bbin.mobile.data.api.deposit.ApplyEpointsDispensingRequest
import bbin.mobile.data.api.deposit.ApplyEpointsDispensingResponse
import bbin.mobile.data.api.deposit.CGPayDispensingDisplayResponse
import bbin.mobile.data.api.deposit.CheckCGPayRealNameResponse
import bbin.mobile.data.api.deposit.CheckDispensingResponse
import bbin.mobile.data.api.deposit.CryptoDispensingDisplayResponse
import bbin.mobile.data.api.deposit.CryptoExchangeResponse
import bbin.mobile.data.api.deposit.CryptoWalletBindRequest
import bbin.mobile.data.api.deposit.DispensingDisplayResponse
import bbin.mobile.data.api.deposit.EPointsDispensingDisplayResponse
import bbin.mobile.data.api.member.maintain.GMEmergencyMaintainResponse
import bbin.mobile.data.model.GameConfig
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.extension.exception.APIException
import bbin.mobile.extension.exception.GMEmergencyMaintainException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * The withdrawal form of one method (bank, CGPay/GouBau, crypto or e-points): loads what the method
 * shows, checks the withdrawal, then applies it. The form's fields are kept under the names the
 * screen uses: amount holds the withdrawal person, accountNo the withdrawal password and phoneNo
 * the amount to withdraw.
 */
class DispensingSendViewModel(
    private val fetchDispensingDisplayUseCase: DispensingDisplayUseCase,
    private val fetchCGPayDispensingDisplayUseCase: CGPayDispensingDisplayUseCase,
    private val fetchEPointsDispensingDisplayUseCase: EPointsDispensingLoader,
    private val fetchCryptoDispensingDisplayUseCase: CryptoDispensingDisplay,
    private val checkDispensingUseCase: CheckDispensingUseCase,
    private val applyDispensingUseCase: ApplyDispensingUseCase,
    private val applyCGPayDispensingUseCase: ApplyCGPayDispensingUseCase,
    private val applyCryptoDispensingUseCase: CryptoDispensingApply,
    private val applyEPointsDispensingUseCase: EpointsDispensingUseCase,
    private val checkCGPayRealNameUseCase: CheckCGPayRealNameUseCase,
    private val getCGPayAccountUseCase: CGPayAccountUseCase,
    private val fetchCGPayDigitalExchangeUseCase: CGPayDigitalExchangeUseCase,
    private val fetchCryptoExchangeUseCase: CryptoExchange,
    private val balanceRecycleUseCase: BalanceRecycleUseCase,
    private val emergencyMaintainUseCase: EmergencyMaintain,
    private val getMemberUrlUseCase: GameConfigUseCase,
    getUserDataUseCase: UserSessionStore,
    sharedSource: SharedPreferenceDataSource,
    private val cryptoWalletBindUseCase: CryptoWalletBindUseCase,
) : BaseViewModel() {

    /**
     * Starts as the bank method, so a form that never calls setDispensingMethod fetches, checks
     * and applies as a bank withdrawal.
     */
    var dispensingMethodKey: String = PaymentMethod.Bank.label
        private set
    /**
     * Sent as the first field of every non-CGPay apply request. The crypto exchange also sends it
     * as an Int, where a non-numeric id becomes 0.
     */
    var bankId: String? = null
    var accountNo: String? = null
        private set
    var phoneNo: String? = null
        private set
    var amount: String? = null
        private set
    /** The withdrawal person as the CGPay/GouBau form names it: the same field as amount. */
    var realName: String
        get() = amount.orEmpty()
        set(value) { amount = value }
    /**
     * When non-null, withdrawPassword and withdrawAmount take precedence over accountNo and
     * phoneNo in applyCGPayDispensing. An empty string is kept and does not fall back.
     */
    var withdrawPassword: String? = null
    var withdrawAmount: String? = null
    /**
     * Sent only in the crypto apply request.
     */
    var cryptoWalletId: String = ""
    var inputAmount: String = ""
    /**
     * Read only by the e-points apply. Until setBankInfo is called, its bank id, name and account
     * are sent as null.
     */
    private var bankInfo: EPointChooseBankViewModel.EPointChooseBank? = null

    /**
     * Read once at construction, so a later currency change is not reflected here or in the maps
     * below.
     */
    val currency: String = sharedSource.getCurrency()
    val currencyLiveData: LiveData<String> = MutableLiveData(currency)
    /** The member's account and the site currency, keyed "account" and "currency". */
    val memberInfoLiveData: LiveData<Map<String, String>> =
        getUserDataUseCase.getUserDataLiveData().map { mapOf("account" to it.account, "currency" to currency) }
    /**
     * The same LiveData instance as memberInfoLiveData, not a copy.
     */
    val accountInfoLiveData: LiveData<Map<String, String>> = memberInfoLiveData

    /**
     * The display results are posted as plain values, while the check and apply results below are
     * wrapped in Event.
     */
    val dispensingDisplayLiveData = MutableLiveData<DispensingDisplayResponse>()
    val cgPayAccountLiveData = MutableLiveData<CGPayDispensingDisplayResponse>()
    val ePointsDisplayLiveData = MutableLiveData<EPointsDispensingDisplayResponse>()
    val cryptoDisplayLiveData = MutableLiveData<CryptoDispensingDisplayResponse>()
    val checkDispensing = MutableLiveData<Event<CheckDispensingResponse>>()
    val applyDispensingLiveData = MutableLiveData<Event<ApplyDispensingResponse>>()
    val applyCGPayLiveData = MutableLiveData<Event<ApplyCGPayDispensingResponse>>()
    val applyCryptoLiveData = MutableLiveData<Event<ApplyCryptoDispensingResponse>>()
    val applyEPointsLiveData = MutableLiveData<Event<ApplyEpointsDispensingResponse>>()
    val checkCGPayRealNameLiveData = MutableLiveData<Event<CheckCGPayRealNameResponse>>()
    val cryptoExchangeLiveData = MutableLiveData<Event<CryptoExchangeResponse>>()
    val transferEmergencyLiveData = MutableLiveData<Event<GMEmergencyMaintainResponse>>()
    /** true while a GouBau wallet still has to be bound (the bind dialog polls), false once it is. */
    val emergencyMaintainLiveData = MutableLiveData<Event<Boolean>>()
    val gameConfigLiveData = MutableLiveData<Event<GameConfig>>()
    /** What a failure asks the screen to show: ("error" | "MBLstate", message). */
    val bundleLiveData = MutableLiveData<Event<Pair<String, Any?>>>()
    val loadingLiveData = MutableLiveData<Event<Boolean>>()
    /** Set once a crypto wallet is bound (the bind page then opens the crypto form). */
    val accountLoadingLiveData = MutableLiveData<Event<Boolean>>()
    /** A warning with the amount it takes off the form's balance (message, amount); nothing here posts it yet. */
    val balanceWarningLiveData = MutableLiveData<Event<Pair<String, Double>>>()
    /** Whether the form may send a withdrawal; nothing here posts it yet. */
    val dispensingStateLiveData = MutableLiveData<Event<Boolean>>()

    /**
     * Stays null until a digital exchange succeeds, and becomes null again when the returned rate
     * string does not parse as a Double.
     */
    val exchangeRateLiveData = MutableLiveData<Double?>(null)
    val selectedDigitalNameLiveData = MediatorLiveData<String?>()
    /**
     * Starts false and is set true by every successful digital exchange. Nothing in this class
     * sets it back to false.
     */
    val cgDigitalValidLiveData = MediatorLiveData<Boolean>().apply { value = false }
    /**
     * Seconds left on the current exchange quote, posted by startCountdown and reset to 0 by
     * stopCountdown.
     */
    val countdownLiveData = MutableLiveData<Int>(0)
    /**
     * Holds the running countdown. setCountdownDisposable lets a caller install its own, which
     * stopCountdown will then dispose.
     */
    var countdownDisposable: Disposable? = null
        private set
    val elapsedTimeLiveData = MutableLiveData<Long>(0L)
    val displayAmountLiveData = MutableLiveData<String>()
    val arriveAmountLiveData = MutableLiveData<Long>()

    /**
     * Only the label is stored, and every later call compares against these labels.
     */
    fun setDispensingMethod(method: PaymentMethod) {
        dispensingMethodKey = method.label
    }

    fun setAmount(value: String?) {
        amount = value
    }

    fun setAccountNo(value: String?) {
        accountNo = value
    }

    fun setPhoneNo(value: String?) {
        phoneNo = value
    }

    /**
     * The public var bankId already generates JVM methods named setBankId and getBankId. The
     * explicit functions therefore need other JVM names to avoid a signature clash.
     */
    @JvmName("selectBankId")
    fun setBankId(value: String?) {
        bankId = value
    }

    @JvmName("selectedBankId")
    fun getBankId(): String? = bankId

    fun setBankInfo(info: EPointChooseBankViewModel.EPointChooseBank) {
        bankInfo = info
    }

    fun getBankInfo(): EPointChooseBankViewModel.EPointChooseBank? = bankInfo

    fun setCountdownDisposable(disposable: Disposable?) {
        countdownDisposable = disposable
    }

    /**
     * Disposing before nulling stops further ticks, and posting 0 clears any remaining seconds the
     * screen shows.
     */
    fun stopCountdown() {
        countdownDisposable?.dispose()
        countdownDisposable = null
        countdownLiveData.value = 0
    }

    /**
     * Goes through load, so loadingLiveData stays raised until the display answers or fails.
     */
    fun fetchDispensingDisplay() = load(fetchDispensingDisplayUseCase.getDispensingDisplay()) {
        dispensingDisplayLiveData.value = it
    }

    fun fetchCGPayDispensingDisplay() =
        load(fetchCGPayDispensingDisplayUseCase.getCGPayDispensingDisplay(dispensingMethodKey)) {
            cgPayAccountLiveData.value = it
        }

    /**
     * The loader's result is converted with toObservable so it fits the shared load and request
     * helpers.
     */
    fun fetchEPointsDispensingDisplay() = load(fetchEPointsDispensingDisplayUseCase.load().toObservable()) {
        ePointsDisplayLiveData.value = it
    }

    fun fetchCryptoDispensingDisplay() = load(fetchCryptoDispensingDisplayUseCase.getCryptoDispensingDisplay().toObservable()) {
        cryptoDisplayLiveData.value = it
    }

    /** Polled by the GouBau bind dialog: a bound wallet closes it and reloads the form. */
    fun fetchCGPayAccount(showLoading: Boolean) {
        if (showLoading) loadingState.value = Event(true)
        // Posts true while the wallet is unbound. Once bindStatus reads as bound, it posts false
        // and reloads the CGPay display.
        request(getCGPayAccountUseCase.getCGPayAccount(dispensingMethodKey)) {
            val bound = it.bindStatus.toApiBoolean()
            emergencyMaintainLiveData.value = Event(!bound)
            if (bound) fetchCGPayDispensingDisplay()
        }
        // request has already raised loadingState synchronously, so a silent poll lowers it again
        // right away and the progress indicator does not stay up.
        if (!showLoading) loadingState.value = Event(false)
    }

    fun checkDispensing() = request(checkDispensingUseCase.checkDispensing(dispensingMethodKey)) {
        checkDispensing.value = Event(it)
    }

    /** Applies a bank, crypto or e-points withdrawal with the form's fields. */
    fun applyDispensing() {
        // Missing fields are sent as empty strings rather than null.
        val cash = phoneNo.orEmpty()
        val password = accountNo.orEmpty()
        // Any key other than Crypto and EPoints falls through to the plain request, including the
        // default bank key.
        when (dispensingMethodKey) {
            PaymentMethod.Crypto.label -> request(applyCryptoDispensingUseCase.applyCryptoDispensing(
                ApplyCryptoDispensingRequest(bankId.orEmpty(), password, cash, cryptoWalletId)).toObservable()) {
                applyCryptoLiveData.value = Event(it)
            }
            PaymentMethod.EPoints.label -> request(applyEPointsDispensingUseCase.applyEpoints(
                ApplyEpointsDispensingRequest(bankId.orEmpty(), password, cash, realName,
                    bankInfo?.bankId, bankInfo?.bankName, bankInfo?.bankAccount)).toObservable()) {
                applyEPointsLiveData.value = Event(it)
            }
            else -> request(applyDispensingUseCase.applyDispensing(ApplyDispensingRequest(bankId.orEmpty(), password, cash))) {
                applyDispensingLiveData.value = Event(it)
            }
        }
    }

    /**
     * With withdrawPassword null and accountNo "1234", the request carries "1234". The amount
     * falls back from withdrawAmount to phoneNo the same way.
     */
    fun applyCGPayDispensing() = request(applyCGPayDispensingUseCase.applyCGPayDispensing(
        ApplyCGPayDispensingRequest(withdrawPassword ?: accountNo.orEmpty(), withdrawAmount ?: phoneNo.orEmpty()))) {
        applyCGPayLiveData.value = Event(it)
    }

    /** Crypto confirms its exchange rate here; CGPay and GouBau check the wallet's real name. */
    fun checkCGPayRealName() {
        if (dispensingMethodKey == PaymentMethod.Crypto.label) {
            // A bankId of "12" is sent as 12, while null or "abc" is sent as 0. The quote's
            // iExpire then starts the countdown.
            request(fetchCryptoExchangeUseCase.exchangeCrypto(TransactionType.Withdrawal.code, bankId?.toIntOrNull() ?: 0).toObservable()) {
                cryptoExchangeLiveData.value = Event(it)
                startCountdown(it.iExpire)
            }
        } else {
            // realName reads the amount field, so the name checked is whatever setAmount or the
            // realName setter stored.
            request(checkCGPayRealNameUseCase.checkCGPayRealName(realName, dispensingMethodKey)) {
                checkCGPayRealNameLiveData.value = Event(it)
            }
        }
    }

    /**
     * withdrawAmount "100" is sent as 100, but "100.5" or null is sent as 0, because toIntOrNull
     * accepts only whole numbers.
     */
    fun fetchCGPayDigitalExchange() = request(fetchCGPayDigitalExchangeUseCase.cgPayDigitalExchange(
        CGPayTransactionType.Withdrawal.code, withdrawAmount?.toIntOrNull() ?: 0).toObservable()) {
        // A rate of "6.9" posts 6.9. A non-numeric rate posts null, yet validity below is still
        // set true.
        exchangeRateLiveData.value = it.rate.toDoubleOrNull()
        cgDigitalValidLiveData.value = true
        startCountdown(it.expire)
    }

    /** The balance transfer is offered only while transfers are not under maintenance (type 4). */
    fun fetchTransferList() = request(emergencyMaintainUseCase.fetchEmergencyMaintain(4)) {
        transferEmergencyLiveData.value = Event(it)
    }

    /** Brings every game balance back to the main wallet, then reloads the form's balances. */
    fun clearCryptoAmount() = request(balanceRecycleUseCase.getBalanceRecycle().toObservable()) {
        // The reload follows the current method key, so it refreshes the display the form is
        // showing.
        reloadDisplay()
    }

    /**
     * The empty first argument is passed unchanged. Every method other than Crypto and GouBauPay,
     * including Bank, CGPay and EPoints, maps to CGWithdraw.
     */
    fun addWallet() = request(getMemberUrlUseCase.getGameConfig("", when (dispensingMethodKey) {
        PaymentMethod.Crypto.label -> NavTarget.CryptoWithdraw.name
        PaymentMethod.GouBauPay.label -> NavTarget.GouBauWithdraw.name
        else -> NavTarget.CGWithdraw.name
    })) {
        gameConfigLiveData.value = Event(it)
    }

    /** Binds the wallet address to the member's crypto account accId (a non-numeric id is sent as 0). */
    fun bindCryptoWallet(accId: String, address: String) =
        request(cryptoWalletBindUseCase.bindCryptoWallet(CryptoWalletBindRequest(accId.toIntOrNull() ?: 0, address))) {
            accountLoadingLiveData.value = Event(true)
        }

    /**
     * CGPay and GouBauPay share one display fetch, which itself passes the key along.
     */
    private fun reloadDisplay() = when (dispensingMethodKey) {
        PaymentMethod.Crypto.label -> fetchCryptoDispensingDisplay()
        PaymentMethod.EPoints.label -> fetchEPointsDispensingDisplay()
        PaymentMethod.CGPay.label, PaymentMethod.GouBauPay.label -> fetchCGPayDispensingDisplay()
        else -> fetchDispensingDisplay()
    }

    private fun startCountdown(seconds: Int) {
        // Only one countdown runs at a time, because any earlier one is disposed and 0 is posted
        // first.
        stopCountdown()
        // interval emits 0 at once and then once per second. take(seconds) with 3 posts 2, 1 and
        // 0. With 0 nothing is posted and the value stays at 0. The subscription is also added to
        // the view model's disposables, so it ends when the view model is cleared.
        countdownDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
            .take(seconds.toLong())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { countdownLiveData.value = seconds - it.toInt() - 1 }
            .also { addDisposable(it) }
    }

    /** A display load: the form is hidden behind the progress bar until it answers. */
    private fun <T : Any> load(source: Observable<T>, onSuccess: (T) -> Unit) {
        // A failure also lowers loadingLiveData, in request's error branch, so the progress bar
        // does not stay up.
        loadingLiveData.value = Event(true)
        request(source) {
            loadingLiveData.value = Event(false)
            onSuccess(it)
        }
    }

    private fun <T : Any> request(source: Observable<T>, onSuccess: (T) -> Unit) {
        loadingState.value = Event(true)
        // Observing on the main thread is required, because LiveData.value may only be set from
        // the main thread.
        addDisposable(source.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loadingState.value = Event(false)
                onSuccess(it)
            }, {
                loadingState.value = Event(false)
                loadingLiveData.value = Event(false)
                // Maintenance errors post "MBLstate" with the message, and API errors post "error"
                // with the message plus the code. Any other error is rethrown from the error
                // callback instead of being posted.
                when (it) {
                    is GMEmergencyMaintainException -> bundleLiveData.value = Event("MBLstate" to it.message)
                    is APIException -> bundleLiveData.value =
                        Event("error" to ErrorMapper.instance.appendCode(it.error.msg, it.error.code))
                    else -> throw it
                }
            }))
    }
}

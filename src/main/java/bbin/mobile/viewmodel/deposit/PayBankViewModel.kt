/*
 * Backs the deposit screens: it exposes per-method bank lists, channel lists, exchange rates,
 * countdowns and one-shot events as LiveData, and sends deposit, binding and lookup requests
 * through RxJava use cases. Each request runs on the io scheduler and delivers its result on the
 * main thread, and its subscription is handed to addDisposable. The mutable payType chosen by
 * refreshSelectedBank steers most decisions: which abandon record is mapped, which disabled notice
 * fires, how a deposit or channel load is routed, and which exchange endpoint is called. A typical
 * flow is loadBankData, then selecting a bank and calling fetchPaymentChannels, then optionally
 * fetchVerifyCode or fetchExchangeRate, then submitDeposit.
 */
package bbin.mobile.viewmodel.deposit

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.common.Event
import app.common.NavTarget
import app.common.PayType
import app.common.TransactionType
import app.common.CGPayTransactionType
import app.common.toApiBoolean
import app.navigation.error.ErrorMapper
import app.analytics.AnalyticsTracker
import app.deposit.CryptoWalletBindUseCase
import app.deposit.DepositInfoHolder
import app.deposit.DepositPayDataHolder
import app.deposit.DepositPayDataUseCase
import app.deposit.DepositQuickUseCase
import app.deposit.DigitalExchangeUseCase
import app.deposit.PaymentChannelLoader
import app.deposit.payment.AppPayDeposit
import app.deposit.payment.PaymentChannelList
import app.deposit.cgpay.CGGBPayQrCodeUseCase
import app.deposit.cgpay.CGPayDigitalExchangeUseCase
import app.deposit.cgpay.GBBindStatusUseCase
import app.deposit.crypto.CryptoExchange
import app.login2.UserSessionStore
import app.login2.VerifyImageLoader
import app.member.usecase.GameConfigUseCase
import app.register.check.VerifyCodeFetch
import app.dispensing.dialog.PaymentMethod as QrCodeSource
import app.viewmodel.BaseViewModel
import app.viewmodel.bank.EPointChooseBankViewModel
import bbin.mobile.data.api.deposit.Abandon
import bbin.mobile.data.api.deposit.CryptoWalletBindRequest
import bbin.mobile.data.api.deposit.DepositPayDataResponse
import bbin.mobile.data.api.deposit.DepositQuickResponse
import bbin.mobile.data.api.deposit.OtherDeposit
import bbin.mobile.data.api.deposit.PayBank
import bbin.mobile.data.api.deposit.PaymentChannel
import bbin.mobile.data.api.deposit.PaymentChannelResponse
import bbin.mobile.data.model.GameConfig
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.extension.exception.AIOException
import bbin.mobile.extension.exception.APIException
import com.game6.`in`.r1.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Holds the selection state (bank id, channel, amount, verification codes) between calls, so
 * methods read whatever an earlier call or the view left in these fields rather than taking it as
 * parameters.
 */
class PayBankViewModel constructor(
    private val context: Context,
    getDepositInfoUseCase: DepositInfoHolder,
    getDepositPayDataUseCase: DepositPayDataHolder,
    private val fetchPaymentChannelUseCase: PaymentChannelLoader,
    private val sendDepositUseCase: DepositQuickUseCase,
    private val getUserDataUseCase: UserSessionStore,
    private val createVerifyImageUseCase: VerifyImageLoader,
    private val fetchVerifyCodeUseCase: VerifyCodeFetch,
    private val fetchAppPayMerchantUseCase: PaymentChannelList,
    private val sendAppPayDepositUseCase: AppPayDeposit,
    private val getCGGBQrCodeUseCase: CGGBPayQrCodeUseCase,
    private val getGBBindStatusUseCase: GBBindStatusUseCase,
    private val getMemberUrlUseCase: GameConfigUseCase,
    private val fetchCryptoExchangeUseCase: CryptoExchange,
    private val fetchCGPayDigitalExchangeUseCase: CGPayDigitalExchangeUseCase,
    private val fetchDigitalExchangeUseCase: DigitalExchangeUseCase,
    private val fetchCryptoWalletBindUseCase: CryptoWalletBindUseCase,
    private val fetchDepositPayDataUseCase: DepositPayDataUseCase,
    private val sharedSource: SharedPreferenceDataSource
) : BaseViewModel() {

    /**
     * srCode, ssCode and tsCode are filled together by fetchVerifyCode and passed unchanged to
     * requestDepositQuick; they stay null until that call succeeds.
     */
    private var srCode: String? = null
    private var phpSessionId: String? = null
    private var ssCode: String? = null
    private var tsCode: String? = null
    /**
     * Set from the bind status response in checkGBBindStatus; it keeps its last value until
     * another check runs.
     */
    var isGBBound = false
    /**
     * In depositQuick true becomes autoFlag "N" and false becomes "Y"; sendAppPayDeposit passes it
     * as is. clearSelection puts it back to false.
     */
    var changeAccFlag = false
    /**
     * Only required when the pay data has checkRmCode "Y"; depositQuick clears it after every
     * response, success or failure, so each request needs a fresh value.
     */
    var rmCode: String? = null
    /**
     * Its bankId, bankAccount and bankName go with the quick deposit request; when it is null all
     * three are sent as null.
     */
    var banks: EPointChooseBankViewModel.EPointChooseBank? = null
    /**
     * The exchange rate countdown; fetchExchangeRate refuses to refetch while this is set and not
     * yet disposed.
     */
    var countdown: Disposable? = null
        private set
    /**
     * The long wait timer of a placed crypto deposit, separate from the rate countdown.
     */
    private var waitCountdown: Disposable? = null

    /**
     * Read at call time by most methods, so it must be set (normally through refreshSelectedBank)
     * before loading channels, fetching rates or depositing.
     */
    var payType: PayType = PayType.PayBank

    val userAccount = MutableLiveData<String>()

    /**
     * Read once at construction from isBankBound; when false, deposits are blocked and the bind
     * prompt or a disabled notice fires instead.
     */
    val isYesNoFlag: Boolean = getDepositInfoUseCase.isBankBound()

    /**
     * The holder's LiveData is cast to the concrete response type; a different element type would
     * fail when a value is read, not here.
     */
    private val _payData: LiveData<DepositPayDataResponse> = getDepositPayDataUseCase.getPayDataLive() as LiveData<DepositPayDataResponse>
    private val payData: LiveData<DepositPayDataResponse> = _payData

    private val _depositDisabled = MutableLiveData<Event<Boolean>>()
    val depositDisabled: MutableLiveData<Event<Boolean>> = _depositDisabled

    private val _quickDepositDisabled = MutableLiveData<Event<Boolean>>()
    val quickDepositDisabled: MutableLiveData<Event<Boolean>> = _quickDepositDisabled

    private val _depositErrorMessage = MutableLiveData<Event<String>>()
    val depositErrorMessage: MutableLiveData<Event<String>> = _depositErrorMessage

    private val _amountLimitChanged = MutableLiveData<Event<String>>()
    val amountLimitChanged: MutableLiveData<Event<String>> = _amountLimitChanged

    val amountLimitRefresh = MutableLiveData<Event<Boolean>>(Event(false))

    private val bindPrompt = MutableLiveData<Event<Boolean>>()
    /** Fires when the chosen method needs a bound bank card the member has not bound yet. */
    val bindPromptLive: LiveData<Event<Boolean>> = bindPrompt

    /**
     * Every mapped bank list below overwrites this when it recomputes. A mapped LiveData only
     * recomputes while it is observed, so this holds the list of whichever observed mapping last
     * received pay data.
     */
    var currentBankList: List<PayBank> = emptyList()

    val bankListBank: LiveData<List<PayBank>> = _payData.map {
        currentBankList = it.payBankBankList
        currentBankList
    }

    val bankListCard: LiveData<List<PayBank>> = payData.map {
        currentBankList = it.payCardBankList
        currentBankList
    }

    val bankListPhone: LiveData<List<PayBank>> = payData.map {
        currentBankList = it.payPhoneBankList
        currentBankList
    }

    val bankListQr: LiveData<List<PayBank>> = payData.map {
        currentBankList = it.payQRCodeBankList
        currentBankList
    }

    val bankListCg: LiveData<List<PayBank>> = payData.map {
        currentBankList = it.cgPayBankList
        currentBankList
    }

    /**
     * Unlike the other lists this one may be null in the response; null becomes an empty list, and
     * the result is wrapped in an Event.
     */
    val bankListGouBauPay: LiveData<Event<List<PayBank>>> = payData.map {
        currentBankList = it.gouBauPayBankList ?: emptyList()
        Event(currentBankList)
    }

    val bankListCrypto: LiveData<List<PayBank>> = payData.map {
        currentBankList = it.cryptoDepositBankList
        currentBankList
    }

    val bankListDigital: LiveData<List<PayBank>> = payData.map {
        currentBankList = it.payDigitalBankList
        currentBankList
    }

    val bankListEPoints: LiveData<List<PayBank>> = payData.map {
        currentBankList = it.ePointsBankList
        currentBankList
    }

    val otherBank: LiveData<List<OtherDeposit>> = payData.map {
        it.otherBankList
    }

    /**
     * payType is read when pay data arrives, not when it changes; switching payType alone does not
     * re-emit, so the abandon value follows the type current at the last pay data update.
     */
    val abandon: LiveData<Abandon> = payData.map {
        when (payType) {
            PayType.CGPayDeposit -> it.abandonCG
            PayType.GouBauPay -> it.abandonGouBau
            PayType.CryptoDeposit -> it.abandonCrypto
            PayType.EPointsDeposit -> it.abandonEPoints
            else -> it.abandon
        }
    }

    val currency: String = sharedSource.getCurrency()

    private val getPaymentChannelResp = MutableLiveData<Event<PaymentChannelResponse>>()
    val getPaymentChannelRespLive: LiveData<Event<PaymentChannelResponse>> = getPaymentChannelResp

    private val getQuickFlag = MutableLiveData<Event<Boolean>>()
    val getQuickFlagLive: LiveData<Event<Boolean>> = getQuickFlag

    private val getBankName = MutableLiveData<String>()
    val getBankNameLive: LiveData<String> = getBankName

    private var depositquick = MutableLiveData<Event<DepositQuickResponse>>()
    val depositquickLive: LiveData<Event<DepositQuickResponse>> = depositquick

    val bankListAppPay: LiveData<List<PayBank>> = payData.map {
        currentBankList = it.payAppBankList
        currentBankList
    }

    private var getPaymentChannels = MutableLiveData<Event<List<PaymentChannel>>>()
    val getPaymentChannelsLive: LiveData<Event<List<PaymentChannel>>> = getPaymentChannels

    private var appPayUrl = MutableLiveData<Event<String>>()
    val appPayUrlLive: LiveData<Event<String>> = appPayUrl

    private var amountCheck = MutableLiveData<Event<Boolean>>()
    val amountCheckLive: MutableLiveData<Event<Boolean>> = amountCheck

    private var gameConfig = MutableLiveData<Event<GameConfig>>()
    val gameConfigLive: LiveData<Event<GameConfig>> = gameConfig

    var qrCode = ""

    private var bindingFlag = MutableLiveData<Event<Boolean>>()
    val bindingFlagLive: LiveData<Event<Boolean>> = bindingFlag

    var resetAmount = MutableLiveData<Event<Boolean>>()
        private set
    var resetChannel = MutableLiveData<Event<Boolean>>()
        private set

    /**
     * Starts as an empty string, not null, so the non-null assertions on it in the deposit calls
     * hold until a caller sets null.
     */
    val selectBankId = MutableLiveData<String>("")

    /**
     * A null channel makes every deposit, QR and bind status call return without doing anything.
     */
    val selectedChannel = MutableLiveData<PaymentChannel>(null)
    val inputAmount = MutableLiveData<String>(null)

    private var refreshFlag = MutableLiveData<Event<Boolean>>()
    var refreshFlag_live: MutableLiveData<Event<Boolean>> = refreshFlag
        private set

    private var cryptoDeposit = MutableLiveData<Event<DepositQuickResponse?>>()
    var cryptoDepositLive: MutableLiveData<Event<DepositQuickResponse?>> = cryptoDeposit
        private set

    private var cancelWaiting = MutableLiveData<Event<Boolean>>()
    var cancelWaitingLive: LiveData<Event<Boolean>> = cancelWaiting
        private set

    val walletAddress = MutableLiveData<String>(null)
    var bindingFlag_Yes = MutableLiveData<Boolean>(null)
        private set
    val countdownTime = MutableLiveData<Int>(0)
    /**
     * Three hours in seconds (3 * 60 * 60 = 10800), the length of the crypto wait timer.
     */
    private val waitSeconds = 3 * 60 * 60
    val waitCountdownTime = MutableLiveData<Int>(0)
    val exchangeRate = MutableLiveData<Double>(null)
    val otpBaseRate = MutableLiveData<Double>(null)

    val isBankMatched = MediatorLiveData<Boolean>()
    val bankNameLiveData = MediatorLiveData<String>()

    /**
     * Acts as a busy flag: true while pay data or payment channels are loading and false once they
     * finish or fail; it starts true.
     */
    var cryptoBinding = MutableLiveData<Boolean>(true)
        private set

    /**
     * The account is loaded as soon as the view model exists.
     */
    init {
        fetchUserAccount()
    }

    /**
     * An error is rethrown inside the error consumer; RxJava then routes it to its global error
     * handler instead of to a caller.
     */
    fun fetchUserAccount() {
        getUserDataUseCase.getUserDataObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                userAccount.value = it.account
            }, { throw it })
            .also { addDisposable(it) }
    }

    fun fetchCGPayTeachingUrl() {
        // The returned observable is passed to fetchGameConfig, which publishes the result through
        // gameConfigLive.
        fetchGameConfig(getMemberUrlUseCase.getGameConfig("", NavTarget.CGPayTeaching.name))
    }

    fun fetchGouBauRegisterUrl() {
        fetchGameConfig(getMemberUrlUseCase.getGameConfig("", NavTarget.GouBauRegister.name))
    }

    /**
     * Inputs are reset and the selection cleared before refreshFlag fires, so observers reacting
     * to the refresh see the cleared state.
     */
    fun refresh() {
        resetInputs()
        clearSelection()
        refreshFlag.value = Event(true)
    }

    // Shows the matching "deposit unavailable" notice when deposits are off.
    fun checkDepositEnabled(): Boolean {
        // Without a bound bank card, the bank-style methods get depositDisabled and the quick ones
        // get quickDepositDisabled; any other pay type fires nothing but still returns false.
        if (!isYesNoFlag) {
            when (payType) {
                PayType.PayBank,
                PayType.PayCard,
                PayType.PayQRCode,
                PayType.PayPhone,
                PayType.PayApp,
                PayType.PayDigitalDeposit -> _depositDisabled.value = Event(true)
                PayType.PayExtremelyFast,
                PayType.PayCheck -> _quickDepositDisabled.value = Event(true)
                else -> {
                }
            }
            return false
        }
        return true
    }

    /** Reloads the pay data that the bank lists of the open page map from. */
    fun loadBankData() = fetchDepositPayData()

    /**
     * cryptoBinding is raised before the request and lowered on both outcomes. For crypto, the
     * wallet binding is re-checked after a successful load, which is how bindCryptoWallet
     * refreshes the binding state.
     */
    private fun fetchDepositPayData() {
        cryptoBinding.postValue(true)
        fetchDepositPayDataUseCase.getDepositPayData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                cryptoBinding.postValue(false)
                if (payType == PayType.CryptoDeposit) {
                    checkCryptoWalletBinding()
                }
            }, {
                cryptoBinding.postValue(false)
                throw it
            })
            .also { addDisposable(it) }
    }

    /** Starts the page of one pay method with no bank chosen; without a bound card the bind prompt fires. */
    fun refreshSelectedBank(type: PayType) {
        // Setting the type first matters because the bind prompt, and every later call, depend on
        // it; the bank id is reset to an empty string rather than null.
        payType = type
        selectBankId.value = ""
        if (!isYesNoFlag) {
            bindPrompt.value = Event(true)
        }
    }

    fun resetInputs() {
        resetAmount.value = Event(true)
        resetChannel.value = Event(true)
    }

    fun sendAppPayDeposit() {
        // A null amount becomes -1 and stops the send; a value that is not a whole number, such as
        // "12.5", makes toInt throw NumberFormatException.
        val amount = inputAmount.value?.toInt() ?: -1
        if (selectedChannel.value != null) {
            if (!selectedChannel.value?.id.isNullOrEmpty() && amount > 0) {
                // With a valid channel and amount but no bound card, amountCheck fires and no
                // request is made.
                if (!isYesNoFlag) {
                    amountCheck.value = Event(true)
                    return
                }
                // The amount is sent as the original string, not the parsed number, and a missing
                // payWay is sent as an empty string.
                sendAppPayDepositUseCase.appPayDeposit(
                    selectBankId.value!!,
                    selectedChannel.value!!.id,
                    inputAmount.value!!,
                    selectedChannel.value!!.payWay ?: "",
                    changeAccFlag
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Throwing here inside the success consumer makes RxJava pass the
                        // exception to the error consumer below, which rethrows it.
                        if (it.autoPayUrl.isNullOrEmpty()) {
                            throw AIOException("payUrl and autoPayUrl is empty")
                        }
                        appPayUrl.value = Event(it.autoPayUrl)
                    }, { throw it })
                    .also { addDisposable(it) }
            }
        }
    }

    /**
     * Called only from checkGBBindStatus when the member is not yet bound. loadingState goes true
     * before the request and false once a code arrives or the request fails.
     */
    private fun fetchGouBauQrCode() {
        if (selectedChannel.value != null) {
            if (!selectedChannel.value?.id.isNullOrEmpty()) {
                loadingState.value = Event(true)
                getCGGBQrCodeUseCase.queryCGGBPayQrCode(
                    QrCodeSource.GouBauPay.label,
                    payChannel = selectedChannel.value!!.id
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        response?.qrCode?.let { code ->
                            qrCode = code
                            loadingState.value = Event(false)
                            bindingFlag.value = Event(true)
                        }
                    }, {
                        loadingState.value = Event(false)
                        throw it
                    })
                    .also { addDisposable(it) }
            }
        }
    }

    // Counts down the time left to finish a crypto deposit.
    private fun startCountdownTimer() {
        // Placing a crypto deposit ends the rate countdown first, and any earlier wait timer is
        // disposed so only one runs.
        cancelCountdown()
        waitCountdown?.dispose()
        waitCountdown = Observable.interval(0L, 1L, TimeUnit.SECONDS)
            .take(waitSeconds.toLong())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The first tick (0) shows 10799 and the last of 10800 ticks (10799) shows 0; only
                // that final tick fires cancelWaiting.
                val remaining = waitSeconds - it.toInt() - 1
                if (remaining == 0) {
                    cancelWaiting.value = Event(true)
                }
                waitCountdownTime.value = remaining
            }
            .also { addDisposable(it) }
    }

    /**
     * countdown is nulled as well as disposed, so fetchExchangeRate can fetch again immediately.
     */
    fun cancelCountdown() {
        countdown?.dispose()
        countdown = null
        countdownTime.value = 0
    }

    /**
     * bindingFlag_Yes is true only when the selected crypto bank exists and its hasAccount is "N";
     * an unmatched id gives false. The wallet address input is cleared each time.
     */
    fun checkCryptoWalletBinding() {
        val bank = bankListCrypto.value?.firstOrNull { it.id == selectBankId.value }
        bindingFlag_Yes.value = bank?.hasAccount == "N"
        walletAddress.value = ""
    }

    /**
     * Only crypto, CG pay and digital deposit resolve a name; CG pay also requires
     * notHighIntegrate. Any other type, or an unmatched id, gives null.
     */
    private fun updateBankName() {
        bankNameLiveData.value = when (payType) {
            PayType.CryptoDeposit -> bankListCrypto.value
                ?.firstOrNull { it.id == selectBankId.value }
                ?.name
            PayType.CGPayDeposit -> bankListCg.value
                ?.firstOrNull { it.id == selectBankId.value && it.notHighIntegrate() }
                ?.name
            PayType.PayDigitalDeposit -> bankListDigital.value
                ?.firstOrNull { it.id == selectBankId.value }
                ?.name
            else -> null
        }
    }

    /**
     * Sources are removed before being added again because MediatorLiveData rejects adding a
     * source that is already registered with a different observer, and each call creates new
     * lambdas.
     */
    fun observeCGPayBankMatch() {
        if (payType == PayType.CGPayDeposit) {
            isBankMatched.removeSource(bankListCg)
            isBankMatched.removeSource(selectBankId)
            isBankMatched.addSource(bankListCg) { updateBankMatched() }
            isBankMatched.addSource(selectBankId) { updateBankMatched() }
        }
    }

    /**
     * The list source depends on payType; selectBankId is always watched, so for other types the
     * name is recomputed but always null.
     */
    fun observeBankName() {
        when (payType) {
            PayType.CGPayDeposit -> resetSource(bankNameLiveData, bankListCg) { updateBankName() }
            PayType.CryptoDeposit -> resetSource(bankNameLiveData, bankListCrypto) { updateBankName() }
            PayType.PayDigitalDeposit -> resetSource(bankNameLiveData, bankListDigital) { updateBankName() }
            else -> {
            }
        }
        resetSource(bankNameLiveData, selectBankId) { updateBankName() }
    }

    /**
     * The image's base64 is published through getBankName and the session id is stored; the empty
     * completion consumer ignores the completion signal.
     */
    private fun fetchVerifyImage(sr: String) {
        createVerifyImageUseCase.getVerifyImage(sr)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                getBankName.value = it.base64
                phpSessionId = it.PHPSESSID
            }, { throw it }, {})
            .also { addDisposable(it) }
    }

    /**
     * App pay goes through its own endpoint; every other type uses the quick deposit request with
     * the optional verify code.
     */
    fun submitDeposit(code: String? = null) {
        if (payType == PayType.PayApp) {
            sendAppPayDeposit()
        } else {
            depositQuick(code)
        }
    }

    /**
     * Nothing is sent unless a channel with a non-empty id is selected and the amount is above
     * zero; for example inputAmount "500" passes, while "0" or null stops silently.
     */
    fun depositQuick(code: String?) {
        val autoFlag = if (changeAccFlag) "N" else "Y"
        val amount = inputAmount.value?.toInt() ?: -1
        if (selectedChannel.value != null) {
            if (!selectedChannel.value?.id.isNullOrEmpty() && amount > 0) {
                // When checkRmCode is "Y" and rmCode is empty, getQuickFlag fires and the method
                // returns before loading is shown; otherwise rmCode is sent, or null when no check
                // is needed.
                val checkedRmCode = if (_payData.value?.checkRmCode == "Y") {
                    if (rmCode.isNullOrEmpty()) {
                        getQuickFlag.value = Event(true)
                        return
                    }
                    rmCode
                } else {
                    null
                }
                // Tracked after validation and before the request, so a request that fails is
                // still counted.
                AnalyticsTracker.trackDepositConfirm(payType.key, amount.toString())
                loadingState.value = Event(true)
                sendDepositUseCase.requestDepositQuick(
                    payType.code,
                    selectBankId.value!!,
                    amount,
                    autoFlag,
                    selectedChannel.value!!.id,
                    checkedRmCode,
                    srCode,
                    ssCode,
                    tsCode,
                    code,
                    banks?.bankId,
                    banks?.bankAccount,
                    banks?.bankName
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        rmCode = null
                        loadingState.value = Event(false)
                        // A crypto deposit publishes to cryptoDepositLive and starts the
                        // three-hour wait timer; every other type publishes to depositquickLive.
                        when (payType) {
                            PayType.CryptoDeposit -> {
                                cryptoDeposit.value = Event(it)
                                startCountdownTimer()
                            }
                            else -> depositquick.value = Event(it)
                        }
                    }, {
                        rmCode = null
                        loadingState.value = Event(false)
                        // Non-API errors are rethrown. API errors with a limit-changed code show
                        // their message and reload channels; other codes show a message only when
                        // they are gateway timeouts, with the code appended, and are rethrown
                        // otherwise.
                        if (it !is APIException) {
                            throw it
                        }
                        if (it.error.code != DepositQuickResponse.Hint.DEPOSIT_AMOUNT_MAX_LIMIT_CHANGED.strCode
                            && it.error.code != DepositQuickResponse.Hint.DEPOSIT_AMOUNT_MIN_LIMIT_CHANGED.strCode
                        ) {
                            if (!ErrorMapper.instance.isGatewayTimeout(it)) {
                                throw it
                            }
                            val message = ErrorMapper.instance.appendCode(it.error.msg, it.error.code)
                            _depositErrorMessage.value = Event(message)
                        } else {
                            // The amount limits changed: show the message and reload the channels.
                            _amountLimitChanged.value = Event(it.error.msg)
                            amountLimitRefresh.value = Event(true)
                            // The channels are reloaded for the same bank so the new limits reach
                            // the view; this path assumes selectBankId is still non-null.
                            fetchPaymentChannel(selectBankId.value!!)
                        }
                    })
                    .also { addDisposable(it) }
            }
        }
    }

    /**
     * Both timers are disposed but countdown is not nulled; fetchExchangeRate only checks
     * isDisposed, so fetching is allowed again afterwards.
     */
    fun clearSelection() {
        selectedChannel.value = null
        inputAmount.value = null
        changeAccFlag = false
        exchangeRate.value = null
        otpBaseRate.value = null
        // An Event holding null is posted rather than leaving the old response, so observers see
        // the crypto deposit cleared.
        cryptoDeposit.value = Event(null)
        countdown?.dispose()
        waitCountdown?.dispose()
        countdownTime.value = 0
        waitCountdownTime.value = 0
    }

    /**
     * The three codes are stored first, then the image is requested with srCode, using an empty
     * string when it is null.
     */
    fun fetchVerifyCode() {
        fetchVerifyCodeUseCase.fetchVerifyCode()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                srCode = it.SR
                ssCode = it.SS
                tsCode = it.TS
                fetchVerifyImage(srCode ?: "")
            }, {
                loadingState.value = Event(false)
                throw it
            })
            .also { addDisposable(it) }
    }

    /**
     * App pay channels come from the merchant list endpoint; every other type uses the channel
     * loader with payType's code.
     */
    fun fetchPaymentChannels(bankId: String) {
        if (payType == PayType.PayApp) {
            fetchAppPayMerchant(bankId)
        } else {
            fetchPaymentChannel(bankId)
        }
    }

    /**
     * Uses the current payType's code, so a type change between selection and this call loads
     * channels of the new type.
     */
    private fun fetchPaymentChannel(bankId: String) {
        cryptoBinding.postValue(true)
        fetchPaymentChannelUseCase.loadPaymentChannel(payType.code, bankId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                cryptoBinding.postValue(false)
                getPaymentChannelResp.value = Event(it)
            }, {
                cryptoBinding.postValue(false)
                throw it
            }, { cryptoBinding.postValue(false) })
            .also { addDisposable(it) }
    }

    /**
     * A bank id that is not numeric is sent as 0 and a null address as an empty string. On success
     * the pay data reloads, which re-runs checkCryptoWalletBinding for crypto.
     */
    fun bindCryptoWallet() {
        fetchCryptoWalletBindUseCase.bindCryptoWallet(
            CryptoWalletBindRequest(
                selectBankId.value?.toIntOrNull() ?: 0,
                walletAddress.value?.toString() ?: ""
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                fetchDepositPayData()
            }, { throw it })
            .also { addDisposable(it) }
    }

    /**
     * A null or empty merchant list is turned into an error carrying the localized no-merchant
     * message, so getPaymentChannelsLive only receives non-empty lists.
     */
    fun fetchAppPayMerchant(bankId: String) {
        fetchAppPayMerchantUseCase.getPaymentChannels(bankId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                if (list.isNullOrEmpty()) {
                    throw AIOException(context.getString(R.string.no_merchants_available))
                }
                getPaymentChannels.value = Event<List<PaymentChannel>>(list)
            }, { throw it })
            .also { addDisposable(it) }
    }

    /**
     * Does nothing without a selected channel or outside GouBauPay. With showQrCode, bound gives
     * bindingFlag false and unbound requests a QR code, which later posts true; without it, only
     * the bound case posts false.
     */
    fun checkGBBindStatus(showQrCode: Boolean) {
        if (selectedChannel.value != null) {
            if (!selectedChannel.value?.id.isNullOrEmpty()) {
                if (payType != PayType.GouBauPay) {
                    return
                }
                getGBBindStatusUseCase.getGBBindStatus(selectedChannel.value!!.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        isGBBound = it.bindStatus.toApiBoolean()
                        if (showQrCode) {
                            if (isGBBound) {
                                bindingFlag.value = Event(false)
                            } else {
                                fetchGouBauQrCode()
                            }
                        } else if (isGBBound) {
                            bindingFlag.value = Event(false)
                        }
                    }, {
                        // A failed check both clears loading and posts bindingFlag false before
                        // rethrowing.
                        loadingState.value = Event(false)
                        bindingFlag.value = Event(false)
                        throw it
                    })
                    .also { addDisposable(it) }
            }
        }
    }

    /**
     * Any config source can be passed in; each result is wrapped in an Event and published through
     * gameConfigLive.
     */
    fun fetchGameConfig(observable: Observable<GameConfig>) {
        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                gameConfig.value = Event(it)
            }, { throw it })
            .also { addDisposable(it) }
    }

    // Loads the exchange rate unless a rate countdown is still running.
    fun fetchExchangeRate(checkSentBtnStatus: () -> Unit) {
        // A running countdown blocks refetching, so the rate stays fixed until it expires, is
        // cancelled, or the selection is cleared.
        val disposable = countdown
        if (disposable != null && !disposable.isDisposed) {
            return
        }
        when (payType) {
            // Crypto uses TransactionType codes and CG pay uses CGPayTransactionType codes. A bank id
            // that is not numeric is sent as 0.
            PayType.CryptoDeposit -> {
                fetchCryptoExchangeUseCase.exchangeCrypto(
                    TransactionType.Deposit.code,
                    selectBankId.value?.toIntOrNull() ?: 0
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // An unparseable rate is published as null; a missing or unparseable base
                        // rate falls back to 1.0.
                        exchangeRate.postValue(it.strRate.toDoubleOrNull())
                        otpBaseRate.postValue(it.basicRate?.toDoubleOrNull() ?: 1.0)
                        startRateCountdown(checkSentBtnStatus, it.iExpire)
                    }, { throw it })
                    .also { addDisposable(it) }
            }
            // Digital deposit also sends the channel id, converted to an int the same way with 0
            // as fallback.
            PayType.PayDigitalDeposit -> {
                fetchDigitalExchangeUseCase.exchangeDigital(
                    selectBankId.value?.toIntOrNull() ?: 0,
                    selectedChannel.value?.id?.toIntOrNull() ?: 0
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        exchangeRate.postValue(it.rate.toDoubleOrNull())
                        startRateCountdown(checkSentBtnStatus, it.expire)
                    }, { throw it })
                    .also { addDisposable(it) }
            }
            else -> {
                fetchCGPayDigitalExchangeUseCase.cgPayDigitalExchange(
                    CGPayTransactionType.Deposit.code,
                    selectBankId.value?.toIntOrNull() ?: 0
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        exchangeRate.postValue(it.rate.toDoubleOrNull())
                        startRateCountdown(checkSentBtnStatus, it.expire)
                    }, { throw it })
                    .also { addDisposable(it) }
            }
        }
    }

    /**
     * True only when the selected id is in the CG pay list and that bank passes notHighIntegrate;
     * a missing list or an unmatched id gives false.
     */
    private fun updateBankMatched() {
        isBankMatched.value = bankListCg.value
            ?.firstOrNull { it.id == selectBankId.value && it.notHighIntegrate() } != null
    }

    /**
     * For expire 60 the ticks show 59 down to 0, calling checkSentBtnStatus on each; the previous
     * countdown is not disposed here, which fetchExchangeRate's guard relies on. take(0) completes
     * at once with no tick.
     */
    private fun startRateCountdown(checkSentBtnStatus: () -> Unit, expire: Int) {
        countdown = Observable.interval(0L, 1L, TimeUnit.SECONDS)
            .take(expire.toLong())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                countdownTime.value = expire - it.toInt() - 1
                checkSentBtnStatus()
            }, { throw it })
            .also { addDisposable(it) }
    }

    /**
     * Same remove-then-add pattern as observeCGPayBankMatch, for any source; it returns the
     * mediator it was given.
     */
    fun <T> resetSource(
        data: MediatorLiveData<*>,
        source: LiveData<T>,
        onChanged: () -> Unit
    ): MediatorLiveData<*> {
        data.removeSource(source)
        data.addSource(source) { onChanged() }
        return data
    }
}

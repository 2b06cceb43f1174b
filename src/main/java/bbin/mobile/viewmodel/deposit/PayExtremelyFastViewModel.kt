/*
 * Backs a fast-pay deposit form. fetchPayFastDeposit loads the deposit settings into
 * payFastDeposit, and the UI fills the public form fields and pass flags. missingField reports the
 * first unmet requirement, and submitDeposit sends the request. Two settings shape later steps:
 * check_rmcode decides whether submitDeposit needs a verify code, and currency decides whether
 * missingField checks the address fields, so the fetch should finish before either runs.
 * requestVerifyCode obtains the SR that submitDeposit sends and loads its image. Errors reach the
 * UI as one-shot key and message pairs, and a five-minute timer marks the form as expired.
 */
package bbin.mobile.viewmodel.deposit

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel.BaseViewModel
import app.analytics.AnalyticsTracker
import app.navigation.error.ErrorMapper
import app.common.CurrencyHelper
import app.common.Event
import app.common.PayType
import app.deposit.payfast.DepositPayFastUseCase
import app.deposit.payfast.PayFastDepositFlow
import app.login2.VerifyImageLoader
import app.register.check.VerifyCodeFetch
import bbin.mobile.data.api.deposit.DepositPayFastRequest
import bbin.mobile.data.api.deposit.DepositPayFastResponse
import bbin.mobile.data.api.deposit.PayFastDepositResponse
import bbin.mobile.data.api.deposit.PayMsgListResponse
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.extension.exception.APIException
import bbin.mobile.extension.exception.DepositMaintainException
import com.game6.`in`.r1.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PayExtremelyFastViewModel(
    private val context: Context,
    private val getPayFastDepositUseCase: PayFastDepositFlow,
    private val sendPayFastDepositUseCase: DepositPayFastUseCase,
    private val createVerifyImageUseCase: VerifyImageLoader,
    private val fetchVerifyCodeUseCase: VerifyCodeFetch,
    private val sharedData: SharedPreferenceDataSource,
    val currency: CurrencyHelper
) : BaseViewModel() {

    /**
     * Read once when the view model is built, so it does not follow later account changes.
     */
    val account = sharedData.getAccount()

    private val mutablePayFastDeposit = MutableLiveData<PayFastDepositResponse>()
    val payFastDeposit: LiveData<PayFastDepositResponse> = mutablePayFastDeposit
    /**
     * Wrapped in Event so observers handle each submit result once.
     */
    private val depositPayFastResult = MutableLiveData<Event<DepositPayFastResponse>>()
    val depositPayFast: LiveData<Event<DepositPayFastResponse>> = depositPayFastResult
    /**
     * The first value is a key chosen by the handlers below ("error", "amountErr" or "state"), and
     * the second is the text to show.
     */
    private val errorMessageData = MutableLiveData<Event<Pair<String, String>>>()
    val errorMessage = errorMessageData
    /**
     * Set to true only by the timer, and startTimer will not start again while it holds true.
     */
    val timerFinished = MutableLiveData<Boolean>()
    var loading = MutableLiveData<Event<Boolean>>()
    val payType = PayType.PayExtremelyFast

    // *存款资料
    var bankId: String? = null
    var amount: String? = null
    var username: String? = null
    var way: String? = null
    var bankCode: String? = null
    var remark: String? = null
    var country: String? = null
    var province: String? = null
    var location: String? = null
    var payerCard: String? = null
    var smsReference: String? = null
    var password: String? = null
    var unitLabel: String = "縣"

    private var timerJob: Job? = null
    var quickEnabled = false
    var moneyPassRequired = false
    var usernamePassRequired = false
    var accepted = false
    var provinceVerified = false
    var countryVerified = false
    var locationVerified = false
    var payerCardVerified = false


    val payMsgList = MutableLiveData<PayMsgListResponse>()

    fun submitDeposit() {
        // Nulls become empty strings, so the request always carries strings. bankCode is sent as
        // abandon and remark as branch.
        val info = DepositPayFastRequest(
            bankId = bankId ?: "",
            payMethod = way ?: "",
            amount = amount ?: "",
            abandon = bankCode ?: "",
            payerCard = payerCard ?: "",
            realName = username ?: "",
            sr = smsReference ?: "",
            checkCode = password ?: "",
            branch = remark ?: ""
        )

        // remark, payerCard and smsReference are optional here, while bankCode is required, unlike
        // in missingField.
        val isInfoFalse: Boolean = bankId.isNullOrEmpty() || amount.isNullOrEmpty() ||
                username.isNullOrEmpty() || way.isNullOrEmpty() || bankCode.isNullOrEmpty()

        // False while the settings have not loaded (value null), so no verify code is demanded
        // then.
        val isPayFastDepositCheckRmCodeY = payFastDeposit.value?.check_rmcode == "Y"

        // Returns without sending a request or emitting any event.
        if (isInfoFalse) return

        // When the settings demand a verify code and none was entered, validationEvent fires so
        // the UI can prompt for it.
        if (isPayFastDepositCheckRmCodeY) if (password.isNullOrEmpty()) {
            validationEventData.value = Event(true)
            return
        }


        // Runs the request on the io scheduler and delivers results on the main thread, where
        // LiveData.value must be set.
        val disposable = sendPayFastDepositUseCase
            .depositPayFast(info)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The code is cleared after success and after failure, so each entered code is
                // used for one submission only.
                password = null
                depositPayFastResult.value = Event(it)
            }, {
                password = null

                if (it is APIException) {
                    val errorMapper = ErrorMapper.instance.fromApiException(it)

                    // Example: message "X" with code "150300078" gives "X(150300078)".
                    val message = "${errorMapper.message}(${errorMapper.code})"

                    var key = "error"
                    val newMessage: String =
                        if (errorMapper.code == "A091005" ||
                            errorMapper.code == "P20003"
                        ) {
                            // Maintenance codes show the maintenance text without its code
                            context.getString(
                                R.string.err5040216100005
                            ).replace("(16100005)", "")
                        } else if (errorMapper.code == "150300078") {
                            // An amount error keeps the coded message but uses the key
                            // "amountErr", so the UI can tell it apart from general errors.
                            key = "amountErr"
                            message
                        } else {
                            if (
                                ErrorMapper.silentCodes.contains(
                                    errorMapper.aioErrorCode
                                )
                            ) {
                                // Matched on aioErrorCode, not code. The rethrow escapes the error
                                // callback to RxJava's global error handler, so no message is
                                // posted.
                                throw it
                            }

                            message
                        }

                    errorMessageData.value = Event(
                        Pair(
                            first = key,
                            second = newMessage
                        )
                    )
                } else {
                    // Errors that are not APIException are likewise rethrown instead of being
                    // shown.
                    throw it
                }
            }, {
            })
        addDisposable(disposable)

        // Tracked as soon as the request is subscribed, so a submit is counted even if it later
        // fails. Submits stopped by the earlier returns are not counted.
        AnalyticsTracker.trackDepositConfirm(
            method = PayType.PayExtremelyFast.key,
            amount = amount ?: ""
        )
    }

    fun startTimer() {
        // Cancelling any earlier job first keeps at most one countdown running.
        timerJob?.cancel()
        if (timerFinished.value == true) return

        timerJob = viewModelScope.launch {
            // 5 × 60 × 1000 = 300000 ms, which is five minutes. The job dies with viewModelScope
            // when the view model is cleared.
            delay(5 * 60 * 1000)
            timerFinished.value = true
        }
    }

    fun cancelTimer() {
        // Only stops the countdown. timerFinished keeps its value.
        timerJob?.cancel()
    }

    // First unmet requirement, or "" to true when everything passes
    val missingField: Map<String, Boolean>
        get() {
            // The checks run in order and the first failure wins. If bankId and amount are both
            // empty, only BANKID is reported.
            when {

                bankId.isNullOrEmpty() -> return mapOf(ValidationType.BANKID.name to false)
                amount.isNullOrEmpty() -> return mapOf(ValidationType.MONEY.name to false)
                username.isNullOrEmpty() -> return mapOf(ValidationType.USERNAME.name to false)
                way.isNullOrEmpty() -> return mapOf(ValidationType.WAY.name to false)
                // MONEYPASS is reported whenever moneyPassRequired is false. The same holds for
                // usernamePassRequired just below, so both must be true before validation can
                // pass.
                !moneyPassRequired -> return mapOf(ValidationType.MONEYPASS.name to false)
                !usernamePassRequired -> return mapOf(ValidationType.USERNAMEPASS.name to false)
                // A matching branch ends the when, and control then falls through to the payerCard
                // check below, as it does when no branch matches.
                way == "2" || way == "3" || way == "4" -> {
                    // The address checks are skipped only for THB. Before the settings load,
                    // currency is null, so the checks still run.
                    val isTest = if (payFastDeposit.value?.currency == "THB") true else false
                    if (!isTest) {
                        // Each address field is checked only when it is filled in, so an empty
                        // field passes.
                        if (!province.isNullOrEmpty() && !provinceVerified) return mapOf(
                            ValidationType.PROYINCEPASS.name to false
                        )
                        if (!country.isNullOrEmpty() && !countryVerified) return mapOf(
                            ValidationType.COUNTRYPASS.name to false
                        )
                        if (!location.isNullOrEmpty() && !locationVerified) return mapOf(
                            ValidationType.LOCATIONPASS.name to false
                        )
                        // Example: province 20, country 25 and location 16 characters give 61,
                        // which is over 60 and fails. A total of exactly 60 passes.
                        val totalLength = (province ?: "").length + (country ?: "").length + (location
                            ?: "").length
                        if (totalLength > 60) return mapOf(ValidationType.TEXTCOUNTPASS.name to false)
                    }
                }
            }

            // Runs for every way, including those outside 2 to 4.
            if (!payerCard.isNullOrEmpty() && !payerCardVerified) return mapOf(
                ValidationType.PAYERCARDPASS.name to false
            )

            // Single entry with an empty key and true, meaning every check passed.
            return mapOf("" to true)
        }

    /**
     * Only the constant names reach callers, used as the keys of missingField maps.
     */
    enum class ValidationType {
        BANKID,
        MONEY,
        USERNAME,
        WAY,
        MONEYPASS,
        USERNAMEPASS,
        PROYINCEPASS,
        COUNTRYPASS,
        LOCATIONPASS,
        PAYERCARDPASS,
        TEXTCOUNTPASS
    }

    // /*************************** pay fast pay ***************************
    fun fetchPayFastDeposit() {
        // Loading is set true before the request and set false on both success and error.
        loading.value = Event(true)

        val disposable = getPayFastDepositUseCase
            .payFastDeposit()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // This value feeds the check_rmcode test in submitDeposit and the currency test in
                // missingField.
                mutablePayFastDeposit.value = it
                loading.value = Event(false)
            }, {
                loading.value = Event(false)

                // Maintenance errors use the key "state" and the full string, with its code left
                // in.
                if (it is DepositMaintainException) {
                    errorMessageData.value = Event(
                        Pair(
                            first = "state",
                            second = context.getString(R.string.err5040216100005)
                        )
                    )
                } else if (it is APIException) {
                    // Mapped as in submitDeposit but without the amount case. Errors that are
                    // neither of these two types are dropped here without a message.
                    val errorMapper = ErrorMapper.instance.fromApiException(it)
                    val message = "${errorMapper.message}(${errorMapper.code})"

                    val newMessage: String =
                        if (errorMapper.code == "A091005" ||
                            errorMapper.code == "P20003"
                        ) {
                            // Maintenance codes show the maintenance text without its code
                            context.getString(
                                R.string.err5040216100005
                            ).replace("(16100005)", "")
                        } else {
                            if (
                                ErrorMapper.silentCodes.contains(
                                    errorMapper.aioErrorCode
                                )
                            ) {
                                throw it
                            }

                            message
                        }

                    errorMessageData.value = Event(
                        Pair(first = "error", second = newMessage)
                    )
                }
            }, {
            })
        addDisposable(disposable)
    }

    fun clearForm() {
        // Resets the form fields and pass flags only. LiveData values, the timer and unitLabel are
        // left as they are.
        bankId = null
        amount = null
        username = null
        way = null
        bankCode = null
        remark = null
        country = null
        province = null
        location = null
        payerCard = null
        smsReference = null
        password = null

        // States
        quickEnabled = false
        moneyPassRequired = false
        usernamePassRequired = false
        accepted = false
        provinceVerified = false
        countryVerified = false
        locationVerified = false
        payerCardVerified = false
    }

    // /*************************** 验证码 ***************************
    fun requestVerifyCode() {
        // Errors are ignored, leaving smsReference and the image unchanged.
        val disposable = fetchVerifyCodeUseCase.fetchVerifyCode()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Stored so submitDeposit sends it as sr, then used to fetch the matching image.
                smsReference = it.SR
                loadVerifyImage(smsReference ?: "")
            }, { })
        addDisposable(disposable)
    }

    // *获取验证码图片
    private val imageBase64Data = MutableLiveData<String>()
    val imageBase64: LiveData<String> = imageBase64Data

    fun loadVerifyImage(sr: String) {
        val disposable = createVerifyImageUseCase.getVerifyImage(sr)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Errors are ignored, so the previous image stays in place.
                imageBase64Data.value = it.base64
            }, { }, { })
        addDisposable(disposable)
    }

    // *驗證
    private val validationEventData = MutableLiveData<Event<Boolean>>()
    val validationEvent: LiveData<Event<Boolean>> = validationEventData
}

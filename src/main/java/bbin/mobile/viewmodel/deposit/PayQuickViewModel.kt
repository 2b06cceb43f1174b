/*
 * Drives a quick-pay deposit screen: it loads default settings, then pay data from which it builds
 * a display list of payment entries, and it also fetches payment channels, submits deposits, loads
 * history entries for a date range and fetches an online service URL. Every request subscribes on
 * the io scheduler, delivers on the main thread into a private MutableLiveData exposed as
 * LiveData, and registers its disposable through addDisposable. loadDefaultData should run before
 * loadPayQuickData, because payMethods comes from the default response and gates which entries are
 * built. The caller must set userName, userToken, guestId, amount and selectedChannel before the
 * calls that read them.
 */
package bbin.mobile.viewmodel.deposit

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.navigation.error.ErrorMapper
import app.common.Event
import app.common.PayType
import app.deposit.payquick.PayQuickDataUseCase
import app.deposit.payquick.PayQuickDefaultUseCase
import app.deposit.payquick.PayQuickDepositUseCase
import app.deposit.payquick.PayQuickEntriesUseCase
import app.deposit.payquick.PaymentChannelUseCase
import app.login2.LoginFlagSource
import bbin.mobile.onlineservice.OnlineServiceLoader
import app.viewmodel.BaseViewModel
import bbin.mobile.data.api.deposit.Abandon
import bbin.mobile.data.api.deposit.PayBank
import bbin.mobile.data.api.deposit.PayQuickDataResponse
import bbin.mobile.data.api.deposit.PayQuickDefaultResponse
import bbin.mobile.data.api.deposit.PayQuickDepositResponse
import bbin.mobile.data.api.deposit.PayQuickEntriesListResponse
import bbin.mobile.data.api.deposit.PaymentChannel
import bbin.mobile.extension.exception.APIException
import com.game6.`in`.r1.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class PayQuickViewModel(
    private val context: Context,
    private val fetchPayQuickDefaultUseCase: PayQuickDefaultUseCase,
    private val fetchPayQuickDataUseCase: PayQuickDataUseCase,
    private val fetchPayQuickChannelUseCase: PaymentChannelUseCase,
    private val payQuickDepositUseCase: PayQuickDepositUseCase,
    private val fetchPayQuickEntriesListUseCase: PayQuickEntriesUseCase,
    private val fetchOnlineServiceUseCase: OnlineServiceLoader,
    getLoginResultUseCase: LoginFlagSource,
) : BaseViewModel() {
    companion object

    /**
     * Both userName and userToken must be non-empty, or fetchPaymentChannels and submitDeposit
     * return without sending anything.
     */
    var userName: String? = null
    var userToken: String? = null
    var amount: String? = null
    /**
     * Sent as uid only when loggedIn is not true; a logged-in user sends null instead.
     */
    var guestId: String? = null
    /**
     * loadEntries does nothing unless both startDate and endDate are set; each is formatted as
     * yyyy-MM-dd before sending.
     */
    var startDate: Calendar? = null
    var endDate: Calendar? = null
    /**
     * Sent as the job type of the entries request; an empty value skips loading, and the PayQRCode
     * key also needs searchKeyword.
     */
    var historyType: String = "all"
    /**
     * Only HISTORY changes behavior here, by putting an "all" entry first in displayBanks.
     */
    var mode: Mode = Mode.DEPOSIT

    /**
     * The value may be null as well as true or false, and the methods treat null differently:
     * loadDefaultData goes on to load pay data unless it is false, while the uid choice sends
     * guestId unless it is true.
     */
    val loggedIn: MutableLiveData<Boolean> = getLoginResultUseCase.getLoginFlag()

    private val defaultResponseState = MutableLiveData<PayQuickDefaultResponse>()
    val defaultResponseLive: LiveData<PayQuickDefaultResponse> = defaultResponseState

    /**
     * Filled from the default response; while empty, loadPayQuickData adds no bank, card, phone or
     * QR entries.
     */
    private var payMethods: List<String> = emptyList()

    private val dataResponseState = MutableLiveData<PayQuickDataResponse>()
    val dataResponseLive: LiveData<PayQuickDataResponse> = dataResponseState

    /**
     * Holds a success flag with a message: true with an empty message after pay data loads, false
     * with an error message for logged-out API failures.
     */
    private val resultState = MutableLiveData<Event<Pair<Boolean, String>>>()
    val resultStateLive: LiveData<Event<Pair<Boolean, String>>> = resultState

    /**
     * Its id is sent with the deposit; while null, submitDeposit returns early.
     */
    var selectedChannel: PaymentChannel? = null

    /**
     * Cleared and rebuilt in place on each successful pay data load, so anyone holding this list
     * reference sees the new contents.
     */
    val displayBanks = mutableListOf<PayBank>()
    var bankList: List<PayBank> = emptyList()
    var cardList: List<PayBank> = emptyList()
    var phoneList: List<PayBank> = emptyList()
    private var qrCodeList: List<PayBank> = emptyList()

    private val channelsState = MutableLiveData<Event<List<PaymentChannel>>>()
    val channelsStateLive: LiveData<Event<List<PaymentChannel>>> = channelsState

    private val abandonState = MutableLiveData<Abandon>()
    val abandonLive: LiveData<Abandon> = abandonState

    private val depositState = MutableLiveData<Event<PayQuickDepositResponse>>()
    val depositStateLive: LiveData<Event<PayQuickDepositResponse>> = depositState

    private val urlState = MutableLiveData<Event<String>>()
    val urlStateLive: LiveData<Event<String>> = urlState

    /**
     * Public and mutable; set true by loadDefaultData and set false by that method's failure and
     * logged-out paths or by either callback of loadPayQuickData.
     */
    val defaultDataLoadingState = MutableLiveData<Event<Boolean>>()

    private val messageState = MutableLiveData<Event<String>>()
    val messageLive = messageState

    /**
     * Sent as "N" while true and "Y" once false.
     */
    var firstDeposit = true

    private val entriesState = MutableLiveData<PayQuickEntriesListResponse>()
    val entriesStateLive: LiveData<PayQuickEntriesListResponse> = entriesState
    private val entriesLoadingState = MutableLiveData<Event<Boolean>>()
    val entriesLoadingStateLive: LiveData<Event<Boolean>> = entriesLoadingState

    /**
     * Read only when historyType is the PayQRCode key.
     */
    var searchKeyword: String? = null

    fun loadDefaultData() {
        defaultDataLoadingState.value = Event(true)
        val disposable =
            fetchPayQuickDefaultUseCase.payQuickDefault()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        defaultResponseState.value = response
                        // Set before loadPayQuickData is started on the next line, so the entry
                        // filters there use this response's methods.
                        payMethods = response.payMethodList
                        // Only a known logged-out state skips loading the pay quick data
                        if (loggedIn.value == false) {
                            defaultDataLoadingState.value = Event(false)
                        } else {
                            loadPayQuickData()
                        }
                    },
                    { throwable ->
                        defaultDataLoadingState.value = Event(false)
                        // A gateway timeout API error becomes a message with its code appended;
                        // any other error is rethrown after the loading flag is cleared.
                        if ((throwable is APIException) && (ErrorMapper.instance.isGatewayTimeout(
                                throwable
                            ))) {
                            val message = ErrorMapper.instance.appendCode(
                                throwable.error.msg,
                                throwable.error.code
                            )
                            messageState.value = Event(message)
                        } else {
                            throw throwable
                        }
                    }
                )
        addDisposable(disposable)
    }

    /**
     * Returns silently when a date is missing, historyType is empty, or a QR code search has no
     * keyword; in those cases the loading flag is never set.
     */
    fun loadEntries() {
        if (startDate != null && endDate != null) {
            val jobType = historyType
            var keyword: String? = null
            // A fixed Locale.US keeps the digits and format the same on any device locale.
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val startDateStr = sdf.format(startDate!!.time)
            val endDateStr = sdf.format(endDate!!.time)
            if (jobType.isEmpty()) {
                return
            }
            // Only the QR code type sends a keyword; every other type sends null.
            if (jobType == PayType.PayQRCode.key) {
                if (searchKeyword.isNullOrEmpty()) {
                    return
                }
                keyword = searchKeyword
            }
            entriesLoadingState.value = Event(true)
            val disposable =
                fetchPayQuickEntriesListUseCase.payQuickEntries(
                    startDateStr,
                    endDateStr,
                    jobType,
                    keyword
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response ->
                            entriesState.value = response
                            entriesLoadingState.value = Event(false)
                        },
                        { throwable ->
                            entriesLoadingState.value = Event(false)
                            // The loading flag is cleared before the rethrow so the loading
                            // indicator does not stay on.
                            throw throwable
                        },
                        {}
                    )
            addDisposable(disposable)
        }
    }

    /**
     * Posts the loaded service URL as a one-shot event; no loading flag is used here.
     */
    fun fetchOnlineService() {
        val disposable =
            fetchOnlineServiceUseCase.loadOnlineServices()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        urlState.value = Event(response.service.url)
                    },
                    { throw it },
                    {}
                )
        addDisposable(disposable)
    }

    fun fetchPaymentChannels() {
        if (userName.isNullOrEmpty() or userToken.isNullOrEmpty()) {
            return
        }
        // Logged-in users send no uid; otherwise guestId is sent, including when loggedIn has no
        // value yet.
        val uid = if (loggedIn.value == true) null else guestId
        val disposable =
            fetchPayQuickChannelUseCase.paymentChannel(userName!!, userToken!!, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        channelsState.value = Event(response.paymentChannel)
                    },
                    { throw it },
                    {}
                )
        addDisposable(disposable)
    }

    /**
     * The optional code is passed through unchanged to the pay data request.
     */
    fun loadPayQuickData(code: String? = null) {
        val disposable =
            fetchPayQuickDataUseCase.payQuickData(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        dataResponseState.value = response
                        bankList = response.payBankBankList
                        cardList = response.payCardBankList
                        phoneList = response.payPhoneBankList
                        qrCodeList = response.payQRCodeBankList
                        abandonState.value = response.abandon
                        // Rebuild order is the "all" entry in HISTORY mode, then one header each
                        // for bank, card and phone, then every QR code bank itself. For example,
                        // in HISTORY mode with payMethods holding the bank and QR keys, a
                        // non-empty bankList and two QR banks, the list becomes all, bank header,
                        // QR bank one, QR bank two.
                        displayBanks.clear()
                        if (mode == Mode.HISTORY) {
                            displayBanks.add(
                                PayBank(
                                    id = "all",
                                    name = context.getString(R.string.pay_quick_all),
                                    code = "all"
                                )
                            )
                        }
                        // A category is shown only when the default response lists it and this
                        // response has banks for it; a listed method with an empty list is left
                        // out.
                        if (payMethods.contains(PayType.PayBank.key) && bankList.isNotEmpty()) {
                            displayBanks.add(
                                PayBank(
                                    id = "-1",
                                    name = context.getString(R.string.pay_method_bank),
                                    code = PayType.PayBank.key
                                )
                            )
                        }
                        if (payMethods.contains(PayType.PayCard.key) && cardList.isNotEmpty()) {
                            displayBanks.add(
                                PayBank(
                                    id = "-1",
                                    name = context.getString(R.string.pay_method_card),
                                    code = PayType.PayCard.key
                                )
                            )
                        }
                        if (payMethods.contains(PayType.PayPhone.key) && phoneList.isNotEmpty()) {
                            displayBanks.add(
                                PayBank(
                                    id = "-1",
                                    name = context.getString(R.string.pay_method_phone),
                                    code = PayType.PayPhone.key
                                )
                            )
                        }
                        if (payMethods.contains(PayType.PayQRCode.key) && qrCodeList.isNotEmpty()) {
                            displayBanks.addAll(qrCodeList)
                        }
                        // Used only for its side effect: entries without an image get the
                        // "payQuick" marker. The QR banks added above are the same objects held in
                        // qrCodeList, so those are changed too.
                        displayBanks.map {
                            if (it.imgUrl.isNullOrEmpty()) {
                                it.imgUrl = "payQuick"
                            }
                        }
                        // Both loading flags are cleared because this can follow loadDefaultData
                        // (defaultDataLoadingState) or a direct call.
                        defaultDataLoadingState.value = Event(false)
                        loadingState.value = Event(false)
                        resultState.value = Event(Pair(true, ""))
                    },
                    { throwable ->
                        defaultDataLoadingState.value = Event(false)
                        loadingState.value = Event(false)
                        // Logged-in users get only gateway timeouts as a message and other errors
                        // are rethrown; logged-out users get any API error through resultState.
                        if (loggedIn.value == true) {
                            if ((throwable is APIException) && (ErrorMapper.instance.isGatewayTimeout(
                                    throwable
                                ))) {
                                val message = ErrorMapper.instance.appendCode(
                                    throwable.error.msg,
                                    throwable.error.code
                                )
                                messageState.value = Event(message)
                            } else {
                                throw throwable
                            }
                        } else {
                            if (throwable is APIException) {
                                val newMessage =
                                    ErrorMapper.instance.appendCode(
                                        throwable.error.msg,
                                        throwable.error.code
                                    )
                                resultState.value = Event(Pair(false, newMessage))
                                // For this one combination of status, errorCode and code, the
                                // failure is posted again with an empty message, replacing the one
                                // just set as the latest value.
                                if (throwable.error.status == "504" &&
                                    throwable.error.errorCode == "02" &&
                                    throwable.error.code == "111030101"
                                ) {
                                    resultState.value = Event(Pair(false, ""))
                                }
                            } else {
                                throw throwable
                            }
                        }
                    }
                )
        addDisposable(disposable)
    }

    fun submitDeposit() {
        // Uses the inverse letters of firstDeposit: true sends "N".
        val firstDepositStr = if (firstDeposit) "N" else "Y"
        // A null or non-integer amount becomes -1 and fails the check below. Zero passes, so "0"
        // is submitted as 0.
        val amountValue = amount?.toLongOrNull() ?: -1
        if (userName.isNullOrEmpty() or userToken.isNullOrEmpty() ||
            (selectedChannel == null) ||
            (amountValue < 0)
        ) {
            return
        }
        val uid = if (loggedIn.value == true) null else guestId
        // The loading flag is set only after validation passes, so a rejected call leaves it
        // untouched.
        loadingState.value = Event(true)

        // The amount is sent as the parsed number rather than the raw text, so "007" is submitted
        // as "7".
        val disposable = payQuickDepositUseCase.payQuickDeposit(userName!!, userToken!!, amountValue.toString(),
            firstDepositStr, selectedChannel!!.id, uid
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    depositState.value = Event(response)
                    loadingState.value = Event(false)
                },
                { throwable ->
                    loadingState.value = Event(false)
                    throw throwable
                }
            )
        addDisposable(disposable)

        // Runs right after subscribing, before any response, so it fires for each validated
        // submission whether or not the deposit later succeeds.
        AnalyticsTracker.trackDepositConfirm(PayType.PayFast.key, amountValue.toString())
    }

    enum class Mode {
        DEPOSIT, HISTORY, GUIDE
    }
}

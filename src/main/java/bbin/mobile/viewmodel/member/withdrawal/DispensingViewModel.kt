/*
 * Exposes the member's account and currency from shared preferences and the result of a deposit
 * audit as LiveData for a withdrawal screen. Construction fills the account map at once. Each
 * requestAudit call sends the current payment label, which starts as the CGPay label and changes
 * only through setPaymentMethod, to the audit use case on the IO scheduler. It then publishes the
 * response, any game maintenance map, or a formatted error on the main thread. The isDialog flag
 * chooses which loading LiveData signals progress.
 */
package bbin.mobile.viewmodel.member.withdrawal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.Event
import app.deposit.dispensing.AuditDepositUseCase
import app.dispensing.dialog.PaymentMethod
import app.navigation.error.ErrorInfo
import app.navigation.error.ErrorMapper
import app.viewmodel.BaseViewModel
import bbin.mobile.data.api.deposit.AuditDepositResponse
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.extension.exception.APIException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DispensingViewModel(
    getAuditUseCase: AuditDepositUseCase,
    private val sharedPreferenceDataSource: SharedPreferenceDataSource
) :
    BaseViewModel() {

    private val auditDepositUseCase = getAuditUseCase

    private lateinit var errorInfo: ErrorInfo
    /**
     * Assigned only on the API error path, so reading it before any displayed API error throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bundle: Pair<String, Any>


    private val mutableAudit = MutableLiveData<AuditDepositResponse>()

    val audit: LiveData<AuditDepositResponse>
        get() = mutableAudit

    private val mutableGameMaintain =
        MutableLiveData<Event<Map<String, AuditDepositResponse.GameMaintain>>>()

    val gameMaintain: LiveData<Event<Map<String, AuditDepositResponse.GameMaintain>>>
        get() = mutableGameMaintain

    private val mutableAccountInfo = MutableLiveData<Map<String, String>>()

    val accountInfo: LiveData<Map<String, String>>
        get() = mutableAccountInfo

    /**
     * Carries progress for non-dialog requests, while dialog requests use the base class
     * loadingState.
     */
    val mutableLoading = MutableLiveData<Event<Boolean>>()

    private val mutableErrorBundle = MutableLiveData<Event<Pair<String, Any>>>()

    val errorBundle: MutableLiveData<Event<Pair<String, Any>>>
        get() = mutableErrorBundle

    private var errorMessage: String = ""

    // 初始化時就設定好 label，不要等 setPaymentMethod
    private var paymentLabel: String = PaymentMethod.CGPay.label

    init {
        sharedPreferenceDataSource.getCurrency()
        loadAccountParams()
    }

    /**
     * Builds a new map from the current preference values on each call, so calling it again picks
     * up a changed account or currency.
     */
    fun loadAccountParams() {
        val params = mapOf(
            "account" to sharedPreferenceDataSource.getAccount(),
            "currency" to sharedPreferenceDataSource.getCurrency()
        )
        mutableAccountInfo.value = params
    }

    /**
     * The success and error callbacks each clear the same loading LiveData that was set here, so
     * every started indicator is switched off.
     */
    fun requestAudit(isDialog: Boolean) {
        if (isDialog) {
            loadingState.value = Event(true)
        } else {
            mutableLoading.value = Event(true)
        }
        val disposable = auditDepositUseCase.auditDeposit(paymentLabel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    mutableAudit.value = response
                    // Emits only when game_maintain is non-null, so observers keep the last
                    // maintenance event otherwise.
                    response.game_maintain?.let { mutableGameMaintain.value = Event(it) }
                    if (isDialog) {
                        loadingState.value = Event(false)
                    } else {
                        mutableLoading.value = Event(false)
                    }
                },
                { throwable ->
                    if (isDialog) {
                        loadingState.value = Event(false)
                    } else {
                        mutableLoading.value = Event(false)
                    }

                    when (throwable) {
                        is APIException -> {
                            errorInfo = ErrorMapper.instance.fromApiException(throwable)
                            // For example, message "Timeout" with code 500 becomes "Timeout(500)".
                            errorMessage =
                                "${errorInfo.message}(${errorInfo.code})"

                            // Errors whose aioErrorCode is in silentCodes skip the error bundle
                            // and are rethrown from the error callback.
                            if (ErrorMapper.silentCodes.contains(errorInfo.aioErrorCode)) {
                                throw throwable
                            }

                            bundle = Pair("error", errorMessage)

                            mutableErrorBundle.value = Event(bundle)
                        }
                        else -> throw throwable
                    }
                },
                { }
            )
        addDisposable(disposable)
    }

    fun setPaymentMethod(dispensingMethodKey: PaymentMethod) {
        // Affects only later requestAudit calls, because each request reads the label when it
        // starts.
        paymentLabel = dispensingMethodKey.label
    }
}

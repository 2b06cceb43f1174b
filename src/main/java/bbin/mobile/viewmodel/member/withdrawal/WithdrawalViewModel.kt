/*
 * Holds the state of the withdrawal-method screen and exposes it as LiveData. loadPageInfo fetches
 * the page switches, which feed the per-method flags and onlyCgPayEnabled. The select methods
 * either emit an in-app withdrawal type or, when AppConfig disallows withdrawals, fetch a
 * GameConfig for that method. checkBankSet, loadCgPayAccount and loadEPointsAccount each raise the
 * shared loading flag, run their call on the io scheduler and publish the result on the main
 * thread as a one-shot Event. Every subscription is passed to addDisposable.
 */
package bbin.mobile.viewmodel.member.withdrawal

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import bbin.mobile.data.api.deposit.CGPayAccountResponse
import bbin.mobile.data.api.deposit.EPointsAccountResponse
import bbin.mobile.data.api.deposit.PageInfoResponse
import bbin.mobile.data.api.member.user.CheckBankSetResponse
import bbin.mobile.data.model.GameConfig
import bbin.mobile.extension.exception.APIException
import com.game6.`in`.r1.R
import app.di.AppConfig
import app.navigation.error.ErrorMapper
import app.common.Event
import app.common.NavTarget
import app.common.toApiBoolean
import app.dispensing.dialog.PaymentMethod
import app.deposit.EPointsAccountLoader
import app.deposit.cgpay.CGPayAccountUseCase
import app.deposit.cgpay.PageInfoUseCase
import app.member.usecase.CheckBankSetUseCase
import app.member.usecase.GameConfigUseCase
import app.viewmodel.BaseViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class WithdrawalViewModel(
    val context: Context,
    private val getMemberUrlUseCase: GameConfigUseCase,
    private val fetchPageInfoUseCase: PageInfoUseCase,
    private val getMemberBankSetUseCase: CheckBankSetUseCase,
    private val getCGPayAccountUseCase: CGPayAccountUseCase,
    private val fetchEPointsAccountUseCase: EPointsAccountLoader
) : BaseViewModel() {

    /**
     * Built by loadCgPayAccount. bindingData is the caller's bundle passed through, and bindStatus
     * comes from the response. canBinding is true on success and false only for error code
     * 111030260.
     */
    data class CGWithdrawalBindingDetail(
        var bindingData: Bundle,
        var bindStatus: Boolean,
        var canBinding: Boolean
    )

    /**
     * Built by loadEPointsAccount, pairing the caller's bundle with the loaded account.
     */
    data class EPointWithdrawalDetail(
        var bindingData: Bundle,
        val ePointsAccountResponse: EPointsAccountResponse
    )

    /**
     * Shared by checkBankSet, loadEPointsAccount, loadPageInfo and loadCgPayAccount. Each sets it
     * true before its call and false on both success and failure. loadGameConfig never touches it.
     */
    val loading = MutableLiveData<Event<Boolean>>()

    /**
     * This and the other switch flags below are plain Booleans rather than Events, so the latest
     * value is replayed to new observers. Only a successful loadPageInfo sets them.
     */
    private val withdrawSwitch = MutableLiveData<Boolean>()
    val withdrawSwitchLive: LiveData<Boolean> = withdrawSwitch

    private val pageLoaded = MutableLiveData<Event<Boolean>>()
    val pageLoadedLive: LiveData<Event<Boolean>> = pageLoaded

    private val cgPaySwitch = MutableLiveData<Boolean>()
    val cgPaySwitchLive: LiveData<Boolean> = cgPaySwitch

    private val gouBauPaySwitch = MutableLiveData<Boolean>()
    val gouBauPaySwitchLive: LiveData<Boolean> = gouBauPaySwitch

    private val cryptoSwitch = MutableLiveData<Boolean>()
    val cryptoSwitchLive: LiveData<Boolean> = cryptoSwitch

    private val epointsSwitch = MutableLiveData<Boolean>()
    val epointsSwitchLive: LiveData<Boolean> = epointsSwitch

    /**
     * Filled by loadGameConfig when a select method takes the fallback path.
     */
    private val gameConfig = MutableLiveData<Event<GameConfig>>()
    val gameConfigLive: LiveData<Event<GameConfig>> = gameConfig

    /**
     * Carries checkBankData from the bank-set check, converted with toApiBoolean.
     */
    private val bankSetStatus = MutableLiveData<Event<Boolean>>()
    val bankSetStatusLive: MutableLiveData<Event<Boolean>> = bankSetStatus

    /**
     * Set by the select methods when the withdrawal can continue in-app.
     */
    private val withdrawType = MutableLiveData<Event<PaymentMethod>>()
    val withdrawTypeLive: MutableLiveData<Event<PaymentMethod>> = withdrawType

    private val cgBindingDetail = MutableLiveData<Event<CGWithdrawalBindingDetail>>()
    val cgBindingDetailLive: MutableLiveData<Event<CGWithdrawalBindingDetail>> = cgBindingDetail

    private val ePointDetail = MutableLiveData<Event<EPointWithdrawalDetail>>()
    val ePointDetailLive: MutableLiveData<Event<EPointWithdrawalDetail>> = ePointDetail

    /**
     * Keeps the last page-info response. onlyCgPayEnabled recomputes through
     * PageSwitchAvailableMapper each time it is set, and it has no value until loadPageInfo
     * succeeds.
     */
    private val pageInfo = MutableLiveData<PageInfoResponse>()
    val onlyCgPayEnabled: LiveData<Boolean> =
        pageInfo.map { PageSwitchAvailableMapper.apply(it) }

    fun checkBankSet() {
        // loading is cleared first on both the success and error paths, so a failed check never
        // leaves it showing.
        loading.value = Event(true)

        val d = getMemberBankSetUseCase.checkBankSet()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<CheckBankSetResponse> {
                override fun accept(it: CheckBankSetResponse) {
                    loading.value = Event(false)
                    bankSetStatus.value = Event(it.checkBankData.toApiBoolean())
                }
            }, object : Consumer<Throwable> {
                override fun accept(it: Throwable) {
                    loading.value = Event(false)

                    if (it is APIException) {
                        // A091005 and P20003 are shown to the user instead of being rethrown
                        val code = ErrorMapper.instance.fromApiException(it).code
                        if (code == "A091005" || code == "P20003") {
                            // For these two codes the resource message, with its "(16100005)" text
                            // removed, goes out through warningData under the single key
                            // "content". The return then skips the rethrow.
                            val content = context.getString(
                                R.string.err5040216100005
                            ).replace("(16100005)", "")
                            warningData.value = mapOf("content" to content)
                            return
                        }
                    }

                    // Any other failure, whether an API error or not, is rethrown so it is not
                    // swallowed.
                    throw it
                }
            })

        addDisposable(d)
    }

    fun selectCrypto() {
        // When withdrawals are allowed the view gets a Crypto type event. Otherwise a GameConfig
        // is requested using the crypto label and the CryptoWithdraw target name.
        if (AppConfig.instance.isWithdrawAllowed()) {
            withdrawType.value = Event(PaymentMethod.Crypto)
        } else {
            loadGameConfig(
                getMemberUrlUseCase.getGameConfig(
                    context.getString(R.string.crypto_withdraw),
                    NavTarget.CryptoWithdraw.name
                )
            )
        }
    }

    /**
     * Unlike the other select methods, this one has no AppConfig check and always emits EPoints.
     */
    fun selectEPoints() {
        withdrawType.value = Event(PaymentMethod.EPoints)
    }

    fun selectCgPay() {
        // Same branching as selectCrypto, using the CG Pay label and the CGPayBinding target.
        if (AppConfig.instance.isWithdrawAllowed()) {
            withdrawType.value = Event(PaymentMethod.CGPay)
        } else {
            loadGameConfig(
                getMemberUrlUseCase.getGameConfig(
                    context.getString(R.string.cg_pay_withdraw),
                    NavTarget.CGPayBinding.name
                )
            )
        }
    }

    fun selectGouBauPay() {
        // Same branching, using the GouBau wallet label and the GouBauWithdraw target.
        if (AppConfig.instance.isWithdrawAllowed()) {
            withdrawType.value = Event(PaymentMethod.GouBauPay)
        } else {
            loadGameConfig(
                getMemberUrlUseCase.getGameConfig(
                    context.getString(R.string.gouBauPay_wallet),
                    NavTarget.GouBauWithdraw.name
                )
            )
        }
    }

    fun selectBank() {
        // Same branching, using the bank label and the Withdraw target. setValue here is the same
        // as assigning value.
        if (AppConfig.instance.isWithdrawAllowed()) {
            withdrawType.setValue(Event(PaymentMethod.Bank))
        } else {
            loadGameConfig(
                getMemberUrlUseCase.getGameConfig(
                    context.getString(R.string.bank_withdraw),
                    NavTarget.Withdraw.name
                )
            )
        }
    }

    /**
     * Accepts any GameConfig source. A failure is only logged, so gameConfig keeps its previous
     * event and the view gets no signal.
     */
    fun loadGameConfig(observable: Observable<GameConfig>) {
        val d = observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { gameConfig.value = Event(it) },
                LoggingErrorConsumer
            )
        addDisposable(d)
    }

    fun loadEPointsAccount(bindingData: Bundle) {
        loading.value = Event(true)
        val d = fetchEPointsAccountUseCase.load()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { loading.value = Event(false) }
            .doOnError { loading.value = Event(false) }
            .subscribe(
                Consumer {
                    ePointDetail.value = Event(
                        EPointWithdrawalDetail(
                            bindingData,
                            it!!
                        )
                    )
                },
                RethrowingErrorConsumer
            )
        addDisposable(d)
    }

    fun loadPageInfo() {
        loading.value = Event(true)
        val d = fetchPageInfoUseCase.getPageInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer {
                    // pageInfo is set first so onlyCgPayEnabled updates together with it.
                    // pageLoaded fires before the switch flags are assigned. setValue notifies
                    // observers synchronously, so a pageLoaded observer that reads the switches at
                    // that moment still sees their previous values.
                    pageInfo.value = it
                    loading.value = Event(false)
                    pageLoaded.value = Event(true)

                    cgPaySwitch.value = it.cgPaySwitch.toApiBoolean()
                    gouBauPaySwitch.value = it.gouBauPaySwitch.toApiBoolean()
                    withdrawSwitch.value = it.withdrawSwitch.toApiBoolean()
                    cryptoSwitch.value = it.cryptoSwitch.toApiBoolean()
                    epointsSwitch.value = it.epointsSwitch.toApiBoolean()
                },
                object : Consumer<Throwable> {
                    override fun accept(it: Throwable) {
                        loading.value = Event(false)
                        // On failure the view gets pageLoaded false before the error is rethrown.
                        // The switches keep their earlier values.
                        pageLoaded.value = Event(false)
                        throw it
                    }
                }
            )

        addDisposable(d)
    }

    fun loadCgPayAccount(bindingData: Bundle) {
        loading.value = Event(true)

        // The account type sent is the CGPay label from PaymentMethod.
        val d = getCGPayAccountUseCase.getCGPayAccount(type = PaymentMethod.CGPay.label)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : Consumer<CGPayAccountResponse> {
                    override fun accept(it: CGPayAccountResponse) {
                        loading.value = Event(false)
                        // On success canBinding is always true, and only bindStatus depends on the
                        // response.
                        cgBindingDetail.value = Event(
                            CGWithdrawalBindingDetail(
                                bindingData,
                                it.bindStatus.toApiBoolean(),
                                true
                            )
                        )
                    }
                },
                object : Consumer<Throwable> {
                    override fun accept(it: Throwable) {
                        loading.value = Event(false)

                        // Code 111030260 is reported as not bound and not bindable instead of as
                        // an error. Every other failure is rethrown.
                        if (it is APIException && it.error.code == "111030260") {
                            cgBindingDetail.value =
                                Event(CGWithdrawalBindingDetail(bindingData, false, false))
                        } else {
                            throw it
                        }
                    }
                }
            )

        addDisposable(d)
    }
}

/*
 * Drives a CGPay login and binding screen: it requests a QR code key, logs in with credentials,
 * checks whether an account is already bound, and loads game configs. Each outcome is reported
 * through Event-wrapped LiveData. Every request runs on the io scheduler, delivers on the main
 * thread, and registers its subscription with addDisposable. requestQrCode stores the returned key
 * in webKey, which a caller can then pass to loadGameConfig. Failures that the code does not map
 * to state are rethrown from the subscriber's error callback.
 */
package bbin.mobile.viewmodel.deposit

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.Event
import app.common.NavTarget
import app.common.toApiBoolean
import app.deposit.cgpay.CGGBPayQrCodeUseCase
import app.deposit.cgpay.CGPayAccountUseCase
import app.member.usecase.GameConfigUseCase
import app.member.usecase.GameUrlLoader
import app.dispensing.dialog.PaymentMethod
import app.viewmodel.BaseViewModel
import bbin.mobile.data.model.GameConfig
import bbin.mobile.extension.exception.APIException

class CGPayLoginViewModel constructor(
        private val getCGGBQrCodeUseCase: CGGBPayQrCodeUseCase,
        private val getCGPayAccountUseCase: CGPayAccountUseCase,
        private val getUrlUseCase: GameUrlLoader,
        private val getMemberUrlUseCase: GameConfigUseCase
) : BaseViewModel() {
    private val loginState = MutableLiveData<Event<Boolean>>()
    val loginStateLiveData: LiveData<Event<Boolean>>
        get() = loginState

    private val bindState = MutableLiveData<Event<Boolean>>()
    val bindStateLiveData: LiveData<Event<Boolean>>
        get() = bindState

    private val accountState = MutableLiveData<Event<Boolean>>()
    val accountStateLiveData: LiveData<Event<Boolean>>
        get() = accountState

    private val qrCodeState = MutableLiveData<Event<GameConfig>>()
    /**
     * Assigned directly rather than through a getter, yet it is the same object as qrCodeState.
     */
    val qrCodeStateLiveData: LiveData<Event<GameConfig>> = qrCodeState

    /**
     * Set by requestQrCode when a response carries a qrCode; empty until then.
     */
    var webKey: String = ""

    fun fetchQrCode() {
        // Passes an empty first argument and the CGPayTeaching target name; the resulting config
        // reaches qrCodeStateLiveData through subscribeGameConfig.
        subscribeGameConfig(getMemberUrlUseCase.getGameConfig("", NavTarget.CGPayTeaching.name))
    }

    private fun postLoginFailed() {
        loginState.value = Event(false)
    }

    fun requestQrCode() {
        // Loading is cleared on success and on error. A response without qrCode changes neither
        // webKey nor loginState.
        updateLoading(true)
        // Sends only the payment label; login uses the same query with account and password added.
        val disposable = getCGGBQrCodeUseCase.queryCGGBPayQrCode(PaymentMethod.CGPay.label)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ qrCodeRsp ->
                updateLoading(false)
                qrCodeRsp?.qrCode?.let {
                    webKey = it
                    loginState.value = Event(true)
                }
            }, { e ->
                updateLoading(false)
                // Rethrowing inside the error callback sends the failure to RxJava's plugin error
                // handler, not to any LiveData.
                throw e
            })
        addDisposable(disposable)
    }

    fun login(account: String, password: String) {
        updateLoading(true)
        val disposable =
                getCGGBQrCodeUseCase.queryCGGBPayQrCode(PaymentMethod.CGPay.label, account, password)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            updateLoading(false)
                            // Any successful response posts bindState true; the response content
                            // is not inspected.
                            bindState.value = Event(true)
                        }, { e ->
                            updateLoading(false)
                            // Error code 111030260 only posts accountState false. Any other
                            // failure posts accountState true and then rethrows.
                            if (e is APIException && e.error.code == "111030260")
                                accountState.value = Event(false)
                            else {
                                accountState.value = Event(true)
                                throw e
                            }

                        })
        addDisposable(disposable)
    }

    fun checkAccountBinding() {
        val disposable = getCGPayAccountUseCase.getCGPayAccount(PaymentMethod.CGPay.label)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // On success only a bound status posts anything: loginState false, then
                    // bindState true. An unbound status changes no state, and loading is not
                    // toggled by this check.
                    if (it.bindStatus.toApiBoolean()) {
                        postLoginFailed()
                        bindState.value = Event(true)
                    }

                }, { e ->
                    postLoginFailed()
                    // postLoginFailed has already posted loginState false for every failure. Code
                    // 111030260 then also posts accountState false, and any other error is
                    // rethrown.
                    if (e is APIException && e.error.code == "111030260")
                        accountState.value = Event(false)
                    else throw e
                })
        addDisposable(disposable)
    }

    fun updateLoading(isLoading: Boolean) {
        // loadingState is inherited from BaseViewModel; this method is public, so callers outside
        // the view model can toggle it as well.
        loadingState.value = Event(isLoading)
    }

    fun loadGameConfig(webKey: String) {
        // Uses the webKey argument, not the webKey field. Success and failure are handled the same
        // way as in subscribeGameConfig.
        val disposable = getUrlUseCase.getMemberGameConfig(webKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    qrCodeState.value = Event(it)
                }, LoadGameConfigErrorConsumer)
        addDisposable(disposable)
    }

    /**
     * Accepts any GameConfig Observable and feeds its values into qrCodeStateLiveData; no loading
     * state is toggled here.
     */
    fun subscribeGameConfig(o: Observable<GameConfig>) {
        val disposable = o.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    qrCodeState.value = Event(it)
                }, SubscribeGameConfigErrorConsumer)
        addDisposable(disposable)
    }

    /**
     * Game-config failures are not turned into LiveData: each is rethrown unchanged.
     */
    private object LoadGameConfigErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) = throw t
    }

    private object SubscribeGameConfigErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) = throw t
    }
}

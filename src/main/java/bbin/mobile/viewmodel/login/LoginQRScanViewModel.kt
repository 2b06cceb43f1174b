package bbin.mobile.viewmodel.login

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.Event
import app.common.PatternBindResult
import app.login2.QrCodeLoginUseCase
import app.navigation.error.ErrorMapper
import app.register.check.DomainReachabilityChecker
import app.viewmodel.BaseViewModel
import bbin.mobile.data.api.login.AfterLoginEvent
import bbin.mobile.extension.exception.APIException
import com.game6.`in`.r1.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The view model of the QR log-in tab and of its help screen: a scanned code logs in, a tap on the
 * help image or button sends the event that closes the help.
 */
class LoginQRScanViewModel(
    private val appContext: Context,
    private val qrCodeLoginUseCase: QrCodeLoginUseCase,
    private val esbPlusUseCase: DomainReachabilityChecker
) : BaseViewModel() {
    private val _loadingLive = MutableLiveData<Event<Boolean>>()
    val loadingLive: LiveData<Event<Boolean>> = _loadingLive

    private val _toastMessageLive = MutableLiveData<Event<String>>()
    val toastMessageLive: LiveData<Event<String>> = _toastMessageLive

    private val _esbPlusListLive = MutableLiveData<Event<List<String>>>()
    val esbPlusListLive: LiveData<Event<List<String>>> = _esbPlusListLive

    val stateEvent = MutableLiveData<Event<PatternBindResult>>()

    fun showLoading() {
        _loadingLive.value = Event(true)
    }

    /** A code that fails to log in gives a message; after a log in the ESB plus domains load, then the result follows. */
    fun loginByQrCode(qrText: String) {
        addDisposable(qrCodeLoginUseCase.login(qrText)
            .take(1L)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ loadServicesAfterLogin(it) }, {
                val message = if (it is APIException) {
                    ErrorMapper.instance.toMessage(ErrorMapper.instance.loginErrorInfo(it), appContext)
                } else appContext.getString(R.string.login_fail)
                _toastMessageLive.value = Event(message)
            }))
    }

    private fun loadServicesAfterLogin(event: AfterLoginEvent) {
        addDisposable(esbPlusUseCase.getEsbDomains()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            // The member is logged in already: a failed domain load counts as no ESB plus.
            .onErrorComplete()
            .subscribe({ _esbPlusListLive.value = Event(it) }, { }, {
                stateEvent.value = Event(when (event) {
                    AfterLoginEvent.BindPattern -> PatternBindResult.BIND_PATTERN
                    AfterLoginEvent.BindWithExistPattern -> PatternBindResult.BIND_WITH_EXIST_PATTERN
                    else -> PatternBindResult.SUCCESS
                })
            }))
    }
}

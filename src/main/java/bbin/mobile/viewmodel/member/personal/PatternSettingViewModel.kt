package bbin.mobile.viewmodel.member.personal

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.DeviceIdProvider
import app.common.Event
import app.login.pattern.PatternBinding
import app.login.pattern.PatternRemoval
import app.login2.UserLoginEntityLoader
import app.login2.UserRepository
import app.login2.UserSessionStore
import app.ralleto.PomeloLogin
import app.ralleto.VerifyCheck
import app.register.check.DomainReachabilityChecker
import app.viewmodel.BaseViewModel
import bbin.mobile.data.api.login.gesture.RemoveBindingRequest
import bbin.mobile.data.api.ubauth.WebSocketHolder
import bbin.mobile.data.api.ubauth.WsUBAuthEvent
import bbin.mobile.extension.utils.AppCtrlUtils
import bbin.mobile.session.GetConfigUseCase
import bbin.mobile.session.SessionConfigSyncer
import com.game6.`in`.r1.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The lock-pattern screen after log in and in the member centre: binds the drawn pattern to this
 * device (after the authenticator code when the member has it on), removes it, counts wrong
 * patterns and carries the log in on once the pattern is set.
 */
class PatternSettingViewModel(
    private val context: Context,
    private val uidHandler: DeviceIdProvider,
    private val patternBindingUseCase: PatternBinding,
    private val patternRemovalUseCase: PatternRemoval,
    private val checkVerifyUseCase: VerifyCheck,
    private val connectToWebSocketUseCase: PomeloLogin,
    private val getUserDataUseCase: UserSessionStore,
    private val getConfigUseCase: GetConfigUseCase,
    private val fetchConfigUseCase: SessionConfigSyncer,
    private val esbPlusUseCase: DomainReachabilityChecker,
    private val getUserLoginInfoByUserUseCase: UserLoginEntityLoader,
    private val setUserLoginInfoByUserUseCase: UserRepository
) : BaseViewModel() {

    private var fromQRScan = false
    private var failCount = 0
    private var secureCodeVerified = false

    private val _patternDoneEvent = MutableLiveData<Event<Boolean>>()
    val patternDoneEvent: LiveData<Event<Boolean>> = _patternDoneEvent
    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = _errorMessage
    private val _navigateLogin = MutableLiveData<Boolean>()
    val navigateLogin: LiveData<Boolean> = _navigateLogin
    private val _loadingEvent = MutableLiveData<Event<Boolean>>()
    val loadingEvent: LiveData<Event<Boolean>> = _loadingEvent
    private val _rebindPattern = MutableLiveData<Boolean>()
    val rebindPattern: LiveData<Boolean> = _rebindPattern
    private val _resetPatternView = MutableLiveData<Boolean>()
    val resetPatternView: LiveData<Boolean> = _resetPatternView
    private val _continueLoginEvent = MutableLiveData<Event<Boolean>>()
    val continueLoginEvent: LiveData<Event<Boolean>> = _continueLoginEvent
    private val _backToLoginEvent = MutableLiveData<Event<Boolean>>()
    val backToLoginEvent: LiveData<Event<Boolean>> = _backToLoginEvent
    private val _secureCodeDialogEvent = MutableLiveData<Event<Boolean>>()
    val secureCodeDialogEvent: LiveData<Event<Boolean>> = _secureCodeDialogEvent
    private val _secureCodeResultEvent = MutableLiveData<Event<Boolean>>()
    val secureCodeResultEvent: LiveData<Event<Boolean>> = _secureCodeResultEvent
    private val _ralleToEvent = MutableLiveData<Event<WebSocketHolder>>()
    val ralleToEvent: LiveData<Event<WebSocketHolder>> = _ralleToEvent
    private val _esbPlusUrlsEvent = MutableLiveData<Event<List<String>>>()
    val esbPlusUrlsEvent: LiveData<Event<List<String>>> = _esbPlusUrlsEvent

    fun setFromQRScan(fromQRScan: Boolean) {
        this.fromQRScan = fromQRScan
    }

    /** After a QR-code log in there is no screen to cancel back to. */
    fun shouldHideCancel(): Boolean = fromQRScan

    fun initialize() {
        failCount = 0
        secureCodeVerified = false
    }

    /** Three wrong patterns in a row send the member back to log in with the password. */
    fun onVerifyError() {
        failCount++
        val remainCount = 3 - failCount
        if (remainCount > 0) {
            _errorMessage.value = context.getString(R.string.gesture_fail_times, remainCount.toString())
        } else {
            warningData.value = mapOf("content" to context.getString(R.string.gesture_fail_3times_reset_setting))
            _backToLoginEvent.value = Event(true)
        }
    }

    /**
     * A member with the authenticator on confirms with its code first; once the code checks out
     * the screen submits the pattern again through rebindPattern.
     */
    fun bindPattern(pattern: String) {
        if (getUserDataUseCase.getUserData()?.ralleToSwitch == true && !secureCodeVerified) {
            requestSecureCode()
            return
        }
        _loadingEvent.value = Event(true)
        addDisposable(
            patternBindingUseCase.bindPattern(pattern, uidHandler.getAndroidId() + AppCtrlUtils.appCtrlGetBundleID())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.result) {
                        patternRemovalUseCase.setPatternEnabled(true)
                        markPatternInUse()
                    } else {
                        _loadingEvent.value = Event(false)
                        _errorMessage.value = context.getString(R.string.gesture_bind_fail)
                    }
                }, {
                    _loadingEvent.value = Event(false)
                    throw it
                })
        )
    }

    /**
     * Marks the member's stored log in as having its pattern in use, as the switch page's
     * updatePattern(true) does, so the switch and the log-in screen's pattern tab see it; a member
     * with no stored log in just carries on.
     */
    private fun markPatternInUse() {
        addDisposable(
            getUserLoginInfoByUserUseCase.getUserLoginEntity()
                .flatMapObservable { setUserLoginInfoByUserUseCase.setUserLoginInfo(it.apply { hasPattern = true; usePattern = true }) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { _patternDoneEvent.value = Event(true) }, { _patternDoneEvent.value = Event(true) })
        )
    }

    private fun requestSecureCode() {
        _secureCodeDialogEvent.value = Event(true)
        connectToWebSocketUseCase.connect(
            msgTitle = context.getString(R.string.ralleto_somebody_try_use_account),
            msgContent = context.getString(R.string.ralleto_somebody_try_login),
            onAuth = { code -> _ralleToEvent.postValue(Event(WebSocketHolder(WsUBAuthEvent.OnAuth, code))) },
            onReject = { _ralleToEvent.postValue(Event(WebSocketHolder(WsUBAuthEvent.OnReject))) }
        )
    }

    fun verifySecureCode(code: String) {
        _loadingEvent.value = Event(true)
        addDisposable(
            checkVerifyUseCase.checkVerify(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    _loadingEvent.value = Event(false)
                    secureCodeVerified = it.verify
                    _secureCodeResultEvent.value = Event(it.verify)
                    if (it.verify) {
                        _rebindPattern.value = true
                    }
                }, {
                    _loadingEvent.value = Event(false)
                    _secureCodeResultEvent.value = Event(false)
                })
        )
    }

    /** Removes the member's pattern binding; that ends the session, so the member logs in again. */
    fun resetPattern() {
        _loadingEvent.value = Event(true)
        addDisposable(
            patternRemovalUseCase.removeBinding(RemoveBindingRequest(getUserDataUseCase.getUserData()?.userID ?: ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    _loadingEvent.value = Event(false)
                    _navigateLogin.value = true
                }, {
                    _loadingEvent.value = Event(false)
                    throw it
                })
        )
    }

    /** The member forgot the pattern: the screen goes from checking the old one to drawing a new one. */
    fun requestResetPattern() {
        _resetPatternView.value = true
    }

    fun canEnterMain(): Boolean = getConfigUseCase.getConfig() != null

    /** Syncs the site config, then the ESB-plus domains; with none the log in carries on. */
    fun continueLogin() {
        _loadingEvent.value = Event(true)
        addDisposable(
            fetchConfigUseCase.loadSessionId()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, {
                    _loadingEvent.value = Event(false)
                    _backToLoginEvent.value = Event(true)
                }, {
                    loadEsbPlusUrls()
                })
        )
    }

    private fun loadEsbPlusUrls() {
        addDisposable(
            esbPlusUseCase.getEsbDomains()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    _esbPlusUrlsEvent.value = Event(it)
                }, {
                    _continueLoginEvent.value = Event(true)
                }, {
                    _continueLoginEvent.value = Event(true)
                })
        )
    }
}

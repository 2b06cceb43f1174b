/*
 * Drives an account-and-password login screen. It holds the account, password and remember-me
 * fields as LiveData, checks them, and runs a chain of network steps whose results reach the UI as
 * one-shot Event values. validateLoginInput starts the chain, and fetchAppInfo may stop it to show
 * an app-version notice. requestVerifyType then asks which human-verification challenge the
 * account needs, and either emits one of four challenge streams or logs in straight away. The UI
 * answers a challenge through the fill and submit methods, which write into the single shared
 * captcha object before calling performLogin. A successful login either opens a second-device
 * confirmation over a socket or goes on to loadServicesAfterLogin, and loginWithCode resumes that
 * path using the AfterLoginEvent that performLogin stored.
 */
package bbin.mobile.viewmodel.login

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.navigation.error.ErrorInfo
import app.navigation.error.ErrorMapper
import app.common.Event
import app.common.GameType
import app.common.PatternBindResult
import app.analytics.AnalyticsTracker
import app.di.AppConfig
import app.register.check.DomainReachabilityChecker
import app.login2.AppVersionChecker
import app.login2.BalanceRepository
import app.login2.RalleToPasswordLoginUseCase
import app.login2.AccountPasswordLoginUseCase
import app.login2.UserSessionStore
import bbin.mobile.session.GetConfigUseCase
import bbin.mobile.session.SessionConfigSyncer
import app.ralleto.PomeloLogin
import app.viewmodel.BaseViewModel
import bbin.mobile.data.api.login.AfterLoginEvent
import bbin.mobile.data.api.login.UserData
import bbin.mobile.data.api.login.VerifyTypeResponse
import bbin.mobile.data.api.login.appInfoV2.AppInfoV2Response
import bbin.mobile.data.api.ubauth.WebSocketHolder
import bbin.mobile.data.api.ubauth.WsUBAuthEvent
import bbin.mobile.data.model.Captcha
import bbin.mobile.extension.exception.AIOException
import bbin.mobile.extension.exception.APIException
import com.blankj.utilcode.util.Utils
import com.game6.`in`.r1.R
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import java.io.IOException
import java.util.Locale

class LoginPasswordTabViewModel(
    private val appContext: Context,
    private val loginByPasswordUseCase: AccountPasswordLoginUseCase,
    private val getUserDataUseCase: UserSessionStore,
    private val ralleToLoginByPwdUseCase: RalleToPasswordLoginUseCase,
    private val connectToWebSocketUseCase: PomeloLogin,
    private val getConfigUseCase: GetConfigUseCase,
    private val fetchConfigUseCase: SessionConfigSyncer,
    private val fetchLoginVerifyTypeUseCase: BalanceRepository,
    private val fetchAppInfoV2UseCase: AppVersionChecker,
    private val esbPlusUseCase: DomainReachabilityChecker
) : BaseViewModel() {

    private val loginNotice = getUserDataUseCase.getMessage()
    private lateinit var afterLoginEvent: AfterLoginEvent
    val accountContent: MutableLiveData<String> = MutableLiveData<String>()
    val passwordContent: MutableLiveData<String> = MutableLiveData<String>()
    /**
     * isDomainAccountFormat returns false as written, so this limit is 19.
     */
    val accountMaxLength: Int = if (isDomainAccountFormat()) 15 else 19
    val rememberPassword: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * Holds the last verification lookup. The initial empty strings and -1 types stay until
     * requestVerifyType succeeds; fillAliyunCaptcha and submitTencentCaptcha copy its strAliAppKey
     * into the captcha.
     */
    private var verifyTypeResponse: VerifyTypeResponse = VerifyTypeResponse("", -1, "", "", "", -1, "")

    private val mutableSlideVerifyType: MutableLiveData<Event<VerifyTypeResponse>> =
        MutableLiveData<Event<VerifyTypeResponse>>()
    val slideVerifyType: LiveData<Event<VerifyTypeResponse>>
        get() = mutableSlideVerifyType
    private val mutablePuzzleVerifyType: MutableLiveData<Event<VerifyTypeResponse>> =
        MutableLiveData<Event<VerifyTypeResponse>>()
    val puzzleVerifyType: LiveData<Event<VerifyTypeResponse>>
        get() = mutablePuzzleVerifyType
    private val mutableDrawVerifyType: MutableLiveData<Event<VerifyTypeResponse>> =
        MutableLiveData<Event<VerifyTypeResponse>>()
    val drawVerifyType: LiveData<Event<VerifyTypeResponse>>
        get() = mutableDrawVerifyType
    private val mutableIntelligentVerifyType: MutableLiveData<Event<VerifyTypeResponse>> =
        MutableLiveData<Event<VerifyTypeResponse>>()
    val intelligentVerifyType: LiveData<Event<VerifyTypeResponse>>
        get() = mutableIntelligentVerifyType
    /**
     * One captcha instance is shared by every login attempt. The fill methods overwrite its fields
     * in place and performLogin sends it, so values from an earlier challenge stay set unless
     * overwritten.
     */
    private val captcha: Captcha = Captcha(
        userId = "",
        captchaType = "nc_login_h5",
        floatPicture = true
    )

    private val mutableRalleToFinished: MutableLiveData<Event<Boolean>> =
        MutableLiveData<Event<Boolean>>()
    val ralleToFinished: LiveData<Event<Boolean>>
        get() = mutableRalleToFinished

    private val mutableLoginSucceeded: MutableLiveData<Event<Boolean>> =
        MutableLiveData<Event<Boolean>>()
    val loginSucceeded: LiveData<Event<Boolean>>
        get() = mutableLoginSucceeded

    private val mutableWebSocketEvent: MutableLiveData<Event<WebSocketHolder>> =
        MutableLiveData<Event<WebSocketHolder>>()
    val webSocketEvent: LiveData<Event<WebSocketHolder>>
        get() = mutableWebSocketEvent

    /**
     * Unlike the other streams, this one is mutable from outside; loadServicesAfterLogin posts the
     * pattern-binding outcome here.
     */
    val stateEvent: MutableLiveData<Event<PatternBindResult>> = MutableLiveData<Event<PatternBindResult>>()

    private val mutableErrorMessage = MutableLiveData<Event<String>>()
    val errorMessage: LiveData<Event<String>>
        get() = mutableErrorMessage

    private val mutableNotice = MutableLiveData<Event<String>>()

    private val mutableVerifyRequired = MutableLiveData<Event<Boolean>>()
    val verifyRequired: LiveData<Event<Boolean>>
        get() = mutableVerifyRequired

    private var mutableErrorDialog = MutableLiveData<Event<ErrorInfo>>()
    val errorDialog: LiveData<Event<ErrorInfo>>
        get() = mutableErrorDialog

    /**
     * Carries the title and content for the dialog shown when a login error reports a forgotten
     * password; it is posted, so it can be set from any thread.
     */
    private var mutableDialogContent = MutableLiveData<Map<String, String>>()
    val dialogContent: LiveData<Map<String, String>>
        get() = mutableDialogContent

    private val mutableServiceList = MutableLiveData<Event<List<String>>>()
    val serviceList: LiveData<Event<List<String>>>
        get() = mutableServiceList

    /**
     * Pairs the show flag, which is always true when emitted here, with the version response from
     * fetchAppInfo.
     */
    private val mutableAppInfo = MutableLiveData<Event<Pair<Boolean, AppInfoV2Response>>>()
    val appInfo: LiveData<Event<Pair<Boolean, AppInfoV2Response>>>
        get() = mutableAppInfo

    /**
     * Starts the fields empty and unchecked, then reads the saved user when it arrives. A
     * remembered user gets the account rebuilt as account@domain code, the same shape
     * validateLoginInput expects. Errors from the saved-data stream are dropped.
     */
    init {
        accountContent.value = ""
        passwordContent.value = ""
        rememberPassword.value = false
        val domainSeparator = "@${AppConfig.getSeparator()}"
        addDisposable(
            getUserDataUseCase.getUserDataObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ user: UserData ->
                    if (user.remember)
                        accountContent.value = "${user.account}@${user.strLastDomainCode}"
                    rememberPassword.value = user.remember
                }, { })
        )
    }

    /**
     * Compares two equal literals, so it returns false, and every branch in this class that tests
     * it takes the account@domain path.
     */
    fun isDomainAccountFormat(): Boolean {
        return "@@@" != "@@@"
    }

    /**
     * Looks up which verification the account must pass and routes the response to one of the
     * challenge streams or straight to login.
     */
    fun requestVerifyType() {
        var account: String = accountContent.value!!
        var domain: String = "@@@"
        // The condition compares equal literals, so the account is always split. For example,
        // 'ab12@xy' gives account 'ab12' and domain 'xy'. Precondition: the field holds an '@', or
        // parts[1] is out of range. validateLoginInput enforces that shape before this runs.
        if ("@@@" == "@@@") {
            val parts = accountContent.value!!.split('@')
            account = parts[0]
            domain = parts[1]
        }
        addDisposable(fetchLoginVerifyTypeUseCase.fetchLoginAccountInfo(domain, account)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    verifyTypeResponse = response
                    // An empty Aliyun switch means a challenge is needed, and iTypeAliyun picks
                    // which of the four streams to emit. A type that matches no GameType emits
                    // nothing but still ends the loading state.
                    if (response.strSwitchAliyun == "") {
                        loadingState.value = Event(false)
                        when (response.iTypeAliyun) {
                            GameType.Slide.value -> mutableSlideVerifyType.value = Event(response)
                            GameType.Puzzle.value -> mutablePuzzleVerifyType.value = Event(response)
                            GameType.Draw.value -> mutableDrawVerifyType.value = Event(response)
                            GameType.Intelligent.value -> mutableIntelligentVerifyType.value = Event(response)
                            else -> Unit
                        }
                    } else {
                        // With the Aliyun switch set, an empty personal switch falls back to the
                        // slide challenge. Otherwise no challenge is shown and the login goes
                        // ahead with the captcha as it stands.
                        if (response.strSwitchPersonal == "") {
                            loadingState.value = Event(false)
                            mutableSlideVerifyType.value = Event(response)
                        } else {
                            performLogin(captcha)
                        }
                    }
                }, {
                    loadingState.value = Event(false)
                    throw it
                }, { }
            )
        )
    }

    /**
     * Loads a session id. On success it keeps the loading state on and signals verifyRequired to
     * the observer.
     */
    fun fetchConfig() {
        addDisposable(fetchConfigUseCase.loadSessionId().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loadingState.value = Event(true)
                mutableVerifyRequired.value = Event(true)
            }, {
                loadingState.value = Event(false)
                throw it
            }, { }))
    }

    fun getCaptcha(): Captcha = captcha

    fun getLoginNotice(): LiveData<Event<String>> = loginNotice

    fun hasConfig(): Boolean {
        return getConfigUseCase.getConfig() != null
    }

    /**
     * Checks the app version first. When the response says to show it, the pair is emitted and
     * nothing here continues to requestVerifyType; otherwise it goes straight on to
     * requestVerifyType.
     */
    fun fetchAppInfo() {
        addDisposable(fetchAppInfoV2UseCase.checkAppVersion()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (_, shouldShow, response) ->
                if (shouldShow) {
                    mutableAppInfo.value = Event(Pair(shouldShow, response))
                } else {
                    requestVerifyType()
                }
            }, {
                loadingState.value = Event(false)
                throw it
            }))
    }

    /**
     * Builds UserData from the fields, using empty strings and false for missing values, then
     * sends one login request. The domain code after '@' is stored as the app-wide separator and
     * as the last domain code.
     */
    fun performLogin(captcha: Captcha) {
        val account = accountContent.value?.lowercase(Locale.US) ?: ""
        val password = passwordContent.value ?: ""
        val remember = rememberPassword.value ?: false
        val userData = UserData(account, password, remember)
        // isDomainAccountFormat is false, so this block always runs. It replaces the lowercased
        // account with the part before '@' from the raw field; for example, 'ab12@xy' sends
        // account 'ab12' and sets the separator to 'xy'.
        if (!isDomainAccountFormat()) {
            val account = accountContent.value!!.split('@')
            userData.account = account[0]
            AppConfig.setSeparator(account[1])
            userData.strLastDomainCode = AppConfig.getSeparator()
        }
        // Saves the current global base URL so that both the success path and the error path can
        // restore it. This matters when a separator of 'bin', in any case, switches every request
        // to the alternate host for this call.
        val tempDomain = RetrofitUrlManager.getInstance().globalDomain.toString()
        if (AppConfig.getSeparator().lowercase(Locale.US) == "bin")
            RetrofitUrlManager.getInstance().setGlobalDomain("https://mobapi.example")
        // take(1L) keeps only the first result, so a source that emits again cannot repeat the
        // success handling.
        addDisposable(loginByPasswordUseCase.loginWithPassword(userData, captcha)
            .take(1L)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    RetrofitUrlManager.getInstance().setGlobalDomain(tempDomain)
                    afterLoginEvent = it.afterLoginEvent
                    val response = it.response
                    if (response != null) {
                        // A second-device confirmation stops the flow here: loading ends, the
                        // socket prompt opens and ralleToFinished fires with true. The socket
                        // callbacks later reset it to false.
                        if (it.ralleToLogin == true) {
                            loadingState.value = Event(false)
                            showRalleToDialog()
                            mutableRalleToFinished.value = Event(true)
                        } else {
                            loadServicesAfterLogin(afterLoginEvent)
                        }
                    } else {
                        loadingState.value = Event(false)
                        throw AIOException("LoginResponse Err")
                    }
                }, {
                    // Reads the host before restoring it, so the check below still knows whether
                    // the failed call went to the alternate host.
                    val checkTempDomain = RetrofitUrlManager.getInstance().globalDomain.toString()
                    RetrofitUrlManager.getInstance().setGlobalDomain(tempDomain)
                    loadingState.value = Event(false)
                    // A network failure on the alternate host while the mode is 2 or higher is
                    // shown as a no-service warning instead of an error.
                    if (it is IOException && checkTempDomain.startsWith("https://mobapi.example", ignoreCase = false)
                        && AppConfig.getMode() >= 2) {
                        warningData.postValue(
                            mapOf(
                                "content" to appContext.getString(R.string.bin_no_service)
                            )
                        )
                    } else {
                        if (it is APIException) {
                            // Forgot-password errors become a dialog titled with the
                            // system-message string and the mapped text. All other errors are
                            // remapped and rethrown.
                            if (it.error.isForgetPassword()) {
                                val errorInfo = ErrorMapper.instance.loginErrorInfo(it)
                                val message = ErrorMapper.instance.toMessage(errorInfo, appContext)
                                mutableDialogContent.postValue(
                                    mapOf(
                                        "title" to appContext.getString(R.string.SystemMsg),
                                        "content" to message
                                    )
                                )
                            } else throw ErrorMapper.instance.remapLoginError(it)
                        } else throw ErrorMapper.instance.remapLoginError(it)
                    }
                }
            ))
    }

    /**
     * Records the login, then asks for service domains. A delivered list ends loading and is
     * emitted on serviceList. The completion handler, which also runs after a failed load because
     * of onErrorComplete, maps the stored event to a pattern-binding state.
     */
    fun loadServicesAfterLogin(event: AfterLoginEvent) {
        AnalyticsTracker.trackLogin("account")
        addDisposable(esbPlusUseCase.getEsbDomains()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            // The member is logged in already: a failed domain load counts as no ESB plus.
            .onErrorComplete()
            .subscribe({
                loadingState.value = Event(false)
                mutableServiceList.value = Event(it)
            }, { }, {
                // Both binding cases end the loading state; the plain success case leaves
                // loadingState unchanged.
                when (event) {
                    AfterLoginEvent.BindPattern -> {
                        loadingState.value = Event(false)
                        stateEvent.value = Event(PatternBindResult.BIND_PATTERN)
                    }
                    AfterLoginEvent.BindWithExistPattern -> {
                        loadingState.value = Event(false)
                        stateEvent.value = Event(PatternBindResult.BIND_WITH_EXIST_PATTERN)
                    }
                    else -> {
                        stateEvent.value = Event(PatternBindResult.SUCCESS)
                    }
                }
            }))
    }

    /**
     * Checks run in order and the first failure wins. Each failing branch turns loading off and
     * sets one warning, while passing input keeps loading on and calls fetchAppInfo. Because
     * isDomainAccountFormat is false, only the account@domain rules apply.
     */
    fun validateLoginInput() {
        val userName = accountContent.value
        val password = passwordContent.value
        val domainAccount = Regex("[a-zA-Z0-9]{4,15}")
        val guestAccount = Regex("[a-zA-Z0-9]+@[a-zA-Z0-9]+")
        loadingState.value = Event(true)
        when {
            userName.isNullOrEmpty() -> {
                loadingState.value = Event(false)
                warningData.value = mapOf("content" to appContext.getString(R.string.account_hint))
            }

            // A bare alphanumeric name of 4 to 15 characters such as 'abcd', which lacks
            // '@domain', gets the complete-account warning.
            !isDomainAccountFormat() && domainAccount.matches(userName) -> {
                loadingState.value = Event(false)
                warningData.value = mapOf("content" to appContext.getString(R.string.error_please_enter_complete_account))
            }

            // Any name not shaped as letters-or-digits, '@', letters-or-digits is a format error;
            // for example, 'ab_c@x' or 'ab@'.
            isDomainAccountFormat() && !domainAccount.matches(userName) ||
                    !isDomainAccountFormat() && !guestAccount.matches(userName) -> {
                loadingState.value = Event(false)
                warningData.value = mapOf("content" to appContext.getString(R.string.error_account_format_error))
            }

            // 'abcdefghijklmnop@x' passes the pattern, but its 16-character account part exceeds
            // 15.
            !isDomainAccountFormat() && userName.split("@")[0].length > 15 -> {
                loadingState.value = Event(false)
                warningData.value = mapOf("content" to appContext.getString(R.string.error_account_format_more_than_15))
            }

            password.isNullOrEmpty() -> {
                loadingState.value = Event(false)
                warningData.value = mapOf("content" to appContext.getString(R.string.passsword_hint))
            }

            // 'a@b' passes every earlier check yet is only 3 characters long, so it lands here;
            // passwords under 6 characters do too.
            userName.length < 4 || password.length < 6 -> {
                loadingState.value = Event(false)
                warningData.value = mapOf("content" to appContext.getString(R.string.password_length))
            }

            else -> fetchAppInfo()
        }
    }

    /**
     * Copies the Aliyun challenge results into the shared captcha, together with the app key from
     * the stored verification response, and logs in at once.
     */
    fun fillAliyunCaptcha(
        realName: String,
        alipay: String,
        sig: String,
        scene: String,
        token: String
    ) {
        loadingState.value = Event(true)
        captcha.realName = realName
        captcha.strBank = alipay
        captcha.sessionId = scene
        captcha.token = sig
        captcha.sig = token
        captcha.appKey = verifyTypeResponse.strAliAppKey
        performLogin(captcha)
    }

    /**
     * Only stores the token pair; submitTokenVerify calls this before performLogin.
     */
    fun fillCaptchaToken(token: String, appKey: String) {
        captcha.token = token
        captcha.vId = appKey
    }

    fun fillCaptchaValidate(validate: String) {
        captcha.validate = validate
    }

    fun fillCaptchaTicket(ticket: String, randStr: String, appId: String) {
        captcha.ticket = ticket
        captcha.randStr = randStr
        captcha.puzzleAppId = appId
    }

    /**
     * Flips the flag and writes it into the saved user data when there is any. A null flag stays
     * null, and then nothing is saved.
     */
    fun toggleRememberPassword() {
        rememberPassword.value = rememberPassword.value?.not()
        val data = getUserDataUseCase.getUserData()
        if (data != null) rememberPassword.value?.let {
            data.remember = it
            getUserDataUseCase.saveUserData(data)
        }
    }

    /**
     * Opens the socket prompt with two localized messages. Both callbacks switch to the main
     * thread before setValue, which LiveData allows only there. Each one resets ralleToFinished to
     * false, then emits either OnAuth with the callback value or OnReject.
     */
    fun showRalleToDialog() {
        connectToWebSocketUseCase.connect(
            appContext.getString(R.string.ralleto_somebody_try_use_account),
            appContext.getString(R.string.ralleto_somebody_try_login),
            {
                Utils.runOnUiThread {
                    mutableRalleToFinished.setValue(Event(false))
                    mutableWebSocketEvent.value = Event(WebSocketHolder(WsUBAuthEvent.OnAuth, it))
                }
            },
            {
                Utils.runOnUiThread {
                    mutableRalleToFinished.setValue(Event(false))
                    mutableWebSocketEvent.value = Event(WebSocketHolder(WsUBAuthEvent.OnReject))
                }
            })
    }

    /**
     * Also copies the stored app key into the captcha before setting the ticket values and logging
     * in.
     */
    fun submitTencentCaptcha(randStr: String, ticket: String, appId: String) {
        loadingState.value = Event(true)
        captcha.apply {
            appKey = verifyTypeResponse.strAliAppKey
        }
        fillCaptchaTicket(randStr, ticket, appId)
        performLogin(captcha)
    }

    fun submitValidate(validate: String) {
        loadingState.value = Event(true)
        fillCaptchaValidate(validate)
        performLogin(captcha)
    }

    fun submitTokenVerify(token: String, appKey: String) {
        loadingState.value = Event(true)
        fillCaptchaToken(token, appKey)
        performLogin(captcha)
    }

    /**
     * Completes a login with a confirmation code, then reuses the afterLoginEvent set by the
     * earlier performLogin. That lateinit field must already be set, or reading it throws. A
     * failure only emits loginSucceeded false.
     */
    fun loginWithCode(code: String) {
        loadingState.value = Event(true)
        addDisposable(
            ralleToLoginByPwdUseCase.loginByPassword(0, 0, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loadingState.value = Event(false)
                    mutableLoginSucceeded.value = Event(true)
                    loadServicesAfterLogin(event = afterLoginEvent)
                }, {
                    loadingState.value = Event(false)
                    mutableLoginSucceeded.value = Event(false)
                }, { })
        )
    }

}

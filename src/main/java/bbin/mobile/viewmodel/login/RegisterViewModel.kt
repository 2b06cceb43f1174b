/*
 * Drives a sign-up screen. It holds every form value and a check flag for each field, and
 * validates them against per-currency form rules taken from the stored register entity. It also
 * runs remote uniqueness and CGPay checks, then submits the registration. Views write values
 * straight into the public vars, call the check methods as input finishes, and observe
 * Event-wrapped LiveData for errors, captcha challenges and navigation. startRegister validates
 * the form, then either emits a captcha challenge or submits at once; a challenge result comes
 * back through one of the captcha setters, which submit. Each Rx call subscribes on io, observes
 * on the main thread and is added to the base class disposables.
 */
package bbin.mobile.viewmodel.login

import timber.log.Timber
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.analytics.AnalyticsTracker
import app.navigation.error.ErrorCode
import app.navigation.error.ErrorMapper
import app.navigation.util.getResIdByName
import app.common.Event
import app.common.GameType
import app.common.PasswordChecker
import app.common.PatternBindResult
import app.common.PasswordRules as RegexUtil
import app.di.AppConfig
import bbin.mobile.session.GetConfigUseCase
import bbin.mobile.session.SessionConfigSyncer
import app.login2.AccountPasswordLoginUseCase
import app.register.check.AccountCheck
import app.register.check.CgPayCheck
import app.register.check.FieldUniqueResult
import app.register.check.IntroCheck
import app.register.check.NicknameCheck
import app.register.check.RegisterCounter
import app.register.check.RegisterDataCheck
import app.register.check.RegisterField
import app.register.check.RegisterInit
import app.register.check.RegisterStore
import app.register.check.TokenGenerator
import app.register.check.UserRegister
import app.agreement.FieldFocus
import app.agreement.FocusError
import app.viewmodel.BaseViewModel
import bbin.mobile.data.api.login.AfterLoginEvent
import bbin.mobile.data.api.login.UserData
import bbin.mobile.data.api.register.CheckCGPayResponse
import bbin.mobile.data.api.register.CheckResponse
import bbin.mobile.data.api.register.RegisterInitResponse
import bbin.mobile.data.api.register.UserRegisterResponse
import bbin.mobile.data.model.Captcha
import bbin.mobile.data.model.RegisterCGPayResult
import bbin.mobile.data.source.local.register.RegisterEntity
import bbin.mobile.extension.exception.AIOException
import bbin.mobile.extension.exception.APIException
import com.game6.`in`.r1.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.SocketTimeoutException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import retrofit2.HttpException

/**
 * Takes its use cases through the constructor. The context is used only for string resources.
 * getRegisterInitUseCase serves only to obtain the register entity stream, and getConfigUseCase
 * and fetchConfigUseCase are plain parameters that are not kept as properties.
 */
class RegisterViewModel(
    private val context: Context,
    private val fetchRegisterUseCase: RegisterCounter,
    getRegisterInitUseCase: RegisterStore,
    private val fingerRecognitionUseCase: TokenGenerator,
    private val checkAccountUseCase: AccountCheck,
    private val checkIntrUseCase: IntroCheck,
    private val checkRegisterDataUseCase: RegisterDataCheck,
    private val checkNickNameUseCase: NicknameCheck,
    private val createSecurImageUseCase: RegisterInit,
    private val userRegisterUseCase: UserRegister,
    private val loginByPasswordUseCase: AccountPasswordLoginUseCase,
    getConfigUseCase: GetConfigUseCase,
    fetchConfigUseCase: SessionConfigSyncer,
    private val checkCGPayUseCase: CgPayCheck

) : BaseViewModel() {

    //注册状态
    var introduction: String? = null
    /**
     * Raw field values, written directly by the view. validateForm and submitUserRegister read
     * them, and resetForm sets them back to null. account and password must be non-null by the
     * time submitUserRegister runs, because it unwraps them with !!.
     */
    var account: String? = null
    var nickname: String? = null
    var password: String? = null
    var checkPassword: String? = null
    /**
     * Only changeCurrency and resetForm write this. It selects the FormInfo in formInfoByCurrency,
     * allows CGPay binding only when it is "RMB", picks the birthday format, and is unwrapped with
     * !! on submit.
     */
    var currency: String? = null
        private set
    var realName: String? = null
    var englishName: String? = null
    var birthday: String? = null
    var country: String? = null
    var idCodeKey: String? = null
    var idCode: String? = null
    var phone: String? = null
    var wechat: String? = null
    var withdrawalPassword: String? = null
    var qqNumber: String? = null
    var email: String? = null
    var secureCode: String? = null
    var cgPayMail:String?=null
    var cgPayCode:String?=null
    /**
     * Starts empty and is overwritten by verifyCgPay and checkAccount whenever fcacheType is set.
     * verifyCgPay calls the server only when this token is non-empty, and submitUserRegister
     * always sends the current value.
     */
    private var cgPayToken: String = ""
    //验证结果
    var intrChecked = false
    /**
     * Local check flags. Each turns true once a value passes its format or remote check.
     * validateForm reports RexNotPass for any field that is required or filled while its flag is
     * false.
     */
    var accountChecked = false
    var nicknameChecked = false
    var passwordChecked = false
    var checkPasswordChecked = false
    var realNameChecked = false
    var englishNameChecked = false
    var birthdayChecked = false
    var countryChecked = false
    var idCodeChecked = false
    var telChecked = false
    var wechatChecked = false
    var multiPwdChecked = false
    var qqNumChecked = false
    var emailChecked = false
    /**
     * Serves as the check flag for the secure code when aliyunSwitch is "N".
     * validateWithSecureCode forces it to true for every other switch value.
     */
    var captchaPassed = false
    var cgPayMailChecked = false
    var cgPayCodeChecked = false
    //直连数据认证结果
    var introAgVerified = false
    /**
     * Remote verification results, set together with the matching check flag by checkIntro,
     * checkNickname, checkAccount and checkRegisterData. formItemValidator consults them only when
     * the form item has aGVerify on.
     */
    var accountAgVerified = false
    var nicknameAgVerified = false
    var emailAgVerified = false
    var realNameAgVerified = false
    var phoneAgVerified = false
    var wechatAgVerified = false
    var idCodeAgVerified = false
    //用户条款注意事项检查
    var agreementChecked = true
    //安全验证token
    private var phpSessionId: String? = null
    /**
     * Mutable holder for the latest captcha challenge results. The setCaptcha and setTokenVId
     * methods overwrite parts of it, submitUserRegister sends its fields, and loginAfterRegister
     * copies the solved values into a login captcha. Nothing resets it, so values from an earlier
     * challenge remain until overwritten.
     */
    var captcha = Captcha(
        "",
        accessKeyId = "YOUR_ALIYUN_ACCESS_KEY_ID",
        accessKeySecret = "YOUR_ALIYUN_ACCESS_KEY_SECRET",
        sessionId = "",
        token = "",
        sig = "",
        appKey = "",
        scene = "nc_register_h5",
        captcha = false,
        ticket = "",
        randStr = "",
        puzzleAppId = ""
    )
    //跳转通知
    private var registerSuccessSource = MutableLiveData<Event<Boolean>>()
    /**
     * Emits true after a successful registration in both confirm_type branches, and false when the
     * register call fails.
     */
    val registerSuccessLive: LiveData<Event<Boolean>> = registerSuccessSource

    private var puzzleAppIdSource = MutableLiveData<Event<String>>()
    /**
     * These challenge triggers are emitted by startRegister with the safe lobby's puzzle app id,
     * draw vId or intelligent captcha id, depending on aliyunType.
     */
    val puzzleAppIdLive: LiveData<Event<String>> = puzzleAppIdSource

    private var drawVIdSource = MutableLiveData<Event<String>>()
    val drawVIdLive: LiveData<Event<String>> = drawVIdSource

    private val intelligentCaptchaSource = MutableLiveData<Event<String>>()
    var intelligentCaptchaLive: LiveData<Event<String>> = intelligentCaptchaSource

    //继续条款
    private var articleSource = MutableLiveData<Event<Bundle>>()
    /**
     * Carries the jM2 article as a bundle with the keys "content" and "title". It is the same
     * object as articleSource, typed as MutableLiveData.
     */
    var articleLive: MutableLiveData<Event<Bundle>> = articleSource

    //同意条款
    private var agreementSource = MutableLiveData<Event<Boolean>>()
    var agreementLive: MutableLiveData<Event<Boolean>> = agreementSource

    private var successBundleSource = MutableLiveData<Event<Bundle>>()
    /**
     * Emits a bundle with account and email only when the response has confirm_type "2", the path
     * that skips automatic login.
     */
    var successBundleLive: MutableLiveData<Event<Bundle>> = successBundleSource

    private val dialogSource = MutableLiveData<Event<Boolean>>()
    val dialogLive: LiveData<Event<Boolean>> = dialogSource
    private val maintainSource = MutableLiveData<Event<Boolean>>()
    /**
     * Set to true when an APIException reports system maintenance, whether from the register call
     * or from either message mapper.
     */
    val maintainLive: LiveData<Event<Boolean>> = maintainSource


    //注册自动登入通知
    var resultSource = MutableLiveData<Event<PatternBindResult>>()

    private var fieldErrorSource = MutableLiveData<Event<FieldFocus>>()
    /**
     * Receives a FieldFocus naming the field that failed and how it failed (Empty, RexNotPass or
     * VerifyError). Validation stops at the first failure, so each attempt emits at most one.
     */
    var fieldErrorLive: MutableLiveData<Event<FieldFocus>> = fieldErrorSource

    /**
     * Stored register entity from the use case. The derived LiveData below and the form,
     * getFcacheType and getSafeLobbyAliyunSwitch lookups all read its current value, so they yield
     * null until the entity has loaded.
     */
    private val registerEntityLive: LiveData<RegisterEntity> = getRegisterInitUseCase.observeRegisterEntity()

    private val formInfoSource = MutableLiveData<RegisterInitResponse.FormInfo>()
    val formInfoLive: LiveData<RegisterInitResponse.FormInfo> = formInfoSource

    /**
     * A LiveData made by map updates only while it has an active observer. startRegister reads
     * safeLobbyLive.value and verifyCgPay reads basicLive.value, and they get null if nothing
     * observes these.
     */
    val safeLobbyLive = registerEntityLive.map { entity: RegisterEntity? ->
        registerEntityLive.value?.let {
            it.registerData.safeLobby
        }
    }

    val basicLive = registerEntityLive.map { entity: RegisterEntity? ->
        registerEntityLive.value?.let {
            it.registerData.basic
        }
    }
    val jm1ContentLive = registerEntityLive.map { entity: RegisterEntity? ->
        registerEntityLive.value?.let {
            it.registerData.article.jM1?.content
        }
    }
    //验证结果
    private var introResultSource = MutableLiveData<Event<String>>()
    /**
     * Emits "Y" when the referral check passes; otherwise it emits a message for display.
     */
    var introResultLive: LiveData<Event<String>> = introResultSource

    private var accountResultSource = MutableLiveData<Event<String>>()
    var accountResultLive: LiveData<Event<String>> = accountResultSource

    private var nicknameResultSource = MutableLiveData<Event<String>>()
    var nicknameResultLive: LiveData<Event<String>> = nicknameResultSource

    private var nicknameValidSource = MutableLiveData<Event<Boolean>>()
    var nicknameValidLive: LiveData<Event<Boolean>> = nicknameValidSource

    private var passwordValidSource = MutableLiveData<Event<Boolean>>()
    var passwordValidLive: LiveData<Event<Boolean>> = passwordValidSource

    private var checkPasswordSource = MutableLiveData<Event<Boolean>>()
    var checkPasswordLive: LiveData<Event<Boolean>> = checkPasswordSource

    /**
     * Plain, non-Event error texts set by checkInputField. resetPasswordCheck clears the password
     * pair to null.
     */
    var nicknameErrorText = MutableLiveData<String>()

    var passwordErrorText = MutableLiveData<String>()

    var checkPasswordErrorText = MutableLiveData<String>()

    //验证结果
    private var fieldResultSource = MutableLiveData<Event<FieldUniqueResult>>()
    /**
     * Forwards every checkRegisterData outcome. On error it carries a FieldUniqueResult built with
     * isUnique false and the mapped message.
     */
    var fieldResultLive: LiveData<Event<FieldUniqueResult>> = fieldResultSource

    private var captchaIdSource = MutableLiveData<Event<String>>()
    var captchaIdLive: LiveData<Event<String>> = captchaIdSource

    private var captchaImageSource = MutableLiveData<String>()
    /**
     * Base64 image string from loadCaptcha.
     */
    var captchaImageLive: LiveData<String> = captchaImageSource

    /**
     * True when the current FormInfo has at least one of the items tested by hasAgSwitch with
     * aGSwitch on.
     */
    var formPresentLive = formInfoLive.map { info ->
        if (formInfoLive.value == null) false else hasAgSwitch(info)
    }
    /**
     * True only for the exact value "Y"; a missing entity or any other value gives false.
     */
    val cgRegisterLive = registerEntityLive.map { _: RegisterEntity? ->
        registerEntityLive.value?.registerData?.cgRegister == "Y"
    }

    private var enabledSource = MutableLiveData<Boolean>().apply {
        value = true
    }
    /**
     * Starts true. fetchRegister sets it to false on failure and back to true on success.
     */
    var enabledLive: LiveData<Boolean> = enabledSource

    private var currencyValueSource = MutableLiveData<String>()
    /**
     * Currency suggested by a passing referral check. It only notifies the view and does not
     * change currency, which changes only through changeCurrency or resetForm.
     */
    var currencyLive: LiveData<String> = currencyValueSource

    private val registerResultSource = MutableLiveData<Event<UserRegisterResponse>>()
    val registerResultLive: LiveData<Event<UserRegisterResponse>> = registerResultSource

    var passwordStrengthChecker = PasswordChecker()

    /**
     * -1 means no strength has been measured. checkPasswordStrength stores the checker's strength
     * for input of six or more characters, and checkInputField resets the value to -1 when it
     * rejects a password.
     */
    var passwordStrengthLive = MutableLiveData<Int>(-1)

    var captchaVisibleLive = MutableLiveData<Boolean>(true)

    /**
     * CGPay state. cgPayBindingLive turns on only through applyCurrencyRules with RMB, and
     * cgPayVerifiedLive holds the outcome of the last check. validateForm refuses to proceed while
     * binding is on but not verified.
     */
    val cgPayVerifiedLive = MutableLiveData<Boolean>(false)
    val cgPayBindingLive = MutableLiveData<Boolean>(false)
    val cgPayCodeSentLive = MutableLiveData<Boolean>(false)
    val cgPayLoadingLive = MutableLiveData<Event<Boolean>>(Event(false))
    /**
     * Detail of the last CGPay check. It is set to null when binding starts, when resetCgPayState
     * runs, and when the check fails.
     */
    val cgPayRegisterLive = MutableLiveData<RegisterCGPayResult?>()
    var accountSuggestion = MutableLiveData<String>().apply {
        // Starts as "@" followed by the app separator; resetForm restores this value.
        value = "@${AppConfig.separator()}"
    }

    /**
     * Per-currency form configurations; null until the entity has loaded.
     */
    val form get() = registerEntityLive.value?.registerData?.form

    /**
     * Read from the FormInfo last published by updateFormInfo, so it follows the current currency.
     */
    val idCodeOptions get() = formInfoSource.value?.idCode?.idCodeOption

    fun showArticle() {
        // Title and content come from the jM2 article. Either may be null and is then put into the
        // bundle as null.
        val title = registerEntityLive.value?.registerData?.article?.jM2?.name
        val content = registerEntityLive.value?.registerData?.article?.jM2?.content
        val data = bundleOf("content" to content, "title" to title)
        articleSource.value = Event(data)
    }
    fun showAgreement() {
        agreementSource.value = Event(true)
    }
    fun applyCurrencyRules() {
        // CGPay binding is allowed only with currency "RMB". It clears the previous check result,
        // turns binding on, and rebuilds the FormInfo so applyCgPayItems sees the new flag. Any
        // other currency, including null, only posts the warning.
        if (currency == "RMB") {
            cgPayRegisterLive.value = null
            cgPayBindingLive.value = true
            updateFormInfo()
        } else {
            warningData.value = mapOf("content" to context.getString(R.string.registerCGPayBindingCurrencyNG))
        }
    }

    /**
     * Set when the view sends a code; clearCgPayFlag turns it off again.
     */
    fun markCgPayCodeSent() { cgPayCodeSentLive.value = true }
    /**
     * Checks the CGPay mail and code remotely. After validateCgPayFields passes, it shows loading
     * and refreshes cgPayToken when fcacheType is set. The call goes out with the chosen currency,
     * or else the basic currency, and the loading flag is cleared again if the call cannot be
     * made.
     */
    fun verifyCgPay(){
        if (!validateCgPayFields()) return
        cgPayLoadingLive.value = Event(true)

        getFcacheType()?.let { type ->
            cgPayToken = fingerRecognitionUseCase.tokenForCode(type)
        }
        (currency ?: basicLive.value?.currency)?.takeIf {currency->
            currency.isNotEmpty() && cgPayToken.isNotEmpty() && cgPayMail != null && cgPayCode != null
        }?.let{
            // Reached only when a currency (the chosen one, else the lobby basic currency) and the
            // token are both non-empty, and the mail and the code are given.
            val disposable = checkCGPayUseCase.checkCgPay(cgPayMail!!,cgPayCode!!,cgPayToken,it)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    cgPayLoadingLive.setValue(Event(false))
                    // Each type contributes its first matching item. A type absent from the
                    // response yields null, which checkCgPayItem counts as a failure.
                    val email = res.firstOrNull { data ->
                        data.type == "Email"
                    }
                    val relName = res.firstOrNull { data ->
                        data.type == "RealName"
                    }
                    val tel = res.firstOrNull { data ->
                        data.type == "Tel"
                    }
                    val wallet = res.firstOrNull { data ->
                        data.type == "Wallet"
                    }
                    // All four items must report result "Y". For example, Email, RealName and Tel
                    // at "Y" with Wallet missing gives false.
                    val cgRes = checkCgPayItem(email) &&
                            checkCgPayItem(relName) &&
                            checkCgPayItem(tel) &&
                            checkCgPayItem(wallet)

                    // postValue delivers on a later main-loop pass, unlike the surrounding
                    // setValue calls. Observers of cgPayRegisterLive can therefore see the new
                    // result before cgPayVerifiedLive changes.
                    cgPayVerifiedLive.postValue(cgRes)

                    cgPayRegisterLive.setValue(
                        RegisterCGPayResult(cgRes, email, relName, tel, wallet))

                }, {
                    // Clears loading and the result before rethrowing the error.
                    cgPayLoadingLive.setValue(Event(false))
                    cgPayRegisterLive.setValue(null)
                    throw it
                })
            addDisposable(disposable)
        }
        ?: kotlin.run {
            cgPayLoadingLive.setValue(Event(false))
        }
    }

    // 按安全验证类型开启对应验证，否则直接提交注册
    fun startRegister(){
        // When validation fails nothing more is emitted here, because validateForm has already
        // reported the problem.
        if (!validateForm()) return

        // If safeLobbyLive has no value, this block is skipped and neither a challenge nor a
        // submission happens.
        safeLobbyLive.value?.apply {
            // With aliyunSwitch "Y", a recognised aliyunType triggers a challenge whose result
            // returns through a setter below, and an unrecognised type submits directly. Any other
            // switch value also submits directly.
            if (aliyunSwitch == "Y") {
                if (aliyunType == GameType.Puzzle.value) {
                    puzzleAppIdSource.value = Event(strPuzzleAppId)
                } else if (aliyunType == GameType.Draw.value) {
                    drawVIdSource.value = Event(drawVId)
                } else if (aliyunType == GameType.Intelligent.value) {
                    intelligentCaptchaSource.value = Event(intelligentCaptchaId)
                } else {
                    submitUserRegister()
                }
            } else {
                submitUserRegister()
            }
        }
    }

    fun resetPasswordCheck() {
        passwordErrorText.value = null
        checkPasswordErrorText.value = null
    }

    fun reloadRegister() {
        fetchRegister()
    }

    fun resetCgPayState() {
        // Reverses applyCurrencyRules. It clears the result and the verification, turns binding
        // off, and rebuilds the FormInfo with binding off.
        cgPayRegisterLive.value = null
        cgPayVerifiedLive.value = false
        cgPayBindingLive.value = false
        updateFormInfo()
    }

    fun clearCgPayFlag() {
        cgPayCodeSentLive.value = false
    }
    //取验证图
    fun loadCaptcha() {
        // Errors go through toErrorMessage into the warning. A maintenance APIException sets
        // maintainLive and is rethrown from inside the error callback.
        val disposable = createSecurImageUseCase.initRegister()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                captchaImageSource.value=it.base64
                phpSessionId = it.PHPSESSID
            }, {
                warningData.value = mapOf("content" to toErrorMessage(it))
            }, {}
            )
        addDisposable(disposable)
    }

    // 提交注册
    fun submitUserRegister() {
        // Callers must ensure account, password and currency are non-null. validateForm checks
        // them only when their items are required.
        loadingState.value = Event(true)
        // The secure code and phpSessionId are sent only when aliyunSwitch is not "Y". The id code
        // key is sent only with a non-empty id code, and the CGPay flag is "Y" only after a
        // successful check.
        val disposable = userRegisterUseCase
            .registerUser(
                introduction,
                account!!,
                password!!,
                currency!!,
                if (getSafeLobbyAliyunSwitch() == "Y") null else secureCode,
                realName,
                nickname,
                englishName,
                country,
                birthday,
                if (idCode.isNullOrEmpty()) null else idCodeKey,
                idCode,
                phone,
                email,
                withdrawalPassword,
                qqNumber,
                wechat,
                cgPayToken,
                if (getSafeLobbyAliyunSwitch() == "Y") null else phpSessionId,
                captcha.sessionId,
                captcha.token,
                captcha.sig,
                captcha.scene,
                captcha.appKey,
                captcha.ticket,
                captcha.randStr,
                captcha.puzzleAppId,
                captcha.vId,
                captcha.captchaId,
                captcha.validate,
                if (cgPayVerifiedLive.value == true) "Y" else "N",
                cgPayMail,
                cgPayCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // An empty msg marks a completed registration. A non-empty msg hands the whole
                // response to registerResultLive for the view to handle.
                if (it.msg.isNullOrEmpty()) handleRegisterResponse(it) else registerResultSource.setValue(Event(it))
            }, {
                // Reports failure, sets maintainLive for an APIException that signals maintenance,
                // then rethrows.
                loadingState.setValue(Event(false))
                registerSuccessSource.setValue(Event(false))
                if (it is APIException){
                    if (it.error.isSystemMaintain()) maintainSource.setValue(Event(true))
                }
                throw it
            }, {
                loadingState.setValue(Event(false))
            }
            )
        addDisposable(disposable)
    }

    fun fetchRegister() {
        loadingState.value = Event(true)
        // A successful count fetch enables the form and chains into loadCaptcha; a failure
        // disables the form. reloadRegister simply calls this.
        val disposable = fetchRegisterUseCase.getRegisterCount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loadingState.value = Event(false)
                enabledSource.value = true
                loadCaptcha()
            }, {
                loadingState.value = Event(false)
                enabledSource.value = false
                throw it
            }, {})
        addDisposable(disposable)
    }

    /**
     * Null until the entity has loaded, in which case verifyCgPay and checkAccount generate no
     * token.
     */
    fun getFcacheType() =
       registerEntityLive.value?.registerData?.fcacheType

    fun checkCgPayItem(dataItem: CheckCGPayResponse.Data?): Boolean {
        // A null item counts as not passed.
        return dataItem?.result=="Y"
    }

    private fun hasAgSwitch(formInfo:RegisterInitResponse.FormInfo):Boolean{
        // The elvis chain stops at the first of the ten items that exists with aGSwitch on, so the
        // result is true as soon as one qualifies. intr, userName, nickname and password are not
        // tested.
        return formInfo.run {
            realName?.takeIf { it.aGSwitch }
                ?: englishName?.takeIf { it.aGSwitch }
                ?: birthday?.takeIf { it.aGSwitch }
                ?: country?.takeIf { it.aGSwitch }
                ?: idCode?.takeIf { it.aGSwitch }
                ?: tel?.takeIf { it.aGSwitch }
                ?: wechat?.takeIf { it.aGSwitch }
                ?: multiPwd?.takeIf { it.aGSwitch }
                ?: qqNum?.takeIf { it.aGSwitch }
                ?: email?.takeIf { it.aGSwitch }
        } != null
    }

    private fun getSafeLobbyAliyunSwitch() =
        registerEntityLive.value?.registerData?.safeLobby?.aliyunSwitch

    // 未开启阿里云验证时以安全码验证结果为准
    fun validateWithSecureCode(): Boolean {
        // Any switch value other than "N", including null before the entity loads, forces
        // captchaPassed to true, so only validateForm decides the result.
        captchaPassed = if (getSafeLobbyAliyunSwitch() == "N") captchaPassed else true
        return validateForm() && captchaPassed
    }

    private fun validateCgPayFields(): Boolean {
        // Unlike validateForm, a missing FormInfo lets the CGPay check proceed. Mail is checked
        // before code. Each fails as Empty when required and blank, or as RexNotPass when required
        // or filled while its check flag is false.
        val info = formInfoSource.value ?: return true
        val mailRequired = info.cgPayMail?.required == true
        if (mailRequired && cgPayMail.isNullOrEmpty()) {
            fieldErrorSource.value = Event(FieldFocus(RegisterField.CGPay_MAIL, FocusError.Empty))
            return false
        }
        if ((mailRequired || !cgPayMail.isNullOrEmpty()) && !cgPayMailChecked) {
            fieldErrorSource.value = Event(FieldFocus(RegisterField.CGPay_MAIL, FocusError.RexNotPass))
            return false
        }
        val codeRequired = info.cgPayCode?.required == true
        if (codeRequired && cgPayCode.isNullOrEmpty()) {
            fieldErrorSource.value = Event(FieldFocus(RegisterField.CGPay_CODE, FocusError.Empty))
            return false
        }
        if ((codeRequired || !cgPayCode.isNullOrEmpty()) && !cgPayCodeChecked) {
            fieldErrorSource.value = Event(FieldFocus(RegisterField.CGPay_CODE, FocusError.RexNotPass))
            return false
        }
        return true
    }

    private fun validateForm(): Boolean {
        // An active but unverified CGPay binding fails silently, with no field error and no
        // warning.
        if (cgPayBindingLive.value == true && cgPayVerifiedLive.value == false) {
            return false
        }
        // A missing FormInfo also fails. formInfoSource is set only by updateFormInfo, so
        // changeCurrency, applyCurrencyRules or resetCgPayState must have run first.
        val info = formInfoSource.value ?: return false

        // The referral format check applies only when intr is required. The remote verification
        // check applies to any non-empty referral whose item has aGVerify on.
        if (info.intr?.required == true && introduction.isNullOrEmpty()) {
            fieldErrorSource.value= Event(FieldFocus(RegisterField.INTRO,FocusError.Empty))
            return false
        }
        if (info.intr?.required == true && !intrChecked) {
            fieldErrorSource.value= Event(FieldFocus(RegisterField.INTRO,FocusError.RexNotPass))

            return false
        }
        if (!introduction.isNullOrEmpty() && info.intr?.aGVerify == true && !introAgVerified) {
            fieldErrorSource.value= Event(FieldFocus(RegisterField.INTRO,FocusError.VerifyError))
            return false
        }


        // Applies three checks in order and reports only the first failure. Required and blank
        // gives Empty; required or filled with a false check flag gives RexNotPass; filled, with
        // aGVerify on and verification false, gives VerifyError. Passing null for valueAgVerified
        // skips the last check. An optional blank phone therefore passes whatever its flags say.
        fun formItemValidator(
                config: RegisterInitResponse.FormItem?,
                value: String?,
                valueChecked: Boolean,
                valueAgVerified: Boolean?,
                field:RegisterField
            ): Boolean {
                //must
                val required = config?.required == true
                val empty = value.isNullOrEmpty()
                if (required && empty){
                    fieldErrorSource.value = Event(FieldFocus(field,FocusError.Empty))
                    return false
                }

                //check rex
                if ((required || !empty) && !valueChecked) {
                    fieldErrorSource.value = Event(FieldFocus(field,FocusError.RexNotPass))
                    return false
                }
                if ((valueAgVerified != null) && !empty && config?.aGVerify == true && !valueAgVerified) {
                    fieldErrorSource.value= Event(FieldFocus(field,FocusError.VerifyError))

                    return false
                }

                return true
            }
        // Fields are checked in a fixed order, and the first failure returns false, so the view is
        // pointed at that field alone.
        run {
            if (!formItemValidator(
                    info.userName,
                    account,
                    accountChecked,
                    accountAgVerified,RegisterField.ACCOUNT
                )
            ) {
                return false
            }
            if (!formItemValidator(
                    info.nickname,
                    nickname,
                    nicknameChecked,
                    nicknameAgVerified,RegisterField.NICKNAME
                )
            ) {
                return false
            }
            if (!formItemValidator(
                    info.password,
                    password,
                    passwordChecked, null,RegisterField.PASSWORD)
            ){
                return false
            }
            // The confirmation uses the password item config, so it is required exactly when the
            // password is.
            if (!formItemValidator(
                    info.password,
                    checkPassword,
                    checkPasswordChecked, null,RegisterField.CKPASSWORD)
            ){
                return false
            }
            if (!formItemValidator(
                    info.realName,
                    realName,
                    realNameChecked,
                    realNameAgVerified,RegisterField.REAL_NAME
                )
            ) {
                return false
            }

            if (!formItemValidator(
                    info.englishName,
                    englishName,
                    englishNameChecked, null,RegisterField.ENGLISH_NAME)
            ) {
                return false
            }
            if (!formItemValidator(
                    info.birthday,
                    birthday,
                    birthdayChecked, null,RegisterField.BIRTHDAY)
            ) {
                return false
            }
            if (!formItemValidator(
                    info.country,
                    country,
                    countryChecked, null,RegisterField.COUNTRY)
            ) {
                return false
            }
            if (!formItemValidator(
                    info.idCode,
                    idCode,
                    idCodeChecked,
                    idCodeAgVerified,RegisterField.ID_CODE
                )
            ) {
                return false
            }
            if (!formItemValidator(info.tel, phone, telChecked, phoneAgVerified,RegisterField.PHONE)) {
                return false
            }


            if (!formItemValidator(
                    info.wechat,
                    wechat,
                    wechatChecked,
                    wechatAgVerified,RegisterField.WECHAT
                )
            ) {
                return false
            }
            if (!formItemValidator(
                    info.multiPwd,
                    withdrawalPassword,
                    multiPwdChecked,
                    null,RegisterField.WITHDRAWAL_PWD)
            ) {
                return false
            }

            if (!formItemValidator(info.qqNum, qqNumber, qqNumChecked, null,RegisterField.QQ_NUM)) {
                return false
            }
            if (!formItemValidator(
                    info.email,
                    email,
                    emailChecked,
                    emailAgVerified,RegisterField.EMAIL
                )
            ) {
                return false
            }

            // With aliyunSwitch "N", the secure code is validated using captchaPassed as its check
            // flag. For any other value, including null, the CGPay mail and code items are
            // validated instead.
            if (getSafeLobbyAliyunSwitch() == "N") {
                if (!formItemValidator(
                        info.rmNum,
                        secureCode,
                        captchaPassed,
                        null,RegisterField.SECURE_CODE)
                ) {
                    return false
                }
            } else {
                if (!formItemValidator(
                        info.cgPayMail,
                        cgPayMail,
                        cgPayMailChecked,
                        null,RegisterField.CGPay_MAIL)
                ) {
                    return false
                }
                if (!formItemValidator(
                        info.cgPayCode,
                        cgPayCode,
                        cgPayCodeChecked,
                        null,RegisterField.CGPay_CODE)
                ) {
                    return false
                }
            }
            // Currency and agreement problems are joined into one message, so both can appear in
            // the same warning.
            var errMsg = ""
            if (info.currency.required && currency.isNullOrEmpty()) {
                errMsg += context.getString(R.string.currency_err)
            }


            if (!agreementChecked) {
                errMsg += context.getString(R.string.plz_check_agreement)
            }

            if (errMsg.isNotEmpty()) {
                warningData.value = mapOf("content" to errMsg)
                return false
            }

        }

        return true
    }

    // 重置表单
    fun resetForm(){
        // Clears the entered values and restores the account suggestion and the agreement default.
        // It leaves every check and verification flag, cgPayToken, phpSessionId, captcha and the
        // published FormInfo as they were.
        introduction = null
        account = null
        accountSuggestion.value = "@${AppConfig.separator()}"
        nickname = null
        password = null
        checkPassword = null
        currency = null
        realName = null
        englishName = null
        birthday = null
        country = null
        idCodeKey = null
        idCode = null
        phone = null
        wechat = null
        withdrawalPassword = null
        qqNumber = null
        email = null
        secureCode = null
        agreementChecked= true
        cgPayMail=null
        cgPayCode=null
    }
    fun updateFormInfo() {
      // Nothing is published when the entity has no form. The CGPay items are written into the
      // chosen FormInfo before it is published, so observers always receive it with them.
      formInfoByCurrency(currency)?.apply {
            applyCgPayItems(this)
            formInfoSource.value = this
            }
    }

    fun formInfoByCurrency(currency: String?): RegisterInitResponse.FormInfo? {
        // Maps a currency code to its FormInfo, and null or an unlisted code falls back to RMB.
        // For example, "CNY" yields RMB and "VND/1000" yields VND1000. The return inside apply
        // leaves the method, so null comes back only when form itself is null.
        form?.apply{
        return  when(currency){
            "DGC" -> {
                DGC
            }

            "EUR" -> {
                EUR
            }

            "GBP" -> {
                GBP
            }

            "HKD" -> {
                HKD
            }

            "IDR" -> {
                IDR
            }

            "INR" -> {
                INR
            }


            "JPY" -> {
                JPY
            }

            "KRW" -> {
                KRW
            }

            "MYR" -> {
                MYR
            }

            "RMB" -> {
                RMB
            }

            "SGD" -> {
                SGD
            }

            "THB" -> {
                THB
            }

            "TWD" -> {
                TWD
            }

            "USD" -> {
                USD
            }

            "VND" -> {
                VND
            }


            "USDT" -> {
                USDT
            }

            "VND/1000" -> {
                VND1000
            }

            else -> {
                RMB
            }
        }
    }
        return null
    }
    private fun applyCgPayItems(formInfo: RegisterInitResponse.FormInfo) {
        // Replaces both CGPay items on every call, built from the current binding flag, so they
        // track cgPayBindingLive each time updateFormInfo runs.
        val isReq = cgPayBindingLive.value==true
        formInfo.cgPayMail = RegisterInitResponse.FormItem(isReq, false, "CGPayMail", isReq,null, null)
        formInfo.cgPayCode = RegisterInitResponse.FormItem(isReq, false, "CGPayCode", isReq,null, null)
    }

    fun changeCurrency(currency: String) {
        // Setting the currency always republishes the matching FormInfo, so field rules switch
        // together with the currency.
        this.currency = currency
        updateFormInfo()
    }

    fun setCaptchaIdValidate(captchaId: String, validate: String) {
        // Submits at once, without running validateForm again.
        captcha.captchaId = captchaId
        captcha.validate = validate
        submitUserRegister()
    }

    fun setCaptchaToken(value1: String?, value2: String?, value3: String?) {
        // The argument order is token, then sessionId, then sig: value2 goes to sessionId and
        // value3 to sig. This is the only setter that validates the form again before submitting.
        captcha.apply {
            token = value1.orEmpty()
            sig = value3.orEmpty()
            sessionId = value2.orEmpty()
        }
        if (!validateForm()) return
        submitUserRegister()
    }

    // 设置拼图验证结果
    fun setCaptchaTicket(value1: String?, value2: String?, value3: String?) {
        // value1, value2 and value3 fill ticket, randStr and puzzleAppId. Submission follows
        // without validating again.
        captcha.apply {
            ticket = value1.orEmpty()
            randStr = value2.orEmpty()
            puzzleAppId = value3.orEmpty()
        }
        submitUserRegister()
    }

    fun setTokenVId(token: String, vid: String) {
        // Also overwrites scene with "2". captcha keeps that scene for later submissions, while
        // loginAfterRegister sets its own scene.
        captcha.token = token
        captcha.vId = vid
        captcha.scene = "2"
        submitUserRegister()
    }

    // 账号、密码等输入完成后的本地校验
    fun checkInputField(field: RegisterField, intr: String) {
        // intr is compared with the field value. For nickname and password, equality rejects the
        // value; for the confirmation, equality accepts it. A blank field leaves its flags and
        // live data untouched.
        when (field) {
            RegisterField.NICKNAME -> {
                if (!nickname.isNullOrEmpty()) {
                    if (intr == nickname.toString()) {
                        nicknameChecked = false
                        nicknameValidSource.value = Event(false)
                        nicknameErrorText.value = context.getString(R.string.verify_account_nickname_same)
                    } else if (!RegexUtil.isValidNickname(nickname.toString())) {
                        nicknameChecked = false
                        nicknameValidSource.value = Event(false)
                        nicknameErrorText.value = context.getString(R.string.rex_nickname_error)
                    } else {
                        nicknameChecked = true
                        nicknameValidSource.value = Event(true)
                    }
                }
            }
            RegisterField.PASSWORD -> {
                if (!password.isNullOrEmpty()) {
                    if (intr == password.toString()) {
                        passwordChecked = false
                        passwordValidSource.value = Event(false)
                        passwordStrengthLive.value = -1
                        passwordErrorText.value = context.getString(R.string.verify_account_password_same)
                    } else {
                        // Strength is measured before the format result is used. A valid password
                        // of six or more characters carries the checker's strength, while a
                        // shorter one keeps whatever strength was stored last.
                        val valid = RegexUtil.isValidPassword(password.toString())
                        checkPasswordStrength(password.toString())
                        if (!valid) {
                            passwordChecked = false
                            passwordValidSource.value = Event(false)
                            passwordStrengthLive.value = -1
                            passwordErrorText.value = context.getString(R.string.rex_password_error)
                        } else if (passwordStrengthLive.value!! < 2) {
                            passwordChecked = false
                            passwordValidSource.value = Event(false)
                            passwordErrorText.value = " "
                        } else {
                            passwordChecked = true
                            passwordValidSource.value = Event(true)
                        }
                    }
                }
            }
            RegisterField.CKPASSWORD -> {
                if (!checkPassword.isNullOrEmpty()) {
                    if (intr == checkPassword) {
                        checkPasswordChecked = true
                        checkPasswordSource.value = Event(true)
                    } else if (!RegexUtil.isValidPassword(checkPassword.toString()) && password.isNullOrEmpty()) {
                        checkPasswordChecked = false
                        checkPasswordSource.value = Event(false)
                        checkPasswordErrorText.value = context.getString(R.string.rex_password_error)
                    } else if (checkPassword != password) {
                        checkPasswordChecked = false
                        checkPasswordSource.value = Event(false)
                        checkPasswordErrorText.value = context.getString(R.string.password_confirm_hint_text)
                    }
                }
            }
            else -> {
            }
        }
    }

    // 密码强度检查，长度不足6位时不检查
    fun checkPasswordStrength(input: String): Boolean {
        var result = false
        // Shorter input returns false and updates nothing. From six characters on, it stores the
        // checker's strength and sets passwordChecked: -1 to 1 fail, 2 or 3 pass, and any other
        // value leaves the flag as it was.
        if (input.length >= 6) {
            result = passwordStrengthChecker.validate(input, "")
            passwordStrengthLive.value = passwordStrengthChecker.strength
            when (passwordStrengthChecker.strength) {
                -1, 0, 1 -> passwordChecked = false
                2, 3 -> passwordChecked = true
            }
        }
        return result
    }

        /**
         * Builds the message shown for nickname errors. HTTP and timeout errors keep e.message,
         * falling back to their fixed codes when it is empty. An APIException looks up a string
         * resource named "err50402" plus its code (code "10" looks for "err5040210"), then falls
         * back to e.message, then error.msg, then "Error Code:" with status, errorCode and code.
         * Maintenance errors and unlisted types are rethrown.
         */
        private fun toDisplayMessage(e: Throwable): String {
            e.printStackTrace()
            Timber.e(Unit.toString())
            var errMsg = e.message ?: ""
            var errCode = ""
            when {
                e is HttpException -> {
                    errCode = ErrorCode.err16000002.code
                }
                e is SocketTimeoutException -> {
                    errCode = ErrorCode.err16000003.code
                }
                e is APIException -> {
                    if (e.error.isSystemMaintain()){
                        maintainSource.setValue(Event(true))
                        throw e
                    }
                    if (!e.error.code.isEmpty()) {
                        errCode = e.error.code
                    }
                    val errCodeString = "Error Code:${e.error.status}${e.error.errorCode}${e.error.code}"
                    val translateId = context.getResIdByName("err50402${errCode}", "string")

                    if (translateId > 0) {
                        errMsg = context.getString(translateId)
                    }

                    if (errMsg.isEmpty()) {
                        errMsg = e.error.msg
                    }
                    errCode = errCodeString
                }
                e is AIOException -> {
                    errMsg = e.toString()
                }
                else -> {
                    throw e
                }
            }

            return if (errMsg.isNotEmpty()) errMsg else errCode
        }
        /**
         * Same mapping as toDisplayMessage except for APIException. There is no resource lookup: a
         * CheckResponse payload with a msg replaces e.message, and the "Error Code:" string is the
         * final fallback.
         */
        private fun toErrorMessage(e: Throwable): String {
            e.printStackTrace()
            Timber.e(Unit.toString())
            var errMsg = e.message ?: ""
            var errCode = ""
            when {
                e is HttpException -> {
                    errCode = ErrorCode.err16000002.code
                }
                e is SocketTimeoutException -> {
                    errCode = ErrorCode.err16000003.code
                }
                e is APIException -> {
                    if (e.error.isSystemMaintain()){
                        maintainSource.setValue(Event(true))
                        throw e
                    }
                    val errCodeString = "Error Code:${e.error.status}${e.error.errorCode}${e.error.code}"
                    errCode = errCodeString
                    val data=e.error.data
                    when(data){
                        is CheckResponse -> {
                            val msg=data.msg
                            if (msg != null) {
                                errMsg = msg
                            }
                        }
                    }
                }
                e is AIOException -> {
                    errMsg = e.toString()
                }
                else -> {
                    throw e
                }
            }
            return if (errMsg.isNotEmpty()) errMsg else errCode
        }

        fun handleRegisterResponse(response: UserRegisterResponse) {
            // Tracks the sign-up first. confirm_type "2" stops here with the success bundle and
            // loading off. Any other value starts the automatic login, which clears loading later,
            // and reports success at once without waiting for the login.
            AnalyticsTracker.trackSignUp()
            val flag=response.confirm_type == "2"
            if(flag){
                loadingState.value = Event(false)
                registerSuccessSource.value = Event(true)
                val bundle= bundleOf("account" to account,"email" to email)
                successBundleSource.value = Event(bundle)
            }else{
                loginAfterRegister(account?:"", password?:"")
                registerSuccessSource.value = Event(true)
            }
        }

        // 註冊成功後促發登入
        private fun loginAfterRegister(user: String, password: String) {
            // Reuses the registration's captcha results under the login scene, so the login
            // carries the same solved challenge. take(1) keeps only the first login emission.
            val loginUser = UserData(user,password,false)
            val  loginCaptcha = Captcha(
                "",
                accessKeyId = "YOUR_ALIYUN_ACCESS_KEY_ID",
                accessKeySecret = "YOUR_ALIYUN_ACCESS_KEY_SECRET",
                sessionId = captcha.sessionId,
                token = captcha.token,
                sig = captcha.sig,
                appKey = captcha.appKey,
                scene = "nc_login_h5",
                captcha = false,
                ticket = captcha.ticket,
                randStr = captcha.randStr,
                puzzleAppId = captcha.puzzleAppId)
            val disposable = loginByPasswordUseCase.loginWithPassword(loginUser,loginCaptcha)
                .take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val afterLoginEvent = it.afterLoginEvent
                    val loginResponse = it.response
                    // A missing response is reported as FAIL, then thrown as an AIOException from
                    // inside the callback.
                    if (loginResponse == null) {
                        loadingState.value = Event(false)
                        postLoginEvent(AfterLoginEvent.FAIL)
                        throw AIOException("LoginResponse Err")
                    } else {
                        loadingState.value = Event(false)
                        postLoginEvent(afterLoginEvent)
                    }
                }, {
                    loadingState.value = Event(false)
                    // Posts FAIL before rethrowing the error as remapped by ErrorMapper.
                    postLoginEvent(AfterLoginEvent.FAIL)
                    throw ErrorMapper.instance.remapLoginError(it)
                }
                    ,{
                        loadingState.value = Event(false)
                    }
                )
            addDisposable(disposable)
        }

        private fun postLoginEvent(event: AfterLoginEvent) {
            // Only the two pattern-binding events and FAIL have results of their own; every other
            // event becomes SUCCESS.
            when (event) {
                AfterLoginEvent.BindPattern -> {
                    resultSource.value = Event(PatternBindResult.BIND_PATTERN)
                }
                AfterLoginEvent.BindWithExistPattern -> {
                    resultSource.value =
                        Event(PatternBindResult.BIND_WITH_EXIST_PATTERN)
                }
                AfterLoginEvent.FAIL -> {
                    resultSource.value = Event(PatternBindResult.FAIL)
                }
                else -> {
                    resultSource.value = Event(PatternBindResult.SUCCESS)
                }
            }
        }

        // 设定合法的日期格式
        fun formatBirthday(calendar: Calendar): String {
            // THB uses day-month-year with dashes, and every other currency, including null, uses
            // year-month-day. Locale.US keeps the digits ASCII whatever the device locale.
            return if (currency == "THB") {
                SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.time)
            } else {
                SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.time)
            }
        }


        // 推荐链接输入完成触发
        fun checkIntro(intr:String){
            val disposable = checkIntrUseCase.checkIntro(intr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Status "Y" sets both referral flags and emits "Y", and a returned currency
                    // is offered through currencyLive. Any other status clears both flags and
                    // emits the error text.
                    if (it.status == "Y") {
                        intrChecked = true
                        introAgVerified = true
                        introResultSource.setValue(Event(it.status))
                        it.currency?.apply {
                            currencyValueSource.setValue(it.currency)
                        }

                    } else {
                        intrChecked = false
                        introAgVerified = false
                        // post message req err
                        introResultSource.setValue(Event(context.getString(R.string.verify_intro_error)))
                    }
                }, {
                    // Errors clear both flags and emit the mapped message. A maintenance error is
                    // rethrown inside toErrorMessage before anything is emitted.
                    intrChecked = false
                    introAgVerified = false
                    val errMsg = toErrorMessage(it)
                    introResultSource.setValue(Event(errMsg))
                },
                    {
                    }
                )
            addDisposable(disposable)
        }


        // 暱稱輸入完成触发
        fun checkNickname(nickname:String){
            val disposable = checkNickNameUseCase.checkNickname(nickname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only the result "ok" passes. Errors go through toDisplayMessage, the mapper
                    // that translates codes through string resources.
                    if (it.result == "ok") {
                        nicknameChecked = true
                        nicknameAgVerified = true
                        nicknameResultSource.setValue(Event(it.result))
                    } else {
                        nicknameChecked = false
                        nicknameAgVerified = false
                        // post message req err
                        nicknameResultSource.setValue(Event(context.getString(R.string.verify_nickname_error)))
                    }
                }, {
                    nicknameChecked = false
                    nicknameAgVerified = false
                    val errMsg = toDisplayMessage(it)
                    nicknameResultSource.setValue(Event(errMsg))
                },
                    {
                    }
                )
            addDisposable(disposable)
        }

        // 賬號輸入完成触发
        fun checkAccount(account:String) {
            // Runs only when fcacheType is set; otherwise no request is made and the account flags
            // keep their old values. The generated token also replaces cgPayToken, so registration
            // sends the token from the latest account check or CGPay check.
            getFcacheType()?.apply{
                val encryptToken =
                    fingerRecognitionUseCase.tokenForCode(this)
                cgPayToken=encryptToken
                val disposable = checkAccountUseCase.checkAccount(account, encryptToken)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (it.result == "ok") {
                            accountChecked = true
                            accountAgVerified = true
                            accountResultSource.setValue(Event(it.result))
                        } else {
                            accountChecked = false
                            accountAgVerified = false
                            // post message req err
                            accountResultSource.setValue(Event(context.getString(R.string.verify_account_error)))
                        }
                    }, {
                        accountChecked = false
                        accountAgVerified = false
                        val errMsg = toErrorMessage(it)
                        accountResultSource.setValue(Event(errMsg))
                    },
                        {
                        }
                    )
                addDisposable(disposable)
            }

        }
        // 身分證件選擇
        fun setIdCodeCheckValue(key:String){
            // This key is sent with the registration only when idCode is non-empty.
            idCodeKey = key
        }

        // 輸入完成触发request Register Data
        fun checkRegisterData(field: RegisterField, data:String) {
            val disposable = checkRegisterDataUseCase.checkRegisterData(field, data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Each field sets its check and verification flags from isUnique. The five
                    // id-document fields share the idCode pair, and other fields only forward the
                    // result.
                    when (field) {
                        RegisterField.EMAIL -> {
                            emailChecked = it.isUnique
                            emailAgVerified = it.isUnique
                        }
                        RegisterField.REAL_NAME -> {
                            realNameChecked = it.isUnique
                            realNameAgVerified = it.isUnique
                        }
                        RegisterField.PHONE -> {
                            telChecked = it.isUnique
                            phoneAgVerified = it.isUnique
                        }
                        RegisterField.WECHAT -> {
                            wechatChecked = it.isUnique
                            wechatAgVerified = it.isUnique
                        }
                        RegisterField.ID_CODE, RegisterField.PASSPORT, RegisterField.DRIVER, RegisterField.INSURANCE, RegisterField.HEALTH  -> {
                            idCodeChecked = it.isUnique
                            idCodeAgVerified = it.isUnique
                        }
                        else -> {
                        }
                    }

                    fieldResultSource.setValue(Event(it))

                }, {
                    // Errors clear the same flag pairs and emit a FieldUniqueResult with isUnique
                    // false, carrying the mapped message.
                    val errMsg = toErrorMessage(it)

                    when (field) {
                        RegisterField.EMAIL -> {
                            emailChecked = false
                            emailAgVerified = false
                        }
                        RegisterField.REAL_NAME -> {
                            realNameChecked = false
                            realNameAgVerified = false
                        }
                        RegisterField.PHONE -> {
                            telChecked = false
                            phoneAgVerified = false
                        }
                        RegisterField.WECHAT -> {
                            wechatChecked = false
                            wechatAgVerified = false
                        }
                        RegisterField.ID_CODE, RegisterField.PASSPORT, RegisterField.DRIVER, RegisterField.INSURANCE, RegisterField.HEALTH  -> {
                            idCodeChecked = false
                            idCodeAgVerified = false
                        }
                        else -> {
                        }
                    }
                    val result = FieldUniqueResult(field, false,errMsg)

                    fieldResultSource.setValue(Event(result))
                }

                )

            addDisposable(disposable)
        }

}

/*
 * Drives a forgotten-password screen. It fetches a set of server tokens, loads a verification
 * image tied to them, and then submits the user's name, new password and typed code together with
 * those tokens. loadVerifyCode fills srToken, ssToken and tsToken and then chains into
 * loadVerifyImage, which records phpSessionId, so that chain has to finish before
 * submitForgetPassword sends real values. Results reach the UI through LiveData, with one-shot
 * Event wrappers for the loading and toast signals.
 */
package bbin.mobile.viewmodel.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.common.Event
import app.di.AppConfig
import app.core.usecase.login.ForgetPasswordUseCase
import app.login2.VerifyImageLoader
import app.register.check.VerifyCodeFetch
import app.viewmodel.BaseViewModel

import bbin.mobile.data.api.login.password.ForgetPwdResponse
import bbin.mobile.data.api.register.VerifyCodeResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ForgetPwdViewModel(
    private val createVerifyImageUseCase:VerifyImageLoader,
    private val forgetPasswordUseCase: ForgetPasswordUseCase,
    private val fetchVerifyCodeUseCase: VerifyCodeFetch
) : BaseViewModel() {

    /**
     * Tokens from the last verify-code response. Each new fetch overwrites them, and submit reads
     * whatever is held at that moment.
     */
    private var srToken: String? = null
    private var phpSessionId: String? = null
    private var ssToken: String? = null
    private var tsToken: String? = null

    /**
     * Set by the screen before submitForgetPassword and read only at submit time.
     */
    var userName:String? = null
    var password:String? = null
    var verifyCode:String? = null

    private val loadingEvent:MutableLiveData<Event<Boolean>> = MutableLiveData()
    val loading: LiveData<Event<Boolean>> = loadingEvent
    val submitState = MutableLiveData<Event<Boolean>>()
    private val forgetPwdResult = MutableLiveData<ForgetPwdResponse>()
    val forgetPwdResultData: LiveData<ForgetPwdResponse> = forgetPwdResult
    private val verifyCodeResult = MutableLiveData<VerifyCodeResponse>()
    private val verifyImageError = MutableLiveData<Event<String>>()
    private val toastState = MutableLiveData<Event<Boolean>>()
    val toast:LiveData<Event<Boolean>> = toastState

    private val verifyImageBase64Data = MutableLiveData<String>()
    val verifyImageBase64: LiveData<String> = verifyImageBase64Data
    
    val canSubmit = MutableLiveData(false)
    val canSendCode = MutableLiveData(false)
    val canVerify = MutableLiveData(false)

    fun submitForgetPassword() {
        // Loading is switched off in both the success and error branches, so each submit that
        // reaches a callback shows the indicator and then hides it once.
        loadingEvent.value = Event(true)

        val disposable = forgetPasswordUseCase.forgetPassword(
            srToken = srToken.toString(),
            userName = userName.toString(),
            password = password.toString(),
            verifyCode = verifyCode.toString(),
            separator = AppConfig.getSeparator(),
            phpSessionId = phpSessionId.toString(),
            ssToken = ssToken.toString(),
            tsToken = tsToken.toString()

        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loadingEvent.value = Event(false)
                forgetPwdResult.value = it
            },{

                loadingEvent.value = Event(false)
                toastState.value = Event(true)
                // A failed attempt fetches new tokens and, through them, a new image before the
                // user tries again.
                loadVerifyCode()
                throw it
            })

        addDisposable(disposable)

    }

    fun loadVerifyImage(phpSessionId:String){
        createVerifyImageUseCase.getVerifyImage(phpSessionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                verifyImageBase64Data.value = it.base64
                // The session id that comes back with the image replaces any earlier one, and it
                // is the value later sent with the password request.
                this.phpSessionId = it.PHPSESSID
            },{
                verifyImageError.value = Event(it.toString())
            },{

            }).let { addDisposable(it) }

    }

    fun loadVerifyCode(){

        val disposable = fetchVerifyCodeUseCase.fetchVerifyCode(
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                verifyCodeResult.value = it
                // These are read back from verifyCodeResult right after it is set. A response
                // without SR, SS or TS leaves the matching token null.
                srToken = verifyCodeResult.value?.SR
                ssToken = verifyCodeResult.value?.SS
                tsToken = verifyCodeResult.value?.TS

                // The SR token is passed as the session argument of the image request. When there
                // is no SR, an empty string is sent.
                loadVerifyImage(srToken ?:"")
            },{
                loadingEvent.value = Event(false)
                throw it
            })

        addDisposable(disposable)
    }


}

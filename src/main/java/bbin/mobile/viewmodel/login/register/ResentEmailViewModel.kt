/*
 * Drives a resend-mail screen: it fetches a verify code, loads that code's image, then sends the
 * user's account, email and typed code to be checked and resent. fetchVerifyCode stores the
 * VerifyCodeResponse and passes its SR to loadVerifyImage, which publishes the base64 image and
 * keeps the returned PHPSESSID as sessionId. resendMailCheck later sends SR, SS and TS together
 * with that sessionId. Every request runs on the io scheduler, reports on the main thread, and is
 * registered through addDisposable. A rejected or failed resend fetches a fresh code, so the image
 * shown and the stored response stay paired.
 */
package bbin.mobile.viewmodel.login.register

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import android.content.Context

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.common.Event
import app.common.NaviAction
import app.login2.VerifyImageLoader
import app.register.check.MailResend
import app.register.check.VerifyCodeFetch
import app.viewmodel.BaseViewModel
import app.core.viewmodel.account.register.RegisterResult

import bbin.mobile.data.api.register.VerifyCodeResponse

import com.game6.`in`.r1.R

class ResentEmailViewModel(
    private val context: Context,
    private val fetchVerifyImageUseCase : VerifyImageLoader,
    private val mailCheckResendUseCase : MailResend,
    private val fetchVerifyCodeUseCase: VerifyCodeFetch
) : BaseViewModel() {

    private val _navigation = MutableLiveData<Event<NaviAction>>()
    val navigation: LiveData<Event<NaviAction>> get() = _navigation

    /**
     * Starts the first code fetch when the view model is built, so the image can appear without a
     * call from the screen. Until that fetch succeeds, verifyCodeResponse stays null and
     * resendMailCheck does nothing.
     */
    init {
        fetchVerifyCode()
    }

    private val verifyImage = MutableLiveData<String>()
    val verifyImageLiveData: LiveData<String>
        get() = verifyImage

    private val loadingStatus = MutableLiveData<Event<Boolean>>()
    fun getLoadingStatus(): LiveData<Event<Boolean>> = loadingStatus

    val emailEnabled = MutableLiveData<Boolean>(false)

    val codeEnabled = MutableLiveData<Boolean>(false)

    val imageEnabled = MutableLiveData<Boolean>(false)

    /**
     * Set only from the image response, not from the code response. If resendMailCheck runs before
     * the image arrives, an empty string is sent in its place.
     */
    var sessionId: String? = null
    var verifyCodeResponse : VerifyCodeResponse? = null

    //verify data
    var account: String? = null
    var email: String? = null
    var verifyCode: String? = null

    fun resendMailCheck() {

        // Without a fetched code there is nothing to pair the typed code with, so the call returns
        // before loadingState is touched.
        val response = verifyCodeResponse ?: return

        loadingState.value = Event(true)

        val srnum = response.SR

        val sessionKey = response.SS

        val serverTime = response.TS

        // Null inputs become empty strings instead of blocking the call, so a field that was never
        // filled in still produces a request.
        val account = this.account ?: ""

        val email = this.email ?: ""

        val vcode = this.verifyCode ?: ""

        val sessionId = this.sessionId ?: ""

        val disposable =
            mailCheckResendUseCase.resendMailCheck(
                srnum,
                sessionKey,
                serverTime,
                account,
                email,
                vcode,
                sessionId
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer {

                        loadingState.value = Event(false)

                        val result = it.result

                        // A null result only clears the loading flag. No navigation, warning or
                        // new code follows.
                        result?.let { code ->
                            if (code == RegisterResult.ALREADY_SENT.code()) {
                                // ALREADY_SENT is the only result treated as done. The user goes
                                // to the login fragment with selectTab set to pwd in the bundle.
                                val bundle = bundleOf(
                                    "selectTab" to "pwd"
                                )
                                _navigation.value =
                                    Event(NaviAction(R.id.action_resentEmailFragment_to_loginFragment,bundle))
                            } else {
                                // Each of the five listed RegisterResult codes maps to its string
                                // resource. Any other code shows the fixed text "unknown result".
                                val msg = code.let {
                                    when (it) {
                                        RegisterResult.ACCOUNT_ERR.code() -> context.getString(R.string.resentemail_account_err)
                                        RegisterResult.EMAIL_ERR.code() -> context.getString(R.string.resentemail_email_err)
                                        RegisterResult.SECURE_CODE_ERR.code() -> context.getString(R.string.resentemail_secure_code_err)
                                        RegisterResult.SECURE_CODE_INVALID.code() -> context.getString(R.string.resentemail_secure_code_invalid)
                                        RegisterResult.OTHER_ERROR.code() -> context.getString(R.string.resentemail_other_err)
                                        else -> "unknown result"
                                    }
                                }
                                // A new code is fetched on every non-ALREADY_SENT result. It
                                // replaces verifyCodeResponse and, once its image loads, the image
                                // and sessionId, so the next attempt uses a matching set.
                                fetchVerifyCode()
                                loadingStatus.value = Event(true)
                                warningData.value = mapOf("content" to msg)
                            }
                        }
                    }, Consumer {
                        // The error path repeats the rejection path: loading off, loadingStatus
                        // set and a new code requested. Then the throwable is rethrown from the
                        // error consumer.
                        loadingState.value = Event(false)
                        loadingStatus.value = Event(true)
                        fetchVerifyCode()
                        throw it
                    },
                    Action { }
                )

        addDisposable(disposable)
    }

    fun fetchVerifyCode() {
        val disposable =
            fetchVerifyCodeUseCase.fetchVerifyCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer {
                        // The response is stored before the image request starts. This way the SR,
                        // SS and TS used by a later resend come from the same response as the
                        // image on screen.
                        verifyCodeResponse = it
                        loadVerifyImage(it.SR)
                    },
                    Consumer { throw it },
                    Action { }
                )

        addDisposable(disposable)
    }

    /**
     * Runs only after a code fetch succeeds. A failure here is just printed, so the previous image
     * and sessionId stay in place.
     */
    private fun loadVerifyImage(srnum: String) {
        val disposable =
            fetchVerifyImageUseCase.getVerifyImage(srnum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer {
                        verifyImage.value = it.base64
                        sessionId = it.PHPSESSID
                    },
                    Consumer { it.printStackTrace() }, Action { }
                )

        addDisposable(disposable)
    }

}

/*
 * Backs a screen for changing the login password. It holds the old, new and confirm password text
 * that the view writes, and copies per-rule results from a PasswordChecker into LiveData flags as
 * the user types. It submits the change through EditPasswordUseCase and loads the password
 * modification time for the current account. Both requests run on the io scheduler and post
 * results on the main thread, and each subscription goes to addDisposable. The edit and mod-time
 * responses are kept as plain values; the other outcomes are wrapped in Event. Set oldPassword
 * before calling validatePassword, since it is passed to the checker on every call.
 */
package bbin.mobile.viewmodel.member.personal

import timber.log.Timber
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel
import app.login.LoginRepository
import app.member.usecase.EditPasswordUseCase
import app.login2.UserSessionStore
import app.analytics.AnalyticsTracker
import app.common.Event
import app.common.PasswordChecker
import bbin.mobile.data.api.login.pwdModTime.PwdModTimeResponse
import bbin.mobile.data.api.member.user.EditPwdResponse
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.extension.exception.APIException
import io.reactivex.android.schedulers.AndroidSchedulers

class LoginPwdViewModel(
    private val editPwdUseCase: EditPasswordUseCase,
    private val sharedPreferenceDataSource: SharedPreferenceDataSource,
    private val getUserDataUseCase: UserSessionStore,
    private val userRepository: LoginRepository
) : BaseViewModel() {
    /**
     * The checker has state: its rule properties reflect only the latest validate or reset call,
     * so they are read right after one of those.
     */
    private val passwordRules = PasswordChecker()
    private val _submitResult = MutableLiveData<Event<Boolean>>()
    val submitResultData: LiveData<Event<Boolean>> get() = _submitResult

    private val _codeSendResult = MutableLiveData<Event<Boolean>>()
    val codeSendResultData: LiveData<Event<Boolean>> get() = _codeSendResult

    private val _editPwdResult = MutableLiveData<EditPwdResponse>()
    val editPwdResultData: LiveData<EditPwdResponse> get() = _editPwdResult

    private val _errorMessage = MutableLiveData<Event<String>>()
    val errorMessageData: LiveData<Event<String>> get() = _errorMessage

    private val _account = MutableLiveData<Event<String>>()
    val accountData: LiveData<Event<String>> get() = _account

    private val _pwdModTime = MutableLiveData<PwdModTimeResponse>()
    val pwdModTimeData: LiveData<PwdModTimeResponse> get() = _pwdModTime

    /**
     * The view writes these directly. submitEditPwd and validatePassword read whatever values they
     * hold at call time, and reset sets all three back to empty.
     */
    var confirmPassword: String = ""
    var oldPassword: String = ""
    var newPassword: String = ""

    val hasLength = MutableLiveData<Boolean>()
    val hasLetter = MutableLiveData<Boolean>()
    val hasNumber = MutableLiveData<Boolean>()
    /**
     * These start true and stay so until reset or validatePassword copies the checker's values in.
     */
    val ruleOneValid = MutableLiveData<Boolean>(true)
    val ruleTwoValid = MutableLiveData<Boolean>(true)
    val ruleThreeValid = MutableLiveData<Boolean>(true)
    val ruleFourValid = MutableLiveData<Boolean>(true)
    val ruleFiveValid = MutableLiveData<Boolean>(true)
    val ruleSixValid = MutableLiveData<Boolean>(true)
    val submitEnabled =
        MutableLiveData<Boolean>(false)
    /**
     * This stays at -1 until reset or validatePassword first copies the checker's strength in.
     */
    val strengthLevel = MutableLiveData(-1)

    fun emitSubmitSuccess() {
        _submitResult.value = Event(true)
    }

    fun emitCodeSendSuccess() {
        _codeSendResult.value = Event(true)
    }

    /**
     * Empties the three fields and the checker, then pushes the checker's reset state into the six
     * rule flags and strengthLevel. hasLetter and submitEnabled keep their current values.
     */
    fun reset() {
        newPassword = ""
        confirmPassword = ""
        oldPassword = ""

        passwordRules.reset()
        ruleOneValid.value = passwordRules.lengthValid
        ruleTwoValid.value = passwordRules.hasUppercase
        ruleThreeValid.value = passwordRules.hasLowercase
        ruleFourValid.value = passwordRules.hasDigit
        ruleFiveValid.value = passwordRules.differsFromOld
        ruleSixValid.value = passwordRules.noSpecialChars
        strengthLevel.value = passwordRules.strength
    }

    fun submitEditPwd() {
        // results are observed on the main thread
        val disposable =
            editPwdUseCase
                .editPassword(newPassword = newPassword, confirmPassword = confirmPassword, oldPassword = oldPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // This is posted for every response, whatever its status. The analytics
                        // event fires only when status.toBoolean() gives true.
                        _editPwdResult.value = it

                        if (it.status.toBoolean()) {
                            AnalyticsTracker.trackProfileAction("login_password", "change_login_password")
                        }
                    },
                    {
                        handleError(it)
                    }
                )

        addDisposable(disposable)
    }

    fun loadPwdModTime() {
        // If getUserData returns null, the !! below throws on the calling thread before any
        // request is built, so neither callback runs.
        val memberData = getUserDataUseCase.getUserData()
        val disposable =
            userRepository
                .getPwdModTime(memberData!!.account)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        _pwdModTime.value = it
                    },
                    {
                        handleError(it)
                    }
                )
        addDisposable(disposable)
    }

    fun loadAccount() {
        // Reads the account from shared preferences synchronously, while loadPwdModTime takes it
        // from the session store.
        _account.value = Event(sharedPreferenceDataSource.userData.account)
    }

    fun validatePassword(text: String) {
        // The rule flags below are refreshed by validate, so they must be read after it; hasLetter
        // receives its result, which also checks the new password against the old one.
        val isConfirmValid = passwordRules.validate(text, oldPassword)
        ruleOneValid.value = passwordRules.lengthValid
        ruleTwoValid.value = passwordRules.hasUppercase
        ruleThreeValid.value = passwordRules.hasLowercase
        ruleFourValid.value = passwordRules.hasDigit
        ruleFiveValid.value = passwordRules.differsFromOld
        ruleSixValid.value = passwordRules.noSpecialChars
        strengthLevel.value = passwordRules.strength
        // This is the checker's overall result, unlike the per-rule flags above. For example, with
        // every rule flag true, hasLetter can still be false if validate returns false.
        hasLetter.value = isConfirmValid
    }

    // Only the API error with code 150390006 is reported to the UI; everything else is rethrown.
    private fun handleError(throwable: Throwable) {
        throwable.printStackTrace()
        Timber.e(Unit.toString())
        if (throwable is APIException) {
            val apiException = throwable
            // The code is compared as text, so only an exact string match is posted as the
            // message.
            val errorCode = apiException.error.code
            if (errorCode == "150390006") {
                _errorMessage.value = Event(errorCode)
            } else {
                throw throwable
            }
        } else {
            // Non-API failures still post an Event, carrying no message text, before they are
            // rethrown.
            _errorMessage.value = Event("")
            throw throwable
        }
    }
}

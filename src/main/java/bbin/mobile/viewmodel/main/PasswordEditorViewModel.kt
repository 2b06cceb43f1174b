/*
 * Backs a password-change screen: it validates the new password as it is typed, submits the
 * change, and lets the user skip it. validatePassword hands the input and savedOldPwd to a shared
 * PasswordChecker, then copies the checker's flags and strength into separate LiveData for the
 * layout. submitPasswordChange and ignorePwdChange run their use cases on the io scheduler, report
 * on the main thread, and are registered through addDisposable. Results go to editResult or toast,
 * and submit errors pass through handleError.
 */
package bbin.mobile.viewmodel.main

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.common.Event
import app.common.PasswordChecker
import app.member.usecase.EditPasswordUseCase
import app.member.usecase.IgnorePasswordChangeUseCase
import app.viewmodel.BaseViewModel

import bbin.mobile.data.api.member.user.EditPwdResponse
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.extension.exception.APIException

import timber.log.Timber

class PasswordEditorViewModel(
    private val editPwdUseCase: EditPasswordUseCase,
    private val editUserIgnorePwdChgUseCase: IgnorePasswordChangeUseCase,
    private val sharedSource: SharedPreferenceDataSource
) : BaseViewModel() {

    /**
     * Stays 0 until a caller sets it. ignorePwdChange sends nothing while it is 0 or negative.
     */
    var userId: Int = 0

    /**
     * Holds the state left by the last validate call. The LiveData below are refreshed from it
     * only inside validatePassword.
     */
    val uiState = PasswordChecker()

    //是否要跳出修改密碼對話框
    private val _pwdDialog = MutableLiveData<Event<Boolean>>()
    val pwdDialog: LiveData<Event<Boolean>> get() = _pwdDialog

    //是否要跳出修改成功對話框
    private val _successDialog = MutableLiveData<Event<Boolean>>()
    val successDialog: LiveData<Event<Boolean>> get() = _successDialog

    private val _editResult = MutableLiveData<EditPwdResponse>()
    val editResult: LiveData<EditPwdResponse> = _editResult

    //是否要顯示Toast
    private val _toast = MutableLiveData<Event<Boolean>>()
    val toast: LiveData<Event<Boolean>> get() = _toast

    //是否要顯示錯誤碼
    private val _error = MutableLiveData<Event<String>>()
    val error: LiveData<Event<String>> get() = _error

    private val _account = MutableLiveData<Event<String>>()

    //是否要跳出修改密碼對話框
    fun showPwdDialog() {
        _pwdDialog.value = Event(true)
    }

    //是否要跳出修改成功對話框
    fun showSuccessDialog() {
        _successDialog.value = Event(true)
    }

    /**
     * The response is not read: any success shows the toast. A failure is only printed, so the
     * screen gets no signal of it.
     */
    fun ignorePwdChange() {
        if (userId > 0) {
            val disposable = editUserIgnorePwdChgUseCase.ignorePasswordChange(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer { response ->
                        _toast.value = Event(true)
                    },
                    Consumer { it.printStackTrace() }
                )
            addDisposable(disposable)
        }
    }

    // Account
    val account: LiveData<Event<String>> get() = _account
    fun loadAccount() {
        // Reads the account from shared preferences at call time and wraps it in an Event for
        // observers.
        val userAccount = sharedSource.getUserData().account
        _account.value = Event(userAccount)
    }

    /**
     * The three passwords go to the use case by name. Any response becomes editResult whatever its
     * content, and any error goes to handleError.
     */
    fun submitPasswordChange(oldPwd: String, newPwd: String, confirmPwd: String) {
        val disposable = editPwdUseCase.editPassword(
            newPassword = newPwd,
            confirmPassword = confirmPwd,
            oldPassword = oldPwd
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { response ->
                    _editResult.value = response
                },
                Consumer { throwable ->
                    handleError(throwable)
                }
            )

        addDisposable(disposable)
    }


    // 🔥 提醒控制
    val oldPwdErrorVisible = MutableLiveData(false)

    // 🔥 不同新密碼
    val newPwdValid = MutableLiveData(false)

    // 🔥 再次輸入密碼相同
    val confirmPwdValid = MutableLiveData(false)

    // 🔥 長度判斷
    val lengthValid = MutableLiveData(true)

    // 🔥 判斷大寫字母
    val letterValid = MutableLiveData(true)

    // 🔥 判斷小寫字母
    val digitValid = MutableLiveData(true)

    // 🔥 判斷數字
    val specialValid = MutableLiveData(true)

    val spaceValid = MutableLiveData(true)

    val lengthOk = MutableLiveData(true)

    // 🔥 是否可以送出
    val submitEnabled = MutableLiveData(false)

    /**
     * Starts at -1 and keeps that value until validatePassword copies uiState.strength in.
     */
    val strengthLevel = MutableLiveData(-1)

    // 🔥 記憶
    var savedOldPwd = ""
    var savedNewPwd = ""
    var savedConfirmPwd = ""

    fun validatePassword(
        input: String,
        isChanged: Boolean?
    ) {

        // savedOldPwd is passed as the second argument, so it must hold the current old password
        // before this runs. Otherwise the checker receives a stale or empty value.
        val valid = uiState.validate(input, savedOldPwd, isChanged)

        lengthValid.value = uiState.lengthValid //🔥 判斷長度
        letterValid.value = uiState.hasUppercase //🔥 判斷大寫字母
        digitValid.value = uiState.hasLowercase //🔥 判斷小寫字母
        specialValid.value = uiState.hasDigit //🔥 判斷數字
        spaceValid.value = uiState.differsFromOld
        lengthOk.value = uiState.noSpecialChars
        strengthLevel.value = uiState.strength

        // Takes validate's overall return value, separately from the individual flags copied
        // above.
        newPwdValid.value = valid

    }

    /**
     * Only an APIException with code 150390006 is posted as that code and then absorbed.
     * Everything else posts an empty string and is rethrown.
     */
    fun handleError(throwable: Throwable) {

        throwable.printStackTrace()
        Timber.e(Unit.toString())

        if(throwable is APIException) {
            when (throwable.error.code) {
                "150390006" -> {
                    _error.value = Event(throwable.error.code)
                    return
                }
            }
        }
        // The empty-string Event reaches observers before the throwable is rethrown into the
        // subscription's error consumer.
        _error.value = Event("")
        throw throwable

    }

    init {
        // Clears the inherited loading flag as soon as the view model is created.
        loadingState.value = Event(false)
    }
}

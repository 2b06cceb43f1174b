/*
 * Checks, when the view model is built, whether the member already has a withdrawal password and
 * exposes the answer as a one-shot Event that is true only for status "Y". The clear and submit
 * buttons only raise events for the screen to act on. changePassword then runs the change on the
 * IO scheduler and posts the server's response, or an empty response when the call fails. Every
 * subscription is registered with the base class for disposal.
 */
package bbin.mobile.viewmodel.member.personal

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.Event
import app.member.usecase.ExistenceUseCase
import app.member.usecase.ModifyPasswordUseCase
import app.viewmodel.BaseViewModel
import bbin.mobile.data.api.member.user.ModifyPwdResponse

/** The withdrawal password screen: whether a password exists, and its change. */
class WithdrawalPwdViewModel(
    private val modifyPasswordUseCase: ModifyPasswordUseCase,
    private val existenceUseCase: ExistenceUseCase
) : BaseViewModel() {

    private val _verifiedLive = MutableLiveData<Event<Boolean>>()
    val verifiedLive: LiveData<Event<Boolean>> = _verifiedLive

    private val _confirmLive = MutableLiveData<Event<Boolean>>()
    val confirmLive: LiveData<Event<Boolean>> = _confirmLive

    /**
     * Holds the latest change result without an Event wrapper, so an observer that subscribes
     * later receives it again.
     */
    private val _modifyResultLive = MutableLiveData<ModifyPwdResponse>()
    val modifyResultLive: LiveData<ModifyPwdResponse> = _modifyResultLive

    private val _existenceLive = MutableLiveData<Event<Boolean>>()
    val existenceLive: LiveData<Event<Boolean>> = _existenceLive

    init {
        checkExistence()
    }

    fun checkExistence() {
        addDisposable(
            existenceUseCase.checkExistence()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Any status other than "Y" counts as no password. A failed check posts
                    // nothing, so the screen gets no event at all.
                    _existenceLive.value = Event(it.status == "Y")
                }, {
                })
        )
    }

    /** The clear button. */
    fun markVerified() {
        _verifiedLive.value = Event(true)
    }

    /** The submit button: the screen checks the inputs and then calls changePassword. */
    fun markConfirmed() {
        _confirmLive.value = Event(true)
    }

    fun changePassword(oldPassword: String, newPassword: String) {
        addDisposable(
            modifyPasswordUseCase.modifyPassword(oldPassword, newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    _modifyResultLive.value = it
                }, {
                    // A failed call shows as a failed change (its status is not "Y").
                    _modifyResultLive.value = ModifyPwdResponse()
                })
        )
    }
}

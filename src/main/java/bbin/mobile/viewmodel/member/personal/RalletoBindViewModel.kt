package bbin.mobile.viewmodel.member.personal

import androidx.lifecycle.MutableLiveData
import app.common.Event
import app.ralleto.EditStatus
import app.ralleto.GetRalleToAccount
import app.ralleto.PasswordCheck
import app.ralleto.RalleToCheck
import app.ralleto.ResetRalleTo
import app.viewmodel.BaseViewModel
import bbin.mobile.data.api.ubauth.GetUBAuthAccountResponse
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The two-step verification (RalleTo) page: the member's switch and bound account, the switch turned
 * on and off, and a new binding: the log-in password checked, the old binding reset, and the bind
 * link the check of the binding keeps handed on for its picture.
 */
class RalletoBindViewModel(
    private val getRalleToAccount: GetRalleToAccount,
    private val editStatus: EditStatus,
    private val passwordCheck: PasswordCheck,
    private val resetRalleTo: ResetRalleTo,
    private val ralleToCheck: RalleToCheck,
    private val sharedSource: SharedPreferenceDataSource,
) : BaseViewModel() {

    val account = MutableLiveData<GetUBAuthAccountResponse>()

    /** The password check's error, empty when there is none. */
    val passwordError = MutableLiveData<String>()

    val bindLink = MutableLiveData<Event<String>>()

    fun loadAccount() {
        addDisposable(getRalleToAccount.fetchAccount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ account.value = it }, { }))
    }

    /** Turns the switch to [on], then shows the account's state again. */
    fun switchStatus(on: Boolean) {
        addDisposable(editStatus.editStatus(on)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ loadAccount() }, { loadAccount() }))
    }

    /** A right [password] resets the binding and hands on the new bind link; a wrong one its error. */
    fun checkPassword(password: String) {
        addDisposable(passwordCheck.checkPassword(password)
            .flatMap { resetRalleTo.reset() }
            .flatMap { ralleToCheck.checkRalleTo() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                passwordError.value = ""
                bindLink.value = Event(sharedSource.ralleToBindLink)
                loadAccount()
            }, {
                passwordError.value = it.message ?: ""
            }))
    }
}

/*
 * Exposes the login flag, read once at construction, and a LiveData of Event for one-shot refresh
 * signals.
 */
package bbin.mobile.viewmodel.deposit

import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel
import app.common.Event
import app.login2.LoginFlagSource

class PayQuickMainViewModel(getLoginResultUseCase: LoginFlagSource) : BaseViewModel() {

    val loggedIn = getLoginResultUseCase.getLoginFlag()
    val mainResult = MutableLiveData<Event<Unit>>()

    // Emits a one-shot refresh event to observers
    fun triggerRefresh() {
        mainResult.value = Event(Unit)
    }
}

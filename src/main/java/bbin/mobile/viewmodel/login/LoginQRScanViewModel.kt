package bbin.mobile.viewmodel.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.Event
import app.viewmodel.BaseViewModel

/** The view model of the QR-scan help screen: a tap on the image or the button sends the event that closes it. */
class LoginQRScanViewModel : BaseViewModel() {
    private val _loadingLive = MutableLiveData<Event<Boolean>>()
    val loadingLive: LiveData<Event<Boolean>> = _loadingLive

    fun showLoading() {
        _loadingLive.value = Event(true)
    }
}

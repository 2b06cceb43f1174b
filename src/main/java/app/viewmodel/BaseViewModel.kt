/*
 * Base for view models that keeps Rx subscriptions in a CompositeDisposable, which is disposed
 * when the view model is cleared. It also exposes loading and warning state as LiveData for the
 * view to observe.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.Event
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseViewModel : ViewModel() {

    val disposables = CompositeDisposable()

    val loadingState = MutableLiveData<Event<Boolean>>()

    var warningData: MutableLiveData<Map<String, String?>> = MutableLiveData()
        private set
    /**
     * Read-only view of warningData, whose setter is private, so only showWarningEvent changes it
     * here.
     */
    val warningLiveData: LiveData<Map<String, String?>> = warningData

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    // Only posts a new event when the loading state actually changes.
    fun setLoading(loading: Boolean) {
        val value = loadingState.value
        // With no earlier event the first call posts. After Event(true), setLoading(true) posts
        // nothing but setLoading(false) does.
        if (value == null || value.peekContent() != loading) {
            loadingState.value = Event(loading)
        }
    }

    fun showWarningEvent(
        warning: String,
        title: String? = null,
        cbConfirm: String? = null
    ) {
        // Title and cbConfirm stay null in the map when the caller omits them.
        warningData.value = mapOf(
            "content" to warning,
            "title" to title,
            "cbConfirm" to cbConfirm
        )
    }
}

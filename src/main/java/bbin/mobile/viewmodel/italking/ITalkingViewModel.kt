/*
 * Loads the online-service entry once, when the view model is built, and exposes its service URL
 * as read-only LiveData. The request runs on the IO scheduler and the result is written on the
 * main thread. The subscription is registered with the base class, so it is disposed with the view
 * model.
 */
package bbin.mobile.viewmodel.italking

import android.util.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel
import bbin.mobile.onlineservice.OnlineServiceLoader

/** The iTalking screen: the online-service link its button opens, loaded when the screen opens. */
class ITalkingViewModel(
    private val fetchOnlineServiceUseCase: OnlineServiceLoader
) : BaseViewModel() {

    private val mutableLinkUrl = MutableLiveData<String>()
    val linkUrl: LiveData<String> = mutableLinkUrl

    init {
        loadLinkUrl()
    }

    fun loadLinkUrl() {
        addDisposable(
            fetchOnlineServiceUseCase.loadOnlineServices()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only the URL of the loaded service is kept. A failed load leaves linkUrl
                    // without a value, so observers receive nothing.
                    mutableLinkUrl.value = it.service.url
                }, {
                    Log.e("ITalkingViewModel", "Failed to load online service link", it)
                })
        )
    }
}

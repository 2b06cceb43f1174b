/*
 * Loads e-points match data and a match URL on the io scheduler and posts each result on the main
 * thread as an Event. Both requests set loading to true before subscribing and rely on doFinally
 * to set it back to false on success, error or disposal. Their error consumers only rethrow, so
 * failures never reach match or matchUrl. Each subscription is registered through addDisposable.
 */
package bbin.mobile.viewmodel.deposit

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.functions.Consumer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.Event
import app.deposit.EPointsMatchLoader
import app.deposit.EPointsMatchUrlLoader
import app.viewmodel.BaseViewModel
import bbin.mobile.data.api.deposit.EPointsMatchResponse
import bbin.mobile.data.api.deposit.EPointsMatchUrlResponse

class EPointMatchViewModel(
    private val getEPointsMatchUseCase: EPointsMatchLoader,
    private val getEPointsMatchUrlUseCase: EPointsMatchUrlLoader
) : BaseViewModel() {

    private val mutableMatch = MutableLiveData<Event<EPointsMatchResponse>>()
    val match : LiveData<Event<EPointsMatchResponse>> = mutableMatch

    private val mutableMatchUrl = MutableLiveData<Event<EPointsMatchUrlResponse>>()
    val matchUrl : LiveData<Event<EPointsMatchUrlResponse>> = mutableMatchUrl

    val loading = MutableLiveData<Event<Boolean>>()

    /**
     * Two separate rethrowing consumers, one per request; both behave the same and post nothing.
     */
    private object EPointMatchErrorHandler : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            throw throwable
        }
    }

    private object EPointMatchUrlErrorHandler : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            throw throwable
        }
    }

    fun requestMatch() {
        loading.value = Event(true)
        val disposable = getEPointsMatchUseCase.load()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { loading.value = Event(false) }
            .subscribe({
                // it!! asserts a non-null response before it is wrapped and posted to match.
                mutableMatch.value = Event(it!!)
            }, EPointMatchErrorHandler)
        addDisposable(disposable)
    }

    /**
     * type and matchUrlType are passed unchanged to fetchMatchUrl; the response is posted to
     * matchUrl.
     */
    fun requestMatchUrl(type: Int, matchUrlType: EPointsMatchUrlLoader.MatchUrlType) {
        loading.value = Event(true)
        val disposable = getEPointsMatchUrlUseCase.fetchMatchUrl(type, matchUrlType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { loading.value = Event(false) }
            .subscribe({
                mutableMatchUrl.value = Event(it!!)
            }, EPointMatchUrlErrorHandler)
        addDisposable(disposable)
    }
}

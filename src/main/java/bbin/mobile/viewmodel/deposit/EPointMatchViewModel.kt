package bbin.mobile.viewmodel.deposit

import a0.b.c0.e
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.Event
import app.deposit.EPointsMatchLoader
import app.deposit.EPointsMatchUrlLoader
import app.viewmodel.BaseViewModel
import bbin.mobile.data.api.deposit.EPointsMatchResponse
import bbin.mobile.data.api.deposit.EPointsMatchUrlResponse

/**
 * Both requests share one loading flag, so its value cannot tell which request is still pending.
 */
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
     * This handler and the next have the same body. Each rethrows its error unchanged, so neither
     * request turns a failure into LiveData.
     */
    private object EPointMatchErrorHandler : e<Throwable> {
        override fun accept(throwable: Throwable) {
            throw throwable
        }
    }

    private object EPointMatchUrlErrorHandler : e<Throwable> {
        override fun accept(throwable: Throwable) {
            throw throwable
        }
    }

    fun requestMatch() {
        loading.value = Event(true)
        val disposable = getEPointsMatchUseCase.load()
            .b(a0.b.h0.a.b())
            .a(a0.b.z.b.a.a())
            .a(a0.b.c0.a { loading.value = Event(false) })
            .a({
                mutableMatch.value = Event(it)
            }, EPointMatchErrorHandler)
        addDisposable(disposable)
    }

    /**
     * type and matchUrlType are passed to fetchMatchUrl unchanged. The response is published as-is
     * in matchUrl.
     */
    fun requestMatchUrl(type: Int, matchUrlType: EPointsMatchUrlLoader.MatchUrlType) {
        loading.value = Event(true)
        val disposable = getEPointsMatchUrlUseCase.fetchMatchUrl(type, matchUrlType)
            .b(a0.b.h0.a.b())
            .a(a0.b.z.b.a.a())
            .a(a0.b.c0.a { loading.value = Event(false) })
            .a({
                mutableMatchUrl.value = Event(it)
            }, EPointMatchUrlErrorHandler)
        addDisposable(disposable)
    }
}

/*
 * Drives the e-points binding screen by running three loaders on the io scheduler and posting
 * their results on the main thread as Event-wrapped LiveData. requestBindLink posts a url,
 * requestAccount posts the account or, on some failures, a bindLoading flag, and fetchGameConfig
 * posts a GameConfig taken from the first value of the game URL loader. Each request sets loading
 * to true before subscribing and back to false once its result or error arrives, and every
 * subscription is handed to addDisposable. Errors that are not mapped to a LiveData value are
 * rethrown from the error consumer.
 */
package bbin.mobile.viewmodel.deposit

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.functions.Consumer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.Event
import app.deposit.EPointsAccountLoader
import app.deposit.EPointsLinkLoader
import app.member.usecase.GameUrlLoader
import app.viewmodel.BaseViewModel
import bbin.mobile.data.api.deposit.EPointsAccountResponse
import bbin.mobile.data.model.GameConfig
import bbin.mobile.extension.exception.APIException

class EPointBindViewModel(
    private val fetchEPointsLinkUseCase: EPointsLinkLoader,
    private val fetchEPointsAccountUseCase: EPointsAccountLoader,
    private val getUrlUseCase: GameUrlLoader
) : BaseViewModel() {

    private val mutableUrl = MutableLiveData<Event<String>>()
    val url: LiveData<Event<String>> = mutableUrl

    private val mutableGameConfig = MutableLiveData<Event<GameConfig>>()
    val gameConfig: LiveData<Event<GameConfig>> = mutableGameConfig

    private val mutableAccount = MutableLiveData<Event<EPointsAccountResponse>>()
    val account : MutableLiveData<Event<EPointsAccountResponse>> = mutableAccount

    private val mutableBindLoading = MutableLiveData<Event<Boolean>>()
    val bindLoading : MutableLiveData<Event<Boolean>> = mutableBindLoading

    /**
     * Public and mutable; shared by all three requests, so overlapping calls can reset it while
     * another is still running.
     */
    val loading = MutableLiveData<Event<Boolean>>()

    fun requestBindLink() {
        loading.value = Event(true)
        val disposable = fetchEPointsLinkUseCase.load()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    loading.value = Event(false)
                    // it!! asserts a non-null response; only its url field is forwarded, wrapped
                    // in a new Event for each emission.
                    mutableUrl.value = Event(it!!.url)
                },
                {
                    loading.value = Event(false)
                    // loading is reset before rethrowing, otherwise anything bound to it would
                    // stay in the loading state after a failure.
                    throw it
                }
            )
        addDisposable(disposable)
    }

    fun requestAccount(){
        loading.value = Event(true)
        val disposable = fetchEPointsAccountUseCase.load()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    loading.value = Event(false)
                    mutableAccount.value = Event(it!!)
                },
                {
                    loading.value = Event(false)
                    // Only an APIException whose error code equals "111030274" is absorbed:
                    // bindLoading becomes false and nothing is thrown. Any other APIException, or
                    // any other throwable, sets bindLoading to true and is then rethrown.
                    if (it is APIException) {
                        if (it.error.code == "111030274") {
                            mutableBindLoading.value = Event(false)
                        } else {
                            mutableBindLoading.value = Event(true)
                            throw it
                        }
                    } else {
                        mutableBindLoading.value = Event(true)
                        throw it
                    }
                }
            )
        addDisposable(disposable)
    }

    fun fetchGameConfig(webKey: String) {
        // Unlike the other two requests, loading is switched off in doFinally below, which runs
        // once after success, error or disposal.
        loading.value = Event(true)
        // the link's first answer: the Room stream never ends, so doFinally comes once it is taken
        val disposable = getUrlUseCase.getMemberGameConfig(webKey).take(1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { loading.value = Event(false) }
            .subscribe({
                mutableGameConfig.value = Event(it)
            }, EPointBindErrorHandler)
        addDisposable(disposable)
    }

    /**
     * Rethrow-only consumer, so a fetchGameConfig failure posts nothing to gameConfig; loading is
     * still reset by doFinally.
     */
    private object EPointBindErrorHandler : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            throw throwable
        }
    }
}

package bbin.mobile.viewmodel.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.Event
import app.resource.StringResolver
import app.member.usecase.GameConfigUseCase
import app.viewmodel.BaseViewModel
import bbin.mobile.data.model.GameConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class EventOfferViewModel(
    private val memberUrlUseCase: GameConfigUseCase,
    private val stringByNameUseCase: StringResolver
) : BaseViewModel() {
    private val mutableConfigResult = MutableLiveData<Event<GameConfig>>()
    val configResult: LiveData<Event<GameConfig>> = mutableConfigResult
    
    fun loadEventOffer(webkey: String) {
        // The label key is resolved from the same webkey first, and both are passed to the config
        // request.
        val lobbyLbc = stringByNameUseCase.getTypeLabelKey(webkey)
        // Results are observed on the main thread because LiveData.value may only be set there. A
        // failed request posts nothing, so configResult keeps its last value; the failure is
        // rethrown to the global handler, which shows it.
        val disposable = memberUrlUseCase.getGameConfig(lobbyLbc, webkey)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { mutableConfigResult.value = Event(it) },
                { throw it }
            )
        addDisposable(disposable)
    }
}

package bbin.mobile.viewmodel.game

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.Event
import app.game.launcher.GameLauncher
import app.viewmodel.BaseViewModel
import bbin.mobile.data.api.lobby.GameBusinessSidResponse
import bbin.mobile.data.model.GameConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GameViewModel(
    private val gameLinkUseCase: GameLauncher
) : BaseViewModel() {
    /**
     * Starts at false, so observers get a defined value as soon as they subscribe.
     */
    val loading = MutableLiveData<Boolean>().also { it.value = false }
    private val mutableGameSid = MutableLiveData<Event<GameBusinessSidResponse>>()
    var gameSid: LiveData<Event<GameBusinessSidResponse>> = mutableGameSid

    /**
     * Sets the value directly, so callers must be on the main thread.
     */
    fun setLoading4(isLoading: Boolean) {
        loading.value = isLoading
    }

    fun loadGameBusinessSid(gameConfig: GameConfig) {
        // The request runs on the io scheduler and posts on the main thread, where LiveData.value
        // must be set. A failure leaves gameSid unchanged and is rethrown to the global handler,
        // which shows it.
        val disposable = gameLinkUseCase.getBusinessSid(gameConfig)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { mutableGameSid.value = Event(it) },
                { throw it }
            )
        addDisposable(disposable)
    }
}

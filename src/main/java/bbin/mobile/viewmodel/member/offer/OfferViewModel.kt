/*
 * Turns three member offer entries (interest wallet, loan, rakeback) into game-config lookups and
 * publishes each result for the screen. Each load method picks a title and a NavTarget name, asks
 * the use case for an Observable, and hands it to fetchGameConfig. fetchGameConfig runs the lookup
 * on the IO scheduler and posts the emitted config, wrapped in Event, on the main thread.
 */
package bbin.mobile.viewmodel.member.offer

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.Event
import app.common.NavTarget
import app.member.usecase.CommonInfoLiveDataUseCase
import app.member.usecase.GameConfigUseCase
import app.viewmodel.BaseViewModel
import bbin.mobile.data.model.GameConfig
import bbin.mobile.data.source.local.basic.CommonInfoEntity
import com.game6.`in`.r1.R

class OfferViewModel(
    private val context: Context,
    private val getMemberUrlUseCase: GameConfigUseCase,
    getCommonInfoUseCase: CommonInfoLiveDataUseCase
) : BaseViewModel() {

    val commonInfo: LiveData<CommonInfoEntity> = getCommonInfoUseCase.getCommonInfo()

    private val _gameConfig = MutableLiveData<Event<GameConfig>>()
    val gameConfig: LiveData<Event<GameConfig>> = _gameConfig

    fun loadInterestWallet() {
        fetchGameConfig(
            getMemberUrlUseCase.getGameConfig(
                context.getString(R.string.interest_wallet),
                NavTarget.Interest.name
            )
        )
    }

    fun loadLoan() {
        // Uses the loan name from whatever common info has already loaded; if none has arrived yet
        // or it has no loan name, the string resource becomes the title.
        val loanTitle = commonInfo.value?.dataCommonInfo?.loanName ?: context.getString(R.string.loan)
        fetchGameConfig(getMemberUrlUseCase.getGameConfig(loanTitle, NavTarget.Loan.name))
    }

    fun loadRakeback() {
        fetchGameConfig(
            getMemberUrlUseCase.getGameConfig(
                context.getString(R.string.rakeback),
                NavTarget.Rakeback.name
            )
        )
    }

    /**
     * Errors are only printed, so gameConfig keeps its previous value on failure; the subscription
     * is registered through addDisposable.
     */
    fun fetchGameConfig(gameConfig: Observable<GameConfig>) {
       addDisposable(
            gameConfig
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    _gameConfig.value = Event(it)
                }, { it.printStackTrace() })
        )
    }
}

package bbin.mobile.session

import app.home.repository.HomeInteractor
import app.login.LoginRepository
import bbin.mobile.viewmodel.activity.MainViewModel
import com.game6.`in`.r1.R
import io.reactivex.Observable

/**
 * Where a game kind's lobby opens. A kind whose default data opens it in the app (open_method
 * "3") is a game of an SDK: chess kinds of the site's config go to the chess SDK screen, the live
 * kind "3" to the live page (the live-game module's hall), the others to the casino SDK screen.
 * "recommend" opens the recommend screen; every other kind opens the casino lobby screen.
 */
class GetNaviWithConfigUseCase(
    private val loginRepository: LoginRepository,
    private val homeInteractor: HomeInteractor
) {

    operator fun invoke(gameKind: String): Observable<MainViewModel.NaviHolder> =
        homeInteractor.getConfigSingle("").toObservable().map { config ->
            val openInApp = loginRepository.getDefaultDataDirectly()
                .firstOrNull { it?.gameKind == gameKind }?.open_method == "3"
            when {
                gameKind == "recommend" -> MainViewModel.NaviHolder(gameKind, MainViewModel.NaviType.FRAGMENT, R.id.recommendFragment)
                !openInApp -> MainViewModel.NaviHolder(gameKind, MainViewModel.NaviType.FRAGMENT, R.id.casinoFragment)
                config.configData.order.CHESS.contains(gameKind) ->
                    MainViewModel.NaviHolder(gameKind, MainViewModel.NaviType.GAME, R.id.chessSDKGameFragment)
                gameKind == "3" -> MainViewModel.NaviHolder(gameKind, MainViewModel.NaviType.GAME, R.id.xbbLiveFragment)
                else -> MainViewModel.NaviHolder(gameKind, MainViewModel.NaviType.GAME, R.id.xbbCasinoSDKGameFragment)
            }
        }
}

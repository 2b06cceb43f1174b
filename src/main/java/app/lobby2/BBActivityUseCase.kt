/*
 * Loads activity data from the lobby repository. Unless the CASINO order list in the direct config
 * contains "5", each emitted item is replaced with a placeholder entity built from the default app
 * config and a response with blank fields.
 */
package app.lobby2

import io.reactivex.Observable
import app.di.AppConfig
import app.home.repository.HomeInteractor
import app.lobby.LobbyRepository
import bbin.mobile.data.api.lobby.BBActivityResponse
import bbin.mobile.data.source.local.activity.BBActivityEntity

class BBActivityUseCase(
    private val lobbyInteractor: LobbyRepository,
    private val homeInteractor: HomeInteractor,
) {

    fun getBBActivity(): Observable<BBActivityEntity> {
        return lobbyInteractor.getBBActivities()
            .map {
                // The config is read again on every emission, and !! throws if it is absent, which
                // ends the stream with an error.
                if (homeInteractor.getDirectConfig()!!.configData.order.CASINO.order.contains("5").not()) {
                    BBActivityEntity(
                        AppConfig.getDefault(),
                        BBActivityResponse("", "", null, "", -1, "zh-cn", null)
                    )
                } else {
                    it
                }
            }
    }
}

/*
 * Requests images for a list of game kinds. It first reads session info, then passes userID and
 * sid to getGameImages; userID goes through as it is, with no string conversion.
 */
package lobby.recent

import app.lobby.LobbyRepository
import app.login.LoginRepository
import bbin.mobile.data.api.lobby.GameImgResponse
import io.reactivex.Single

/**
 * 封装游戏图片的请求。
 */
class GameImageLoader(
    private val userRepository: LoginRepository,
    private val lobbyRepository: LobbyRepository,
) {
    fun loadGameImages(gameKindList: List<String>): Single<GameImgResponse> =
        userRepository.getSessionInfo()
            .flatMap { sessionInfo ->
                lobbyRepository.getGameImages(
                    sessionInfo.userID,
                    sessionInfo.sid,
                    gameKindList
                )
            }
}

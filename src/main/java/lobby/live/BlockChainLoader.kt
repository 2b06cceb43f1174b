/*
 * Fetches block chain lobby data for the current session. Session info supplies userID and sid to
 * getBlockChain, and the response then passes through LiveCategoryMapper before any subscriber
 * sees it.
 */
package lobby.live

import app.lobby.LobbyRepository
import app.login.LoginRepository
import bbin.mobile.data.api.lobby.BlockChainResponse
import io.reactivex.Single

/**
 * 负责从仓库加载区块链游戏数据并进行初步映射。
 */
class BlockChainLoader(
    private val userRepository: LoginRepository,
    private val lobbyRepository: LobbyRepository,
) {

    fun loadLiveGames(): Single<BlockChainResponse> =
        userRepository.getSessionInfo()
            .flatMap { lobbyRepository.getBlockChain(it.userID, it.sid) }
            .map { LiveCategoryMapper.replaceLiveCategory(it) }
}

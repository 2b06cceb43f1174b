package lobby.live

import app.blockchain.lobby.LiveSubCategory
import bbin.mobile.data.api.lobby.BlockChainResponse

/**
 * 在 live 列表中，把第一个子类别 LiveSubCategory.ALL_LIVE_SUB_CATEGORY 的 gameClass 替换为 LiveSubCategory.ALL.value
 */
object LiveCategoryMapper {

    fun replaceLiveCategory(response: BlockChainResponse): BlockChainResponse {
        // A response with no live section or no gameMap is returned untouched.
        val gameMap = response.live?.gameMap ?: return response
        // Only the first matching entry is renamed; any later duplicate keeps its old gameClass,
        // and the same mutated object is returned.
        gameMap.firstOrNull { it.gameClass == LiveSubCategory.ALL_LIVE_SUB_CATEGORY.value }
            ?.gameClass = LiveSubCategory.ALL.value
        return response
    }
}

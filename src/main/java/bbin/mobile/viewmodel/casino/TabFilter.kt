/*
 * Fills in the empty title of each category's "all" menu entry. It writes into the entities' own
 * menu lists and returns the same list.
 */
package bbin.mobile.viewmodel.casino

import io.reactivex.functions.Function
import app.blockchain.lobby.GameCategory
import bbin.mobile.data.api.lobby.BlockChainEntity
import bbin.mobile.data.api.lobby.BlockChainResponse

/** Gives each category's unnamed "all" tab the screen's title for it (strAll). */
class TabFilter(private val strAll: String) : Function<List<BlockChainEntity>, List<BlockChainEntity>> {
    override fun apply(t: List<BlockChainEntity>): List<BlockChainEntity> {
        for (blockChain in t) {
            // A menu that can't be cast to a MutableList is skipped and keeps its empty titles.
            val menus = blockChain.entity.menu as? MutableList<BlockChainResponse.Menu> ?: continue
            // Entries are replaced by index, so the list's size never changes during the loop.
            menus.forEachIndexed { i, menu ->
                if (menu.gameKind == GameCategory.ALL.value && menu.title.isEmpty()) menus[i] = menu.copy(title = strAll)
            }
        }
        return t
    }
}

/*
 * RxJava mapping step that copies the incoming category list. When any category has games, it puts
 * in front an ALL category whose games hold every category's games in input order.
 */
package bbin.mobile.viewmodel.casino

import io.reactivex.functions.Function
import app.blockchain.lobby.GameCategory
import bbin.mobile.data.api.lobby.BlockChainEntity
import bbin.mobile.data.api.lobby.BlockChainResponse

object AllGamesMapper : Function<List<BlockChainEntity>, List<BlockChainEntity>> {
    override fun apply(t: List<BlockChainEntity>): List<BlockChainEntity> {
        return addAllGames(t.toMutableList())
    }

    // Puts an "all" entry first that collects the games of every category.
    private fun addAllGames(list: MutableList<BlockChainEntity>): MutableList<BlockChainEntity> {
        val allEntity = BlockChainEntity(
            GameCategory.ALL.value,
            BlockChainResponse.Entity(
                emptyList(),
                emptyList(),
                mutableListOf()
            )
        )
        list.forEach { blockChain ->
            (allEntity.entity.games as? MutableList<BlockChainResponse.Game>)?.addAll(blockChain.entity.games)
        }

        // An empty input, or categories that all lack games, come back without an ALL entry. For
        // example, categories with 2 and 3 games give an ALL entry of 5 games at index 0.
        if (allEntity.entity.games.isNotEmpty()) {
            list.add(0, allEntity)
        }

        return list
    }

}

package bbin.mobile.viewmodel.casino

import io.reactivex.functions.Function
import app.blockchain.lobby.GameCategory
import bbin.mobile.data.api.lobby.BlockChainEntity

/** Orders the categories as the tabs show them: all, live, lottery, card; others keep their order after them. */
object GameListSorter : Function<List<BlockChainEntity>, List<BlockChainEntity>> {
    override fun apply(t: List<BlockChainEntity>): List<BlockChainEntity> {
        val order = GameCategory.values().map { it.value }
        return t.sortedBy { entity -> order.indexOf(entity.id).let { if (it < 0) order.size else it } }
    }
}

/*
 * RxJava mapping step that sets gameMapName on each game in place and returns the same list it was
 * given.
 */
package bbin.mobile.viewmodel.casino

import io.reactivex.functions.Function
import app.blockchain.lobby.LiveSubCategory
import bbin.mobile.data.api.lobby.BlockChainEntity

object GameMapNameResolver : Function<List<BlockChainEntity>, List<BlockChainEntity>> {
    override fun apply(t: List<BlockChainEntity>): List<BlockChainEntity> {
        return resolveNames(t)
    }

    // Gives each game the name of the first game map (other than ALL) that lists its type.
    private fun resolveNames(listEntity: List<BlockChainEntity>): List<BlockChainEntity> {
        for (blockChain in listEntity) {
            val entity = blockChain.entity

            for (game in entity.games) {
                val gameType = game.gameType

                // A null gameMap leaves the game's current name untouched.
                entity.gameMap?.filterNot {
                    it.gameClass == LiveSubCategory.ALL.value
                }?.let { maps ->
                    for (map in maps) {
                        // A map matches when any of its gameData entries has a gameCode that
                        // contains the game's gameType; later maps are only checked if no name is
                        // set yet.
                        map.gameData.find {
                            it.gameCode.contains(gameType)
                        }?.let {
                            game.gameMapName = map.gameName
                        }

                        // The break tests the name rather than whether a match happened. So a name
                        // already present before this pass stops the search after the first map,
                        // and a match whose gameName is empty lets later maps overwrite it.
                        if (!game.gameMapName.isNullOrEmpty()) {
                            break
                        }
                    }
                }
            }
        }
        return listEntity
    }
}

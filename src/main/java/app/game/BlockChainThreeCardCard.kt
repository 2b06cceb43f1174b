/*
 * Mutable data record holding an index, seed, hash and a ParsePoker.
 */
package app.game

import game.bull.presenter.ParsePoker

data class BlockChainThreeCardCard(
    var index: Int = 0,
    var seed: String = "",
    var hash: String = "",
    var poker: ParsePoker = ParsePoker()
)

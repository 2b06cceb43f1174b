/*
 * Mutable holder pairing a card index, seed and hash with a ParsePoker.
 */
package app.game

import game.bull.presenter.ParsePoker

data class BlockChainBullCard (
    var index:Int = 0,
    var seed: String = "",
    var hash: String = "",
    var poker: ParsePoker = ParsePoker()
)

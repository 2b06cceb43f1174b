package app.game.table

import app.game.BlockChainFenrevexCard
import io.reactivex.functions.Function

/**
 * The fenrevex shoes (the current one and the last one) and the chosen card's index, as
 * TimedFoldPresenter picks its card from them. Before a card is chosen the index is -1; the
 * first card is shown then.
 */
object CardMapper : Function<Triple<List<BlockChainFenrevexCard>, List<BlockChainFenrevexCard>, Int>,
        Triple<List<BlockChainFenrevexCard>, List<BlockChainFenrevexCard>, Int>> {
    override fun apply(t: Triple<List<BlockChainFenrevexCard>, List<BlockChainFenrevexCard>, Int>) =
        Triple(t.first, t.second, t.third.coerceAtLeast(0))
}

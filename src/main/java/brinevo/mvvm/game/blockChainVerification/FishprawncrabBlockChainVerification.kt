/*
 * Feeds the round verification view with rouletteResults rounds, in the order received and not
 * reversed as roulette's are.
 */
package brinevo.mvvm.game.blockChainVerification

import android.content.Context
import android.util.AttributeSet

/** The verification of a fish-prawn-crab round. */
class FishprawncrabBlockChainVerification(context: Context, attrs: AttributeSet? = null) : RoundVerification(context, attrs, {
    /**
     * A missing index becomes 0, and a null seed keeps the round folded.
     */
    it.stats.handler.rouletteResults.map { list -> list.map { VerifiedRound(it.index ?: 0, it.hash ?: "", it.seed ?: "") } }
})

/*
 * Feeds the round verification view with the current table's belsatorHistory rounds, in the order
 * received.
 */
package brinevo.mvvm.game.blockChainVerification

import android.content.Context
import android.util.AttributeSet

/** The verification of a fantan round. */
class FantanBlockChainVerification(context: Context, attrs: AttributeSet? = null) : RoundVerification(context, attrs, {
    /**
     * A missing index becomes 0, and a null seed keeps the round folded.
     */
    it.stats.handler.belsatorHistory.map { list -> list.map { VerifiedRound(it.index ?: 0, it.hash ?: "", it.seed ?: "") } }
})

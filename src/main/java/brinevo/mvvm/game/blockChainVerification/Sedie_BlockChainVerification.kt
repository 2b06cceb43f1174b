/*
 * Feeds the round verification view with the current table's seatHistory rounds, in the order
 * received.
 */
package brinevo.mvvm.game.blockChainVerification

import android.content.Context
import android.util.AttributeSet

/** The verification of a sedie round. */
class Sedie_BlockChainVerification(context: Context, attrs: AttributeSet? = null) : RoundVerification(context, attrs, {
    /**
     * A null hash or seed becomes empty, and an empty seed keeps the round folded.
     */
    it.stats.handler.seatHistory.map { list -> list.map { VerifiedRound(it.index ?: 0, it.hash ?: "", it.seed ?: "") } }
})

package brinevo.mvvm.game.blockChainVerification

import android.content.Context
import android.util.AttributeSet

/** The verification of a baccarat or dragon-tiger shoe card. */
class BlockChainVerification(context: Context, attrs: AttributeSet? = null) : RoundVerification(context, attrs, {
    it.pokers.blockChainShoe.map { shoe -> shoe.cards.map { VerifiedRound(it.index, it.hash, it.seed ?: "") } }
})

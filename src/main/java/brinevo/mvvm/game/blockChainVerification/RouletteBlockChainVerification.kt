package brinevo.mvvm.game.blockChainVerification

import android.content.Context
import android.util.AttributeSet

/** The verification of a roulette round: the shoe's rounds (GetShoe's and each spin's), the latest first. */
class RouletteBlockChainVerification(context: Context, attrs: AttributeSet? = null) : RoundVerification(context, attrs, {
    it.stats.handler.rouletteCurrent.map { list -> list.reversed().map { VerifiedRound(it.index ?: 0, it.hash ?: "", it.seed ?: "") } }
})

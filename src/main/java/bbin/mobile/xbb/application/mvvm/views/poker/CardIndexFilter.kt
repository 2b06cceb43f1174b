/*
 * Passes a PokerResult only when its p1 index is above zero.
 */
package bbin.mobile.xbb.application.mvvm.views.poker

import app.game.PokerResult
import io.reactivex.functions.Predicate

object CardIndexFilter : Predicate<PokerResult> {
    override fun test(it: PokerResult): Boolean = it.p1!!.index > 0
}

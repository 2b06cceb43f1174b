/*
 * Passes a state and remainder pair only once the remainder count is zero or below.
 */
package bbin.mobile.xbb.application.mvvm.views.poker

import io.reactivex.functions.Predicate
import game.bull.presenter.ParsePokers

object ZeroCountFilter : Predicate<Pair<ParsePokers, Int>> {
    override fun test(it: Pair<ParsePokers, Int>): Boolean {
        return it.second <= 0
    }
}

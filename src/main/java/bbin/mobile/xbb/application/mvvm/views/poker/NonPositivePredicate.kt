/*
 * Passes remaining counts of zero or below, e.g. 0 or -3.
 */
package bbin.mobile.xbb.application.mvvm.views.poker

import io.reactivex.functions.Predicate

internal object NonPositivePredicate : Predicate<Int> {
    override fun test(it: Int): Boolean {
        return it <= 0
    }
}

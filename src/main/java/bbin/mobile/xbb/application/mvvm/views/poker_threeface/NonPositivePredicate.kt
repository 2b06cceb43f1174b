/*
 * Treats any integer of zero or below as passing the test.
 */
package bbin.mobile.xbb.application.mvvm.views.poker_threeface

import io.reactivex.functions.Predicate

object NonPositivePredicate: Predicate<Int> {
    override fun test(t: Int) = t <= 0

}

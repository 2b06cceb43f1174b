/*
 * RxJava predicate that accepts zero and negative integers and rejects positive ones.
 */
package app.roulette.ui

import io.reactivex.functions.Predicate

object NonPositiveIntPredicate : Predicate<Int> {
    override fun test(value: Int): Boolean {
        return value <= 0
    }
}

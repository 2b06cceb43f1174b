/*
 * RxJava predicate that accepts a list only when it has at least one element.
 */
package app.roulette.ui

import io.reactivex.functions.Predicate

object NonEmptyListPredicate : Predicate<List<String>> {
    override fun test(names: List<String>): Boolean {
        return names.isNotEmpty()
    }
}

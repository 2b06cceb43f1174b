/*
 * RxJava predicate that accepts a list only when it has no elements.
 */
package app.roulette.ui

import io.reactivex.functions.Predicate

object EmptyListPredicate : Predicate<List<String>> {
    override fun test(names: List<String>): Boolean {
        return names.isEmpty()
    }
}

/*
 * Passes each Boolean through unchanged, so filter keeps only true.
 */
package brinevo.mvvm.game.quickTableChange

import io.reactivex.functions.Predicate

object TruePredicate : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return it
        }
}
